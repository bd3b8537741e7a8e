// Stand-in for the NineGridView library (com.lzy, not served by the registry): one picture of a grid: its thumbnail and its full-size address.
package com.lzy.ninegrid;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;
    public int imageViewHeight;
    public int imageViewWidth;
    public int imageViewX;
    public int imageViewY;
}
