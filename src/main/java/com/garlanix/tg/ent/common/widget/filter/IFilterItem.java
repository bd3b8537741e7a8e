/*
 * Describes a serializable filter option with an id, a name, and the selected and enabled flags
 * that adapters toggle.
 */
package com.garlanix.tg.ent.common.widget.filter;

import java.io.Serializable;

public interface IFilterItem extends Serializable {

    String getId();

    String getName();

    boolean isEnabled();

    boolean isSelect();

    void setEnabled(boolean enabled);

    void setName(String name);

    void setSelect(boolean select);
}
