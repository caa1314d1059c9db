// Stand-in for the app's servers (see stubs/backend/start.sh): the account endpoints, working on
// the Store's users: text-message codes issued per phone and checked when a mobile is bound,
// registration (a visitor binds a mobile, then sets nickname, sex and password), third-party
// login, password change and setting, the personal data with its avatar upload, and the daily
// sign-in with its calendar, make-ups, draws and tasks. Every method holds the Store's lock.
package standin;

import java.time.Clock;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Pattern;

final class Accounts {
    static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    /** A code lasts ten minutes; a new one for the same phone may be asked after a minute. */
    static final long CODE_LIFE_MILLIS = 10 * 60_000L, CODE_RESEND_MILLIS = 60_000L;
    /** Sign-in: coins a day, a draw at these runs of days, make-ups a month and their price. */
    static final int SIGN_COINS = 5, MAKE_UPS_A_MONTH = 3, MAKE_UP_PRICE = 10;
    static final int[] DRAW_RUNS = {7, 15, 30};
    static final String[][] TASKS = {{"1", "分享一次"}, {"2", "阅读一本书"}, {"3", "绑定手机"}};
    static final int TASK_COINS = 10;

    private final Store store;
    private final Clock clock;
    /** phone -> {code, issued millis} of the last code sent to it. */
    private final Map<String, Object[]> codes = new HashMap<>();
    /** user id -> the days signed (also made up). */
    private final Map<String, TreeSet<LocalDate>> signed = new HashMap<>();
    /** user id -> the make-up days of each month ("2024-05" -> count). */
    private final Map<String, Map<String, Integer>> makeUps = new HashMap<>();
    /** user id -> draws earned and draws used. */
    private final Map<String, int[]> draws = new HashMap<>();
    /** user id -> task numbers rewarded today, with the day. */
    private final Map<String, Map<String, LocalDate>> tasksDone = new HashMap<>();
    private int avatars;

    Accounts(Store store, Clock clock) {
        this.store = store;
        this.clock = clock;
    }

    private Map<String, Object> user(Map<String, String> p, Map<String, Object>[] err) {
        return store.signedUser(p, err);
    }


    // ---- text-message codes and binding a mobile ----

