/*
 * Shows one class as a header above its student list. The header holds the logo, the name, the
 * main teacher and a student count. The arguments supply the header text and logo. Every load runs
 * through setCurrentPage to the presenter and back into onDataReceived, which then rebuilds the
 * header with the new list size. The list reloads on each onResume, so returning from the edit
 * screen shows fresh data. Tapping a student opens an order detail page. Members also get an edit
 * menu.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.ui.priravo.activity.AddPriraVoActivity;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoEvent;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentBean;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;

import app.priravo.adapter.PriraVoStudentAdapter;
import app.priravo.contract.PriraVoDetailContract;
import app.priravo.presenter.PriraVoDetailPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class PriraVoDetailFragment extends BaseToolbarListFragment<PriraVoDetailPresenterImpl> implements PriraVoDetailContract.PriraVoDetailView {

    /**
     * Created lazily in getListConfig. bindHeader reads it, so the header is only bound after a
     * list load.
     */
    private PriraVoStudentAdapter studentAdapter;
    private String enterpriseId;
    private String priraVoId;
    /**
     * Used both as the toolbar title and as the class name in the header.
     */
    private String title;
    /**
     * From the "classesLogo" argument. When it is empty, the header shows a default image instead
     * of loading it.
     */
    private String logoUrl;
    private String mainTeacher;

    /**
     * Inflated on the first bindHeader call and reused after that, along with the five child views
     * found in it.
     */
    private View headerView;
    private ImageView logoImage;
    private TextView classNameView;
    private TextView studentCountView;
    private TextView mainTeacherView;
    private LinearLayout emptyStudentLayout;

    /**
     * The bundle should carry the keys read in readArguments: "eId", "priraVoId", "mainTeacher",
     * "title" and "classesLogo".
     */
    public static PriraVoDetailFragment newInstance(Bundle arguments) {
        PriraVoDetailFragment fragment = new PriraVoDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Fills the header from the argument fields and the count passed in, so a count of 12 shows as
     * "12人". A non-empty logo goes through Glide with a placeholder, an error image, a center crop
     * and a rounded transform of 6. The header is then handed to the adapter on every call.
     */
    private void bindHeader(int studentCount) {

        if (headerView == null) {
            headerView = LayoutInflater.from(activity).
                    inflate(R.layout.include_care_class_detail_header, null);
            logoImage = headerView.findViewById(R.id.iv_classes_logo);
            classNameView = headerView.findViewById(R.id.tv_classes_name);
            mainTeacherView = headerView.findViewById(R.id.tv_main_teacher);
            studentCountView = headerView.findViewById(R.id.tv_student_count);
            emptyStudentLayout = headerView.findViewById(R.id.ll_empty_student);
        }

        classNameView.setText(title);
        studentCountView.setText(String.format("%d人", studentCount));
        mainTeacherView.setText("主教老师：" + mainTeacher);
        if (StringUtils.isEmpty(logoUrl)) {
          logoImage.setImageResource(R.mipmap.ic_default_logo);
        } else {
            Glide.with(activity)
                    .load(logoUrl)
                    .placeholder(R.drawable.shape_classes_default_logo)
                    .error(R.drawable.shape_classes_default_logo)
                    .centerCrop()
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 6)))
                    .into(logoImage);
        }

        // This runs after super.onDataReceived, so the emptiness check sees the adapter after the
        // base class has handled the latest list.
        emptyStudentLayout.setVisibility(studentAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        studentAdapter.addHeaderView(headerView);

    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // The same keys that newInstance documents. Any key that is missing leaves its field null.
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        enterpriseId = arguments.getString("eId");
        priraVoId = arguments.getString("priraVoId");
        mainTeacher = arguments.getString("mainTeacher");
        title = arguments.getString("title");
        logoUrl = arguments.getString("classesLogo");
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus.register needs at least one @Subscribe method in the class, which eventMessage
        // provides. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only users that UserTypeUtils.isMember accepts see the edit action.
        if (UserTypeUtils.isMember()) {
            inflater.inflate(R.menu.menu_edit, menu);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the edit screen for this class, passing true as the third argument.
        if (item.getItemId() == R.id.action_edit) startActivity(AddPriraVoActivity.newIntent(activity, enterpriseId, priraVoId, true));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one, so edits made on another screen appear
        // on return.
        onRefresh();
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {

        if (studentAdapter == null) {
            studentAdapter = new PriraVoStudentAdapter(activity, false);
            // The student id and the user type are turned into strings with + "" before they are
            // passed to H5Navigator.
            studentAdapter.setOnItemClickListener((view, position) -> startActivity(H5Navigator.openOrderDetail(activity, studentAdapter.getItem(position).getId() + "", UserTypeUtils.getUserType() + "")));
        }

        return studentAdapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number is ignored, and the whole student list for priraVoId is loaded each
        // time.
        presenter.getPriraVoStudentList(priraVoId);
    }

    @Override
    protected void onDataReceived(Object data) {
        // The data must be a non-null list of PriraVoStudentBean, because its size is read right
        // after.
        List<PriraVoStudentBean> studentList = (List<PriraVoStudentBean>) data;
        super.onDataReceived(studentList);
        // The header count is the size of the list just received.
        bindHeader(studentList.size());
    }

    /**
     * Receives the PriraVoEvent posted after students are removed, but takes no action. The reload
     * in onResume refreshes this screen instead.
     */
    @Subscribe
    public void eventMessage(PriraVoEvent event) {
    }


}
