package app.im.model;

/**
 * A chat user's profile as the profile panel shows it (read from JSON).
 */
public class UserInfo {
    private boolean muted;
    private String name;
    private String avatarUrl;
    private int avatarDefault;
    private String remarkName;
    private String remarkInfo;

    public boolean isMuted() {
        return muted;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * The drawable shown while there is no avatar.
     */
    public int getAvatarDefault() {
        return avatarDefault;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getRemarkInfo() {
        return remarkInfo;
    }
}
