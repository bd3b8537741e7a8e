package com.garlanix.tg.ent.common.widget.editor.keyboard;

import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;

import java.util.List;

/**
 * A PriceBoardListener that accepts every value and does nothing on confirm; callers override the
 * callbacks they need.
 */
public class EmptyValueListener implements PriceBoardListener {

    @Override
    public boolean isValid(String... values) {
        return false;
    }

    @Override
    public void onSubmit(String... values) {
    }

    @Override
    public void onFilterConfirm(List<IFilterCategory> filters, String... values) {
    }

    @Override
    public void onSupportConfirm(boolean isSupport, String... values) {
    }
}
