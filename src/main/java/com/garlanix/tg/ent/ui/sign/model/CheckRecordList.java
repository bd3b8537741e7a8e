/*
 * Serializable sign-in detail for one child, with snake_case fields: user and child ids, name,
 * avatar address, a text field of care type ids, the sign count, and a list of CareTypeListBean
 * entries, each with a name, id and note. It only holds and prints data, and nothing here parses
 * care_type_ids or relates it to care_type_list.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;
import java.util.List;

/**
 * 签到详情model
 */

public class CheckRecordList implements Serializable {

    private String child_head_url;
    /**
     * u_id and child_id are boxed Long, so they stay null when unset, unlike sign_num, which
     * defaults to 0.
     */
    private Long u_id;
    private Long child_id;
    /**
     * Held as a single String; this class does not split or parse it.
     */
    private String care_type_ids;
    private int sign_num;//应该签到数量
    private String child_name;
    private List<CareTypeListBean> care_type_list;

    public List<CareTypeListBean> getCare_type_list() {
        return care_type_list;
    }

    public String getCare_type_ids() {
        return care_type_ids;
    }

    public String getChild_head_url() {
        return child_head_url;
    }

    public Long getChild_id() {
        return child_id;
    }

    public String getChild_name() {
        return child_name;
    }

    public int getSign_num() {
        return sign_num;
    }

    public Long getU_id() {
        return u_id;
    }

    public void setCare_type_ids(String care_type_ids) {
        this.care_type_ids = care_type_ids;
    }

    public void setCare_type_list(List<CareTypeListBean> care_type_list) {
        this.care_type_list = care_type_list;
    }

    public void setChild_head_url(String child_head_url) {
        this.child_head_url = child_head_url;
    }

    public void setChild_id(Long child_id) {
        this.child_id = child_id;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public void setU_id(Long u_id) {
        this.u_id = u_id;
    }

    /**
     * Prints every field, rendering care_type_list through each CareTypeListBean's toString.
     */
    @Override
    public String toString() {
        return "CheckRecordList{" +
                "child_head_url='" + child_head_url + '\'' +
                ", u_id=" + u_id +
                ", child_id=" + child_id +
                ", care_type_ids='" + care_type_ids + '\'' +
                ", sign_num=" + sign_num +
                ", child_name='" + child_name + '\'' +
                ", care_type_list=" + care_type_list +
                '}';
    }

    /**
     * Nested serializable care type entry with a name, an int id and a note, each read and written
     * directly.
     */
    public static class CareTypeListBean implements Serializable {

        private String name;
        private int id;
        private String describe;//备注

        public String getDescribe() {
            return describe;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Name and describe are quoted, e.g. CareTypeListBean{name='Nap', id=3, describe='null'}
         * when no note is set.
         */
        @Override
        public String toString() {
            return "CareTypeListBean{" +
                    "name='" + name + '\'' +
                    ", id=" + id +
                    ", describe='" + describe + '\'' +
                    '}';
        }
    }
}
