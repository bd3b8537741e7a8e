/*
 * Holds one feed entry: sender, id, type and status codes, creation and update times, text, and
 * lists of children, comments, likes, images, multimedia items and scores. Setters store list
 * references and getters return them as they are, so callers share the same list objects with this
 * bean. The has* checks treat a null list and an empty one alike, and getCurUserLikeId builds on
 * hasLikeModelList to find one user's like.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the sender and every element of each non-null list
 * to be serializable; ChildModel and ScoreModel are.
 */
public class DailyDetailBean implements Serializable{

    private SenderModel senderModel;
    private long id;
    private int buzzType;
    private int status;
    /**
     * dateCreated and lastUpdated are stored as raw longs; nothing here converts or compares them.
     */
    private long dateCreated;
    private long lastUpdated;
    private String content;
    private List<ChildModel> childModelList;
    private List<CommentModel> commentModelList;
    private List<LikeModel> likeModelList;
    private List<ImgModel> imgModelList;
    private List<MultimediaModelList> multimediaModelList;
    private List<ScoreModel> scoreModelList;

    public int getBuzzType() {
        return buzzType;
    }

    public List<ChildModel> getChildModelList() {
        return childModelList;
    }

    public List<CommentModel> getCommentModelList() {
        return commentModelList;
    }

    public String getContent() {
        return content;
    }

    /**
     * 返回查询的user对应的likeModeId
     */
    public Long getCurUserLikeId(Long userId) {
        // Returns the id of the first like whose user id equals userId, or null when the list is
        // null, empty or has no match. For example, likes from users 5 and 7 queried with 7 return
        // the second like's id.
        if (hasLikeModelList()) {
            for (LikeModel likeModel : likeModelList) {
                // userId is unboxed here, so a null userId throws NullPointerException once the
                // list is non-empty; with a null or empty list it is never read.
                if (userId.longValue() == likeModel.getUserId()) {
                    return likeModel.getId();
                }
            }
        }
        return null;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getId() {
        return id;
    }

    public List<ImgModel> getImgModelList() {
        return imgModelList;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public List<LikeModel> getLikeModelList() {
        return likeModelList;
    }

    public List<MultimediaModelList> getMultimediaModelList() {
        return multimediaModelList;
    }

    public List<ScoreModel> getScoreModelList() {
        return scoreModelList;
    }

    public SenderModel getSenderModel() {
        return senderModel;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasCommentModelList() {
        // The null test comes first so that size() is never called on a null list.
        return commentModelList != null && commentModelList.size() > 0;
    }

    public boolean hasLikeModelList() {
        // Same guard for likes; getCurUserLikeId depends on it to skip a null list.
        return likeModelList != null && likeModelList.size() > 0;
    }

    public void setBuzzType(int buzzType) {
        this.buzzType = buzzType;
    }

    public void setChildModelList(List<ChildModel> childModelList) {
        this.childModelList = childModelList;
    }

    public void setCommentModelList(List<CommentModel> commentModelList) {
        this.commentModelList = commentModelList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgModelList(List<ImgModel> imgModelList) {
        this.imgModelList = imgModelList;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLikeModelList(List<LikeModel> likeModelList) {
        this.likeModelList = likeModelList;
    }

    public void setMultimediaModelList(List<MultimediaModelList> multimediaModelList) {
        this.multimediaModelList = multimediaModelList;
    }

    public void setScoreModelList(List<ScoreModel> scoreModelList) {
        this.scoreModelList = scoreModelList;
    }

    public void setSenderModel(SenderModel senderModel) {
        this.senderModel = senderModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Nested lists appear here through their own toString output.
        return "DailyDetailBean{" +
                "senderModel=" + senderModel +
                ", id=" + id +
                ", buzzType=" + buzzType +
                ", status=" + status +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                ", content='" + content + '\'' +
                ", childModelList=" + childModelList +
                ", commentModelList=" + commentModelList +
                ", likeModelList=" + likeModelList +
                ", imgModelList=" + imgModelList +
                '}';
    }
}
