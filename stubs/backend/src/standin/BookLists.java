// Stand-in for the app's servers (see stubs/backend/start.sh): book collections (书单) from the
// collections of home.jsonc, each naming its books of books.jsonc: one collection with its books, and
// all of them paged, the hot ones (most readers, the users who shelved their books) or the newest
// (latest id) first. The reading preference: the categories of home.jsonc a user chose (at most
// four), kept on the user as "hobby"; the bookstore lists the books of those categories first.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BookLists {
    /** more_booklist's types: hot and newest (BookCollectMoreActivity's tabs). */
    private static final String HOT = "1";
    /**
     * The collections page's sections (BookCollectFragment shows the first as hot, the third as
     * newest; BookCollectMoreActivity opens on its hot or newest tab for 40 or 42), and the banner's
     * link type that opens a collection (CommandDispatcher: BookCollectCommand).
     */
    private static final String SECTION_HOT = "40", SECTION_RECOMMENDED = "41", SECTION_NEWEST = "42";
    private static final String LINK_COLLECTION = "3";

    private final Store store;
    private final Books books;
    private final Detail detail;
    /** The most categories a reading preference holds (PreferenceAdapter's limit). */
    private static final int MOST_PREFERRED = 4;

    private final List<Map<String, Object>> collections = new ArrayList<>();
    private final Map<String, Object> home;

    @SuppressWarnings("unchecked")
    BookLists(Store store, Books books, Detail detail) {
        this.store = store;
        this.books = books;
        this.detail = detail;
        home = Books.seedFile("home");
        for (Object o : (List<?>) home.get("collections")) collections.add((Map<String, Object>) o);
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

    /**
     * client/book_recommend/devos/1.shtml (user_id, user_sign): BookCollect, the collections page: a
     * banner a collection (opening it) and the sections hot (most readers first), recommended (seed
     * order) and newest (latest id first), each of the collections that hold books.
     */
    Map<String, Object> collectionsPage(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> c : collections) if (!held(c).isEmpty()) shown.add(c);
            List<Object> banner = new ArrayList<>();
            for (Map<String, Object> c : shown) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("brid", Store.str(c.get("id")));
                item.put("title", c.get("title"));
                item.put("img_url", info(c).get("images"));
                item.put("link_type", LINK_COLLECTION);
                item.put("link_url", "");
                item.put("type_id", "");
                item.put("book_id", "");
                banner.add(item);
            }
            List<Map<String, Object>> hot = new ArrayList<>(shown);
            hot.sort(Comparator.comparing((Map<String, Object> c) -> -readers(c)));
            List<Map<String, Object>> newest = new ArrayList<>(shown);
            newest.sort(Comparator.comparing((Map<String, Object> c) -> -Books.num(c.get("id"))));
            List<Object> sections = new ArrayList<>();
            sections.add(section(SECTION_HOT, hot));
            sections.add(section(SECTION_RECOMMENDED, shown));
            sections.add(section(SECTION_NEWEST, newest));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("banner", banner);
            r.put("data", sections);
            return Store.ok(r);
        }
    }

    private Map<String, Object> section(String typeId, List<Map<String, Object>> list) {
        List<Object> infos = new ArrayList<>();
        for (Map<String, Object> c : list) infos.add(info(c));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type_id", typeId);
        r.put("list", infos);
        return r;
    }

    /**
     * newclientV4/user_hobby_item (user_id, user_sign): PreferenceData, the men's and women's
     * categories (type_id, type_name, icon), is_select where the user chose them.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> hobbyItems(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            List<String> chosen = hobby(u);
            Map<String, Object> r = new LinkedHashMap<>();
            for (Map.Entry<String, Object> channel : ((Map<String, Object>) home.get("categories")).entrySet()) {
                List<Object> list = new ArrayList<>();
                for (Object o : (List<?>) channel.getValue()) {
                    Map<String, Object> c = (Map<String, Object>) o;
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("type_id", Store.str(c.get("id")));
                    info.put("type_name", c.get("name"));
                    info.put("icon", c.get("cover_url"));
                    info.put("is_select", chosen.contains(Store.str(c.get("id"))));
                    list.add(info);
                }
                r.put(channel.getKey(), list);
            }
            return Store.ok(r);
        }
    }

    /** newclientV4/edit_user_hobby (user_id, user_sign, hobby: category ids joined by commas): keeps the choice. */
    @SuppressWarnings("unchecked")
    Map<String, Object> editHobby(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            List<String> known = new ArrayList<>();
            for (Object channel : ((Map<String, Object>) home.get("categories")).values()) {
                for (Object c : (List<?>) channel) known.add(Store.str(((Map<String, Object>) c).get("id")));
            }
            List<String> chosen = new ArrayList<>();
            for (String id : p.getOrDefault("hobby", "").split(",")) {
                if (!known.contains(id.trim())) return Store.fail(Store.BAD_PARAMETER, "请至少选择一个书本类型");
                if (!chosen.contains(id.trim())) chosen.add(id.trim());
            }
            if (chosen.size() > MOST_PREFERRED) return Store.fail(Store.BAD_PARAMETER, "最多选择四个阅读偏好");
            u.put("hobby", String.join(",", chosen));
            Map<String, Object> r = Store.ok(null);
            r.put("msg", "设置成功");
            return r;
        }
    }

    /** Whether the book is in a category of the user's reading preference (home.jsonc's categories). */
    @SuppressWarnings("unchecked")
    static boolean preferred(Map<String, Object> home, Map<String, Object> u, Map<String, Object> b) {
        List<String> chosen = hobby(u);
        for (Object channel : ((Map<String, Object>) home.get("categories")).values()) {
            for (Object o : (List<?>) channel) {
                Map<String, Object> c = (Map<String, Object>) o;
                if (!chosen.contains(Store.str(c.get("id")))) continue;
                for (Object id : (List<?>) c.get("books")) if (Books.num(id) == Books.num(b.get("book_id"))) return true;
            }
        }
        return false;
    }

    private static List<String> hobby(Map<String, Object> u) {
        List<String> chosen = new ArrayList<>();
        for (String id : Store.str(u.get("hobby")).split(",")) if (!id.isEmpty()) chosen.add(id);
        return chosen;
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
