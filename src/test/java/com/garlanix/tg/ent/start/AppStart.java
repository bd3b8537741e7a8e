package com.garlanix.tg.ent.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.garlanix.tg.ent.ui.register.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's start, as a user's hand would give it: launches the manifest's launcher activity under
 * Robolectric with the stand-in server, prints the visible text of each screen it reaches and saves a
 * screenshot of it under target/screens. Steps come in the system property "steps", separated by ';':
 * tap:ID-OR-TEXT, type:ID=TEXT, back, wait. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public final StandInServer server = new StandInServer();

    private final Deque<Activity> stack = new ArrayDeque<>();
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String launcher = found.get(0).activityInfo.name;
        open(new Intent(main).setClassName(app, launcher));
        settle();
        show();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("\n>>> " + step);
            if (step.startsWith("tap:")) {
                View v = find(step.substring(4));
                if (v == null) { System.out.println("(nothing to tap: " + step.substring(4) + ")"); continue; }
                if (!v.performClick()) clickableParent(v).performClick();
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                View v = find(kv[0]);
                if (v instanceof TextView) ((TextView) v).setText(kv.length > 1 ? kv[1] : "");
                else System.out.println("(no field: " + kv[0] + ")");
            } else if (step.equals("back")) {
                if (top() != null) top().onBackPressed();
            }
            settle();
            show();
        }
    }

    private Activity top() {
        while (!stack.isEmpty() && (stack.peek().isFinishing() || stack.peek().isDestroyed())) stack.pop();
        return stack.peek();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /** Runs the main looper and lets background work (network on Rx threads) come back; opens started activities. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            for (Activity a : stack) {
                if (next == null) next = shadowOf(a).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                open(next);
                i = 0;
                continue;
            }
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
        if (!v.isShown()) return;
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

    /** Every window's root view, the activity's first, then dialogs and pop-ups over it. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private View find(String key) throws Exception {
        List<View> roots = roots();
        Activity a = top();
        int id = a == null ? 0 : a.getResources().getIdentifier(key, "id", a.getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (!root.isShown()) continue;
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, key);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickableParent(View v) {
        View p = v;
        while (p != null && !p.isClickable() && p.getParent() instanceof View) p = (View) p.getParent();
        return p == null ? v : p;
    }
}
