// Stand-in for the older version's chapter list server (see Server.java): the older directory
// (BookDirectsMarksActivity) posts its request as JSON to client/chapter_list.action at a fixed
// address; the test JVM's HTTP proxy setting brings it here instead. Also the older shelf's and
// reader's web pages (page): the store, a user's recharge and consumption records, a book's
// comments and the recharge amounts, as plain HTML made from the store.
package standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Older {
    /** A page's path: its name, then its parameters as /name/value pairs. */
    private static final Pattern PAGE = Pattern.compile(
            "(index\\.php/index/(?:index|buy|expense)|index\\.php/book/bookcomment|client/recharge_index\\.php)((?:/[^/]+/[^/]+)*)",
            Pattern.CASE_INSENSITIVE);
    /** A book's comment page, as the older reader opens it; the store page links each book to it. */
    private static final String COMMENTS = "http://client.reader.example/index.php/book/bookcomment/id/";

    private final Store store;
    private final Books books;
    private final Records records;
    private final Orders orders;
    private final Comments comments;
    private final Recharge recharge;

    Older(Store store, Books books, Records records, Orders orders, Comments comments, Recharge recharge) {
        this.store = store;
        this.books = books;
        this.records = records;
        this.orders = orders;
        this.comments = comments;
        this.recharge = recharge;
    }

    /**
     * The older web pages (query and /name/value parameters), or null for another path:
     * index.php/index/index (userid) the store's books, each a link to its comment page, those on
     * the user's shelf marked; index.php/index/buy/userid/{id} the user's recharges and
     * index.php/index/expense/userid/{id} the chapters and books the user bought (records.jsonc,
     * else orders.jsonc), newest first; index.php/book/bookcomment/id/{id}/p/{page} the book's
     * comments, newest first, 10 a page; client/recharge_index.php (userid) the user's balance and
     * the amounts on offer (nothing is paid here).
     */
    @SuppressWarnings("unchecked")
    String page(String path, Map<String, String> p) {
        Matcher m = PAGE.matcher(path);
        if (!m.matches()) return null;
        String[] seg = m.group(2).split("/");
        for (int i = 1; i + 1 < seg.length; i += 2) p.put(seg[i].toLowerCase(), seg[i + 1]);
        String page = m.group(1).toLowerCase();
        String userId = p.getOrDefault("userid", "");
        List<String> rows = new ArrayList<>();
        String title;
        synchronized (books) {
            Map<String, Object> user = store.users.get(userId);
            String name = esc(user == null ? userId : user.get("nick_name"));
            if (page.endsWith("index/index")) {
                title = "书城";
                for (Map<String, Object> b : books.books.values()) {
                    int id = Books.num(b.get("book_id"));
                    rows.add("<a href=\"" + COMMENTS + id + "/p/1\">" + esc(b.get("book_name")) + "</a> "
                            + esc(b.get("author_name")) + (books.shelf.containsKey(userId + "/" + id) ? " （在书架）" : ""));
                }
            } else if (page.endsWith("buy")) {
                title = name + "的充值记录";
                for (Map<String, Object> r : records.kept(userId, "recharges")) {
                    rows.add(esc(r.get("result_date")) + " " + esc(r.get("type")) + " "
                            + ("0".equals(Store.str(r.get("rtype"))) ? "充值" : "包月") + " " + esc(r.get("number")) + "元");
                }
            } else if (page.endsWith("expense")) {
                title = name + "的消费记录";
                List<Map<String, Object>> spent = new ArrayList<>();
                if (records.holds(Map.of("user_id", userId))) {
                    spent.addAll(records.kept(userId, "chapters"));
                    spent.addAll(records.kept(userId, "whole_books"));
                } else {
                    spent.addAll(orders.records(Map.of("user_id", userId), "1"));
                }
                spent.sort(Comparator.comparing((Map<String, Object> r) -> Store.str(r.get("submit_time"))).reversed());
                for (Map<String, Object> r : spent) {
                    Map<String, Object> b = books.books.get(Books.num(r.get("book_id")));
                    if (b == null) continue;
                    String chapter = Orders.chapterName(b, r.get("chapter_id"));
                    rows.add(esc(r.get("submit_time")) + " 《" + esc(b.get("book_name")) + "》 "
                            + (chapter.isEmpty() ? "全本" : esc(chapter)) + " " + esc(r.get("price")) + "创币");
                }
            } else if (page.endsWith("bookcomment")) {
                Map<String, Object> b = books.books.get(Books.intParam(p, "id", -1));
                if (b == null) return html("书籍不存在: " + esc(p.get("id")), rows);
                title = "《" + esc(b.get("book_name")) + "》的评论";
                List<Map<String, Object>> all = comments.listed(Books.num(b.get("book_id")), Map.of());
                for (Object o : (List<Object>) Store.page(all, Books.intParam(p, "p", 1), 10).get("data")) {
                    Map<String, Object> c = (Map<String, Object>) o;
                    rows.add(esc(c.get("nick_name")) + " " + esc(c.get("create_date")) + " " + esc(c.get("score"))
                            + "星<br>" + esc(c.get("content")));
                }
            } else {
                title = "充值 (余额 " + (user == null ? 0 : Books.num(user.get("money"))) + "创币)";
                for (Map<String, Object> item : recharge.amounts(Recharge.HMS_PAY_TYPE)) {
                    int give = Books.num(item.get("give_money"));
                    rows.add(esc(item.get("pay_money")) + "元 = " + Books.num(item.get("pay_money")) * Books.num(item.get("exchange_rate"))
                            + "创币" + (give > 0 ? " 送" + give * Books.num(item.get("exchange_rate")) + "创币" : ""));
                }
            }
        }
        return html(title, rows);
    }

    private static String html(String title, List<String> rows) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3><ul>");
        for (String row : rows) html.append("<li>").append(row).append("</li>");
        return html.append(rows.isEmpty() ? "</ul><p>暂无记录</p>" : "</ul>").append("</body></html>").toString();
    }

    private static String esc(Object o) {
        return OfferWall.escape(Store.str(o));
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
