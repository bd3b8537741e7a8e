/*
 * Declares the view-side listener that receives each raw location fix with its error code and
 * message.
 */
package com.garlanix.tg.ent.ui.map.util;

import com.tencent.map.geolocation.TencentLocation;

import app.core.mvp.MvpView;

public interface LocationCallbacks {
    interface LocationListener extends MvpView {
        void onLocationResult(TencentLocation location, int error, String msg);
    }
}