    /** client/sms_code (user_id, user_sign, phone, devos, devid): sends a new six-digit code. */
    Map<String, Object> smsCode(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            if (user(p, e) == null) return e[0];
            String phone = Store.str(p.get("phone")).trim();
            if (!MOBILE.matcher(phone).matches()) return Store.fail(Store.BAD_PARAMETER, "手机号格式不正确");
            Object[] last = codes.get(phone);
            long now = clock.millis();
            if (last != null && now - (Long) last[1] < CODE_RESEND_MILLIS) {
                return Store.fail(Store.BAD_PARAMETER, "验证码已发送，请稍后再试");
            }
            codes.put(phone, new Object[] {String.format("%06d", store.random.nextInt(1_000_000)), now});
            return Store.ok(null);
        }
    }

    /** _standin/sms_inbox (phone): the last code sent to the phone, as the phone would show it. */
    Map<String, Object> smsInbox(Map<String, String> p) {
        synchronized (store) {
            Object[] last = codes.get(Store.str(p.get("phone")).trim());
            if (last == null) return Store.fail(Store.NOT_FOUND, "没有发给该号码的验证码");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("phone", p.get("phone"));
            m.put("code", last[0]);
            return Store.ok(m);
        }
    }

    /** The code last texted to the user's mobile, checked and used up: null, or why it does not do. */
    String useCode(Map<String, Object> u, String code) {
        String mobile = Store.str(u.get("mobile"));
        Object[] last = codes.get(mobile);
        if (last == null || !last[0].equals(Store.str(code).trim())) return "验证码错误";
        if (clock.millis() - (Long) last[1] > CODE_LIFE_MILLIS) return "验证码已过期";
        codes.remove(mobile);
        return null;
    }

    /** newclientV4/bindmob (user_id, user_sign, mobile, devid, vcode, devos): binds the mobile. */
    Map<String, Object> bindMobile(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            String mobile = Store.str(p.get("mobile")).trim();
            if (!MOBILE.matcher(mobile).matches()) return Store.fail(Store.BAD_PARAMETER, "手机号格式不正确");
            Object[] last = codes.get(mobile);
            if (last == null || !last[0].equals(Store.str(p.get("vcode")).trim())) {
                return Store.fail(Store.BAD_PARAMETER, "验证码错误");
            }
            if (clock.millis() - (Long) last[1] > CODE_LIFE_MILLIS) {
                return Store.fail(Store.BAD_PARAMETER, "验证码已过期");
            }
            for (Map<String, Object> v : store.users.values()) {
                if (v != u && mobile.equals(Store.str(v.get("mobile")))) {
                    return Store.fail(Store.BAD_PARAMETER, "该手机号已绑定其他帐号");
                }
            }
            codes.remove(mobile);
            u.put("mobile", mobile);
            if ("0".equals(Store.str(u.get("user_flag")))) { // a visitor becomes an account
                u.put("user_flag", "1");
                u.put("user_name", mobile);
            }
            if (!Store.blank(p.get("devid"))) u.put("devid", p.get("devid"));
            return Store.ok(null);
        }
    }

    // ---- registration, third-party login and passwords ----

    /**
     * newclient/mobile_password (user_id, user_sign, nick_name, password, sex, pass_sign): the
     * second step of registering; pass_sign is md5(user_id + password).
     */
    Map<String, Object> completeRegistration(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            if (Store.blank(Store.str(u.get("mobile")))) return Store.fail(Store.BAD_PARAMETER, "请先绑定手机");
            String nick = Store.str(p.get("nick_name")).trim(), password = Store.str(p.get("password"));
            if (nick.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "请输入昵称");
            Map<String, Object> bad = checkPassword(p, password);
            if (bad != null) return bad;
            u.put("nick_name", nick);
            u.put("password", password);
            String sex = Store.str(p.get("sex"));
            u.put("sex", "M".equals(sex) || "W".equals(sex) ? sex : "");
            u.put("user_step", "2");
            return Store.ok(null);
        }
    }

    /** A password of 6 to 30 characters, signed with md5(user_id + password). */
    private static Map<String, Object> checkPassword(Map<String, String> p, String password) {
        if (password.length() < 6 || password.length() > 30) return Store.fail(Store.BAD_PARAMETER, "密码长度为6-30位");
        if (!Store.md5(Store.str(p.get("user_id")) + password).equalsIgnoreCase(Store.str(p.get("pass_sign")))) {
            return Store.fail(Store.BAD_SIGN, "签名验证不通过");
        }
        return null;
    }

    /** client/set_password (user_id, user_sign, password, pass_sign, devos): sets the password. */
    Map<String, Object> setPassword(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            String password = Store.str(p.get("password"));
            Map<String, Object> bad = checkPassword(p, password);
            if (bad != null) return bad;
            u.put("password", password);
            return Store.ok(null);
        }
    }

    /** client/update_password (user_id, user_sign, p1 old, p2 new, devos): changes the password. */
    Map<String, Object> updatePassword(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            if (!Store.str(p.get("p1")).equals(Store.str(u.get("password")))) {
                return Store.fail(Store.BAD_PARAMETER, "原密码错误");
            }
            String password = Store.str(p.get("p2"));
            if (password.length() < 6 || password.length() > 30) return Store.fail(Store.BAD_PARAMETER, "密码长度为6-30位");
            u.put("password", password);
            return Store.ok(null);
        }
    }

    /**
     * newclientV4/register_open (unionid, openid, user_name, user_icon, devos, frid, devid,
     * user_sign = md5(unionid + openid + salt)): logs in the third-party account, registering it
     * the first time.
     */
    Map<String, Object> thirdPartyLogin(Map<String, String> p) {
        synchronized (store) {
            String unionid = Store.str(p.get("unionid")), openid = Store.str(p.get("openid"));
            if (openid.isEmpty() && unionid.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "参数不正确");
            if (!Store.md5(unionid + openid + Store.REGISTER_SALT).equalsIgnoreCase(Store.str(p.get("user_sign")))) {
                return Store.fail(Store.BAD_SIGN, "签名验证不通过");
            }
            String key = unionid.isEmpty() ? "openid:" + openid : "unionid:" + unionid;
            Map<String, Object> u = null;
            for (Map<String, Object> v : store.users.values()) {
                if (key.equals(v.get("open_key"))) u = v;
            }
            if (u == null) {
                String id = String.valueOf(store.nextUserId++);
                u = new LinkedHashMap<>();
                u.put("user_id", id);
                u.put("user_name", "cb" + id);
                u.put("nick_name", Store.blank(p.get("user_name")) ? "书友" + id : p.get("user_name"));
                u.put("mobile", "");
                u.put("password", "");
                u.put("sign_key", String.format("%016x", store.random.nextLong()));
                u.put("user_flag", "1");
                u.put("user_step", "2");
                u.put("devid", Store.str(p.get("devid")));
                u.put("money", 0);
                u.put("present_money", "0");
                u.put("level", "1");
                u.put("vip_type", "false");
                u.put("vip_time", "false");
                u.put("user_image", Store.str(p.get("user_icon")));
                u.put("is_author", false);
                u.put("author_name", "");
                u.put("go_to", "");
                u.put("news_dis_read", "0");
                u.put("is_news", false);
                u.put("open_key", key);
                store.users.put(id, u);
            }
            if (!Store.blank(p.get("devid"))) u.put("devid", p.get("devid"));
            return Store.ok(Store.data(Store.registerInfo(u, Store.str(u.get("user_flag")))));
        }
    }

    // ---- personal data ----

    private static boolean isAuthor(Map<String, Object> u) {
        Object a = u.get("is_author");
        return a != null && !Boolean.FALSE.equals(a) && !"".equals(a.toString()) && !"0".equals(a.toString());
    }

    private static Map<String, Object> personalData(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nick_name", Store.str(u.get("nick_name")));
        m.put("user_image", Store.str(u.get("user_image")));
        m.put("sex", Store.str(u.get("sex")));
        m.put("birthday", u.containsKey("birthday") ? Store.str(u.get("birthday")) : "0000-00-00");
        m.put("qq", u.containsKey("qq") ? Store.str(u.get("qq")) : "0");
        m.put("address", Store.str(u.get("address")));
        m.put("telphone", u.containsKey("telphone") ? Store.str(u.get("telphone")) : Store.str(u.get("mobile")));
        m.put("is_author", isAuthor(u));
        return m;
    }

    /** newclient/get_userinfo (user_id, user_sign): the personal data. */
    Map<String, Object> getUserInfo(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            return u == null ? e[0] : Store.ok(personalData(u));
        }
    }

    /** A nickname change, refused for authors (their name is on their books). */
    private static Map<String, Object> changeNickname(Map<String, Object> u, String nick) {
        if (nick.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "昵称不能为空");
        if (!nick.equals(Store.str(u.get("nick_name"))) && isAuthor(u)) {
            return Store.fail(Store.BAD_PARAMETER, "作者不能修改昵称");
        }
        u.put("nick_name", nick);
        return null;
    }

    /** A new avatar from an uploaded picture part: its address on the stand-in. */
    private String storeAvatar(Map<String, Object> u, Map<String, String> p) {
        String id = Store.str(u.get("user_id"));
        String url = "https://api.service.example/standin/avatar/" + id + "-" + (++avatars) + ".jpg";
        u.put("user_image", url);
        u.put("user_image_bytes", p.get("user_image").length());
        return url;
    }

    private static boolean uploaded(Map<String, String> p) {
        return !Store.blank(p.get("user_image.filename")) && !Store.str(p.get("user_image")).isEmpty();
    }

    /**
     * newclient/edit_userinfo (user_id, user_sign, nick_name, sex, birthday, address, qq, mobile,
     * user_image: an uploaded picture or the current address), form or multipart.
     */
    Map<String, Object> editUserInfo(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            String birthday = Store.str(p.get("birthday")).trim();
            if (!birthday.isEmpty()) {
                try {
                    LocalDate day = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("yyyy-M-d"));
                    if (day.isAfter(LocalDate.now(clock))) return Store.fail(Store.BAD_PARAMETER, "生日不能晚于今天");
                    birthday = day.toString();
                } catch (DateTimeParseException ex) {
                    return Store.fail(Store.BAD_PARAMETER, "生日格式不正确");
                }
            }
            Map<String, Object> bad = changeNickname(u, Store.str(p.get("nick_name")).trim());
            if (bad != null) return bad;
            String sex = Store.str(p.get("sex"));
            if ("M".equals(sex) || "W".equals(sex)) u.put("sex", sex);
            if (!birthday.isEmpty()) u.put("birthday", birthday);
            u.put("address", Store.str(p.get("address")));
            String qq = Store.str(p.get("qq")).trim();
            u.put("qq", qq.isEmpty() ? "0" : qq);
            u.put("telphone", Store.str(p.get("mobile")).trim());
            if (uploaded(p)) storeAvatar(u, p);
            Map<String, Object> r = Store.ok(personalData(u));
            r.put("msg", "保存成功");
            return r;
        }
    }

    /** client/head_img_up (user_id, user_sign, devid, user_image: the picture): a new avatar. */
    Map<String, Object> uploadHeadImage(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            if (!uploaded(p)) return Store.fail(Store.BAD_PARAMETER, "请选择头像");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_image", storeAvatar(u, p));
            return Store.ok(m);
        }
    }

    /** client/update_nickname (user_id, user_sign, nick_name, devos). */
    Map<String, Object> updateNickname(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            Map<String, Object> bad = changeNickname(u, Store.str(p.get("nick_name")).trim());
            return bad != null ? bad : Store.ok(null);
        }
    }

    // ---- daily sign-in ----

    private TreeSet<LocalDate> days(String id) {
        return signed.computeIfAbsent(id, k -> new TreeSet<>());
    }

    /** Days signed in a row, ending today (or yesterday while today is not signed yet). */
    private int run(String id) {
        TreeSet<LocalDate> d = days(id);
        LocalDate day = LocalDate.now(clock);
        if (!d.contains(day)) day = day.minusDays(1);
        int n = 0;
        while (d.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private int makeUpsLeft(String id) {
        String month = LocalDate.now(clock).toString().substring(0, 7);
        return MAKE_UPS_A_MONTH - makeUps.getOrDefault(id, new HashMap<>()).getOrDefault(month, 0);
    }

    private static void addMoney(Map<String, Object> u, int coins) {
        long money = u.get("money") instanceof Number ? ((Number) u.get("money")).longValue() : 0L;
        u.put("money", money + coins);
    }

    /** SignInData: today's state, this month's signed days, the run, draws and the reward. */
    private Map<String, Object> signInData(String id, int coins, Map<String, Object> record) {
        LocalDate today = LocalDate.now(clock);
        List<String> month = new ArrayList<>();
        for (LocalDate d : days(id)) {
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) {
                month.add(String.valueOf(d.getDayOfMonth()));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_sign", days(id).contains(today));
        m.put("serial_sign", run(id));
        m.put("sign_in", month.isEmpty() ? List.of("") : month);
        m.put("total_sign", String.valueOf(days(id).size()));
        m.put("total_record", String.valueOf(month.size()));
        int[] d = draws.getOrDefault(id, new int[2]);
        m.put("hasDraw", d[0] - d[1]);
        Map<String, Object> present = new LinkedHashMap<>();
        present.put("ptype", "1");
        present.put("money", String.valueOf(coins));
        m.put("present", present);
        if (record != null) m.put("record", record);
        return m;
    }

    /** clientV5/checkSign (user_id, user_sign): the sign-in state. */
    Map<String, Object> signInStatus(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            return Store.ok(signInData(Store.str(u.get("user_id")), SIGN_COINS, null));
        }
    }

    /** A draw is earned each time the run reaches 7, 15 or 30 days. */
    private void earnDraw(String id) {
        int r = run(id);
        for (int d : DRAW_RUNS) {
            if (r == d) draws.computeIfAbsent(id, k -> new int[2])[0]++;
        }
    }

    /** clientV5/sign (user_id, user_sign): signs today, once. */
    Map<String, Object> signIn(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            String id = Store.str(u.get("user_id"));
            if (!days(id).add(LocalDate.now(clock))) return Store.fail(Store.BAD_PARAMETER, "今天已签到");
            addMoney(u, SIGN_COINS);
            earnDraw(id);
            return Store.ok(signInData(id, SIGN_COINS, null));
        }
    }

    /**
     * clientV5/retroactive (user_id, user_sign, day): makes up a missed day of this month; costs
     * MAKE_UP_PRICE coins and gives the day's coins, MAKE_UPS_A_MONTH times a month.
     */
    Map<String, Object> makeUp(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            String id = Store.str(u.get("user_id"));
            LocalDate today = LocalDate.now(clock);
            LocalDate day;
            try {
                day = today.withDayOfMonth(Integer.parseInt(Store.str(p.get("day")).trim()));
            } catch (RuntimeException ex) {
                return Store.fail(Store.BAD_PARAMETER, "日期不正确");
            }
            if (!day.isBefore(today)) return Store.fail(Store.BAD_PARAMETER, "只能补签今天以前的日子");
            if (days(id).contains(day)) return Store.fail(Store.BAD_PARAMETER, "这一天已签到");
            if (makeUpsLeft(id) <= 0) return Store.fail(Store.BAD_PARAMETER, "本月补签次数已用完");
            long money = u.get("money") instanceof Number ? ((Number) u.get("money")).longValue() : 0L;
            if (money < MAKE_UP_PRICE) return Store.fail(Store.BAD_PARAMETER, "书币不足");
            addMoney(u, SIGN_COINS - MAKE_UP_PRICE);
            days(id).add(day);
            makeUps.computeIfAbsent(id, k -> new HashMap<>()).merge(today.toString().substring(0, 7), 1, Integer::sum);
            earnDraw(id);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("times", String.valueOf(makeUpsLeft(id)));
            record.put("present", String.valueOf(SIGN_COINS));
            return Store.ok(signInData(id, SIGN_COINS, record));
        }
    }

    /** clientV5/draw (user_id, user_sign): uses a draw; one of the three cards wins coins. */
    Map<String, Object> draw(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            String id = Store.str(u.get("user_id"));
            int[] d = draws.computeIfAbsent(id, k -> new int[2]);
            if (d[0] - d[1] <= 0) return Store.fail(Store.BAD_PARAMETER, "没有抽奖机会");
            d[1]++;
            int[] prizes = {10, 20, 50};
            int won = store.random.nextInt(prizes.length);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < prizes.length; i++) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("prize_image", (i + 1) + ".png");
                card.put("prize_desc", prizes[i] + "书币");
                card.put("winning", i == won ? 1 : 0);
                list.add(card);
            }
            addMoney(u, prizes[won]);
            Map<String, Object> m = signInData(id, prizes[won], null);
            m.put("price_list", list);
            return Store.ok(m);
        }
    }

    private boolean taskDone(Map<String, Object> u, String num) {
        if ("3".equals(num)) return !Store.str(u.get("mobile")).isEmpty();
        LocalDate done = tasksDone.getOrDefault(Store.str(u.get("user_id")), new HashMap<>()).get(num);
        return LocalDate.now(clock).equals(done);
    }

    /** clientV5/task (user_id, user_sign): today's tasks and whether each is done. */
    Map<String, Object> tasks(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] t : TASKS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("task_num", t[0]);
                m.put("task_name", t[1]);
                m.put("status", taskDone(u, t[0]));
                list.add(m);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("totalpage", 1);
            page.put("data", list);
            return Store.ok(page);
        }
    }

    /** clientV5/taskReward (user_id, user_sign, task_num): rewards a task done today, once. */
    Map<String, Object> taskReward(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] e = Store.err();
            Map<String, Object> u = user(p, e);
            if (u == null) return e[0];
            String num = Store.str(p.get("task_num"));
            boolean known = false;
            for (String[] t : TASKS) known |= t[0].equals(num);
            if (!known) return Store.fail(Store.BAD_PARAMETER, "没有这个任务");
            if (taskDone(u, num)) return Store.fail(Store.BAD_PARAMETER, "任务奖励已领取");
            if ("3".equals(num)) return Store.fail(Store.BAD_PARAMETER, "请先绑定手机");
            tasksDone.computeIfAbsent(Store.str(u.get("user_id")), k -> new HashMap<>()).put(num, LocalDate.now(clock));
            addMoney(u, TASK_COINS);
            return Store.ok(null);
        }
    }
}
