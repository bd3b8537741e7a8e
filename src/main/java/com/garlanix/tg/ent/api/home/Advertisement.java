/*
 * Represents one advertisement record that Gson builds from JSON and that Android can pass between
 * components as a Parcelable. objectFromData decodes a JSON string, and SerializedName maps the
 * snake_case keys start_time, end_time and position_id onto camelCase fields. writeToParcel and
 * the protected Parcel constructor must handle the eight fields in the same order, because a
 * Parcel is read back sequentially; CREATOR sends unparceling through that constructor.
 */
package com.garlanix.tg.ent.api.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Advertisement implements Parcelable{

    @SerializedName("start_time")
    private Long startTime;
    private String thumb;
    @SerializedName("end_time")
    private Long endTime;
    private String id;
    private String title;
    private Integer click;
    @SerializedName("position_id")
    private Integer positionId;
    private String url;

    public Advertisement() {

    }

    /**
     * Builds a new Gson on each call; keys missing from the JSON leave their field null, since
     * every field is a boxed or reference type.
     */
    public static Advertisement objectFromData(String str) {
        return new Gson().fromJson(str, Advertisement.class);
    }

    public Integer getClick() { return click; }

    public Long getEndTime() { return endTime; }

    public String getId() { return id; }

    public Integer getPositionId() { return positionId; }

    public Long getStartTime() { return startTime; }

    public String getThumb() { return thumb; }

    public String getTitle() { return title; }

    public String getUrl() { return url; }

    public void setClick(Integer click) { this.click = click; }

    public void setEndTime(Long endTime) { this.endTime = endTime; }

    public void setId(String id) { this.id = id; }

    public void setPositionId(Integer positionId) { this.positionId = positionId; }

    public void setStartTime(Long startTime) { this.startTime = startTime; }

    public void setThumb(String thumb) { this.thumb = thumb; }

    public void setTitle(String title) { this.title = title; }

    public void setUrl(String url) { this.url = url; }


    /**
     * Boxed numbers go through writeValue, which tags each value with its type and also encodes
     * null, so an absent startTime or click survives the round trip instead of failing on
     * unboxing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.startTime);
        dest.writeString(this.thumb);
        dest.writeValue(this.endTime);
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.click);
        dest.writeValue(this.positionId);
        dest.writeString(this.url);
    }

    /**
     * Reads in exactly the order writeToParcel writes: startTime, thumb, endTime, id, title,
     * click, positionId, url; moving a field on one side only shifts every later read.
     */
    protected Advertisement(Parcel in) {
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.thumb = in.readString();
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (String) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.click = (Integer) in.readValue(Integer.class.getClassLoader());
        this.positionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel source) {
            return new Advertisement(source);
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

}
