// Stand-in for the app's servers (see stubs/backend/start.sh): the message centre's dots
// (newclient/get_news_ishave) from the user's unread messages (Mine, messages.jsonc): notice,
// reliy (replies), like; attention (new followers) is false, as no follows are kept.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class Messages {
    private final Mine mine;

    Messages(Mine mine) {
        this.mine = mine;
    }

    /** newclient/get_news_ishave (user_id, user_sign, devos): which kinds have unread messages. */
    @SuppressWarnings("unchecked")
    Map<String, Object> tips(Map<String, String> p) {
        Map<String, Object> counts = mine.unreadCounts(p);
        if (!Boolean.TRUE.equals(counts.get("flag"))) return counts;
        Map<String, Object> n = (Map<String, Object>) counts.get("content");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("notice", Books.num(n.get("n1")) > 0);
        r.put("reliy", Books.num(n.get("n2")) > 0);
        r.put("like", Books.num(n.get("n3")) > 0);
        r.put("attention", false);
        return Store.ok(r);
    }
}
