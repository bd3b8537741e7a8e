/*
 * Shared Intent and Bundle keys, and the default attachment limit, that the capture, preview and
 * crop screens use to pass path lists, Uris and size limits to each other.
 */
package com.garlanix.tg.ent.common.camera;

public class CaptureExtras {
    // 最大附件数，也是多选图片的最大值
    public static final int DEFAULT_MAX_CAPTURE_SIZE = 9;
    public static final String CAPTURE_LIST_EXTRA = "capture_list";
    public static final String MAX_CAPTURE_SIZE_EXTRA = "max_capture_size";

    public static final String CAPTURE_RESULT_EXTRA = "capture_result";
    public static final String CROP_IMAGE_URI_EXTRA = "crop_image_uri";
    public static final String CROP_IMAGE_RESULT_EXTRA = "crop_image_result";
}
