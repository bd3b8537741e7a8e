/*
 * Reads and writes quick comments in the shared CommentStore under the view's source id, with no
 * network calls. Loading hands the stored list straight to the view.
 */
package f.f.a.c.k.i.presenter;

import com.garlanix.tg.ent.ui.dynamic.model.FastComment;

import app.comment.CommentStore;
import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.i.contract.ShortcutCommentContract;

import java.util.List;

import javax.inject.Inject;

public class ShortcutCommentPresenter extends MvpPresenterImpl<ShortcutCommentContract.View> implements ShortcutCommentContract.Presenter {

    /**
     * Nothing is injected; the store is reached through its singleton.
     */
    @Inject
    public ShortcutCommentPresenter() {
    }

    @Override
    public void saveComments(List<FastComment> fastComments) {
        // Passes the whole list to the store for this source id.
        CommentStore.getInstance().saveComments(view.getSourceId(), fastComments);
    }


    @Override
    public void loadComments() {
        // Loading only reads back the stored comments and hands them to the view, with no
        // error.
        List<FastComment> data = CommentStore.getInstance().loadComments(view.getSourceId());
        view.requestData(true, data, null);
    }


    @Override
    public void saveComment(FastComment comment) {
        // A single comment goes through addComment rather than a full save of the list.
        CommentStore.getInstance().addComment(view.getSourceId(), comment);
    }
}
