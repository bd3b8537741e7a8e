/*
 * Extends MvpView and declares no methods of its own.
 */
package app.core.mvp;

public interface LoadView extends MvpView {
}
