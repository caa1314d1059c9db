// Stand-in for the app's servers (see stubs/backend/start.sh): the recharge screen's endpoints. The
// amounts and the users' coupons come from recharge.jsonc beside the seed file. Paying makes an order for the pay service
// and signs it (with a key this stand-in makes at its start); no pay service ever reports an order
// paid here, so every order stays unpaid and no balance grows, unless a test's own call pays it
// (_standin/pay_order in Pay.java, which also holds the month offers sold here by their rtype).
package standin;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Recharge {
    /** The pay type of the phone maker's pay service, the one the pay endpoint makes orders for. */
    static final String HMS_PAY_TYPE = "35";

    private final Store store;
    private final Map<String, Object> items;
    /** user_id -> the user's coupons (id, money, limit, status, end_date). */
    private final Map<String, Object> coupons;
    /** requestId -> the order: user, amount, coupon, status ("unpaid"). */
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final KeyPair signingKey;
    private long nextOrder = 1;
    /** The month offers (Pay.java), which this pay service also sells by their rtype. */
    Pay pay;

    @SuppressWarnings("unchecked")
    Recharge(Store store) {
        this.store = store;
        Map<String, Object> seed = Books.seedFile("recharge");
        this.items = (Map<String, Object>) seed.get("items");
        this.coupons = (Map<String, Object>) seed.getOrDefault("coupons", new LinkedHashMap<>());
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            signingKey = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }


    /** ClientV5/huawei_recharge_item_v50 (user_id, user_sign, pay_type, devos): one group of amounts. */
    Map<String, Object> rechargeItems(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        synchronized (store) {
            if (store.signedUser(p, err) == null) return err[0];
        }
        String type = p.getOrDefault("pay_type", "");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : amounts(type)) {
            Map<String, Object> item = new LinkedHashMap<>(o);
            item.put("pay_type", type);
            list.add(item);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("list", list);
        List<Object> data = new ArrayList<>();
        data.add(group);
        return Store.ok(Store.data(data));
    }

    /** The amounts on offer for a pay type. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> amounts(String type) {
        return (List<Map<String, Object>>) items.getOrDefault(type, new ArrayList<>());
    }

    /** clientV5/get_user_coupon (user_id, user_sign, devos): the user's coupons, every status. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> userCoupons(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> user;
        synchronized (store) {
            user = store.signedUser(p, err);
        }
        if (user == null) return err[0];
        List<Object> list = new ArrayList<>();
        for (Object o : (List<Object>) coupons.getOrDefault(Store.str(user.get("user_id")), new ArrayList<>())) {
            list.add(new LinkedHashMap<>((Map<String, Object>) o));
        }
        return Store.ok(Store.data(list));
    }

    /**
     * hd/huaWeiPay (user_id, user_sign, rtype, pay_money, yh_id): an order for one of the offered
     * amounts, as the pay service takes it ("parameter") with its signature ("sign"). yh_id "0" is
     * no coupon; any other must be a usable coupon (status Y) of the user whose limit the amount
     * reaches, and the order uses it up (status N), paid or not.
     */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> huaweiPay(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> user;
        synchronized (store) {
            user = store.signedUser(p, err);
        }
        if (user == null) return err[0];
        String money = p.getOrDefault("pay_money", "");
        Map<String, Object> month = pay == null ? null : pay.month(p.getOrDefault("rtype", "0"));
        Long coins = month != null ? null : Pay.coins((List<Object>) items.getOrDefault(HMS_PAY_TYPE, new ArrayList<>()), money);
        boolean offered = month != null ? money.equals(Store.str(month.get("money"))) : coins != null;
        if (!offered) return Store.fail(Store.BAD_PARAMETER, "充值金额不正确");
        String couponId = p.getOrDefault("yh_id", "0");
        if (!takeCoupon(user, couponId, money)) return Store.fail(Store.BAD_PARAMETER, "优惠券不可用");

        String requestId = String.format("CB%08d", nextOrder++);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", Store.str(user.get("user_id")));
        order.put("pay_money", money);
        order.put("yh_id", couponId);
        if (month != null) order.put("rtype", month.get("rtype"));
        else order.put("coins", coins);
        order.put("status", "unpaid");
        orders.put(requestId, order);

        Map<String, Object> parameter = new TreeMap<>();
        parameter.put("productName", month != null ? Store.str(month.get("title")) : money + "元创币充值");
        parameter.put("productDesc", "充值" + money + "元，兑换创币");
        parameter.put("merchantId", "standin-merchant");
        parameter.put("applicationID", "standin-app");
        parameter.put("amount", money + ".00");
        parameter.put("requestId", requestId);
        parameter.put("sdkChannel", "1");
        parameter.put("urlver", "2");
        parameter.put("country", "CN");
        parameter.put("currency", "CNY");
        parameter.put("url", "https://api.service.example/hd/huaWeiPayNotify");
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("parameter", parameter);
        content.put("sign", sign(parameter));
        return Store.ok(content);
    }

    /**
     * yh_id "0" (or none) is no coupon; any other must be a usable coupon (status Y) of the user whose
     * limit the amount reaches, and is used up (status N). False when it is no such coupon.
     */
    @SuppressWarnings("unchecked")
    synchronized boolean takeCoupon(Map<String, Object> user, String couponId, String money) {
        if (couponId.isEmpty() || "0".equals(couponId)) return true;
        Map<String, Object> coupon = null;
        for (Object o : (List<Object>) coupons.getOrDefault(Store.str(user.get("user_id")), new ArrayList<>())) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (couponId.equals(Store.str(c.get("id"))) && "Y".equals(c.get("status"))
                    && ((Number) c.get("limit")).longValue() <= Long.parseLong(money)) coupon = c;
        }
        if (coupon == null) return false;
        coupon.put("status", "N");
        return true;
    }

    /** SHA256withRSA over the order's fields as key=value pairs joined by "&", in key order. */
    private String sign(Map<String, Object> sorted) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(signingKey.getPrivate());
            signature.update(text.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
