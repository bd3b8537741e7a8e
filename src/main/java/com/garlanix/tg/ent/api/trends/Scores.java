/*
 * Holds one subject score inside a GrowthRecord: the subject id and name, a Float score, a text
 * comment, and the ids of its record and owner. The no-arg constructor leaves everything null. The
 * three-argument constructor fills only subject_id, content and score.
 */
package com.garlanix.tg.ent.api.trends;

public class Scores {

    private Long grow_record_id;
    private Long id;
    private Long o_id;
    private String content;
    private String subject_name;
    private Float score;
    private Integer subject_id;

    /**
     * Leaves every field null, for callers that fill the fields through setters.
     */
    public Scores() {
    }

    public String getContent() {
        return content;
    }

    public Long getGrow_record_id() {
        return grow_record_id;
    }

    public Long getId() {
        return id;
    }

    public Long getO_id() {
        return o_id;
    }

    public Float getScore() {
        return score;
    }

    public Integer getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrow_record_id(Long grow_record_id) {
        this.grow_record_id = grow_record_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setO_id(Long o_id) {
        this.o_id = o_id;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setSubject_id(Integer subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * The argument order is subject_id, content, score, which differs from the field order.
     * grow_record_id, id, o_id and subject_name stay null until set.
     */
    public Scores(Integer subject_id, String content, Float score) {
        this.content = content;
        this.score = score;
        this.subject_id = subject_id;
    }
}
