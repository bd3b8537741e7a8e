/*
 * Shows one attendance record, lets the user delete it, and for records with attendance method 1
 * lets the user swap the student and save. loadData asks the presenter for the record. bindRecord
 * then fills the avatar and capture images, adds detail rows that depend on the method, and
 * rebuilds the menu so save appears only for method 1. Tapping the student row opens a group
 * picker; onActivityResult swaps studentId and the shown name and avatar, and saveRecord sends
 * studentId together with a value derived from displayMode. The presenter reads getRecordId and
 * getShopId, and a successful delete closes the activity.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.face.widget.AttendPageTitleView;
import com.garlanix.tg.ent.ui.student.activity.StudentGroupListActivity;
import com.garlanix.tg.ent.ui.student.model.Student;
import com.garlanix.tg.framework.utils.RichTextUtils;

import app.attendance.model.AttendanceRecord;
import attend.contract.FaceRegisterContract;
import attend.presenter.StudentAttendRecordDetailPresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class StudentAttendRecordDetailFragment extends BaseLoadingFragment<StudentAttendRecordDetailPresenter> implements FaceRegisterContract.FaceRegisterView {

    /**
     * Tags the group-picker launch so that onActivityResult can recognise its result.
     */
    private final static int REQUEST_CODE_REPLACE_STUDENT = 13105;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_capture)
    ImageView mIvCapture;
    @BindView(R.id.tv_capture_hint)
    TextView mTvCaptureHint;
    @BindView(R.id.tv_avatar_hint)
    TextView mTvAvatarHint;
    @BindView(R.id.detail_container)
    LinearLayout mDetailContainer;

    /**
     * Set only for method 1 records and null otherwise; onActivityResult checks it before
     * renaming.
     */
    private View studentRowView;
    private TextView studentNameView;
    /**
     * Created in setupModeIndicator. setDisplayMode uses it, so it must exist before a tab click.
     */
    private FragmentContainerHelper indicatorHelper;

    private String recordId;
    /**
     * Null until a record arrives; onPrepareOptionsMenu hides save while it is null.
     */
    private AttendanceRecord detailModel;
    /**
     * Starts as the record's student, is replaced by a picker selection, and is the id saveRecord
     * sends.
     */
    private String studentId;

    /**
     * Index of the selected indicator tab (0 or 1). saveRecord maps 0 to 1 and any other value to
     * 2, so the default of 0 sends 1.
     */
    private int displayMode = 0;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_attend_record_detail;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        recordId = bundle.getString("recordId");
        // The "eId" argument becomes groupId, which is used as the shop id and as the group the
        // picker lists.
        groupId = bundle.getString("eId");
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbarWithResId((Toolbar) rootView.findViewById(R.id.toolbar), R.string.title_record_detail);

        rootView.findViewById(R.id.tv_delete_attend_record)
         .setOnClickListener(view -> {
            // The delete result comes back through showDeleteResult.
            presenter.deleteAttendRecord();
        });
    }


    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    protected void loadData() {
        onLoadingStart();
        presenter.getAttendRecordDetail();
    }

    @Override
    protected void onDataReceived(Object data) {
        // Data of any other type is ignored.
        if (data instanceof AttendanceRecord) {
            bindRecord((AttendanceRecord)data);
        }
    }

    private void bindRecord(AttendanceRecord detail) {
        // A null record returns early and leaves the screen unchanged.
        if (detail == null) {
            return;
        }
        detailModel = detail;
        studentId = detail.getStudentId();

        // The Object cast makes the ternary, which mixes a URL with a drawable resource id,
        // resolve to Glide's load(Object). A null URL falls back to the default avatar image,
        // which also serves as the placeholder and error image.
        Glide.with(activity)
                .load((Object)(detailModel.getStudentHeadUrl()!=null?detailModel.getStudentHeadUrl():R.mipmap.icon_morentouxiang))
                .placeholder(R.mipmap.icon_morentouxiang)
                .error(R.mipmap.icon_morentouxiang)
                .into(mIvAvatar);

        Glide.with(activity)
                .load((Object) (detailModel.getFaceUrl()!=null?detailModel.getFaceUrl():R.mipmap.icon_morentouxiang))
                .placeholder(R.mipmap.icon_morentouxiang)
                .error(R.mipmap.icon_morentouxiang)
                .into(mIvCapture);

        if (detailModel.getFaceUrl()!=null) {
            mTvCaptureHint.setText("");
        }else{
            mTvCaptureHint.setText("");
        }
        // Method 1 adds editable student rows and method 2 adds read-only rows that include pickup
        // identity; any other method adds no rows.
        if (detail.getAttendanceMethod() == 1) {
            addStudentDetails(detail);
        } else if (detail.getAttendanceMethod() == 2) {
            addRecordDetails(detail);
        }

        // The menu is rebuilt now that detailModel is set, so onPrepareOptionsMenu can decide
        // whether save is visible.
        getActivity().supportInvalidateOptionsMenu();
    }

    private void addStudentDetails(AttendanceRecord record) {
        studentRowView = createDetailRow(""
                , record.getStudentName());

        studentNameView = studentRowView.findViewById(R.id.tv_attribute);
        // The right-hand drawable marks the student row as tappable.
        UiUtils.setRightDrawable(studentNameView, R.mipmap.icon_detail);

        studentRowView.setOnClickListener(v -> {
            // Lists the students of groupId; the choice returns under
            // REQUEST_CODE_REPLACE_STUDENT.
            startActivityForResult(StudentGroupListActivity.newIntent(activity, groupId), REQUEST_CODE_REPLACE_STUDENT);
        });

        addDetailView(studentRowView);

        addDetailView(createDetailRow("", record.getAttendanceTime()));
        addDetailView(createDetailRow("", record.getAttendanceTypeLabel()));
        addDetailView(createDetailRow("", record.getAttendanceMethodLabel()));
        addDetailView(createDetailRow("", record.getTeacherName()));
    }

    private void addRecordDetails(AttendanceRecord record) {

        addDetailView(createDetailRow("", record.getStudentName()));

        addDetailView(createDetailRow("", record.getAttendanceTime()));

        // The text and the highlighted part are the same string, so the whole type label is drawn
        // in 0xFFE25252.
        addDetailView(createDetailRow("", RichTextUtils.highlightAll(record.getAttendanceTypeLabel()
                , record.getAttendanceTypeLabel(), 0xFFE25252)));
        addDetailView(createDetailRow("", record.getAttendanceMethodLabel()));
        addDetailView(createDetailRow("", record.getTeacherName()));
        addDetailView(createDetailRow("家长身份验证", record.getIdentityMethodLabel()));
        // Puts identity on the first line and phone on the second; only the phone gets color
        // 0xFF666666 at 12sp.
        addDetailView(createDetailRow("", RichTextUtils.highlightWithTextSize(
                record.getPickUpIdentity()+"\n"
                        +record.getPickUpPhone()
                , record.getPickUpPhone()
            , 0xFF666666, DensityUtils.sp2px(12))));
    }

    private void addDetailView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds a 0.5dp gap, converted to pixels, above every row.
        params.topMargin = DensityUtils.dp2px(0.5f);
        mDetailContainer.addView(view, params);
    }

    private View createDetailRow(CharSequence label, CharSequence value) {
        // Inflating with a null root drops the layout's root layout params; addDetailView supplies
        // its own instead.
        View rowView = LayoutInflater.from(activity)
                .inflate(R.layout.item_attend_record_detail, null);
        TextView labelView = rowView.findViewById(R.id.tv_label);
        TextView valueView = rowView.findViewById(R.id.tv_attribute);

        labelView.setText(label);
        valueView.setText(value);

        return rowView;
    }

    private View createModeRow(CharSequence label, int defaultMode) {
        View rowView = LayoutInflater.from(activity)
                .inflate(R.layout.item_attend_record_detail_mode, null);
        TextView labelView = rowView.findViewById(R.id.tv_label);
        MagicIndicator indicator = rowView.findViewById(R.id.attend_indicator);

        labelView.setText(label);
        // A defaultMode of 1 selects tab 0, and any other value selects tab 1. saveRecord maps the
        // tab back, so mode 2 goes to tab 1 and back to 2.
        setupModeIndicator(indicator, defaultMode == 1 ? 0 : 1);
        return rowView;
    }

    private void setupModeIndicator(MagicIndicator indicator, int defaultIndicatorSelection) {
        indicator.setBackgroundResource(R.drawable.bg_attend_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(activity);

        // Two tabs of equal weight, each of which sets displayMode when clicked.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            String[] titles = new String[] {"", ""};

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                AttendPageTitleView titleView = new AttendPageTitleView(context
                        , DensityUtils.sp2px(12)
                        , DensityUtils.dp2px(12));
                titleView.setText(titles[index]);
                titleView.setTextColor(Color.parseColor(""));
                titleView.setClipColor(Color.WHITE);
                titleView.setOnClickListener(v -> {
                    setDisplayMode(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float indicatorRectHeight = DensityUtils.dp2px(26);
                float indicatorMargin = DensityUtils.dp2px(1);
                // A 26dp bar minus a 1dp margin on each side leaves 24dp; the radius is half that,
                // 12dp, giving rounded ends.
                float indicatorHeight = indicatorRectHeight - indicatorMargin * 2;

                indicator.setLineHeight(indicatorHeight);
                indicator.setRoundRadius(indicatorHeight / 2);
                indicator.setYOffset(indicatorMargin);
                indicator.setColors(Color.parseColor(""));

                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        indicator.setNavigator(commonNavigator);

        indicatorHelper = new FragmentContainerHelper(indicator);
        // Selects the default tab and records it in displayMode, so a save without any tab click
        // still uses it.
        indicatorHelper.handlePageSelected(defaultIndicatorSelection);
        displayMode = defaultIndicatorSelection;
    }

    private void setDisplayMode(int mode) {
        displayMode = mode;
        indicatorHelper.handlePageSelected(mode);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem muItem = menu.findItem(R.id.action_save);
        // Save is visible only when a record is loaded and its method is 1.
        if(detailModel!=null){
            if(detailModel.getAttendanceMethod() == 1){
                muItem.setVisible(true);
            }else{
                muItem.setVisible(false);
            }
        }else{
            muItem.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveRecord();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveRecord() {

        // Sends studentId as currently chosen, which may be the picker's replacement.
        presenter.updateAttendRecord(studentId,
                displayMode == 0 ? 1 : 2);
    }


    @Override
    public void showUpdateResult(boolean success, String msg) {
        // Shows the message whether or not the update succeeded.
        showToast(msg);
    }

    @Override
    public String getShopId() {
        return groupId;
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    @Override
    public void showDeleteResult(boolean isSuccess, String message) {
        // Success closes the activity; failure only shows the message.
        if (isSuccess) {
            activity.finish();
        } else {
            showToast(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_REPLACE_STUDENT:
                // Only an OK result that carries data is handled, and only the first selected
                // student is used. The change stays local until save is tapped.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<Student> selectedStudents = (ArrayList<Student>) data.getSerializableExtra("select_student_list");
                    if(!CollectionUtils.isEmpty(selectedStudents)){
                        studentId = selectedStudents.get(0).getId();
                        ImageLoader.loadDefaultAvatar(activity, selectedStudents.get(0).getAvatar(), mIvAvatar);
                        if (studentRowView != null) {
                            TextView nameView = studentRowView.findViewById(R.id.tv_attribute);
                            nameView.setText(selectedStudents.get(0).getName());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The bundle should carry "recordId" and "eId", which onBeforeInflate reads.
     */
    public static StudentAttendRecordDetailFragment newInstance(Bundle bundle) {
        StudentAttendRecordDetailFragment fragment = new StudentAttendRecordDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
