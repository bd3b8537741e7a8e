package app.attend.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.Map;

import app.core.mvp.MvpPresenter;

/**
 * One care class's sign-in list: load the records, sign children in, undo a sign-in.
 */
public interface AttendSignContract {

    interface AttendSignView extends ApiRequestView {
        void onSignIn(boolean success, int childId, String msgContent);

        void onCancelSignIn(boolean success, int childId, String tipsValue);
    }

    interface AttendSignPresenter extends MvpPresenter<AttendSignView> {
        void cancelSignIn(int childId, int classId, String eId, String date);

        void getClassSignRecord(int classId, int entryStatus, String eId, String date);

        void signInWithParams(int childId, Map<String, Object> params);
    }
}
