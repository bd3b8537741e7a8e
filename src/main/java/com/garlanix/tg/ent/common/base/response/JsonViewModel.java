package com.garlanix.tg.ent.common.base.response;

import android.app.Application;

import androidx.annotation.g0;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.e0;

import okhttp3.d0;
import okhttp3.x;

public class JsonViewModel extends AndroidViewModel {

	public JsonViewModel(@g0 Application application) {
		super(application);
	}


	/**
	 * Both overloads tag the body as application/json with a UTF-8 charset.
	 */
	public d0 toJsonBody(Object data) {
		return d0.create(x.c("application/json; charset=utf-8"),
				e0.a(data));
	}


	/**
	 * This is a separate overload for int arrays, which builds the same kind of JSON body.
	 */
	public d0 toJsonBody(int[] ids) {
		String json = e0.a(ids);
		return d0.create(x.c("application/json; charset=utf-8"), json);
	}

	@Override
	protected void onCleared() {
		super.onCleared();
	}
}
