package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import c.j.a.c.a_2;
import c.j.a.c.m.b_2;

import java.util.ArrayList;

// Stand-in for the boom menu library (not served here); written from the app's calls. The layout
// gives the number of pieces (bmb_pieces); z0 holds one builder a piece. A tap shows the pieces,
// and a tap on a piece closes them and calls its builder's listener with the piece's index.
public class BoomMenuButton extends FrameLayout {
    public final ArrayList<b_2> z0 = new ArrayList<>();
    public final int pieces;
    public Dialog menu;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BoomMenuButton);
        pieces = array.getInt(R.styleable.BoomMenuButton_bmb_pieces, 0);
        array.recycle();
        setOnClickListener(view -> boom());
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        // The library's PiecePlaceEnum is an enum; here it only carries the piece count.
        return new PiecePlaceEnum(pieces);
    }

    // Builds the pieces of the builders not built yet.
    public void v() {
        for (b_2 builder : z0) {
            if (builder.button == null) {
                builder.button = new a_2(getContext(), builder);
            }
        }
    }

    public void boom() {
        // Instead of the library's animated burst of buttons, each tap builds a new plain dialog
        // that lists the pieces vertically.
        menu = new Dialog(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < z0.size(); i++) {
            a_2 piece = z0.get(i).b();
            if (piece.getParent() != null) {
                ((ViewGroup) piece.getParent()).removeView(piece);
            }
            final int index = i;
            piece.setOnClickListener(view -> {
                menu.dismiss();
                z0.get(index).d.a(index);
            });
            list.addView(piece);
        }
        menu.setContentView(list);
        menu.show();
    }

    public static class PiecePlaceEnum {
        private final int count;

        public PiecePlaceEnum(int count) {
            this.count = count;
        }

        // number of pieces
        public int d() {
            return count;
        }
    }
}
