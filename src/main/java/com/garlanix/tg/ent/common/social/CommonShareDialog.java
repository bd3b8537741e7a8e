/*
 * Bottom-anchored, full-width sheet that shows a grid of share targets and reports the tapped
 * target's SocialType to a listener. The caller supplies the items, and optionally a title, at
 * construction. onCreate builds the grid and fills the adapter, onAttachedToWindow stretches the
 * window to screen width, and cancel dismisses. The listener is read at click time, so setListener
 * works before or after show().
 */
package com.garlanix.tg.ent.common.social;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ScreenUtils;

import java.util.List;

/**
 * 分享dialog
 */

public class CommonShareDialog extends Dialog {

    /**
     * Targets to show. Null is allowed here: it gives the two-column layout and is passed to the
     * adapter unchanged.
     */
    private List<SocialShareItem> mItems;

    /**
     * Read on every click, so it may be set or replaced after the dialog is shown; while it is
     * null, taps on targets do nothing.
     */
    private OnShareListener mListener;

    private SocialTypeAdapter mAdapter;

    @BindView(R.id.rl_social_list)
    RecyclerView mRlSocialList;
    @BindView(R.id.tv_invite_title)
    TextView mTvInviteTitle;

    private CharSequence mTitle;

    /**
     * Passes an empty title, so the title text from the layout is left in place.
     */
    public CommonShareDialog(@NonNull Context context, List<SocialShareItem> items) {
        this(context, items, "");
    }

    public CommonShareDialog(@NonNull Context context, List<SocialShareItem> items, CharSequence title) {
        super(context, R.style.dialog_common);
        mItems = items;
        mTitle = title;
    }

    public void setListener(OnShareListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        updateDialogWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.popupWindow_animation);
        }


        setContentView(R.layout.dialog_share_common);
        ButterKnife.bind(this);

        mAdapter = new SocialTypeAdapter();
        // Uses three columns once there are three or more targets and two otherwise. For example,
        // five items give rows of 3 and 2, and two items fill one row of 2.
        if (mItems != null && mItems.size() >= 3) {
            mRlSocialList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            mRlSocialList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        mRlSocialList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            if (mListener != null) {
                SocialShareItem item = mAdapter.getItem(position);
                mListener.onSocialSelected(item.type);
            }
        });

        if (!TextUtils.isEmpty(mTitle)) {
            mTvInviteTitle.setText(mTitle);
        }

        mAdapter.setData(mItems);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // Only the cancel view is bound to this method, so any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    private void updateDialogWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth(getContext());
            window.setAttributes(params);
        }
    }


    public interface OnShareListener {
        void onSocialSelected(SocialType type);
    }
}
