/*
 * Callback that FilterMenuBase.notifyChange invokes when a menu's selection changes.
 */
package app.resume.filter.menu;

public interface ChangeListener {
    void onChange();
}
