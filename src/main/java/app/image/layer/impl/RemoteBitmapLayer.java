/*
 * Bitmap layer whose image is fetched from a URL through BitmapUtils.loadUrlBitmap, sized to the
 * layer's width and height.
 */
package app.image.layer.impl;

import android.graphics.Bitmap;

import java.util.List;

import app.image.filter.BitmapFilter;
import app.image.util.BitmapUtils;

public class RemoteBitmapLayer extends BaseBitmapLayer {

    private String url;

    public RemoteBitmapLayer(String url, float offsetX, float offsetY, int width, int height) {
        this(url, offsetX, offsetY, width, height, null);
    }

    public RemoteBitmapLayer(String url, float offsetX, float offsetY, int width, int height, List<BitmapFilter> filters) {
        super(offsetX, offsetY, width, height, filters);
        this.url = url;
    }

    @Override
    protected Bitmap loadBitmap() throws Exception {
        return BitmapUtils.loadUrlBitmap(url, width, height);
    }
}
