/*
 * Gson model of one question and its list of replies, filled by a converter or by objectFromData
 * from raw JSON text. Gson writes the fields directly, so getter and setter names play no part in
 * parsing. A key absent from the JSON leaves its field null, and this includes the reply list.
 */
package com.garlanix.tg.ent.api.question;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {

    private Integer id;
    @SerializedName("u_id")
    private Integer uId;
    /**
     * Typed as Object, so Gson stores whatever JSON arrives: a string as String, a number as
     * Double, an object as a map. Callers must check the type before casting, and the same holds
     * for title and nickname.
     */
    @SerializedName("e_id")
    private Object eId;
    private Object title;
    private String content;
    private List<Reply> reply;
    /**
     * 创建时间
     */
    private Long ctime;
    private String ip;
    private Object nickname;
    private Integer status;
    private Integer type;
    private Integer numrow;

    /**
     * Parses with a new Gson instance on each call. Malformed JSON throws JsonSyntaxException, and
     * a null string yields null.
     */
    public static Question objectFromData(String str) {

        return new Gson().fromJson(str, Question.class);
    }

    public String getContent() {
        return content;
    }

    public Long getCtime() {
        return ctime;
    }

    public Object getEId() {
        return eId;
    }

    public Integer getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public Object getNickname() {
        return nickname;
    }

    public Integer getNumrow() {
        return numrow;
    }

    public List<Reply> getReply() {
        return reply;
    }

    public Integer getStatus() {
        return status;
    }

    public Object getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUId() {
        return uId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setEId(Object eId) {
        this.eId = eId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public void setNumrow(Integer numrow) {
        this.numrow = numrow;
    }

    public void setReply(List<Reply> reply) {
        this.reply = reply;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUId(Integer uId) {
        this.uId = uId;
    }

    /**
     * Static nested model for one reply, filled by Gson from each element of the reply array. As
     * in Question, its boxed fields stay null for missing keys.
     */
    public static class Reply {

        /**
         * Reply reads its id from the "id" key, while Question reads "e_id" into eId.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("u_id")
        private Integer uId;
        private Long ctime;
        private String ip;
        /**
         * Read from the p_id key. Its getter and setter use the lowercase-p spellings getpId and
         * setpId, like getuId and setuId.
         */
        @SerializedName("p_id")
        private Integer pId;
        private String content;

        public String getContent() {
            return content;
        }

        public Long getCtime() {
            return ctime;
        }

        public Integer getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        public Integer getpId() {
            return pId;
        }

        public Integer getuId() {
            return uId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCtime(Long ctime) {
            this.ctime = ctime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setpId(Integer pId) {
            this.pId = pId;
        }

        public void setuId(Integer uId) {
            this.uId = uId;
        }
    }
}
