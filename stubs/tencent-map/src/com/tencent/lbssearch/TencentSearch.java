// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): the search web service is not reachable, so the
// questions are answered by Android's Geocoder on a worker thread; its answer or failure comes back on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TencentSearch {
    private static final int MAX_RESULTS = 10;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
        this.context = context;
    }

    public void geo2address(final Geo2AddressParam param, HttpResponseListener listener) {
        run(listener, new Callable<BaseObject>() {
            @Override
            public BaseObject call() throws Exception {
                Location at = param.getLocation();
                if (at == null) throw new IllegalArgumentException("location is required");
                // The web service returns points of interest from its own map data. Here, instead,
                // the POI list is only the Geocoder's addresses near the point, at most
                // MAX_RESULTS of them. The list stays empty when isPoi is false or nothing is
                // found.
                List<Address> found = new Geocoder(context).getFromLocation(at.lat, at.lng, param.isPoi() ? MAX_RESULTS : 1);
                Geo2AddressResultObject answer = new Geo2AddressResultObject();
                Geo2AddressResultObject.ReverseAddressResult result = new Geo2AddressResultObject.ReverseAddressResult();
                result.location = at;
                result.pois = new ArrayList<>();
                if (found != null && !found.isEmpty()) {
                    result.address = addressLine(found.get(0));
                    result.address_component = new Geo2AddressResultObject.ReverseAddressResult.AddressComponent();
                    result.address_component.province = found.get(0).getAdminArea();
                    result.address_component.city = found.get(0).getLocality();
                    result.address_component.district = found.get(0).getSubLocality();
                    result.address_component.street = found.get(0).getThoroughfare();
                    if (param.isPoi()) {
                        for (Address a : found) {
                            Geo2AddressResultObject.ReverseAddressResult.Poi poi = new Geo2AddressResultObject.ReverseAddressResult.Poi();
                            poi.title = a.getFeatureName() != null ? a.getFeatureName() : addressLine(a);
                            poi.address = addressLine(a);
                            poi.location = location(a, at);
                            result.pois.add(poi);
                        }
                    }
                }
                answer.result = result;
                return answer;
            }
        });
    }

    public void suggestion(final SuggestionParam param, HttpResponseListener listener) {
        run(listener, new Callable<BaseObject>() {
            @Override
            public BaseObject call() throws Exception {
                String keyword = param.getKeyword() == null ? "" : param.getKeyword();
                String query = param.getRegion() == null ? keyword : param.getRegion() + " " + keyword;
                List<Address> found = new Geocoder(context).getFromLocationName(query.trim(), MAX_RESULTS);
                SuggestionResultObject answer = new SuggestionResultObject();
                answer.data = new ArrayList<>();
                if (found != null) {
                    for (Address a : found) {
                        SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
                        d.title = a.getFeatureName() != null ? a.getFeatureName() : keyword;
                        d.address = addressLine(a);
                        d.location = location(a, null);
                        d.province = a.getAdminArea();
                        d.city = a.getLocality();
                        d.district = a.getSubLocality();
                        answer.data.add(d);
                    }
                }
                return answer;
            }
        });
    }

    private static String addressLine(Address a) {
        return a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName();
    }

    private static Location location(Address a, Location fallback) {
        if (a.hasLatitude() && a.hasLongitude()) return new Location((float) a.getLatitude(), (float) a.getLongitude());
        return fallback;
    }

    private void run(final HttpResponseListener listener, final Callable<BaseObject> work) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseObject answer = null;
                Exception error = null;
                try {
                    if (!Geocoder.isPresent()) throw new IllegalStateException("no geocoder on this device");
                    answer = work.call();
                } catch (Exception e) {
                    error = e;
                }
                final BaseObject result = answer;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        // No HTTP request is made, so the codes are fixed: 200 on success, and -1
                        // with the exception's message on any failure. Failures include a missing
                        // location and a device without a Geocoder backend. The real SDK reports
                        // the service's HTTP status instead.
                        if (failure != null) listener.onFailure(-1, failure.getMessage(), failure);
                        else listener.onSuccess(200, result);
                    }
                });
            }
        }, "TencentSearch").start();
    }
}
