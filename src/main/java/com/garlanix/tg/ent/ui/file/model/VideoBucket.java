/*
 * Groups video items under a bucket name, with a count and a random identifier made per instance.
 */
package com.garlanix.tg.ent.ui.file.model;

import java.util.List;
import java.util.UUID;

public class VideoBucket {

    public  String bucketName;
    public int count = 0;
    public String identifier = UUID.randomUUID().toString(); //id 是随机数，用来区分bucket
    public List<VideoItem> videoList;
}
