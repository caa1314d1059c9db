// Stand-in for the app's servers (see stubs/backend/start.sh): the home screen's tabs. The bookshelf
// is what the user added (Books.shelf, kept by add_bookshelf and update_bookshelf) and delete removes
// from it; the bookstore's recommend blocks, banner and "guess you like" pages are built from the
// books of books.jsonc (the rank block by the click rank of Channels); categories and book
// collections come from home.jsonc beside the seed file.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Home {
    /** Books in one page of the bookstore's "guess you like" list (BaseListFragment pages by 10). */
    static final int PAGE_SIZE = 10;
    /** The app's recommend block kinds (RecommendFragmentFactory): a grid, and the whole-book offers. */
    private static final int UI_GRID = 1000, UI_WHOLE_BOOK = 1009, UI_RANK = 1005;
    /**
     * The block type the app opens the whole-book offers from (WholeBookRecommendFragment), and the
     * rank block's, whose footer opens the click rank (RankRecommendFragment, type 89).
     */
    private static final int TYPE_WHOLE_BOOK = 171, TYPE_EDITOR = 1, TYPE_RANK = 89;
    private static final String VOICE_BOOK = "2";

    private final Store store;
    private final Books books;
    private final Accounts accounts;
    private final Map<String, Object> seed;

    Home(Store store, Books books, Accounts accounts) {
        this.store = store;
        this.books = books;
        this.accounts = accounts;
        this.seed = Books.seedFile("home");
    }


    // ---- endpoints ----

    /**
     * newclientV4/get_bookshelf (user_id, user_sign, devos): the user's shelf as RBookshelfEntity:
     * data the books added, read_record the reading records (kept with the shelf here), rbook the
     * books the user has not added (the app shows them on an empty shelf).
     */
    Map<String, Object> bookshelf(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            String prefix = Store.str(u.get("user_id")) + "/";
            List<Object> shelf = new ArrayList<>();
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> b : books.books.values()) {
                Map<String, Object> place = books.shelf.get(prefix + Books.num(b.get("book_id")));
                if (place != null) shelf.add(shelfBook(b, place));
                else others.add(shelfBook(b, null));
            }
            Map<String, Object> readRecord = new LinkedHashMap<>();
            readRecord.put("totalpage", 1);
            readRecord.put("data", new ArrayList<>());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalpage", 1);
            r.put("data", shelf);
            r.put("read_record", readRecord);
            r.put("rbook", others);
            return Store.ok(r);
        }
    }

    /** client/delect_bookshelf (user_id, user_sign, book_id: ids joined by commas, devos). */
    Map<String, Object> deleteFromShelf(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            int removed = 0;
            for (String id : p.getOrDefault("book_id", "").split(",")) {
                if (!id.trim().isEmpty() && books.shelf.remove(Store.str(u.get("user_id")) + "/" + id.trim()) != null) removed++;
            }
            return removed == 0 ? Store.fail(Store.BAD_PARAMETER, "书架中没有这本书") : Store.ok(null);
        }
    }

    /**
     * clientV5/index_recommend_v510 (user_id, user_sign, page_now): BookRecommend: a banner a book,
     * the recommend blocks, and a page of "guess you like" (newest first, the books of the user's
     * preferred categories before the others) with totalpage.
     */
    Map<String, Object> recommend(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            List<Map<String, Object>> all = new ArrayList<>(books.books.values());
            all.sort(Comparator.comparing((Map<String, Object> b) -> Store.str(b.get("update_time"))).reversed());
            // the books of the categories the user prefers (edit_user_hobby) come first
            all.sort(Comparator.comparing((Map<String, Object> b) -> BookLists.preferred(seed, u, b) ? 0 : 1));
            List<Object> banner = new ArrayList<>();
            List<Object> editor = new ArrayList<>();
            List<Object> whole = new ArrayList<>();
            for (Map<String, Object> b : all) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("brid", Store.str(b.get("book_id")));
                item.put("title", b.get("book_name"));
                item.put("img_url", b.get("cover_url"));
                item.put("link_type", "1");
                item.put("link_url", "");
                item.put("type_id", "");
                item.put("book_id", Store.str(b.get("book_id")));
                banner.add(item);
                editor.add(recommendBook(b, TYPE_EDITOR));
                if (Boolean.TRUE.equals(b.get("whole_sale"))) whole.add(recommendBook(b, TYPE_WHOLE_BOOK));
            }
            List<Object> blocks = new ArrayList<>();
            blocks.add(block(TYPE_EDITOR, "主编力荐", UI_GRID, editor));
            if (!whole.isEmpty()) blocks.add(block(TYPE_WHOLE_BOOK, "全本特惠", UI_WHOLE_BOOK, whole));
            // the rank block: the books most viewed this week (the click rank's week tab)
            long week = System.currentTimeMillis() - 7 * Channels.DAY;
            List<Map<String, Object>> viewed = new ArrayList<>(books.books.values());
            viewed.sort(Comparator.comparingInt((Map<String, Object> b) -> Channels.clicks(books, b, week)).reversed());
            List<Object> rank = new ArrayList<>();
            for (Map<String, Object> b : viewed) rank.add(recommendBook(b, TYPE_RANK));
            blocks.add(block(TYPE_RANK, "点击榜", UI_RANK, rank));
            List<Object> guess = new ArrayList<>();
            for (Map<String, Object> b : all) guess.add(recommendBook(b, 0));
            Map<String, Object> r = Store.page(guess, Books.intParam(p, "page_now", 1), PAGE_SIZE);
            r.put("banner", banner);
            r.put("list", blocks);
            return Store.ok(r);
        }
    }

    /** ClientV5/fenlei (user_id, user_sign, devos): ChannelClassify, the men's and women's categories. */
    @SuppressWarnings("unchecked")
    Map<String, Object> categories(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            Map<String, Object> r = new LinkedHashMap<>();
            for (Map.Entry<String, Object> channel : ((Map<String, Object>) seed.get("categories")).entrySet()) {
                List<Object> list = new ArrayList<>();
                for (Object o : (List<Object>) channel.getValue()) {
                    Map<String, Object> c = (Map<String, Object>) o;
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("id", Store.str(c.get("id")));
                    info.put("fid", Store.str(c.get("fid")));
                    info.put("name", c.get("name"));
                    info.put("count", String.valueOf(held((List<Object>) c.get("books")).size()));
                    info.put("cover_url", c.get("cover_url"));
                    list.add(info);
                }
                r.put(channel.getKey(), list);
            }
            return Store.ok(r);
        }
    }

    /**
     * ClientV5/faxian (user_id, user_sign, devos): DiscoverData: br the book collections that hold
     * books of the store, vc the voice books (book_type 2); each shown (status 1) when it has any.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> discover(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Object> collections = new ArrayList<>();
            for (Object o : (List<Object>) seed.get("collections")) {
                Map<String, Object> c = (Map<String, Object>) o;
                List<Map<String, Object>> held = held((List<Object>) c.get("books"));
                if (held.isEmpty()) continue;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", Store.str(c.get("id")));
                info.put("title", c.get("title"));
                info.put("description", c.get("description"));
                info.put("images", held.get(0).get("cover_url"));
                collections.add(info);
            }
            List<Object> voice = new ArrayList<>();
            for (Map<String, Object> b : books.books.values()) {
                if (!VOICE_BOOK.equals(Store.str(b.get("book_type")))) continue;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("book_id", Store.str(b.get("book_id")));
                info.put("book_name", b.get("book_name"));
                info.put("author_name", b.get("author_name"));
                info.put("cover_url", b.get("cover_url"));
                voice.add(info);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("br", section(collections));
            r.put("vc", section(voice));
            return Store.ok(r);
        }
    }

    /** newclient/user_data_sign (user_id, user_sign, devos): whether the user signed in today. */
    @SuppressWarnings("unchecked")
    Map<String, Object> checkin(Map<String, String> p) {
        Map<String, Object> status = accounts.signInStatus(p);
        if (!Boolean.TRUE.equals(status.get("flag"))) return status;
        Map<String, Object> days = (Map<String, Object>) status.get("content");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("is_sign", days.get("is_sign"));
        info.put("serial_sign", Store.str(days.get("serial_sign")));
        return Store.ok(Store.data(info));
    }

    // ---- views ----

    /** A book as the shelf gives it (BookData); place is where the user reads it, null when not added. */
    private static Map<String, Object> shelfBook(Map<String, Object> b, Map<String, Object> place) {
        List<?> chapters = (List<?>) b.get("chapters");
        Map<?, ?> last = (Map<?, ?>) chapters.get(chapters.size() - 1);
        int sortid = place == null ? 0 : Books.num(place.get("sortid"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", Books.num(b.get("book_id")));
        r.put("book_name", b.get("book_name"));
        r.put("author_name", b.get("author_name"));
        r.put("cover_url", b.get("cover_url"));
        r.put("all_chapter", chapters.size());
        r.put("cindex", sortid);
        r.put("surplus", Math.max(0, chapters.size() - sortid));
        r.put("last_read_chapter_id", place == null ? 0 : Books.num(place.get("chapter_id")));
        r.put("last_read_chapter_name", place == null ? "" : Store.str(place.get("chapter_name")));
        r.put("last_update_chapter_id", Books.num(last.get("chapter_id")));
        r.put("last_update_chapter_name", Store.str(last.get("chapter_name")));
        r.put("last_update_chapter_date", Store.str(b.get("update_time")));
        r.put("is_finish", "N");
        r.put("is_recommend", "0");
        r.put("month_vip", "0");
        r.put("book_status", Store.str(b.get("book_type")));
        return r;
    }

    /** A book as a recommend block lists it (BookRecommendInfo); all_click counts its readers' shelves. */
    private Map<String, Object> recommendBook(Map<String, Object> b, int typeId) {
        List<?> chapters = (List<?>) b.get("chapters");
        List<?> opening = (List<?>) ((Map<?, ?>) chapters.get(0)).get("paragraphs");
        String description = Store.str(opening.get(0)).trim();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", Books.num(b.get("book_id")));
        r.put("type_id", typeId);
        r.put("book_name", b.get("book_name"));
        r.put("author_name", b.get("author_name"));
        r.put("cover_url", b.get("cover_url"));
        r.put("description", description.length() > 60 ? description.substring(0, 60) + "…" : description);
        r.put("whole_price", Store.str(b.get("whole_price")));
        r.put("original_whole_price", Store.str(b.getOrDefault("original_whole_price", b.get("whole_price"))));
        r.put("book_status", Store.str(b.get("book_type")));
        r.put("all_click", String.valueOf(books.readers(b)));
        r.put("month_vip", "0");
        r.put("is_monthvip", false);
        return r;
    }

    private static Map<String, Object> block(int typeId, String name, int uiType, List<Object> booklist) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type_id", typeId);
        r.put("type_name", name);
        r.put("ui_type", uiType);
        r.put("time", 0);
        r.put("booklist", booklist);
        return r;
    }

    private static Map<String, Object> section(List<Object> data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", data.isEmpty() ? 0 : 1);
        r.put("data", data);
        return r;
    }

    /** The store's books among the given ids. */
    private List<Map<String, Object>> held(List<Object> ids) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> b = books.books.get(Books.num(id));
            if (b != null) r.add(b);
        }
        return r;
    }


}
