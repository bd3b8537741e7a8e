package f.f.a.c.k.o0.homeworkcontract;

/**
 * An ArchiveCallback is also a DetailCallback, so an implementing view must handle onDetailResult
 * as well.
 */
public interface ArchiveContract {

    interface ArchivePresenter extends DetailContract.DetailPresenter<ArchiveCallback> {
        void archive(String state, int code, int type);
    }

    interface ArchiveCallback extends DetailContract.DetailCallback {
    }
}
