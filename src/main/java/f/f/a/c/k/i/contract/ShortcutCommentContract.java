package f.f.a.c.k.i.contract;

import com.garlanix.tg.ent.ui.dynamic.model.FastComment;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.List;

public interface ShortcutCommentContract {

    interface View extends ApiRequestView {

        /**
         * Keys the comment list kept in CommentStore, used for save, add and load alike.
         */
        int getSourceId();

    }


    interface Presenter extends MvpPresenter<View> {

        /**
         * 保存评论
         *
         * @param fastComments
         */
        void saveComments(List<FastComment> fastComments);


        /**
         * 加载全部评论
         */
        void loadComments();


        /**
         * Stores a single comment under the view's source id.
         */
        void saveComment(FastComment comment);

    }
}
