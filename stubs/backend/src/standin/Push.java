// Stand-in for the app's servers (see stubs/backend/start.sh): the push server the embedded push
// SDK (com.syvodor.push) talks to. A device boots with its token and app key, then polls for the
// messages queued for it; a test's own call (_standin/push_send) stands for the push operator and
// queues a message for a device, found by its token or the alias it bound.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Push {
    /** token -> the device's app key, alias and waiting messages. */
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();

    /** push/boot (token, appkey, type, ver): registers the device; answers its remark (the token). */
    synchronized Map<String, Object> boot(Map<String, String> p) {
        String token = p.get("token");
        if (Store.blank(token)) return Store.fail(401, "token缺失");
        device(token).put("appkey", p.getOrDefault("appkey", ""));
        return Store.ok(Store.data(Map.of("remark", token)));
    }

    /** push/alias (token, alias): binds an alias to the device. */
    synchronized Map<String, Object> alias(Map<String, String> p) {
        String token = p.get("token");
        if (Store.blank(token) || Store.blank(p.get("alias"))) return Store.fail(401, "token或alias缺失");
        device(token).put("alias", p.get("alias"));
        return Store.ok(Store.data(p.get("alias")));
    }

    /** push/poll (token): the messages waiting for the device, oldest first; they are delivered once. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> poll(Map<String, String> p) {
        String token = p.get("token");
        if (Store.blank(token)) return Store.fail(401, "token缺失");
        List<Object> waiting = (List<Object>) device(token).get("messages");
        List<Object> out = new ArrayList<>(waiting);
        waiting.clear();
        return Store.ok(Store.data(out));
    }

    /** _standin/push_send (token or alias, action, value): queues a message for the device. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> send(Map<String, String> p) {
        if (Store.blank(p.get("action"))) return Store.fail(401, "action缺失");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("action", p.get("action"));
        message.put("value", p.getOrDefault("value", ""));
        int reached = 0;
        for (Map.Entry<String, Map<String, Object>> d : devices.entrySet()) {
            if (d.getKey().equals(p.get("token")) || (p.get("alias") != null && p.get("alias").equals(d.getValue().get("alias")))) {
                ((List<Object>) d.getValue().get("messages")).add(message);
                reached++;
            }
        }
        if (reached == 0) return Store.fail(404, "设备未连接");
        return Store.ok(Store.data(reached));
    }

    private Map<String, Object> device(String token) {
        return devices.computeIfAbsent(token, t -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("messages", new ArrayList<>());
            return d;
        });
    }
}
