// Stand-in for the app's servers (see stubs/backend/start.sh): the signed-in user's records, from
// records.jsonc beside the seed file: recharges, chapter purchases (a row a book, its chapters'
// prices added up), gifts and whole-book buys, 10 a page (page_now from 1), as {totalpage, data}.
// The book's name, author and cover come from books.jsonc. No voice or comic book is seeded, so
// their records are empty pages.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Records {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Books books;
    /** user_id -> kind (recharges, chapters, gifts, whole_books) -> records, newest first. */
    private final Map<String, Object> records;

    @SuppressWarnings("unchecked")
    Records(Store store, Books books) {
        this.store = store;
        this.books = books;
        this.records = (Map<String, Object>) Books.seedFile("records").get("records");
    }

    /** NewclientV4/user_recharge_record (user_id, user_sign, devos, page_now, version). */
    Map<String, Object> recharges(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        List<Map<String, Object>> list = of(p, "recharges", err);
        if (list == null) return err[0];
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : list) rows.add(new LinkedHashMap<>(r));
        return page(rows, p);
    }

    /**
     * client/new_subscribe (user_id, user_sign, devos, type, page_now, version[, book_id]): type 1
     * purchases, a row a book, or with book_id that book's chapters bought; type 2 gifts.
     */
    Map<String, Object> writingRecords(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        boolean gifts = "2".equals(p.get("type"));
        List<Map<String, Object>> list = of(p, gifts ? "gifts" : "chapters", err);
        if (list == null) return err[0];
        if (!gifts && p.containsKey("book_id")) return page(chaptersOf(list, Books.intParam(p, "book_id", -1)), p);
        return page(gifts ? bookRows(list, false) : perBook(list), p);
    }

    /** ClientV5/buy_allbook_record (user_id, user_sign, devos, type, page_now, version): books bought whole. */
    Map<String, Object> wholeBookRecords(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        List<Map<String, Object>> list = of(p, "whole_books", err);
        if (list == null) return err[0];
        return page(bookRows(list, true), p);
    }

    /** NewclientVC/subscribe and ClientV5/buy_cartoon_record: voice and comic records, none here. */
    Map<String, Object> noRecords(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        List<Map<String, Object>> list = of(p, "none", err);
        return list == null ? err[0] : page(new ArrayList<>(), p);
    }

    /** The user's chapter purchases, a row a book: the book, its chapters' prices added, the latest time. */
    List<Object> perBook(List<Map<String, Object>> chapters) {
        Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> c : chapters) {
            int id = Books.num(c.get("book_id"));
            Map<String, Object> row = rows.get(id);
            if (row == null) {
                row = book(c, true);
                row.put("price", "0");
                rows.put(id, row);
            }
            row.put("price", String.valueOf(Long.parseLong(Store.str(row.get("price"))) + Books.num(c.get("price"))));
        }
        return new ArrayList<>(rows.values());
    }

    /** The user's chapter purchases of one book, newest first, each with its chapter's name. */
    List<Object> chaptersOf(List<Map<String, Object>> chapters, int bookId) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : chapters) {
            if (Books.num(c.get("book_id")) != bookId || !books.books.containsKey(bookId)) continue;
            Map<String, Object> row = book(c, true);
            for (Map<String, Object> ch : Books.chapters(books.books.get(bookId))) {
                if (Books.num(ch.get("chapter_id")) == Books.num(c.get("chapter_id"))) {
                    row.put("chapter_id", Store.str(ch.get("chapter_id")));
                    row.put("chapter_name", ch.get("chapter_name"));
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /** Whether records.jsonc holds records of the user the request names (else Orders answers). */
    boolean holds(Map<String, String> p) {
        return records.containsKey(Store.str(p.get("user_id")));
    }

    /** The signed-in user's records of a kind, or null with the refusal in err[0]. */
    List<Map<String, Object>> of(Map<String, String> p, String kind, Map<String, Object>[] err) {
        Map<String, Object> u;
        synchronized (store) {
            u = store.signedUser(p, err);
        }
        return u == null ? null : kept(Store.str(u.get("user_id")), kind);
    }

    /** The user's records of a kind (none for a user records.jsonc doesn't hold). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> kept(String userId, String kind) {
        Map<String, Object> mine = (Map<String, Object>) records.getOrDefault(userId, new LinkedHashMap<>());
        return (List<Map<String, Object>>) mine.getOrDefault(kind, new ArrayList<>());
    }

    private List<Object> bookRows(List<Map<String, Object>> list, boolean priced) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : list) rows.add(book(r, priced));
        return rows;
    }

    /** A record's book as the record lists show it (OrderRecodInfo, GiveRecordInfo). */
    private Map<String, Object> book(Map<String, Object> r, boolean priced) {
        Map<String, Object> b = books.books.get(Books.num(r.get("book_id")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("book_id", Store.str(r.get("book_id")));
        row.put("book_name", b == null ? "" : b.get("book_name"));
        row.put("author_name", b == null ? "" : b.get("author_name"));
        row.put("cover_url", b == null ? "" : b.get("cover_url"));
        if (priced) row.put("price", Store.str(r.get("price")));
        row.put("submit_time", Store.str(r.get("submit_time")));
        return row;
    }

    static Map<String, Object> page(List<Object> rows, Map<String, String> p) {
        return Store.ok(Store.page(rows, Books.intParam(p, "page_now", 1), PAGE_SIZE));
    }
}
