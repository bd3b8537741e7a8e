/*
 * Read-only student view plus two flags: selection from SelectableItem and an enabled state that
 * callers switch with setEnabled.
 */
package com.garlanix.tg.ent.ui.student.model;

import com.garlanix.tg.ent.common.base.recycler.SelectableItem;

public interface IStudentModel extends SelectableItem {
    @Override
    String getId();
    String getName();
    String getAvatar();
    String getPhone();
    String getRemark();
    boolean isEnabled();
    void setEnabled(boolean enabled);
}
