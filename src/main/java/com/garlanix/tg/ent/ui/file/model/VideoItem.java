/*
 * Serializable record of one video's title, id, paths, timestamps, type, duration and size, with a
 * selection flag and a random identifier made per instance.
 */
package com.garlanix.tg.ent.ui.file.model;

import java.io.Serializable;
import java.util.UUID;

public class VideoItem implements Serializable {

    public String  vedioTitle; //视频标题
    public int     vedioId;// 视频id
    public String  vedioPath; // 视频路径
    public String  thumbnailPath; //封面路径
    public Long addedTimeStamp; //添加时间戳
    public Long     modifyTimeStamp; //修改时间戳
    public String  vedioType; //视频类型
    public int     duration; //时长
    public Long takenTimeStamp; //拍摄时间戳
    public long    size;
    /**
     * Every item starts unselected.
     */
    public boolean isSelected = false;
    public String identifier = UUID.randomUUID().toString(); //id 是随机数，用来区分item


}
