/*
 * Fills one grid page of emoticons. getView inflates a row view or reuses one, caches its icon and
 * container in a ViewHolder tag, and looks up the drawable for the item's name in EmojiRegistry.
 * bindItem then sizes the row so that four rows share the height of the grid's parent, less a
 * fixed 22 dp.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {
    private static final int COLUMN_COUNT = 2;
    protected int itemWidth;
    protected int itemHeight;

    /**
     * item宽度与表情大小之比
     */
    protected double widthRatio = 2;
    /**
     * 表情大小
     */
    protected int iconSize;
    /**
     * 最小/大尺寸
     */
    protected final int minSize;
    public ExpressionAdapter(Context context, int resource, List<String> names) {
        super(context, resource, names);
        // The base size and the current icon size both start at 24 dp, so bindItem leaves the
        // icon's own layout params alone until iconSize is changed from that value.
        minSize=iconSize = DensityUtils.dp2px(context, 24);
    }
    /**
     * 根据Item大小来缩放表情，适应表情的大小由基础尺寸来确定
     * @param h  ViewHolder
     */
    protected void bindItem(ViewHolder h, ViewGroup parent) {
        if (minSize!=iconSize){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    iconSize
            );
            h.icon.setLayoutParams(params);
        }
        // Width and height are derived only while they are still zero. With the 24 dp default and
        // a ratio of 2, the width becomes the pixel value of 48 dp and the height that of 24 dp.
        itemWidth = itemWidth != 0 ? itemWidth : (int) (iconSize * widthRatio);
        itemHeight = itemHeight != 0 ? itemHeight : iconSize;
        // Row height depends on the grid's parent having been measured. For example, at a density
        // where 22 dp is 44 pixels, a 322-pixel parent gives rows of (322 - 44) / 4 = 69 pixels.
        int pHeight = ((View) parent.getParent()).getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (pHeight - DensityUtils.dp2px(getContext(), 22)) / 4
        );
        h.container.setLayoutParams(params);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_row_expression, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_emoticon);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ly_root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Integer resId=EmojiRegistry.getResId(getItem(position));
        // When the looked-up id does not convert to a positive number, the drawable is cleared.
        // This matters because a recycled convertView may still show an earlier item's image.
        if (NumberUtils.toIntOrZero(resId)<=0){
            viewHolder.icon.setImageDrawable(null);
        } else {
            viewHolder.icon.setImageResource(resId);
        }
        bindItem(viewHolder, parent);
        return convertView;
    }

    public static class ViewHolder {
        ImageView icon;
        LinearLayout container;
    }
}
