package f.f.a.c.k.o0.homeworkcontract;

/**
 * A ReportCallback is also a DetailCallback, so an implementing view must handle onDeleteResult as
 * well.
 */
public interface ReportContract {

    interface ReportPresenter extends DetailContract.DetailPresenter<ReportCallback> {
        void getStudentCommitList(String committerId, int pageNo, int pageSize);
    }

    interface ReportCallback extends DetailContract.DetailCallback {
    }
}
