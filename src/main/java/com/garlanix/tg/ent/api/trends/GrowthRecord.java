/*
 * Holds a child's growth record: measured height and weight, a second pair of add_ height and
 * weight values, text answers about the child, term and year, and a list of per-subject Scores.
 * Unlike FeedbackList it does not implement Parcelable, so it cannot be put into a Bundle or
 * Intent as a Parcelable. Every field is set and read only through its plain getter and setter.
 * Several identifier fields, such as c_id, c_u_id, e_id, o_id, u_id and care_type_id, share their
 * names and types with fields in FeedbackList.
 */
package com.garlanix.tg.ent.api.trends;

import java.util.List;

public class GrowthRecord {

    /**
     * The four Float measurement fields are boxed and may be null. Unboxing one into a float
     * without a null check throws NullPointerException.
     */
    private Float add_height;
    private Float add_weight;
    private Long c_id;
    private Long c_u_id;
    private Integer care_type_id;
    private String character;
    /**
     * ctime is a Long here, as in FeedbackList, so it must not be unboxed while null.
     */
    private Long ctime;
    private Long e_id;
    private String embarrass;
    private String happy;
    private Float height;
    private String hobby;
    private Long id;
    private String ideal;
    private String know;
    private String learn;
    private String motto;
    private Long o_id;
    private String send_word;
    private String starsign;
    private String summary;
    private String term;
    private Long u_id;
    private Float weight;
    /**
     * year is an Integer and may be null when not provided.
     */
    private Integer year;
    /**
     * Holds Scores objects, whose grow_record_id field can point back to this record's id.
     */
    private List<Scores> scores;

    public Float getAdd_height() {
        return add_height;
    }

    public Float getAdd_weight() {
        return add_weight;
    }

    public Long getC_id() {
        return c_id;
    }

    public Long getC_u_id() {
        return c_u_id;
    }

    public Integer getCare_type_id() {
        return care_type_id;
    }

    public String getCharacter() {
        return character;
    }

    public Long getCtime() {
        return ctime;
    }

    public Long getE_id() {
        return e_id;
    }

    public String getEmbarrass() {
        return embarrass;
    }

    public String getHappy() {
        return happy;
    }

    public Float getHeight() {
        return height;
    }

    public String getHobby() {
        return hobby;
    }

    public Long getId() {
        return id;
    }

    public String getIdeal() {
        return ideal;
    }

    public String getKnow() {
        return know;
    }

    public String getLearn() {
        return learn;
    }

    public String getMotto() {
        return motto;
    }

    public Long getO_id() {
        return o_id;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this record.
     */
    public List<Scores> getScores() {
        return scores;
    }

    public String getSend_word() {
        return send_word;
    }

    public String getStarsign() {
        return starsign;
    }

    public String getSummary() {
        return summary;
    }

    public String getTerm() {
        return term;
    }

    public Long getU_id() {
        return u_id;
    }

    public Float getWeight() {
        return weight;
    }

    public Integer getYear() {
        return year;
    }

    public void setAdd_height(Float add_height) {
        this.add_height = add_height;
    }

    public void setAdd_weight(Float add_weight) {
        this.add_weight = add_weight;
    }

    public void setC_id(Long c_id) {
        this.c_id = c_id;
    }

    public void setC_u_id(Long c_u_id) {
        this.c_u_id = c_u_id;
    }

    public void setCare_type_id(Integer care_type_id) {
        this.care_type_id = care_type_id;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setE_id(Long e_id) {
        this.e_id = e_id;
    }

    public void setEmbarrass(String embarrass) {
        this.embarrass = embarrass;
    }

    public void setHappy(String happy) {
        this.happy = happy;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdeal(String ideal) {
        this.ideal = ideal;
    }

    public void setKnow(String know) {
        this.know = know;
    }

    public void setLearn(String learn) {
        this.learn = learn;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setO_id(Long o_id) {
        this.o_id = o_id;
    }

    /**
     * Keeps the caller's list reference rather than copying it, and accepts null.
     */
    public void setScores(List<Scores> scores) {
        this.scores = scores;
    }

    public void setSend_word(String send_word) {
        this.send_word = send_word;
    }

    public void setStarsign(String starsign) {
        this.starsign = starsign;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setU_id(Long u_id) {
        this.u_id = u_id;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

}
