// Stand-in for the app's servers (see stubs/backend/start.sh): the bookstore's rank and monthly
// library, answered from the books of books.jsonc (Books) and the channels of home.jsonc. A rank
// orders the books by what its type measures within its period (the last day, 7 days or 30 days):
// with no type (the bookstore's head) the readers, users who put the book on their shelf then and
// have it there now; type 8 (the bookstore's rank block, whose rows show all_count, 累计点击量) the
// views of the book's page, as Detail records them plus the dated rank_clicks of home.jsonc. The
// monthly library holds the books marked month_vip in books.jsonc.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Channels {
    /** The monthly page's blocks: its ranking, the men's and women's channels, the whole library. */
    private static final int TYPE_MONTH_RANK = 201, TYPE_MONTH_MAN = 202, TYPE_MONTH_WOMAN = 203;
    /** The block whose footer opens the monthly library (CountdownRecommendFragment, type 92). */
    private static final int TYPE_MONTH_LIBRARY = 92;
    /** The rank type the bookstore's rank block opens (RankRecommendFragment): views of the books' pages. */
    static final String RANK_CLICKS = "8";
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    private final Store store;
    private final Books books;
    private final Map<String, Object> home;

    Channels(Store store, Books books) {
        this.store = store;
        this.books = books;
        this.home = Books.seedFile("home");
        long now = System.currentTimeMillis();
        for (Object o : (List<?>) home.get("rank_clicks")) {
            Map<?, ?> c = (Map<?, ?>) o;
            for (int i = 0; i < Books.num(c.get("count")); i++) {
                books.clicks.add(new long[]{Books.num(c.get("book_id")), now - Books.num(c.get("hours_ago")) * HOUR});
            }
        }
    }

    // ---- endpoints ----

    /**
     * newclient/rank_xq (user_id, user_sign, devos, way: 1 day, 2 week, 3 month, rank_type,
     * page_size, page_now): BaseListEntity of BookRankDetailInfo, the books by the type's count in
     * the period, most first.
     */
    Map<String, Object> rank(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            int way = Books.intParam(p, "way", 1);
            long since = System.currentTimeMillis() - (way == 3 ? 30 : way == 2 ? 7 : 1) * DAY;
            String type = p.getOrDefault("rank_type", "");
            Map<Map<String, Object>, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> b : books.books.values()) {
                counts.put(b, RANK_CLICKS.equals(type) ? clicks(books, b, since) : readers(b, since));
            }
            List<Map<String, Object>> ranked = new ArrayList<>(counts.keySet());
            ranked.sort(Comparator.comparingInt((Map<String, Object> b) -> counts.get(b)).reversed());
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> b : ranked) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("book_id", Store.str(b.get("book_id")));
                r.put("book_name", b.get("book_name"));
                r.put("name", b.get("book_name"));
                r.put("author_name", b.get("author_name"));
                r.put("cover_url", b.get("cover_url"));
                r.put("description", description(b));
                r.put("word_count", String.valueOf(words(b)));
                r.put("is_finish", "N");
                r.put("month_vip", monthly(b) ? "1" : "0");
                r.put("all_count", String.valueOf(counts.get(b)));
                data.add(r);
            }
            return Store.ok(Store.page(data, p, 10));
        }
    }

    /**
     * newclient/month_vip (user_id, user_sign, devos): BookRecommendIndex, the monthly page's four
     * blocks of month_vip books: by readers, in the men's channel, in the women's, and all of them.
     */
    Map<String, Object> monthVip(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Map<String, Object>> monthly = new ArrayList<>();
            for (Map<String, Object> b : books.books.values()) {
                if (monthly(b)) monthly.add(b);
            }
            List<Object> blocks = new ArrayList<>();
            blocks.add(block(TYPE_MONTH_RANK, "包月热读", byReaders(new ArrayList<>(monthly))));
            blocks.add(block(TYPE_MONTH_MAN, "男生包月", inChannel(monthly, "man")));
            blocks.add(block(TYPE_MONTH_WOMAN, "女生包月", inChannel(monthly, "woman")));
            blocks.add(block(TYPE_MONTH_LIBRARY, "包月书库", monthly));
            Map<String, Object> recommend = new LinkedHashMap<>();
            recommend.put("banner", new ArrayList<>());
            recommend.put("list", blocks);
            return Store.ok(Store.data(recommend));
        }
    }

    // ---- views ----

    private Map<String, Object> block(int typeId, String name, List<Map<String, Object>> list) {
        List<Object> booklist = new ArrayList<>();
        for (Map<String, Object> b : list) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_id", Books.num(b.get("book_id")));
            r.put("type_id", typeId);
            r.put("book_name", b.get("book_name"));
            r.put("author_name", b.get("author_name"));
            r.put("cover_url", b.get("cover_url"));
            r.put("description", description(b));
            r.put("book_status", Store.str(b.get("book_type")));
            r.put("all_click", String.valueOf(books.readers(b)));
            r.put("month_vip", "1");
            r.put("is_monthvip", true);
            booklist.add(r);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type_id", typeId);
        r.put("type_name", name);
        r.put("ui_type", 0);
        r.put("time", 0);
        r.put("booklist", booklist);
        return r;
    }

    /** The books (in the given order) that a category of the channel ("man", "woman") of home.jsonc holds. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> inChannel(List<Map<String, Object>> list, String channel) {
        List<Integer> ids = new ArrayList<>();
        for (Object c : (List<Object>) ((Map<String, Object>) home.get("categories")).get(channel)) {
            for (Object id : (List<Object>) ((Map<String, Object>) c).get("books")) ids.add(Books.num(id));
        }
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> b : list) {
            if (ids.contains(Books.num(b.get("book_id")))) r.add(b);
        }
        return r;
    }

    /** Most readers first; books with as many keep the seed's order. */
    private List<Map<String, Object>> byReaders(List<Map<String, Object>> list) {
        list.sort(Comparator.comparingInt((Map<String, Object> b) -> books.readers(b)).reversed());
        return list;
    }


    /** The views of the book's page since the time (ms). */
    static int clicks(Books books, Map<String, Object> b, long since) {
        int clicks = 0;
        for (long[] c : books.clicks) {
            if (c[0] == Books.num(b.get("book_id")) && c[1] >= since) clicks++;
        }
        return clicks;
    }

    /** The users who have the book on their shelf and put it there since the time (ms). */
    private int readers(Map<String, Object> b, long since) {
        int readers = 0;
        for (String key : books.shelf.keySet()) {
            if (key.endsWith("/" + Books.num(b.get("book_id"))) && books.shelvedAt.get(key) >= since) readers++;
        }
        return readers;
    }

    static boolean monthly(Map<String, Object> b) {
        return Boolean.TRUE.equals(b.get("month_vip"));
    }

    static String description(Map<String, Object> b) {
        String text = Store.str(((List<?>) Books.chapters(b).get(0).get("paragraphs")).get(0)).trim();
        return text.length() > 60 ? text.substring(0, 60) + "…" : text;
    }

    static int words(Map<String, Object> b) {
        int words = 0;
        for (Map<String, Object> c : Books.chapters(b)) {
            for (Object paragraph : (List<?>) c.get("paragraphs")) words += Store.str(paragraph).trim().length();
        }
        return words;
    }

}
