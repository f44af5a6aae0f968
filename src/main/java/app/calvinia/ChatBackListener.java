package app.calvinia;

import android.content.Intent;
import android.view.View;

import com.calvinia.MainActivity;
import com.calvinia.chat;

import java.util.Objects;

public final class ChatBackListener implements View.OnClickListener {
    public final chat activity;

    public ChatBackListener(chat chat) {
        this.activity = chat;
    }

    @Override
    public final void onClick(View view) {
        chat chat = this.activity;
        Objects.requireNonNull(chat);
        chat.startActivity(new Intent(chat, MainActivity.class));
    }
}
