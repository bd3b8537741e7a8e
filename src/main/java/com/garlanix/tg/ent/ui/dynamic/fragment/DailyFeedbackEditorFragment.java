/*
 * Daily feedback editor in which exactly one child must be chosen before publishing. The chosen
 * child is shown with name, avatar and course tags. The presenter's answer on whether there are
 * students decides if the child selector may open, and the current child is passed back in as the
 * preselection when it reopens. On publish the child is sent as the only entry of childList.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.dynamic.model.CanPublishBean;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.SelectChildActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;

import app.comment.StoreTagViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DailyFeedbackEditorFragment extends BaseTrendsEditorFragment {


    @BindView(R.id.tv_child_name)
    TextView mTvChildName;
    @BindView(R.id.iv_child_avatar)
    ImageView mIvChildAvatar;
    @BindView(R.id.ll_trust_type)
    LinearLayout mLlTrustType;
    /**
     * Set only from the child selector result; canSubmit refuses to publish while it is null.
     */
    private StudentSelectItemsBean selectedChild;

    /**
     * False until onCanPublishResult reports success with a true result; while false, the selector
     * does not open.
     */
    private boolean hasStudents;

    public static DailyFeedbackEditorFragment newInstance(Bundle bundle) {
        DailyFeedbackEditorFragment fragment = new DailyFeedbackEditorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Checks the child before the base upload-complete check, so the child toast comes first.
     */
    @Override
    protected boolean canSubmit() {
        if (selectedChild == null) {
            showLongToast("请选择小孩");
            return false;
        }
        return super.canSubmit();
    }

    @Override
    protected void onStudentsSelected(ArrayList<StudentSelectItemsBean> result) {
        // Only the first entry is used, matching the single-select intent; a null or empty result
        // keeps the earlier choice.
        if (!CollectionUtils.isEmpty(result)) {
            selectedChild = result.get(0);
            showChild(result.get(0));
        }
    }

    @Override
    protected TrendsType getTrendsType() {
        return TrendsType.FEEDBACK;
    }

    @OnClick(R.id.ll_extend_child)
    public void onExtendChild() {
        if (hasStudents) {
            openChildSelector();
        } else
            showLongToast("您暂无学生");
    }

    @Override
    protected Intent createChildSelectIntent() {
        // Sends the current choice as a one-item list, or an empty list when none has been made,
        // under extra_filter_select.
        ArrayList<StudentSelectItemsBean> selected = new ArrayList<>();
        if (selectedChild != null) {
            selected.clear();
            selected.add(selectedChild);
        }
        Intent intent = SelectChildActivity.createSingleSelectIntent(activity);
        intent.putParcelableArrayListExtra("extra_filter_select", selected);
        return intent;
    }


    @Override
    protected String getEditorHint() {
        return getString(R.string.trends_daily_feedback_editor_hint);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.trends_daily_feedback);
    }

    private void showChild(StudentSelectItemsBean child) {
        if (child == null)
            return;
        mTvChildName.setText(child.getName());
        ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(child.getHeadUrl()).placeholder(R.mipmap.ic_default_avatar)).error(R.mipmap.ic_default_avatar)).into(mIvChildAvatar);
        // Shows the child's course list as tags in the trust type row.
        StoreTagViews.addStringTags(mLlTrustType, child.getCourseList());
    }


    @Override
    protected Map<String, Object> buildSubmitParams(Map<String, Object> map) {
        List<StudentSelectItemsBean> students = new ArrayList<>();
        // canSubmit has already ensured selectedChild is set, so childList holds one student and
        // isSendAll works out to 0.
        students.add(selectedChild);
        map.put("childList", students);
        map.put("isSendAll", students.size() > 0 ? 0 : 1);
        return map;
    }

    @Override
    public void onCanPublishResult(boolean success, CanPublishBean bean, String msg) {
        if (success) {
            hasStudents = bean.isResult();
            if (!bean.isResult()) {
                mTvChildName.setText("您暂无学生");
                mTvChildName.setTextColor(Color.parseColor("#FF0000"));
            }
        } else {
            mTvChildName.setText("您暂无学生");
            mTvChildName.setTextColor(Color.parseColor("#FF0000"));
        }
        setCanPublish(hasStudents);
    }

    @Override
    protected int getSourceType() {
        // Passed to the quick comment picker when the comment row is tapped.
        return 2;
    }

    @Override
    protected void setupExtraViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_feedback;
    }
}
