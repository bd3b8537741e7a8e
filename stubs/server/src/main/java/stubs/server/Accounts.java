// Stand-in server: accounts, SMS codes it issues, session cookies, invite codes and the PC-login QR numbers.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Accounts {

    /** The cookies that carry the session (test hosts use the first, production the second). */
    static final String[] COOKIES = {"jtg_sso_user", "jtg_com_user"};
    static final String USERS = "users";

    /** Answers of user/userExist (the app's AccountRegType). */
    static final int NOT_EXIST = 1, NORMAL = 2, NO_PASSWORD = 3;

    private final DataStore data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** PC-login QR numbers waiting for a phone to authorise them. */
    private final Map<String, Long> authNumbers = new ConcurrentHashMap<>();

    Accounts(DataStore data) {
        this.data = data;
    }

    // ---- for tests and the stand-in's own pages --------------------------------------------------

    /** The last SMS code issued for the number (also printed on standard output), or null. */
    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : data.collection(USERS)) {
            if (phone != null && phone.equals(DataStore.str(u.get("phone")))) {
                return u;
            }
        }
        return null;
    }

    /** Issues a number for the PC-login QR code, as the PC's page would show it. */
    public String issueAuthNumber() {
        String number = String.valueOf(100000 + random.nextInt(900000));
        authNumbers.put(number, 0L);
        return number;
    }

    /** The account that authorised the number, or null while it waits or when it is unknown. */
    public Long authorisedBy(String number) {
        Long id = authNumbers.get(number);
        return id == null || id == 0L ? null : id;
    }

    /** Ends every session (as an expired session would be), so the next call answers errorCode "300". */
    public void expireSessions() {
        sessions.clear();
    }

    JsonObject userForSession(Exchange ex) {
        for (String name : COOKIES) {
            String token = ex.cookie(name);
            Long id = token == null ? null : sessions.get(token);
            if (id != null) {
                ex.sessionToken = token;
                return data.find(USERS, String.valueOf(id));
            }
        }
        return null;
    }

    // ---- handlers ------------------------------------------------------------------------------------

    /** After the captcha page's check, sends the SMS code. */
    JsonObject captcha(Exchange ex) {
        return sendCode(ex.param("mobile"));
    }

    JsonObject smsCode(Exchange ex) {
        return sendCode(ex.param("mobile"));
    }

    private JsonObject sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Exchange.fail(400, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return Exchange.ok(new JsonPrimitive("验证码已发送"));
    }

    JsonObject userExist(Exchange ex) {
        JsonObject u = userByPhone(ex.param("mobile"));
        int type = u == null ? NOT_EXIST : hasPassword(u) ? NORMAL : NO_PASSWORD;
        return Exchange.ok(new JsonPrimitive(type));
    }

    JsonObject register(Exchange ex) {
        String mobile = ex.param("mobile");
        String password = ex.param("password");
        if (!codeMatches(mobile, ex.param("veirfyCode"))) {
            return Exchange.fail(400, "验证码错误");
        }
        JsonObject u = userByPhone(mobile);
        if (u != null && hasPassword(u)) {
            return Exchange.fail(400, "该手机号已注册");
        }
        if (password == null || password.length() < 6) {
            return Exchange.fail(400, "密码至少6位");
        }
        if (u == null) {
            u = newUser(mobile, ex.param("regForm"));
        }
        u.addProperty("password", password);
        String invitation = ex.param("invitationCode");
        if (invitation != null && !invitation.isEmpty()) {
            JsonObject inviter = byInvitationCode(invitation);
            if (inviter != null && inviter != u) {
                u.add("inviterId", inviter.get("id"));
            }
        }
        smsCodes.remove(mobile);
        return Exchange.ok(startSession(ex, u));
    }

    JsonObject login(Exchange ex) {
        JsonObject u = userByPhone(ex.param("mobile"));
        if (u == null) {
            return Exchange.fail(400, "该账号未注册");
        }
        if (!hasPassword(u) || !DataStore.str(u.get("password")).equals(ex.param("password"))) {
            return Exchange.fail(400, "账号或密码错误");
        }
        return Exchange.ok(startSession(ex, u));
    }

    /** SMS-code login; a number that has no account yet gets one (without a password). */
    JsonObject smsLogin(Exchange ex) {
        String mobile = ex.param("mobile") != null ? ex.param("mobile") : ex.param("account");
        if (!codeMatches(mobile, ex.param("veirfyCode"))) {
            return Exchange.fail(400, "验证码错误");
        }
        smsCodes.remove(mobile);
        JsonObject u = userByPhone(mobile);
        if (u == null) {
            u = newUser(mobile, ex.param("regFrom"));
        }
        return Exchange.ok(startSession(ex, u));
    }

    JsonObject logout(Exchange ex) {
        if (ex.sessionToken != null) {
            sessions.remove(ex.sessionToken);
        }
        return Exchange.ok(new JsonPrimitive("已退出"));
    }

    JsonObject changePassword(Exchange ex) {
        String password = ex.param("password");
        if (password == null || password.length() < 6) {
            return Exchange.fail(400, "密码至少6位");
        }
        ex.user.addProperty("password", password);
        return Exchange.ok(new JsonPrimitive("修改成功"));
    }

    /** Deletes the account and ends its sessions. */
    JsonObject destroy(Exchange ex) {
        long id = ex.user.get("id").getAsLong();
        sessions.values().removeIf(v -> v == id);
        data.remove(USERS, ex.user);
        return Exchange.ok(new JsonPrimitive("已注销"));
    }

    JsonObject userInfo(Exchange ex) {
        return Exchange.ok(publicUser(ex.user));
    }

    /** user/updateUserInfoV2 (form fields) and user/updateHeader (img_url). */
    JsonObject saveUserInfo(Exchange ex) {
        for (Map.Entry<String, String> p : ex.params.entrySet()) {
            if (!p.getValue().isEmpty() && !p.getKey().equals("id") && !p.getKey().equals("phone") && !p.getKey().equals("password")) {
                ex.user.addProperty(p.getKey(), p.getValue());
            }
        }
        // the signature is posted as personal_Signature and read back (MyInfo) as userSignature
        if (ex.params.containsKey("personal_Signature")) {
            ex.user.addProperty("userSignature", ex.params.get("personal_Signature"));
        }
        return Exchange.ok(publicUser(ex.user));
    }

    /** The inviter bound to the user (named by id or phone); 400 with no result when none is. */
    JsonObject inviteInfo(Exchange ex) {
        String who = ex.param("userId");
        JsonObject u = data.find(USERS, who);
        if (u == null) {
            u = userByPhone(who);
        }
        if (u == null) {
            u = ex.user;
        }
        JsonObject inviter = u.has("inviterId") ? data.find(USERS, DataStore.str(u.get("inviterId"))) : null;
        if (inviter == null) {
            return Exchange.fail(400, "未绑定专属导师");
        }
        return Exchange.ok(publicUser(inviter));
    }

    JsonObject bindInvite(Exchange ex) {
        JsonObject inviter = byInvitationCode(ex.param("invitationCode"));
        if (inviter == null || inviter == ex.user) {
            return Exchange.fail(400, "邀请码无效");
        }
        if (ex.user.has("inviterId")) {
            return Exchange.fail(400, "您已绑定过专属导师");
        }
        ex.user.add("inviterId", inviter.get("id"));
        return Exchange.ok(publicUser(inviter));
    }

    /** The phone authorises a PC-login QR number; 400 when the number is unknown or used (expired). */
    JsonObject oauthLogin(Exchange ex) {
        String number = ex.param("auth-number");
        Long by = authNumbers.get(number);
        if (by == null || by != 0L) {
            return Exchange.fail(400, "二维码已过期");
        }
        authNumbers.put(number, ex.user.get("id").getAsLong());
        return Exchange.ok(new JsonPrimitive("授权成功"));
    }

    JsonObject oauthDelete(Exchange ex) {
        return authNumbers.remove(ex.param("auth-number")) == null ? Exchange.fail(400, "二维码已过期")
                : Exchange.ok(new JsonPrimitive("已取消"));
    }

    // ---- helpers ---------------------------------------------------------------------------------------

    private boolean codeMatches(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile));
    }

    private static boolean hasPassword(JsonObject u) {
        return u.has("password") && !u.get("password").isJsonNull();
    }

    private JsonObject byInvitationCode(String code) {
        for (JsonObject u : data.collection(USERS)) {
            if (code != null && code.equalsIgnoreCase(DataStore.str(u.get("invitationCode")))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject newUser(String mobile, String regFrom) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", mobile);
        u.addProperty("name", mobile);
        u.addProperty("nickname", "用户_" + mobile.substring(mobile.length() - 4));
        // the chat nickname every new account gets (My info offers to change a "用户_" one)
        u.add("imNickName", u.get("nickname"));
        u.addProperty("type", 2);
        u.addProperty("reg_from", regFrom == null ? "3" : regFrom);
        u.addProperty("invitationCode", Long.toString(Math.abs(random.nextLong()) % 2176782336L, 36).toUpperCase());
        return data.insert(USERS, u);
    }

    /** Starts a session for the account, sets its cookies and answers UserLoginInfo. */
    private JsonObject startSession(Exchange ex, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.get("id").getAsLong());
        for (String name : COOKIES) {
            ex.setCookie(name, token);
        }
        u.addProperty("last_visit", System.currentTimeMillis());
        JsonObject info = new JsonObject();
        info.add("id", u.get("id"));
        info.add("name", u.get("phone"));
        info.addProperty("ssokey", token);
        info.addProperty("status", 3);
        info.add("invitationCode", u.get("invitationCode"));
        info.add("ctime", u.get("ctime"));
        info.add("last_visit", u.get("last_visit"));
        info.add("reg_from", u.get("reg_from"));
        info.addProperty("lastUpdateOnline", System.currentTimeMillis());
        info.add("userInfo", publicUser(u));
        return info;
    }

    /** The account without its password. */
    static JsonElement publicUser(JsonObject u) {
        if (u == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject copy = u.deepCopy();
        copy.remove("password");
        copy.remove("inviterId");
        return copy;
    }
}
