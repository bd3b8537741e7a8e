/*
 * Drives the class attendance summary under Robolectric with a simulated GPS fix, and checks that
 * the sign-in record the server stores carries that fix's coordinates. The test seeds a store, a
 * class, a child and the class-student link straight into the server's data, grants fine location
 * and enables GPS on the shadow LocationManager, then opens the summary and feeds it one fix. Two
 * helpers locate rows by shown text: find walks the view tree depth first, and awaitRow waits for
 * a match and then climbs to the RecyclerView row that holds it, so ids within that row can be
 * found.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.sign.activity.AttendSummaryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Check-in with the phone's place: the class summary takes one fresh fix and a child's sign-in is sent with it. */
@RunWith(RobolectricTestRunner.class)
public class CheckInLocationTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Parses the JSON, inserts it into the named server collection and answers the id it was
     * given, read as a string; later inserts embed these ids to link the records.
     */
    private String insert(String collection, String json) {
        return server.server.data().insert(collection, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsString();
    }

    /**
     * Answers the first TextView, in child order, whose whole text equals the given text and which
     * is shown; answers null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group skips the
        // loop and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The row (the list's child) that shows the text. */
    private static View awaitRow(View root, String text) {
        // A one-element array lets the lambda hand the found view out, since a captured local must
        // be effectively final.
        View[] hit = new View[1];
        await(() -> {
            layout(root);
            hit[0] = find(root, text);
            return hit[0] != null;
        });
        View v = hit[0];
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void theSignInCarriesTheFreshFix() throws Exception {
        String eId = server.loginWithStore("13900040001");
        String classId = insert("classes", "{\"eId\":\"" + eId + "\",\"name\":\"阳光一班\"}");
        String child = insert("students", "{\"shopId\":\"" + eId + "\",\"name\":\"王小明\"}");
        // studentIds takes the child's id as a string, tying the child inserted above to the
        // class.
        insert("class-students", "{\"eId\":\"" + eId + "\",\"classId\":\"" + classId + "\",\"studentIds\":\"" + child + "\"}");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Permission and the GPS provider are set up before the summary is built; the fix itself
        // is only pushed after the activity exists.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        AttendSummaryActivity summary = Robolectric.buildActivity(AttendSummaryActivity.class,
                AttendSummaryActivity.newIntent(app, eId, 1, 0, 0, 0, Integer.parseInt(classId))).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.13);
        here.setLongitude(113.32);
        // The fix is stamped with the current time, and the wait below ends once the summary
        // reports a location.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        await(() -> summary.getLocation() != null);

        View root = summary.findViewById(R.id.pager);
        // The row labelled 托管 holds the attendance type control that is tapped first; resetClicks
        // is called before each click in this test.
        View type = awaitRow(root, "托管").findViewById(R.id.ll_attend_type);
        StandInServer.resetClicks();
        type.performClick();
        View attend = awaitRow(root, "王小明").findViewById(R.id.tv_attend);
        StandInServer.resetClicks();
        attend.performClick();
        // Waits until exactly one record is in nursery-attendance, then compares its lat and lon
        // with the pushed 23.13 and 113.32 to within 1e-4.
        await(() -> server.server.collection("nursery-attendance").size() == 1);
        JsonObject record = server.server.collection("nursery-attendance").get(0);
        assertEquals(23.13, record.get("lat").getAsDouble(), 1e-4);
        assertEquals(113.32, record.get("lon").getAsDouble(), 1e-4);
    }
}
