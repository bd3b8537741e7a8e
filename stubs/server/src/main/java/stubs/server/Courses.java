// Stand-in server: a store's course products listed by catalogue (a catalogue holds the product catalog codes below it),
// the verification of the courses on a customer's coupon card (each course once, leaving a record), and the write-off
// of a member's e-coupon card (once, leaving a record).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Courses {

    static final String PRODUCTS = "products";
    /** The courses customers' coupon cards hold, one item a course: serialNumber, shopId, productName, courseNum... */
    static final String CARD_COURSES = "coupon-cards";
    static final String VERIFICATIONS = "coupon-card-verifications";
    /** Members' e-coupon cards: shopId, serialNumber, couponName, userName, userPhone; usedTime once written off. */
    static final String MEMBER_CARDS = "member-coupon-cards";
    static final String MEMBER_CARD_USES = "coupon-card-uses";

    /** The catalogues the app lists by, each with the catalog codes of the products it holds. */
    private static final Map<String, List<String>> CATALOGUES = Map.of(
            "MANAGED_TYPE_COURSE_CODE", Arrays.asList("MANAGED_TYPE_COURSE_CODE", "AFTERNOON_MANAGED_CODE",
                    "NIGHT_MANAGED_CODE", "FULL_MANAGED_CODE", "EARLY_MANAGED_CODE", "HOUSE_MANAGED_CODE"),
            "COACH_TYPE_COURSE_CODE", Arrays.asList("COACH_TYPE_COURSE_CODE", "COACH_ELITE"),
            "INTEREST_TYPE_COURSE_CODE", Arrays.asList("INTEREST_TYPE_COURSE_CODE", "INTEREST_ELITE"),
            "ONE_TO_ONE_CODE", Arrays.asList("ONO_TO_ONE_COACH", "ONE_TO_ONE_INTEREST"));

    private final DataStore data;

    Courses(DataStore data) {
        this.data = data;
    }

    /** GET /product/load-productCourseVoList/{shopId}/{code}: the store's products of the catalogue, paged (all for PRODUCT_NAME_CHOOSE_CODE). */
    JsonObject byCatalogue(Exchange ex) {
        List<String> codes = CATALOGUES.get(ex.pathVars.get("code"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject product : data.select(PRODUCTS, Map.of("shopId", ex.pathVars.get("shopId")))) {
            if (codes == null || codes.contains(DataStore.str(product.get("catalogCode")))) {
                out.add(product);
            }
        }
        return Exchange.ok(ex.pager(out));
    }

    /**
     * POST /product/, /product/excellent, /product/oneToOne/: a new product, taking orders (status 2). A copy posted
     * without its store (its detail came from a link that names none) joins the store of the product it copies: the
     * account's own product of the same catalogue code with the same title or content.
     */
    JsonObject createProduct(Exchange ex) {
        JsonObject product = ex.bodyWithParams();
        product.addProperty("status", "2");
        if (DataStore.str(product.get("shopId")) == null || DataStore.str(product.get("shopId")).isEmpty()) {
            for (JsonObject source : data.collection(PRODUCTS)) {
                JsonObject store = data.find(Shops.STORES, DataStore.str(source.get("shopId")));
                if (store != null && DataStore.str(ex.user.get("id")).equals(DataStore.str(store.get("u_id")))
                        && same(product, source, "catalogCode") && (same(product, source, "title") || same(product, source, "content"))) {
                    product.add("shopId", source.get("shopId"));
                    break;
                }
            }
        }
        return Exchange.ok(data.insert(PRODUCTS, product));
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return DataStore.str(a.get(field)) != null && DataStore.str(a.get(field)).equals(DataStore.str(b.get(field)));
    }

    /** GET /product/load-detail-productV2/{productId}: the product and the children enrolled in it (product-children). */
    JsonObject detail(Exchange ex) {
        JsonObject product = data.find(PRODUCTS, ex.pathVars.get("productId"));
        if (product == null) {
            return Exchange.fail(404, "数据不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("product", product);
        detail.add("havingClassChildren", DataStore.array(data.select("product-children", Map.of("productId", ex.pathVars.get("productId")))));
        return Exchange.ok(detail);
    }

    /** GET /course/renewal/notify/shop/daily/list: the store's students of the renewal notice's batch (batchId). */
    JsonObject renewalStudents(Exchange ex) {
        Map<String, String> filter = new java.util.HashMap<>();
        filter.put("shopId", ex.param("shopId"));
        filter.put("batchId", ex.param("batchId"));
        return Exchange.ok(DataStore.array(ex.param("batchId") == null ? new ArrayList<>() : data.selectStrict("students", filter)));
    }

    /** GET /product/special-class-product-list: the store's special offers (promotionFlag 2) still on offer (a stopped one, status 3, is gone). */
    JsonObject specialOffers(Exchange ex) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject product : data.select(PRODUCTS, ex.params)) {
            if ("2".equals(DataStore.str(product.get("promotionFlag"))) && !"3".equals(DataStore.str(product.get("status")))) {
                out.add(product);
            }
        }
        return Exchange.ok(ex.pager(out));
    }

    /** GET ent/coupon-card/card/all-coupon-card-template-course-instance: the card's courses at the store not yet verified. */
    JsonObject cardCourses(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject course : data.select(CARD_COURSES, ex.params)) {
            if (ex.param("serialNumber") != null && !course.has("usedTime")) {
                out.add(course);
            }
        }
        return Exchange.ok(out);
    }

    /**
     * POST ent/coupon-card/card/serial-number/{serialNumber}/confirm-verify-coupon-card-course-v2/: verifies the card's
     * course (couponCardTemplateCourseId) for the child, once; the record keeps the course and the card.
     */
    JsonObject verifyCourse(Exchange ex) {
        JsonObject body = ex.bodyWithParams();
        JsonObject course = data.find(CARD_COURSES, DataStore.str(body.get("couponCardTemplateCourseId")));
        if (course == null || !ex.pathVars.get("serialNumber").equals(DataStore.str(course.get("serialNumber")))) {
            return Exchange.fail(404, "核销码无效");
        }
        if (course.has("usedTime")) {
            return Exchange.fail(400, "该课程已核销");
        }
        long now = System.currentTimeMillis();
        course.addProperty("usedTime", now);
        JsonObject record = new JsonObject();
        record.add("shopId", body.get("shopId"));
        record.add("childName", body.get("childName"));
        record.add("userPhone", body.get("userPhone"));
        for (String field : new String[]{"productName", "courseNum", "courseUnit", "shopIncome"}) {
            record.add(field, course.get(field));
        }
        record.addProperty("recordType", 1);
        JsonObject card = new JsonObject();
        card.add("serialNumber", course.get("serialNumber"));
        card.addProperty("usedTime", now);
        record.add("couponCardModel", card);
        data.insert(VERIFICATIONS, record);
        return Exchange.ok(record);
    }

    private JsonObject memberCard(Exchange ex) {
        for (JsonObject card : data.collection(MEMBER_CARDS)) {
            if (ex.pathVars.get("serialNumber").equals(DataStore.str(card.get("serialNumber")))
                    && ex.pathVars.get("shopId").equals(DataStore.str(card.get("shopId")))) {
                return card;
            }
        }
        return null;
    }

    /** GET /ent/coupon-card/card/shop/{shopId}/serial-number/{serialNumber}/user-coupon-card-shop/: the member's card at the store. */
    JsonObject getMemberCard(Exchange ex) {
        JsonObject card = memberCard(ex);
        return card == null ? Exchange.fail(404, "卡券不存在") : Exchange.ok(card);
    }

    /** POST (same path): writes the card off once, with the price paid; the record shows on the store's member records. */
    JsonObject useMemberCard(Exchange ex) {
        JsonObject card = memberCard(ex);
        if (card == null) {
            return Exchange.fail(404, "卡券不存在");
        }
        if (card.has("usedTime")) {
            return Exchange.fail(400, "该卡券已核销");
        }
        JsonObject body = ex.bodyWithParams();
        long now = System.currentTimeMillis();
        card.addProperty("usedTime", now);
        JsonObject use = new JsonObject();
        for (String field : new String[]{"shopId", "serialNumber", "couponName", "userName", "userPhone"}) {
            use.add(field, card.get(field));
        }
        for (String field : new String[]{"actualPrice", "childName", "childParentPhone"}) {
            use.add(field, body.get(field));
        }
        use.addProperty("usedTime", now);
        return Exchange.ok(data.insert(MEMBER_CARD_USES, use));
    }
}
