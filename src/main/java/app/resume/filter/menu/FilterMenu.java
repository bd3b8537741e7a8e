/*
 * Contract each filter menu meets: a tab view and title, a content view, request parameters, an
 * open/closed state, and dismiss and change listeners.
 */
package app.resume.filter.menu;

import android.view.View;

import java.util.Map;

public interface FilterMenu {

    View getView();

    View getContentView();

    String getTitle();

    Map<String, String> getParams();

    void show();
    void close();
    boolean isSelected();

    void setDismissListener(DismissListener listener);
    void setChangeListener(ChangeListener listener);

    int getType();
}
