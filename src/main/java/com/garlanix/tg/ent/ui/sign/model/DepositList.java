/*
 * Holds the same class counts as Deposit plus a care_content string. It is built through a single
 * six-argument constructor, and, unlike Deposit, it does not implement Serializable. Setters can
 * replace any field after construction.
 */
package com.garlanix.tg.ent.ui.sign.model;

public class DepositList
        {

    private String care_name;
    private Integer care_type_id;
    private Integer children_count;
    private Integer signin_count;
    private Integer signin_info_count;
    private String care_content;

    /**
     * This is the only constructor, so every field must be supplied at once. The arguments are
     * assigned in the order given; for example, new DepositList("A", 3, 20, 15, 2, "text") sets
     * name "A", type id 3, 20 children, 15 sign-ins, 2 info counts and content "text". Passing
     * null for any Integer is accepted.
     */
    public DepositList(String care_name, Integer care_type_id, Integer children_count, Integer signin_count, Integer signin_info_count, String care_content) {
        this.care_name = care_name;
        this.care_type_id = care_type_id;
        this.children_count = children_count;
        this.signin_count = signin_count;
        this.signin_info_count = signin_info_count;
        this.care_content = care_content;
    }

    public String getCare_content() {
        return care_content;
    }

    public String getCare_name() {
        return care_name;
    }

    public Integer getCare_type_id() {
        return care_type_id;
    }

    public Integer getChildren_count() {
        return children_count;
    }

    public Integer getSignin_count() {
        return signin_count;
    }

    public Integer getSignin_info_count() {
        return signin_info_count;
    }

    public void setCare_content(String care_content) {
        this.care_content = care_content;
    }

    public void setCare_name(String care_name) {
        this.care_name = care_name;
    }

    public void setCare_type_id(Integer care_type_id) {
        this.care_type_id = care_type_id;
    }

    public void setChildren_count(Integer children_count) {
        this.children_count = children_count;
    }

    public void setSignin_count(Integer signin_count) {
        this.signin_count = signin_count;
    }

    public void setSignin_info_count(Integer signin_info_count) {
        this.signin_info_count = signin_info_count;
    }

    /**
     * Lists all six fields in constructor order. Null strings print as the bare word null inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "DepositList{" +
                "care_name='" + care_name + '\'' +
                ", care_type_id=" + care_type_id +
                ", children_count=" + children_count +
                ", signin_count=" + signin_count +
                ", signin_info_count=" + signin_info_count +
                ", care_content='" + care_content + '\'' +
                '}';
    }
}
