/*
 * Loads one page of group-buying members for a template and delivers either the list or an error
 * to the view. The optional group ID narrows the query. Paging values are passed through
 * unchanged, and the injected GroupBuyingApi performs the request.
 */
package groupon.presenter;

import android.text.TextUtils;

import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingMemberModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import groupon.contract.ProgressContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MemberListPresenter extends MvpPresenterImpl<ProgressContract.View>
    implements ProgressContract.Presenter {
  private final GroupBuyingApi api;
  @Inject
  public MemberListPresenter(GroupBuyingApi api){

    this.api=api;
  }
  @Override
  public void requestProgress(String templateId, String groupId, int pageNum, int pageSize) {
    // Query parameters are "page" and "pageSize". "groupId" is added only when non-empty, so null
    // and "" both leave it out.
    Map<String,Object> map=new HashMap<>();
    map.put("page",pageNum);
    map.put("pageSize",pageSize);
    if(!TextUtils.isEmpty(groupId)) {
      map.put("groupId", groupId);
    }
    addSubscription(api.getGroupBuyingMemberList(templateId,map)
        .compose(RxTransformers.loginRetryTransformer())
        .subscribe(new ResultSubscriber<HttpResult<List<GroupBuyingMemberModel>>>() {
          @Override
          public void onSuccess(HttpResult<List<GroupBuyingMemberModel>> response) {
            // On success the view gets the result list and a null error. On failure it gets a null
            // list and the error converted by NetworkHelper.
            if(isViewAttached()){
              view.requestData(true,response.getResult(),null);
            }
          }

          @Override
          public void onFailure(Throwable e) {
            if(isViewAttached()){
              view.requestData(false,null, NetworkHelper.fromThrowable(e));
            }
          }
        }));
  }

}
