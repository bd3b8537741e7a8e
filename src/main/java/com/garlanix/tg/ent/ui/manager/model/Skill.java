/*
 * Skill is a fixed set of teacher skill tags. Each constant carries three strings, and here all
 * three are the same text. getSkill turns stored text back into a constant. SkillBean wraps a
 * constant so it can appear in a filter list.
 */
package com.garlanix.tg.ent.ui.manager.model;

/**
 * 老师技能实体
 */
public enum Skill {
    JIANGKEYOUNAIXIN("讲课有趣","讲课有趣","讲课有趣"),
    FUDAOXIXIN("辅导细心","辅导细心","辅导细心"),
    YOUNAIXIN("有耐心","有耐心","有耐心"),
    FUZEREN("负责任","负责任","负责任"),
    DUOCAIDUOYI("多才多艺","多才多艺","多才多艺"),
    PINGYIJINREN("平易近人","平易近人","平易近人"),
    QITA("其他","其他","其他");

    private String code;
    private String name;
    private String value;

    Skill(String code, String name, String value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }


    /**
     * Scans the constants in declaration order and matches on value only. For example, "有耐心" gives
     * YOUNAIXIN. Text that matches nothing, including null, gives null, so callers must check the
     * result.
     */
    public static Skill getSkill(String value) {
        for (Skill cm : Skill.values()) {
            if (cm.value.equals(value)) {
                return cm;
            }
        }
        return null;
    }


    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are shared across the whole process, so these setters change the text for
     * every user of that constant, and they also change what getSkill matches.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
