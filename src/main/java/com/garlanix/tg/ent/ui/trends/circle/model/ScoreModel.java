/*
 * Holds one score with its category id and category name as a serializable value with plain
 * accessors.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;

/**
 * 得分对象
 */
public class ScoreModel implements Serializable{

    /**
     * A boxed Long, so an unset category reads as null, while score defaults to 0.0.
     */
    private Long catalogId;//分数的类别
    /**
     * Kept as a double, so fractional scores such as 4.5 are stored as given.
     */
    private double score;//小数点的分数
    private String catalogName;

    public Long getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public double getScore() {
        return score;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setScore(double score) {
        this.score = score;
    }


    @Override
    public String toString() {
        return "ScoreModel{" +
                "catalogId=" + catalogId +
                ", score=" + score +
                ", catalogName='" + catalogName + '\'' +
                '}';
    }
}
