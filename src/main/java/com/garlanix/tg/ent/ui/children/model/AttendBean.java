/*
 * Holds a three-level result tree. AttendBean carries an error code, a message, a status flag and
 * a list of ResultBean entries; each ResultBean carries an id, a name, a care_type_id and a list
 * of UserCouresBean entries, which hold flat ids, times and flags. All three classes only store
 * values through getters and setters, so nothing checks or links values between levels. Each class
 * implements Serializable, which Java serialization needs on every object in the tree, so writing
 * an AttendBean also writes its nested lists.
 */
package com.garlanix.tg.ent.ui.children.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep Java defaults until set: errorCode is 0, status is false, and message and result are
 * null, so callers reading result should expect null as well as an empty list.
 */
public class AttendBean implements Serializable{

    private int errorCode;
    private String message;
    private boolean status;
    private List<ResultBean> result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be created without an AttendBean instance; it must stay
     * Serializable, or serializing a parent that holds it fails with NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private int care_type_id;
        private int id;
        private String name;
        /**
         * Null until setUser_coures is called; each entry also carries its own care_type_id, and
         * nothing here keeps that equal to this entry's care_type_id.
         */
        private List<UserCouresBean> user_coures;

        public int getCare_type_id() {
            return care_type_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<UserCouresBean> getUser_coures() {
            return user_coures;
        }

        public void setCare_type_id(int care_type_id) {
            this.care_type_id = care_type_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUser_coures(List<UserCouresBean> user_coures) {
            this.user_coures = user_coures;
        }

        /**
         * Flat per-entry record: its ints and longs default to 0, and child_name defaults to null,
         * when unset.
         */
        public static class UserCouresBean implements Serializable {

            private int age_id;
            private int bill_cycle_id;
            /**
             * breakfast, lunch and dinner are ints here, while Children keeps fields of the same
             * names as floats.
             */
            private int breakfast;
            private int care_type_id;
            private int child_id;
            private String child_name;
            private int course_id;
            /**
             * ctime, start_time and end_time are longs; no unit or conversion is applied in this
             * class, so values are stored and returned as given.
             */
            private long ctime;
            private int dinner;
            private int e_id;
            private long end_time;
            /**
             * This id is separate from child_id, u_id and e_id; the class treats them as
             * independent ints and enforces no relation between them.
             */
            private int id;
            private int lunch;
            private int signin;
            private long start_time;
            private int status;
            private int type;
            private int u_id;

            public int getAge_id() {
                return age_id;
            }

            public int getBill_cycle_id() {
                return bill_cycle_id;
            }

            public int getBreakfast() {
                return breakfast;
            }

            public int getCare_type_id() {
                return care_type_id;
            }

            public int getChild_id() {
                return child_id;
            }

            public String getChild_name() {
                return child_name;
            }

            public int getCourse_id() {
                return course_id;
            }

            public long getCtime() {
                return ctime;
            }

            public int getDinner() {
                return dinner;
            }

            public int getE_id() {
                return e_id;
            }

            public long getEnd_time() {
                return end_time;
            }

            public int getId() {
                return id;
            }

            public int getLunch() {
                return lunch;
            }

            public int getSignin() {
                return signin;
            }

            public long getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public int getU_id() {
                return u_id;
            }

            public void setAge_id(int age_id) {
                this.age_id = age_id;
            }

            public void setBill_cycle_id(int bill_cycle_id) {
                this.bill_cycle_id = bill_cycle_id;
            }

            public void setBreakfast(int breakfast) {
                this.breakfast = breakfast;
            }

            public void setCare_type_id(int care_type_id) {
                this.care_type_id = care_type_id;
            }

            public void setChild_id(int child_id) {
                this.child_id = child_id;
            }

            public void setChild_name(String child_name) {
                this.child_name = child_name;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public void setDinner(int dinner) {
                this.dinner = dinner;
            }

            public void setE_id(int e_id) {
                this.e_id = e_id;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLunch(int lunch) {
                this.lunch = lunch;
            }

            public void setSignin(int signin) {
                this.signin = signin;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setU_id(int u_id) {
                this.u_id = u_id;
            }
        }
    }
}
