/*
 * Shows quick comments, each with a check icon. One adapter-wide flag decides whether those icons
 * are visible, while each FastComment carries its own checked state. Every method that changes a
 * checked state or the flag then calls notifyDataSetChanged, so all rows bind again.
 */
package f.f.a.c.k.i.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.dynamic.model.FastComment;

public class ShortcutCommentAdapter extends BaseRecyclerAdapter<FastComment> {

    // 是否显示选择框
    private boolean allSelected;


    public ShortcutCommentAdapter() {
        super(R.layout.item_shortcut_comment, null);
    }


    /**
     * Gives every item the same checked value.
     */
    public void selectAll(boolean bool) {
        for (FastComment comment : getData()) {
            comment.setSelect(bool);
        }
        notifyDataSetChanged();
    }


    /**
     * Flips only the item at position. A position outside 0 to size-1 matches no index, so nothing
     * changes, but the list is still redrawn.
     */
    public void toggleSelect(final int position) {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                getItem(i).setSelect(!getItem(i).isSelect());
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the visibility flag that toggleSelectAll flips, not whether every item is checked.
     * isAllSelected answers that question.
     */
    public boolean isSelectAll() {
        return allSelected;
    }


    public void toggleSelectAll() {
        allSelected = !allSelected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FastComment model) {
        helper.setText(R.id.tv_comment, model.getComment())
                .setVisible(R.id.iv_select, allSelected)
                .setImageResource(R.id.iv_select, model.isSelect() ? R.mipmap.xuanzhong : R.mipmap.daixuan);
    }


    /**
     * Returns false at the first unchecked item. An empty list gives true.
     */
    public boolean isAllSelected() {

        for (FastComment comment : getData()) {
            if (!comment.isSelect()) return false;
        }
        return true;

    }

    private int getSelectIndex(BaseViewHolder helper) {
        return helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
    }
}
