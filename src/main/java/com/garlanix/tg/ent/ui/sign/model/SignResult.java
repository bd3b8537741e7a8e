/*
 * Models a sign-in response: a status flag, an error code, a message and a nested ResultBean.
 * ResultBean holds a session id, a sign-in code and a list of AltChildrensBean entries. Each entry
 * is a flat record of ids, times, meal values and status codes for one child. Every level
 * implements Serializable, so a whole response can be passed around as one object. Every method
 * here is a plain getter or setter, apart from the toString overrides, which nest so that printing
 * the outer object also prints the result and every child entry.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;
import java.util.List;

public class SignResult implements Serializable {

    /**
     * Primitive fields default to false and 0 when unset, so an unset status reads the same as
     * false.
     */
    private boolean status;
    private int errorCode;
    private String message;
    /**
     * Can be null when no result has been set, and callers must check before reading the session
     * id or the child list.
     */
    private ResultBean result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * String concatenation turns a null result into the text "null". Otherwise it calls
     * ResultBean.toString, which in turn prints each child entry.
     */
    @Override
    public String toString() {
        return "SignResult{" +
                "status=" + status +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Declared static, so it can be created without an outer SignResult, which reflection-based
     * deserializers need. It also implements Serializable itself, so it stays serializable as a
     * field of SignResult.
     */
    public static class ResultBean implements Serializable {

        private String session_id;
        private int sigin_in_code;
        /**
         * Stays null when unset. List.toString prints each element through
         * AltChildrensBean.toString.
         */
        private List<AltChildrensBean> alt_childrens;

        public List<AltChildrensBean> getAlt_childrens() {
            return alt_childrens;
        }

        public String getSession_id() {
            return session_id;
        }

        public int getSigin_in_code() {
            return sigin_in_code;
        }

        public void setAlt_childrens(List<AltChildrensBean> alt_childrens) {
            this.alt_childrens = alt_childrens;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public void setSigin_in_code(int sigin_in_code) {
            this.sigin_in_code = sigin_in_code;
        }

        /**
         * Prints the session id in quotes, followed by the code and the whole child list.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "session_id='" + session_id + '\'' +
                    ", sigin_in_code=" + sigin_in_code +
                    ", alt_childrens=" + alt_childrens +
                    '}';
        }

        /**
         * One child row in the result. Its int and long fields read as 0 when unset. Only child_id
         * is a boxed Long, so it alone can be null among the numeric fields, and unboxing it when
         * null throws NullPointerException.
         */
        public static class AltChildrensBean implements Serializable {

            private int course_id;
            /**
             * This field and nightcare_point_id are typed as Object, so their runtime type depends
             * on whatever value is stored. Callers must check the type before casting.
             */
            private Object class_size_id;
            private int lunch;
            private String child_head_url;
            private int refund_status;
            private Object nightcare_point_id;
            /**
             * end_time, start_time and ctime are longs, so values beyond the int range fit without
             * overflow. Their units are not fixed by this class.
             */
            private long end_time;
            private int type;
            private int dinner;
            private String child_name;
            private long start_time;
            private int u_id;
            private Long child_id;
            private int bill_cycle_id;
            private int care_type_id;
            private long ctime;
            private int e_id;
            private int id;
            private int age_id;
            private int breakfast;
            private int status;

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

            public String getChild_head_url() {
                return child_head_url;
            }

            public Long getChild_id() {
                return child_id;
            }

            public String getChild_name() {
                return child_name;
            }

            public Object getClass_size_id() {
                return class_size_id;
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

            public Object getNightcare_point_id() {
                return nightcare_point_id;
            }

            public int getRefund_status() {
                return refund_status;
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

            public void setChild_head_url(String child_head_url) {
                this.child_head_url = child_head_url;
            }

            public void setChild_id(Long child_id) {
                this.child_id = child_id;
            }

            public void setChild_name(String child_name) {
                this.child_name = child_name;
            }

            public void setClass_size_id(Object class_size_id) {
                this.class_size_id = class_size_id;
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

            public void setNightcare_point_id(Object nightcare_point_id) {
                this.nightcare_point_id = nightcare_point_id;
            }

            public void setRefund_status(int refund_status) {
                this.refund_status = refund_status;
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

            /**
             * Prints all twenty-one fields. The Object fields print through their own toString,
             * and null prints as "null".
             */
            @Override
            public String toString() {
                return "AltChildrensBean{" +
                        "course_id=" + course_id +
                        ", class_size_id=" + class_size_id +
                        ", lunch=" + lunch +
                        ", child_head_url='" + child_head_url + '\'' +
                        ", refund_status=" + refund_status +
                        ", nightcare_point_id=" + nightcare_point_id +
                        ", end_time=" + end_time +
                        ", type=" + type +
                        ", dinner=" + dinner +
                        ", child_name='" + child_name + '\'' +
                        ", start_time=" + start_time +
                        ", u_id=" + u_id +
                        ", child_id=" + child_id +
                        ", bill_cycle_id=" + bill_cycle_id +
                        ", care_type_id=" + care_type_id +
                        ", ctime=" + ctime +
                        ", e_id=" + e_id +
                        ", id=" + id +
                        ", age_id=" + age_id +
                        ", breakfast=" + breakfast +
                        ", status=" + status +
                        '}';
            }
        }
    }
}
