/*
 * Holds the values a web page supplies for sharing: title, content, thumbnail, url, link, path, an
 * extras map and a local thumbnail path. The JSON constructor fills each string with its key's
 * value, or an empty string when the key is missing. It then passes the whole share object's text
 * to JsonUtils.parseMap for mExtras. The other constructors leave these strings null, and
 * mLocalThumb is set only through its setter.
 */
package com.garlanix.tg.ent.ui.h5.model;

import com.garlanix.tg.ent.common.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageShare {

    private String mTitle;                          //标题
    private String mContent;                        //内容
    private String mThumb;
    private String mUrl;
    private String mLink;
    private String mPath;
    /**
     * Starts as an empty map, so the no-argument and thumb constructors give a non-null map. The
     * JSON constructor and setExtras replace it with whatever they receive.
     */
    private Map<String, Object> mExtras = new HashMap<>();

    private String mLocalThumb;                  //本地图片地址

    public WebPageShare() {
    }

    public WebPageShare(String thumb) {
        this.mThumb = thumb;
    }

    /**
     * A JSONException from any getString here propagates to the caller. WebPageConfig catches it,
     * leaving its share info null.
     */
    public WebPageShare(JSONObject share) throws JSONException {
        mTitle = share.has("title") ? share.getString("title") : "";
        mContent = share.has("content") ? share.getString("content") : "";
        mThumb = share.has("thumb") ? share.getString("thumb") : "";
        mUrl = share.has("url") ? share.getString("url") : "";
        mLink = share.has("link") ? share.getString("link") : "";
        mPath = share.has("path") ? share.getString("path") : "";
        mExtras = JsonUtils.parseMap(share.toString());
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public Map<String, Object> getExtras() {
        return mExtras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.mExtras = extras;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        this.mLink = link;
    }

    public String getLocalThumb() {
        return mLocalThumb;
    }

    public void setLocalThumb(String localThumb) {
        this.mLocalThumb = localThumb;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public String getThumb() {
        return mThumb;
    }

    public void setThumb(String thumb) {
        this.mThumb = thumb;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
