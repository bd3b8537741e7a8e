/*
 * SkillBean adapts a Skill constant to the filter widget's item contract. It adds a selection flag
 * that only this wrapper holds.
 */
package com.garlanix.tg.ent.ui.manager.model;

import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

public class SkillBean implements IFilterItem {
    private Skill mSkill;
    private boolean mSelect;

    public SkillBean(Skill skill) {
        mSkill = skill;
    }

    /**
     * The filter identifies items by the skill's value text, so getSkill can map the id back to
     * the constant.
     */
    @Override
    public String getId() {
        return mSkill.getValue();
    }

    @Override
    public String getName() {
        return mSkill.getName();
    }

    /**
     * The name always comes from the wrapped Skill, so this method does nothing.
     */
    @Override
    public void setName(String name) {

    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }

    /**
     * Every skill item is always enabled, and setEnabled ignores its argument.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }
}
