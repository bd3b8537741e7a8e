package f.f.a.c.k.o0.homeworkcontract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

/**
 * Unlike DetailPresenter, ListPresenter is fixed to ListView, so other views cannot reuse it.
 */
public interface ListContract {
    interface ListView extends MvpView {
        void onSubmitResult(boolean success, String message);

        int getType();
    }

    interface ListPresenter extends MvpPresenter<ListView> {
        /**
         * The form arrives as an untyped map, so key names and value types are checked only at
         * runtime.
         */
        void submitHomework(Map<String, Object> params);
    }
}
