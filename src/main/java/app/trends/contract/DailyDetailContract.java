/*
 * Pairs the view and presenter of a post's detail screen. Loading the detail, deleting, commenting
 * and liking each report back to the view with a success flag.
 */
package app.trends.contract;

import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyDetailBean;
import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface DailyDetailContract {

    interface View extends MvpView {

        void onCommentLoaded(boolean succees, CommentModel data);

        /**
         * On success, data carries the post; mess carries a text message for the view.
         */
        void onDetailLoaded(boolean succees, DailyDetailBean data, String mess);

        void onLikeLoaded(boolean succees, LikeModel data);

        /**
         * bol is the success flag of the delete.
         */
        void onDeleted(boolean bol, String mess);
    }

    interface Presenter extends MvpPresenter<View> {

        void loadDetail(Long postId);

        void deleteTrends(Long postId);

        /**
         * Needs both the post id and the comment being added.
         */
        void addComment(Long postId, CommentModel commentModel);

        /**
         * Takes only the trend id, unlike addComment.
         */
        void addLikeModel(Long trendsId);
    }
}
