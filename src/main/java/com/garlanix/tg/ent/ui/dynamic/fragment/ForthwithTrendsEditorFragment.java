/*
 * Edits an instant post that goes either to chosen students or to everyone. Students picked in the
 * selector arrive through onStudentsSelected, are shown as a joined list of names and are sent
 * with the post by buildSubmitParams. The selector opens only after onCanPublishResult has
 * confirmed that the user has students, and the same callback decides whether publishing is
 * enabled.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonWarnDialog;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.dynamic.model.CanPublishBean;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.SelectChildActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 即时动态编辑页
 */
public class ForthwithTrendsEditorFragment extends BaseTrendsEditorFragment {
    @BindView(R.id.tv_visible_student)
    TextView mChooseStudent;

    /**
     * Starts empty, which means everyone. onStudentsSelected replaces it with the list it
     * receives, and that same list preloads the selector and is sent as childList.
     */
    private ArrayList<StudentSelectItemsBean> selectedStudents = new ArrayList<>();
    private boolean hasStudents = false;

    public static ForthwithTrendsEditorFragment newInstance(Bundle args) {
        ForthwithTrendsEditorFragment fragment = new ForthwithTrendsEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onStudentsSelected(ArrayList<StudentSelectItemsBean> students) {
        selectedStudents = students;
        if (CollectionUtils.isEmpty(students)) {
            mChooseStudent.setText("全部");
            // An empty choice is shown as the everyone label in the normal text color.
            mChooseStudent.setTextColor(getResources().getColor(R.color.trends_normal_color));
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectedStudents.size(); i++) {
                sb.append(selectedStudents.get(i).getName());
                // The separator is skipped after the last name, so three students A, B and C show
                // as A、B、C.
                if (i != selectedStudents.size() - 1) {
                    sb.append("、");
                }
            }
            mChooseStudent.setTextColor(Color.parseColor("#01A1ED"));
            mChooseStudent.setText(sb.toString());
        }
    }

    @Override
    protected TrendsType getTrendsType() {
        return TrendsType.FORTHWITH;
    }

    @OnClick(R.id.rl_choose_child)
    public void onExtendClick() {
        // hasStudents is set only in onCanPublishResult. Until that callback reports students, a tap
        // shows the warning dialog instead of the selector.
        if (hasStudents) {
            openChildSelector();
        } else {
            final CommonWarnDialog warningDialog = new CommonWarnDialog(context);
            warningDialog.show();
            warningDialog.setContent("请先联系管理员添加学生并分班");
            warningDialog.setOkText("确认");
            warningDialog.setTitle("您暂无学生");
        }
    }

    @Override
    protected int getSourceType() {
        return 0;
    }

    @Override
    protected boolean isCommentEnabled() {
        return false;
    }

    @Override
    protected Intent createChildSelectIntent() {
        return SelectChildActivity.createMultiSelectIntent(context, selectedStudents);
    }

    @Override
    protected String getEditorHint() {
        return getString(R.string.trends_daily_feedback_editor_hint);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.trends_forthwith);
    }

    @Override
    protected Map<String, Object> buildSubmitParams(Map<String, Object> params) {
        // The fragment's own list object goes into the map, not a copy.
        params.put("childList", selectedStudents);
        // 未选择学生时发送给全部
        params.put("isSendAll", selectedStudents.size() > 0 ? 0 : 1);
        return params;
    }

    @Override
    protected void setupExtraViews() {

    }

    @Override
    public void onCanPublishResult(boolean isSuccess, CanPublishBean bean, String msg) {
        if (isSuccess) {
            // On success hasStudents follows the server's result. On failure it keeps its previous
            // value, which is false unless an earlier call set it.
            hasStudents = bean.isResult();
            if (!bean.isResult()) {
                mChooseStudent.setText("您暂无学生");
                mChooseStudent.setTextColor(Color.parseColor("#FF0000"));
            }
        } else {
            mChooseStudent.setText("您暂无学生");
            mChooseStudent.setTextColor(Color.parseColor("#FF0000"));
        }
        // Publishing is enabled only when students are known to exist.
        setCanPublish(hasStudents);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_feeds;
    }
}
