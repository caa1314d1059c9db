// Stand-in for the app's servers (see stubs/backend/start.sh): a book's comments, their replies and
// likes, its rewards and fans, and an author's books, from comments.jsonc and what the app posts. A
// comment posted (add_comment without fid) goes first in its book's list; a reply (add_comment with
// fid) ends its comment's replies; a like counts once a user. A comment with at least HOT_LIKES likes
// is hot. Rewards are those of the seed: giving one is a payment, which the stand-in does not take.
package standin;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Comments {
    /** Likes that make a comment hot, and how many hot comments a book's first comment page carries. */
    static final int HOT_LIKES = 5, HOT_SHOWN = 5;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Books books;
    /** Every comment, newest last; each with its likers (user ids) and replies. */
    private final List<Map<String, Object>> comments = new ArrayList<>();
    final List<Map<String, Object>> rewards = new ArrayList<>();
    /** author_uid to author_name. */
    final Map<String, String> authors = new LinkedHashMap<>();
    private final Detail detail;
    private int nextId = 1;

    @SuppressWarnings("unchecked")
    Comments(Store store, Books books, Detail detail) {
        this.store = store;
        this.books = books;
        this.detail = detail;
        Map<String, Object> seed = Books.seedFile("comments");
        for (Object o : (List<?>) seed.get("comments")) {
            Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) o);
            c.put("likers", new LinkedHashSet<String>());
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Object r : (List<?>) c.getOrDefault("replies", new ArrayList<>())) replies.add((Map<String, Object>) r);
            c.put("replies", replies);
            comments.add(c);
            nextId = Math.max(nextId, Books.num(c.get("id")) + 1);
        }
        for (Object o : (List<?>) seed.get("rewards")) rewards.add((Map<String, Object>) o);
        for (Object o : (List<?>) seed.get("authors")) {
            Map<String, Object> a = (Map<String, Object>) o;
            authors.put(Store.str(a.get("author_uid")), Store.str(a.get("author_name")));
        }
    }

    // ---- endpoints ----

    /**
     * newclientV4/book_comment_v420 (user_id, user_sign, page_now, page_size, book_id, devos):
     * CommentBaseListEntity: a page of the book's comments, newest first, with the book (bookinfo:
     * name, cover, author, comment count, score) and its hot comments (hot_list).
     */
    Map<String, Object> bookComments(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            Map<String, Object> b = books.book(p);
            if (b == null) return Books.noBook(p);
            List<Map<String, Object>> all = listed(Books.num(b.get("book_id")), u);
            Map<String, Object> r = Store.page(all, p, 10);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("book_name", b.get("book_name"));
            info.put("cover_url", b.get("cover_url"));
            info.put("author_name", b.get("author_name"));
            info.put("comment_count", String.valueOf(all.size()));
            info.put("score", score(all));
            r.put("bookinfo", info);
            List<Map<String, Object>> hot = hot(all);
            r.put("hot_list", hot.subList(0, Math.min(HOT_SHOWN, hot.size())));
            return Store.ok(r);
        }
    }

    /** newclientV4/more_hot_comment (user_id, user_sign, book_id, page_now, page_size, devos): hot comments, a page. */
    Map<String, Object> hotComments(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            Map<String, Object> b = books.book(p);
            if (b == null) return Books.noBook(p);
            return Store.ok(Store.page(hot(listed(Books.num(b.get("book_id")), u)), p, 10));
        }
    }

    /**
     * author/user_comment_reiy (user_id, user_sign, page_now, page_size, fid, devos):
     * BookInfoCommentReply: the comment (info) and a page of its replies, oldest first.
     */
    Map<String, Object> replies(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            Map<String, Object> c = comment(p.get("fid"));
            if (c == null) return noComment(p.get("fid"));
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Object o : (List<?>) c.get("replies")) replies.add(reply(c, (Map<?, ?>) o));
            Map<String, Object> r = Store.page(replies, p, 10);
            r.put("info", view(c, u));
            return Store.ok(r);
        }
    }

    /**
     * NewclientV4/add_comment (user_id, user_sign, book_id, fid, to_uid, content, nick_name, score,
     * devos): fid 0 posts a comment on the book with its score (1 to 5); another fid replies to that
     * comment, to the user to_uid. Empty content is refused.
     */
    Map<String, Object> addComment(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "请输入评论内容");
            String nick = Store.blank(p.get("nick_name")) ? Store.str(u.get("nick_name")) : p.get("nick_name");
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("user_id", Store.str(u.get("user_id")));
            entry.put("nick_name", nick);
            entry.put("create_date", LocalDateTime.now().format(DATE));
            entry.put("content", content);
            String fid = p.getOrDefault("fid", "0");
            if (Store.blank(fid) || "0".equals(fid)) {
                Map<String, Object> b = books.book(p);
                if (b == null) return Books.noBook(p);
                int score = Books.intParam(p, "score", 5);
                if (score < 1 || score > 5) return Store.fail(Store.BAD_PARAMETER, "评分应为1到5星");
                entry.put("id", nextId++);
                entry.put("book_id", Books.num(b.get("book_id")));
                entry.put("score", score);
                entry.put("likes", 0);
                entry.put("likers", new LinkedHashSet<String>());
                entry.put("replies", new ArrayList<Map<String, Object>>());
                comments.add(entry);
            } else {
                Map<String, Object> c = comment(fid);
                if (c == null) return noComment(fid);
                entry.put("to_uid", Store.blank(p.get("to_uid")) ? c.get("user_id") : p.get("to_uid"));
                replyList(c).add(entry);
            }
            Map<String, Object> r = Store.ok(null);
            r.put("msg", "评论成功");
            return r;
        }
    }

    /** newclient/my_bookcomment (user_id, user_sign, devos, page_now): the user's comments on books, newest first. */
    Map<String, Object> myComments(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : comments) {
                if (!Store.str(u.get("user_id")).equals(c.get("user_id"))) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("book_name", books.books.get(Books.num(c.get("book_id"))).get("book_name"));
                v.put("content", c.get("content"));
                v.put("create_date", c.get("create_date"));
                mine.add(0, v);
            }
            return Store.ok(Store.page(mine, p, 10));
        }
    }

    /** newclientV4/praise (user_id, user_sign, praise_id, to_uid, devos): the user likes the comment, once. */
    Map<String, Object> praise(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            Map<String, Object> c = comment(p.get("praise_id"));
            if (c == null) return noComment(p.get("praise_id"));
            if (!likers(c).add(Store.str(u.get("user_id")))) return Store.fail(Store.BAD_PARAMETER, "您已经点过赞了");
            Map<String, Object> r = Store.ok(null);
            r.put("msg", "点赞成功");
            return r;
        }
    }

    /**
     * newclient/more_bookreward (user_id, user_sign, book_id, page_size, page_now, devos):
     * BookRewardInfo, the book's rewards, newest first.
     */
    Map<String, Object> bookRewards(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            Map<String, Object> b = books.book(p);
            if (b == null) return Books.noBook(p);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : rewards) {
                if (Books.num(r.get("book_id")) != Books.num(b.get("book_id"))) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("user_name", r.get("nick_name"));
                v.put("user_image", userImage(r.get("user_id")));
                v.put("amount", Store.str(r.get("amount")));
                v.put("create_date", r.get("create_date"));
                list.add(v);
            }
            list.sort(Comparator.comparing((Map<String, Object> v) -> Store.str(v.get("create_date"))).reversed());
            return Store.ok(Store.page(list, p, 10));
        }
    }

    /**
     * author/book_fans (user_id, user_sign, book_id, page_size, page_now): BookRewardCheck, the
     * book's fans, by the sum they gave, most first.
     */
    Map<String, Object> bookFans(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            Map<String, Object> b = books.book(p);
            if (b == null) return Books.noBook(p);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : fans(Books.num(b.get("book_id")))) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("nick_name", f.get("nick_name"));
                v.put("user_image", f.get("user_image"));
                v.put("amount", Store.str(f.get("score")));
                Map<String, Object> user = store.users.get(Store.str(f.get("user_id")));
                v.put("user_vip", user != null && !"false".equals(Store.str(user.get("vip_type"))));
                list.add(v);
            }
            return Store.ok(Store.page(list, p, 10));
        }
    }

    /**
     * newclient/author_book (user_id, user_sign, devos, author_uid, version): BaseListEntity of
     * CommonBookInfo, the author's books.
     */
    Map<String, Object> authorBooks(Map<String, String> p) {
        synchronized (books) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            String name = authors.get(p.getOrDefault("author_uid", ""));
            if (name == null) return Store.fail(Store.NOT_FOUND, "作者不存在: " + p.get("author_uid"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> b : books.books.values()) {
                if (!name.equals(b.get("author_name"))) continue;
                Map<String, Object> v = detail.similar(b);
                v.put("description", Channels.description(b));
                v.put("is_finish", "N");
                list.add(v);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalpage", 1);
            r.put("data", list);
            return Store.ok(r);
        }
    }

    // ---- what the book details show ----

    /** The book's comments as the user sees them (BookCommentInfo), newest first. */
    List<Map<String, Object>> listed(int bookId, Map<String, Object> u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (Books.num(comments.get(i).get("book_id")) == bookId) list.add(view(comments.get(i), u));
        }
        return list;
    }

    /** The book's fans (VoiceRewardInfo: user_id, nick_name, user_image, score the sum given), most first. */
    List<Map<String, Object>> fans(int bookId) {
        Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Map<String, Object> r : rewards) {
            if (Books.num(r.get("book_id")) != bookId) continue;
            Map<String, Object> f = byUser.computeIfAbsent(Store.str(r.get("user_id")), id -> {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("user_id", id);
                v.put("nick_name", r.get("nick_name"));
                v.put("user_image", userImage(id));
                v.put("score", 0);
                return v;
            });
            f.put("score", Books.num(f.get("score")) + Books.num(r.get("amount")));
        }
        List<Map<String, Object>> list = new ArrayList<>(byUser.values());
        list.sort(Comparator.comparing((Map<String, Object> f) -> -Books.num(f.get("score"))));
        return list;
    }

    static double score(List<Map<String, Object>> listed) {
        double sum = 0;
        for (Map<String, Object> c : listed) sum += Double.parseDouble(Store.str(c.get("score")));
        return listed.isEmpty() ? 0 : Math.round(sum / listed.size() * 10) / 10.0;
    }

    // ---- views ----

    private Map<String, Object> view(Map<String, Object> c, Map<String, Object> u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", Store.str(c.get("id")));
        r.put("comment_id", Store.str(c.get("id")));
        r.put("book_id", Store.str(c.get("book_id")));
        r.put("user_id", Store.str(c.get("user_id")));
        r.put("nick_name", c.get("nick_name"));
        r.put("user_image", userImage(c.get("user_id")));
        r.put("title", "");
        r.put("content", c.get("content"));
        r.put("score", Store.str(c.get("score")));
        r.put("support", String.valueOf(Books.num(c.get("likes")) + likers(c).size()));
        r.put("opposition", "0");
        r.put("clicks", "0");
        r.put("replys", String.valueOf(replyList(c).size()));
        r.put("vip_flag", "0");
        r.put("is_praise", likers(c).contains(Store.str(u.get("user_id"))));
        Map<String, Object> writer = store.users.get(Store.str(c.get("user_id")));
        Map<String, Object> b = books.books.get(Books.num(c.get("book_id")));
        r.put("is_author", writer != null && b != null && Store.str(b.get("author_name")).equals(Store.str(writer.get("author_name"))));
        r.put("create_date", c.get("create_date"));
        return r;
    }

    /** A reply as BookCommentReply: its writer, the one it answers (to_nick_name), the text and how long ago. */
    private Map<String, Object> reply(Map<String, Object> c, Map<?, ?> reply) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", Store.str(reply.get("user_id")));
        r.put("nick_name", reply.get("nick_name"));
        r.put("to_nick_name", nickOf(c, Store.str(reply.get("to_uid"))));
        r.put("user_image", userImage(reply.get("user_id")));
        r.put("content", reply.get("content"));
        r.put("time_ago", timeAgo(Store.str(reply.get("create_date"))));
        return r;
    }

    /** The nickname of a user in the store, or as the comment or one of its replies names them. */
    private String nickOf(Map<String, Object> c, String userId) {
        Map<String, Object> user = store.users.get(userId);
        if (user != null) return Store.str(user.get("nick_name"));
        if (userId.equals(Store.str(c.get("user_id")))) return Store.str(c.get("nick_name"));
        for (Map<String, Object> r : replyList(c)) {
            if (userId.equals(Store.str(r.get("user_id")))) return Store.str(r.get("nick_name"));
        }
        return "";
    }

    private String userImage(Object userId) {
        Map<String, Object> user = store.users.get(Store.str(userId));
        return user == null ? "" : Store.str(user.get("user_image"));
    }

    private static String timeAgo(String date) {
        Duration d = Duration.between(LocalDateTime.parse(date, DATE), LocalDateTime.now());
        if (d.toMinutes() < 1) return "刚刚";
        if (d.toHours() < 1) return d.toMinutes() + "分钟前";
        if (d.toDays() < 1) return d.toHours() + "小时前";
        return d.toDays() < 30 ? d.toDays() + "天前" : date.substring(0, 10);
    }

    /** The hot ones of the listed comments, most liked first. */
    private static List<Map<String, Object>> hot(List<Map<String, Object>> listed) {
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Map<String, Object> c : listed) if (Books.num(c.get("support")) >= HOT_LIKES) hot.add(c);
        hot.sort(Comparator.comparing((Map<String, Object> c) -> -Books.num(c.get("support"))));
        return hot;
    }

    private Map<String, Object> comment(String id) {
        for (Map<String, Object> c : comments) if (Store.str(c.get("id")).equals(id)) return c;
        return null;
    }

    private static Map<String, Object> noComment(String id) {
        return Store.fail(Store.NOT_FOUND, "评论不存在: " + id);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likers(Map<String, Object> c) {
        return (Set<String>) c.get("likers");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replyList(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.get("replies");
    }
}
