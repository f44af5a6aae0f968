package c.j.a.c.m;

import android.graphics.Typeface;

import c.j.a.c.a_2;
import c.j.a.c.j;

// Stand-in for the boom menu library (not served here): the builder of one piece, with its
// listener d, image, text, text colour and typeface s; b() is the piece once built.
public class b_2 {
    public j d;
    public int K;
    public Typeface s;
    public int image;
    public String text;
    public int textColor;
    public a_2 button;

    public b_2 c(int imageRes) {
        image = imageRes;
        return this;
    }

    public b_2 e(String pieceText) {
        text = pieceText;
        return this;
    }

    public b_2 f(int color) {
        textColor = color;
        return this;
    }

    public a_2 b() {
        return button;
    }
}
