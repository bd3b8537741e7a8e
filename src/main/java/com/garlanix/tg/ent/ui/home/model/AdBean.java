/*
 * Holds an ad response as a tree of plain value objects: a status flag, an error code, a message,
 * and a ResultBean that carries one FloatAdBean and a list of AdListBean entries. Every class in
 * the tree implements Serializable, so a filled instance can be written and read back as one
 * object graph. Nothing here checks or derives values. Each getter returns what its matching
 * setter last stored, or the Java default (false, 0 or null) if that setter was never called.
 */
package com.garlanix.tg.ent.ui.home.model;

import java.io.Serializable;
import java.util.List;

public class AdBean implements Serializable {
    /**
     * No code here links status to errorCode; each is stored on its own, so a true status can sit
     * beside any errorCode value.
     */
    private boolean status;
    private int errorCode;
    private String message;
    /**
     * Stays null until setResult is called, so a caller chaining getResult().getAdList() must
     * handle a null result first.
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and nulls print as the text null. For example,
        // status true, errorCode 0, message "ok" and no result give AdBean{status=true,
        // errorCode=0, message='ok', result=null}. A non-null result is rendered through
        // ResultBean.toString.
        return "AdBean{" +
                "status=" + status +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * The nested types are static, so each can be created without an enclosing AdBean instance.
     */
    public static class ResultBean implements Serializable {
        private FloatAdBean floatAd;
        /**
         * May be null or empty. Serializing this object also serializes the list, which fails with
         * NotSerializableException if the List implementation assigned here is not Serializable.
         */
        private List<AdListBean> adList;

        public List<AdListBean> getAdList() {
            return adList;
        }

        public FloatAdBean getFloatAd() {
            return floatAd;
        }

        public void setAdList(List<AdListBean> adList) {
            this.adList = adList;
        }

        public void setFloatAd(FloatAdBean floatAd) {
            this.floatAd = floatAd;
        }

        @Override
        public String toString() {
            // The list is printed with List.toString, which calls AdListBean.toString on each
            // element, so the output grows with every ad in the list.
            return "ResultBean{" +
                    "floatAd=" + floatAd +
                    ", adList=" + adList +
                    '}';
        }

        /**
         * FloatAdBean and AdListBean declare the same eight fields and accessors but are unrelated
         * types. A value of one cannot be passed where the other is expected, and a change to one
         * is not mirrored in the other.
         */
        public static class FloatAdBean implements Serializable {
            /**
             * start_time and end_time are stored as given; nothing here checks their order against
             * each other.
             */
            private long start_time;
            private String thumb;
            private long end_time;
            private int id;
            private String title;
            private int click;
            private String url;
            private int position_id;

            public int getClick() {
                return click;
            }

            public long getEnd_time() {
                return end_time;
            }

            public int getId() {
                return id;
            }

            public int getPosition_id() {
                return position_id;
            }

            public long getStart_time() {
                return start_time;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setClick(int click) {
                this.click = click;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPosition_id(int position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // Uses the same quoting rule as AdBean.toString: thumb, title and url are quoted,
                // and the numeric fields are not.
                return "FloatAdBean{" +
                        "start_time=" + start_time +
                        ", thumb='" + thumb + '\'' +
                        ", end_time=" + end_time +
                        ", id=" + id +
                        ", title='" + title + '\'' +
                        ", click=" + click +
                        ", url='" + url + '\'' +
                        ", position_id=" + position_id +
                        '}';
            }
        }

        /**
         * One element of adList. Its toString output begins with AdListBean{, which tells it apart
         * from the FloatAdBean in the same printed ResultBean.
         */
        public static class AdListBean implements Serializable {
            /**
             * As in FloatAdBean, start_time and end_time are not checked against each other.
             */
            private long start_time;
            private String thumb;
            private long end_time;
            private int id;
            private String title;
            private int click;
            private String url;
            private int position_id;

            public int getClick() {
                return click;
            }

            public long getEnd_time() {
                return end_time;
            }

            public int getId() {
                return id;
            }

            public int getPosition_id() {
                return position_id;
            }

            public long getStart_time() {
                return start_time;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setClick(int click) {
                this.click = click;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPosition_id(int position_id) {
                this.position_id = position_id;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                return "AdListBean{" +
                        "start_time=" + start_time +
                        ", thumb='" + thumb + '\'' +
                        ", end_time=" + end_time +
                        ", id=" + id +
                        ", title='" + title + '\'' +
                        ", click=" + click +
                        ", url='" + url + '\'' +
                        ", position_id=" + position_id +
                        '}';
            }
        }
    }
}
