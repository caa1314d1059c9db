// Stand-in for the app's servers (see stubs/backend/start.sh): the feedback the users send
// (client/feedback), kept in memory with its sender, contact and time; an empty text is refused.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Feedback {
    private final Store store;
    final List<Map<String, Object>> received = new ArrayList<>();

    Feedback(Store store) {
        this.store = store;
    }

    /** client/feedback (user_id, user_sign, content, mobile, platform, devos): one feedback kept. */
    synchronized Map<String, Object> submit(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        synchronized (store) {
            if (store.signedUser(p, err) == null) return err[0];
        }
        if (Store.blank(p.get("content"))) return Store.fail(Store.BAD_PARAMETER, "反馈内容不能为空");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("user_id", p.get("user_id"));
        f.put("content", p.get("content"));
        f.put("mobile", p.getOrDefault("mobile", ""));
        f.put("submit_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        received.add(f);
        return Store.ok(f);
    }

    /** _standin/feedback (user_id): what a user has sent, for a look from this machine. */
    synchronized Map<String, Object> sent(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : received) {
            if (f.get("user_id").equals(p.get("user_id"))) list.add(f);
        }
        return Store.ok(Store.data(list));
    }
}
