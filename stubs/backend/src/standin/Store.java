// Stand-in for the app's servers (see stubs/backend/start.sh): the in-memory store the backend
// stand-in serves from, seeded from seed.jsonc, and the work each endpoint does on it. Answers use
// the app's envelope (com.hw.cbread.comment.http.HttpResult): flag, code, msg, content.
package standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** The salt the app appends to the device id when it signs a visitor registration (SplashActivity). */
    static final String REGISTER_SALT = "SIGN_SALT_PLACEHOLDER";
    /** The app's ApiException codes for a missing id or sign and a sign that does not check. */
    static final int MISSING_ID_OR_SIGN = 402;
    static final int BAD_SIGN = 403;
    static final int BAD_PARAMETER = 401;
    static final int NOT_FOUND = 404;

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Object> appVersion;
    private final Map<String, Object> cover;
    final SecureRandom random = new SecureRandom();
    long nextUserId = 10001;

    @SuppressWarnings("unchecked")
    Store(Map<String, Object> seed) {
        for (Object o : (List<Object>) seed.get("users")) {
            Map<String, Object> u = new LinkedHashMap<>((Map<String, Object>) o);
            users.put(str(u.get("user_id")), u);
            nextUserId = Math.max(nextUserId, Long.parseLong(str(u.get("user_id"))) + 1);
        }
        appVersion = (Map<String, Object>) seed.get("app_version");
        cover = (Map<String, Object>) seed.get("app_open_cover");
    }

    // ---- envelopes ----

    static Map<String, Object> ok(Object content) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("flag", true);
        r.put("code", 0);
        r.put("msg", "");
        r.put("content", content);
        return r;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("flag", false);
        r.put("code", code);
        r.put("msg", msg);
        r.put("content", null);
        return r;
    }

    /** BaseListEntity: the page (from 1) of size items, and the number of pages. */
    static Map<String, Object> page(List<?> all, int page, int size) {
        List<Object> data = new ArrayList<>();
        for (int i = (Math.max(1, page) - 1) * size; i < all.size() && data.size() < size; i++) data.add(all.get(i));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("totalpage", (all.size() + size - 1) / size);
        r.put("data", data);
        return r;
    }

    /** The page the request asks for: page_now, of page_size items (size when it sends none). */
    static Map<String, Object> page(List<?> all, Map<String, String> p, int size) {
        return page(all, Books.intParam(p, "page_now", 1), Math.max(1, Books.intParam(p, "page_size", size)));
    }

    /** BaseDataEntity: the payload under "data". */
    static Map<String, Object> data(Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", payload);
        return m;
    }

    // ---- signs: the rules the app uses to make them ----

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** UserSession.computeSign: md5 of user id followed by the user's sign key (case ignored). */
    static boolean signMatches(String userId, String signKey, String sign) {
        return sign != null && md5(userId + signKey).equalsIgnoreCase(sign);
    }

    /** The slot signedUser fills with the answer when it refuses. */
    @SuppressWarnings("unchecked")
    static Map<String, Object>[] err() {
        return new Map[1];
    }

    /** The user the request names, or null with the failure put in out[0]; it holds the store's lock. */
    synchronized Map<String, Object> signedUser(Map<String, String> p, Map<String, Object>[] out) {
        String id = p.get("user_id"), sign = p.get("user_sign");
        if (blank(id) || blank(sign)) {
            out[0] = fail(MISSING_ID_OR_SIGN, "user_id或user_sign缺失");
            return null;
        }
        Map<String, Object> u = users.get(id);
        if (u == null) {
            out[0] = fail(NOT_FOUND, "用户不存在");
            return null;
        }
        if (!signMatches(id, str(u.get("sign_key")), sign)) {
            out[0] = fail(BAD_SIGN, "签名验证不通过");
            return null;
        }
        return u;
    }

    // ---- endpoints ----

    /** newclientV4/register (devid, devos, user_sign): registers the device as a visitor. */
    synchronized Map<String, Object> registerVisitor(Map<String, String> p) {
        String devid = p.get("devid");
        if (blank(devid)) return fail(BAD_PARAMETER, "参数不正确");
        String sign = p.get("user_sign");
        if (sign == null || !md5(devid + REGISTER_SALT).equalsIgnoreCase(sign)) return fail(BAD_SIGN, "签名验证不通过");
        Map<String, Object> u = null;
        for (Map<String, Object> v : users.values()) {
            if ("0".equals(str(v.get("user_flag"))) && devid.equals(str(v.get("devid")))) u = v;
        }
        if (u == null) { // a device seen for the first time gets a new visitor account
            String id = String.valueOf(nextUserId++);
            u = new LinkedHashMap<>();
            u.put("user_id", id);
            u.put("user_name", "游客" + id);
            u.put("nick_name", "游客" + id);
            u.put("mobile", "");
            u.put("password", "");
            u.put("sign_key", String.format("%016x", random.nextLong()));
            u.put("user_flag", "0");
            u.put("user_step", "1");
            u.put("devid", devid);
            u.put("money", 0);
            u.put("present_money", "0");
            u.put("level", "1");
            u.put("vip_type", "false");
            u.put("vip_time", "false");
            u.put("user_image", "");
            u.put("is_author", false);
            u.put("author_name", "");
            u.put("go_to", "");
            u.put("news_dis_read", "0");
            u.put("is_news", false);
            users.put(id, u);
        }
        return ok(data(registerInfo(u, str(u.get("user_flag")))));
    }

    /**
     * client/user_check (user_id, user_sign, devos, devid): SplashActivity's login with the stored id.
     * An account last signed in on another device answers user_flag 3 (the app asks to log in again).
     */
    synchronized Map<String, Object> userCheck(Map<String, String> p) {
        Map<String, Object>[] err = err();
        Map<String, Object> u = signedUser(p, err);
        if (u == null) return err[0];
        String flag = str(u.get("user_flag"));
        String devid = str(u.get("devid"));
        if ("1".equals(flag) && !devid.isEmpty() && !devid.equals(p.getOrDefault("devid", ""))) flag = "3";
        return ok(data(registerInfo(u, flag)));
    }

    /** client/login (user, password, user_id, user_sign, devid, devos): account login by phone or name. */
    synchronized Map<String, Object> login(Map<String, String> p) {
        String name = p.get("user"), password = p.get("password");
        if (blank(name) || blank(password)) return fail(BAD_PARAMETER, "请输入账号和密码");
        Map<String, Object> u = null;
        for (Map<String, Object> v : users.values()) {
            if (!"0".equals(str(v.get("user_flag")))
                    && (name.equals(str(v.get("mobile"))) || name.equals(str(v.get("user_name"))))) u = v;
        }
        if (u == null) return fail(NOT_FOUND, "账号不存在");
        if (!password.equals(str(u.get("password")))) return fail(BAD_PARAMETER, "密码错误");
        if (!blank(p.get("devid"))) u.put("devid", p.get("devid"));
        Map<String, Object> info = userInfo(u);
        info.put("sign_key", u.get("sign_key"));
        return ok(info);
    }

    /** newclient/mid_userinfo (user_id, user_sign, devos[, version]), GET or POST: the user's info. */
    synchronized Map<String, Object> midUserInfo(Map<String, String> p) {
        Map<String, Object>[] err = err();
        Map<String, Object> u = signedUser(p, err);
        return u == null ? err[0] : ok(userInfo(u));
    }

    /** client/version_update (user_id, user_sign, version_code): the newer version, if there is one. */
    synchronized Map<String, Object> versionUpdate(Map<String, String> p) {
        long have;
        try {
            have = Long.parseLong(p.getOrDefault("version_code", "").trim());
        } catch (NumberFormatException e) {
            return fail(BAD_PARAMETER, "参数不正确");
        }
        if (Long.parseLong(str(appVersion.get("version_code"))) <= have) return fail(0, "已是最新版本");
        return ok(new LinkedHashMap<>(appVersion));
    }

    /** ClientV5/app_open_cover (id: the cover the app holds, "0" for none): the current cover. */
    synchronized Map<String, Object> appOpenCover(Map<String, String> p) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", str(cover.get("id")));
        c.put("img_url", str(cover.get("img_url")));
        c.put("is_new", !str(cover.get("id")).equals(p.getOrDefault("id", "")));
        return ok(c);
    }

    // ---- views ----

    static Map<String, Object> registerInfo(Map<String, Object> u, String flag) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", str(u.get("user_id")));
        r.put("user_flag", flag);
        r.put("sign_key", str(u.get("sign_key")));
        r.put("user_step", str(u.get("user_step")));
        return r;
    }

    /** The fields of the app's UserInfo; password, device and sign key stay on the server. */
    static Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", Long.parseLong(str(u.get("user_id"))));
        for (String k : new String[] {"user_id", "user_name", "nick_name", "mobile", "user_image", "present_money",
                "level", "vip_time", "vip_type", "user_flag", "author_name", "go_to", "news_dis_read"}) {
            r.put(k, str(u.get(k)));
        }
        r.put("money", u.get("money") instanceof Number ? ((Number) u.get("money")).longValue() : 0L);
        r.put("is_author", u.get("is_author"));
        r.put("is_news", Boolean.TRUE.equals(u.get("is_news")));
        return r;
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
