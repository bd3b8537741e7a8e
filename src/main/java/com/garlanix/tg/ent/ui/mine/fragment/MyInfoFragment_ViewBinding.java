/*
 * Binds MyInfoFragment's views from an inflated layout root and sends clicks on six views to the
 * fragment's single onViewClicked handler. The constructor looks up each view by id, casts it into
 * the matching fragment field, and keeps its own reference to each clickable view so unbind can
 * later detach the listener. Utils.findRequiredView throws if an id is missing from source, and
 * its quoted text names the field or method in that error. unbind may run once: it nulls the
 * fragment's fields and removes every listener set here, and a second call throws.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind, where null also marks that unbind has already run.
     */
    private MyInfoFragment target;

    /**
     * These references exist only so unbind can remove listeners. layout_header and
     * ll_ent_signature get no fragment field, so these are the only handles on those two views.
     */
    private View viewEditName;
    private View viewRadioGenderMale;
    private View viewRadioGenderFemale;
    private View viewTvBirthday;
    private View viewLayoutHeader;
    private View viewLlEntSignature;

    @UiThread
    public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
        this.target = target;

        // A reused holder: each findRequiredView result lands here, is copied to its view* field,
        // and then receives its click listener.
        View view;
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        // editName is both a field and a click source, so one lookup fills the EditText field and
        // supplies the View kept for listener removal.
        target.editName = Utils.castView(view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onViewClicked'"), R.id.edit_name, "field 'editName'", EditText.class);
        viewEditName = view;
        // Each listener passes the clicked View on, so onViewClicked tells sources apart by id.
        // The debouncing base drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RadioGroup is bound only as a field. The two buttons below each get their own click
        // listener.
        target.radioGroupRender = Utils.findRequiredViewAsType(source, R.id.radio_gender, "field 'radioGroupRender'", RadioGroup.class);
        target.radioGenderMale = Utils.castView(view = Utils.findRequiredView(source, R.id.radio_gender_male, "field 'radioGenderMale' and method 'onViewClicked'"), R.id.radio_gender_male, "field 'radioGenderMale'", RadioButton.class);
        viewRadioGenderMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.radioGenderFemale = Utils.castView(view = Utils.findRequiredView(source, R.id.radio_gender_female, "field 'radioGenderFemale' and method 'onViewClicked'"), R.id.radio_gender_female, "field 'radioGenderFemale'", RadioButton.class);
        viewRadioGenderFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBirthday = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'"), R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        viewTvBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editLinkman = Utils.findRequiredViewAsType(source, R.id.edit_linkman, "field 'editLinkman'", EditText.class);
        target.editLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.edit_linkman_phone, "field 'editLinkmanPhone'", EditText.class);
        target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
        target.tvEntSignature = Utils.findRequiredViewAsType(source, R.id.tv_ent_signature, "field 'tvEntSignature'", TextView.class);
        // layout_header is bound only for its click, so it is neither cast nor stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.layout_header, "method 'onViewClicked'");
        viewLayoutHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ent_signature, "method 'onViewClicked'");
        viewLlEntSignature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoFragment target = this.target;
        // A second unbind, or an unbind after a failed bind, hits this branch because target is
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The local copy keeps the fragment reachable for the field clearing below after
            // this.target is dropped.
            this.target = null;
            target.imgHeader = null;
            target.editName = null;
            target.radioGroupRender = null;
            target.radioGenderMale = null;
            target.radioGenderFemale = null;
            target.tvBirthday = null;
            target.editLinkman = null;
            target.editLinkmanPhone = null;
            target.editNickname = null;
            target.tvEntSignature = null;
            // The anonymous listeners capture the fragment, so removing them lets the views stop
            // referencing it.
            this.viewEditName.setOnClickListener(null);
            this.viewEditName = null;
            this.viewRadioGenderMale.setOnClickListener(null);
            this.viewRadioGenderMale = null;
            this.viewRadioGenderFemale.setOnClickListener(null);
            this.viewRadioGenderFemale = null;
            this.viewTvBirthday.setOnClickListener(null);
            this.viewTvBirthday = null;
            this.viewLayoutHeader.setOnClickListener(null);
            this.viewLayoutHeader = null;
            this.viewLlEntSignature.setOnClickListener(null);
            this.viewLlEntSignature = null;
        }
    }
}
