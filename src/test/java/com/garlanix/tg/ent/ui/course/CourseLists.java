/*
 * Shared steps for the course tests. product stores a document taking orders in the products
 * collection. editorForm waits until the editor's first fragment has a view. The list helpers lay
 * out a fragment's RecyclerView and find or count rows by a text view id. rowWith polls, scrolling
 * between tries, so rows beyond the first screen can be reached, whereas rows and rowsWith count
 * once without waiting.
 */
package com.garlanix.tg.ent.ui.course;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

/** The course tests' shared steps: a product on the stand-in server, the product editor's form, the rows of a screen's list. */
final class CourseLists {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private CourseLists() {
    }

    static JsonObject product(StandInServer server, String eId, String catalogCode, String name, String title) {
        // The arguments are pasted into the JSON text as they are, so they must hold no double
        // quote or backslash. Every product starts with status 2 and the same dates and prices.
        return server.server.data().insert("products", JsonParser.parseString("{\"shopId\":\"" + eId + "\",\"catalogCode\":\""
                + catalogCode + "\",\"name\":\"" + name + "\",\"title\":\"" + title + "\",\"status\":2,\"xJPFlag\":0,"
                + "\"enrollStudentCount\":\"20\",\"startTime\":\"2027-03-01\",\"endTime\":\"2027-07-01\","
                + "\"productPriceVo\":{\"monthCourse\":\"1200\",\"semesterCourse\":\"5000\"}}").getAsJsonObject());
    }

    /** The course product editor's form, once its view is made. */
    static Fragment editorForm(AddOrEditCourseProductActivity editor) {
        // A one-element array lets the lambda hand back the fragment it found.
        Fragment[] form = new Fragment[1];
        // Checks that the list is non-empty before taking index 0, and assigns inside the
        // condition so the fragment whose view finally exists is returned.
        await(() -> !editor.getSupportFragmentManager().getFragments().isEmpty()
                && (form[0] = editor.getSupportFragmentManager().getFragments().get(0)).getView() != null);
        return form[0];
    }

    /** The rows the fragment's list shows, laid out. */
    static RecyclerView list(Fragment tab) {
        // Advances 100 ms of main-looper time so loads the list posts with a delay run before
        // reading it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list's delayed loads
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        Views.layout(list);
        return list;
    }

    static View row(Fragment tab, String name) {
        return rowWith(tab, R.id.tv_course_name, name);
    }

    /** The row of the fragment's list whose view textId shows the text, waiting for it. */
    static View rowWith(Fragment tab, int textId, String text) {
        // Holds the matching row for return from the polling lambda.
        View[] found = new View[1];
        await(() -> {
            RecyclerView list = list(tab);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(textId);
                if (title != null && title.getText().toString().equals(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            // When no visible row matches, this scrolls so the next poll's layout binds further
            // rows.
            Views.scrollOn(list);
            return false;
        });
        return found[0];
    }

    static int rows(Fragment tab) {
        return rowsWith(tab, R.id.tv_course_name);
    }

    static int rowsWith(Fragment tab, int textId) {
        // list() idles and lays out first, so the count reflects loads already posted.
        RecyclerView list = list(tab);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(textId) != null) n++;
        }
        return n;
    }
}
