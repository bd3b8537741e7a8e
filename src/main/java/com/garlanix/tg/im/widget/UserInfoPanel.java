/*
 * Profile page for one user, showing name, avatar, remark name, optional remark info and a mute
 * switch, with rows that forward taps to a UserInfoEventListener. Every constructor inflates the
 * views and routes the row clicks to this panel's onClick. bind then fills the views from a
 * UserInfo and attaches the mute handler. The listener is read at click time, so it may be set
 * before or after bind, and taps made while no listener is set are dropped.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import app.im.R;
import app.im.avatar.AvatarLoader;
import app.im.model.UserInfo;

public class UserInfoPanel extends LinearLayout implements View.OnClickListener {
    protected PageTitleBar titleBar;
    protected TextView remarkNameText;
    protected Switch muteSwitch;

    private TextView nameText;
    private ImageView avatarView;
    private TextView remarkInfoText;


    private UserInfoEventListener eventListener;

    public UserInfoPanel(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.im_user_info_panel, this);

        titleBar = findViewById(R.id.user_page_title);
        remarkNameText = findViewById(R.id.tv_remark_name);
        muteSwitch = findViewById(R.id.switch_button);

        nameText = findViewById(R.id.tv_name);
        avatarView = findViewById(R.id.iv_avatar);
        remarkInfoText = findViewById(R.id.tv_remark_info);

        remarkNameText = findViewById(R.id.tv_remark_name);

        findViewById(R.id.rl_im_remark_name).setOnClickListener(this);
        findViewById(R.id.rl_delete_message).setOnClickListener(this);
        findViewById(R.id.rl_complain).setOnClickListener(this);
        findViewById(R.id.rl_call_phone).setOnClickListener(this);
        findViewById(R.id.rl_send_message).setOnClickListener(this);

        // The back button only closes the page when the context is an Activity.
        titleBar.setLeftClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        titleBar.setTitle("用户资料", PageTitleBar.POSITION.CENTER);
        // GONE removes the right-side group from the layout entirely.
        titleBar.getRightGroup().setVisibility(GONE);
    }

    /**
     * Each registered row id maps to one listener callback. onMuteChanged is not reached from here
     * but from the switch handler installed by bind.
     */
    @Override
    public void onClick(View v) {
        if (eventListener != null) {
            if (v.getId() == R.id.rl_delete_message) {
                eventListener.onDeleteMessage();
            } else if (v.getId() == R.id.rl_complain) {
                eventListener.onComplain();
            } else if (v.getId() == R.id.rl_im_remark_name) {
                eventListener.onEditRemark();
            } else if (v.getId() == R.id.rl_call_phone) {
                eventListener.onCallPhone();
            } else if (v.getId() == R.id.rl_send_message) {
                eventListener.onSendMessage();
            }
        }
    }

    public void setUserInfoEventListener(UserInfoEventListener listener) {
        eventListener = listener;
    }

    public interface UserInfoEventListener {
        /**
         * 是否屏蔽了某人的消息。
         */
        void onMuteChanged(boolean muted);

        /**
         * 发起对某人的投诉。
         */
        void onComplain();

        /**
         * 修改备注名称。
         */
        void onEditRemark();

        /**
         * 清空历史消息。
         */
        void onDeleteMessage();

        void onCallPhone();

        void onSendMessage();
    }

    public UserInfoPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserInfoPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void bind(UserInfo userInfo) {
        // The checked state is set before the handler is attached, and the handler is a click
        // listener, not a checked-change one. Restoring the saved state therefore never reports a
        // mute change; only user taps do.
        muteSwitch.setChecked(userInfo.isMuted());
        muteSwitch.setOnClickListener(v -> {
            if (eventListener != null) {
                // Reads the state after the tap has toggled it, so it passes the new value.
                eventListener.onMuteChanged(muteSwitch.isChecked());
            }
        });

        nameText.setText(userInfo.getName());
        AvatarLoader.getInstance().load(
                getContext(), userInfo.getAvatarUrl(), userInfo.getAvatarDefault(), avatarView);

        remarkNameText.setText(userInfo.getRemarkName());

        // Empty or null remark info hides the line completely rather than leaving a blank row.
        if (TextUtils.isEmpty(userInfo.getRemarkInfo())) {
            remarkInfoText.setVisibility(GONE);
        } else {
            remarkInfoText.setText(userInfo.getRemarkInfo());
            remarkInfoText.setVisibility(VISIBLE);
        }

    }

}
