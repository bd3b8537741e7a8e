/*
 * ViewModel helper that serializes values with Gson into okhttp request bodies whose content type
 * is UTF-8 JSON.
 */
package com.garlanix.tg.ent.common.base.response;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.GsonUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class JsonViewModel extends AndroidViewModel {

	public JsonViewModel(@NonNull Application application) {
		super(application);
	}


	public RequestBody toJsonBody(Object data) {
		return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
				GsonUtils.toJson(data));
	}


	/**
	 * An array such as {1, 2, 3} becomes the body [1,2,3].
	 */
	public RequestBody toJsonBody(int[] ids) {
		String json = GsonUtils.toJson(ids);
		return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
	}

	@Override
	protected void onCleared() {
		super.onCleared();
	}
}
