/*
 * Binds the tv_video_hint TextView into SiteAuthInfoFragment after the base binding has set the
 * toolbar. On unbind it clears that field and then hands off to the base unbind. Because target is
 * nulled on the first call, a second unbind throws IllegalStateException.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class SiteAuthInfoFragment_ViewBinding extends UpdateAuthInfoFragment_ViewBinding {
    private SiteAuthInfoFragment target;

    @UiThread
    public SiteAuthInfoFragment_ViewBinding(SiteAuthInfoFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mTvVideoHint = Utils.findRequiredViewAsType(source, R.id.tv_video_hint, "field 'mTvVideoHint'", TextView.class);
    }

    @Override
    public void unbind() {
        SiteAuthInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVideoHint = null;

        super.unbind();
    }
}
