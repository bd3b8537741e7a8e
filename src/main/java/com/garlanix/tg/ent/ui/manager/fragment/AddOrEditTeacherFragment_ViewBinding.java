/*
 * Connects the layout of AddOrEditTeacherFragment to its annotated fields and click handler. The
 * constructor looks up each id in the source view, checks its type, assigns the field, and gives
 * each of the six clickable views a debouncing listener that forwards to onViewClicked. The
 * clickable views are also kept in private fields so that unbind can remove their listeners.
 * unbind may run only once: it clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.garlanix.tg.ent.ui.manager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.suke.widget.SwitchButton;

public class AddOrEditTeacherFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private AddOrEditTeacherFragment target;

    /**
     * The views are held here only so that unbind can detach their listeners, because several of
     * them have no field in the fragment.
     */
    private View viewBtnStop;
    private View viewAvatar;
    private View viewIdentity;
    private View viewTeacherNick;
    private View viewPhone;
    private View viewIntroStatus;

    @UiThread
    public AddOrEditTeacherFragment_ViewBinding(final AddOrEditTeacherFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the id is missing or the
        // view has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtTeacherNick = Utils.findRequiredViewAsType(source, R.id.et_teacher_nick, "field 'mEtTeacherNick'", EditText.class);
        target.mTvTeacherIdentity = Utils.findRequiredViewAsType(source, R.id.tv_teacher_identity, "field 'mTvTeacherIdentity'", TextView.class);
        // btn_stop is both a field and a click source, so it is looked up once, then cast and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onViewClicked'");
        target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", TextView.class);
        viewBtnStop = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first one
        // has been handled, so onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar' and method 'onViewClicked'");
        target.mAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mChatSwitch = Utils.findRequiredViewAsType(source, R.id.chat_switch, "field 'mChatSwitch'", SwitchButton.class);
        target.mContactSwitch = Utils.findRequiredViewAsType(source, R.id.contact_switch, "field 'mContactSwitch'", SwitchButton.class);
        target.tvIntroStatus = Utils.findRequiredViewAsType(source, R.id.tv_intro_status, "field 'tvIntroStatus'", TextView.class);
        // This row has a click handler but no field, so only the private view reference keeps it.
        view = Utils.findRequiredView(source, R.id.rl_teacher_nick, "method 'onViewClicked'");
        viewTeacherNick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_identity, "method 'onViewClicked'");
        viewIdentity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_intro_status, "method 'onViewClicked'");
        viewIntroStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        // The target field is cleared before the fields are nulled, so a repeated call fails the
        // check above.
        AddOrEditTeacherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mEtPhone = null;
        target.mEtTeacherNick = null;
        target.mTvTeacherIdentity = null;
        target.mBtnStop = null;
        target.mAvatar = null;
        target.mChatSwitch = null;
        target.mContactSwitch = null;
        target.tvIntroStatus = null;

        // Removing the listeners stops the views from calling into the fragment after it is
        // unbound.
        viewBtnStop.setOnClickListener(null);
        viewBtnStop = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewTeacherNick.setOnClickListener(null);
        viewTeacherNick = null;
        viewIdentity.setOnClickListener(null);
        viewIdentity = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewIntroStatus.setOnClickListener(null);
        viewIntroStatus = null;
    }
}
