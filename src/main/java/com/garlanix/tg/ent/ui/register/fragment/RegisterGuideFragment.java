/*
 * Shows one guide page. newInstance stores a Serializable RegisterGuide under EXTRA_GUIDE, and
 * onViewCreated reads it back to set the title, the subtitle and the icon resource. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.ui.register.model.RegisterGuide;

public class RegisterGuideFragment extends BaseFragment {
    /**
     * Argument key shared by newInstance, which writes the guide, and onViewCreated, which reads
     * it.
     */
    public static final String EXTRA_GUIDE = "extra_guide";
    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.tv_guide_title)
    TextView mTvGuideTitle;
    @BindView(R.id.tv_guide_subtitle)
    TextView mTvGuideSubtitle;

    Unbinder binder;

    public static RegisterGuideFragment newInstance(RegisterGuide guide) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_GUIDE, guide);
        RegisterGuideFragment fragment = new RegisterGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied.
        View view = inflater.inflate(R.layout.reg_fragment_guide, null);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the views keep whatever the layout defines.
        if (bundle == null) return;

        // The guide comes back from the bundle as Serializable and must be cast to RegisterGuide.
        RegisterGuide guide = (RegisterGuide) bundle.getSerializable(EXTRA_GUIDE);
        mTvGuideTitle.setText(guide.getTitle());
        mTvGuideSubtitle.setText(guide.getSubTitle());
        mIvGuide.setImageResource(guide.getIconRes());
    }
}
