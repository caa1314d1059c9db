// Stand-in for the app's servers (see stubs/backend/start.sh): the reading screens' endpoints, from
// the books of books.jsonc (Books): the chapter list pages of the directory and of a download, the
// book's end with the other books to read on, the whole-book offers, and each user's auto-buy
// switch for a book.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reading {
    /** buy_flag as the app reads it: "0" buys the next sold chapter by itself, "1" asks first. */
    private static final String AUTO_BUY_OFF = "1";

    private final Store store;
    private final Books books;
    /** user_id/book_id to buy_flag. */
    private final Map<String, String> autoBuy = new LinkedHashMap<>();

    Reading(Store store, Books books) {
        this.store = store;
        this.books = books;
    }

    /**
     * client/chapterlist (user_id, user_sign, book_id; the directory: order 1 first to last or 0
     * last to first, page_size, page_now; a download: min_chapter_id from where, 0 the first, and
     * down_flag, any flag limiting it to the chapters the user may read: the free ones, as nothing is
     * bought here). Answers {totalpage, data}.
     */
    synchronized Map<String, Object> chapterList(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = books.book(p);
        if (b == null) return Books.noBook(p);
        List<Map<String, Object>> chapters = Books.chapters(b);
        int from = 0;
        int minId = Books.intParam(p, "min_chapter_id", 0);
        for (int i = 0; i < chapters.size(); i++) {
            if (Books.num(chapters.get(i).get("chapter_id")) == minId) from = i;
        }
        boolean readableOnly = p.containsKey("down_flag");
        List<Object> all = new ArrayList<>();
        for (int i = from; i < chapters.size(); i++) {
            if (!readableOnly || Books.num(chapters.get(i).get("is_vip")) == 0) all.add(books.listEntry(b, i));
        }
        if ("0".equals(p.get("order"))) java.util.Collections.reverse(all);
        int size = Math.max(1, Books.intParam(p, "page_size", all.size() == 0 ? 1 : all.size()));
        int page = Math.max(1, Books.intParam(p, "page_now", 1));
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("totalpage", (all.size() + size - 1) / size);
        content.put("data", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size),
                Math.min(all.size(), page * size))));
        return Store.ok(content);
    }

    /**
     * newclientV4/chapter_end (user_id, user_sign, book_id): the end of a book: its name, author and
     * where it stands (the tip), and the other books to read on.
     */
    synchronized Map<String, Object> chapterEnd(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = books.book(p);
        if (b == null) return Books.noBook(p);
        List<Map<String, Object>> chapters = Books.chapters(b);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("book_name", b.get("book_name"));
        content.put("author_name", b.get("author_name"));
        content.put("user_image", b.get("cover_url"));
        content.put("tip", "已读到最新章节「" + chapters.get(chapters.size() - 1).get("chapter_name")
                + "」，作者正在努力更新中");
        List<Object> others = new ArrayList<>();
        for (Map<String, Object> other : books.books.values()) {
            if (other != b) others.add(bookInfo(other));
        }
        content.put("data", others);
        return Store.ok(content);
    }

    /**
     * clientV5/preferential (user_id, user_sign, sort, page_now, page_size): the books sold whole,
     * sort all_dy in the store's order, create_date the latest updated first; a page of them.
     */
    synchronized Map<String, Object> wholeBooks(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        List<Map<String, Object>> whole = new ArrayList<>();
        for (Map<String, Object> b : books.books.values()) {
            if (Boolean.TRUE.equals(b.get("whole_sale"))) whole.add(b);
        }
        if ("create_date".equals(p.get("sort"))) {
            whole.sort(Comparator.comparing((Map<String, Object> b) -> Store.str(b.get("update_time"))).reversed());
        }
        int size = Math.max(1, Books.intParam(p, "page_size", 10));
        int page = Math.max(1, Books.intParam(p, "page_now", 1));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < whole.size() && i < page * size; i++) {
            Map<String, Object> info = bookInfo(whole.get(i));
            info.put("whole_price", Store.str(whole.get(i).get("whole_price")));
            info.put("original_whole_price", Store.str(whole.get(i).get("original_whole_price")));
            data.add(info);
        }
        return Store.ok(Store.data(data));
    }

    /** newclient/get_book_autobuy (user_id, user_sign, book_id): {buy_flag}. */
    synchronized Map<String, Object> getAutoBuy(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        if (books.book(p) == null) return Books.noBook(p);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("buy_flag", autoBuy.getOrDefault(u.get("user_id") + "/" + p.get("book_id"), AUTO_BUY_OFF));
        return Store.ok(r);
    }

    /** newclient/is_autobuy (user_id, user_sign, book_id, buy_flag 0 or 1): sets it. */
    synchronized Map<String, Object> setAutoBuy(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        if (books.book(p) == null) return Books.noBook(p);
        String flag = p.getOrDefault("buy_flag", "");
        if (!flag.equals("0") && !flag.equals("1")) return Store.fail(Store.BAD_PARAMETER, "buy_flag: 0 or 1");
        autoBuy.put(u.get("user_id") + "/" + p.get("book_id"), flag);
        return Store.ok(null);
    }

    /** A book as the app's CommonBookInfo reads it. */
    private static Map<String, Object> bookInfo(Map<String, Object> b) {
        int words = 0;
        for (Map<String, Object> c : Books.chapters(b)) {
            for (Object para : (List<?>) c.get("paragraphs")) words += Store.str(para).length();
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", Store.str(b.get("book_id")));
        r.put("book_name", b.get("book_name"));
        r.put("author_name", b.get("author_name"));
        r.put("cover_url", b.get("cover_url"));
        r.put("word_count", String.valueOf(words));
        r.put("last_update_chapter_id", Store.str(Books.chapters(b).get(Books.chapters(b).size() - 1).get("chapter_id")));
        r.put("create_date", b.get("update_time"));
        return r;
    }
}
