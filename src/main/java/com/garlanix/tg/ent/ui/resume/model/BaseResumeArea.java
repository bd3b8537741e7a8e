/*
 * Common base for area list rows, which are both multi-type list entries and filter items.
 */
package com.garlanix.tg.ent.ui.resume.model;

import com.garlanix.tg.ent.common.base.recycler.MultiItemEntity;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

public abstract class BaseResumeArea extends MultiItemEntity implements IFilterItem {
}
