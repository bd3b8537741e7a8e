/*
 * Turns a share model into PaletteOptions for a 750×1334 poster drawn over a bundled background.
 * The poster has text layers for the enterprise name, the bracketed course type with name, the
 * starting price with its unit prefix and the member count. It also has a rounded badge behind
 * that count, a locally generated QR code and the thumbnail image. The output file is named by the
 * current time in milliseconds and written to the template cache directory, so each build makes a
 * new file. GroupBuyingSharePresenter passes the result to PaletteManager.generate.
 */
package groupon.share;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.ui.course.model.product.PriceUnit;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingShareModel;

import app.core.palette.PaletteOptions;
import app.core.palette.layer.filter.ImageFilter;
import app.image.layer.impl.CenteredTextLayer;
import app.image.layer.impl.RemoteBitmapLayer;
import app.image.layer.impl.RoundRectLayer;
import app.image.layer.impl.TextLayer;
import app.image.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingPosterBuilder {

    public static PaletteOptions buildPoster(GroupBuyingShareModel model) {
        // Raw list holding one ImageFilter, applied only to the thumbnail layer added below.
        List filters = new ArrayList<>();
        filters.add(new ImageFilter(11));
        String entName = model.getEntName();
        // The price text runs the discount through NumberUtils.formatPrice and appends the prefix
        // from priceUnitPrefix, which is empty for an unknown unit.
        PaletteOptions.Builder builder = new PaletteOptions.Builder()
                .addFilter(new TextLayer(entName, 40, 0xFF0296EC, 57, 890, 635, 5, 2))
                .addFilter(new CenteredTextLayer("【", String.format("【%s】%s", model.getCourseType(), model.getCourseName()), 30, 0xFF333333, 57, 1016, 399, 5, 2))
                .addFilter(new TextLayer(String.format("¥%s起%s", NumberUtils.formatPrice(String.valueOf(model.getDiscount())), priceUnitPrefix(model.getUnit())), 40, 0xFFE81717, 57, 1110))
                .addFilter(new RoundRectLayer(64, 1182, BitmapUtils.measureTextWidth(String.format("%d人成团", model.getMembers()), 26) + 64 + 26, 1227, 0xFF0197EC, 12))
                .addFilter(new TextLayer(String.format("%d人成团", model.getMembers()), 26, 0xFFFFFFFF, 77, 1187))
                .addFilter(new TextLayer("长按识别二维码", 20, 0xFF333333, 536, 1230))
                .addFilter(new RemoteBitmapLayer(model.getQrCode(), 518, 1029, 174, 174) {
                    @Override
                    protected Bitmap loadBitmap() throws Exception {
                        // The QR image is built locally from model.getQrCode() at this layer's
                        // width and height, rather than downloaded. Glide then decodes it with a
                        // center crop. submit().get() blocks the calling thread until the bitmap
                        // is ready.
                        return (Bitmap) ((RequestBuilder) ((RequestBuilder) Glide.with(BaseApplication.getInstance())
                                .asBitmap()
                                .load(QrCodeUtils.createQrCode(model.getQrCode(), width, height, null))
                                .override(width, height))
                                .centerCrop())
                                .submit(width, height).get();
                    }
                })
                .addFilter(new RemoteBitmapLayer(model.getThumb(), 59, 490, 633, 356, filters))
                .setFileName(System.currentTimeMillis() + ".jpg")
                .setOutputDir(CacheDirManager.getInstance().getTemplateDir())
                .setSize(750, 1334)
                .setResourceId(R.mipmap.bg_group_buying_share_template);
        return builder.build();
    }

    private static String priceUnitPrefix(String unit) {
        // Units that PriceUnit.findPriceUnit does not recognise yield an empty prefix instead of
        // null, so the price text never contains "null".
        PriceUnit priceUnit = PriceUnit.findPriceUnit(unit);
        if (priceUnit != null) return priceUnit.getPrefixUnit();
        return "";
    }
}
