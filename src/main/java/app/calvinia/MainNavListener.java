package app.calvinia;

import android.view.View;

import com.calvinia.MainActivity;

import java.util.Objects;

public final class MainNavListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        mainActivity.showFragment(new LiveMatchFragment());
    }
}
