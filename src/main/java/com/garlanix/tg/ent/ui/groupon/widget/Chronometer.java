/*
 * A TextView subclass whose constructors all lead to the three-argument one, so init() runs
 * whichever one code or the layout inflater calls.
 */
package com.garlanix.tg.ent.ui.groupon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class Chronometer extends AppCompatTextView {
    private static final String TAG = "Chronometer";

    public Chronometer(Context context) {
        // Passing 0 as defStyleAttr means no default style attribute from the theme is applied to
        // this view.
        this(context, null, 0);
    }

    public Chronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }


}
