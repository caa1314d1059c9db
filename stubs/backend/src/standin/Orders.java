// Stand-in for the app's servers (see stubs/backend/start.sh): the signed-in user's order and gift
// records. Orders are the chapters orders.jsonc says users bought (the stand-in sells none: every
// purchase answers unpaid), gifts the rewards of comments.jsonc (Comments). The lists give one row a
// book, newest first; a book's details one row an order or gift. A user with records in records.jsonc
// is answered by Records instead, which also answers the voice books' and comics' records.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orders {
    /** The "type" the record requests send: orders or gifts. */
    private static final String ORDERS = "1";

    private final Store store;
    private final Books books;
    private final Comments comments;
    private final List<Map<String, Object>> orders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    Orders(Store store, Books books, Comments comments) {
        this.store = store;
        this.books = books;
        this.comments = comments;
        for (Object o : (List<?>) Books.seedFile("orders").get("orders")) {
            Map<String, Object> order = (Map<String, Object>) o;
            orders.add(order);
            books.bought.add(Store.str(order.get("user_id")) + "/" + Books.num(order.get("chapter_id")));
        }
    }

    // ---- endpoints ----

    /**
     * client/new_subscribe (form: user_id, user_sign, devos, type 1 orders or 2 gifts, page_now,
     * version): OrderRecodInfo or GiveRecordInfo, one row a book (price: the sum paid), newest first,
     * 10 a page.
     */
    Map<String, Object> bookRecords(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            Map<Integer, Map<String, Object>> byBook = new LinkedHashMap<>();
            for (Map<String, Object> r : records(u, p.get("type"))) {
                Map<String, Object> b = books.books.get(Books.num(r.get("book_id")));
                Map<String, Object> row = byBook.computeIfAbsent(Books.num(b.get("book_id")), id -> {
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("book_id", String.valueOf(id));
                    v.put("book_name", b.get("book_name"));
                    v.put("author_name", b.get("author_name"));
                    v.put("cover_url", b.get("cover_url"));
                    v.put("price", "0");
                    v.put("submit_time", "");
                    return v;
                });
                row.put("price", String.valueOf(Books.num(row.get("price")) + Books.num(r.get("price"))));
                if (Store.str(r.get("submit_time")).compareTo(Store.str(row.get("submit_time"))) > 0) {
                    row.put("submit_time", r.get("submit_time"));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>(byBook.values());
            rows.sort(Comparator.comparing((Map<String, Object> v) -> Store.str(v.get("submit_time"))).reversed());
            return Store.ok(Store.page(rows, Books.intParam(p, "page_now", 1), 10));
        }
    }

    /**
     * Client/subscribe_details (user_id, user_sign, type 1 orders or 2 gifts, book_id, page_now,
     * page_size, devos): GiveDetailInfo, one row a chapter bought or a gift given, newest first.
     */
    Map<String, Object> bookDetails(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            Map<String, Object> b = books.book(p);
            if (b == null) return Books.noBook(p);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : records(u, p.get("type"))) {
                if (Books.num(r.get("book_id")) != Books.num(b.get("book_id"))) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("book_id", Books.num(b.get("book_id")));
                v.put("book_name", b.get("book_name"));
                v.put("chapter_id", r.containsKey("chapter_id") ? Books.num(r.get("chapter_id")) : 0);
                v.put("chapter_name", chapterName(b, r.get("chapter_id")));
                v.put("amount", Store.str(r.get("price")));
                v.put("price", Store.str(r.get("price")));
                v.put("submit_time", r.get("submit_time"));
                rows.add(v);
            }
            rows.sort(Comparator.comparing((Map<String, Object> v) -> Store.str(v.get("submit_time"))).reversed());
            return Store.ok(Store.page(rows, p, 10));
        }
    }

    // ---- views ----

    /** The user's orders (with their price) or gifts (rewards, their amount as the price). */
    List<Map<String, Object>> records(Map<String, Object> u, String type) {
        String userId = Store.str(u.get("user_id"));
        List<Map<String, Object>> mine = new ArrayList<>();
        if (ORDERS.equals(type)) {
            for (Map<String, Object> o : orders) if (userId.equals(Store.str(o.get("user_id")))) mine.add(o);
        } else {
            for (Map<String, Object> r : comments.rewards) {
                if (!userId.equals(Store.str(r.get("user_id")))) continue;
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("book_id", r.get("book_id"));
                gift.put("price", r.get("amount"));
                gift.put("submit_time", r.get("create_date"));
                mine.add(gift);
            }
        }
        return mine;
    }

    static String chapterName(Map<String, Object> b, Object chapterId) {
        if (chapterId == null) return "";
        for (Map<String, Object> c : Books.chapters(b)) {
            if (Books.num(c.get("chapter_id")) == Books.num(chapterId)) return Store.str(c.get("chapter_name"));
        }
        return "";
    }

}
