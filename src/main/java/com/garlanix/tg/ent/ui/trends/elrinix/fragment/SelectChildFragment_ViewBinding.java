/*
 * Connects SelectChildFragment to its inflated layout. The constructor finds each view id in the
 * source view, casts it to the field's type and stores it on the fragment, and sends clicks on the
 * filter label and the select-all icon to onViewClicked. unbind undoes this by nulling the
 * fragment's view fields and removing both click listeners. It may be called only once.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class SelectChildFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private SelectChildFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View tvCourseSelectFilterView;
    private View ivSelectView;

    @UiThread
    public SelectChildFragment_ViewBinding(SelectChildFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time when an id is missing from the layout or has the
        // wrong type, and the quoted text names the field in the error.
        target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", RecyclerView.class);
        target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", RecyclerView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        // Found as a plain View first so that one reference serves the typed field, the listener
        // and the later unbind.
        view = Utils.findRequiredView(source, R.id.tv_course_select_filter, "field 'tvCourseSelectFilter' and method 'onViewClicked'");
        target.tvCourseSelectFilter = Utils.castView(view, R.id.tv_course_select_filter, "field 'tvCourseSelectFilter'", TextView.class);
        tvCourseSelectFilterView = view;
        // The debouncing listener ignores further clicks that arrive before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        ivSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHasStudentLayout = Utils.findRequiredViewAsType(source, R.id.ll_has_student_layout, "field 'llHasStudentLayout'", LinearLayout.class);
        target.tvTextTip = Utils.findRequiredViewAsType(source, R.id.tv_text_tip, "field 'tvTextTip'", TextView.class);
        target.llStudentEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_student_empty_view, "field 'llStudentEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectChildFragment target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMenu = null;
        target.lvHome = null;
        target.tvCourseName = null;
        target.tvCourseSelectFilter = null;
        target.llFilterLayout = null;
        target.ivSelect = null;
        target.llHasStudentLayout = null;
        target.tvTextTip = null;
        target.llStudentEmptyView = null;

        // Removing the listeners stops the views from holding references back to the fragment.
        tvCourseSelectFilterView.setOnClickListener(null);
        tvCourseSelectFilterView = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
    }
}
