/*
 * RecyclerView view holder with chainable setters that bind data and listeners to child views by
 * id. Every setter resolves its view through findView, which caches lookups in a SparseArray, so
 * repeated binds of a recycled holder skip findViewById. Each setter returns this, so calls can be
 * chained. Setters cast to the expected widget type, so an id that points at another kind of view
 * throws ClassCastException. An id not found under rootView makes the setter throw
 * NullPointerException.
 */
package com.garlanix.tg.ent.common.base.recycler;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Per-holder cache from view id to resolved child view; entries stay valid only as long as
     * rootView is not replaced.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    /**
     * Set to itemView in the constructor; findView searches under it.
     */
    public View rootView;

    protected BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public View getRootView() {
        return rootView;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        View view = this.findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = (ImageView) this.findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setProgressMax(int viewId, int max) {
        ProgressBar progressBar = (ProgressBar) this.findView(viewId);
        progressBar.setMax(max);
        return this;
    }

    public BaseViewHolder setProgress(int viewId, int progress) {
        ProgressBar progressBar = (ProgressBar) this.findView(viewId);
        progressBar.setProgress(progress);
        return this;
    }

    public BaseViewHolder setTextResource(int viewId, int resId) {
        TextView textView = (TextView) this.findView(viewId);
        textView.setText(resId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView textView = (TextView) this.findView(viewId);
        textView.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView textView = (TextView) this.findView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = this.findView(viewId);
        // false maps to GONE, so the view also gives up its layout space rather than just becoming
        // invisible.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = this.findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setRating(int viewId, float rating) {
        RatingBar ratingBar = (RatingBar) this.findView(viewId);
        ratingBar.setRating(rating);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = (ImageView) this.findView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = (ImageView) this.findView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setAlpha(int viewId, float value) {
        View view = this.findView(viewId);
        view.setAlpha(value);
        return this;
    }

    public BaseViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar progressBar = (ProgressBar) this.findView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // max 100, setting progress 150 first and then max 200 would leave the progress at 100.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        return this;
    }

    public BaseViewHolder setRatingAndMax(int viewId, float progress, int max) {
        RatingBar ratingBar = (RatingBar) this.findView(viewId);
        // Same ordering as setProgressAndMax, so the rating is not clamped by the previous max.
        ratingBar.setMax(max);
        ratingBar.setRating(progress);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = this.findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setClickHandler(int viewId, BaseRecyclerAdapter.ChildClickListener listener) {
        View v = this.findView(viewId);
        // The listener's viewHolder field is overwritten on each call, so a listener passed to
        // several holders keeps only the last one.
        listener.viewHolder = this;
        v.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setLongClickHandler(int viewId, BaseRecyclerAdapter.LongClickListener listener) {
        View v = this.findView(viewId);
        // Same as setClickHandler: the long-click listener is pointed at this holder before it is
        // attached.
        listener.viewHolder = this;
        v.setOnLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = this.findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = this.findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
        // AdapterView is used as a raw type here, so any AdapterView subclass, such as a ListView
        // or Spinner, is accepted.
        AdapterView view = (AdapterView) this.findView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemLongClickListener(int viewId, AdapterView.OnItemLongClickListener listener) {
        AdapterView view = (AdapterView) this.findView(viewId);
        view.setOnItemLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemSelectedListener(int viewId, AdapterView.OnItemSelectedListener listener) {
        AdapterView view = (AdapterView) this.findView(viewId);
        view.setOnItemSelectedListener(listener);
        return this;
    }

    public BaseViewHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton view = (CompoundButton) this.findView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        View view = this.findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * View.setTag(int, Object) requires the key to be an application resource id; other keys throw
     * IllegalArgumentException.
     */
    public BaseViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = this.findView(viewId);
        view.setTag(key, tag);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        View view = this.findView(viewId);
        // Only CompoundButton and CheckedTextView are handled; any other view type is left
        // unchanged, without error.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setAdapter(int viewId, Adapter adapter) {
        AdapterView view = (AdapterView) this.findView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public <T extends View> T findView(int viewId) {
        // The unchecked cast is only checked where the caller uses the result as T, so a type
        // mismatch surfaces at the call site.
        T view = (T) viewCache.get(viewId);
        // A miss queries the tree again, and this includes an id that was looked up before and not
        // found. The result is cached even when it is null.
        if (null == view) {
            view = (T) rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
