/*
 * Queries the local region table as RxJava observables and delivers the results to the attached
 * view on the Android main thread. loadCities lists every city, and searchCities matches cities
 * and districts by prefix. Each failure is reported as a false flag with a null list, so the
 * view's handlers must accept null.
 */
package com.garlanix.tg.ent.ui.map;

import com.garlanix.tg.ent.enums.RegionType;
import com.garlanix.tg.ent.model.db.RegionEntityDao;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.core.mvp.MvpPresenterImpl;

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
    regionDao.queryBuilder()
        .where(RegionEntityDao.Properties.type.eq(RegionType.getCode("市")))
        .orderRaw(" code asc ")
        .rx()
        .list()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          // view is the field inherited from MvpPresenterImpl, read when the result arrives.
          view.showCities(true, list);
        }, e -> {
          view.showCities(false, null);
        });
  }

  /**
   * The two whereOr groups are joined by AND: the type is city or district, and the code or name
   * begins with keyword. For example, keyword "45" matches code "4501". A % or _ inside keyword
   * also acts as a LIKE wildcard. Rows sort by type, then by code.
   */
  @Override
  public void searchCities(String keyword) {
    // cities and districts whose code or name starts with the keyword
    regionDao.queryBuilder()
        .whereOr(RegionEntityDao.Properties.type.eq(RegionType.getCode("市")),
            RegionEntityDao.Properties.type.eq(RegionType.getCode("区"))
        )
        .whereOr(RegionEntityDao.Properties.code.like(keyword + "%"),
            RegionEntityDao.Properties.name.like(keyword + "%")
        )
        .orderRaw(" type, code asc ")
        .rx()
        .list()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          view.showSearchResults(true, list);
        }, e -> {
          view.showSearchResults(false, null);
        });
  }
}
