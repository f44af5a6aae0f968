/*
 * Click handler for the low-balance dialog's OK button: it swaps the store screen into the
 * activity's main frame and then closes that dialog. The adapter's context is cast to
 * AppCompatActivity, so the adapter must be built with such an activity.
 */
package app.garnera;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.calvinia.StoreFragment;

import com.calvinia.R;

public final class OpenFragmentListener implements View.OnClickListener {
    public final PaidMatchAdapter adapter;
    public final Dialog dialog;

    public OpenFragmentListener(PaidMatchAdapter paidMatchAdapter, Dialog dialog) {
        this.adapter = paidMatchAdapter;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FragmentManager fragmentManager = ((AppCompatActivity) this.adapter.context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment holds the main frame, and no back-stack entry is
        // added.
        transaction.replace(R.id.mainframe, new StoreFragment());
        transaction.commit();
        this.dialog.dismiss();
    }
}
