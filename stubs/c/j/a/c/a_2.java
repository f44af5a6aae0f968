package c.j.a.c;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import c.j.a.c.m.b_2;

// Stand-in for the boom menu library (not served here): one piece as shown, from its builder.
public class a_2 extends TextView {
    public final b_2 builder;
    public int f0;

    public a_2(Context context, b_2 builder) {
        super(context);
        this.builder = builder;
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(32, 24, 32, 24);
        D();
    }

    // Shows the builder's text, image, text colour and typeface, on a background the text reads on.
    public void D() {
        setText(builder.text);
        setTextColor(builder.textColor);
        setTypeface(builder.s);
        setCompoundDrawablesWithIntrinsicBounds(builder.image, 0, 0, 0);
        setCompoundDrawablePadding(24);
        int light = Color.red(builder.textColor) + Color.green(builder.textColor) + Color.blue(builder.textColor);
        setBackgroundColor(light > 382 ? Color.rgb(38, 50, 56) : Color.rgb(236, 239, 241));
    }
}
