// Stand-in for the app's servers (see stubs/backend/start.sh): the book details screen's endpoint,
// answered from the books of books.jsonc (Books) and the categories of home.jsonc: the book's info
// (its chapters, words, latest chapter, price, whether the user has it on the shelf, how many readers
// shelved it), its comments and fans (kept by Comments) and the other books to read.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Detail {
    private final Store store;
    private final Books books;
    /** book_id to category name, the first category of home.jsonc that lists the book. */
    private final Map<Integer, String> categories = new LinkedHashMap<>();
    /** The books' comments and rewards. */
    final Comments comments;

    @SuppressWarnings("unchecked")
    Detail(Store store, Books books) {
        this.store = store;
        this.books = books;
        Map<String, Object> home = (Map<String, Object>) Books.seedFile("home").get("categories");
        for (Object group : home.values()) {
            for (Object o : (List<?>) group) {
                Map<String, Object> c = (Map<String, Object>) o;
                for (Object id : (List<?>) c.get("books")) categories.putIfAbsent(Books.num(id), Store.str(c.get("name")));
            }
        }
        comments = new Comments(store, books, this);
    }


    /**
     * newclientV4/bookinfo (user_id, user_sign, book_id, devos, pt): the book as BaseBookDetail reads
     * it: data (BookInfo), book_vc (no comic or voice edition is held), comment, bookfans,
     * book_fan_num, similar_books.
     */
    Map<String, Object> bookInfo(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            Map<String, Object> b = books.book(p);
            if (b == null) return Books.noBook(p);
            int bookId = Books.num(b.get("book_id"));
            books.clicks.add(new long[]{bookId, System.currentTimeMillis()});
            List<Map<String, Object>> bookComments = comments.listed(bookId, u);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("data", info(b, u, bookComments));
            Map<String, Object> vc = new LinkedHashMap<>();
            vc.put("cartoon", linked());
            vc.put("voice", linked());
            r.put("book_vc", vc);
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("count", String.valueOf(bookComments.size()));
            comment.put("score", String.valueOf(Comments.score(bookComments)));
            comment.put("list", bookComments);
            r.put("comment", comment);
            List<Map<String, Object>> fans = comments.fans(bookId);
            r.put("bookfans", fans);
            r.put("book_fan_num", String.valueOf(fans.size()));
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> other : books.books.values()) {
                if (other != b) others.add(similar(other));
            }
            Map<String, Object> similar = new LinkedHashMap<>();
            similar.put("list", others);
            r.put("similar_books", similar);
            return Store.ok(r);
        }
    }

    private Map<String, Object> info(Map<String, Object> b, Map<String, Object> u, List<Map<String, Object>> bookComments) {
        List<Map<String, Object>> chapters = Books.chapters(b);
        Map<String, Object> first = chapters.get(0);
        Map<String, Object> last = chapters.get(chapters.size() - 1);
        int bookId = Books.num(b.get("book_id"));
        boolean sold = false;
        for (Map<String, Object> c : chapters) sold |= Books.num(c.get("is_vip")) == 1;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", bookId);
        r.put("book_name", b.get("book_name"));
        r.put("author_name", b.get("author_name"));
        r.put("cover_url", b.get("cover_url"));
        r.put("description", Store.str(((List<?>) first.get("paragraphs")).get(0)).trim());
        r.put("category_name", categories.getOrDefault(bookId, ""));
        r.put("word_count", words(b));
        r.put("chapter_count", chapters.size());
        r.put("first_chapter_id", Books.num(first.get("chapter_id")));
        r.put("first_chapter_name", first.get("chapter_name"));
        r.put("last_update_chapter_id", Books.num(last.get("chapter_id")));
        r.put("last_update_chapter_name", last.get("chapter_name"));
        r.put("last_update_chapter_date", b.get("update_time"));
        r.put("is_finish", "N");
        r.put("status", 0);
        r.put("is_vip", sold ? 1 : 0);
        r.put("is_free", "false");
        r.put("nearing_free", "false");
        r.put("month_vip", "0");
        r.put("is_recommend", "0");
        r.put("book_status", Store.str(b.get("book_type")));
        r.put("is_collection", books.shelf.containsKey(Store.str(u.get("user_id")) + "/" + bookId) ? 1 : 0);
        r.put("read_num", String.valueOf(books.readers(b)));
        r.put("comment_count", String.valueOf(bookComments.size()));
        r.put("score", Math.round(Comments.score(bookComments)));
        r.put("whole_price", Books.num(b.get("whole_price")));
        r.put("money", u.get("money") instanceof Number ? ((Number) u.get("money")).intValue() : 0);
        return r;
    }

    /** A book as the other books to read list it (CommonBookInfo). */
    Map<String, Object> similar(Map<String, Object> b) {
        List<Map<String, Object>> chapters = Books.chapters(b);
        Map<String, Object> last = chapters.get(chapters.size() - 1);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", Store.str(b.get("book_id")));
        r.put("book_name", b.get("book_name"));
        r.put("author_name", b.get("author_name"));
        r.put("cover_url", b.get("cover_url"));
        r.put("word_count", String.valueOf(words(b)));
        r.put("category_name", categories.getOrDefault(Books.num(b.get("book_id")), ""));
        r.put("last_update_chapter_id", Store.str(last.get("chapter_id")));
        r.put("last_update_chapter_name", last.get("chapter_name"));
        r.put("book_status", Store.str(b.get("book_type")));
        return r;
    }

    /** No comic or voice edition is held: book_id empty, type 0. */
    private static Map<String, Object> linked() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", "");
        r.put("type", "0");
        return r;
    }

    private static int words(Map<String, Object> b) {
        int words = 0;
        for (Map<String, Object> c : Books.chapters(b)) {
            for (Object para : (List<?>) c.get("paragraphs")) words += Store.str(para).length();
        }
        return words;
    }
}
