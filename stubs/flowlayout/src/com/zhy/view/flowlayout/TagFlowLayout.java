// Stand-in for the FlowLayout library (com.zhy, not served by the registry): a FlowLayout filled from a TagAdapter and refilled when its data change.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                fill();
            }
        });
        fill();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fill() {
        removeAllViews();
        TagAdapter raw = adapter;
        for (int i = 0; i < raw.getCount(); i++) {
            // Added bare, with no selection handling, while the library wraps each view in a
            // checkable TagView.
            View view = raw.getView(this, i, raw.getItem(i));
            if (view.getLayoutParams() == null) view.setLayoutParams(generateDefaultLayoutParams());
            addView(view);
        }
    }
}
