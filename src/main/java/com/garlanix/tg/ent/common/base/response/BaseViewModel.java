package com.garlanix.tg.ent.common.base.response;

import android.app.Application;

import androidx.annotation.g0;
import androidx.lifecycle.AndroidViewModel;

/**
 * Adds no state; subclasses receive the Application through the AndroidViewModel constructor.
 */
public class BaseViewModel extends AndroidViewModel {

	public BaseViewModel(@g0 Application application) {
		super(application);
	}
}
