package com.garlanix.tg.ent.ui.student;

import static com.garlanix.tg.ent.ui.register.Views.layout;

import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonObject;

import app.session.StoreManager;

/**
 * The shared stand-in server, with the app logged in and a current store, and the list reading a
 * test needs.
 */
public class StudentsStandIn extends StandInServer {

    public static final String STORE_ID = "7001";

    private final String mobile;

    public StudentsStandIn() {
        this("13800000101");
    }

    /** Logs in with this mobile number (each test class its own). */
    public StudentsStandIn(String mobile) {
        this.mobile = mobile;
    }

    @Override
    protected void before() throws Throwable {
        super.before();
        String password = "Tg7x2Kq9m";
        register(mobile, password);
        BaseApplication.getAppComponent().getRetrofit().create(LoginApi.class)
                .login(true, mobile, password).toBlocking().first();
        StoreInfoEntity store = new StoreInfoEntity();
        store.setStoreId(Long.valueOf(STORE_ID));
        StoreManager.getInstance().setCurrentStore(store);
    }

    /** Puts an item straight into one of the server's collections (as if posted earlier). */
    public JsonObject add(String collection, Object... fieldsAndValues) {
        JsonObject item = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            Object v = fieldsAndValues[i + 1];
            if (v instanceof Number) {
                item.addProperty((String) fieldsAndValues[i], (Number) v);
            } else {
                item.addProperty((String) fieldsAndValues[i], String.valueOf(v));
            }
        }
        server.collection(collection).add(item);
        return item;
    }

    /** The texts of the TextViews with this id among the list's rows. */
    public static java.util.List<String> texts(ViewGroup list, int id) {
        layout(list);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof android.widget.TextView) {
                out.add(((android.widget.TextView) v).getText().toString());
            }
        }
        return out;
    }

}
