// Stand-in for the app's servers (see stubs/backend/start.sh): the search screens' endpoints,
// answered from the books of books.jsonc (Books): the hot books (most readers first), the books to
// guess the user likes (those not on the user's shelf, newest first) and the books whose name or
// author holds the searched word. The app's search request carries no page, so a search answers
// every matching book; a word that matches none answers flag false, "没有搜索到相关书籍".
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Search {
    private final Store store;
    private final Books books;
    private final Detail detail;

    Search(Store store, Books books, Detail detail) {
        this.store = store;
        this.books = books;
        this.detail = detail;
    }

    // ---- endpoints ----

    /** newclientV4/hotword_v430 (user_id, user_sign, devos): BaseListEntity of CommonBookInfo, most readers first. */
    Map<String, Object> hotWords(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            List<Map<String, Object>> all = new ArrayList<>(books.books.values());
            all.sort(Comparator.comparingInt((Map<String, Object> b) -> books.readers(b)).reversed());
            return list(all);
        }
    }

    /** newclient/guess_you_like (user_id, user_sign, devos): the books not on the user's shelf, newest first. */
    Map<String, Object> guessYouLike(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> b : books.books.values()) {
                if (!books.shelf.containsKey(Store.str(u.get("user_id")) + "/" + Books.num(b.get("book_id")))) others.add(b);
            }
            others.sort(Comparator.comparing((Map<String, Object> b) -> Store.str(b.get("update_time"))).reversed());
            return list(others);
        }
    }

    /** newclient/seach (user_id, user_sign, seach: the word, devos): the books whose name or author holds it. */
    Map<String, Object> search(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            String word = p.getOrDefault("seach", "").trim().toLowerCase(Locale.ROOT);
            if (word.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "请输入搜索内容");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> b : books.books.values()) {
                if ((Store.str(b.get("book_name")) + "\n" + Store.str(b.get("author_name"))).toLowerCase(Locale.ROOT).contains(word)) {
                    found.add(b);
                }
            }
            return found.isEmpty() ? Store.fail(Store.NOT_FOUND, "没有搜索到相关书籍") : list(found);
        }
    }

    // ---- views ----

    /** The books as a BaseListEntity of CommonBookInfo, in one page. */
    private Map<String, Object> list(List<Map<String, Object>> list) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> b : list) {
            Map<String, Object> r = detail.similar(b);
            r.put("description", Channels.description(b));
            r.put("month_vip", Boolean.TRUE.equals(b.get("month_vip")) ? "1" : "0");
            r.put("is_finish", "N");
            r.put("all_click", String.valueOf(books.readers(b)));
            data.add(r);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("totalpage", 1);
        r.put("data", data);
        return Store.ok(r);
    }
}
