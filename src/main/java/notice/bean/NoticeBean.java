/*
 * A mutable holder for one notice's display data, all as strings: title, content, attached image,
 * time and id, plus the sender's name, avatar and id. NoticePresenter builds one per
 * PushConversation in a fetched page. It copies the notice fields straight from the conversation
 * and reads the sender fields from a userModel object in the conversation's JSON, then hands the
 * finished list to the view. No field is checked, so any of them may be null, and the sender
 * fields stay null when that JSON is absent or unreadable.
 */
package notice.bean;

public class NoticeBean {

    /*
     * 公告标题
     */
    private String title;

    /*
     * 公告内容
     */
    private String content;

    /*
     * 公告发送人头像
     */
    private String avatar;

    /*
     * 公告发送人
     */
    private String author;

    /*
     *公告时间
     */
    private String date;

    /*
     * 公告发送人ID
     */
    private String authorId;

    /*
     * 公告图片
     */
    private String attachImage;


    /*
    * 公告ID
    */
    private String noticeId;


    public String getAttachImage() {
        return attachImage;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The labels carry an m prefix that the field names lack, so log output shows mTitle, mContent
     * and so on. A null field prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "NoticeBean{" +
                "mTitle='" + title + '\'' +
                ", mContent='" + content + '\'' +
                ", mAvatar='" + avatar + '\'' +
                ", mAuthor='" + author + '\'' +
                ", mDate='" + date + '\'' +
                ", mAuthorId='" + authorId + '\'' +
                ", mAttachImage='" + attachImage + '\'' +
                ", mNoticeId='" + noticeId + '\'' +
                '}';
    }

    public void setAttachImage(String attachImage) {
        this.attachImage = attachImage;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
