/*
 * Declares the caller-facing operations of a price board: labels, values, listener and showing it.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

public interface PriceBoard {

    void setLabels(String... labels);

    void setValues(String... values);

    void setListener(PriceBoardListener listener);

    void show();

}
