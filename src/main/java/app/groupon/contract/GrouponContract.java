/*
 * Pairs the group-buying list view with its presenter. The view receives API results as an
 * ApiRequestView, and the presenter loads one page of entries for a given state.
 */
package app.groupon.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface GrouponContract {

  interface GrouponView extends ApiRequestView {

  }


  interface GrouponPresenter extends MvpPresenter<GrouponView> {

    void loadGroupBuyingList(String state, int pageIndex, int pageSize);
  }
}
