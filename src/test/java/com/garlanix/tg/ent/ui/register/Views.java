package com.garlanix.tg.ent.ui.register;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.FilterExtendEditorActivity;
import com.garlanix.tg.ent.ui.file.model.ImageItem;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * What a test's hand and eye do on a screen: tap, read, find a view by its text, wait for a list's row; and the
 * photos its hand picks.
 */
public final class Views {

    private Views() {
    }

    /** Taps the view and lets the main thread run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the screen's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lays the view out as the app gets it: its window's own layout pass at the size of Robolectric's display
     * (a view in no window at that size), so that lists bind the rows that fit.
     */
    public static void layout(View view) {
        if (view.isAttachedToWindow()) {
            view.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** The first view under root that shows the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last TextView under root that shows the text, or null. */
    public static TextView lastWithText(View root, String text) {
        TextView found = null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found = (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView inner = lastWithText(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** Whether a view under root shows the text. */
    public static boolean hasText(View root, String text) {
        return withText(root, text) != null;
    }

    /** Waits until a row of the list shows the text, scrolling the list on as a hand looks for it; answers that row. */
    public static View awaitRow(RecyclerView list, String text) {
        View[] row = new View[1];
        await(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            scrollOn(list);
            return false;
        });
        return row[0];
    }

    /** Waits until the Home tab's menu shows the entry with this label, scrolling the menu on to it; answers that entry. */
    public static View awaitMenuEntry(RecyclerView menu, String label) {
        View[] entry = new View[1];
        await(() -> {
            layout(menu);
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView name = menu.getChildAt(i).findViewById(R.id.tv_menu);
                if (name != null && label.contentEquals(name.getText())) entry[0] = menu.getChildAt(i);
            }
            if (entry[0] == null) scrollOn(menu);
            return entry[0] != null;
        });
        return entry[0];
    }

    /** Ticks the options in the option editor the intent opens (a template's choices), saves, and answers its result. */
    public static Intent pickOptions(Intent editor, String... options) {
        FilterExtendEditorActivity screen = Robolectric.buildActivity(FilterExtendEditorActivity.class, editor).setup().get();
        layout(screen.getWindow().getDecorView());
        for (String option : options) {
            View cell = withText(screen.findViewById(R.id.ll_filter_container), option);
            View grid = cell;
            while (!(grid.getParent() instanceof GridView)) {
                grid = (View) grid.getParent();
            }
            GridView cells = (GridView) grid.getParent();
            int at = cells.indexOfChild(grid);
            cells.performItemClick(grid, at, at);
        }
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        return shadowOf(screen).getResultIntent();
    }

    /** Scrolls each list under root on by its height, or back to its top once it is at its end. */
    public static void scrollOn(View root) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight());
            } else {
                list.scrollToPosition(0);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                scrollOn(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /** A new JPEG file of that size, as the camera or the album hands it over. */
    public static File jpeg(String name, int width, int height) throws IOException {
        File photo = File.createTempFile(name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** The album's answer when the user picks the picture at that path. */
    public static Intent imagesPicked(String path) {
        ImageItem item = new ImageItem();
        item.imagePath = path;
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        return new Intent().putExtra("GET_IMAGE_LIST_FLAG", picked);
    }
}
