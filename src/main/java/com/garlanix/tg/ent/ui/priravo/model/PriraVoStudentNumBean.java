/*
 * A Serializable holder for three student counts. Nothing ties them together: no code checks that
 * the check-in count and the not-in count add up to the merchant count, or that any count is not
 * negative. toString prints all three, in the order the fields are declared.
 */
package com.garlanix.tg.ent.ui.priravo.model;

import java.io.Serializable;

public class PriraVoStudentNumBean implements Serializable{

    private int merchantStudentNum;
    private int checkInStudentNum;
    private int notInStudentNum;

    public int getCheckInStudentNum() {
        return checkInStudentNum;
    }

    public int getMerchantStudentNum() {
        return merchantStudentNum;
    }

    public int getNotInStudentNum() {
        return notInStudentNum;
    }

    public void setCheckInStudentNum(int checkInStudentNum) {
        this.checkInStudentNum = checkInStudentNum;
    }

    public void setMerchantStudentNum(int merchantStudentNum) {
        this.merchantStudentNum = merchantStudentNum;
    }

    public void setNotInStudentNum(int notInStudentNum) {
        this.notInStudentNum = notInStudentNum;
    }

    @Override
    public String toString() {
        return "PriraVoStudentNumBean{" +
                "merchantStudentNum=" + merchantStudentNum +
                ", checkInStudentNum=" + checkInStudentNum +
                ", notInStudentNum=" + notInStudentNum +
                '}';
    }
}
