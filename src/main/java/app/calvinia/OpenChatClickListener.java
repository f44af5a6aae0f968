/*
 * View click handler that starts the chat activity from MainActivity with an explicit intent and
 * no extras on every click.
 */
package app.calvinia;

import android.content.Intent;
import android.view.View;

import com.calvinia.MainActivity;
import com.calvinia.chat;

public final class OpenChatClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenChatClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, chat.class));
    }
}
