// Stand-in for the app's servers (see stubs/backend/start.sh): earning money (world/earnmoney's
// EarnMoneyApi): a user's past incomes and withdrawals from the "earnings" of world.jsonc, and the
// Alipay account or bank card a withdrawal goes to, bound with the code texted to the user's mobile
// (client/sms_code) and kept on the user.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Earnings {
    private final Store store;
    private final Accounts accounts;
    private final Map<String, Object> earnings;

    @SuppressWarnings("unchecked")
    Earnings(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
        this.earnings = (Map<String, Object>) Books.seedFile("world").get("earnings");
    }

    /** newclient/income_record: the user's past incomes, newest first, with their sums. */
    Map<String, Object> incomes(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        List<Object> data = new ArrayList<>(of(u, "incomes"));
        long cb = 0, rmb = 0;
        for (Object o : data) {
            cb += Long.parseLong(Store.str(((Map<?, ?>) o).get("cb_income")));
            rmb += Long.parseLong(Store.str(((Map<?, ?>) o).get("rmb_income")));
        }
        Map<String, Object> sum = new LinkedHashMap<>();
        sum.put("all_income_cb", String.valueOf(cb));
        sum.put("all_income_rmb", String.valueOf(rmb));
        Map<String, Object> r = list(data);
        r.put("sum", sum);
        return Store.ok(r);
    }

    /** newclient/withdraw_record: the user's withdrawals. */
    Map<String, Object> withdrawals(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        return Store.ok(list(new ArrayList<>(of(u, "withdrawals"))));
    }

    /** newclient/bind_alipay (real_name, account, vcode): the Alipay account, kept on the user. */
    Map<String, Object> bindAlipay(Map<String, String> p) {
        return bind(p, "ali_real_name", "alipay_user");
    }

    /** newclient/bind_bankcard (real_name, account, vcode): the bank card, kept on the user. */
    Map<String, Object> bindBankCard(Map<String, String> p) {
        return bind(p, "bank_real_name", "bank_card");
    }

    private Map<String, Object> bind(Map<String, String> p, String nameKey, String accountKey) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            String name = Store.str(p.get("real_name")).trim(), account = Store.str(p.get("account")).trim();
            if (name.isEmpty() || account.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "请填写完整信息");
            String bad = accounts.useCode(u, p.get("vcode"));
            if (bad != null) return Store.fail(Store.BAD_PARAMETER, bad);
            u.put(nameKey, name);
            u.put(accountKey, account);
            return Store.ok(null);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Object> of(Map<String, Object> u, String kind) {
        Map<String, Object> mine = (Map<String, Object>) earnings.get(Store.str(u.get("user_id")));
        return mine == null ? List.of() : (List<Object>) mine.getOrDefault(kind, List.of());
    }

    private static Map<String, Object> list(List<Object> data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("totalpage", 1);
        r.put("data", data);
        return r;
    }
}
