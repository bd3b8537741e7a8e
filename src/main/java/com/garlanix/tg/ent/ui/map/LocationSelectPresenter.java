package com.garlanix.tg.ent.ui.map;

import com.garlanix.tg.ent.enums.RegionType;
import com.garlanix.tg.ent.model.db.RegionEntityDao;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.core.mvp.MvpPresenterImpl;

/**
 * Runs region queries on the DAO and reports each result to the view on the Android main thread.
 */
public class LocationSelectPresenter extends MvpPresenterImpl<LocationContract.LocationView>
    implements LocationContract.LocationPresenter {

  RegionEntityDao regionDao;

  @Inject
  public LocationSelectPresenter(RegionEntityDao regionDao) {
    this.regionDao = regionDao;
  }

  @Override
  public void loadCities() {
    // all regions of type city, ordered by code
    regionDao.p()
        .a(RegionEntityDao.Properties.type.a(RegionType.getCode("市")))
        .a(" code asc ")
        .l()
        .b()
        .a(AndroidSchedulers.mainThread())
        .b(list -> {
          // view is used only inside these callbacks, which run on the main thread.
          view.showCities(true, list);
        }, e -> {
          // On any error the view gets false and a null list, not an empty one.
          view.showCities(false, null);
        });
  }

  @Override
  public void searchCities(String keyword) {
    // cities and districts whose code or name starts with the keyword
    regionDao.p()
        .c(RegionEntityDao.Properties.type.a(RegionType.getCode("市")),
            RegionEntityDao.Properties.type.a(RegionType.getCode("区"))
        )
        .c(RegionEntityDao.Properties.code.a(keyword + "%"),
            RegionEntityDao.Properties.name.a(keyword + "%")
        )
        .a(" type, code asc ")
        .l()
        .b()
        .a(AndroidSchedulers.mainThread())
        .b(list -> {
          // Results are delivered in the order set above: by type first, then by code.
          view.showSearchResults(true, list);
        }, e -> {
          view.showSearchResults(false, null);
        });
  }
}
