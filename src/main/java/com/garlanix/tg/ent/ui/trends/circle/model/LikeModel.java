package com.garlanix.tg.ent.ui.trends.circle.model;

/**
 * One like of a trend post: its id and the liking user.
 */
public class LikeModel {

    private Long id;
    private long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
