/*
 * Plain holder for one comment's data with getters and setters for every field. All ids are boxed
 * Long, so a field never set or absent from the data stays null rather than 0, and callers have to
 * check for null before unboxing.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

/**
 * One comment of a trend post, possibly a reply (parentId, refUserId, refUserName) to another comment.
 */
public class CommentModel {

    private Long id;
    private Long userId;
    private String userName;
    private String content;
    /**
     * Used together with refUserId and refUserName when the comment answers another comment.
     */
    private Long parentId;
    private Long refUserId;
    private String refUserName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getRefUserId() {
        return refUserId;
    }

    public void setRefUserId(Long refUserId) {
        this.refUserId = refUserId;
    }

    public String getRefUserName() {
        return refUserName;
    }

    public void setRefUserName(String refUserName) {
        this.refUserName = refUserName;
    }

}
