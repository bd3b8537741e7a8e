/*
 * Shows a list of care types with an extra all row at the top, and reports the tapped row to a
 * listener before closing. onCreate builds the rows and the adapter. Later showings reuse the same
 * CourseType objects, so their selected flags persist from one showing to the next. The exception
 * is when clearOnAttach is set, in which case onAttachedToWindow clears the flags. A tap marks the
 * row through selectCourseType, notifies the listener and then dismisses.
 */
package com.garlanix.tg.ent.ui.dynamic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.enums.CareType;
import com.garlanix.tg.ent.ui.dynamic.model.CourseType;

import f.f.a.c.k.i.adapter.CourseTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeDialog extends Dialog {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_dialog_container)
    LinearLayout mDialogContainer;
    private OnCourseTypeSelectedListener listener;
    private CourseTypeAdapter adapter;
    /**
     * When true, the next attach to the window wipes all selections. A tap handled with a listener
     * set resets this to false, so callers must set it again before each showing that should start
     * cleared.
     */
    private boolean clearOnAttach;


    public CourseTypeDialog(@NonNull Context context) {
        super(context, R.style.course_type_dialog);
    }


    /**
     * Does nothing while no adapter exists. Otherwise it unselects every row, the all row
     * included, and redraws.
     */
    private void clearSelection() {
        if (adapter != null && clearOnAttach) {
            List<CourseType> items = adapter.getData();
            for (CourseType ct : items) {
                ct.setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setCourseTypeListener(OnCourseTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        clearSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_type);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseTypeAdapter();
        adapter.setData(buildCourseTypes());

        adapter.setOnItemClickListener((view, position) -> {
            // Without a listener, the tap marks nothing and notifies no one; the dialog just
            // closes.
            if (listener != null) {
                clearOnAttach = false;
                selectCourseType(adapter.getItem(position));
                listener.onCourseTypeSelected(adapter.getItem(position));
            }
            dismiss();
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void setClearOnAttach(boolean clearOnAttach) {
        this.clearOnAttach = clearOnAttach;
    }

    /**
     * Keeps the all row and the specific rows mutually exclusive, while letting several specific
     * rows stay selected together. Tapping all clears every specific row. Tapping a second
     * specific type keeps the first one selected and clears only the all row.
     */
    private void selectCourseType(CourseType courseType) {
        // 全部的按钮^
        if (courseType.getCareType() == null) {
            courseType.setSelect(true);
            List<CourseType> couseTypes = adapter.getData();
            for (CourseType ct : couseTypes) {
                if (ct.getCareType() != null) {
                    ct.setSelect(false);
                }
            }
        } else {
            // 除开全部按钮^
            courseType.setSelect(true);
            List<CourseType> couseTypes = adapter.getData();
            for (CourseType ct : couseTypes) {
                if (ct.getCareType() == null) {
                    ct.setSelect(false);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The first row has no care type and stands for all. selectCourseType relies on that null to
     * tell it apart from the other rows.
     */
    private List<CourseType> buildCourseTypes() {
        List<CourseType> couseTypes = new ArrayList<>();
        CourseType courseType = new CourseType();
        couseTypes.add(courseType);
        // Each remaining row wraps one CareType in enum order, minus the two skipped codes.
        for (CareType ct : CareType.values()) {
            // 不显示编码为4和6的类型
            if (ct.getCode() == 4 || ct.getCode() == 6) continue;

            CourseType item = new CourseType();
            item.setCareType(ct);
            couseTypes.add(item);
        }

        return couseTypes;
    }


    /**
     * Applies the gravity and the x and y offsets before show, so the first layout uses them.
     * WindowManager reads the offsets relative to that gravity. Without a window, the dialog
     * simply shows at its default place.
     */
    public void showAtPosition(int gravity, int x, int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(gravity);
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }
        show();
    }


    public interface OnCourseTypeSelectedListener {
        void onCourseTypeSelected(CourseType courseType);
    }
}
