/*
 * A NumberPicker that blocks focus on its child views and restyles any EditText child, as soon as
 * it is added, with the app's normal text color at size 16. Each constructor sets the focus rule,
 * and each addView overload hands the new child to styleEditText after adding it. setDividerColor
 * replaces the selection divider of a given picker by reflection.
 */
package com.garlanix.tg.ent.common.widget.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.garlanix.tg.ent.R;

import java.lang.reflect.Field;

public class CommonPicker extends NumberPicker {

    public CommonPicker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public CommonPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public CommonPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }

    /**
     * Children that are not an EditText are left untouched. setTextSize(16) uses scaled pixels,
     * the default unit of TextView.setTextSize(float).
     */
    private void styleEditText(View child) {
        if (child instanceof EditText) {
            EditText text = (EditText) child;
            text.setTextColor(getResources().getColor(R.color.text_normal));
            text.setTextSize(16);
        }
    }

    /**
     * Finds NumberPicker's private mSelectionDivider field by name and sets it on the given
     * picker, not necessarily this one, to a ColorDrawable. color is a color resource id, and 0
     * falls back to colorPrimary. If no field has that name, nothing changes. A failure while
     * setting it is only printed.
     */
    public void setDividerColor(NumberPicker picker, int color) {
        //如果没设置值，选取colorPrimary
        if (0 == color) {
            color = R.color.colorPrimary;
        }
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    Drawable colorDrawable = new ColorDrawable(
                            ContextCompat.getColor(getContext(), color));
                    pf.set(picker, colorDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

}
