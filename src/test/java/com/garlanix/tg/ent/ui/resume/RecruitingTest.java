package com.garlanix.tg.ent.ui.resume;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.resume.activity.RecruitPointListActivity;
import com.garlanix.tg.ent.ui.resume.activity.ResumeListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionManager2;

/** Recruiting: browsing resumes and buying recruit points (the payment stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class RecruitingTest {

    @Rule
    public StandInServer server = new StandInServer();

    private void login(String phone) throws Exception {
        server.register(phone, StandInServer.PASSWORD);
        StandInServer.logIn(phone);
        assertTrue(SessionManager2.getInstance().isLoggedIn());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theResumeListShowsTheServersResumes() throws Exception {
        login("13800000161");
        server.server.collection("resumes").add(JsonParser.parseString(
                "{\"id\":\"r1\",\"name\":\"张晓\",\"gender\":\"2\",\"graduation\":3}").getAsJsonObject());
        ResumeListActivity activity = Robolectric.buildActivity(ResumeListActivity.class).setup().get();
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> shows(list, "张晓"));
    }

    @Test
    public void rechargingPointsLeavesAnUnpaidOrder() throws Exception {
        login("13800000162");
        server.server.collection("recruit-points").add(JsonParser.parseString("{\"accountPoint\":\"10\","
                + "\"recruitPointSettingList\":[{\"key\":\"P50\",\"point\":\"50\",\"price\":\"99\"}]}").getAsJsonObject());
        RecruitPointListActivity activity = Robolectric.buildActivity(RecruitPointListActivity.class).setup().get();
        TextView points = activity.findViewById(R.id.tv_recruit_point);
        await(() -> "10点".contentEquals(points.getText()));

        activity.findViewById(R.id.tv_recharge).performClick();
        await(() -> server.server.collection("point-orders").size() == 1);
        JsonObject order = server.server.collection("point-orders").get(0);
        assertEquals("P50", order.get("pointKey").getAsString());
        assertEquals("0", order.get("payStatus").getAsString());
        // WeChat is not installed here, so nothing is paid.
        await(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc);
        assertEquals("未安装微信或者微信版本过低", toast.getText().toString());
    }
}
