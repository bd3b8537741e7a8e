/*
 * Carries one grade's prices, code, name and attribute code, and can be passed through an Android
 * Parcel. A Parcel is read back positionally, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR is what the platform uses to rebuild an instance
 * from that data. The four prices are boxed Double, so a missing price stays null rather than
 * becoming 0.
 */
package com.garlanix.tg.ent.ui.course.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GradePriceBean implements Parcelable {
    /**
     * 年级价格属性
     */

    private Double monthPrice;// 月价
    private Double semesterPrice;// 学期价
    private Double dayPrice;// 日价
    private Double stagePrice;// 课时价
    /**
     * code, name and attributeCode travel through writeString and readString, which also carry
     * null.
     */
    private String code;
    private String name;

    /**
     * 属性的code
     */
    private String attributeCode;

    public String getAttributeCode() {
        return attributeCode;
    }

    public String getCode() {
        return code;
    }

    public Double getDayPrice() {
        return dayPrice;
    }

    public Double getMonthPrice() {
        return monthPrice;
    }

    public String getName() {
        return name;
    }

    public Double getSemesterPrice() {
        return semesterPrice;
    }

    public Double getStagePrice() {
        return stagePrice;
    }

    public void setAttributeCode(String attributeCode) {
        this.attributeCode = attributeCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDayPrice(Double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setMonthPrice(Double monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSemesterPrice(Double semesterPrice) {
        this.semesterPrice = semesterPrice;
    }

    public void setStagePrice(Double stagePrice) {
        this.stagePrice = stagePrice;
    }

    @Override
    public String toString() {
        return "GradePriceBean{"
                + "monthPrice=" + monthPrice
                + ", semesterPrice=" + semesterPrice
                + ", dayPrice=" + dayPrice
                + ", stagePrice=" + stagePrice
                + ", code='" + code + '\''
                + ", name='" + name + '\''
                + ", attributeCode='" + attributeCode + '\''
                + '}';
    }


    /**
     * Reads a presence byte before each price: 0 means the price was null and no double follows,
     * and any other value means a double follows. For example, monthPrice null and semesterPrice
     * 1200.0 arrive as byte 0, then byte 1 and 1200.0. The first check leaves monthPrice null and
     * the second reads 1200.0.
     */
    protected GradePriceBean(Parcel in) {
        if (in.readByte() == 0) {
            monthPrice = null;
        } else {
            monthPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            semesterPrice = null;
        } else {
            semesterPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            dayPrice = null;
        } else {
            dayPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            stagePrice = null;
        } else {
            stagePrice = in.readDouble();
        }
        // The three strings follow the prices in the order writeToParcel emits them. A field added
        // in one place must be added at the same position in the other.
        code = in.readString();
        name = in.readString();
        attributeCode = in.readString();
    }

    /**
     * Writes each price as a flag byte: 1 followed by the double, or 0 alone for null. This is
     * needed because unboxing a null Double for writeDouble would throw NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (monthPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(monthPrice);
        }
        if (semesterPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(semesterPrice);
        }
        if (dayPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(dayPrice);
        }
        if (stagePrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(stagePrice);
        }
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(attributeCode);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray only allocates an
     * array of the requested size, filled with null.
     */
    public static final Creator<GradePriceBean> CREATOR = new Creator<GradePriceBean>() {
        @Override
        public GradePriceBean createFromParcel(Parcel in) {
            return new GradePriceBean(in);
        }

        @Override
        public GradePriceBean[] newArray(int size) {
            return new GradePriceBean[size];
        }
    };
}
