package f.f.a.c.k.o0.homeworkcontract;

/**
 * An ArchiveCallback is also a DetailCallback, so an implementing view must handle onDeleteResult
 * as well.
 */
public interface ArchiveContract {

    interface ArchivePresenter extends DetailContract.DetailPresenter<ArchiveCallback> {
        void getHomeworkCommitList(String workId, int page, int pageSize);
    }

    interface ArchiveCallback extends DetailContract.DetailCallback {
    }
}
