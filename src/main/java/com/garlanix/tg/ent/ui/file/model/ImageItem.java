package com.garlanix.tg.ent.ui.file.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * One picture of the phone's gallery; the random identifier tells items apart.
 */
public class ImageItem implements Serializable {

    public int imageId;
    public String imagePath;
    public String thumbnailPath;
    public String title;
    public long size;
    public boolean isSelected = false;
    public String identifier = UUID.randomUUID().toString();
}
