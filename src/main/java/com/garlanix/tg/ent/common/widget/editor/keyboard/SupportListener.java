package com.garlanix.tg.ent.common.widget.editor.keyboard;

public interface SupportListener {

    /**
     * isSupport has the same sense as in onSupportConfirm.
     */
    void onSupportChanged(boolean isSupport);
}
