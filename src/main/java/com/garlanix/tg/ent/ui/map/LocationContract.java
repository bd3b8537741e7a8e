/*
 * Pairs a view and presenter for picking a city: the presenter loads or searches regions and
 * answers through the view's two callbacks, each with a success flag.
 */
package com.garlanix.tg.ent.ui.map;

import com.garlanix.tg.ent.model.db.RegionEntity;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.List;

public interface LocationContract {
  interface LocationView extends MvpView {
    void showSearchResults(Boolean done, List<RegionEntity> entities);

    void showCities(Boolean done, List<RegionEntity> entities);
  }

  interface LocationPresenter extends MvpPresenter<LocationView> {
    void searchCities(String keyword);

    void loadCities();
  }
}
