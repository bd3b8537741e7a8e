package com.garlanix.tg.ent.ui.home;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.leave.activity.LeaveScanActivity;
import com.garlanix.tg.ent.ui.leave.activity.LeaveSuccessActivity;
import com.garlanix.tg.ent.ui.leave.activity.PhoneLeaveActivity;
import com.garlanix.tg.ent.ui.leave.activity.ScanResultActivity;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Child pick-up: find the child by the parent's phone or by a pick-up QR picture, pick it, release it from school. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Logs in with a store that has a child with the named field (the parent's phone, the pick-up code); answers its id. */
    private String loginWithChild(String mobile, String name, String field, String value) throws Exception {
        // The child is inserted after the store exists, so its `shopId` names a real store.
        String eId = server.loginWithStore(mobile);
        JsonObject child = new JsonObject();
        child.addProperty("shopId", eId);
        child.addProperty("name", name);
        // The one field the lookup matches: `parentMobile` for the phone search, `pickUpCode` for
        // the QR picture.
        child.addProperty(field, value);
        server.server.data().insert("students", child);
        return eId;
    }

    @Test
    public void aChildFoundByTheParentsPhoneIsReleased() throws Exception {
        String eId = loginWithChild("13800000701", "王小明", "parentMobile", "13900000002");
        Application app = RuntimeEnvironment.getApplication();

        PhoneLeaveActivity phone = Robolectric.buildActivity(PhoneLeaveActivity.class,
                PhoneLeaveActivity.newIntent(app, eId)).setup().get();
        ((EditText) phone.findViewById(R.id.ed_phone)).setText("13900000002");
        phone.findViewById(R.id.tv_btn_ok).performClick();
        // The search answers asynchronously with a popup for choosing among the found children.
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        // Confirming the chosen child starts the result screen.
        picker.getContentView().findViewById(R.id.txt_ensure).performClick();

        Intent result = awaitStarted();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        // The found child travels as a parcelable under "scanResult".
        LeaveResultBean found = result.getParcelableExtra("scanResult");
        assertEquals("王小明", found.getChildName());

        ScanResultActivity release = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
        // The release asks first; the negative button is the direct release.
        release.findViewById(R.id.tv_btn_sure).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_negative).performClick();   // 直接离校
        // Releasing writes an attendance record on the server, with the child's name.
        await(() -> !server.server.collection("school-attendance").isEmpty());
        assertEquals("王小明", server.server.collection("school-attendance").get(0).get("childName").getAsString());
        // After the release, the success screen is started.
        assertEquals(LeaveSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChildIsFoundByAPickUpQrPictureFromTheGallery() throws Exception {
        String eId = loginWithChild("13800000702", "李小红", "pickUpCode", "PK42");
        Application app = RuntimeEnvironment.getApplication();
        // Encodes the seeded pick-up code into a 240 × 240 QR matrix.
        BitMatrix code = new QRCodeWriter().encode("PK42", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Paints each module black or white, pixel by pixel, so the picture decodes back to
        // "PK42".
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File picture = new File(app.getCacheDir(), "pick-up.png");
        // Writes the picture as PNG at quality 100 into the app's cache, where the scan screen can
        // read it by path.
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        LeaveScanActivity scan = Robolectric.buildActivity(LeaveScanActivity.class,
                LeaveScanActivity.newIntent(app, eId)).setup().get();
        // Choosing from the gallery starts the image picker rather than reading the camera.
        scan.findViewById(R.id.choose_qrcde_from_gallery).performClick();
        Intent pick = awaitStarted();
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());
        // Replies to the picker with the picture's path, as if it had been selected.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, Views.imagesPicked(picture.getPath()));

        // Decoding the picture finds the child and starts the result screen.
        Intent result = awaitStarted();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("李小红", ((LeaveResultBean) result.getParcelableExtra("scanResult")).getChildName());
    }
}
