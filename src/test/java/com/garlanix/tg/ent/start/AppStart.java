package com.garlanix.tg.ent.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import app.session.StoreManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The app's start, as a user's hand would give it: launches the manifest's launcher activity under
 * Robolectric with the stand-in server, prints the visible text of each screen it reaches and saves a
 * screenshot of it under target/screens. Steps come in the system property "steps", separated by ';':
 * tap:ID-OR-TEXT (#N: the N-th such), type:ID=TEXT, enter:ID (the keyboard's action key), back, wait, and the device's part: captcha
 * (the captcha page's check passed), code:ID=PHONE (types the SMS code the stand-in server sent to PHONE), allow (the
 * permission dialog allowed). The app's clock moves on while a step waits; a covered screen is paused and stopped,
 * and resumed with its result when it comes back on top.
 * Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppStart.DeviceGeocoder.class)
public class AppStart {
    /** The device's geocoder: the places that the last location step named, wherever it is asked. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> places = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return places;
        }
    }

    @Rule
    public final StandInServer server = new StandInServer();

    private final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    private final Map<ActivityController<?>, Integer> requestCodes = new HashMap<>();
    private int shot;
    private android.widget.Toast toast;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String launcher = found.get(0).activityInfo.name;
        open(new Intent(main).setClassName(app, launcher), -1);
        settle();
        show();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("\n>>> " + step);
            if (step.startsWith("tap:")) {
                View v = find(step.substring(4));
                // a row further down a list comes into view as the hand scrolls the lists on
                for (int i = 0; v == null && i < 30; i++) {
                    for (View root : roots()) Views.scrollOn(root);
                    shadowOf(Looper.getMainLooper()).idle();
                    v = find(step.substring(4));
                }
                if (v == null) { System.out.println("(nothing to tap: " + step.substring(4) + ")"); continue; }
                tap(v);
            } else if (step.startsWith("type:") || step.startsWith("code:")) {
                String[] kv = step.substring(5).split("=", 2);
                String text = kv.length < 2 ? "" : step.startsWith("code:") ? server.server.accounts().lastSmsCode(kv[1]) : kv[1];
                View v = find(kv[0]);
                if (v instanceof TextView && text != null) ((TextView) v).setText(text);
                else System.out.println("(no field: " + kv[0] + ", or no SMS code sent)");
            } else if (step.startsWith("enter:")) {
                // the keyboard's action key (search, done ...) in the field, as its imeOptions name it
                View v = find(step.substring(6));
                if (v instanceof TextView) ((TextView) v).onEditorAction(((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION);
                else System.out.println("(no field: " + step.substring(6) + ")");
            } else if (step.equals("captcha")) {
                // the captcha page's script on a passed check (Robolectric runs no JavaScript)
                View web = find(v -> v instanceof WebView);
                Object bridge = web == null ? null : shadowOf((WebView) web).getJavascriptInterface("jsBridge");
                if (bridge == null) System.out.println("(no captcha page)");
                else bridge.getClass().getMethod("getData", String.class).invoke(bridge,
                        "{\"ret\":0,\"ticket\":\"t" + Long.toString(System.currentTimeMillis(), 36) + "\",\"randstr\":\"@start\"}");
            } else if (step.startsWith("server:")) {
                // the back office's hand: a /stub/ call on the stand-in server (README); {store} is the current store
                StoreInfoEntity store = StoreManager.getInstance().getCurrentStore();
                String call = step.substring(7).replace("{store}", store == null ? "" : String.valueOf(store.getStoreId()));
                System.out.println(server.call("GET", "stub/" + call));
            } else if (step.startsWith("location:")) {
                // the device's position fix (lat,lng) and its geocoder's places there (name|address|province|city|district, ...)
                String[] at = step.substring(9).split("=", 2);
                List<Address> places = new ArrayList<>();
                for (String place : at.length < 2 ? new String[0] : at[1].split(",")) {
                    String[] f = (place + "||||").split("\\|", -1);
                    Address a = new Address(Locale.CHINA);
                    a.setFeatureName(f[0]);
                    a.setAddressLine(0, f[1]);
                    a.setAdminArea(f[2]);
                    a.setLocality(f[3]);
                    a.setSubLocality(f[4]);
                    places.add(a);
                }
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(at[0].split(",")[0]));
                fix.setLongitude(Double.parseDouble(at[0].split(",")[1]));
                fix.setTime(System.currentTimeMillis());
                places.forEach(a -> { a.setLatitude(fix.getLatitude()); a.setLongitude(fix.getLongitude()); });
                DeviceGeocoder.places = places;
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                shadowOf(lm).simulateLocation(fix);
            } else if (step.equals("allow")) {
                // the device's permission dialog: the user allows what the top screen asked for, and the screen is told
                ShadowActivity.PermissionsRequest asked = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
                if (asked == null || asked == answered) System.out.println("(no permission asked for)");
                else {
                    answered = asked;
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                            new int[asked.requestedPermissions.length]); // each PackageManager.PERMISSION_GRANTED (0)
                }
            } else if (step.equals("back")) {
                if (top() != null) top().onBackPressed();
            }
            settle();
            show();
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Opens a started activity over the top one, which is paused and then stopped, as a device does. */
    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> below = stack.peek();
        if (below != null) below.pause();
        ActivityController<?> opened = Robolectric.buildActivity(cls, intent).setup();
        if (below != null) below.stop();
        stack.push(opened);
        requestCodes.put(opened, requestCode);
    }

    /**
     * Ends the finished activities; when the top one ends, the one below comes back on top: restarted, handed the
     * result if it asked for one, and resumed.
     */
    private void closeFinished() {
        for (ActivityController<?> c : new ArrayList<>(stack)) {
            if (!c.get().isFinishing()) continue;
            boolean wasTop = c == stack.peek();
            stack.remove(c);
            if (!wasTop) {
                c.destroy();
                continue;
            }
            c.pause();
            ActivityController<?> back = stack.peek();
            if (back != null) {
                back.restart();
                int requestCode = requestCodes.get(c);
                if (requestCode >= 0) shadowOf(back.get()).callOnActivityResult(requestCode,
                        shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                back.resume();
            }
            c.stop().destroy();
        }
    }

    /**
     * Runs the main looper with its clock moving on (postDelayed work, countdowns) and lets background work (network
     * on Rx threads) come back; opens started activities and ends finished ones. Ends when nothing new has opened for
     * 60 rounds, and after 600 at the most.
     */
    private void settle() throws Exception {
        for (int i = 0, rounds = 0; i < 60 && rounds < 600 && !stack.isEmpty(); i++, rounds++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<IntentForResult> started = new ArrayList<>();
            for (IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            for (IntentForResult next : started) {
                if (next.intent.getComponent() == null) continue;
                open(next.intent, next.requestCode);
                i = 0;
            }
            closeFinished();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show() throws Exception {
        Activity a = top();
        System.out.println("=== screen: " + (a == null ? "(none: the app has finished)" : a.getClass().getName()));
        if (a == null) return;
        List<View> roots = roots();
        StringBuilder text = new StringBuilder();
        for (View root : roots) {
            if (root.isShown()) collect(root, text);
        }
        System.out.println(text.toString().trim());
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            StringBuilder said = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
            if (toast.getView() != null) collect(toast.getView(), said.delete(0, said.length()));
            System.out.println("(toast: " + said.toString().trim() + ")");
        }
        View decor = a.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // the activity's window first, the dialogs and pop-ups over it
        roots.remove(decor);
        roots.add(0, decor);
        for (View root : roots) {
            if (!root.isShown()) continue;
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (root != decor) {
                // a dialog's window: lay it out if the host has not, and centre it over a scrim
                if (root.getWidth() == 0 || root.getHeight() == 0) {
                    root.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                    root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                }
                canvas.drawColor(0x66000000);
                at[0] = (w - root.getWidth()) / 2;
                at[1] = (h - root.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot " + file.getAbsolutePath() + ")");
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return; // the roots are shown; a toast's view is not attached
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null) s = "[" + t.getHint() + "]";
            else if (v instanceof EditText) s = "[" + s + "]";
            if (!s.isEmpty()) out.append(s.replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The top activity's windows (the screens below keep theirs): its own first, then its dialogs and pop-ups. */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>();
        Activity a = top();
        for (View root : (List<View>) views.get(instance)) {
            Context c = root.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (a != null && (c == a || root == a.getWindow().getDecorView())) roots.add(root);
        }
        return roots;
    }

    private View find(String key) throws Exception {
        // KEY#N: the N-th view that KEY names (a tab and a row under it may bear the same text)
        String[] nth = key.split("#(?=\\d+$)");
        Activity a = top();
        int id = a == null ? 0 : a.getResources().getIdentifier(nth[0], "id", a.getPackageName());
        return find(v -> v.getId() == id && id != 0 || v instanceof TextView && nth[0].equals(((TextView) v).getText().toString().trim()),
                nth.length > 1 ? Integer.parseInt(nth[1]) - 1 : 0);
    }

    private View find(Predicate<View> match) throws Exception {
        return find(match, 0);
    }

    /** The n-th shown view (from 0) that matches, in the topmost window that has one; those on the screen (not on a pager's page beside it) first. */
    private View find(Predicate<View> match, int n) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            all(roots.get(i), match, found);
            found.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect()))); // stable: in order within each part
            if (found.size() > n) return found.get(n);
        }
        return null;
    }

    private static void all(View v, Predicate<View> match, List<View> found) {
        if (!v.isShown()) return;
        if (match.test(v)) found.add(v);
        else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) all(g.getChildAt(i), match, found);
        }
    }

    /** A hand's tap on v: on its nearest clickable view, or on the list view's row it lies in (the list hands the tap to its item listener). */
    private static void tap(View v) {
        View p = v;
        while (!p.isClickable() && !(p.getParent() instanceof AdapterView) && p.getParent() instanceof View) p = (View) p.getParent();
        if (!p.isClickable() && p.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) p.getParent();
            int position = list.getPositionForView(p);
            list.performItemClick(p, position, list.getItemIdAtPosition(position));
        } else p.performClick();
    }
}
