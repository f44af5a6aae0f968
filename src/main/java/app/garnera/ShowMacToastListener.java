/*
 * Click handler for the show button of a tip that is already bought: it shows a short toast with
 * the alinan_mac string and changes neither the row nor the coin balance.
 */
package app.garnera;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calvinia.R;

public final class ShowMacToastListener implements View.OnClickListener {
    public final PaidMatchAdapter adapter;

    public ShowMacToastListener(PaidMatchAdapter paidMatchAdapter) {
        this.adapter = paidMatchAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.adapter.context;
        Toast.makeText(context, context.getResources().getString(R.string.alinan_mac), Toast.LENGTH_SHORT).show();
    }
}
