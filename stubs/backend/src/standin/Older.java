// Stand-in for the older version's chapter list server (see Server.java): the older directory
// (BookDirectsMarksActivity) posts its request as JSON to client/chapter_list.action at a fixed
// address; the test JVM's HTTP proxy setting brings it here instead.
package standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Older {
    private final Books books;

    Older(Books books) {
        this.books = books;
    }

    /**
     * client/chapter_list.action (JSON: userid, bookid, updatetime as y-M-d): the book's chapters
     * when it was updated since that day (none otherwise), as status 1 with responses [{id, name,
     * price, vip Y or N, title, flag}]; a book it doesn't hold answers status 0 with responses {info}.
     */
    Map<String, Object> chapterList(Map<String, String> p) {
        Map<String, Object> b;
        synchronized (books) {
            b = books.books.get(Books.intParam(p, "bookid", -1));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        if (b == null) {
            r.put("status", 0);
            r.put("responses", Map.of("info", "书籍不存在: " + p.get("bookid")));
            return r;
        }
        List<Object> chapters = new ArrayList<>();
        if (!updatedBefore(Store.str(b.get("update_time")), p.get("updatetime"))) {
            for (Map<String, Object> c : Books.chapters(b)) {
                boolean vip = Books.num(c.get("is_vip")) == 1;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(Books.num(c.get("chapter_id"))));
                row.put("name", c.get("chapter_name"));
                row.put("price", String.valueOf(Books.num(c.get("price"))));
                row.put("vip", vip ? "Y" : "N");
                row.put("title", c.get("chapter_name"));
                row.put("flag", vip ? "1" : "0");
                chapters.add(row);
            }
        }
        r.put("status", 1);
        r.put("responses", chapters);
        return r;
    }

    private static boolean updatedBefore(String updated, String since) {
        try {
            return LocalDate.parse(updated.substring(0, 10))
                    .isBefore(LocalDate.parse(since, DateTimeFormatter.ofPattern("y-M-d")));
        } catch (RuntimeException e) {
            return false;
        }
    }
}
