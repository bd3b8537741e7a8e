// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): answers a request once, on the main thread, with the last
// position that Android's own location providers know (the next one they report when the request allows no cache), or with an
// error when none has one.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers each request only once, with a fix taken from Android's own LocationManager, and ignores
 * the request's interval and level, whereas the Tencent SDK keeps reporting fixes at the request's
 * interval until removeUpdates is called.
 */
public class TencentLocationManager {
    private static final Set<TencentLocationListener> listeners = new HashSet<>();
    private static final Map<TencentLocationListener, LocationListener> fresh = new HashMap<>();
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        if (request != null && !request.isAllowCache()) {
            freshFix(listener);
            return 0;
        }
        // With the cache allowed, the answer is only the newest last-known fix among enabled
        // providers, and no later positions follow.
        answer(listener, lastKnown(true));
        return 0;
    }

    /** A fresh fix: the next position an enabled provider reports; an error at once when none is enabled or allowed. */
    private void freshFix(final TencentLocationListener listener) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? Collections.<String>emptyList() : manager.getProviders(true);
        if (providers.isEmpty()) {
            answer(listener, null);
            return;
        }
        LocationListener once = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                removeUpdates(listener);
                synchronized (listeners) {
                    listeners.add(listener);
                }
                answer(listener, location);
            }
        };
        synchronized (listeners) {
            fresh.put(listener, once);
        }
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            removeUpdates(listener);
            synchronized (listeners) {
                listeners.add(listener);
            }
            answer(listener, null);
        }
    }

    /** Answers the listener on the main thread, unless its updates were removed first. */
    private static void answer(final TencentLocationListener listener, final Location known) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    if (!listeners.contains(listener)) return;
                }
                if (known == null) {
                    listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location");
                } else {
                    listener.onLocationChanged(new Fix(known.getLatitude(), known.getLongitude()), TencentLocation.ERROR_OK, "OK");
                }
            }
        });
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener once;
        synchronized (listeners) {
            listeners.remove(listener);
            once = fresh.remove(listener);
        }
        if (once != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(once);
        }
    }

    private Location lastKnown(boolean allowCache) {
        if (!allowCache) return null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;

        Fix(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }
    }
}
