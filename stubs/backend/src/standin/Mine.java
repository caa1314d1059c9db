// Stand-in for the app's servers (see stubs/backend/start.sh): the mine tab's pages. The messages
// come from messages.jsonc beside the seed file; a user's news_dis_read (in the user's info) is the
// number of the user's unread messages, and listing the notices marks the listed ones read. The
// account page's coupon count is the user's usable coupons (Recharge, recharge.jsonc).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mine {
    private final Store store;
    private final Recharge recharge;
    /** user_id -> the user's messages, newest first. */
    private final Map<String, List<Map<String, Object>>> messages = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    Mine(Store store, Recharge recharge) {
        this.store = store;
        this.recharge = recharge;
        Map<String, Object> seed = (Map<String, Object>) Books.seedFile("messages").get("messages");
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<Object>) e.getValue()) list.add(new LinkedHashMap<>((Map<String, Object>) o));
            messages.put(e.getKey(), list);
        }
        synchronized (store) {
            for (String id : messages.keySet()) {
                if (store.users.containsKey(id)) countUnread(store.users.get(id));
            }
        }
    }

    /** newclientV4/news_ishave (user_id, user_sign, devos): the unread counts, n1 notices, n2 replies, n3 likes. */
    synchronized Map<String, Object> unreadCounts(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u;
        synchronized (store) {
            u = store.signedUser(p, err);
        }
        if (u == null) return err[0];
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("n1", unread(u, "notice"));
        r.put("n2", unread(u, "reply"));
        r.put("n3", unread(u, "like"));
        return Store.ok(r);
    }

    /** newclient/notice (user_id, user_sign, devos, page_now, page_size): a page of notices, read from now on. */
    synchronized Map<String, Object> notices(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        synchronized (store) {
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            int page, size;
            try {
                page = Math.max(1, Integer.parseInt(p.getOrDefault("page_now", "1").trim()));
                size = Math.max(1, Integer.parseInt(p.getOrDefault("page_size", "10").trim()));
            } catch (NumberFormatException e) {
                return Store.fail(Store.BAD_PARAMETER, "参数不正确");
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : of(u)) {
                if ("notice".equals(m.get("type"))) all.add(m);
            }
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                Map<String, Object> m = all.get(i);
                m.put("read", true);
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("id", m.get("id"));
                n.put("content", m.get("content"));
                n.put("create_date", m.get("create_date"));
                data.add(n);
            }
            countUnread(u);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalpage", (all.size() + size - 1) / size);
            r.put("data", data);
            return Store.ok(r);
        }
    }

    /** ClientV5/get_coupon_num (user_id, user_sign, devos): the number of the user's usable coupons. */
    @SuppressWarnings("unchecked")
    Map<String, Object> couponCount(Map<String, String> p) {
        Map<String, Object> coupons = recharge.userCoupons(p);
        if (!Boolean.TRUE.equals(coupons.get("flag"))) return coupons;
        int usable = 0;
        for (Object c : (List<Object>) ((Map<String, Object>) coupons.get("content")).get("data")) {
            if ("Y".equals(((Map<String, Object>) c).get("status"))) usable++;
        }
        return Store.ok(Store.data(usable));
    }

    /** NewclientVC/check_frist_recharge (user_id, user_sign, devos, version): no first-recharge offer runs here. */
    Map<String, Object> firstRechargeOffer(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        synchronized (store) {
            if (store.signedUser(p, err) == null) return err[0];
        }
        return Store.fail(0, "暂无充值活动");
    }

    private List<Map<String, Object>> of(Map<String, Object> u) {
        return messages.getOrDefault(Store.str(u.get("user_id")), new ArrayList<>());
    }

    private int unread(Map<String, Object> u, String type) {
        int n = 0;
        for (Map<String, Object> m : of(u)) {
            if (type.equals(m.get("type")) && !Boolean.TRUE.equals(m.get("read"))) n++;
        }
        return n;
    }

    private void countUnread(Map<String, Object> u) {
        int n = unread(u, "notice") + unread(u, "reply") + unread(u, "like");
        u.put("news_dis_read", String.valueOf(n));
        u.put("is_news", n > 0);
    }
}
