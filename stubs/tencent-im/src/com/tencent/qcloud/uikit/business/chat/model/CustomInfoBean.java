// Stand-in for the Tencent IM UI kit (not served): the JSON of a custom message (a card or an invitation).
package com.tencent.qcloud.uikit.business.chat.model;

public class CustomInfoBean {
    private int type;
    private InfoBean result;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InfoBean getResult() {
        return result;
    }

    public void setResult(InfoBean result) {
        this.result = result;
    }

    public static class InfoBean {
        private String content;
        private String title;
        private String image;
        private String actionText;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getActionText() {
            return actionText;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
