/*
 * Pairs a view and a presenter for liking, commenting on and deleting trends in a paged list. The
 * view does more than receive results: it also exposes getters for the trends type, content, page
 * size, trend id and follow state.
 */
package app.trends.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;
import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;

import app.core.mvp.MvpPresenter;

public interface TrendsInteractContract {

    interface View extends ApiRequestView {
        TrendsType getTrendsType();

        void setUserId(long userId);

        /**
         * Passes back the trend id along with the comment, so the view can tell which entry to
         * update.
         */
        void onCommentResult(boolean succees, Long trendsId, CommentModel data);

        String getContent();

        int getPageSize();

        void refresh();

        /**
         * Like onCommentResult, the trend id identifies which entry the like belongs to.
         */
        void onLikeResult(boolean succees, Long trendsId, LikeModel data);

        long getTrendsId();

        void reset();

        boolean isFollowed();

        boolean isCurrentUser();

        /**
         * Reports the outcome with a message and the id of the trend involved.
         */
        void onDeleteResult(boolean bol, String mess, Long trendsId);
    }

    interface Presenter extends MvpPresenter<View> {

        void addLikeModel(Long trendsId);

        void deleteTrends(Long trendsId);

        void addComment(Long trendsId, CommentModel commentModel);

        /**
         * Receives the page index selected by the caller.
         */
        void onPageChanged(int pageIndex);
    }
}
