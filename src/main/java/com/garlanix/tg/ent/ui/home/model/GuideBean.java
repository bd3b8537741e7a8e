/*
 * Holds one guide record as flat, mutable fields, each with a getter and a setter, plus a toString
 * for printing. It adds no logic: values are stored as given and read back unchanged, and any
 * field never set keeps its Java default of 0 or null. Unlike AdBean, it does not implement
 * Serializable.
 */
package com.garlanix.tg.ent.ui.home.model;

public class GuideBean {
    /**
     * is_top and is_public are ints, not booleans. No range is enforced, so any int passes through
     * their setters.
     */
    private int is_top;
    private int user_id;
    /**
     * abstracts, source, sort, thumb, url, author, keywords and click_sum are typed Object, so any
     * value, including a String, a number or null, can be stored. Callers must check or cast the
     * type before using one of them.
     */
    private Object abstracts;
    private int menu_id;
    private Object source;
    private Object sort;
    /**
     * id is a String while user_id, menu_id and menu_parent_id are ints, so comparing id with the
     * others needs a conversion first.
     */
    private String id;
    private Object thumb;
    private int menu_parent_id;
    private Object url;
    private String title;
    /**
     * create_time and update_time are longs stored as received; nothing checks the order between
     * them.
     */
    private long create_time;
    private Object author;
    private String user_name;
    private Object keywords;
    private String content;
    private int is_public;
    private long update_time;
    private Object click_sum;

    public int getIs_top() {
        return is_top;
    }

    public Object getAbstracts() {
        return abstracts;
    }

    public Object getAuthor() {
        return author;
    }

    public Object getClick_sum() {
        return click_sum;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public int getIs_public() {
        return is_public;
    }

    public Object getKeywords() {
        return keywords;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public int getMenu_parent_id() {
        return menu_parent_id;
    }

    public Object getSort() {
        return sort;
    }

    public Object getSource() {
        return source;
    }

    public Object getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public Object getUrl() {
        return url;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAbstracts(Object abstracts) {
        this.abstracts = abstracts;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public void setClick_sum(Object click_sum) {
        this.click_sum = click_sum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public void setMenu_parent_id(int menu_parent_id) {
        this.menu_parent_id = menu_parent_id;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setThumb(Object thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    @Override
    public String toString() {
        // Fields print in an order different from their declaration. String fields are wrapped in
        // single quotes, while Object fields print through their own toString, or as null, without
        // quotes. For example, keywords "a" prints as keywords=a, but title "a" prints as
        // title='a'.
        return "GuideBean{" +
                "keywords=" + keywords +
                ", create_time=" + create_time +
                ", abstracts=" + abstracts +
                ", thumb=" + thumb +
                ", author=" + author +
                ", user_name='" + user_name + '\'' +
                ", sort=" + sort +
                ", source=" + source +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url=" + url +
                ", is_top=" + is_top +
                ", click_sum=" + click_sum +
                ", menu_parent_id=" + menu_parent_id +
                ", update_time=" + update_time +
                ", user_id=" + user_id +
                ", is_public=" + is_public +
                ", id=" + id +
                ", menu_id=" + menu_id +
                '}';
    }
}
