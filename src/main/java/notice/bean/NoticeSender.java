/*
 * A plain mutable holder for a sender's display name, avatar URL, id and user name. Each field
 * starts null and changes only through its setter, with no checks on the value given.
 */
package notice.bean;

public class NoticeSender {

    private String name;

    private String avatarUrl;

    private String id;

    private String userName;

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
