/*
 * Immutable parameter object for one face task, assembled through the nested Builder and read by
 * the tasks FaceManager submits. FaceCamera fills the frame fields: image data, sizes, rotation,
 * mirroring, crop, mode and engine. FaceManager fills the comparison fields (feature chunk,
 * engine, and paths in courseId and personId), or a task id for registration. The constructor
 * stores references as they are, so the image array, feature list and crop Rect are shared with
 * the caller rather than copied.
 */
package app.face.recognition;

import android.graphics.Rect;

import com.arcsoft.face.FaceEngine;
import com.garlanix.tg.ent.ui.face.core.model.FaceRegisterFeature;

import face.engine.FaceEngineApi;

import java.util.List;

public class RecognizeRequest {
    /**
     * 是否镜像
     */
    private final boolean mirror;
    /**
     * 检测模式
     */
    private final int mode;
    /**
     * 预览窗口数据宽度
     */
    private final int previewWidth;
    /**
     * 预览窗口数据高度
     */
    private final int previewHeight;
    /**
     * 任务超时时间
     */
    private final int timeout;

    /**
     * 课程id
     */
    private final String courseId;

    /**
     * In comparison requests built by FaceManager, this carries the probe's feature path.
     */
    private final String personId;

    /**
     * 图片数据
     */
    private final byte[] imageData;

    /**
     * 人脸引擎
     */
    private final FaceEngineApi detector;
    /**
     * 图像格式map
     */
    private final int imageFormat;
    /**
     * 图像旋转角度
     */
    private final int rotation;

    /**
     * 图像宽度
     */
    private final int width;

    /**
     * 图像高度
     */
    private final int height;

    /**
     * 人脸特征
     */
    private final List<FaceRegisterFeature> features;
    /**
     * 裁剪区域
     */
    private final Rect cropRect;
    /**
     * 比对相似度阈值
     */
    private final float threshold;
    /**
     * 比对任务标识符
     */
    private final String taskId;

    public int getRotation() {
        return rotation;
    }

    public int getTimeout() {
        return timeout;
    }

    public FaceEngineApi getDetector() {
        return detector;
    }

    public String getCourseId() {
        return courseId;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public List<FaceRegisterFeature> getFeatures() {
        return features;
    }

    public String getPersonId() {
        return personId;
    }

    public int getImageFormat() {
        return imageFormat;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getHeight() {
        return height;
    }

    public int getMode() {
        return mode;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public float getThreshold() {
        return threshold;
    }

    public int getWidth() {
        return width;
    }

    public boolean isMirror() {
        return mirror;
    }

    /**
     * Private, so build() is the only way to obtain a request.
     */
    private RecognizeRequest(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.rotation = builder.rotation;
        this.imageFormat = builder.imageFormat;
        this.cropRect = builder.cropRect;
        this.imageData = builder.imageData;
        this.mirror = builder.mirror;
        this.mode = builder.mode;
        this.previewWidth = builder.previewWidth;
        this.previewHeight = builder.previewHeight;
        this.timeout = builder.timeout;
        this.courseId = builder.courseId;
        this.personId = builder.personId;
        this.features = builder.features;
        this.detector = builder.detector;
        this.threshold = builder.threshold;
        this.taskId = builder.taskId;
    }

    /**
     * Unset fields keep their defaults: the engine's NV21 image format, rotation -1 and threshold
     * 0.8. build() copies the current values, so later setter calls on the same builder do not
     * change requests already built.
     */
    public static class Builder {
        /**
         * 是否镜像
         */
        private boolean mirror;
        /**
         * 检测模式
         */
        private int mode;
        /**
         * 预览窗口数据宽度
         */
        private int previewWidth;
        /**
         * 预览窗口数据高度
         */
        private int previewHeight;
        /**
         * 任务超时时间
         */
        private int timeout;

        /**
         * 课程id
         */
        private String courseId;

        private String personId;

        /**
         * 图片数据
         */
        private byte[] imageData;

        /**
         * 人脸检测引擎
         */
        private FaceEngineApi detector;
        /**
         * 图像格式map
         */
        private int imageFormat = FaceEngine.CP_PAF_NV21;
        /**
         * 图像旋转角度
         */
        private int rotation = -1;
        /**
         * 图像宽度
         */
        private int width;
        /**
         * 图像高度
         */
        private int height;

        /**
         * 人脸特征
         */
        private List<FaceRegisterFeature> features;
        /**
         * 裁剪区域
         */
        private Rect cropRect;
        /**
         * 比对相似度阈值
         */
        private float threshold = 0.8f;
        /**
         * 比对任务标识符
         */
        private String taskId;

        /**
         * FaceCamera passes the screen size here, kept apart from setSize, which takes the camera
         * preview resolution of the image data.
         */
        public Builder setPreviewSize(int w, int h) {
            this.previewWidth = w;
            this.previewHeight = h;
            return this;
        }

        public Builder setSize(int w, int h) {
            this.width = w;
            this.height = h;
            return this;
        }

        public Builder setImageFormat(int format) {
            imageFormat = format;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setRotation(int rotation) {
            // FaceCamera passes the accelerometer rotation; requests that never set it keep -1.
            this.rotation = rotation;
            return this;
        }


        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setMirror(boolean mirror) {
            // FaceCamera sets true for frames from the front camera.
            this.mirror = mirror;
            return this;
        }

        public Builder setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public Builder setImageData(byte[] imageData) {
            this.imageData = imageData;
            return this;
        }

        public Builder setCropRect(Rect cropRect) {
            // null means no crop region, which FaceCamera passes when cropping is disabled.
            this.cropRect = cropRect;
            return this;
        }

        public Builder setCourseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        public Builder setFeatures(List<FaceRegisterFeature> features) {
            // Kept by reference; FaceManager passes either the whole registered list or one chunk
            // of it.
            this.features = features;
            return this;
        }

        public Builder setDetector(FaceEngineApi detector) {
            this.detector = detector;
            return this;
        }

        public Builder setThreshold(float threshold) {
            // Replaces the 0.8 default for this request only.
            this.threshold = threshold;
            return this;
        }

        public RecognizeRequest build() {
            return new RecognizeRequest(this);
        }
    }
}
