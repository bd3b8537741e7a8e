/*
 * Shows a mixed homework list with three row kinds: student work to correct, teacher work to edit,
 * and blank placeholders. The item type of each homework chooses its layout, looked up in a
 * SparseArray filled by the constructor, and also chooses how convert binds it, including the
 * child-click handlers for the correct, edit and delete areas. Helpers search backward for the
 * nearest correctable item and remove an item by id.
 */
package app.homework.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.work.model.Homework;
import f.f.a.c.k.o0.homeworkview.StudentHomeworkHolder;
import f.f.a.c.k.o0.homeworkview.TextHomeworkHolder;

public class HomeworkAdapter extends BaseRecyclerAdapter<Homework> {
    //学生的作业
    public static final int TYPE_CORRECT = 1;
    //老师的作业
    public static final int TYPE_EDIT = 2;
    //占位
    public static final int TYPE_PLACEHOLDER = 3;

    /**
     * Maps each item type to its layout resource and is created lazily by addLayoutForType.
     */
    private SparseArray<Integer> layoutIds;

    /**
     * Every type must be registered here before views are created, because onCreateDefViewHolder
     * reads its layout from this map.
     */
    public HomeworkAdapter() {
        super(null);
        addLayoutForType(TYPE_CORRECT, R.layout.item_student_homework);
        addLayoutForType(TYPE_EDIT, R.layout.item_teacher_homework);
        addLayoutForType(TYPE_PLACEHOLDER, R.layout.item_placeholder_homework);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The item's own type is used as the view type, so it must be one of the three registered
        // keys.
        Homework homework = data.get(position);
        return homework.getItemType();
    }

    private int getLayoutId(int viewType) {
        // An unregistered view type gives null from the SparseArray, and unboxing that null to int
        // throws a NullPointerException.
        return layoutIds.get(viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, Homework homework) {
        switch (homework.getItemType()) {
            // Placeholder rows only take up space, so nothing is bound to them.
            case TYPE_PLACEHOLDER://添加空白view
                break;
            case TYPE_CORRECT://批改作业
                new StudentHomeworkHolder(context, holder.itemView).bind(homework);
                // The correct area is given a handler and made visible on every bind of a
                // TYPE_CORRECT row.
                holder.setClickHandler(R.id.ll_correct, new ChildClickListener()).setVisible(R.id.ll_correct, true);
                break;

            case TYPE_EDIT://编辑作业
                new TextHomeworkHolder(context, holder.itemView).bind(homework);
                holder.setClickHandler(R.id.ll_edit, new ChildClickListener())
                        .setClickHandler(R.id.ll_delete, new ChildClickListener());
                break;
        }
    }

    protected void addLayoutForType(int homeworkType, int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(homeworkType, layoutId);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    /**
     * 从当前位置，向前找到最近的可批改作业
     */
    public Homework findLastCorrectable(int position) {
        // Walks from position down to 0, so the item at position itself is returned if it is
        // correctable. Returns null when none is found, and position must be a valid index.
        for (int i = position; i >= 0; i--) {
            if (getItem(i).getItemType() == TYPE_CORRECT) {
                return getItem(i);
            }
        }
        return null;
    }


    public void removeItemById(String homeworkId) {
        int index = -1;
        // Stops at the first item whose id matches. When nothing matches, the list is left
        // unchanged.
        for (int i = 0; i < getData().size(); i++) {
            if (StringUtils.isEqual(homeworkId, getItem(i).getId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            remove(index);
        }
    }
}
