// Stand-in for the app's back end (the maker's server can't be had): the JDK's HTTP server on 127.0.0.1, data in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Serves every endpoint of routes.txt in the envelope the app's http library reads, the files uploaded to it
 * (/files/...), a plain page for the app's web pages, and a few /stub/... calls to drive it by hand. Start it with
 * {@code main} (port from the first argument, default 8089) or, in a test, {@code new StubServer().start(0)}.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8089;

    private final DataStore data = new DataStore();
    private final Accounts accounts = new Accounts(data);
    private final Shops shops = new Shops(data);
    private final ImUsers imUsers = new ImUsers(data);
    private final Students students = new Students(data);
    private final Pickup pickup = new Pickup(data);
    private final Homework homework = new Homework(data);
    private final Classes classes = new Classes(data);
    private final OtoClasses otoClasses = new OtoClasses(data);
    private final Nursery nursery = new Nursery(data);
    private final SchoolAttendance schoolAttendance = new SchoolAttendance(data);
    private final Mooc mooc = new Mooc(data);
    private final Groupons groupons = new Groupons(data);
    private final CareClasses careClasses = new CareClasses(data);
    private final Notices notices = new Notices(data);
    private final ShopHome shopHome = new ShopHome(data, this::keepFile);
    private final Trends trends = new Trends(data);
    private final Courses courses = new Courses(data);
    private final Cameras cameras = new Cameras(data);
    private final MicroShops microShops = new MicroShops(data, this::keepFile);
    private final Routes routes = new Routes();
    private final Map<String, Function<Exchange, JsonObject>> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Tokens for direct uploads, as issued, with the key each one is for ("" for any key). */
    private final Map<String, String> uploadTokens = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    /** Requests being answered, and when the last one ended: a test waits for quiet before it ends. */
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed = System.currentTimeMillis();

    public StubServer() {
        handlers.put("captcha", accounts::captcha);
        handlers.put("smsCode", accounts::smsCode);
        handlers.put("userExist", accounts::userExist);
        handlers.put("register", accounts::register);
        handlers.put("login", accounts::login);
        handlers.put("smsLogin", accounts::smsLogin);
        handlers.put("logout", accounts::logout);
        handlers.put("changePassword", accounts::changePassword);
        handlers.put("destroy", accounts::destroy);
        handlers.put("userInfo", accounts::userInfo);
        handlers.put("saveUserInfo", accounts::saveUserInfo);
        handlers.put("inviteInfo", accounts::inviteInfo);
        handlers.put("bindInvite", accounts::bindInvite);
        handlers.put("oauthLogin", accounts::oauthLogin);
        handlers.put("oauthDelete", accounts::oauthDelete);
        handlers.put("myStores", shops::myStores);
        handlers.put("myOwnStores", shops::myOwnStores);
        handlers.put("addStore", shops::addStore);
        handlers.put("deleteStore", shops::deleteStore);
        handlers.put("getStore", shops::getStore);
        handlers.put("updateStore", shops::updateStore);
        handlers.put("personalStore", shops::personalStore);
        handlers.put("savePersonalStore", shops::savePersonalStore);
        handlers.put("storeAudit", shops::storeAudit);
        handlers.put("welcomePage", shops::welcomePage);
        handlers.put("saveCertificate", shops::saveCertificate);
        handlers.put("certificateInfo", shops::certificateInfo);
        handlers.put("imSelf", imUsers::self);
        handlers.put("imClient", imUsers::client);
        handlers.put("imContacts", imUsers::contacts);
        handlers.put("imTeacherHistory", imUsers::teacherHistory);
        handlers.put("imUserHistory", imUsers::userHistory);
        handlers.put("upload", this::upload);
        handlers.put("allStudents", students::allPage);
        handlers.put("havingCourseStudents", students::havingCoursePage);
        handlers.put("allStudentGroups", students::allGroups);
        handlers.put("havingCourseStudentGroups", students::havingCourseGroups);
        handlers.put("dailyStudents", students::dailyStudents);
        handlers.put("addSubUser", students::addSubUser);
        handlers.put("uploadToken", this::uploadToken);
        handlers.put("videoToken", this::videoToken);
        handlers.put("childrenByPhone", pickup::childrenByPhone);
        handlers.put("leaveByPhone", pickup::byPhone);
        handlers.put("leaveByCode", pickup::byCode);
        handlers.put("saveHomework", homework::save);
        handlers.put("remindHomework", homework::remind);
        handlers.put("classStudents", classes::students);
        handlers.put("classTimetable", classes::timetable);
        handlers.put("classCourse", classes::course);
        handlers.put("lessonAttendDetail", classes::attendDetail);
        handlers.put("lessonAttend", classes::attend);
        handlers.put("otoClassCourses", otoClasses::classCourses);
        handlers.put("otoFreeCourses", otoClasses::freeCourses);
        handlers.put("otoCoursesByStatus", otoClasses::byStatus);
        handlers.put("otoClassDetail", otoClasses::detail);
        handlers.put("otoAddCourses", otoClasses::addCourses);
        handlers.put("otoRemoveCourses", otoClasses::removeCourses);
        handlers.put("otoAttend", otoClasses::attend);
        handlers.put("otoCancelAttend", otoClasses::cancel);
        handlers.put("nurseryClasses", nursery::classList);
        handlers.put("nurseryStudents", nursery::studentList);
        handlers.put("nurseryAttend", nursery::attend);
        handlers.put("nurseryBatchAttend", nursery::batch);
        handlers.put("careTypes", nursery::careTypes);
        handlers.put("careSignRecords", nursery::signRecords);
        handlers.put("careSignIn", nursery::careSignIn);
        handlers.put("careSignCancel", nursery::careSignCancel);
        handlers.put("schoolDayList", schoolAttendance::dayList);
        handlers.put("schoolStudentDays", schoolAttendance::studentDays);
        handlers.put("schoolRecord", schoolAttendance::detail);
        handlers.put("schoolRecordUpdate", schoolAttendance::update);
        handlers.put("checkTimeSettings", schoolAttendance::settings);
        handlers.put("moocDetail", mooc::detail);
        handlers.put("moocChapters", mooc::chapters);
        handlers.put("productsByCatalogue", courses::byCatalogue);
        handlers.put("cardCourses", courses::cardCourses);
        handlers.put("specialOffers", courses::specialOffers);
        handlers.put("productDetail", courses::detail);
        handlers.put("createProduct", courses::createProduct);
        handlers.put("renewalStudents", courses::renewalStudents);
        handlers.put("memberCard", courses::getMemberCard);
        handlers.put("useMemberCard", courses::useMemberCard);
        handlers.put("verifyCardCourse", courses::verifyCourse);
        handlers.put("moocSaveChapter", mooc::saveChapter);
        handlers.put("moocSortChapters", mooc::sortChapters);
        handlers.put("moocSaveRoom", mooc::saveRoom);
        handlers.put("moocSaleStatus", mooc::saleStatus);
        handlers.put("moocCourses", mooc::courses);
        handlers.put("moocShareInfo", mooc::shareInfo);
        handlers.put("moocRoomShare", mooc::roomShare);
        handlers.put("publishNotice", notices::publish);
        handlers.put("notifySettings", notices::settings);
        handlers.put("enableAlert", notices::enable);
        handlers.put("disableAlert", notices::disable);
        handlers.put("unreadNumbers", notices::unread);
        handlers.put("shopHome", shopHome::shopHome);
        handlers.put("rankList", shopHome::rankList);
        handlers.put("operateData", shopHome::operateData);
        handlers.put("vipOrder", this::vipOrder);
        handlers.put("businessOrder", this::businessOrder);
        handlers.put("ipLocation", this::ipLocation);
        handlers.put("pointOrder", this::pointOrder);
        handlers.put("createCoupon", this::createCoupon);
        handlers.put("publishTrend", trends::publish);
        handlers.put("likeTrend", trends::like);
        handlers.put("commentTrend", trends::comment);
        handlers.put("deleteTrend", trends::delete);
        handlers.put("couponShare", this::couponShare);
        handlers.put("createGroupon", groupons::create);
        handlers.put("grouponDetail", groupons::detail);
        handlers.put("grouponShare", groupons::share);
        handlers.put("careClassList", careClasses::list);
        handlers.put("careClass", careClasses::get);
        handlers.put("careClassStudents", careClasses::students);
        handlers.put("careClassOutside", careClasses::outside);
        handlers.put("careClassAdd", careClasses::add);
        handlers.put("careClassTotals", careClasses::totals);
        handlers.put("ysToken", cameras::token);
        handlers.put("cameraList", cameras::list);
        handlers.put("cameraCheck", cameras::check);
        handlers.put("cameraAdd", cameras::add);
        handlers.put("cameraRename", cameras::rename);
        handlers.put("cameraLight", cameras::light);
        handlers.put("cameraSound", cameras::sound);
        handlers.put("cameraScene", cameras::scene);
        handlers.put("cameraStatus", cameras::status);
        handlers.put("cameraSwitch", cameras::switchStatus);
        handlers.put("cameraDelete", cameras::delete);
        handlers.put("cameraShare", cameras::share);
        handlers.put("cameraDeleteShare", cameras::deleteShare);
        handlers.put("microShopStats", microShops::stats);
        seed();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("[stub-server] listening on " + s.baseUrl() + " (port " + port + ")");
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** True when no request is being answered and none ended in the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= ms;
    }

    /** http://127.0.0.1:port/ — what the app's base-URL setting should hold. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- the state, for tests ------------------------------------------------------------------------

    public DataStore data() {
        return data;
    }

    /** What was posted to a collection of routes.txt (e.g. "stores", "students", "notices"), live. */
    public List<JsonObject> collection(String name) {
        return data.collection(name);
    }

    public Accounts accounts() {
        return accounts;
    }

    public Shops shops() {
        return shops;
    }

    public ImUsers imUsers() {
        return imUsers;
    }

    /** Adds a route line (routes.txt syntax) ahead of the table. */
    public void addRoute(String line) {
        routes.add(line);
    }

    /** Adds or replaces a handler that a route names as @name. */
    public void addHandler(String name, Function<Exchange, JsonObject> handler) {
        handlers.put(name, handler);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** Keeps a file the server made itself under the name and answers its address. */
    String keepFile(String name, byte[] content) {
        files.put(name, content);
        return baseUrl() + "files/" + name;
    }

    // ---- serving ---------------------------------------------------------------------------------------

    private void serve(HttpExchange http) throws IOException {
        serving.incrementAndGet();
        try {
            Exchange ex = new Exchange(http);
            String path = ex.path;
            if (path.startsWith("/files/") && ex.method.equals("GET")) {
                byte[] file = files.get(path.substring(7));
                if (file == null) {
                    send(http, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(http, 200, URLConnection.guessContentTypeFromName(path), file);
                }
                return;
            }
            if (path.startsWith("/stub/")) {
                sendJson(http, 200, admin(ex));
                return;
            }
            Routes.Route route = routes.find(ex);
            if (route == null) {
                if (ex.method.equals("GET") && isPage(http, path)) {
                    send(http, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
                } else {
                    System.err.println("[stub-server] no route: " + ex.method + " " + path);
                    sendJson(http, 404, Exchange.fail(404, "no route: " + ex.method + " " + path));
                }
                return;
            }
            ex.user = accounts.userForSession(ex);
            JsonObject reply;
            if (ex.user == null && !route.isPublic) {
                reply = Exchange.fail(300, "登录信息过期，请重新登录");
            } else if (route.op.startsWith("@")) {
                Function<Exchange, JsonObject> h = handlers.get(route.op.substring(1));
                reply = h == null ? Exchange.fail(500, "no handler " + route.op) : h.apply(ex);
            } else {
                reply = Routes.run(route, ex, data);
            }
            sendJson(http, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(http, 500, Exchange.fail(500, String.valueOf(e)));
        } finally {
            http.close();
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    /**
     * Stores each file part under the folder the path names (e.g. /file/upload/user/head) and answers {fUrl, url, key}
     * of the first; the file is then served at that address. A direct upload sends the key and a token the server
     * issued; an unknown token is refused with 401.
     */
    private JsonObject upload(Exchange ex) {
        if (ex.uploads.isEmpty()) {
            return Exchange.fail(400, "没有文件");
        }
        String token = ex.param("token");
        String tokenKey = token == null ? null : uploadTokens.get(token);
        if (token != null && (tokenKey == null || !(tokenKey.isEmpty() || tokenKey.equals(ex.param("key"))))) {
            return Exchange.fail(401, "上传凭证无效");
        }
        String folder = ex.param("path") == null ? "" : ex.param("path").replaceAll("^/+|/+$", "");
        JsonArray all = new JsonArray();
        for (Exchange.Upload up : ex.uploads) {
            String ext = up.fileName.contains(".") ? up.fileName.substring(up.fileName.lastIndexOf('.')) : "";
            String key = ex.param("key") != null && ex.uploads.size() == 1 ? ex.param("key") : UUID.randomUUID() + ext;
            if (!folder.isEmpty()) {
                key = folder + "/" + key;
            }
            files.put(key, up.data);
            JsonObject o = new JsonObject();
            String url = baseUrl() + "files/" + key;
            o.addProperty("fUrl", url);
            o.addProperty("url", url);
            o.addProperty("key", key);
            o.addProperty("name", up.fileName);
            o.addProperty("size", up.data.length);
            all.add(data.insert("files", o));
        }
        return Exchange.ok(all.size() == 1 ? all.get(0) : all);
    }

    /** An upload token in the form the app's upload SDK reads: "access:signature:base64url(policy with scope, deadline)". */
    private static String newUploadToken() {
        String policy = "{\"scope\":\"stub\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The signature part between the colons is a random UUID rather than a keyed HMAC-SHA1 of
        // the encoded policy, which a real upload service's token carries. This server never
        // checks that part: upload accepts a token only by finding the whole string in
        // uploadTokens.
        return "stub:" + UUID.randomUUID() + ":"
                + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    /** A token for direct picture uploads (any key). */
    private JsonObject uploadToken(Exchange ex) {
        String token = newUploadToken();
        uploadTokens.put(token, "");
        return Exchange.ok(new JsonPrimitive(token));
    }

    /**
     * VipApi.summitOrder: stores the order (JSON body) unpaid and answers the WeChat app-payment
     * parameters for it (BuyResultBean.wxAppEnt); nothing here ever marks it paid.
     */
    private JsonObject vipOrder(Exchange ex) {
        JsonObject order = ex.body.isJsonObject() ? ex.body.getAsJsonObject().deepCopy() : new JsonObject();
        order.addProperty("payStatus", "0");
        if (ex.user != null) {
            order.add("userId", ex.user.get("id"));
        }
        data.insert("vip-orders", order);
        JsonObject wx = wxPayParams("vip-" + DataStore.str(order.get("id")));
        // The success dialog's tips: each ordered store with the end of its VIP year once paid.
        JsonObject tips = new JsonObject();
        tips.addProperty("tips", "支付完成后，以下门店的VIP服务生效");
        JsonArray stores = new JsonArray();
        String until = java.time.LocalDate.now().plusYears(1).toString();
        if (order.has("shopModelList") && order.get("shopModelList").isJsonArray()) {
            for (JsonElement shop : order.getAsJsonArray("shopModelList")) {
                JsonObject tip = new JsonObject();
                tip.add("shopName", shop.getAsJsonObject().get("name"));
                tip.addProperty("expriedTime", until);
                stores.add(tip);
            }
        }
        tips.add("shopVipTipList", stores);
        JsonObject result = new JsonObject();
        result.add("wxAppEnt", wx);
        result.add("tips", tips);
        return Exchange.ok(result);
    }

    /**
     * BusinessApi.payBussinessOrder: stores the payment request unpaid and answers its channel
     * (channelId 2 Alipay, else WeChat) with that channel's pay parameters.
     */
    private JsonObject businessOrder(Exchange ex) {
        JsonObject order = new JsonObject();
        for (Map.Entry<String, String> p : ex.params.entrySet()) {
            order.addProperty(p.getKey(), p.getValue());
        }
        order.addProperty("payStatus", "0");
        data.insert("business-orders", order);
        String prepayId = "order-" + DataStore.str(order.get("id"));
        JsonObject channel = new JsonObject();
        JsonObject result = new JsonObject();
        if ("2".equals(ex.param("channelId"))) {
            channel.addProperty("name", "支付宝");
            // The Alipay order string carries only app_id and out_trade_no, without the method,
            // biz_content, sign and sign_type fields of a real Alipay app order string. Alipay's
            // SDK therefore cannot start a payment from it.
            result.addProperty("aliPayApp", "app_id=stand-in&out_trade_no=" + prepayId);
        } else {
            channel.addProperty("name", "微信");
            result.add("wxAppEnt", wxPayParams(prepayId));
        }
        result.add("channel", channel);
        return Exchange.ok(result);
    }

    /**
     * ResumeApi.getAddressByIP, in the map service's own shape ({status, message, result}): the
     * place stored in collection "ip-locations" (fields of ad_info: province, city, ...), or status
     * 375 when none is known, as the service answers for an address it cannot place.
     */
    /** A new coupon: the posted template, with the counts the list shows (none taken yet), issuing (status 1). */
    private JsonObject createCoupon(Exchange ex) {
        JsonObject template = ex.body.getAsJsonObject().deepCopy();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("eId", template.getAsJsonObject("publisherModel").get("entId").getAsString());
        coupon.addProperty("buzzStatus", 1);
        coupon.addProperty("totalCount", template.getAsJsonObject("batchModel").get("maxCount").getAsInt());
        coupon.addProperty("obtainCount", 0);
        coupon.add("couponTemplateModel", template);
        coupon = data.insert("coupons", coupon);
        template.add("id", coupon.get("id"));
        return Exchange.ok(coupon);
    }

    /** A coupon's share link: the page that hands it out (copCode = the coupon, eCode = its store); no mini-program code here. */
    private JsonObject couponShare(Exchange ex) {
        JsonObject coupon = data.find("coupons", ex.pathVars.get("id"));
        if (coupon == null || !ex.pathVars.get("eId").equals(DataStore.str(coupon.get("eId")))) {
            return Exchange.fail(404, "优惠券不存在");
        }
        JsonObject share = new JsonObject();
        share.add("copCode", coupon.get("id"));
        share.add("eCode", coupon.get("eId"));
        share.addProperty("url", "http://" + ex.http.getRequestHeaders().getFirst("Host") + "/webView/coupon?copCode="
                + DataStore.str(coupon.get("id")) + "&eCode=" + DataStore.str(coupon.get("eId")));
        return Exchange.ok(share);
    }

    private JsonObject ipLocation(Exchange ex) {
        JsonObject answer = new JsonObject();
        List<JsonObject> places = data.collection("ip-locations");
        if (places.isEmpty()) {
            answer.addProperty("status", 375);
            answer.addProperty("message", "IP位置未知");
            return answer;
        }
        JsonObject result = new JsonObject();
        result.add("ad_info", places.get(0).deepCopy());
        answer.addProperty("status", 0);
        answer.addProperty("message", "query ok");
        answer.add("result", result);
        return answer;
    }

    /** ResumeApi.rechargePoint: stores the point order unpaid and answers its WeChat pay parameters. */
    private JsonObject pointOrder(Exchange ex) {
        JsonObject order = new JsonObject();
        for (Map.Entry<String, String> p : ex.params.entrySet()) {
            order.addProperty(p.getKey(), p.getValue());
        }
        order.addProperty("payStatus", "0");
        data.insert("point-orders", order);
        JsonObject result = new JsonObject();
        result.add("wxAppEnt", wxPayParams("point-" + DataStore.str(order.get("id"))));
        return Exchange.ok(result);
    }

    /**
     * The payment service's notice that an order was paid (only a test's own call or /stub/order-paid sends it):
     * the order's payStatus becomes "1"; a paid VIP order (product type 1) makes each ordered store a VIP store,
     * a paid point order adds its package's points to the account. False when no such unpaid order exists.
     */
    public boolean orderPaid(String collection, String id) {
        JsonObject order = data.find(collection, id);
        if (order == null || !"0".equals(DataStore.str(order.get("payStatus")))) {
            return false;
        }
        order.addProperty("payStatus", "1");
        if ("vip-orders".equals(collection) && order.has("shopModelList")) {
            JsonObject product = data.find("vip-products", DataStore.str(order.get("serviceProductId")));
            if (product != null && "1".equals(DataStore.str(product.get("type")))) {
                for (JsonElement shop : order.getAsJsonArray("shopModelList")) {
                    JsonObject store = data.find(Shops.STORES, DataStore.str(shop.getAsJsonObject().get("id")));
                    if (store != null) {
                        store.addProperty("vip", 1);
                    }
                }
            }
        } else if ("point-orders".equals(collection) && !data.collection("recruit-points").isEmpty()) {
            JsonObject account = data.collection("recruit-points").get(0);
            for (JsonElement setting : account.getAsJsonArray("recruitPointSettingList")) {
                if (DataStore.str(order.get("pointKey")).equals(DataStore.str(setting.getAsJsonObject().get("key")))) {
                    long points = Long.parseLong(DataStore.str(account.get("accountPoint")))
                            + Long.parseLong(DataStore.str(setting.getAsJsonObject().get("point")));
                    account.addProperty("accountPoint", String.valueOf(points));
                }
            }
        }
        return true;
    }

    /** WeChat app-payment parameters for one prepay id (the six keys JPay checks, and package). */
    private static JsonObject wxPayParams(String prepayId) {
        JsonObject wx = new JsonObject();
        // The appid and partnerid are fixed texts, not an app or merchant registered with WeChat
        // Pay, so the WeChat client cannot open a real payment with these parameters.
        wx.addProperty("appid", "wx-stand-in");
        wx.addProperty("partnerid", "stand-in");
        wx.addProperty("prepayid", prepayId);
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        // The sign is the hex of Java's String.hashCode of the prepay id plus the nonce. WeChat
        // Pay instead signs the sorted parameters together with the merchant key using MD5 or
        // HMAC-SHA256, so this sign would fail WeChat's own check.
        wx.addProperty("sign", Integer.toHexString((prepayId + wx.get("noncestr").getAsString()).hashCode()));
        return wx;
    }

    /** UploadToken of one video: {upToken, name (the key), videoUrl, thumbUrl}. */
    private JsonObject videoToken(Exchange ex) {
        String token = newUploadToken();
        String key = "video/" + UUID.randomUUID() + ".mp4";
        uploadTokens.put(token, key);
        JsonObject o = new JsonObject();
        o.addProperty("upToken", token);
        o.addProperty("name", key);
        o.addProperty("videoUrl", baseUrl() + "files/" + key);
        o.addProperty("thumbUrl", baseUrl() + "files/" + key);
        return Exchange.ok(o);
    }

    /**
     * Calls to drive the stand-in by hand: /stub/sms-code?mobile= (the last code issued), /stub/store-status?eId=&status=
     * (audit status), /stub/merchant-status?eId=&status= (the merchant certification: 1 none, 2 to redo, 3 complete, 4 refused, 5 stopped), /stub/licence-status?eId=&status= (the school-running licence's review), /stub/order-paid?collection=&id= (see orderPaid), /stub/auth-number (a new PC-login QR number), /stub/data/{collection} (what was posted).
     */
    private JsonObject admin(Exchange ex) {
        String[] parts = Routes.split(ex.path);
        switch (parts.length > 1 ? parts[1] : "") {
            case "sms-code":
                String code = accounts.lastSmsCode(ex.param("mobile"));
                return code == null ? Exchange.fail(404, "没有发过验证码") : Exchange.ok(new JsonPrimitive(code));
            case "store-status":
                return shops.setStoreStatus(Long.parseLong(ex.param("eId")), Integer.parseInt(ex.param("status")))
                        ? Exchange.ok(data.find(Shops.STORES, ex.param("eId"))) : Exchange.fail(404, "门店不存在");
            case "merchant-status":
                return shops.setStoreField(ex.param("eId"), "merchantAuthStatus", Integer.parseInt(ex.param("status")))
                        ? Exchange.ok(data.find(Shops.STORES, ex.param("eId"))) : Exchange.fail(404, "门店不存在");
            case "licence-status":
                List<JsonObject> licences = data.select("licences", Map.of("eId", ex.param("eId")));
                licences.forEach(licence -> licence.addProperty("status", Integer.parseInt(ex.param("status"))));
                return licences.isEmpty() ? Exchange.fail(404, "没有提交的办学许可证") : Exchange.ok(licences.get(0));
            case "order-paid":
                return orderPaid(ex.param("collection"), ex.param("id")) ? Exchange.ok(data.find(ex.param("collection"), ex.param("id")))
                        : Exchange.fail(404, "没有这笔未付订单");
            case "auth-number":
                return Exchange.ok(new JsonPrimitive(accounts.issueAuthNumber()));
            case "data":
                return parts.length > 2 ? Exchange.ok(DataStore.array(data.collection(parts[2])))
                        : Exchange.fail(400, "/stub/data/{collection}");
            default:
                return Exchange.fail(404, "unknown stub call");
        }
    }

    private static boolean isPage(HttpExchange http, String rawPath) {
        String path = rawPath.replaceFirst("^/+", "/"); // APP_URL ends with / and the page paths start with one
        String accept = String.valueOf(http.getRequestHeaders().getFirst("Accept"));
        return path.endsWith(".html") || path.equals("/") || accept.contains("text/html")
                || path.startsWith("/webView") || path.startsWith("/walletWeb") || path.startsWith("/help/")
                || path.startsWith("/ad/toAdDetail") || path.startsWith("/views/");
    }

    private static String page(String path) {
        String p = path.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p + "</title></head>"
                + "<body><h1>" + p + "</h1><p>Stand-in page.</p></body></html>";
    }

    /** Reference data the app lists but never posts (store types, course types' templates, the recruit-point account with its packages), from seed.json. */
    private void seed() {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            return;
        }
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                data.insert(e.getKey(), item.getAsJsonObject());
            }
        }
    }

    private static void sendJson(HttpExchange http, int status, JsonObject body) throws IOException {
        send(http, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange http, int status, String type, byte[] body) throws IOException {
        http.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        http.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(body);
        }
    }
}
