package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.ui.SpannableUtils;

public class EmoticonEditText extends AppCompatEditText {

    public EmoticonEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The platform paste runs first so the pasted text is already in the field when it gets
        // reformatted.
        boolean consumed = super.onTextContextMenuItem(id);

        switch (id) {
            // Only paste is reformatted, and the result of the platform paste is still returned
            // unchanged.
            case android.R.id.paste:
                formatEmoticons();
                break;
        }
        return consumed;
    }

    protected void formatEmoticons(){
        // Rebuilds the whole content as a spannable so that emoticon names typed or pasted as
        // plain text render as images. The text keeps its length, so the cursor is put back where
        // the paste left it.
        int selection = getSelectionEnd();
        setText(SpannableUtils.createSpannable(getContext(), getText().toString()));
        setSelection(selection);
    }
    public EmoticonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
