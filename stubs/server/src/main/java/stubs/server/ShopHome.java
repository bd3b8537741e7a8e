// Stand-in server: the home tab's dashboard of a store (getShopHome): the store itself plus counts from the other collections, its share link and QR code, and whether its course settings are still to be made.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class ShopHome {

    private final DataStore data;
    /** Keeps a file the server made (name, bytes) and answers its address. */
    private final BiFunction<String, byte[], String> files;

    ShopHome(DataStore data, BiFunction<String, byte[], String> files) {
        this.data = data;
        this.files = files;
    }

    /** GET /ent/shop/getShopHome?eId: the store's fields, potential clients, orders by status, owner flag, share info, course-settings tip. */
    JsonObject shopHome(Exchange ex) {
        String eId = ex.param("eId");
        JsonObject store = data.find(Shops.STORES, eId);
        if (store == null) {
            return Exchange.fail(404, "门店不存在");
        }
        JsonObject home = store.deepCopy();
        Map<String, String> byShop = Map.of("shopId", eId);
        home.addProperty("intentionUserNumber", data.select("potential-clients", byShop).size());
        JsonObject orderCounts = new JsonObject();
        for (JsonObject order : data.select("orders", byShop)) {
            String status = DataStore.str(order.get("orderStatus"));
            if (status != null) {
                orderCounts.addProperty(status, (orderCounts.has(status) ? orderCounts.get(status).getAsInt() : 0) + 1);
            }
        }
        home.add("orderTypeCountV2", orderCounts);
        if (!home.has("averageScore")) {
            home.addProperty("averageScore", "5.0");
        }
        boolean owner = ex.user != null && DataStore.str(ex.user.get("id")).equals(DataStore.str(store.get("u_id")));
        home.addProperty("hasOwnerShop", owner ? 1 : 0);
        // the store's page by its code, a QR code of that link, its logo
        JsonObject share = new JsonObject();
        String link = "http://" + ex.http.getRequestHeaders().getFirst("Host") + "/webView/shop.html?ecode=" + DataStore.str(store.get("ecode"));
        share.addProperty("linkUrl", link);
        share.addProperty("qrcodeUrl", files.apply("qrcode/shop-" + eId + ".png", qrCode(link)));
        share.add("photo", store.get("logo"));
        home.add("shareCode", share);
        // 1 while none of the store's course products takes orders (status 2): its course settings are still to be made
        boolean taking = !data.selectStrict(Courses.PRODUCTS, Map.of("shopId", eId, "status", "2")).isEmpty();
        home.addProperty("courseSettingTips", taking ? 0 : 1);
        return Exchange.ok(home);
    }

    /** A PNG of the QR code of the text. */
    static byte[] qrCode(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * GET /ent/heat-value/rank-list?shopId: the stores with a heat value (field heatValue), hottest first, one page,
     * each {id, name, heardImg, rank}; myRank is the store of shopId, rank "0" when it has none.
     */
    JsonObject rankList(Exchange ex) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject store : data.collection(Shops.STORES)) {
            if (heat(store) > 0) {
                ranked.add(store);
            }
        }
        ranked.sort((a, b) -> Double.compare(heat(b), heat(a)));
        List<JsonObject> entries = new ArrayList<>();
        JsonObject mine = null;
        for (JsonObject store : ranked) {
            JsonObject entry = rankEntry(store, entries.size() + 1);
            entries.add(entry);
            if (DataStore.str(store.get("id")).equals(ex.param("shopId"))) {
                mine = entry;
            }
        }
        if (mine == null) {
            JsonObject store = data.find(Shops.STORES, ex.param("shopId"));
            mine = store == null ? new JsonObject() : rankEntry(store, 0);
        }
        JsonObject o = new JsonObject();
        o.add("rankPagination", ex.pager(entries));
        o.add("myRank", mine);
        return Exchange.ok(o);
    }

    private static double heat(JsonObject store) {
        String v = DataStore.str(store.get("heatValue"));
        return v == null || !v.matches("-?[0-9.]+") ? 0 : Double.parseDouble(v);
    }

    private static JsonObject rankEntry(JsonObject store, int rank) {
        JsonObject o = new JsonObject();
        o.add("id", store.get("id"));
        o.add("name", store.get("name"));
        o.add("heardImg", store.get("logo"));
        o.addProperty("rank", String.valueOf(rank));
        return o;
    }

    /**
     * GET /shopJson/{shopId}/shop-operate-data-pagination?timeCode: the store's daily figures (collection operate-data,
     * dateCreated in ms) since the start of this week (10), this month (20) or three months ago (30), newest first;
     * dataTime is that start.
     */
    JsonObject operateData(Exchange ex) {
        LocalDate today = LocalDate.now();
        String code = String.valueOf(ex.param("timeCode"));
        LocalDate from = code.equals("20") ? today.withDayOfMonth(1)
                : code.equals("30") ? today.minusMonths(3) : today.with(DayOfWeek.MONDAY);
        long start = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject day : data.select("operate-data", Map.of("shopId", ex.param("shopId")))) {
            String created = DataStore.str(day.get("dateCreated"));
            if (created != null && Long.parseLong(created) >= start) {
                days.add(day);
            }
        }
        days.sort((a, b) -> Long.compare(b.get("dateCreated").getAsLong(), a.get("dateCreated").getAsLong()));
        JsonObject o = new JsonObject();
        o.addProperty("dataTime", start);
        o.add("shopOperateDataPagination", ex.pager(days));
        return Exchange.ok(o);
    }
}
