/*
 * Runs Robolectric tests of the face screens against a StandInServer rule that provides logins and
 * stored records. The two register tests go through openRegister, which logs in, fakes two cameras
 * with permissions granted, and builds FaceRegisterActivity. They then call
 * feedFramesUntilAnswered, which creates the preview surface, opens the camera, finds the screen's
 * Camera by reflection and pushes blank frames until the debug hint reports the engine's answer.
 * The check-in test seeds one face record, waits for FaceInfoCache to hold it, and checks that the
 * record button starts AttendRecordActivity without writing attendance.
 */
package com.garlanix.tg.ent.ui.face;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.camera.CameraService;
import com.garlanix.tg.ent.ui.face.activity.AttendRecordActivity;
import com.garlanix.tg.ent.ui.face.activity.FaceRecognizeActivity;
import com.garlanix.tg.ent.ui.face.activity.FaceRegisterActivity;
import com.garlanix.tg.ent.ui.face.widget.dialog.FaceRegisterDialog;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;

import app.face.recognition.FaceInfoCache;
import app.permission.PermissionRequester;

/**
 * Face attendance behind the refused engine licence (its stand-in never activates): the check-in screen still loads the
 * store's students and opens the day's records; camera frames on the face-register screen find no face, nothing is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceEngineRefusalTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void framesFromTheCameraAreRefusedByTheUnlicensedEngine() throws Exception {
        // Each test logs in with its own phone number.
        ActivityController<FaceRegisterActivity> screen = openRegister("13900070002");
        FaceRegisterActivity register = screen.get();

        feedFramesUntilAnswered(register);
        // Once the engine has answered, no register dialog may be showing, the count label must
        // still read the unregistered text, and the faces collection must stay empty.
        assertFalse(ShadowDialog.getLatestDialog() instanceof FaceRegisterDialog);
        assertEquals("未录入", ((TextView) register.findViewById(R.id.tv_register_count)).getText().toString());
        assertEquals(0, server.server.collection("faces").size());
        screen.pause().stop().destroy();
    }

    @Test
    public void framesAfterTheScreenComesBackAreStillAnswered() throws Exception {
        ActivityController<FaceRegisterActivity> screen = openRegister("13900070003");
        FaceRegisterActivity register = screen.get();
        // Pausing and resuming before any frame arrives checks that preview callbacks still reach
        // the engine after the screen comes back.
        screen.pause().resume();

        feedFramesUntilAnswered(register);
        screen.pause().stop().destroy();
    }

    /** The face registration of 王小明 (大班) in a new store of this phone's, on a phone with cameras. */
    private ActivityController<FaceRegisterActivity> openRegister(String phone) throws Exception {
        String eId = server.loginWithStore(phone);
        givePhoneCameras();
        return Robolectric.buildActivity(FaceRegisterActivity.class, FaceRegisterActivity
                .getStartIntent(RuntimeEnvironment.getApplication(), eId, "1", "王小明", "大班", 0)).setup();
    }

    /** Opens the register screen's camera and feeds it empty frames until the engine answers 检测不到人脸. */
    private static void feedFramesUntilAnswered(FaceRegisterActivity register) throws Exception {
        // The preview SurfaceView is taken as the first child of preview_container, so the cast
        // depends on that layout.
        SurfaceView preview = (SurfaceView) ((ViewGroup) register.findViewById(R.id.preview_container)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback by hand gives the screen's listeners
        // a surface before openCamera runs.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        register.openCamera();
        // The Camera sits in CameraService's private field camera, and findCameraService supplies
        // the service instance held by the activity.
        Field field = CameraService.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(findCameraService(register));
        TextView hint = register.findViewById(R.id.tv_debug_info);
        // Each pass idles the main looper 100 ms so posted work runs, then delivers one more
        // frame; the wait ends once the hint starts with the no-face text.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // width * height * 3 / 2 bytes is the size of a YUV 4:2:0 frame such as NV21; a
            // 100x100 preview would give 15000 bytes.
            shadowOf(camera).invokePreviewCallback(new byte[camera.getParameters().getPreviewSize().width
                    * camera.getParameters().getPreviewSize().height * 3 / 2]);
            return hint.getText().toString().startsWith("检测不到人脸");
        });
    }

    /** A back and a front camera, and the camera and storage permissions granted. */
    static void givePhoneCameras() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionRequester.CAMERA_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionRequester.STORAGE_PERMISSIONS);
        // Id 0 is registered as the back camera and id 1 as the front one.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    @Test
    public void theCheckInScreenLoadsTheStoresStudentsAndOpensTheDaysRecords() throws Exception {
        String eId = server.loginWithStore("13900070004");
        // The face record's shopId is the store id returned by the login, so the check-in screen
        // loads it as that store's student 71.
        server.server.data().insert("faces", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"studentId\":\"71\",\"studentName\":\"王小明\",\"childrenSigninInfoList\":[]}").getAsJsonObject());
        givePhoneCameras();
        ActivityController<FaceRecognizeActivity> screen = Robolectric.buildActivity(FaceRecognizeActivity.class,
                FaceRecognizeActivity.getStartIntent(RuntimeEnvironment.getApplication(), eId)).setup();
        // The cache fills asynchronously, so the test waits for student 71 before reading its
        // name.
        await(() -> FaceInfoCache.getInstance().getStudentFace("71") != null);
        assertEquals("王小明", FaceInfoCache.getInstance().getStudentFace("71").getName());

        StandInServer.resetClicks();
        screen.get().findViewById(R.id.btn_check_record).performClick();
        assertEquals(AttendRecordActivity.class.getName(), StandInServer.awaitStarted().getComponent().getClassName());
        // Opening the records screen must not write anything to school-attendance.
        assertEquals(0, server.server.collection("school-attendance").size());
        screen.pause().stop().destroy();
    }

    private static Object findCameraService(FaceRegisterActivity activity) throws Exception {
        // Walks from the runtime class up through its superclasses and returns the first field
        // whose declared type is CameraService or a subtype; if none is found, it throws
        // AssertionError.
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (CameraService.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    return f.get(activity);
                }
            }
        }
        throw new AssertionError("no camera");
    }
}
