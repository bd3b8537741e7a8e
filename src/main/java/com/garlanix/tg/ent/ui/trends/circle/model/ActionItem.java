package com.garlanix.tg.ent.ui.trends.circle.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Action item with a title and an optional icon
 */
public class ActionItem {
	/**
	 * Fields are public and mutable, so holders may change the title or icon after construction.
	 * mDrawable may be null.
	 */
	public CharSequence mTitle;
	public Drawable mDrawable;
	
	public void setItemTv(CharSequence title){
		this.mTitle = title;
	}
	
	public ActionItem(Drawable drawable, CharSequence title){
		this.mDrawable = drawable;
		this.mTitle = title;
	}
    /**
     * Constructor without icon
     */
    public ActionItem(CharSequence title){
    	// A null drawable marks the title-only case, so code that draws the item must check
    	// mDrawable first.
    	this.mDrawable = null;
    	this.mTitle = title;
    }

    /**
     * Constructor with title and icon resources
     *
     * @param context  Context
     * @param titleRes Title resource
     * @param resId    Icon resource
     */
    public ActionItem(Context context, int titleRes, int resId) {
        // Resources throws NotFoundException here if titleRes or resId is not a valid resource id.
        mTitle = context.getResources().getText(titleRes);
        mDrawable = context.getResources().getDrawable(resId);
    }
    
    /**
     * Constructor with title text and icon resource
     *
     * @param context Context
     * @param text    Title
     * @param resId   Icon resource
     */
    public ActionItem(Context context, CharSequence text, int resId) {
        mTitle = text;
        mDrawable = context.getResources().getDrawable(resId);
    }

}
