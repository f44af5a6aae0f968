/*
 * Builds and shows a full-screen dialog listing the given SKU items in a grid, for the
 * VipDetailFragment reached through owner.outer.owner. It stores the new dialog, its close button
 * and its grid view on the fragment, so each run replaces the references from the previous one.
 * The close button gets a DismissDialogClickListener for that fragment.
 */
package app.calvinia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.calvinia.R;

import java.util.List;
import java.util.Objects;

public final class ShowVipGridDialog implements Runnable {

    public final SkuQueryListener.SkuListListener owner;
    public final List items;

    public ShowVipGridDialog(SkuQueryListener.SkuListListener owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        VipDetailFragment vipDetailFragment = owner.outer.owner;
        vipDetailFragment.dialog = new Dialog(vipDetailFragment.getContext(), android.R.style.Theme_Light);
        vipDetailFragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vipDetailFragment.dialog.setContentView(R.layout.dialog_vipcop);
        // The transparent window background lets the layout's own background show.
        Objects.requireNonNull(vipDetailFragment.dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        vipDetailFragment.closeButton = vipDetailFragment.dialog.findViewById(R.id.cls);
        vipDetailFragment.gridView = vipDetailFragment.dialog.findViewById(R.id.vipgrid);
        vipDetailFragment.closeButton.setOnClickListener(new DismissDialogClickListener(vipDetailFragment));
        VipDetailFragment.SkuAdapter adapter = vipDetailFragment.new SkuAdapter(items);
        vipDetailFragment.gridView.setAdapter(null);
        vipDetailFragment.gridView.setAdapter(adapter);
        vipDetailFragment.dialog.show();
    }
}
