package f.f.a.c.k.o0.homeworkcontract;

/**
 * A ReportCallback is also a DetailCallback, so an implementing view must handle onDetailResult as
 * well.
 */
public interface ReportContract {

    interface ReportPresenter extends DetailContract.DetailPresenter<ReportCallback> {
        void loadReport(String type, int pageNo, int pageSize);
    }

    interface ReportCallback extends DetailContract.DetailCallback {
    }
}
