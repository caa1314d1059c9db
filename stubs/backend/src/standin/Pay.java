// Stand-in for the app's servers (see stubs/backend/start.sh): the monthly membership's offers, the pay
// ways besides the phone maker's pay service (WeChat, Alipay, UnionPay) with their amounts, the pay
// pages that make an order for a way, and the balance. Offers, ways and amounts come from pay.jsonc.
// No pay service reports an order paid here: every order stays unpaid until a test's own call to
// _standin/pay_order pays it, and only then does the user get the 创币 or the membership it bought.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Pay {
    /** The pay page: its parameters ride in the path as /name/value pairs before ".html". */
    private static final Pattern PAGE = Pattern.compile("hd/pay((?:/[^/]+/[^/]+)*)\\.html", Pattern.CASE_INSENSITIVE);
    private static final String PAGE_URL = "https://api.service.example/hd/pay";

    private final Store store;
    private final Recharge recharge;
    private final List<Object> months;
    private final List<Object> ways;
    private final List<Object> amounts;
    /** orderId -> the order of a way: user, way, amount or month, coins, status ("unpaid"/"paid"). */
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private long nextOrder = 1;

    @SuppressWarnings("unchecked")
    Pay(Store store, Recharge recharge) {
        this.store = store;
        this.recharge = recharge;
        Map<String, Object> seed = Books.seedFile("pay");
        months = (List<Object>) seed.get("months");
        ways = (List<Object>) seed.get("ways");
        amounts = (List<Object>) seed.get("amounts");
        recharge.pay = this;
    }

    /** The /name/value pairs of a pay page's path, or null when the path is no pay page. */
    static Map<String, String> pathParams(String path) {
        Matcher m = PAGE.matcher(path);
        if (!m.matches()) return null;
        Map<String, String> p = new LinkedHashMap<>();
        String[] parts = m.group(1).split("/");
        for (int i = 1; i + 1 < parts.length; i += 2) p.put(parts[i], parts[i + 1]);
        return p;
    }

    /** The month offer of this rtype, or null. */
    @SuppressWarnings("unchecked")
    Map<String, Object> month(String rtype) {
        for (Object o : months) {
            if (Store.str(((Map<String, Object>) o).get("rtype")).equals(rtype)) return (Map<String, Object>) o;
        }
        return null;
    }

    /**
     * clientV5/monthvip_item_v510 (user_id, user_sign, devos): the month offers, one group a way (the
     * phone maker's pay service first), each offer with the pay page of its way and rtype.
     */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> monthOffers(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        synchronized (store) {
            if (store.signedUser(p, err) == null) return err[0];
        }
        List<Object> data = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        Map<String, Object> hms = new LinkedHashMap<>();
        hms.put("id", Recharge.HMS_PAY_TYPE);
        hms.put("name", "华为支付");
        all.add(hms);
        all.addAll(ways);
        for (Object w : all) {
            Map<String, Object> way = group((Map<String, Object>) w);
            List<Object> items = new ArrayList<>();
            for (Object o : months) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                item.remove("days");
                item.put("pay_url", PAGE_URL + "/pay_type/" + way.get("id") + "/rtype/" + item.get("rtype") + ".html");
                items.add(item);
            }
            way.put("item", items);
            data.add(way);
        }
        return Store.ok(Store.data(data));
    }

    /**
     * clientV5/recharge_item_v510 (user_id, user_sign, devos): the pay ways, each with its amounts;
     * an amount's pay page (wxpay_url) names the way, the amount and the user.
     */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> rechargeWays(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> user;
        synchronized (store) {
            user = store.signedUser(p, err);
        }
        if (user == null) return err[0];
        List<Object> data = new ArrayList<>();
        for (Object w : ways) {
            Map<String, Object> way = group((Map<String, Object>) w);
            List<Object> list = new ArrayList<>();
            for (Object o : amounts) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                item.put("pay_type", way.get("id"));
                item.put("wxpay_url", PAGE_URL + "/pay_type/" + way.get("id") + "/pay_money/" + item.get("pay_money")
                        + "/user_id/" + p.get("user_id") + "/user_sign/" + p.get("user_sign") + ".html");
                item.put("referer", way.get("referer"));
                list.add(item);
            }
            way.put("list", list);
            data.add(way);
        }
        return Store.ok(Store.data(data));
    }

    private static Map<String, Object> group(Map<String, Object> way) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", way.get("id"));
        g.put("name", way.get("name"));
        g.put("status", "1");
        g.put("referer", "https://m.service.example");
        return g;
    }

    /** client/recharge_type (user_id, user_sign, devos): the pay ways, each with the pay page. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> payTypes(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        synchronized (store) {
            if (store.signedUser(p, err) == null) return err[0];
        }
        List<Object> data = new ArrayList<>();
        for (Object w : ways) {
            Map<String, Object> way = (Map<String, Object>) w;
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("pay_type", way.get("id"));
            type.put("pay_name", way.get("name"));
            type.put("status", "1");
            type.put("pay_url", PAGE_URL + ".html");
            type.put("pay_tips", way.get("pay_tips"));
            type.put("icon_url", "");
            data.add(type);
        }
        return Store.ok(Store.data(data));
    }

    /** client/user_money (user_id, user_sign, devos): the user's balance in 创币. */
    Map<String, Object> userMoney(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> content = new LinkedHashMap<>();
        synchronized (store) {
            Map<String, Object> user = store.signedUser(p, err);
            if (user == null) return err[0];
            content.put("usermoney", Store.str(user.get("money")));
        }
        return Store.ok(content);
    }

    /**
     * hd/pay[/name/value...].html (user_id, user_sign, pay_type, and pay_money or a month's rtype,
     * yh_id): an unpaid order for the way, answered as that way's pay service takes it: WeChat's
     * prepay fields, Alipay's order string or UnionPay's transaction number. A coupon is taken as
     * hd/huaWeiPay takes it.
     */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> payPage(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> user;
        synchronized (store) {
            user = store.signedUser(p, err);
        }
        if (user == null) return err[0];
        String way = p.getOrDefault("pay_type", "");
        boolean known = false;
        for (Object w : ways) known |= way.equals(Store.str(((Map<String, Object>) w).get("id")));
        if (!known) return Store.fail(Store.BAD_PARAMETER, "支付方式不正确");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", Store.str(user.get("user_id")));
        order.put("pay_type", way);
        Map<String, Object> month = month(p.getOrDefault("rtype", ""));
        String money = p.getOrDefault("pay_money", "");
        String subject;
        if (month != null) {
            if (!money.isEmpty() && !money.equals(Store.str(month.get("money")))) return Store.fail(Store.BAD_PARAMETER, "充值金额不正确");
            money = Store.str(month.get("money"));
            order.put("rtype", month.get("rtype"));
            subject = Store.str(month.get("title"));
        } else {
            Long coins = coins(amounts, money);
            if (coins == null) return Store.fail(Store.BAD_PARAMETER, "充值金额不正确");
            order.put("coins", coins);
            subject = money + "元创币充值";
        }
        String couponId = p.getOrDefault("yh_id", "0");
        if (!recharge.takeCoupon(user, couponId, money)) return Store.fail(Store.BAD_PARAMETER, "优惠券不可用");
        order.put("pay_money", money);
        order.put("yh_id", couponId);
        order.put("status", "unpaid");
        String orderId = String.format("CP%08d", nextOrder++);
        orders.put(orderId, order);

        Map<String, Object> content = new LinkedHashMap<>();
        content.put("order_id", orderId);
        if ("19".equals(way)) {
            content.put("appid", "wxstandin");
            content.put("partnerid", "standin-merchant");
            content.put("prepayid", "wx" + orderId);
            content.put("package", "Sign=WXPay");
            content.put("noncestr", Store.md5(orderId).substring(0, 16));
            content.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            content.put("sign", Store.md5("prepayid=wx" + orderId + "&partnerid=standin-merchant").toUpperCase());
        } else if ("15".equals(way)) {
            String info = "partner=\"standin-merchant\"&out_trade_no=\"" + orderId + "\"&subject=\"" + subject
                    + "\"&total_fee=\"" + money + "\"";
            content.put("order_info", info + "&sign=\"" + Store.md5(info) + "\"");
        } else {
            content.put("tn", String.valueOf(201000000000L + nextOrder - 1));
            content.put("mode", "01");
        }
        return Store.ok(content);
    }

    /** The 创币 an offered amount buys (pay_money and give_money at its rate), or null if not offered. */
    @SuppressWarnings("unchecked")
    static Long coins(List<Object> offered, String money) {
        for (Object o : offered) {
            Map<String, Object> a = (Map<String, Object>) o;
            if (money.equals(Store.str(a.get("pay_money")))) {
                return (Long.parseLong(money) + Long.parseLong(Store.str(a.get("give_money"))))
                        * Long.parseLong(Store.str(a.get("exchange_rate")));
            }
        }
        return null;
    }

    /**
     * _standin/pay_order (user_id[, order_id]): a test's own call, standing for a pay service that
     * reports the order paid (the user's latest unpaid order of any way, or the one named). The user
     * gets its 创币, or a month offer's days of membership (vip_type "1", from the later of today and
     * the current end). Answers the order.
     */
    synchronized Map<String, Object> payOrder(Map<String, String> p) {
        String userId = p.getOrDefault("user_id", "");
        Map<String, Object> order = null;
        List<Map<String, Map<String, Object>>> books = new ArrayList<>();
        books.add(recharge.orders);
        books.add(orders);
        for (Map<String, Map<String, Object>> book : books) {
            synchronized (book == orders ? this : recharge) {
                for (Map.Entry<String, Map<String, Object>> e : book.entrySet()) {
                    Map<String, Object> o = e.getValue();
                    boolean named = e.getKey().equals(p.get("order_id"));
                    if ((named || !p.containsKey("order_id")) && userId.equals(o.get("user_id")) && "unpaid".equals(o.get("status"))) {
                        order = o;
                    }
                }
            }
        }
        if (order == null) return Store.fail(Store.NOT_FOUND, "没有未支付的订单");
        synchronized (store) {
            Map<String, Object> user = store.users.get(userId);
            Map<String, Object> month = order.containsKey("rtype") ? month(Store.str(order.get("rtype"))) : null;
            if (month != null) {
                LocalDate from = LocalDate.now();
                try {
                    LocalDate end = LocalDate.parse(Store.str(user.get("vip_time")));
                    if (end.isAfter(from)) from = end;
                } catch (Exception e) {
                    // no current membership: it starts today
                }
                user.put("vip_type", "1");
                user.put("vip_time", from.plusDays(((Number) month.get("days")).longValue()).toString());
            } else {
                long money = user.get("money") instanceof Number ? ((Number) user.get("money")).longValue() : 0L;
                user.put("money", money + ((Number) order.get("coins")).longValue());
            }
            order.put("status", "paid");
        }
        return Store.ok(new LinkedHashMap<>(order));
    }
}
