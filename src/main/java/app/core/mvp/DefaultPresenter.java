/*
 * A presenter with no behaviour of its own, built by injection through its empty constructor.
 */
package app.core.mvp;

import javax.inject.Inject;

public class DefaultPresenter extends MvpPresenterImpl {

    @Inject
    public DefaultPresenter() {
    }
}
