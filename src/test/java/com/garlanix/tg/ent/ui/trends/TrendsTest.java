/*
 * Checks that the trends screen's first tab renders a trend seeded into the StudentsStandIn
 * server, with its content and sender name, and that the HTTP responses end up cached under the
 * app's own cache directory. The test logs in through the app's Retrofit login API and stores the
 * result in the session before building the screen, then polls the laid-out lists under the pager
 * until the trend's row appears.
 */
package com.garlanix.tg.ent.ui.trends;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.student.StudentsStandIn;
import com.garlanix.tg.ent.ui.trends.circle.activity.ChildTrendActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Browsing the trends of the store: the first tab shows what the server holds, cached in the app's own storage. */
@RunWith(RobolectricTestRunner.class)
public class TrendsTest {

    @Rule
    public StudentsStandIn server = new StudentsStandIn();

    @Test
    public void theFirstTabShowsATrendTheServerHolds() throws Exception {
        // add takes key/value pairs; the sender is attached afterwards, and the row check below
        // expects the served trend to carry it.
        JsonObject trend = server.add("trends", "id", 501, "buzzType", 1, "content", "今天学会了画小猫",
                "lastUpdated", System.currentTimeMillis(), "dateCreated", System.currentTimeMillis());
        JsonObject sender = new JsonObject();
        sender.addProperty("userName", "王老师");
        trend.add("senderModel", sender);

        // toBlocking().first() waits for the login response, so the session is updated before the
        // screen exists and its requests run as that user.
        app.session.SessionManager.getInstance().updateLoginInfo(com.garlanix.tg.ent.common.base.BaseApplication.getAppComponent()
                .getRetrofit().create(com.garlanix.tg.ent.api.login.LoginApi.class)
                .login(true, "13800000101", "Tg7x2Kq9m").toBlocking().first().getResult());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildTrendActivity.class)
                .putExtra("eId", StudentsStandIn.STORE_ID);
        ChildTrendActivity activity = Robolectric.buildActivity(ChildTrendActivity.class, intent).setup().get();

        // Each poll runs 200 ms of looper time and lays out every list, then looks for one row
        // holding both the content and the sender name.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (RecyclerView list : lists(activity.findViewById(R.id.view_pager))) {
                Views.layout(list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
                    TextView name = list.getChildAt(i).findViewById(R.id.name_tv);
                    if (content != null && content.getText().toString().contains("今天学会了画小猫")
                            && "王老师".equals(name.getText().toString())) {
                        return true;
                    }
                }
            }
            return false;
        });
        assertTrue(server.server.collection("trends").size() == 1);
        // the answer is cached in the app's own storage, which the next start of a fresh install does not find
        java.io.File cache = new java.io.File(CacheDirManager.getInstance().getHttpCacheDir());
        // The failure message is the cache path, checked to lie under the application's cache
        // directory.
        assertTrue(cache.getPath(), cache.getPath().startsWith(RuntimeEnvironment.getApplication().getCacheDir().getPath()));
        // The cache directory gains files once a response has been written to it.
        await(() -> cache.list().length > 0);
    }

    /**
     * Collects lists depth-first and does not look inside a found list, as the row search only
     * needs the outer lists.
     */
    private static java.util.List<RecyclerView> lists(View root) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        if (root instanceof RecyclerView) {
            out.add((RecyclerView) root);
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(lists(group.getChildAt(i)));
        }
        return out;
    }
}
