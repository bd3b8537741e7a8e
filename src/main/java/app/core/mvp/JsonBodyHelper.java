/*
 * Serializes an object to JSON and wraps it in a request body with a UTF-8 JSON media type. If
 * serialization yields null, the body is empty text.
 */
package app.core.mvp;

import com.garlanix.tg.ent.common.utils.JsonUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class JsonBodyHelper {

    public static RequestBody toRequestBody(MvpPresenter presenter, Object object) {
        String json = JsonUtils.toJsonSafe(object);
        String content = json == null ? "" : json;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }
}
