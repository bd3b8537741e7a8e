package com.garlanix.tg.ent.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines and opens to the whole text on a tap (and closes on the next).
 * In a list, the open state of each row is kept in the adapter's SparseBooleanArray by position.
 */
public class ExpandableTextView extends AppCompatTextView {

    /** Lines shown while closed. */
    private static final int COLLAPSED_LINES = 3;

    private SparseBooleanArray states;
    private int position;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text open or closed as the row's state says, and keeps the state there when tapped.
     */
    public void bind(CharSequence text, SparseBooleanArray states, int position) {
        this.states = states;
        this.position = position;
        setText(text);
        applyState(states.get(position, false));
        setOnClickListener(v -> {
            boolean expanded = !this.states.get(this.position, false);
            this.states.put(this.position, expanded);
            applyState(expanded);
        });
    }

    private void applyState(boolean expanded) {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
