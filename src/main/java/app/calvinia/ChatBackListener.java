/*
 * Click handler that takes the user from the chat screen back to MainActivity by starting it with
 * an explicit intent built from the held chat activity.
 */
package app.calvinia;

import android.content.Intent;
import android.view.View;

import com.calvinia.MainActivity;
import com.calvinia.chat;


public final class ChatBackListener implements View.OnClickListener {
    public final chat activity;

    public ChatBackListener(chat chat) {
        this.activity = chat;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
