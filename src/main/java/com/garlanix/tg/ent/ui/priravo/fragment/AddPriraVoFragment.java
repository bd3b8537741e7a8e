/*
 * Drives a form that either creates a class or edits an existing one, as chosen by the isEdit
 * argument. In edit mode initData asks the presenter for the class, and priraVo stays null until
 * onPriraVoDetail replaces it; in add mode an empty bean exists at once. Picks from the logo
 * dialog, and from SelectTeacherActivity through onActivityResult, update priraVo and the labels
 * directly. Successful saves and deletes post a PriraVoEvent, close any open detail screen and
 * finish the hosting activity. A save also opens a new detail screen for the class it returns.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.ClassTeacher;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.ui.priravo.activity.PriraVoDetailActivity;
import com.garlanix.tg.ent.ui.priravo.activity.PriraVoStudentListActivity;
import com.garlanix.tg.ent.ui.priravo.activity.DeletePriraVoStudentActivity;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoBean;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoEvent;
import com.garlanix.tg.ent.ui.priravo.widget.PriraVoDeleteDialog;
import com.garlanix.tg.ent.ui.priravo.widget.DeletePriraVoDialog;
import com.garlanix.tg.ent.ui.classes.activity.SelectTeacherActivity;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;
import com.garlanix.tg.ent.ui.classes.widget.diaog.ClassesLogoDialog;
import com.pelratro.soft.httplibrary.bean.Result;

import app.priravo.contract.PriraVoContract;
import app.priravo.presenter.PriraVoEditPresenterImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The presenter reports each request's outcome through onPriraVoDetail, onAddPriraVo and
 * onDeletePriraVo; on failure each of them shows the given message as a toast.
 */
public class AddPriraVoFragment extends LazyFragment<PriraVoEditPresenterImpl> implements PriraVoContract.PriraVoView {

