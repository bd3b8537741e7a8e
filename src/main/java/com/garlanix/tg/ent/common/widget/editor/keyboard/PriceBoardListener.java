/*
 * Receives validation checks and confirmed price texts, with filter selections for batch boards
 * and a support flag for checkbox boards.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;

import java.util.List;

public interface PriceBoardListener {


    boolean isValid(String... values);

    void onSubmit(String... values);

    void onFilterConfirm(List<IFilterCategory> filters, String... values);

    void onSupportConfirm(boolean isSupport,String... values);

}
