/*
 * Checks the app's start: SplashActivity must be the first launcher activity and shows a licence
 * dialog. Agreeing sets the user_license flag, starts VerifyCodeLoginActivity and finishes the
 * splash; refusing finishes it without setting the flag. Both tests open the app through launch,
 * which resolves and builds it from the launcher Intent.
 */
package com.garlanix.tg.ent.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.activity.VerifyCodeLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.storage.LocalStorage;

/** The app's start: the launcher, the user licence, and the way on to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /**
     * JUnit builds a new rule instance for every test.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private SplashActivity launch() {
        // The same MAIN/LAUNCHER Intent a home screen sends, restricted to this app's package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Only the first resolved activity is checked, so SplashActivity must come first among
        // launchers.
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    @Test
    public void agreeingToTheLicenceLeadsToTheLoginScreen() {
        SplashActivity splash = launch();
        Dialog licence = ShadowDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        String text = ((TextView) licence.findViewById(R.id.tv_dialog_message)).getText().toString();
        assertTrue(text.contains("《隐私声明》"));

        licence.findViewById(R.id.tv_dialog_positive).performClick();
        // The flag is checked right after the click, with no wait, so it must be stored
        // synchronously.
        assertTrue(LocalStorage.getInstance().isEnabled("user_license"));
        Intent[] next = new Intent[1];
        // Each poll advances the main looper's clock by 500 ms so a delayed start can run, then
        // takes the next started activity; the assignment inside the condition keeps it for the
        // assertions.
        StandInServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        assertEquals(VerifyCodeLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheLicenceClosesTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative).performClick();
        // Refusing must both finish the splash and leave the licence flag unset.
        assertTrue(splash.isFinishing());
        assertFalse(LocalStorage.getInstance().isEnabled("user_license"));
    }
}
