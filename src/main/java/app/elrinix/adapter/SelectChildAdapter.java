/*
 * Shows grouped students as an outer list whose rows each hold an inner list of student entries
 * bound by SelectChildCourseNameAdapter. Selection is stored on the StudentSelectItemsBean objects
 * themselves. The outer adapter changes those flags and then asks the inner adapter of the visible
 * group row to repaint only its check icons. If that row cannot be found, it falls back to
 * notifying the outer row or the whole list. In editable mode a tap toggles one child on its own;
 * otherwise updateChildSelection clears the first selected child it finds before selecting the
 * tapped one. Each change is posted on EventBus as a SelectChildEvent, and an optional listener is
 * told of taps.
 */
package app.elrinix.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.trends.elrinix.model.SelectChildEvent;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemList;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectChildAdapter extends BaseRecyclerAdapter<StudentSelectItemList> {


    /**
     * Chooses the tap mode in convert: true toggles children freely, false routes taps through
     * updateChildSelection.
     */
    private boolean editable;
    private Context context;

    /**
     * Sets every activated child of the group (childId non-zero) to the given state and posts one
     * event per child, always with true. Inactive children keep their state, and the group is
     * redrawn once after the loop.
     */
    public void setGroupSelected(int groupPosition, boolean selected) {
        for (StudentSelectItemsBean bean : getItem(groupPosition).getStudentSelectItems()) {
            if (bean.getChildId() != 0) {
                bean.setSelect(selected);
                EventBus.getDefault().post(new SelectChildEvent(bean, true));
            }
        }
        refreshGroup(groupPosition);
    }

    /**
     * Returns true when the inner adapter of the on-screen group row repainted its icons. If the
     * row isn't laid out, recyclerView is still null, or an exception is thrown, the outer item at
     * header count plus group position is notified instead. For example, with one header, group 2
     * redraws adapter position 3.
     */
    protected boolean refreshGroup(int groupPosition) {
        boolean success = false;
        try {
            try {
                if (recyclerView != null) {
                    RecyclerView.ViewHolder groupHolder = recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + groupPosition);
                    if (groupHolder instanceof BaseViewHolder) {
                        RecyclerView childRecyclerView = (RecyclerView) ((BaseViewHolder) groupHolder).findView(R.id.gridView);
                        SelectChildCourseNameAdapter selectedGroupAdapter = (SelectChildCourseNameAdapter) childRecyclerView.getAdapter();
                        selectedGroupAdapter.refreshAllChecks();
                        success = true;
                    }
                }
                // Only the fallback path redraws the whole group item
                if (success) {
                    return success;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            notifyItemChanged(getHeaderLayoutCount() + groupPosition);
            throw t;
        }
        notifyItemChanged(getHeaderLayoutCount() + groupPosition);
        return success;
    }


    /**
     * Set when the adapter is attached and null before that; while it is null, both refresh
     * helpers take their notify fallback.
     */
    protected RecyclerView recyclerView;
    private OnChildSelectedListener listener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public SelectChildAdapter(Context context, List<StudentSelectItemList> list, boolean editable) {
        super(R.layout.select_child_item_course, list);
        this.context = context;
        this.editable = editable;
    }


    @Override
    protected void convert(BaseViewHolder holder, final StudentSelectItemList bean) {

        // A fresh LinearLayoutManager and inner adapter are built on every bind, so the inner list
        // always wraps the group's current bean list.
        RecyclerView gridView = (RecyclerView) holder.findView(R.id.gridView);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        gridView.setLayoutManager(layout);
        final SelectChildCourseNameAdapter adapter = new SelectChildCourseNameAdapter(context, bean.getStudentSelectItems());
        gridView.setAdapter(adapter);

        // Taps on inactive children (childId 0) only show a bottom toast and change nothing.
        adapter.setOnItemClickListener((view, position) -> {
            if (adapter.getItem(position).getChildId() != 0) {
                if (editable) {
                    // Editable mode flips this child alone and repaints the inner list, then the
                    // group icons. Only after that are EventBus and the listener given the updated
                    // bean.
                    adapter.getItem(position).setSelect(!adapter.getItem(position).isSelect());
                    adapter.notifyDataSetChanged();
                    int groupPosition = getGroupPosition(holder);
                    refreshGroup(groupPosition);
                    EventBus.getDefault().post(new SelectChildEvent(adapter.getItem(position), true));
                    if (listener != null) {
                        listener.onChildSelected(bean, adapter.getItem(position));
                    }
                } else {

                    // Non-editable mode passes the state before the tap, and updateChildSelection
                    // flips it. The event is posted with false.
                    int groupPosition = getGroupPosition(holder);
                    updateChildSelection(groupPosition, position, adapter.getItem(position).isSelect());
                    EventBus.getDefault().post(new SelectChildEvent(adapter.getItem(position), false));
                    if (listener != null) {
                        listener.onChildSelected(bean, adapter.getItem(position));
                    }
                }
            } else {
                ToastUtils.showBottom("该学生暂未激活");
            }

        });

    }

    /**
     * Returns true only if the first pass leaves the flag true and the second pass finds no reason
     * to clear it. For example, groups [A (active, selected)] and [] yield false because of the
     * empty group.
     */
    public boolean isAllSelected() {

        boolean isAllSelected = true;
        // An activated child resets the flag; inactive children met after it clear it
        for (StudentSelectItemList item : getData()) {
            if (item.getStudentSelectItems().size() > 0) {
                for (StudentSelectItemsBean child : item.getStudentSelectItems()) {
                    if (child.getChildId() != 0) {
                        isAllSelected = true;
                        break;
                    }
                    isAllSelected = false;
                }
            }
        }

        // The second pass never sets the flag back to true. Any group without children, or any
        // activated child that is not selected, makes the result false.
        for (StudentSelectItemList item : getData()) {
            if (item.getStudentSelectItems().size() <= 0) {
                isAllSelected = false;
                continue;
            }
            for (StudentSelectItemsBean child : item.getStudentSelectItems()) {
                if (child.getChildId() != 0) {
                    if (!child.isSelect()) {
                        isAllSelected = false;
                    }
                }
            }
        }
        return isAllSelected;

    }


    /**
     * Converts the holder's adapter position into an index in getData() by removing the header
     * rows.
     */
    private int getGroupPosition(BaseViewHolder holder) {
        int groupPosition = holder.getAdapterPosition() - getHeaderLayoutCount();
        return groupPosition;
    }

    /**
     * isSelected is the child's state before the tap. When selecting, it scans groups and children
     * in order, clears the first selected child found and repaints it, then selects the tapped
     * child. When deselecting, it only clears the tapped child.
     */
    private void updateChildSelection(int groupPosition, int childPosition, boolean isSelected) {
        if (!isSelected) {
            int selectedGrouPosition = -1, selectedChildPosition = -1;
            for (int i = 0; i < getData().size(); i++) {
                for (int z = 0; z < getItem(i).getStudentSelectItems().size(); z++) {
                    if (getItem(i).getStudentSelectItems().get(z).isSelect()) {
                        selectedGrouPosition = i;
                        selectedChildPosition = z;
                        getItem(i).getStudentSelectItems().get(z).setSelect(false);
                        break;
                    }
                }
                // Stops the outer scan once a selected child has been cleared.
                if (selectedChildPosition != -1) {
                    break;
                }
            }
            if (selectedGrouPosition != -1 && selectedChildPosition != -1) {
                refreshChild(selectedGrouPosition, selectedChildPosition);
            }
        }
        getItem(groupPosition).getStudentSelectItems().get(childPosition).setSelect(!isSelected);
        refreshChild(groupPosition, childPosition);
    }

    /**
     * Repaints one child's check icon through the inner adapter of the visible group row. If the
     * row isn't found or an exception occurs, the whole outer list is notified instead.
     */
    private void refreshChild(int groupPosition, int childPosition) {
        boolean success = false;
        try {
            if (recyclerView != null) {
                RecyclerView.ViewHolder groupHolder = recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + groupPosition);
                if (groupHolder instanceof BaseViewHolder) {
                    RecyclerView childRecyclerView = (RecyclerView) ((BaseViewHolder) groupHolder).findView(R.id.gridView);
                    SelectChildCourseNameAdapter selectedGroupAdapter = (SelectChildCourseNameAdapter) childRecyclerView.getAdapter();
                    selectedGroupAdapter.refreshItemCheck(childPosition);
                    success = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!success) {
            notifyDataSetChanged();
        }
    }

    /**
     * Checks every child, including inactive ones, so an inactive unselected child makes this
     * false. A group with no children returns true.
     */
    public boolean isGroupAllSelected(StudentSelectItemList group) {
        for (StudentSelectItemsBean child : group.getStudentSelectItems()) {
            if (!child.isSelect()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Receives the group and the tapped child after its selection state has changed, in either
     * mode.
     */
    public interface OnChildSelectedListener {
        void onChildSelected(StudentSelectItemList group, StudentSelectItemsBean child);
    }

    public void setOnChildSelectedListener(OnChildSelectedListener listener) {
        this.listener = listener;
    }

}
