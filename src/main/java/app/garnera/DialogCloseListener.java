/*
 * Click handler that dismisses whatever dialog the adapter's dialog field holds at click time, not
 * a dialog fixed at construction.
 */
package app.garnera;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final PaidMatchAdapter adapter;

    public DialogCloseListener(PaidMatchAdapter paidMatchAdapter) {
        this.adapter = paidMatchAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.dialog.dismiss();
    }
}
