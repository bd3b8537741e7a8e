/*
 * Header row that splits an area list into sections. It carries an icon resource and a title.
 */
package com.garlanix.tg.ent.ui.resume.model;

public class ResumeCitySection extends BaseResumeArea {
    private int mIcon;

    private String mName;

    public ResumeCitySection(int icon, String name) {
        mIcon = icon;
        mName = name;
    }

    public int getIcon() {
        return mIcon;
    }

    @Override
    public void setName(String name) {

    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Every header returns the same id, so headers cannot be told apart by id.
     */
    @Override
    public String getId() {
        return "-1";
    }

    // view type of a city section header
    @Override
    public int getItemType() {
        return 2222;
    }

    /**
     * A header is always disabled and never selected, and the setters below ignore their
     * arguments, so filter code cannot change a header's state.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isSelect() {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setSelect(boolean selected) {

    }


}
