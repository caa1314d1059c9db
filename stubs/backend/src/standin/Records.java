// Stand-in for the app's servers (see stubs/backend/start.sh): the signed-in user's records, from
// records.jsonc beside the seed file: recharges, chapter purchases (a row a book, its chapters'
// prices added up), gifts and whole-book buys, 10 a page (page_now from 1), as {totalpage, data}.
// The book's name, author and cover come from books.jsonc (voice.jsonc, comics.jsonc for voice books
// and comics); a record of a book the store no longer holds carries its own book_name (and
// chapter_name).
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
        if (!gifts && p.containsKey("book_id")) return page(chaptersOf(list, Books.intParam(p, "book_id", -1), books.books), p);
        return page(gifts ? bookRows(list, false) : perBook(list, books.books), p);
    }

    /** ClientV5/buy_allbook_record (user_id, user_sign, devos, type, page_now, version): books bought whole. */
    Map<String, Object> wholeBookRecords(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        List<Map<String, Object>> list = of(p, "whole_books", err);
        if (list == null) return err[0];
        return page(bookRows(list, true), p);
    }

    /**
     * The voice books' (kind "voice", held: Voice's) or comics' ("comic") records: NewclientVC/subscribe
     * and ClientV5/buy_cartoon_record (type 1 chapter purchases, 2 gifts) a row a book, its records'
     * prices added; with book_id (those and NewclientVC/subscribe_details,
     * ClientV5/buy_cartoon_record_detail, reward_cartoon_record_detail) that book's records, newest first.
     */
    Map<String, Object> mediaRecords(Map<String, String> p, String kind, Map<Integer, Map<String, Object>> held) {
        Map<String, Object>[] err = Store.err();
        List<Map<String, Object>> list = of(p, kind + ("2".equals(p.get("type")) ? "_gifts" : "_chapters"), err);
        if (list == null) return err[0];
        return page(p.containsKey("book_id") ? chaptersOf(list, Books.intParam(p, "book_id", -1), held) : perBook(list, held), p);
    }

    /** The user's chapter purchases, a row a book: the book, its chapters' prices added, the latest time. */
    List<Object> perBook(List<Map<String, Object>> chapters, Map<Integer, Map<String, Object>> held) {
        Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> c : chapters) {
            int id = Books.num(c.get("book_id"));
            Map<String, Object> row = rows.get(id);
            if (row == null) {
                row = book(c, true, held);
                row.put("price", "0");
                rows.put(id, row);
            }
            row.put("price", String.valueOf(Long.parseLong(Store.str(row.get("price"))) + Books.num(c.get("price"))));
        }
        return new ArrayList<>(rows.values());
    }

    /** The user's chapter purchases (or gifts) of one book, newest first, each with its chapter's name. */
    List<Object> chaptersOf(List<Map<String, Object>> chapters, int bookId, Map<Integer, Map<String, Object>> held) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : chapters) {
            if (Books.num(c.get("book_id")) != bookId) continue;
            Map<String, Object> row = book(c, true, held);
            row.put("amount", row.get("price"));
            for (Map<String, Object> ch : Books.chapters(held.getOrDefault(bookId, Map.of("chapters", List.of(c))))) {
                if (c.containsKey("chapter_id") && Books.num(ch.get("chapter_id")) == Books.num(c.get("chapter_id"))) {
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
        for (Map<String, Object> r : list) rows.add(book(r, priced, books.books));
        return rows;
    }

    /** A record's book (of those held) as the record lists show it (OrderRecodInfo, GiveRecordInfo). */
    private static Map<String, Object> book(Map<String, Object> r, boolean priced, Map<Integer, Map<String, Object>> held) {
        Map<String, Object> b = held.getOrDefault(Books.num(r.get("book_id")), r);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("book_id", Store.str(r.get("book_id")));
        row.put("book_name", Store.str(b.get("book_name")));
        row.put("author_name", Store.str(b.get("author_name")));
        row.put("cover_url", Store.str(b.get("cover_url")));
        if (priced) row.put("price", Store.str(r.get("price")));
        row.put("submit_time", Store.str(r.get("submit_time")));
        return row;
    }

    static Map<String, Object> page(List<Object> rows, Map<String, String> p) {
        return Store.ok(Store.page(rows, Books.intParam(p, "page_now", 1), PAGE_SIZE));
    }
}
