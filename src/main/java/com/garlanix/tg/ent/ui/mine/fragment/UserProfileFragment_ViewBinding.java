/*
 * ButterKnife binding for UserProfileFragment, layered on MyInfoFragment_ViewBinding. The
 * constructor lets the parent bind its views first and then looks up the required toolbar. unbind
 * clears the toolbar reference before calling the parent's unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class UserProfileFragment_ViewBinding extends MyInfoFragment_ViewBinding{
	 private UserProfileFragment fragment;
	  @UiThread
	  public UserProfileFragment_ViewBinding(UserProfileFragment targert, View source) {
		  super(targert, source);
	    this.fragment = targert;
	    // Required fields
		fragment.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
	  }

	  @Override
	  public void unbind() {
	    UserProfileFragment targert = fragment;
	    if (targert == null) {
	    	throw new IllegalStateException("Bindings already cleared.");
	    }
	    fragment = null;
		targert.mToolbar = null;
	    super.unbind();
	  }
}
