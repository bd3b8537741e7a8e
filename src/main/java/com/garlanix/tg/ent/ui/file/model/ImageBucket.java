package com.garlanix.tg.ent.ui.file.model;

import java.util.List;
import java.util.UUID;

/**
 * Groups pictures under one album name; the random identifier tells buckets apart even when names match.
 */
public class ImageBucket {

    public String bucketName;
    public int count = 0;
    public String identifier = UUID.randomUUID().toString();
    public List<ImageItem> imageList;
}
