package com.garlanix.tg.ent.api.staff;

import java.io.Serializable;

/**
 * A store staff member as a search row shows it (StaffSearchAdapter): the account, its role and
 * status in the store, and the user's own profile.
 */
public class Staff implements Serializable {
    private Long uId;
    private Integer roleId;
    private Integer status;
    private String subName;
    private int isOwner;
    private UserInfo userInfo;

    public Long getuId() {
        return uId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubName() {
        return subName;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo implements Serializable {
        private String imgUrl;
        private String phone;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPhone() {
            return phone;
        }
    }
}
