// Stand-in for the app's servers (see stubs/backend/start.sh): the book bars (world/bookbar's
// IBookBar). Bars and their first posts come from bookbar.jsonc beside the seed file; what a user
// posts, replies, likes, collects and follows is kept here and shows in the later lists, and the
// people a post or reply reaches get it (and the seeded replies and likes) in their reply and like
// news; a user sees who follows them. Pictures sent with a post are
// kept and served at http://img.service.example/standin/bookbar/<name>.jpg.
package standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.nio.charset.StandardCharsets;

final class BookBar {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String IMAGES = "http://img.service.example/standin/bookbar/";

    private final Store store;
    private final List<Map<String, Object>> bars = new ArrayList<>();
    /** Every post, oldest first; "seq" orders them by their last activity. */
    private final List<Map<String, Object>> posts = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** user_id -> the user ids (type 2) and "bar:"bar ids (type 1) it follows, in the order followed, with the time. */
    private final Map<String, Map<String, String>> follows = new HashMap<>();
    /** user_id -> the replies and the likes others gave the user's posts and replies, newest last. */
    private final Map<String, List<Map<String, Object>>> replyNews = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> likeNews = new HashMap<>();
    private int nextPost = 1, nextReply = 1, seq;

    @SuppressWarnings("unchecked")
    BookBar(Store store) {
        this.store = store;
        Map<String, Object> seed = Books.seedFile("bookbar");
        for (Object o : (List<Object>) seed.get("bars")) bars.add(new LinkedHashMap<>((Map<String, Object>) o));
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("follows")).entrySet()) {
            for (Object to : (List<Object>) e.getValue()) {
                follows.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()).put(Store.str(to), "2026-11-15 09:00:00");
            }
        }
        for (Object o : (List<Object>) seed.get("posts")) {
            Map<String, Object> s = (Map<String, Object>) o;
            Map<String, Object> post = newPost(Store.str(s.get("bid")), Store.str(s.get("user_id")),
                    Store.str(s.get("title")), Store.str(s.get("content")), Store.str(s.get("submit_time")));
            post.put("is_top", s.getOrDefault("is_top", "0"));
            post.put("is_good", s.getOrDefault("is_good", "0"));
            post.put("is_official", s.getOrDefault("is_official", "0"));
            for (Object r : (List<Object>) s.getOrDefault("replies", List.of())) {
                Map<String, Object> sr = (Map<String, Object>) r;
                Map<String, Object> reply = addReply(post, Store.str(sr.get("user_id")), Store.str(sr.get("content")),
                        Store.str(sr.get("submit_time")));
                tell(post, post, Store.str(sr.get("user_id")), Store.str(sr.get("content")), Store.str(sr.get("submit_time")));
                for (Object f : (List<Object>) sr.getOrDefault("storey", List.of())) {
                    Map<String, Object> sf = (Map<String, Object>) f;
                    addStorey(post, reply, Store.str(sf.get("user_id")), Store.str(sf.get("content")), Store.str(sf.get("submit_time")));
                    tell(post, reply, Store.str(sf.get("user_id")), Store.str(sf.get("content")), Store.str(sf.get("submit_time")));
                }
                seedLikes(post, reply, sr);
            }
            seedLikes(post, post, s);
        }
    }

    // ---- the bars and their posts ----

    /** newclient/my_bar (user_id, user_sign, devos): every bar, the most posts first. */
    synchronized Map<String, Object> hotBars(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        List<Map<String, Object>> sorted = new ArrayList<>(bars);
        sorted.sort(Comparator.comparingInt((Map<String, Object> b) -> postsOf(b).size()).reversed());
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> b : sorted) data.add(barInfo(b));
        return Store.ok(list(data, 1));
    }

    /** newclient/read_bar (user_id, user_sign, bid, devos): one bar's head. */
    synchronized Map<String, Object> bar(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = find(bars, "id", p.get("bid"));
        return b == null ? Store.fail(Store.NOT_FOUND, "书吧不存在") : Store.ok(barInfo(b));
    }

    /** newclientV4/bar_post_list (bid, type: 1 essence, 2 hot, 3 latest; page_size, page_now): a bar's posts. */
    synchronized Map<String, Object> barPosts(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = find(bars, "id", p.get("bid"));
        if (b == null) return Store.fail(Store.NOT_FOUND, "书吧不存在");
        List<Map<String, Object>> chosen = postsOf(b);
        String type = Store.str(p.get("type"));
        if (type.equals("1")) chosen.removeIf(post -> !"1".equals(post.get("is_good")));
        Comparator<Map<String, Object>> order = type.equals("2")
                ? Comparator.comparingInt((Map<String, Object> post) -> replies(post).size())
                : Comparator.comparingInt((Map<String, Object> post) -> (int) post.get("seq"));
        chosen.sort(Comparator.comparing((Map<String, Object> post) -> "1".equals(post.get("is_top"))).thenComparing(order).reversed());
        return Store.ok(Store.page(updateItems(chosen), p, 10));
    }

    /** newclient/bar_update_list (page_now, page_size, type: 1 newest posts, 2 newest replied): all bars. */
    synchronized Map<String, Object> updates(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        List<Map<String, Object>> chosen = new ArrayList<>(posts);
        String key = "2".equals(p.get("type")) ? "seq" : "id";
        chosen.sort(Comparator.comparingInt((Map<String, Object> post) -> Integer.parseInt(Store.str(post.get(key)))).reversed());
        return Store.ok(Store.page(updateItems(chosen), p, 10));
    }

    /** newclientV4/bar_recommend (user_id, user_sign, devos, page_now): the essence posts, the most read first, 10 a page. */
    synchronized Map<String, Object> recommended(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        List<Object> data = new ArrayList<>();
        List<Map<String, Object>> chosen = new ArrayList<>(posts);
        chosen.removeIf(post -> !"1".equals(post.get("is_good")));
        chosen.sort(Comparator.comparingInt((Map<String, Object> post) -> (int) post.get("read_num")).reversed());
        for (Map<String, Object> post : chosen) {
            Map<String, Object> r = summary(post, "id");
            r.put("read_num", String.valueOf(post.get("read_num")));
            r.put("comment_num", String.valueOf(replies(post).size()));
            r.put("collection_num", String.valueOf(likes(post).size()));
            data.add(r);
        }
        return Store.ok(Store.page(data, p, 10));
    }

    /** newclient/get_postinfo (user_id, user_sign, devos, post_id): one post, read once more. */
    synchronized Map<String, Object> post(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> post = find(posts, "id", p.get("post_id"));
        if (post == null) return Store.fail(Store.NOT_FOUND, "帖子不存在");
        post.put("read_num", (int) post.get("read_num") + 1);
        String viewer = Store.str(u.get("user_id"));
        Map<String, Object> b = find(bars, "id", post.get("bid"));
        Map<String, Object> r = summary(post, "id");
        r.put("content", post.get("content"));
        r.put("user_id", post.get("user_id"));
        r.put("bar_name", b.get("bar_name"));
        r.put("bar_description", b.get("bar_description"));
        r.put("read_num", String.valueOf(post.get("read_num")));
        r.put("comment_num", String.valueOf(replies(post).size()));
        r.put("comment_numStr", String.valueOf(replies(post).size()));
        r.put("collection_num", String.valueOf(likes(post).size()));
        r.put("is_like", likes(post).contains(viewer));
        r.put("is_collection", collectors(post).containsKey(viewer));
        r.put("is_attention", followed(viewer).containsKey(Store.str(post.get("user_id"))));
        return Store.ok(r);
    }

    /**
     * newclient/get_post_reliy (post_id, post_uid, show_landlord: 1 the poster's only, sort_type: 1
     * oldest first, 0 newest first; page_size, page_now): a post's replies with their first floors.
     */
    synchronized Map<String, Object> postReplies(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> post = find(posts, "id", p.get("post_id"));
        if (post == null) return Store.fail(Store.NOT_FOUND, "帖子不存在");
        List<Map<String, Object>> chosen = new ArrayList<>(replies(post));
        if ("1".equals(p.get("show_landlord"))) chosen.removeIf(r -> !r.get("user_id").equals(post.get("user_id")));
        if ("0".equals(p.get("sort_type"))) java.util.Collections.reverse(chosen);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> r : chosen) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("rid", r.get("rid"));
            c.put("pid", post.get("id"));
            c.put("bid", post.get("bid"));
            person(c, Store.str(r.get("user_id")));
            c.put("content", r.get("content"));
            c.put("submit_time", r.get("submit_time"));
            c.put("like_num", String.valueOf(likes(r).size()));
            c.put("reliy_num", String.valueOf(storey(r).size()));
            c.put("is_landlord", r.get("user_id").equals(post.get("user_id")) ? "1" : "0");
            c.put("sortid", r.get("floor"));
            c.put("is_like", likes(r).contains(Store.str(u.get("user_id"))));
            c.put("storey", floors(post, storey(r)));
            data.add(c);
        }
        return Store.ok(Store.page(data, p, 10));
    }

    /** newclient/get_more_store_reliy (rid, post_uid, page_size, page_now): every floor under a reply. */
    synchronized Map<String, Object> moreFloors(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        for (Map<String, Object> post : posts) {
            Map<String, Object> r = find(replies(post), "rid", p.get("rid"));
            if (r != null) return Store.ok(Store.page(floors(post, storey(r)), p, 20));
        }
        return Store.fail(Store.NOT_FOUND, "评论不存在");
    }

    // ---- what users do ----

    /**
     * newclient/add_post, multipart (user_id, user_sign, bar_id, title, content, photo0.. pictures):
     * a new post; the content's IMG_photoN.jpg become the kept pictures' addresses. Answers its id.
     */
    synchronized Map<String, Object> addPost(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> b = find(bars, "id", p.get("bar_id"));
        if (b == null) return Store.fail(Store.NOT_FOUND, "书吧不存在");
        String title = Store.str(p.get("title")).trim(), content = Store.str(p.get("content")).trim();
        if (title.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "请输入标题");
        if (content.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "请输入正文");
        Map<String, Object> post = newPost(Store.str(b.get("id")), Store.str(u.get("user_id")), title, content, now());
        List<String> pictures = new ArrayList<>();
        for (int i = 0; p.containsKey("photo" + i + ".raw"); i++) {
            String name = post.get("id") + "-" + i + ".jpg";
            images.put(name, p.get("photo" + i + ".raw").getBytes(StandardCharsets.ISO_8859_1));
            content = content.replace("IMG_photo" + i + ".jpg", IMAGES + name);
            pictures.add(IMAGES + name);
        }
        post.put("content", content);
        post.put("img_url", pictures);
        return Store.ok(String.valueOf(post.get("id")));
    }

    /** A kept picture of a post, or null. */
    synchronized byte[] image(String name) {
        return images.get(name);
    }

    /**
     * newclient/add_post_reliy (bar_id, post_id, to_uid, content, rid: the reply answered, for a
     * floor): a reply to the post, or a floor under reply rid. The one answered gets it in the news.
     */
    synchronized Map<String, Object> reply(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> post = find(posts, "id", p.get("post_id"));
        if (post == null) return Store.fail(Store.NOT_FOUND, "帖子不存在");
        String content = Store.str(p.get("content")).trim();
        if (content.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "评论内容不能为空");
        String uid = Store.str(u.get("user_id"));
        Map<String, Object> answered = post;
        if (!Store.blank(p.get("rid"))) {
            Map<String, Object> r = find(replies(post), "rid", p.get("rid"));
            if (r == null) return Store.fail(Store.NOT_FOUND, "评论不存在");
            addStorey(post, r, uid, content, now());
            answered = r;
        } else {
            addReply(post, uid, content, now());
        }
        tell(post, answered, uid, content, now());
        return Store.ok(null);
    }

    /** newclient/set_praise (post_id, to_uid, praise_id, type: 1 the post, 2 its reply praise_id): a like, once. */
    synchronized Map<String, Object> like(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> post = find(posts, "id", p.get("post_id"));
        if (post == null) return Store.fail(Store.NOT_FOUND, "帖子不存在");
        Map<String, Object> liked = "2".equals(p.get("type")) ? find(replies(post), "rid", p.get("praise_id")) : post;
        if (liked == null) return Store.fail(Store.NOT_FOUND, "评论不存在");
        String uid = Store.str(u.get("user_id"));
        if (!likes(liked).add(uid)) return Store.fail(Store.BAD_PARAMETER, "您已经赞过了");
        tell(post, liked, uid, null, now());
        return Store.ok(null);
    }

    /**
     * newclient/attention (to_uid, type: 1 a bar, 2 a user: follows, or stops following one
     * followed; 3: collects post to_uid).
     */
    synchronized Map<String, Object> attention(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        String uid = Store.str(u.get("user_id")), to = Store.str(p.get("to_uid"));
        if ("3".equals(p.get("type"))) {
            Map<String, Object> post = find(posts, "id", to);
            if (post == null) return Store.fail(Store.NOT_FOUND, "帖子不存在");
            collectors(post).remove(uid);
            collectors(post).put(uid, ++seq);
            Map<String, Object> r = Store.ok(null);
            r.put("msg", "收藏成功");
            return r;
        }
        boolean bar = "1".equals(p.get("type"));
        if (bar ? find(bars, "id", to) == null : !store.users.containsKey(to) || to.equals(uid)) {
            return Store.fail(Store.NOT_FOUND, bar ? "书吧不存在" : "用户不存在");
        }
        String key = (bar ? "bar:" : "") + to;
        Map<String, String> mine = follows.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        Map<String, Object> r = Store.ok(null);
        if (mine.remove(key) != null) {
            r.put("msg", "已取消关注");
        } else {
            mine.put(key, now());
            r.put("msg", "关注成功");
        }
        return r;
    }

    /** newclient/del_collention (post_id): the post leaves the user's collection. */
    synchronized Map<String, Object> uncollect(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> post = find(posts, "id", p.get("post_id"));
        if (post == null || collectors(post).remove(Store.str(u.get("user_id"))) == null) {
            return Store.fail(Store.NOT_FOUND, "没有收藏这个帖子");
        }
        return Store.ok(null);
    }

    // ---- one's own lists ----

    /** newclient/my_collection_post (page_now): the posts the user collected, the last collected first. */
    synchronized Map<String, Object> collections(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        String uid = Store.str(u.get("user_id"));
        List<Map<String, Object>> chosen = new ArrayList<>(posts);
        chosen.removeIf(post -> !collectors(post).containsKey(uid));
        chosen.sort(Comparator.comparingInt((Map<String, Object> post) -> collectors(post).get(uid)).reversed());
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> post : chosen) {
            Map<String, Object> c = summary(post, "id");
            c.put("bid", post.get("bid"));
            c.put("bar_name", find(bars, "id", post.get("bid")).get("bar_name"));
            data.add(c);
        }
        return Store.ok(Store.page(data, p, 10));
    }

    /** newclient/my_post/.../page_now/N.shtml: the user's posts, newest first. */
    synchronized Map<String, Object> myPosts(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        List<Object> data = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Map<String, Object> post = posts.get(i);
            if (post.get("user_id").equals(u.get("user_id"))) data.add(summary(post, "pid"));
        }
        return Store.ok(Store.page(data, p, 10));
    }

    /** newclient/my_reliy/.../page_now/N.shtml: the user's replies, by post, the last replied first. */
    synchronized Map<String, Object> myReplies(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        List<Map<String, Object>> chosen = new ArrayList<>(posts);
        chosen.sort(Comparator.comparingInt((Map<String, Object> post) -> (int) post.get("seq")).reversed());
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> post : chosen) {
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> r : replies(post)) {
                if (!r.get("user_id").equals(u.get("user_id"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("content", r.get("content"));
                m.put("submit_time", r.get("submit_time"));
                mine.add(0, m);
            }
            if (mine.isEmpty()) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("pid", post.get("id"));
            r.put("title", post.get("title"));
            r.put("list", mine);
            data.add(r);
        }
        return Store.ok(Store.page(data, p, 10));
    }

    /**
     * newclient/post_reliy_news and newclientV4/get_reply_news (page_now, page_size): the replies to
     * the user's posts and replies, newest first.
     */
    synchronized Map<String, Object> replyNews(Map<String, String> p) {
        return news(replyNews, p);
    }

    /**
     * newclient/post_like_news and newclientV4/get_praise_news (page_now, page_size): the likes of
     * the user's posts and replies, newest first.
     */
    synchronized Map<String, Object> likeNews(Map<String, String> p) {
        return news(likeNews, p);
    }

    /**
     * newclient/post_attention_news (page_now, page_size): the users who follow the user, the last
     * first; is_attention: the user follows them too.
     */
    synchronized Map<String, Object> followers(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        String uid = Store.str(u.get("user_id"));
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : follows.entrySet()) {
            if (!e.getValue().containsKey(uid)) continue;
            Map<String, Object> a = new LinkedHashMap<>();
            person(a, e.getKey());
            a.put("submit_time", e.getValue().get(uid));
            a.put("is_attention", followed(uid).containsKey(e.getKey()));
            data.add(0, a);
        }
        return Store.ok(Store.page(data, p, 10));
    }

    // ---- helpers ----

    private Map<String, Object> newPost(String bid, String uid, String title, String content, String time) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", String.valueOf(nextPost++));
        post.put("bid", bid);
        post.put("user_id", uid);
        post.put("title", title);
        post.put("content", content);
        post.put("img_url", new ArrayList<String>());
        post.put("is_top", "0");
        post.put("is_good", "0");
        post.put("is_official", "0");
        post.put("read_num", 0);
        post.put("submit_time", time);
        post.put("seq", ++seq);
        posts.add(post);
        return post;
    }

    private Map<String, Object> addReply(Map<String, Object> post, String uid, String content, String time) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rid", String.valueOf(nextReply++));
        r.put("user_id", uid);
        r.put("content", content);
        r.put("submit_time", time);
        r.put("floor", String.valueOf(replies(post).size() + 1));
        replies(post).add(r);
        post.put("seq", ++seq);
        return r;
    }

    private void addStorey(Map<String, Object> post, Map<String, Object> reply, String uid, String content, String time) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", String.valueOf(nextReply++));
        f.put("sid", reply.get("rid"));
        f.put("user_id", uid);
        f.put("content", content);
        f.put("submit_time", time);
        storey(reply).add(f);
        post.put("seq", ++seq);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.computeIfAbsent("replies", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> storey(Map<String, Object> reply) {
        return (List<Map<String, Object>>) reply.computeIfAbsent("storey", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likes(Map<String, Object> liked) {
        return (Set<String>) liked.computeIfAbsent("likes", k -> new LinkedHashSet<>());
    }

    /** user_id -> the order in which it was collected. */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> collectors(Map<String, Object> post) {
        return (Map<String, Integer>) post.computeIfAbsent("collectors", k -> new LinkedHashMap<>());
    }

    private Map<String, String> followed(String uid) {
        return follows.getOrDefault(uid, Map.of());
    }

    private List<Map<String, Object>> postsOf(Map<String, Object> bar) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : posts) if (post.get("bid").equals(bar.get("id"))) list.add(post);
        return list;
    }

    private Map<String, Object> barInfo(Map<String, Object> b) {
        Map<String, Object> r = new LinkedHashMap<>(b);
        r.put("post_num", String.valueOf(postsOf(b).size()));
        r.put("unread", "0");
        return r;
    }

    /** The fields every post list shows, its id under idKey; the content as plain text. */
    private Map<String, Object> summary(Map<String, Object> post, String idKey) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(idKey, post.get("id"));
        r.put("bid", post.get("bid"));
        r.put("title", post.get("title"));
        r.put("content", Store.str(post.get("content")).replaceAll("<[^>]*>", "").trim());
        r.put("img_url", post.get("img_url"));
        r.put("is_top", post.get("is_top"));
        r.put("is_good", post.get("is_good"));
        r.put("is_official", post.get("is_official"));
        person(r, Store.str(post.get("user_id")));
        r.put("submit_time", post.get("submit_time"));
        return r;
    }

    private List<Object> updateItems(List<Map<String, Object>> chosen) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> post : chosen) {
            Map<String, Object> r = summary(post, "id");
            r.put("comment", String.valueOf(replies(post).size()));
            r.put("timeago", post.get("submit_time"));
            data.add(r);
        }
        return data;
    }

    private List<Object> floors(Map<String, Object> post, List<Map<String, Object>> floors) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> f : floors) {
            Map<String, Object> m = new LinkedHashMap<>(f);
            person(m, Store.str(f.get("user_id")));
            m.put("is_landlord", f.get("user_id").equals(post.get("user_id")) ? "1" : "0");
            data.add(m);
        }
        return data;
    }

    /**
     * The news another's reply (its content) or like (content null) of the post or of its reply
     * answered makes for the one answered, first in their reply or like news: the post, who, when.
     */
    private void tell(Map<String, Object> post, Map<String, Object> answered, String uid, String content, String time) {
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("pid", post.get("id"));
        news.put("title", post.get("title"));
        person(news, uid);
        news.put("submit_time", time);
        if (content != null) news.put("content", content);
        else news.put("like_type", answered == post ? "1" : "2");
        String to = Store.str(answered.get("user_id"));
        if (!to.equals(uid)) (content != null ? replyNews : likeNews).computeIfAbsent(to, k -> new ArrayList<>()).add(0, news);
    }

    /** The seeded likes (likes: user_id, submit_time) of the post or of its reply liked, with their news. */
    @SuppressWarnings("unchecked")
    private void seedLikes(Map<String, Object> post, Map<String, Object> liked, Map<String, Object> seed) {
        for (Object o : (List<Object>) seed.getOrDefault("likes", List.of())) {
            String uid = Store.str(((Map<String, Object>) o).get("user_id"));
            likes(liked).add(uid);
            tell(post, liked, uid, null, Store.str(((Map<String, Object>) o).get("submit_time")));
        }
    }

    private Map<String, Object> news(Map<String, List<Map<String, Object>>> news, Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        return Store.ok(Store.page(new ArrayList<>(news.getOrDefault(Store.str(u.get("user_id")), List.of())), p, 10));
    }

    private void person(Map<String, Object> into, String uid) {
        Map<String, Object> who;
        synchronized (store) {
            who = store.users.get(uid);
        }
        into.put("user_id", uid);
        into.put("nick_name", who == null ? "" : who.get("nick_name"));
        into.put("user_image", who == null ? "" : who.get("user_image"));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) if (m.get(key).equals(value)) return m;
        return null;
    }

    private static Map<String, Object> list(List<Object> data, int pages) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("totalpage", pages);
        r.put("data", data);
        return r;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
