/*
 * Drives the share flow of CommonH5Activity through its JavaScript bridge, whose methods are
 * called by reflection with string arguments. showActionMenu passes a JSON config that sets the
 * menu label, the share board title, the supported platforms and the share content. showShareBoard
 * then opens a CommonShareDialog whose list holds one cell for each supported platform. Tapping
 * the second cell closes the board and opens a QRCodeDialog. Calling share with WeiXinShare opens
 * a LoadingDialog that is hidden again once the looper has run.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.media.MediaStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.social.CommonShareDialog;
import com.garlanix.tg.ent.common.social.QRCodeDialog;
import com.garlanix.tg.ent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Sharing a web page: the page's JS bridge sets its share info and opens the share board with the platforms it names;
 * "face to face" shows the page's QR code, and a WeChat share goes to the share service (none here: it fails, and the
 * page's loading indicator closes again).
 */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {

    @Rule
    public MediaStandIn standIn = new MediaStandIn();

    /**
     * The same depth-first WebView search, with the ViewGroup check folded into the loop condition
     * so other views skip the loop.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Looks up a bridge method with as many String parameters as there are args and invokes it. It
     * then runs 600 ms of main-looper time, so work the bridge posts to the UI thread, such as
     * showing dialogs, is done before the caller asserts. If no method has that all-String
     * signature, getMethod throws.
     */
    private static void call(Object bridge, String method, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        // The Object[] cast passes the strings as the separate arguments of the call.
        m.invoke(bridge, (Object[]) args);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void theShareBoardOffersThePagesPlatforms() throws Exception {
        CommonH5Activity activity = Robolectric.buildActivity(CommonH5Activity.class,
                H5Navigator.openOrderDetail(RuntimeEnvironment.getApplication(), "12", "34")).setup().get();
        Object bridge = shadowOf(findWebView(activity.findViewById(R.id.ll_browser_container))).getJavascriptInterface("jsInterface");
        call(bridge, "showActionMenu", "{\"menu\":\"分享\",\"shareBoardTitle\":\"分享订单\",\"support\":[\"WeiXinShare\",\"FaceToFace\"],"
                + "\"share\":{\"title\":\"我的订单\",\"content\":\"订单详情\",\"thumb\":\"" + standIn.server.baseUrl()
                + "logo.png\",\"url\":\"" + standIn.server.baseUrl() + "webView/index.html\"}}");
        assertEquals("分享", ((TextView) activity.findViewById(R.id.tv_menu)).getText().toString());

        call(bridge, "showShareBoard");
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board instanceof CommonShareDialog);
        assertEquals("分享订单", ((TextView) board.findViewById(R.id.tv_invite_title)).getText().toString());
        RecyclerView platforms = board.findViewById(R.id.rl_social_list);
        View[] cell = new View[1];
        // Waits until exactly two platform cells exist, one per entry in support, and takes the
        // second, which is expected to be the face-to-face option.
        await(() -> {
            Views.layout(platforms);
            cell[0] = platforms.getChildCount() == 2 ? platforms.getChildAt(1) : null;
            return cell[0] != null;
        });
        assertEquals("面对面", ((TextView) cell[0].findViewById(R.id.tv_social_title)).getText().toString());
        StandInServer.resetClicks();
        cell[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(board.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof QRCodeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // No share service exists here, so the loading dialog opened for the share is expected to
        // be dismissed again within the 600 ms that call() waits.
        call(bridge, "share", "WeiXinShare");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());
    }
}
