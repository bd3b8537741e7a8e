package app.core.mvp;

import com.garlanix.tg.ent.common.utils.JsonUtils;

import okhttp3.d0;
import okhttp3.x;

public final class JsonBodyHelper {

    public static d0 toRequestBody(MvpPresenter presenter, Object object) {
        String json = JsonUtils.toJsonSafe(object);
        // A null serialization result is sent as an empty string body.
        String content = json == null ? "" : json;
        return d0.create(x.c("application/json; charset=utf-8"), content);
    }
}
