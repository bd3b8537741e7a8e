/*
 * Base ViewModel scoped to the Application; it only passes the Application to AndroidViewModel.
 */
package com.garlanix.tg.ent.common.base.response;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {

	public BaseViewModel(@NonNull Application application) {
		super(application);
	}
}
