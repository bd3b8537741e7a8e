/*
 * Callback that FilterPopupWindow calls after its hide animation ends.
 */
package com.garlanix.tg.ent.common.widget.filter;

public interface PopupDismissListener {

    void dismiss();
}