    @BindView(R.id.img_header)
    ImageView imgHeader;

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_intro)
    EditText editIntro;
    @BindView(R.id.tv_editor_num)
    TextView tvEditorNum;
    @BindView(R.id.tv_care_class_main_teacher)
    TextView tvPriraVoMainTeacher;
    @BindView(R.id.tv_care_class_second_teacher)
    TextView tvPriraVoSecondTeacher;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_menu)
    TextView tvToolbarMenu;
    @BindView(R.id.ll_edit_layout)
    LinearLayout llEditLayout;

    /**
     * These are the request codes for SelectTeacherActivity. Each is also passed into the picker
     * intent and selects the matching branch in onActivityResult.
     */
    private static final int REQUEST_MAIN_TEACHER = 11;
    private static final int REQUEST_SECOND_TEACHER = 12;

    private PriraVoBean priraVo;
    private String enterpriseId;
    /**
     * These are the last lists returned by the picker. They persist between picks, so a cancelled
     * pick applies the previous list again.
     */
    private ArrayList<TeacherListBean> mainTeacherList;
    private ArrayList<TeacherListBean> assistTeacherList;

    /**
     * Built on first use and then reused, so its selection listener is attached only once.
     */
    private ClassesLogoDialog logoDialog;

    public static AddPriraVoFragment newInstance(Bundle bundle) {
        AddPriraVoFragment fragment = new AddPriraVoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_care_class;
    }


    /**
     * 保存班级
     */
    private void savePriraVo() {
        // The name is the only required field; an empty name shows a toast and sends nothing.
        if (TextUtils.isEmpty(editName.getText().toString())) {
            showLongToast("分班名称不能为空");
            return;
        }
        // Logo and teachers were already put on priraVo as they were chosen, so only the text
        // fields are copied here.
        priraVo.setName(editName.getText().toString());
        priraVo.setNote(editIntro.getText().toString());
        priraVo.setShopId(enterpriseId);
        // Status is set to 1 on every save, in both modes.
        priraVo.setStatus(1);
        // Both modes go through addPriraVo. When editing, priraVo still carries the loaded id.
        presenter.addPriraVo(enterpriseId, priraVo);
    }

    private void showLogoDialog() {
        if (logoDialog == null) {
            logoDialog = new ClassesLogoDialog(activity, "");
            logoDialog.setOnLogoSelectedListener(logoUrl -> {
                // The chosen URL is kept on priraVo so the next save sends it.
                priraVo.setLogoUrl(logoUrl);
                // The preview uses centerCrop without the rounded-corner transform that is applied
                // when a loaded class is shown.
                RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity()).load(logoUrl).centerCrop();
                requestBuilder.into(imgHeader);
            });
        }
        logoDialog.show();
    }

    @Override
    public void onPriraVoDetail(boolean success, Result<PriraVoBean> o, String message) {
        if (success) {
            // Replaces priraVo entirely with the loaded bean.
            priraVo = o.getResult();
            // Fields are filled from the loaded bean; the teacher labels are left untouched when
            // the bean has no head teacher or no assistants.
            editName.setText(priraVo.getName());
            editIntro.setText(priraVo.getNote());
            //设置logo 图片
            RequestBuilder<Drawable> mDrawableTypeRequest = Glide.with(activity).load(priraVo.getLogoUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 3))) //设置圆角
                    .placeholder(R.color.default_img_color).error(R.color.default_img_color);
            mDrawableTypeRequest.into(imgHeader);

            //设置班主任
            if (priraVo.getClassTeacher() != null) {
                tvPriraVoMainTeacher.setText(priraVo.getClassTeacher().getTeacherName());
            }

            //设置助教老师
            if (priraVo.getAssistTeacherList() != null && priraVo.getAssistTeacherList().size() > 0) {
                // Joins the assistant names with commas and then drops the trailing one: for
                // example, "A," + "B," gives "A,B," and substring(0, 3) leaves "A,B".
                StringBuilder stringBuilder = new StringBuilder();
                for (ClassTeacher teacher : priraVo.getAssistTeacherList()) {
                    stringBuilder.append(teacher.getTeacherName() + ",");
                }
                tvPriraVoSecondTeacher.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
            }

        } else {
            showLongToast(message);
        }
    }

    @Override
    public void onAddPriraVo(boolean success, Result<PriraVoBean> o, String message) {
        if (success) {
            showLongToast("添加成功");
            EventBus.getDefault().post(new PriraVoEvent());
            // Asks ActivityStackUtils to finish any detail screen, matched by its simple class
            // name, before a fresh one is opened with the saved values.
            ActivityStackUtils.finishActivityByName(PriraVoDetailActivity.class.getSimpleName());
            // Falls back to a fixed label when the saved class has no head teacher, so the detail
            // screen always receives a name.
            String name = o.getResult().getClassTeacher() != null ? o.getResult().getClassTeacher().getTeacherName() : "未分配";
            startActivity(PriraVoDetailActivity.newIntent(activity,
                    enterpriseId,
                    o.getResult().getId(),
                    name,
                    o.getResult().getName(),
                    o.getResult().getCheckInStudentNum(),
                    o.getResult().getLogoUrl()));
            // This form finishes last, which leaves the new detail screen on top.
            activity.finish();
        } else {
            showLongToast(message);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        enterpriseId = bundle.getString("eId");
        // getBoolean returns false when the key is absent, so a missing flag means add mode.
        boolean isEdit = bundle.getBoolean("isEdit");
        if (isEdit) {
            String id = bundle.getString("priraVoId");
            // priraVo stays null until onPriraVoDetail delivers the loaded bean.
            presenter.getPriraVoDetail(id);
            llEditLayout.setVisibility(View.VISIBLE);
        } else {
            priraVo = new PriraVoBean();
            llEditLayout.setVisibility(View.GONE);
        }

        if (isEdit) {
            setupToolbarWithResId(toolbar, R.string.title_edit_classes);
        } else {
            setupToolbarWithResId(toolbar, R.string.title_add_classes);
        }
        // Sets the intro counter once at start; the watcher below refreshes it after every edit.
        tryLoadData();
        editIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tryLoadData();
            }
        });
    }


    @Override
    protected void initViews() {
        // Runs the dependency injection for this fragment.
        createComponent().inject(this);
    }

    @Override
    public void onDeletePriraVo(boolean success, Result o, String message) {
        if (success) {
            showLongToast("删除成功");
            EventBus.getDefault().post(new PriraVoEvent());
            // A successful delete also closes any detail screen, since the class it showed no
            // longer exists.
            ActivityStackUtils.finishActivityByName(PriraVoDetailActivity.class.getSimpleName());
            activity.finish();
        } else {
            showLongToast(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_MAIN_TEACHER:
                if (resultCode == Activity.RESULT_OK) {
                    // A result other than OK leaves the previous mainTeacherList in place, and the
                    // branch below applies it again.
                    mainTeacherList = data.getParcelableArrayListExtra("teacherList");
                }
                // A null list, meaning the picker has never returned one, changes neither the
                // label nor priraVo.
                if (mainTeacherList != null && mainTeacherList.size() > 0) {
                    // Only the first selected teacher becomes the head teacher, and only its id
                    // goes on priraVo.
                    tvPriraVoMainTeacher.setText(mainTeacherList.get(0).getName());
                    ClassTeacher teacher = new ClassTeacher();
                    teacher.setTeacherId(mainTeacherList.get(0).getId());
                    priraVo.setClassTeacher(teacher);
                } else if (mainTeacherList != null) {
                    // An empty selection clears both the label and the head teacher on priraVo.
                    tvPriraVoMainTeacher.setText("");
                    priraVo.setClassTeacher(null);
                }
                break;
            case REQUEST_SECOND_TEACHER:
                if (resultCode == Activity.RESULT_OK) {
                    assistTeacherList = data.getParcelableArrayListExtra("teacherList");
                }
                // Follows the same rules as the head teacher, except that every selected teacher
                // is kept rather than only the first.
                if (assistTeacherList != null && assistTeacherList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (TeacherListBean teacher : assistTeacherList) {
                        stringBuilder.append(teacher.getName() + ",");
                    }
                    tvPriraVoSecondTeacher.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                    //处理助教老师
                    ArrayList<ClassTeacher> teacherList = new ArrayList<>();
                    // Only the teacher ids are copied into the ClassTeacher list that is sent on
                    // save.
                    for (TeacherListBean teacher : assistTeacherList) {
                        ClassTeacher t = new ClassTeacher();
                        t.setTeacherId(teacher.getId());
                        teacherList.add(t);
                    }
                    priraVo.setAssistTeacherList(teacherList);
                } else if (assistTeacherList != null) {
                    // An empty selection clears both the label and the assistant list on priraVo.
                    tvPriraVoSecondTeacher.setText("");
                    priraVo.setAssistTeacherList(null);
                }
                break;
        }
    }


    @OnClick({R.id.tv_care_class_main_teacher, R.id.tv_care_class_second_teacher, R.id.img_header, R.id.tv_toolbar_menu, R.id.tv_btn_delete_care_class, R.id.tv_btn_add_student, R.id.tv_btn_delete_student})
    public void onViewClicked(View view) {
        KeyboardUtils.hideKeyboard(activity);
        // In edit mode, until the detail arrives, any click here does nothing beyond hiding the
        // keyboard.
        if (priraVo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_care_class_main_teacher://选择主讲老师
                if (priraVo.getClassTeacher() != null) {
                    // Passes the current head teacher id to the picker as teacherId, or an empty
                    // string when there is no head teacher.
                    startSelectTeacher(REQUEST_MAIN_TEACHER, priraVo.getClassTeacher().getTeacherId(), null);
                } else {
                    startSelectTeacher(REQUEST_MAIN_TEACHER, "", null);
                }
                break;
            case R.id.tv_care_class_second_teacher://选择助教老师
                if (priraVo.getAssistTeacherList() != null && priraVo.getAssistTeacherList().size() > 0) {
                    // Passes the current assistant list, or null when that list is empty or
                    // missing.
                    startSelectTeacher(REQUEST_SECOND_TEACHER, null, priraVo.getAssistTeacherList());
                } else {
                    startSelectTeacher(REQUEST_SECOND_TEACHER, null, null);
                }
                break;
            case R.id.img_header://设置logo
                showLogoDialog();
                break;
            case R.id.tv_toolbar_menu: //保存班级
                savePriraVo();
                break;
            case R.id.tv_btn_delete_care_class: //删除班级
                // A class that still has checked-in students cannot be deleted; this first dialog
                // only informs the user and sends no request.
                if (priraVo.getCheckInStudentNum() != 0) {
                    PriraVoDeleteDialog priraVoDeleteDialog = new PriraVoDeleteDialog(activity);
                    priraVoDeleteDialog.show();
                    priraVoDeleteDialog.setTitleText("删除提示");
                    priraVoDeleteDialog.setContentText("班级内有学员未移除，不可删除班级");
                    priraVoDeleteDialog.setBtnOkText("确定");
                } else {
                    DeletePriraVoDialog priraVoDeleteDialog = new DeletePriraVoDialog(activity);
                    // The delete request is sent only after the user confirms. Its result arrives
                    // in onDeletePriraVo.
                    priraVoDeleteDialog.setConfirmListener(() -> presenter.deletePriraVo(priraVo.getId(), enterpriseId));
                    priraVoDeleteDialog.show();
                    priraVoDeleteDialog.setDialogTitle("删除确认");
                    priraVoDeleteDialog.setDialogContent("确定删除班级吗？");
                    priraVoDeleteDialog.setSignBackText("取消");
                    priraVoDeleteDialog.setSignOkText("确认");
                }
                break;
            case R.id.tv_btn_add_student://添加学员
                // The add-student and remove-student screens replace this form, which finishes
                // here, so any unsaved name or intro edits are dropped.
                startActivity(PriraVoStudentListActivity.newIntent(activity, enterpriseId, priraVo.getId()));
                activity.finish();
                break;
            case R.id.tv_btn_delete_student: //移除学员
                startActivity(DeletePriraVoStudentActivity.newIntent(activity, enterpriseId, priraVo.getId()));
                activity.finish();
                break;
        }
    }

    protected final void tryLoadData() {
        String mEditIntro = editIntro.getText().toString();
        // The counter shows the intro length over 30; for example, 12 characters give "12/30".
        tvEditorNum.setText(mEditIntro.length() + "/" + 30);
    }


    private void startSelectTeacher(int requestCode, String teacherId, ArrayList<ClassTeacher> teacherList) {
        // requestCode serves both as the request code for startActivityForResult and as an extra
        // in the picker intent. The enterprise id is passed as a string built by concatenation.
        startActivityForResult(SelectTeacherActivity.buildIntent(activity, "" + enterpriseId, requestCode, teacherId, teacherList), requestCode);
    }
}
