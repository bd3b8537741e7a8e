/*
 * Requests a server-side refresh of one group's info and reports the result to the attached view.
 * submittedGroupIds tracks which group IDs have a request in flight, so repeated calls for the
 * same ID are dropped until that request finishes. clearSubmittedGroups empties the set so any ID
 * can be sent again.
 */
package groupon.presenter;

import android.text.TextUtils;

import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.BasePresenterImpl;
import groupon.contract.GroupInfoContract;

import java.util.HashSet;
import java.util.Set;

public class GroupBuyingDetailPresenter extends BasePresenterImpl<GroupInfoContract.View>
    implements GroupInfoContract.Presenter {
  /**
   * The API is created from the application's Retrofit instance when the presenter is built, not
   * injected.
   */
  private final GroupBuyingApi api= BaseApplication.getInstance().getRetrofit().create(GroupBuyingApi.class);
  private Set<String> submittedGroupIds =new HashSet<>();

  public void clearSubmittedGroups(){
    if(submittedGroupIds!=null){
      submittedGroupIds.clear();
    }
  }
  @Override
  public void updateGroupInfo(String groupId) {
    if(TextUtils.isEmpty(groupId))
      return;
    // A second call for an ID already in flight returns silently, with no callback to the view.
    if(submittedGroupIds.contains(groupId)){
      return;
    }
    // The ID is recorded before the request starts so that calls arriving during the request are
    // rejected.
    submittedGroupIds.add(groupId);
    addSubscription( api.updateGroupInfo(groupId)
        .compose(RxTransformers.loginRetryTransformer())
        .subscribe(new ResultSubscriber<HttpResult<GroupBuyingModel>>() {
          @Override
          public void onSuccess(HttpResult<GroupBuyingModel> response) {
            // The ID is removed before the view check, so it is freed even when the view has
            // detached.
            submittedGroupIds.remove(groupId);
            if(isViewAttached()){
              view.onGroupInfo(true, groupId, response.getResult());
            }
          }

          @Override
          public void onFailure(Throwable e) {
            submittedGroupIds.remove(groupId);
            if(isViewAttached()){
              view.onGroupInfo(false, groupId,null);
            }
          }
        }));
  }
}
