/*
 * Holds one entry of the list that DailyModel pages through, with the same fields, accessors and
 * helpers as DailyDetailBean: sender, id, type and status codes, two timestamps, text, and lists
 * of children, comments, likes, images, multimedia items and scores. List setters and getters pass
 * references straight through, so a caller that edits a returned list edits this entry.
 * getCurUserLikeId relies on hasLikeModelList to skip null or empty like lists.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance succeeds only if the sender and all elements of the non-null lists are
 * serializable too; ChildModel and ScoreModel implement Serializable.
 */
public class DailyListBean implements Serializable {

    private SenderModel senderModel;
    private long id;
    private int buzzType;
    private int status;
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
        // Returns the first matching like's id, or null for a null list, an empty list or no
        // match. For example, likes by users 3, 8 and 8 queried with 8 return the id of the first
        // like for user 8, because the loop stops there.
        if (hasLikeModelList()) {
            for (LikeModel likeModel : likeModelList) {
                // userId must be non-null whenever the list has elements, because longValue() is
                // called on it for each like checked.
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
        // The short-circuit && keeps size() from running on a null list, and an empty list also
        // gives false.
        return commentModelList != null && commentModelList.size() > 0;
    }

    public boolean hasLikeModelList() {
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
        // Includes scoreModelList along with the other lists, each printed through its own
        // toString.
        return "DailyListBean{" +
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
                ", scoreModelList=" + scoreModelList +
                '}';
    }
}
