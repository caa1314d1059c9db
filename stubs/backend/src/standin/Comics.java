// Stand-in for the app's servers (see stubs/backend/start.sh): the comic area, its lists, a comic's
// catalog, its reader's pages, and rewards (its comments are kept by Voice), answered from the comics of comics.jsonc. A chapter's page images are placeholder pictures that Server draws
// (standin/cover/p<chapter_id>-<page>.png). A sold chapter (is_vip 1) answers the purchase view, and
// buying it, like a reward, answers unpaid.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Comics {
    /** Comics or chapters in one page of a list. */
    private static final int PAGE_SIZE = 10;
    /** The reader's answers (CartoonReadActivity): read, the purchase view, too little balance. */
    private static final int SHOW = 0, SUBSCRIBE = 1, NO_BALANCE = 2;
    private static final String IMAGES = "https://api.service.example/standin/cover/";

    private final Store store;
    private final List<Map<String, Object>> comics = new ArrayList<>();
    /** The comics by book_id. */
    final Map<Integer, Map<String, Object>> byId = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    Comics(Store store) {
        this.store = store;
        for (Object o : (List<?>) Books.seedFile("comics").get("comics")) {
            comics.add((Map<String, Object>) o);
            byId.put(Books.num(((Map<String, Object>) o).get("book_id")), (Map<String, Object>) o);
        }
    }

    // ---- endpoints ----

    /**
     * newclientVC/cartoon_recommend (user_id, user_sign, devos): the area's hot comics (data, newest
     * first) and its rank (rank, most read first). With type (NewclientVC/cartoon_recommend of the
     * same-name list: "1" most read, "2" latest), page_size and page_now, data is that page and
     * totalpage the pages.
     */
    synchronized Map<String, Object> recommend(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> r = new LinkedHashMap<>();
        if (p.containsKey("type")) {
            List<Map<String, Object>> list = "1".equals(p.get("type")) ? byClicks() : byUpdate();
            int size = Math.max(1, Books.intParam(p, "page_size", PAGE_SIZE));
            r.put("totalpage", (list.size() + size - 1) / size);
            r.put("data", page(list, Books.intParam(p, "page_now", 1), size));
        } else {
            r.put("data", views(byUpdate()));
            r.put("rank", views(byClicks()));
        }
        return Store.ok(r);
    }

    /** newclientVC/cartoon_rank (order "1" most read, else newest; page_now, page_size): BaseListEntity of Cartoon. */
    synchronized Map<String, Object> rank(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        List<Map<String, Object>> list = "1".equals(p.get("order")) ? byClicks() : byUpdate();
        int size = Math.max(1, Books.intParam(p, "page_size", PAGE_SIZE));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("totalpage", (list.size() + size - 1) / size);
        r.put("data", page(list, Books.intParam(p, "page_now", 1), size));
        return Store.ok(r);
    }

    /** newclientVC/cartoon_clist (book_id, order "0" first chapter first, "1" last first, page_now): Catalogs. */
    synchronized Map<String, Object> catalog(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> c = comic(p);
        if (c == null) return Books.noBook(p);
        List<Map<String, Object>> chapters = new ArrayList<>(Books.chapters(c));
        if ("1".equals(p.get("order"))) java.util.Collections.reverse(chapters);
        List<Object> list = new ArrayList<>();
        int from = (Math.max(1, Books.intParam(p, "page_now", 1)) - 1) * PAGE_SIZE;
        for (int i = from; i < chapters.size() && list.size() < PAGE_SIZE; i++) {
            Map<String, Object> ch = chapters.get(i);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("chapter_id", Store.str(ch.get("chapter_id")));
            r.put("chapter_name", ch.get("chapter_name"));
            r.put("cover_url", pageUrl(ch, 1));
            r.put("release_date", ch.get("release_date"));
            r.put("pay", Books.num(ch.get("is_vip")) == 1);
            list.add(r);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("chapter_list", list);
        r.put("bookinfo", view(c));
        return Store.ok(r);
    }

    /**
     * NewclientVC/cartoon_content (book_id, chapter_id: "0" or one the comic lacks is its first;
     * is_buy "0" read, "1"/"2" buy with auto-buy on/off): DataIndex, with no comments. A free
     * chapter answers its pages (is_buy 0), a sold one the purchase view (1), and buying it too
     * little balance (2): nothing is paid here.
     */
    synchronized Map<String, Object> content(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> c = comic(p);
        if (c == null) return Books.noBook(p);
        List<Map<String, Object>> chapters = Books.chapters(c);
        int index = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (Books.num(chapters.get(i).get("chapter_id")) == Books.intParam(p, "chapter_id", 0)) index = i;
        }
        Map<String, Object> ch = chapters.get(index);
        boolean sold = Books.num(ch.get("is_vip")) == 1;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("book_name", c.get("book_name"));
        d.put("author_name", c.get("author_name"));
        d.put("cover_url", coverUrl(c));
        d.put("c_cover_url", pageUrl(ch, 1));
        d.put("chapter_name", ch.get("chapter_name"));
        d.put("cindex", String.valueOf(index + 1));
        d.put("chapter_count", String.valueOf(chapters.size()));
        d.put("price", Store.str(ch.get("price")));
        d.put("is_buy", !sold ? SHOW : Books.intParam(p, "is_buy", 0) == 0 ? SUBSCRIBE : NO_BALANCE);
        d.put("current_chapterid", Books.num(ch.get("chapter_id")));
        d.put("pre_chapterid", index > 0 ? Books.num(chapters.get(index - 1).get("chapter_id")) : 0);
        d.put("next_chapterid", index < chapters.size() - 1 ? Books.num(chapters.get(index + 1).get("chapter_id")) : 0);
        List<Object> pages = new ArrayList<>();
        for (int i = 1; !sold && i <= Books.num(ch.get("pages")); i++) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("file_url", pageUrl(ch, i));
            pages.add(page);
        }
        d.put("list", pages);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("data", d);
        // The reader lists no comments here (its comic's comments are NewclientVC/book_comment).
        r.put("book_comment", new ArrayList<>());
        return Store.ok(r);
    }

    /** newclientVC/do_reward (nick_name, book_id, money): unpaid, as every payment here. */
    synchronized Map<String, Object> reward(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        if (comic(p) == null) return Books.noBook(p);
        return Store.fail(Books.UNPAID, "余额不足，请充值后打赏");
    }

    /** NewclientVC/bookfans1 for a comic (book_id, page_now): the rewards comics.jsonc says it was given, most first. */
    synchronized Map<String, Object> rewards(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> c = comic(p);
        if (c == null) return Books.noBook(p);
        return Store.ok(Store.page(Books.rewardsOf(c), Books.intParam(p, "page_now", 1), PAGE_SIZE));
    }

    // ---- views ----

    private Map<String, Object> comic(Map<String, String> p) {
        return byId.get(Books.intParam(p, "book_id", -1));
    }

    /** Cartoon and SameNameComic in one: the comic with its latest chapter. */
    private static Map<String, Object> view(Map<String, Object> c) {
        List<Map<String, Object>> chapters = Books.chapters(c);
        Map<String, Object> last = chapters.get(chapters.size() - 1);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", Store.str(c.get("book_id")));
        r.put("book_name", c.get("book_name"));
        r.put("author_name", c.get("author_name"));
        r.put("cover_url", coverUrl(c));
        r.put("description", c.get("description"));
        r.put("all_click", Store.str(c.get("all_click")));
        r.put("chapter_count", String.valueOf(chapters.size()));
        r.put("keyword", c.get("keyword"));
        r.put("book_type", "3");
        r.put("is_finish", "N");
        r.put("last_update_chapter_id", Store.str(last.get("chapter_id")));
        r.put("last_update_chapter_name", last.get("chapter_name"));
        return r;
    }

    private static List<Object> views(List<Map<String, Object>> list) {
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> c : list) r.add(view(c));
        return r;
    }

    /** One page of the comics, as views. */
    private static List<Object> page(List<Map<String, Object>> list, int page, int size) {
        List<Object> r = new ArrayList<>();
        for (int i = (Math.max(1, page) - 1) * size; i < list.size() && r.size() < size; i++) {
            r.add(view(list.get(i)));
        }
        return r;
    }

    private List<Map<String, Object>> byClicks() {
        List<Map<String, Object>> list = new ArrayList<>(comics);
        list.sort(Comparator.comparingInt((Map<String, Object> c) -> Books.num(c.get("all_click"))).reversed());
        return list;
    }

    private List<Map<String, Object>> byUpdate() {
        List<Map<String, Object>> list = new ArrayList<>(comics);
        list.sort(Comparator.comparing((Map<String, Object> c) -> Store.str(c.get("update_time"))).reversed());
        return list;
    }

    private static String coverUrl(Map<String, Object> c) {
        return IMAGES + Store.str(c.get("book_id")) + ".png";
    }

    private static String pageUrl(Map<String, Object> chapter, int page) {
        return IMAGES + "p" + Store.str(chapter.get("chapter_id")) + "-" + page + ".png";
    }
}
