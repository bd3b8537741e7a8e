/*
 * Base task that finds one face in a frame, extracts its feature with the face engine, and saves a
 * cropped face JPEG and the feature bytes to storage paths keyed by a shared file name. Subclasses
 * implement doWork(), which run() calls unless the task was cancelled first. The usual path is
 * extractFeatureFromStream → detectFaces → selectFace → extractFeature → saveCropFace →
 * saveFaceFeature. Each step returns an int code, where -200 means success. The volatile cancelled
 * flag is checked after each engine call so that a cancelled task returns -500 early, and
 * deliverResult hands the outcome to the listener.
 */
package app.face.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import app.face.image.BitmapUtils;
import app.face.image.DebugLog;
import app.face.image.FaceRectDrawer;
import app.face.image.StoragePaths;
import app.face.recognition.RecognizeRequest;
import app.face.recognition.ResultListener;
import face.engine.FaceEngineApi;
import app.face.recognition.result.BaseResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class FaceCaptureTask implements Runnable, IndexedTask {

    /**
     * Value returned by getIndex() for IndexedTask.
     */
    private int index;

    private ResultListener listener;
    /**
     * Taken from frameSource in the constructor, so detection and extraction use the engine the
     * request supplies.
     */
    protected FaceEngineApi detector;
    protected RecognizeRequest frameSource;

    /**
     * Volatile because cancel() may be called from another thread while doWork() runs on the
     * worker thread.
     */
    protected volatile boolean cancelled;

    public FaceCaptureTask(int index, RecognizeRequest frameSource,
            ResultListener listener) {
        this.detector = frameSource.getDetector();
        this.index = index;
        this.frameSource = frameSource;
        this.listener = listener;
    }

    /**
     * Changes the given rect in place and returns it: left becomes 0 and top moves up by the old
     * left, stopping at 0; right becomes the screen width and bottom moves down by the old
     * right-side gap. Example: crop (40,100,680,900) with screen width 720 becomes (0,60,720,940).
     */
    private Rect letfPadding(Rect rect){
        int left = rect.left;
        rect.left = 0;
        int top = rect.top;
        rect.top =  top > left ? (top - left) : 0;
        int width = DensityUtils.getScreenWidth();
        int widthPadding = width - rect.right;
        rect.right = width;
        rect.bottom = rect.bottom + widthPadding;
        return rect;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Returns true when there is no crop rect, or when the face rect lies strictly inside the
     * padded crop rect; touching or crossing any side gives false. selectFace treats true as
     * acceptable.
     */
    protected boolean isFaceNearEdge(Rect r) {
        boolean isNormal = true;
        Rect cropRect = frameSource.getCropRect();
        if (cropRect == null) {
            return isNormal;
        }
        cropRect = letfPadding(cropRect);
        DebugLog.error("face rect left:" + r.left + ",right:" + r.right + ",top:" + r.top + ",bottom:"
                        + r.bottom);
        // 人脸框需完全位于裁剪区域内
        if (r.left <= cropRect.left || r.right >= cropRect.right || r.top <= cropRect.top
                || r.bottom >= cropRect.bottom) {
            isNormal = false;
        }
        return isNormal;
    }

    protected boolean isCancelled(){
        return cancelled;
    }

    @Override
    public final void run() {
        if(cancelled){
            return;
        }
        doWork();
    }

    /**
     * Maps an engine rect from frame coordinates into preview coordinates. Rotation is given in
     * quarter turns, so 1 becomes 90 degrees, and -1 is treated as 0. The request's mirror flag is
     * passed as the horizontal flip; preview mirroring and vertical flipping are off.
     */
    private Rect mapRect(Rect rect) {
        int rotation = frameSource.getRotation();
        return transformRect(rect, frameSource.getWidth(), frameSource.getHeight(), frameSource.getPreviewWidth(),
                frameSource.getPreviewHeight(), rotation == -1 ? 0 : rotation * 90, frameSource.isMirror(), false, false,
                false);
    }

    /**
     * The image is stored under the face path for the feature file's name, so the image and the
     * feature share one name.
     */
    protected int captureFace(String featPath, byte[] data, int format, int width,
            int height) {
        String username = FileUtils.getFileName(featPath);
        String imagePath = StoragePaths.facePath(username);
        return extractFeatureFromStream(featPath, imagePath, data, format ,width, height);
    }

    protected int getRectArea(Rect rect) {
        if (rect == null) {
            return 0;
        }
        return (rect.right - rect.left) * (rect.bottom - rect.top);
    }

    /**
     * Returns -6 for null data, -500 if cancelled during detection, -404 when the engine code is
     * non-zero or it finds no faces; otherwise selectFace decides, filling faceInfo only on -200.
     */
    protected int detectFaces(byte[] data, int width, int height, int format, FaceInfo faceInfo) {
        if (data == null) {
            return -6;
        }
        List<FaceInfo> faceInfoList = new ArrayList<>();
        int detectCode = detector.detectFaces(data, width, height, format, faceInfoList);
        DebugLog.warn("detectFaces detectCode:" + detectCode + ",faceInfoList size:"
                + CollectionUtils.size( faceInfoList));
        if (cancelled) {
            return -500;
        }
        if (detectCode != 0 || CollectionUtils.isEmpty(faceInfoList)) {
            return -404;
        } else {
            int code = selectFace(faceInfoList, faceInfo);
            DebugLog.warn("detectFaces computeRectCode:" + code);
            return code;
        }
    }


    /**
     * Runs detection, feature extraction and both saves in order, stopping at the first failure.
     * It returns that step's code, -401 for an extraction failure, -7 for a save failure, or -200
     * when everything succeeds.
     */
    protected int extractFeatureFromStream(String featPath, String imagePath,
                                           byte[] rawData, int format, int width, int height) {
        DebugLog.warn("getFeatureFromStream");

        FaceInfo faceInfo = new FaceInfo();
        int result = detectFaces(rawData, width, height, format, faceInfo);
        if (cancelled) {
            return -500;
        }

        DebugLog.warn("getFeatureFromStream detectCode:" + result);
        // Anything other than -200 from detection (no face, too small, near edge, cancelled) is
        // passed straight back to the caller.
        if (result != -200) {
            return result;
        }

        FaceFeature feature = new FaceFeature();
        int code = detector.extractFeature(rawData, width, height,
                format, faceInfo, feature);
        if (cancelled) {
            return -500;
        }
        DebugLog.warn("getFeatureFromStream extractCode:" + code);
        if (code != 0) {
            return -401;
        }
        boolean success = DebugLog.enabled;
        // The crop is saved before the feature, so a failed image save leaves no feature file
        // behind.
        success = saveCropFace(imagePath, rawData, width, height, format, faceInfo);
        if (!success) {
            return -7;
        }
        DebugLog.warn("getFeatureFromStream saveCropFace");
        success = saveFaceFeature(featPath, feature);
        if (!success) {
            return -7;
        }
        return -200;
    }


    /**
     * Recycles the input bitmap, so callers must use only the returned copy.
     */
    protected Bitmap mirrorBitmap(Bitmap origin){
        if(origin == null){
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix mirrorMatrix = new Matrix();
        mirrorMatrix.postScale(-1, 1); //镜像水平翻转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, mirrorMatrix, false);
        origin.recycle();
        return newBM;
    }

    /**
     * Returns true without writing if the image file already exists. Otherwise it JPEG-encodes the
     * face crop from the NV21 frame, then re-decodes it, applies rotation and mirroring, and
     * overwrites the same file.
     */
    protected boolean saveCropFace(String imagePath, byte[] rawData, int width, int height,
                                   int format, FaceInfo info) {
        boolean result = false;
        if(FileUtils.isFileExists(imagePath)){
            DebugLog.warn("saveCropFace already exists");
            return true;
        }
        // The frame is always read as NV21 here, whatever value the format argument has.
        YuvImage image = new YuvImage(rawData, ImageFormat.NV21, width, height, null);
        Rect cropRect = cropRectToBounds(width, height, info.getRect());
        DebugLog.error("saveCropFace original rect:"+info.getRect() + ",cropRect:" + cropRect + ",width:" + width + ",height:" + height);
        // cropRectToBounds returns null only when the engine gave no face rect.
        if (cropRect == null) {
            return false;
        }
        FileUtils.createFile(imagePath);
        File file = new File(imagePath);
        FileOutputStream fileStream = null;
        FileOutputStream outputStream = null;
        try {
            fileStream = new FileOutputStream(file);
            image.compressToJpeg(cropRect, 100, fileStream);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            int rotation = frameSource.getRotation();
            boolean mirror = frameSource.isMirror();
            if(rotation != -1 || mirror){
                if(frameSource.getRotation() != -1){
                    // When mirroring, the rotation is inverted before the flip. Example: rotation
                    // 1 with mirror gives (4-1)%4 = 3, so 270 degrees; without mirror it is 90
                    // degrees.
                    int targetRotate = mirror ? (4 - rotation) % 4 : rotation;
                    bitmap = BitmapUtils.rotateByDegrees(bitmap, targetRotate * 90);
                }
                if(mirror){
                    bitmap = mirrorBitmap(bitmap);
                }
                // The second stream rewrites the file that was just decoded; without rotation or
                // mirroring the first JPEG is kept unchanged.
                outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG,100 ,outputStream);
            }
            result = true;
        } catch (Exception e) {
            DebugLog.error("save crop face failure:" + e);
            e.printStackTrace();
        } finally {
            // Both streams are closed here, including when an exception skipped the rewrite.
            FileUtils.closeQuietly(fileStream, outputStream);
        }
        DebugLog.warn("saveCropFace result:" + result + ",path:" + imagePath);
        return result;
    }

    protected boolean saveFaceFeature(String faceFeaturePath, FaceFeature faceFeature) {
        boolean success = FileUtils.writeBytes(
                faceFeaturePath,
                faceFeature.getFeatureData());
        DebugLog.warn("saveFaceFeature result:" + success + ",path:" + faceFeaturePath);
        return success;
    }

    /**
     * Adjusts the bitmap for the frame format and passes it to onFrameSaved. It then converts the
     * bitmap back to bytes in that format and captures from those bytes. It returns -5 if the
     * adjustment gives null.
     */
    protected int saveRotatedBitmap(String featPath, Bitmap originBitmap, int frameFormat) {
        Bitmap adjustedBitmap = BitmapUtils.cropByFormat(originBitmap, frameFormat);
        if (adjustedBitmap != null) {
            onFrameSaved(featPath, adjustedBitmap);
            int width = adjustedBitmap.getWidth();
            int height = adjustedBitmap.getHeight();
            int format = frameFormat;
            byte[] nv21FrameData = BitmapUtils.toBytesByFormat(adjustedBitmap, frameFormat);
            return captureFace(featPath, nv21FrameData, format, width, height);
        } else {
            return -5;
        }
    }

    /**
     * 以指定路径图片的文件名为保存路径，抓取该图片的特征、缩略图
     *
     * @param imagePath
     * @param frameFormat
     * @return -200 if the feature already exists or was captured successfully, an error code otherwise.
     */
    protected int captureFromFile(String imagePath, int frameFormat) {
        // The feature file takes its name from the image file, and an existing feature skips all
        // work and returns -200. A missing image returns -8.
        String featurePath = StoragePaths.featurePath(FileUtils.getFileName(imagePath));
        if(FileUtils.isFileExists(featurePath))
            return -200;
        if (FileUtils.isFileExists(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            return saveRotatedBitmap(featurePath, bitmap, frameFormat);
        } else {
            return -8;
        }
    }

    /**
     * Returns a copy of the face rect made to fit a w×h frame. If any side overflows, all four
     * sides move inward by the largest overflow, which keeps the centre. Example: w=640, h=480,
     * (-20,10,200,300) gives (0,30,180,280).
     */
    private Rect cropRectToBounds(int w, int h, Rect rect) {
        if (rect == null) {
            return null;
        }
        Rect newRect = new Rect(rect);
        int moveLeft = 0;
        if (newRect.left < 0) {
            moveLeft = -newRect.left;
        }
        if (newRect.top < 0 && -newRect.top > moveLeft) {
            moveLeft = -newRect.top;
        }
        if (newRect.right > w && newRect.right - w > moveLeft) {
            moveLeft = newRect.right - w;
        }
        if (newRect.bottom > h && newRect.bottom - h > moveLeft) {
            moveLeft = newRect.bottom - h;
        }
        if (moveLeft != 0) {
            newRect.left += moveLeft;
            newRect.top += moveLeft;
            newRect.right -= moveLeft;
            newRect.bottom -= moveLeft;
            return newRect;
        }

        // A rect that fits grows by half its height on every side. If that would reach or cross an
        // edge, the growth is limited to the smallest margin. Example: w=640, h=480,
        // (100,100,300,300) wants 100; left-100 is 0, so margins 100,340,180,100 give 100 and the
        // result is (0,0,400,400).
        int enlarge = newRect.height() / 2;
        if (newRect.left - enlarge <= 0 || newRect.right + enlarge >= w
                || newRect.top - enlarge <= 0 || newRect.bottom + enlarge >= h) {
            enlarge = Math.min(newRect.left, w - newRect.right);
            enlarge = Math.min(enlarge, h - newRect.bottom);
            enlarge = Math.min(enlarge, newRect.top);
        }
        newRect.left -= enlarge;
        newRect.top -= enlarge;
        newRect.right += enlarge;
        newRect.bottom += enlarge;
        return newRect;
    }

    /**
     * Only the first detected face is considered. Its mapped, normalized preview rect must be
     * larger than getMinFaceArea() and pass isFaceNearEdge. The unmapped engine rect and orient
     * are copied into faceInfo for extraction. It returns -400 when the face is too small and -405
     * when the edge check fails.
     */
    protected int selectFace(List<FaceInfo> listInfo, FaceInfo faceInfo) {
        int result = -400;
        if (CollectionUtils.isEmpty(listInfo)) {
            return -404;
        }
        Rect rect = mapRect(listInfo.get(0).getRect());
        normalizeRect(rect);
        int rectArea = getRectArea(rect);
        if(rectArea > getMinFaceArea()) {
            if(isFaceNearEdge(rect)){
              result = -200;
              faceInfo.setRect(listInfo.get(0).getRect());
              faceInfo.setOrient(listInfo.get(0).getOrient());
            }else{
                result = -405;
            }

        }
        return result;
    }


    /**
     * @return minimum area of the mapped face rect
     */
    protected int getMinFaceArea(){
        // The mapped area must be strictly greater than this, so a 100×100 face is rejected.
        return 100 * 100;
    }

    /**
     * normalize face rect
     *
     * @param rect
     */
    protected void normalizeRect(Rect rect){
        FaceRectDrawer.adjustRect(rect);
    }

    /**
     * onResultReady runs first, so subclass hooks finish before the listener sees the result.
     */
    protected void deliverResult(BaseResult result) {
        onResultReady();
        if(listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Transform Rect in camera sensor coordinate to preview coordinate
     * @param rect
     * @param originCamX camera sensor width
     * @param originCamY camera sensor height
     * @param originPreX preview window width
     * @param originPreY preview window height
     * @param camRotate   camera sensor rotate
     * @param flipHor   camera sensor whether flip horizontal
     * @param isMirrorPreview whether preview horizontal mirror
     * @param skipAdjustRect
     * @param flipVer whether flip vertical
     * @return transformed rect
     */
    private Rect transformRect(Rect rect, int originCamX, int originCamY, int originPreX,
            int originPreY, int camRotate, boolean flipHor,
            boolean isMirrorPreview,
            boolean skipAdjustRect, boolean flipVer) {
        // Scales sensor coordinates to the preview, with width and height swapped for 90 and 270
        // degrees, then rotates, flips and mirrors. Example: a 640×480 sensor, a 1080×1440 preview
        // and 90 degrees give preX = 1440/640 = 2.25 and preY = 1080/480 = 2.25.
        if (rect == null) {
            return null;
        }
        Rect adjusted = new Rect(rect);
        float preX =  0;
        float preY = 0;

        if (camRotate % 180 == 0) {
            preX = ((float) originPreX) / originCamX;
            preY = originPreY / ((float) originCamY);
        } else {
            preX = ((float) originPreY) / originCamX;
            preY = originPreX / ((float) originCamY);
        }
        // Compound assignment truncates each scaled float back to an int.
        adjusted.left *= preX;
        adjusted.right *= preX;
        adjusted.top *= preY;
        adjusted.bottom *= preY;

        Rect dstRet = new Rect();
        switch(camRotate) {
            case 0:
                if (flipHor) {
                    dstRet.left = originPreX - adjusted.right;
                    dstRet.right = originPreX - adjusted.left;
                }else{
                    dstRet.left = adjusted.left;
                    dstRet.right = adjusted.right;
                }
                dstRet.top = adjusted.top;
                dstRet.bottom = adjusted.bottom;
                break;
            case 90:
                dstRet.right = originPreX - adjusted.top;
                dstRet.left = originPreX - adjusted.bottom;
                if (flipHor) {
                    dstRet.top = originPreY - adjusted.right;
                    dstRet.bottom = originPreY - adjusted.left;
                }else{
                    dstRet.top = adjusted.left;
                    dstRet.bottom = adjusted.right;
                }
                break;
            case 180:
                dstRet.top = originPreY - adjusted.bottom;
                dstRet.bottom = originPreY - adjusted.top;
                if (flipHor) {
                    dstRet.left = adjusted.left;
                    dstRet.right = adjusted.right;
                }else{
                    dstRet.left = originPreX - adjusted.right;
                    dstRet.right = originPreX - adjusted.left;
                }
                break;
            case 270:
                dstRet.left = adjusted.top;
                dstRet.right = adjusted.bottom;
                if (flipHor) {
                    dstRet.top = adjusted.left;
                    dstRet.bottom = adjusted.right;
                }else{
                    dstRet.top = originPreY - adjusted.right;
                    dstRet.bottom = originPreY - adjusted.left;
                }
                break;
            // An angle other than 0, 90, 180 or 270 leaves dstRet as an empty (0,0,0,0) rect.
            default:
                break;
        }

        // When both flags are equal, no horizontal mirror is applied, since they cancel each other
        // out.
        if (isMirrorPreview ^ skipAdjustRect) {
            int left = dstRet.left;
            dstRet.left = originPreX - dstRet.right;
            dstRet.right = originPreX - left;

        }
        if(flipVer){
            int top = dstRet.top;
            dstRet.top = originPreY - dstRet.bottom;
            dstRet.bottom = originPreY - top;
        }
        return dstRet;
    }

    /**
     * Hook that runs before the listener is notified; empty by default.
     */
    protected void onResultReady(){

    }

    /**
     * called with the adjusted frame image before its feature is captured
     * @param id feature path
     * @param targetImage facial image
     */
    protected void onFrameSaved(String id, Bitmap targetImage){

    }

    /**
     * Called by run() only when the task was not cancelled before it started.
     */
    protected abstract void doWork();

}
