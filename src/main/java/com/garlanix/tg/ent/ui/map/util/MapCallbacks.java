/*
 * Declares the view-side listener for map events: the start of a reverse-geocode lookup, location
 * fixes, address results with their response code, and place suggestions. On failure, success is
 * false and the result object is null.
 */
package com.garlanix.tg.ent.ui.map.util;

import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;

import app.core.mvp.MvpView;

public interface MapCallbacks {
    interface MapListener extends MvpView {
        void onSearchStart();

        void onLocationResult(TencentLocation location, int stateCode, String reason);

        void onAddressResult(Boolean success, int responseCode, Geo2AddressResultObject responseObject);

        void onSuggestionResult(Boolean success, SuggestionResultObject responseObject);

    }
}
