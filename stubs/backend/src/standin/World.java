// Stand-in for the app's servers (see stubs/backend/start.sh): the discover tab's pages (WorldApi,
// IBookBar's meet_book, ChatApi), from world.jsonc beside the seed file and the books of Books: the
// famous authors and their books, the books to meet, the welfare activities, and the talk books
// read line by line, whose sold chapters, like any purchase here, stay unpaid.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class World {
    private final Store store;
    private final Books books;
    private final Map<String, Object> seed;

    World(Store store, Books books) {
        this.store = store;
        this.books = books;
        this.seed = Books.seedFile("world");
    }

    // ---- famous authors ----

    /** newclient/minglist (page_now): the famous authors, a page of 10. */
    Map<String, Object> famous(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> f : list("famous")) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user_id", f.get("user_id"));
            r.put("name", f.get("name"));
            r.put("user_image", f.get("user_image"));
            data.add(r);
        }
        return Store.ok(Store.page(data, Books.intParam(p, "page_now", 1), 10));
    }

    /** newclientV4/celebrity_list (author_uid): the author's profile and books. */
    Map<String, Object> celebrity(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> f = null;
        for (Map<String, Object> each : list("famous")) if (each.get("user_id").equals(p.get("author_uid"))) f = each;
        if (f == null) return Store.fail(Store.NOT_FOUND, "作者不存在");
        List<Object> data = new ArrayList<>();
        int words = 0, readers = 0;
        synchronized (books) {
            for (Map<String, Object> b : books.books.values()) {
                if (!f.get("name").equals(b.get("author_name"))) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("book_id", Store.str(b.get("book_id")));
                r.put("book_name", b.get("book_name"));
                r.put("author_name", b.get("author_name"));
                r.put("cover_url", b.get("cover_url"));
                r.put("description", Channels.description(b));
                r.put("is_finish", "N");
                r.put("category_name", f.get("main_create_type"));
                r.put("month_vip", Boolean.TRUE.equals(b.get("month_vip")) ? "1" : "0");
                data.add(r);
                for (Map<String, Object> c : Books.chapters(b)) words += Books.text(c).length();
                readers += books.readers(b);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", f.get("user_id"));
        info.put("nick_name", f.get("name"));
        info.put("user_image", f.get("user_image"));
        info.put("all_word_count", String.valueOf(words));
        info.put("read_count", String.valueOf(readers));
        info.put("main_create_type", f.get("main_create_type"));
        Map<String, Object> r = Store.page(data, 1, Math.max(1, data.size()));
        r.put("userinfo", info);
        return Store.ok(r);
    }

    // ---- meet a book, welfare ----

    /** newclient/meet_book (version): the books to meet, the fewest readers first. */
    Map<String, Object> meetBooks(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        List<Map<String, Object>> all;
        synchronized (books) {
            all = new ArrayList<>(books.books.values());
            all.sort(java.util.Comparator.comparingInt(books::readers));
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> b : all) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_id", Store.str(b.get("book_id")));
            r.put("type_id", Store.str(b.get("book_type")));
            r.put("book_name", b.get("book_name"));
            r.put("cover_url", b.get("cover_url"));
            r.put("author_name", b.get("author_name"));
            r.put("description", Channels.description(b));
            r.put("is_finish", "N");
            r.put("month_vip", Boolean.TRUE.equals(b.get("month_vip")) ? "1" : "0");
            data.add(r);
        }
        return Store.ok(Store.page(data, 1, Math.max(1, data.size())));
    }

    /** newclient/activity (version): the welfare activities. */
    Map<String, Object> welfare(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        return Store.ok(Store.page(new ArrayList<>(list("welfare")), 1, 10));
    }

    // ---- talk books ----

    /** Whether the book is a talk book of world.jsonc. */
    boolean isTalkBook(Map<String, String> p) {
        return talkBook(p.get("book_id")) != null;
    }

    /** ClientV5/check_book_type for a talk book: "1". */
    Map<String, Object> talkBookType(Map<String, String> p) {
        return Store.ok(Store.data("1"));
    }

    /** clientV5/get_all_chapter (book_id): the talk book's chapters. */
    Map<String, Object> chatChapters(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = talkBook(p.get("book_id"));
        if (b == null) return Books.noBook(p);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : chapters(b)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", Store.str(c.get("id")));
            r.put("cname", c.get("cname"));
            r.put("is_vip", Store.str(c.get("is_vip")));
            data.add(r);
        }
        return Store.ok(Store.page(data, 1, Math.max(1, data.size())));
    }

    /**
     * clientV5/chat_chapterinfo (book_id, chapter_id: 0 the first, is_buy: 1 or 2 buy it): a
     * chapter's lines; a sold one answers is_buy 1 without them, and buying it, unpaid, is_buy 2.
     */
    Map<String, Object> chatChapter(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> b = talkBook(p.get("book_id"));
        if (b == null) return Books.noBook(p);
        List<Map<String, Object>> chapters = chapters(b);
        int wanted = Books.intParam(p, "chapter_id", 0), at = 0;
        for (int i = 0; i < chapters.size(); i++) if (Books.num(chapters.get(i).get("id")) == wanted) at = i;
        Map<String, Object> c = chapters.get(at);
        boolean sold = Books.num(c.get("is_vip")) == 1;
        int isBuy = !sold ? 0 : Books.intParam(p, "is_buy", 0) != 0 ? 2 : 1;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("book_id", b.get("book_id"));
        info.put("book_name", b.get("book_name"));
        info.put("author_name", b.get("author_name"));
        info.put("book_cover", b.get("cover_url"));
        info.put("descriotion", b.get("description"));
        info.put("chapter_id", c.get("id"));
        info.put("chapter_name", c.get("cname"));
        info.put("sortid", at + 1);
        info.put("chapter_count", String.valueOf(chapters.size()));
        info.put("is_vip", c.get("is_vip"));
        info.put("price", c.get("price"));
        info.put("is_buy", isBuy);
        info.put("prev_chapter_id", at > 0 ? chapters.get(at - 1).get("id") : 0);
        info.put("next_chapter_id", at + 1 < chapters.size() ? chapters.get(at + 1).get("id") : 0);
        info.put("all_click", "0");
        info.put("all_comments", "0");
        info.put("all_dashang", "0");
        info.put("role", b.get("roles"));
        List<Object> lines = new ArrayList<>();
        if (isBuy == 0) {
            for (Object o : (List<?>) c.get("lines")) {
                @SuppressWarnings("unchecked") Map<String, Object> line = new LinkedHashMap<>((Map<String, Object>) o);
                line.put("ctype", "0");
                line.put("time", "");
                lines.add(line);
            }
        }
        info.put("chapter_content", lines);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("usermoney", Store.str(u.get("money")));
        r.put("data", List.of(info));
        return Store.ok(r);
    }

    /** client/do_reward (book_id, money): a reward is a payment, and answers unpaid. */
    Map<String, Object> reward(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        return Store.fail(Books.UNPAID, "余额不足");
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) seed.get(name);
    }

    private Map<String, Object> talkBook(String id) {
        for (Map<String, Object> b : list("talk_books")) if (Store.str(b.get("book_id")).equals(id)) return b;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> chapters(Map<String, Object> b) {
        return (List<Map<String, Object>>) b.get("chapters");
    }

}
