/*
 * Click handler that asks MainActivity to show a new LiveMatchFragment on every click.
 */
package app.calvinia;

import android.view.View;

import com.calvinia.MainActivity;


public final class MainNavListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.showFragment(new LiveMatchFragment());
    }
}
