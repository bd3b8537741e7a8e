/*
 * Plain Serializable holder for six agent values, read and written through getters and setters,
 * with a toString that lists all six.
 */
package com.garlanix.tg.ent.api.mine.store;

import java.io.Serializable;

public class AgentInfoBean implements Serializable {

    /**
     * agentId and status are primitive ints, so they read as 0 when never set rather than null.
     */
    private int agentId;
    private String des;
    private String mobile;
    private String name;
    private String avatar;
    private int status;


    public int getAgentId() {
        return agentId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDes() {
        return des;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null string prints as null inside its quotes, e.g. des='null', so it cannot be told apart
     * from the literal text null.
     */
    @Override
    public String toString() {
        return "AgentInfoBean{" +
                "agentId=" + agentId +
                ", des='" + des + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", status=" + status +
                '}';
    }
}
