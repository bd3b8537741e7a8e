/*
 * Screen for adding a new teaching-experience entry, or for editing or deleting an existing one,
 * that reports the outcome to its caller through setResult. Launchers choose the mode with
 * newAddIntent or newEditIntent. initViews reads those extras into fields, fills the form in edit
 * mode and caps the intro length. Each date row opens a year-month-day picker whose single
 * listener reads dateType, set just before, to know which date it fills. Saving copies the form
 * into experienceBean and returns it with the index and isDelete=false, while deleting returns
 * only the index with isDelete=true.
 */
package com.garlanix.tg.ent.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.manager.model.TeacherExperienceListBean;

import f.f.a.c.k.s.picker.YearMonthDayPicker;

public class AddTeacherExperienceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.edit_intro)
    EditText editIntro;
    @BindView(R.id.tv_editor_num)
    TextView tvEditorNum;
    @BindView(R.id.tv_delete_experience)
    TextView tvDeleteExperience;

    /**
     * Position of the entry in the caller's list. It stays 0 in add mode and is echoed back in
     * every result.
     */
    private int experienceIndex;
    private boolean isEdit;
    /**
     * A fresh instance in add mode, or the bean read from the "experience" extra in edit mode.
     * saveExperience writes the form into it.
     */
    private TeacherExperienceListBean experienceBean;
    /**
     * Character cap for the intro, shared by the InputFilter and the "count/max" counter. It is 0
     * when the extra is absent.
     */
    private int maxLength;
    /**
     * Which date row opened the picker, either "start" or "end". It is null until a date row is
     * tapped.
     */
    private String dateType;

    /**
     * Builds an add-mode intent (callers pass isEdit=false). No entry or index is sent, so
     * experienceIndex stays 0 and initViews creates a new bean.
     */
    public static Intent newAddIntent(Context context, boolean isEdit, int maxLength){
        Intent intent = new Intent();
        intent.setClass(context, AddTeacherExperienceActivity.class);
        intent.putExtra("isEdit",isEdit);
        intent.putExtra("maxLength",maxLength);
        return intent;
    }

    /**
     * Builds an edit-mode intent carrying the entry and its list position. The index comes back
     * unchanged so the caller knows which row to replace or remove.
     */
    public static Intent newEditIntent(Context context, boolean isEdit, int index, TeacherExperienceListBean experienceBean, int maxLength){
        Intent intent = new Intent();
        intent.setClass(context, AddTeacherExperienceActivity.class);
        intent.putExtra("isEdit",isEdit);
        intent.putExtra("experience",experienceBean);
        intent.putExtra("maxLength",maxLength);
        intent.putExtra("index",index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_teacher_experience);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save,menu);
        return  true;
    }

    private void initViews() {
        // The mode comes only from the isEdit extra. Edit mode requires the "experience" extra,
        // because its getters are called on it without a null check.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        maxLength = getIntent().getIntExtra("maxLength", 0);
        if( isEdit){
            setupToolbarWithTitleRes(toolbar,R.string.title_edit_experience);
            experienceIndex = getIntent().getIntExtra("index", 0);
            experienceBean = (TeacherExperienceListBean) getIntent().getSerializableExtra("experience");
            // Stored times are millis and are shown as yyyy-MM-dd text, the same pattern
            // saveExperience and the picker listener parse back.
            tvStartDate.setText(DateTimeUtils.formatTime(experienceBean.getInitiationTime(), "yyyy-MM-dd"));
            tvEndDate.setText(DateTimeUtils.formatTime(experienceBean.getDepartureTime(),"yyyy-MM-dd"));
            editIntro.setText(experienceBean.getContent());
            // Delete is offered only when an existing entry is being edited.
            tvDeleteExperience.setVisibility(View.VISIBLE);
        }else {
            experienceBean = new TeacherExperienceListBean();
            tvDeleteExperience.setVisibility(View.GONE);
            setupToolbarWithTitleRes(toolbar,R.string.title_add_experience);
        }
        // Limits later edits of the intro to maxLength characters. With maxLength 0, no text can
        // be typed at all.
        InputFilter[] filters={new InputFilter.LengthFilter(maxLength)};
        editIntro.setFilters(filters);
        //显示当前输入的字数
        updateEditorCount();
        // Refreshes the counter after every change, so typing and deleting are both reflected. For
        // example, 12 characters with a cap of 100 shows "12/100".
        editIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateEditorCount();

            }

        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; every other item falls through to the superclass.
        if (item.getItemId() == R.id.action_save) {
            saveExperience();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the start date, the end date and then the intro, stopping at the first empty one with
     * a bottom toast. The bean is written only after all three pass, so a failed save leaves it
     * untouched.
     */
    private void saveExperience() {
        if (TextUtils.isEmpty(tvStartDate.getText())){
            ToastUtils.showBottom("开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvEndDate.getText().toString())){
            ToastUtils.showBottom("结束时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(editIntro.getText().toString())){
            ToastUtils.showBottom("请填写教学内容");
            return;
        }
        Intent intent = new Intent();
        experienceBean.setContent(editIntro.getText().toString());
        // Dates are returned as millis parsed from the displayed yyyy-MM-dd text.
        experienceBean.setInitiationTime(DateTimeUtils.parseDateToMillis(tvStartDate.getText().toString(),"yyyy-MM-dd"));
        experienceBean.setDepartureTime(DateTimeUtils.parseDateToMillis(tvEndDate.getText().toString(),"yyyy-MM-dd"));
        intent.putExtra("experience",experienceBean);
        intent.putExtra("index",experienceIndex);
        // isDelete=false tells the caller to insert or replace the entry rather than remove it.
        intent.putExtra("isDelete",false);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Each date row hides the soft keyboard and records dateType before the picker opens, because
     * the shared picker listener depends on that value.
     */
    @OnClick({R.id.ll_start_date, R.id.ll_end_date, R.id.tv_delete_experience})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date:
                KeyboardUtils.hideKeyboard(this);
                dateType = "start";
                showDatePicker("开始时间");
                break;
            case R.id.ll_end_date:
                KeyboardUtils.hideKeyboard(this);
                dateType = "end";
                showDatePicker("结束时间");
                break;
            case R.id.tv_delete_experience:
                new CommonAlertDialog.Builder(this)
                        .setTitle("删除提示")
                        .setMessage("是否删除此教学经历?")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton((CharSequence) "确定", (dialog, which) -> {
                            dialog.dismiss();
                            // The delete result carries only the index and isDelete=true, with no
                            // "experience" extra, so the caller removes the row at that index.
                            Intent intent = new Intent();
                            intent.putExtra("index",experienceIndex);
                            intent.putExtra("isDelete",true);
                            setResult(RESULT_OK,intent);
                            finish();
                        })
                        .create().show();

                break;
        }
    }

    //显示日期
    private void showDatePicker(String desc) {
        // Passes desc to the picker and handles the chosen date in the listener. There, the picked
        // date is compared in millis with the other date field before it is displayed.
        YearMonthDayPicker picker = new YearMonthDayPicker();
        picker.show(this, tvStartDate, desc);
        picker.setListener(pickedDate -> {
            // The picker gives the date as yyyyMMdd; the screen shows and reads yyyy-MM-dd.
            String date = DateTimeUtils.reformatDate(pickedDate, "yyyyMMdd", "yyyy-MM-dd");
            if(dateType.equals("start")){
                // A picked start later than a filled-in end is rejected. For example, an end on
                // the 1st and a start picked on the 5th of the same month gives larger start
                // millis, so the start is cleared and a toast is shown. An empty end date skips
                // this check.
                if(!TextUtils.isEmpty(tvEndDate.getText().toString())&&DateTimeUtils.parseDateToMillis(date, "yyyy-MM-dd") >DateTimeUtils.parseDateToMillis(tvEndDate.getText().toString(),"yyyy-MM-dd")){
                    ToastUtils.showBottom("开始时间不能大于结束时间");
                    tvStartDate.setText("");
                    return;
                }
                tvStartDate.setText(date);
            } else if(dateType.equals("end")){
                // For the end date, the picked value is compared with the start text. If the end
                // is earlier, the start is cleared with a toast, and the end is shown either way.
                if(DateTimeUtils.parseDateToMillis(date, "yyyy-MM-dd")<DateTimeUtils.parseDateToMillis(tvStartDate.getText().toString(),"yyyy-MM-dd")){
                    ToastUtils.showBottom("开始时间不能大于结束时间");
                    tvStartDate.setText("");
                }
                tvEndDate.setText(date);
            }
        });
    }

    /**
     * 更新输入字数
     * **/
    protected final void updateEditorCount() {
        // Counts UTF-16 chars, the same unit the LengthFilter limits, and shows them as
        // "count/max".
        String s = editIntro.getText().toString();
        tvEditorNum.setText(s.length() + "/" + maxLength);
    }
}
