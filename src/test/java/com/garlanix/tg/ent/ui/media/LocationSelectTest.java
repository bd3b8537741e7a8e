/*
 * Tests LocationSelectActivity under Robolectric with a shadowed Geocoder and a simulated GPS
 * position. PhoneGeocoder, registered through @Config, reports itself present and answers the same
 * two addresses in one district for any point, with the queried coordinates copied into each.
 * phoneInGuangzhou grants both location permissions, enables GPS and pushes one fix before the
 * activity is built. One test taps the second listed place and reads the LocationBean returned.
 * The other opens the city list, checks the region data it shows and narrows it by search.
 */
package com.garlanix.tg.ent.ui.media;

import static com.garlanix.tg.ent.ui.media.MediaStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.ui.map.LocationSelectActivity;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.register.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Choosing the store's place: the map goes to the phone's position, lists the places there, and OK returns the one tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationSelectTest.PhoneGeocoder.class)
public class LocationSelectTest {

    /** The phone's geocoder: two places at every point. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * Reporting the geocoder as present lets code that checks Geocoder.isPresent go on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (String name : new String[]{"天河城", "体育中心"}) {
                Address a = new Address(Locale.CHINA);
                a.setFeatureName(name);
                // The address line is the fixed city and district prefix followed by the place
                // name.
                a.setAddressLine(0, "广州市天河区" + name);
                a.setAdminArea("广东省");
                a.setLocality("广州市");
                a.setSubLocality("天河区");
                a.setLatitude(latitude);
                a.setLongitude(longitude);
                found.add(a);
            }
            return found;
        }
    }

    /** The phone with its location allowed and its GPS at a point in Guangzhou. */
    public static void phoneInGuangzhou() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.13);
        here.setLongitude(113.32);
        here.setTime(System.currentTimeMillis());
        // Sets the fix on the shadow manager, so it is the last known GPS location when the
        // activity is built afterwards.
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void thePlaceTappedNearThePhoneIsReturned() throws Exception {
        StandInServer.resetClicks();
        phoneInGuangzhou();
        Activity activity = Robolectric.buildActivity(LocationSelectActivity.class,
                LocationSelectActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView places = activity.findViewById(R.id.recycler);
        // Waits until the list has laid out exactly the two places PhoneGeocoder answers.
        await(() -> {
            Views.layout(places);
            return places.getChildCount() == 2;
        });
        // Child 1 is the second address, 体育中心, which is the title the assertions expect back.
        places.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_ok).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        LocationBean chosen = (LocationBean) shadow.getResultIntent().getSerializableExtra("GET_LOCATION");
        assertEquals("体育中心", chosen.getTitle());
        // 23.13 comes back as a float, so it is compared within 0.001.
        assertEquals(23.13f, chosen.getLat(), 0.001f);
        assertEquals("广东省", chosen.getProvince());
        // The area is expected to be the sub-locality set on the address.
        assertEquals("天河区", chosen.getArea());
    }

    @Test
    public void theCityListHoldsTheCountrysCitiesAndItsSearchPicksOne() throws Exception {
        phoneInGuangzhou();
        Activity activity = Robolectric.buildActivity(LocationSelectActivity.class,
                LocationSelectActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        activity.findViewById(R.id.tv_city).performClick();
        ListView cities = activity.findViewById(R.id.child_list_view);
        // the region table the app ships: every province's cities, a municipality's under its own name
        await(() -> cities.getAdapter().getCount() > 300);
        // The first entry must be 北京市, and the loop checks that no entry at all is named 市辖区.
        assertEquals("北京市", ((RegionEntity) cities.getAdapter().getItem(0)).getRegionCode());
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            assertNotEquals("市辖区", ((RegionEntity) cities.getAdapter().getItem(i)).getRegionCode());
        }
        ((EditText) activity.findViewById(R.id.et_city)).setText("杭");
        await(() -> cities.getAdapter().getCount() < 10);
        RegionEntity first = (RegionEntity) cities.getAdapter().getItem(0);
        assertEquals("杭州市", first.getRegionCode());
        assertEquals(3301, first.getRegionId().intValue());
        // Clicking entry 0 is expected to put its name into the city label.
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
    }
}
