/*
 * A platform KeyboardView subclass that adds no behaviour of its own; its two constructors only
 * pass context, attributes and default style through.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class AmountKeyboard extends KeyboardView {

    public AmountKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
