package com.garlanix.tg.ent.ui.resume.model;

/**
 * 辅导班 subjects for the resume filter (values 1 to 9, the school subjects of SubjectType); getId
 * returns the display name, as in InterestType and TrustType.
 */
public enum TutorialType implements IFilterType {
    CHINESE("语文", "SUBJECT_TUTORIAL_CHINESE", 1),
    MATHS("数学", "SUBJECT_TUTORIAL_MATHS", 2),
    ENGLISH("英语", "SUBJECT_TUTORIAL_ENGLISH", 3),
    POLITICS("政治", "SUBJECT_TUTORIAL_POLITICS", 4),
    HISTORY("历史", "SUBJECT_TUTORIAL_HISTORY", 5),
    GEOGRAPHY("地理", "SUBJECT_TUTORIAL_GEOGRAPHY", 6),
    PHYSICS("物理", "SUBJECT_TUTORIAL_PHYSICS", 7),
    CHEMISTRY("化学", "SUBJECT_TUTORIAL_CHEMISTRY", 8),
    BIOLOGY("生物", "SUBJECT_TUTORIAL_BIOLOGY", 9);

    private String mName;
    private int mValue;
    private String mCode;

    TutorialType(String name, String code, int value) {
        this.mCode = code;
        this.mValue = value;
        this.mName = name;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getId() {
        return mName;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int getValue() {
        return mValue;
    }
}
