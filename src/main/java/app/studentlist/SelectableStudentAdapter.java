/*
 * Base for student lists that can switch into a selection mode and drop students by id; subclasses
 * supply the row binding in convert.
 */
package app.studentlist;

import com.garlanix.tg.ent.common.base.recycler.BaseSelectableAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.student.model.IStudentModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 某个机构的可选学生列表
 */
public class SelectableStudentAdapter<T extends IStudentModel> extends BaseSelectableAdapter<T> {
    protected boolean selectionMode;
    protected Set<String> selectedIds = new HashSet<>();

    public SelectableStudentAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /**
     * Rebinds the rows only when the mode actually changes.
     */
    public void setSelectionMode(boolean selectionMode) {
        if (this.selectionMode == selectionMode) {
            return;
        }
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    /**
     * Ids go into a set, so duplicates are stored once; no rebind is triggered.
     */
    public void addSelectedIds(List<String> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        for (String id : ids) {
            this.selectedIds.add(id);
        }
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * 检测学生是否在可移除学生的ID列表中
     */
    private boolean containsId(T student, List<String> ids) {
        for (String id : ids) {
            if (id.equals(student.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从现有的列表中，移除某些学生列表
     */
    public void removeByIds(List<String> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        // Builds a new list of the students whose id is not in ids, comparing with equals, and
        // passes it to setNewData. The list built here holds the students that stay. Example: data
        // A, B, C with ids ["B"] leaves A and C.
        List<T> originList = getData();
        List<T> removed = new ArrayList<>();
        for (T student : originList) {
            if (!containsId(student, ids)) {
                removed.add(student);
            }
        }
        setNewData(removed);
    }

    /**
     * Binds nothing here; subclasses override it.
     */
    @Override
    protected void convert(BaseViewHolder helper, T item) {
    }
}
