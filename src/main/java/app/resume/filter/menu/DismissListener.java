/*
 * Callback that FilterMenuBase.notifyDismiss invokes, for example after a city is picked.
 */
package app.resume.filter.menu;

public interface DismissListener {
    void onDismiss();
}
