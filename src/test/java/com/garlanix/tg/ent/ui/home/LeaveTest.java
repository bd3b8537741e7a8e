package com.garlanix.tg.ent.ui.home;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.leave.activity.LeaveSuccessActivity;
import com.garlanix.tg.ent.ui.leave.activity.PhoneLeaveActivity;
import com.garlanix.tg.ent.ui.leave.activity.ScanResultActivity;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Child pick-up: find the child by the parent's phone, pick it, release it from school. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aChildFoundByTheParentsPhoneIsReleased() throws Exception {
        String eId = server.loginWithStore("13800000701");
        JsonObject child = new JsonObject();
        child.addProperty("shopId", eId);
        child.addProperty("name", "王小明");
        child.addProperty("parentMobile", "13900000002");
        server.server.data().insert("students", child);
        Application app = RuntimeEnvironment.getApplication();

        PhoneLeaveActivity phone = Robolectric.buildActivity(PhoneLeaveActivity.class,
                PhoneLeaveActivity.newIntent(app, eId)).setup().get();
        ((EditText) phone.findViewById(R.id.ed_phone)).setText("13900000002");
        phone.findViewById(R.id.tv_btn_ok).performClick();
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.txt_ensure).performClick();

        Intent result = awaitStarted();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        LeaveResultBean found = result.getParcelableExtra("scanResult");
        assertEquals("王小明", found.getChildName());

        ScanResultActivity release = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
        release.findViewById(R.id.tv_btn_sure).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_negative).performClick();   // 直接离校
        await(() -> !server.server.collection("school-attendance").isEmpty());
        assertEquals("王小明", server.server.collection("school-attendance").get(0).get("childName").getAsString());
        assertEquals(LeaveSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
