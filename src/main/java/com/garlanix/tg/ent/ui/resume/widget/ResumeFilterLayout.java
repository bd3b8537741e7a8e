/*
 * A vertical layout built in code, with a horizontal tab bar above a panel that starts hidden.
 * addDefaultItem registers three filter menus. Each menu's view becomes an equal-width tab whose
 * click toggles that menu's content in the panel, one at a time. Changes in any menu reach the
 * single listener set here, and getFilterOptions merges every menu's params.
 */
package com.garlanix.tg.ent.ui.resume.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resume.filter.menu.AreaFilterMenu;
import app.resume.filter.menu.ChangeListener;
import app.resume.filter.menu.ConditionFilterMenu;
import app.resume.filter.menu.FilterMenu;
import app.resume.filter.menu.PositionFilterMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The resume list's filter bar: one tab per filter menu (area, position, conditions); a tab opens
 * its menu's panel below the bar, and the filter options are the union of every menu's params.
 */
public class ResumeFilterLayout extends LinearLayout {

    /**
     * Holds one tab view per menu, in the order the menus were added.
     */
    private final LinearLayout tabBar;

    /**
     * Holds at most one menu's content at a time, because closeMenus empties it before another is
     * shown.
     */
    private final FrameLayout panel;

    /**
     * Insertion order also decides which menu wins when two menus give the same key in
     * getFilterOptions.
     */
    private final List<FilterMenu> menus = new ArrayList<>();

    private ChangeListener changeListener;

    public ResumeFilterLayout(Context context) {
        this(context, null);
    }

    public ResumeFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        // The tab bar is added first so that it sits above the panel in this vertical layout.
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFilterOptionsChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }

    /** Adds the area, position and condition menus as tabs. */
    public void addDefaultItem() {
        addMenu(new AreaFilterMenu(getContext()));
        addMenu(new PositionFilterMenu(getContext()));
        addMenu(new ConditionFilterMenu(getContext()));
    }

    private void addMenu(FilterMenu menu) {
        menus.add(menu);
        // The outer listener is read when an event fires, so it may be set before or after the
        // menus are added.
        menu.setChangeListener(() -> {
            if (changeListener != null) {
                changeListener.onChange();
            }
        });
        // A menu that dismisses itself closes every menu and empties the panel.
        menu.setDismissListener(this::closeMenus);
        View tab = menu.getView();
        tab.setOnClickListener(view -> toggle(menu));
        // A width of 0 with weight 1 gives each tab an equal share of the bar.
        tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private void toggle(FilterMenu menu) {
        // The state has to be read before closeMenus runs. A tap on a selected menu only closes
        // it, and any other tap closes the rest first, then opens this one.
        boolean open = menu.isSelected();
        closeMenus();
        // A menu with no content view is still closed but opens nothing.
        if (!open && menu.getContentView() != null) {
            menu.show();
            View content = menu.getContentView();
            // A view can have only one parent, so the content is detached first; otherwise addView
            // would throw IllegalStateException.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            panel.addView(content);
            panel.setVisibility(VISIBLE);
        }
    }

    /**
     * Closes every menu, not just the open one, then empties and hides the panel.
     */
    private void closeMenus() {
        for (FilterMenu menu : menus) {
            menu.close();
        }
        panel.removeAllViews();
        panel.setVisibility(GONE);
    }

    /** The request parameters of every menu's current choice. */
    public Map<String, String> getFilterOptions() {
        // Later menus overwrite earlier ones on equal keys, and menus returning null are skipped;
        // with no menus the map is empty.
        Map<String, String> options = new HashMap<>();
        for (FilterMenu menu : menus) {
            Map<String, String> params = menu.getParams();
            if (params != null) {
                options.putAll(params);
            }
        }
        return options;
    }
}
