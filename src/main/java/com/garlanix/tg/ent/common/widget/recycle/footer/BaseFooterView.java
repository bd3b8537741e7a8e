package com.garlanix.tg.ent.common.widget.recycle.footer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The load-more row at the end of a SwipeRecyclerView.
 */
public abstract class BaseFooterView extends FrameLayout {

    public BaseFooterView(Context context) {
        super(context);
    }

    /** Loading the next page. */
    public abstract void showLoading();

    /** Loading failed; clickLoad says whether a tap may load again. */
    public abstract void showFailure(boolean clickLoad);

    public abstract void showErrorMessage(CharSequence message);

    /** A plain message, e.g. the end of the list. */
    public abstract void showText(CharSequence message);
}
