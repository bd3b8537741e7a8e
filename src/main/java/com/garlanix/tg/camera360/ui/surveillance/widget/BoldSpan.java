package com.garlanix.tg.camera360.ui.surveillance.widget;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Bold text in a hint, on top of the given extra style (0 for none).
 */
public class BoldSpan extends StyleSpan {

    public BoldSpan(int style) {
        super(Typeface.BOLD | style);
    }
}
