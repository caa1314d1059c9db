// Stand-in for the app's servers (see stubs/backend/start.sh): the category screens, answered from
// the books of books.jsonc (Books), the categories of home.jsonc (a book belongs to each category that
// lists it: fid the parent, id the category) and category.jsonc (the finished books and the films
// adapted from books). The book depository and a category's books filter by category, by kind (free:
// no chapter is sold; VIP: some are; monthly: month_vip) and order by readers, latest update or words,
// paged. The men's and women's channels (and the older channel page), the free books (the books with
// no sold chapter, their countdown running to the next midnight, when the day's list turns over) and
// the films answer the app's recommend blocks; finished books and the more-films lists page their books.
package standin;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Category {
    /** The app's recommend block kinds (RecommendFragmentFactory). */
    private static final int UI_RANK = 1005, UI_GRID = 1004, UI_LIST = 1001, UI_BANNER = 1002, UI_AUTHORS = 1006;
    /** Block types the app gives a meaning: 5 the countdown, 83 and 84 the films' "more" pages. */
    private static final int TYPE_COUNTDOWN = 5, TYPE_FILMS_SHOWING = 83, TYPE_FILMS_COMING = 84;
    /** Book kinds of the depository's kind row (booktype_ids). */
    private static final int KIND_FREE = 1, KIND_VIP = 2, KIND_MONTHLY = 3;
    /** Orders of the order row (ordertype_ids): readers, latest update, words. */
    private static final int ORDER_UPDATE = 1, ORDER_WORDS = 2;
    /** finish_book's channel: 1 men's, 2 women's. */
    private static final String CHANNEL_MAN = "1";

    private final Store store;
    private final Books books;
    private final Map<String, Object> home;
    private final Map<String, Object> seed;
    private final Comments comments;

    Category(Store store, Books books, Comments comments) {
        this.store = store;
        this.books = books;
        this.comments = comments;
        this.home = Books.seedFile("home");
        this.seed = Books.seedFile("category");
    }

    // ---- endpoints ----

    /**
     * newclient/newstacks (user_id, user_sign, devos, f_category_id, category_id, book_type,
     * order_type, page_now, page_size): the book depository, BaseListEntity of CommonBookInfo.
     */
    Map<String, Object> depository(Map<String, String> p) {
        return filtered(p, "f_category_id", "category_id");
    }

    /**
     * ClientV5/fenlei_detail (user_id, user_sign, ftype: the parent, stype: the category,
     * book_type, order_type, page_now, page_size, devos): a category's books, as newstacks.
     */
    Map<String, Object> categoryBooks(Map<String, String> p) {
        return filtered(p, "ftype", "stype");
    }

    /**
     * newclient/man_recommend and woman_recommend (devos): BookRecommendIndex, the channel's banner
     * (its books) and six blocks: by readers, the editors' grid, a banner of its free books, its
     * authors, the newest, and its finished books.
     */
    Map<String, Object> channel(Map<String, String> p, String channel) {
        synchronized (books) {
            List<Map<String, Object>> own = inChannel(channel);
            List<Object> blocks = new ArrayList<>();
            String name = "man".equals(channel) ? "男生" : "女生";
            blocks.add(block(81, name + "热读", UI_RANK, byReaders(own)));
            blocks.add(block(91, "主编推荐", UI_GRID, own));
            blocks.add(block(93, name + "免费", UI_BANNER, only(own, this::free)));
            blocks.add(block(94, name + "名家", UI_AUTHORS, authors(own)));
            blocks.add(block(95, "新书上架", UI_RANK, byUpdate(own)));
            blocks.add(block(96, name + "完本", UI_LIST, only(own, this::finished)));
            return Store.ok(Store.data(recommend(banner(own, null), blocks)));
        }
    }

    /**
     * newclient/free_book (user_id, user_sign, devos in the path): the free books (no sold
     * chapter): by readers, in the men's and women's channels, the newest, the countdown block
     * (type 5, time the seconds to the next midnight) and all of them.
     */
    Map<String, Object> freeBooks(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Map<String, Object>> free = only(new ArrayList<>(books.books.values()), this::free);
            List<Object> blocks = new ArrayList<>();
            blocks.add(block(81, "免费热读", UI_RANK, byReaders(free)));
            blocks.add(block(91, "男生免费", UI_GRID, only(free, b -> inChannel("man").contains(b))));
            blocks.add(block(92, "女生免费", UI_GRID, only(free, b -> inChannel("woman").contains(b))));
            blocks.add(block(93, "新书免费", UI_GRID, byUpdate(free)));
            Map<String, Object> countdown = block(TYPE_COUNTDOWN, "限时免费", UI_LIST, free);
            LocalDateTime now = LocalDateTime.now();
            countdown.put("time", Duration.between(now, now.toLocalDate().plusDays(1).atTime(LocalTime.MIDNIGHT)).getSeconds());
            blocks.add(countdown);
            blocks.add(block(94, "全部免费", UI_GRID, free));
            return Store.ok(Store.data(recommend(banner(free, null), blocks)));
        }
    }

    /**
     * newclient/finish_book (user_id, user_sign, devos, channel: 1 men's, 2 women's, page_size,
     * page_now, version): the channel's finished books, most readers first, paged.
     */
    Map<String, Object> finishedBooks(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Map<String, Object>> own = inChannel(CHANNEL_MAN.equals(p.get("channel")) ? "man" : "woman");
            return page(p, byReaders(only(own, this::finished)));
        }
    }

    /**
     * newclient/movies (user_id, user_sign, devos, version in the path): the films' banner and
     * three blocks of the books they are adapted from: by readers, those showing (type 83) and
     * those coming (type 84).
     */
    Map<String, Object> films(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Map<String, Object>> all = filmBooks(null);
            List<Object> blocks = new ArrayList<>();
            blocks.add(block(81, "影视热榜", UI_RANK, byReaders(all)));
            blocks.add(block(TYPE_FILMS_SHOWING, "热映改编", UI_GRID, filmBooks("showing")));
            blocks.add(block(TYPE_FILMS_COMING, "即将上映", UI_LIST, filmBooks("coming")));
            return Store.ok(Store.data(recommend(banner(all, films()), blocks)));
        }
    }

    /**
     * newclient/more_review and more_release (user_id, user_sign, page_now, devos, version): the
     * books of the films showing, or coming, 10 a page (the app sends no page size).
     */
    Map<String, Object> moreFilms(Map<String, String> p, String status) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            return page(p, filmBooks(status));
        }
    }

    /**
     * client/index_recommend (user_id, user_sign, type: 2 the men's channel, 3 the women's, devos):
     * the older channel page (OldBookRecommend): banner its books, data its books as rows.
     */
    Map<String, Object> channelIndex(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Map<String, Object>> own = inChannel("2".equals(p.get("type")) ? "man" : "woman");
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> b : own) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("book_id", Store.str(b.get("book_id")));
                r.put("book_name", b.get("book_name"));
                r.put("author_name", b.get("author_name"));
                r.put("cover_url", b.get("cover_url"));
                r.put("description", Channels.description(b));
                data.add(r);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("banner", banner(own, null));
            r.put("data", data);
            return Store.ok(r);
        }
    }

    // ---- filters ----

    private Map<String, Object> filtered(Map<String, String> p, String parentKey, String categoryKey) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            String parent = p.getOrDefault(parentKey, "0"), category = p.getOrDefault(categoryKey, "0");
            int kind = Books.intParam(p, "book_type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : books.books.values()) {
                if (!isZero(parent) && !inCategory(b, "fid", parent)) continue;
                if (!isZero(category) && !inCategory(b, "id", category)) continue;
                if (kind == KIND_FREE && !free(b) || kind == KIND_VIP && free(b)
                        || kind == KIND_MONTHLY && !Channels.monthly(b)) continue;
                list.add(b);
            }
            int order = Books.intParam(p, "order_type", 0);
            if (order == ORDER_UPDATE) list = byUpdate(list);
            else if (order == ORDER_WORDS) list.sort(Comparator.comparingInt(Channels::words).reversed());
            else list = byReaders(list);
            return page(p, list);
        }
    }

    private static boolean isZero(String id) {
        return id == null || id.trim().isEmpty() || "0".equals(id.trim());
    }

    /** Whether a category of home.jsonc whose field (fid or id) is the given value lists the book. */
    @SuppressWarnings("unchecked")
    private boolean inCategory(Map<String, Object> b, String field, String value) {
        for (Object channel : ((Map<String, Object>) home.get("categories")).values()) {
            for (Object o : (List<Object>) channel) {
                Map<String, Object> c = (Map<String, Object>) o;
                if (!value.trim().equals(Store.str(c.get(field)))) continue;
                for (Object id : (List<Object>) c.get("books")) if (Books.num(id) == Books.num(b.get("book_id"))) return true;
            }
        }
        return false;
    }

    /** The books of the channel ("man", "woman") of home.jsonc, in the store's order. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> inChannel(String channel) {
        List<Integer> ids = new ArrayList<>();
        for (Object c : (List<Object>) ((Map<String, Object>) home.get("categories")).get(channel)) {
            for (Object id : (List<Object>) ((Map<String, Object>) c).get("books")) ids.add(Books.num(id));
        }
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> b : books.books.values()) if (ids.contains(Books.num(b.get("book_id")))) r.add(b);
        return r;
    }

    /** A free book sells none of its chapters. */
    private boolean free(Map<String, Object> b) {
        for (Map<String, Object> c : Books.chapters(b)) if (Books.num(c.get("is_vip")) != 0) return false;
        return true;
    }

    private boolean finished(Map<String, Object> b) {
        for (Object id : (List<?>) seed.get("finished")) if (Books.num(id) == Books.num(b.get("book_id"))) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> films() {
        return (List<Map<String, Object>>) seed.get("films");
    }

    /** The books the films of the status (null: all) are adapted from, in the films' order. */
    private List<Map<String, Object>> filmBooks(String status) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> f : films()) {
            Map<String, Object> b = books.books.get(Books.num(f.get("book_id")));
            if (b != null && (status == null || status.equals(f.get("status"))) && !r.contains(b)) r.add(b);
        }
        return r;
    }

    private static List<Map<String, Object>> only(List<Map<String, Object>> list, java.util.function.Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> b : list) if (keep.test(b)) r.add(b);
        return r;
    }

    /** Most readers first (a copy); books with as many keep their order. */
    private List<Map<String, Object>> byReaders(List<Map<String, Object>> list) {
        List<Map<String, Object>> r = new ArrayList<>(list);
        r.sort(Comparator.comparingInt((Map<String, Object> b) -> books.readers(b)).reversed());
        return r;
    }

    /** Latest update first (a copy). */
    private static List<Map<String, Object>> byUpdate(List<Map<String, Object>> list) {
        List<Map<String, Object>> r = new ArrayList<>(list);
        r.sort(Comparator.comparing((Map<String, Object> b) -> Store.str(b.get("update_time"))).reversed());
        return r;
    }

    // ---- views ----

    /** BaseListEntity of CommonBookInfo: page_now of page_size (10 when not sent) books. */
    private Map<String, Object> page(Map<String, String> p, List<Map<String, Object>> list) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : list) rows.add(listBook(b));
        return Store.ok(Store.page(rows, p, 10));
    }

    /** A book as a list row shows it (CommonBookInfo). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> listBook(Map<String, Object> b) {
        List<Map<String, Object>> chapters = Books.chapters(b);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", Store.str(b.get("book_id")));
        r.put("book_name", b.get("book_name"));
        r.put("author_name", b.get("author_name"));
        r.put("cover_url", b.get("cover_url"));
        r.put("description", Channels.description(b));
        r.put("word_count", String.valueOf(Channels.words(b)));
        r.put("month_vip", Channels.monthly(b) ? "1" : "0");
        r.put("is_finish", finished(b) ? "Y" : "N");
        String category = "";
        for (Object channel : ((Map<String, Object>) home.get("categories")).values()) {
            for (Object o : (List<Object>) channel) {
                Map<String, Object> c = (Map<String, Object>) o;
                if (category.isEmpty() && inCategory(b, "id", Store.str(c.get("id")))) category = Store.str(c.get("name"));
            }
        }
        r.put("category_name", category);
        r.put("last_update_chapter_name", chapters.get(chapters.size() - 1).get("chapter_name"));
        r.put("last_update_chapter_id", Store.str(chapters.get(chapters.size() - 1).get("chapter_id")));
        r.put("create_date", Store.str(b.get("update_time")));
        r.put("all_click", String.valueOf(books.readers(b)));
        r.put("book_status", Store.str(b.get("book_type")));
        return r;
    }

    /** A recommend block (BookRecommendData) of books (BookRecommendInfo) or of authors' rows. */
    private Map<String, Object> block(int typeId, String name, int uiType, List<?> list) {
        List<Object> booklist = new ArrayList<>();
        for (Object o : list) {
            @SuppressWarnings("unchecked") Map<String, Object> b = (Map<String, Object>) o;
            if (b.containsKey("chapters")) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("book_id", Books.num(b.get("book_id")));
                r.put("type_id", typeId);
                r.put("book_name", b.get("book_name"));
                r.put("author_name", b.get("author_name"));
                r.put("cover_url", b.get("cover_url"));
                r.put("description", Channels.description(b));
                r.put("book_status", Store.str(b.get("book_type")));
                r.put("all_click", String.valueOf(books.readers(b)));
                r.put("month_vip", Channels.monthly(b) ? "1" : "0");
                r.put("is_monthvip", Channels.monthly(b));
                r.put("whole_price", Store.str(b.get("whole_price")));
                r.put("original_whole_price", Store.str(b.getOrDefault("original_whole_price", b.get("whole_price"))));
                booklist.add(r);
            } else {
                booklist.add(b);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type_id", typeId);
        r.put("type_name", name);
        r.put("ui_type", uiType);
        r.put("time", 0);
        r.put("booklist", booklist);
        return r;
    }

    /** The authors of the books, once each, as the famous-authors block lists them (name, user_id: the author's id, book_id). */
    private List<Map<String, Object>> authors(List<Map<String, Object>> list) {
        List<Map<String, Object>> r = new ArrayList<>();
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> b : list) {
            if (names.contains(b.get("author_name"))) continue;
            names.add(b.get("author_name"));
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("name", b.get("author_name"));
            a.put("author_name", b.get("author_name"));
            for (Map.Entry<String, String> e : comments.authors.entrySet()) if (e.getValue().equals(b.get("author_name"))) a.put("user_id", e.getKey());
            a.put("book_id", Books.num(b.get("book_id")));
            a.put("book_name", b.get("book_name"));
            a.put("user_image", b.get("cover_url"));
            r.add(a);
        }
        return r;
    }

    /** A banner page a book (or a film, shown as its book's page). */
    private static List<Object> banner(List<Map<String, Object>> list, List<Map<String, Object>> films) {
        List<Object> banner = new ArrayList<>();
        for (int i = 0; i < (films != null ? films.size() : list.size()); i++) {
            Map<String, Object> f = films != null ? films.get(i) : null;
            Map<String, Object> b = f == null ? list.get(i) : null;
            Map<String, Object> item = new LinkedHashMap<>();
            String bookId = Store.str(f != null ? f.get("book_id") : b.get("book_id"));
            item.put("brid", f != null ? Store.str(f.get("film_id")) : bookId);
            item.put("title", f != null ? f.get("name") : b.get("book_name"));
            item.put("img_url", "https://api.service.example/standin/cover/" + bookId + ".png");
            item.put("link_type", "1");
            item.put("link_url", "");
            item.put("type_id", "");
            item.put("book_id", bookId);
            banner.add(item);
        }
        return banner;
    }

    private static Map<String, Object> recommend(List<Object> banner, List<Object> blocks) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("banner", banner);
        r.put("list", blocks);
        return r;
    }
}
