package f.f.a.c.k.o0.homeworkcontract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * This callback adds no methods to ApiRequestView, so getHomeworkDetail reports back only through
 * the base view methods.
 */
public interface CommentContract {

    interface CommentCallback extends ApiRequestView {
    }

    interface CommentPresenter extends MvpPresenter<CommentCallback> {
        void getHomeworkDetail(String homeworkId);
    }
}
