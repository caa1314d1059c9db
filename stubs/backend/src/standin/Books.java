// Stand-in for the app's servers (see stubs/backend/start.sh): the reader's endpoints, answered from
// the books in books.jsonc (next to seed.jsonc): book type, chapter list pages, chapter content, the
// purchase checks, and the reading position the reader reports. A chapter that is sold (is_vip 1)
// and not bought answers is_buy 1 without its text; buying it, like any purchase here, answers
// unpaid: code 602, the app's "余额不足" (balance too low).
package standin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Books {
    /** The server's answer to a purchase it does not make (ReadingManager, NetReadingPageController). */
    static final int UNPAID = 602;
    /** Chapters in one page of a chapter list. */
    static final int PAGE_SIZE = 20;
    /** The batch-purchase options a subscribe dialog offers: chapter counts and their discount. */
    private static final int[][] BATCH_OPTIONS = {{10, 100}, {50, 90}, {100, 80}};

    private final Store store;
    final Map<Integer, Map<String, Object>> books = new LinkedHashMap<>();
    /** The chapters users bought before the start (user_id/chapter_id, from records.jsonc): read with their text. */
    final java.util.Set<String> bought = new java.util.HashSet<>();
    /** Where each user last read each book: user_id/book_id to chapter id, name and sort id. */
    final Map<String, Map<String, Object>> shelf = new LinkedHashMap<>();
    /** When each shelf entry (the same user_id/book_id keys) was added, in ms: the readers ranks count by it. */
    final Map<String, Long> shelvedAt = new LinkedHashMap<>();
    /** The dated views of the books' pages, {book_id, time in ms}: the click rank (Channels) counts them. */
    final List<long[]> clicks = new ArrayList<>();

    Books(Store store) {
        this.store = store;
        for (Object o : (List<?>) seedFile("books").get("books")) {
            @SuppressWarnings("unchecked") Map<String, Object> b = (Map<String, Object>) o;
            books.put(num(b.get("book_id")), b);
        }
    }

    /** NAME.jsonc beside the seed file the server was started with (its seed=FILE argument). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> seedFile(String name) {
        Path file = Path.of("stubs/backend/" + name + ".jsonc");
        for (String arg : ProcessHandle.current().info().arguments().orElse(new String[0])) {
            if (arg.startsWith("seed=")) file = Path.of(arg.substring(5)).resolveSibling(name + ".jsonc");
        }
        try {
            return (Map<String, Object>) Json.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    // ---- endpoints ----

    /** ClientV5/check_book_type (user_id, user_sign, book_id): which reader opens the book. */
    synchronized Map<String, Object> bookType(Map<String, String> p) {
        Map<String, Object> b = book(p);
        return b == null ? noBook(p) : Store.ok(Store.data(Store.str(b.get("book_type"))));
    }

    /** newclientV4/clist_v430 (user_id, user_sign, book_id, sortid): the chapters after sortid, a page. */
    synchronized Map<String, Object> chapterList(Map<String, String> p) {
        Map<String, Object> b = book(p);
        if (b == null) return noBook(p);
        int after = intParam(p, "sortid", 0);
        List<Map<String, Object>> chapters = chapters(b);
        List<Object> page = new ArrayList<>();
        for (int i = 0; i < chapters.size() && page.size() < PAGE_SIZE; i++) {
            if (i + 1 > after) page.add(listEntry(b, i));
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("totalpage", (chapters.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        content.put("data", page);
        return Store.ok(content);
    }

    /**
     * client/chapterinfo (user_id, user_sign, book_id, chapter_id, is_buy, devos): one chapter.
     * chapter_id 0 is its first chapter; one the book lacks is refused. A free chapter answers is_buy
     * 0 with its text; a sold one answers is_buy 1 without it when only read (is_buy 0 asked), and
     * unpaid when bought (is_buy 1 or 2 asked: with or without auto-subscribe).
     */
    synchronized Map<String, Object> chapterInfo(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> b = book(p);
        if (b == null) return noBook(p);
        List<Map<String, Object>> chapters = chapters(b);
        int wanted = intParam(p, "chapter_id", 0);
        int index = wanted == 0 ? 0 : -1;
        for (int i = 0; i < chapters.size(); i++) {
            if (num(chapters.get(i).get("chapter_id")) == wanted) index = i;
        }
        if (index < 0) return Store.fail(Store.NOT_FOUND, "章节不存在: " + wanted);
        Map<String, Object> c = chapters.get(index);
        boolean sold = num(c.get("is_vip")) == 1 && !bought.contains(Store.str(u.get("user_id")) + "/" + num(c.get("chapter_id")));
        if (sold && intParam(p, "is_buy", 0) != 0) {
            return Store.fail(UNPAID, "余额不足，请充值后订阅");
        }
        Map<String, Object> info = listEntry(b, index);
        info.put("book_name", b.get("book_name"));
        info.put("author_name", b.get("author_name"));
        info.put("book_cover", b.get("cover_url"));
        info.put("prev_chapter_id", index > 0 ? num(chapters.get(index - 1).get("chapter_id")) : 0);
        info.put("next_chapter_id", index < chapters.size() - 1 ? num(chapters.get(index + 1).get("chapter_id")) : 0);
        info.put("is_buy", sold ? 1 : 0);
        info.put("chapter_content", sold ? "" : text(c));
        info.put("user_money", money(u));
        info.put("whole_price", num(b.get("whole_price")));
        info.put("original_whole_price", num(b.getOrDefault("original_whole_price", b.get("whole_price"))));
        info.put("cindex", String.valueOf(index + 1));
        return Store.ok(Store.data(List.of(info)));
    }

    /** clientV5/buy_allbook_flag and buy_allbook_status (user_id, user_sign, book_id): sold whole or not. */
    synchronized Map<String, Object> wholeBookStatus(Map<String, String> p) {
        Map<String, Object> b = book(p);
        if (b == null) return noBook(p);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", Boolean.TRUE.equals(b.get("whole_sale")));
        return Store.ok(status);
    }

    /** ClientV5/buy_more_chapter_check (user_id, user_sign, book_id, cindex): what a batch can buy. */
    synchronized Map<String, Object> batchCheck(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> b = book(p);
        if (b == null) return noBook(p);
        List<Map<String, Object>> chapters = chapters(b);
        int from = Math.max(1, intParam(p, "cindex", 1));
        Map<String, Object> first = null;
        int sold = 0;
        for (int i = from - 1; i < chapters.size(); i++) {
            if (num(chapters.get(i).get("is_vip")) == 1) {
                if (first == null) first = chapters.get(i);
                sold++;
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("chapter_id", first == null ? "0" : Store.str(first.get("chapter_id")));
        r.put("chapter_name", first == null ? "" : Store.str(first.get("chapter_name")));
        r.put("cindex", String.valueOf(from));
        r.put("can_buy_count", String.valueOf(sold));
        r.put("user_money", String.valueOf(money(u)));
        List<Object> options = new ArrayList<>();
        for (int[] o : BATCH_OPTIONS) options.add(priceOf(b, from, o[0], o[1]));
        r.put("money_list", options);
        return Store.ok(r);
    }

    /** ClientV5/chapter_price_sum (user_id, user_sign, cindex, chapter_count, book_id): a batch's price. */
    synchronized Map<String, Object> batchPrice(Map<String, String> p) {
        Map<String, Object> b = book(p);
        if (b == null) return noBook(p);
        int count = intParam(p, "chapter_count", 1);
        int percent = 100;
        for (int[] o : BATCH_OPTIONS) if (count >= o[0]) percent = o[1];
        return Store.ok(priceOf(b, Math.max(1, intParam(p, "cindex", 1)), count, percent));
    }

    /** ClientV5/user_buy_all_book, do_buy_more_chapter: purchases, answered unpaid. */
    synchronized Map<String, Object> purchase(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        return book(p) == null ? noBook(p) : Store.fail(UNPAID, "余额不足，请充值后订阅");
    }

    /**
     * newclientV4/update_bookshelf (user_id, user_sign, book_id, chapter_id, chapter_name, sortid) and
     * client/add_bookshelf (user_id, user_sign, book_id, chapter_id): where the user reads the book.
     */
    synchronized Map<String, Object> readPosition(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> b = book(p);
        if (b == null) return noBook(p);
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("chapter_id", intParam(p, "chapter_id", 0));
        place.put("chapter_name", p.getOrDefault("chapter_name", ""));
        place.put("sortid", intParam(p, "sortid", 0));
        String key = Store.str(u.get("user_id")) + "/" + num(b.get("book_id"));
        if (!shelf.containsKey(key)) shelvedAt.put(key, System.currentTimeMillis());
        shelf.put(key, place);
        return Store.ok(null);
    }

    // ---- views ----

    /** A chapter as the chapter list (ChapterInfo's stored columns) gives it. */
    Map<String, Object> listEntry(Map<String, Object> b, int index) {
        Map<String, Object> c = chapters(b).get(index);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", num(b.get("book_id")));
        r.put("chapter_id", num(c.get("chapter_id")));
        r.put("chapter_name", c.get("chapter_name"));
        r.put("volume_id", 1);
        r.put("vname", "正文");
        r.put("is_vip", num(c.get("is_vip")));
        r.put("price", num(c.get("price")));
        r.put("sortid", index + 1);
        r.put("word_count", text(c).length());
        r.put("update_time", b.get("update_time"));
        return r;
    }

    private Map<String, Object> priceOf(Map<String, Object> b, int from, int count, int percent) {
        List<Map<String, Object>> chapters = chapters(b);
        int all = 0;
        for (int i = from - 1; i < chapters.size() && i < from - 1 + count; i++) {
            all += num(chapters.get(i).get("price"));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("chapter_count", count);
        r.put("discount", String.valueOf(percent / 100.0));
        r.put("all_m", all);
        r.put("dis_m", all * percent / 100);
        return r;
    }

    static String text(Map<String, Object> c) {
        List<String> paragraphs = new ArrayList<>();
        for (Object o : (List<?>) c.get("paragraphs")) paragraphs.add(Store.str(o));
        return String.join("\n", paragraphs);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> chapters(Map<String, Object> b) {
        return (List<Map<String, Object>>) b.get("chapters");
    }

    /** The books not in books.jsonc that the reader serves too: the authors' books (Creation). */
    java.util.function.IntFunction<Map<String, Object>> authored = id -> null;

    Map<String, Object> book(Map<String, String> p) {
        Map<String, Object> b = books.get(intParam(p, "book_id", -1));
        return b != null ? b : authored.apply(intParam(p, "book_id", -1));
    }

    static Map<String, Object> noBook(Map<String, String> p) {
        return Store.fail(Store.NOT_FOUND, "书籍不存在: " + p.get("book_id"));
    }

    private static long money(Map<String, Object> u) {
        return u.get("money") instanceof Number ? ((Number) u.get("money")).longValue() : 0L;
    }

    /** How many users have the book on their shelf. */
    int readers(Map<String, Object> b) {
        int readers = 0;
        for (String key : shelf.keySet()) {
            if (key.endsWith("/" + num(b.get("book_id")))) readers++;
        }
        return readers;
    }

    static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(Store.str(o));
    }

    /** The rewards a voice book's or comic's seed says it was given, the score a string, most first. */
    static List<Object> rewardsOf(Map<String, Object> b) {
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (Object o : (List<?>) b.getOrDefault("rewards", new ArrayList<>())) {
            @SuppressWarnings("unchecked") Map<String, Object> r = new LinkedHashMap<>((Map<String, Object>) o);
            r.put("score", Store.str(r.get("score")));
            rewards.add(r);
        }
        rewards.sort(Comparator.comparingInt((Map<String, Object> r) -> num(r.get("score"))).reversed());
        return new ArrayList<>(rewards);
    }
}
