/*
 * Variant of MenuKeyboard whose own layout includes the editor and a send button. It finds and
 * binds the editor itself and skips the menu-view handling. The send button is enabled only while
 * the text holds something other than whitespace.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

public  class RichKeyboard extends MenuKeyboard implements TextWatcher {
    private TextView sendButton;
    public RichKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rich_keyboard;
    }
    @Override
    protected boolean usesMenuView() {
        return false;
    }

    @Override
    protected boolean handlesKeyEvents() {
        return true;
    }
    @Override
    protected void findViews() {
        // This replaces the base lookup entirely. The menu view is looked up but gets no click
        // listener, and the editor is attached here so that afterTextChanged follows its text.
        emojiButton = (ImageButton) findViewById(R.id.attach_emoji);
        funcLayout = (FuncLayout) findViewById(R.id.menu_container);
        menuView =  findViewById(R.id.ll_menu);
        sendButton = (TextView) findViewById(R.id.tv_send);
        emojiButton.setOnClickListener(this);
        setEditor( (EditText) findViewById(R.id.et_editor));
        this.editor.addTextChangedListener(this);
    }

    public TextView getBtnSend() {
        return sendButton;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable etb) {
        // Input of "  " trims to empty and disables the button, while "a " keeps it enabled.
        if(etb!=null&&!TextUtils.isEmpty(etb.toString().trim())){
            sendButton.setEnabled(true);
        }
        else{
            sendButton.setEnabled(false);
        }
    }
}
