// Stand-in for the app's servers (see stubs/backend/start.sh): book collections (书单) from the
// collections of home.jsonc, each naming its books of books.jsonc: one collection with its books, and
// all of them paged, the hot ones (most readers, the users who shelved their books) or the newest
// (latest id) first.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BookLists {
    /** more_booklist's types: hot and newest (BookCollectMoreActivity's tabs). */
    private static final String HOT = "1";

    private final Store store;
    private final Books books;
    private final Detail detail;
    private final List<Map<String, Object>> collections = new ArrayList<>();

    @SuppressWarnings("unchecked")
    BookLists(Store store, Books books, Detail detail) {
        this.store = store;
        this.books = books;
        this.detail = detail;
        for (Object o : (List<?>) Books.seedFile("home").get("collections")) collections.add((Map<String, Object>) o);
    }

    // ---- endpoints ----

    /**
     * newclientV4/recommend_book_list (user_id, user_sign, devos, brid, version): BaseBookCollectData,
     * the collection (info) and its books (data, CommonBookInfo).
     */
    Map<String, Object> collection(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            Map<String, Object> c = null;
            for (Map<String, Object> each : collections) if (Store.str(each.get("id")).equals(p.get("brid"))) c = each;
            if (c == null) return Store.fail(Store.NOT_FOUND, "书单不存在: " + p.get("brid"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> b : held(c)) {
                Map<String, Object> v = detail.similar(b);
                v.put("description", Channels.description(b));
                v.put("month_vip", Boolean.TRUE.equals(b.get("month_vip")) ? "1" : "0");
                v.put("is_finish", "N");
                list.add(v);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("info", info(c));
            r.put("totalpage", 1);
            r.put("data", list);
            return Store.ok(r);
        }
    }

    /**
     * newclient/more_booklist (user_id, user_sign, devos, type: 1 hot, 2 newest, page_size, page_now,
     * version): BaseListEntity of BookCollectInfo, the collections that hold books, a page.
     */
    Map<String, Object> moreCollections(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> c : collections) if (!held(c).isEmpty()) shown.add(c);
            if (HOT.equals(p.get("type"))) shown.sort(Comparator.comparing((Map<String, Object> c) -> -readers(c)));
            else shown.sort(Comparator.comparing((Map<String, Object> c) -> -Books.num(c.get("id"))));
            int size = Math.max(1, Books.intParam(p, "page_size", 10));
            int page = Math.max(1, Books.intParam(p, "page_now", 1));
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * size; i < shown.size() && data.size() < size; i++) data.add(info(shown.get(i)));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalpage", (shown.size() + size - 1) / size);
            r.put("data", data);
            return Store.ok(r);
        }
    }

    // ---- views ----

    /** A collection as BookCollectInfo: its cover is its first book's. */
    private Map<String, Object> info(Map<String, Object> c) {
        List<Map<String, Object>> held = held(c);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", Store.str(c.get("id")));
        r.put("title", c.get("title"));
        r.put("description", c.get("description"));
        r.put("images", held.isEmpty() ? "" : held.get(0).get("cover_url"));
        return r;
    }

    private List<Map<String, Object>> held(Map<String, Object> c) {
        List<Map<String, Object>> held = new ArrayList<>();
        for (Object id : (List<?>) c.get("books")) {
            Map<String, Object> b = books.books.get(Books.num(id));
            if (b != null) held.add(b);
        }
        return held;
    }

    private int readers(Map<String, Object> c) {
        int readers = 0;
        for (Map<String, Object> b : held(c)) readers += books.readers(b);
        return readers;
    }
}
