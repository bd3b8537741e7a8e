/*
 * Configures a MenuKeyboard subclass for filtering. It supplies its own layout, opts into the menu
 * view and declines key event handling. After the base views are found, it keeps the save button
 * and registers the layout's EditText as the editor. getBtnSave exposes that button to callers.
 */
package com.garlanix.tg.ent.ui.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.keyboard.MenuKeyboard;

public class FilterKeyBoard extends MenuKeyboard {
    private TextView saveButton;

    public FilterKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        // The base lookup runs before these two views are fetched from layout_filter_keyboard.
        super.findViews();
        saveButton = (TextView) findViewById(R.id.tv_save);
        setEditor((EditText) findViewById(R.id.et_editor));
    }

    public TextView getBtnSave() {
        return saveButton;
    }

    @Override
    protected boolean handlesKeyEvents() {
        return false;
    }

    @Override
    protected boolean usesMenuView() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_filter_keyboard;
    }
}
