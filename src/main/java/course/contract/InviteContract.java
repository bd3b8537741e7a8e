/*
 * MVP contract for inviting students. The presenter sends a message to a list of student ids, or
 * pages a student list by token and arrangement id, and invite outcomes return through
 * showInviteResult.
 */
package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.List;

public interface InviteContract {

    public interface InviteView extends ApiRequestView {
        void showInviteResult(boolean isSuccess, String result);
    }

    public interface InvitePresenter extends MvpPresenter<InviteView> {
        void requestInviteStudents(String id, List<String> studentIds,String msg);
        void getInviteStudentList(String token,String classArrangeId,int page,int limit);
    }

}
