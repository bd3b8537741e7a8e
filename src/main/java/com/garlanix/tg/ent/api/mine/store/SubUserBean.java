/*
 * Holds one sub-user record that Gson fills from JSON and that Android can pass between components
 * in a Parcel. Gson sets the fields directly by reflection, using the annotated JSON keys where
 * given and the field names for id, isowner and status. writeToParcel and the Parcel constructor
 * must handle the seven fields in the same order with the same null markers, because a Parcel
 * carries no field names.
 */
package com.garlanix.tg.ent.api.mine.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubUserBean implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<SubUserBean> CREATOR = new Creator<SubUserBean>() {
        @Override
        public SubUserBean createFromParcel(Parcel in) {
            return new SubUserBean(in);
        }

        @Override
        public SubUserBean[] newArray(int size) {
            return new SubUserBean[size];
        }
    };

    private Long id;
    @SerializedName("u_id")
    private Long uId;
    @SerializedName("sub_name")
    private String subName;
    @SerializedName("e_id")
    private Long eId;
    @SerializedName("role_id")
    private Integer roleId;
    private Integer isowner;
    private Integer status;

    /**
     * Reads fields in the order writeToParcel wrote them. Before each boxed field comes a marker
     * byte: 0 means null, and any other value means the number follows.
     */
    protected SubUserBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            uId = null;
        } else {
            uId = in.readLong();
        }
        // No marker byte here, because readString already returns null for a string written as
        // null.
        subName = in.readString();
        if (in.readByte() == 0) {
            eId = null;
        } else {
            eId = in.readLong();
        }
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readInt();
        }
        if (in.readByte() == 0) {
            isowner = null;
        } else {
            isowner = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
    }

    public Long getId() {
        return id;
    }

    public Integer getIsowner() {
        return isowner;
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

    public Long geteId() {
        return eId;
    }

    public Long getuId() {
        return uId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsowner(Integer isowner) {
        this.isowner = isowner;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void seteId(Long eId) {
        this.eId = eId;
    }

    public void setuId(Long uId) {
        this.uId = uId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For each boxed field, writes either a 1 marker followed by the value or a 0 marker alone.
     * For example, id 5 and uId null give 1, 5L, 0, and then subName follows directly. Adding or
     * moving a field means changing the constructor the same way, or every later field is read
     * from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (uId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uId);
        }
        dest.writeString(subName);
        if (eId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(eId);
        }
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleId);
        }
        if (isowner == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isowner);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
    }
}
