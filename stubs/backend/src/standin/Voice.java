// Stand-in for the app's servers (see stubs/backend/start.sh): the voice books' endpoints (有声读书,
// NewclientVC/* and newclient/search_bookvclist), answered from the voice books of voice.jsonc: the
// channel's two lists, a book's voice editions, a voice book's details, its chapters, a chapter's
// audio (a tone the stand-in makes as a WAV file, standin/voice/<chapter_id>.wav), its comments
// (kept here; none until one is posted) and the rewards voice.jsonc says it was given (a new
// reward, like a sold chapter's audio, answers unpaid, code 602).
package standin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Voice {
    /** Where the chapters' audio and the anchors' photos are served (the host of books.jsonc's covers). */
    private static final String HOST = "https://api.service.example/";
    private static final int SAMPLE_RATE = 8000;

    private final Store store;
    final Map<Integer, Map<String, Object>> books = new LinkedHashMap<>();
    private final Map<String, Object> anchors;
    /** book_id to its comments (VCBookCommentInfo), newest first. */
    private final Map<Integer, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    private int nextCommentId = 1;

    @SuppressWarnings("unchecked")
    Voice(Store store) {
        this.store = store;
        Map<String, Object> seed = Books.seedFile("voice");
        for (Object o : (List<Object>) seed.get("voice_books")) {
            Map<String, Object> b = new LinkedHashMap<>((Map<String, Object>) o);
            books.put(Books.num(b.get("book_id")), b);
        }
        anchors = (Map<String, Object>) seed.get("anchors");
    }

    // ---- endpoints ----

    /**
     * NewclientVC/voice_recommend (user_id, user_sign, type, page_size, page_now): the channel's
     * tabs, type 1 the boutique books in seed order, type 2 all of them by their latest chapter.
     */
    synchronized Map<String, Object> channel(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : books.values()) {
            if (!"1".equals(p.get("type")) || Boolean.TRUE.equals(b.get("boutique"))) list.add(b);
        }
        if ("2".equals(p.get("type"))) list.sort(Comparator.comparingLong((Map<String, Object> b) -> latest(b)).reversed());
        int size = Math.max(1, Books.intParam(p, "page_size", 10));
        int page = Math.max(1, Books.intParam(p, "page_now", 1));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) data.add(entry(list.get(i)));
        return Store.ok(listOf((list.size() + size - 1) / size, data));
    }

    /** newclient/search_bookvclist (user_id, user_sign, book_id, type): the voice editions of a text book. */
    synchronized Map<String, Object> editions(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        int textBook = Books.intParam(p, "book_id", -1);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> b : books.values()) {
            if (Books.num(b.get("text_book_id")) == textBook) data.add(entry(b));
        }
        return Store.ok(listOf(data.isEmpty() ? 0 : 1, data));
    }

    /** The voice editions of a text book: none, one (its id, type 1: the details) or several (type 2: the list). */
    synchronized Map<String, Object> linked(int textBook) {
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> b : books.values()) {
            if (Books.num(b.get("text_book_id")) == textBook) ids.add(Books.num(b.get("book_id")));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", ids.isEmpty() ? "" : String.valueOf(ids.size() == 1 ? ids.get(0) : textBook));
        r.put("type", String.valueOf(Math.min(ids.size(), 2)));
        return r;
    }

    /** ClientV5/faxian's answer with the voice books in its voice block (vc). */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> withVoiceBlock(Map<String, Object> answer) {
        if (!Boolean.TRUE.equals(answer.get("flag"))) return answer;
        Map<String, Object> vc = (Map<String, Object>) ((Map<String, Object>) answer.get("content")).get("vc");
        List<Object> data = (List<Object>) vc.get("data");
        for (Map<String, Object> b : books.values()) data.add(entry(b));
        vc.put("status", data.isEmpty() ? 0 : 1);
        return answer;
    }

    /** newclientV4/bookinfo's answer with the book's voice editions in book_vc.voice. */
    @SuppressWarnings("unchecked")
    Map<String, Object> withEditions(Map<String, String> p, Map<String, Object> answer) {
        if (!Boolean.TRUE.equals(answer.get("flag"))) return answer;
        Map<String, Object> vc = (Map<String, Object>) ((Map<String, Object>) answer.get("content")).get("book_vc");
        vc.put("voice", linked(Books.intParam(p, "book_id", -1)));
        return answer;
    }

    /** ClientV5/check_book_type's answer, "2" (the voice player) for a voice book. */
    synchronized Map<String, Object> bookType(Map<String, String> p, Map<String, Object> answer) {
        return book(p) == null ? answer : Store.ok(Store.data("2"));
    }

    /**
     * NewclientVC/voice_bookinfo (user_id, user_sign, book_id, devos): the book (VoiceComment):
     * bookinfo, its anchor, up to three other voice books and its rewards.
     */
    synchronized Map<String, Object> bookInfo(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = book(p);
        if (b == null) return Books.noBook(p);
        List<Map<String, Object>> chapters = Books.chapters(b);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[] {"book_name", "author_name", "author_id", "category_name", "description", "is_finish", "cover_url"}) {
            info.put(k, Store.str(b.get(k)));
        }
        info.put("book_type", "2");
        info.put("all_click", Store.str(b.get("all_click")));
        info.put("score", (int) Math.round(score(b)));
        info.put("chapter_count", String.valueOf(chapters.size()));
        info.put("first_chapterid", Books.num(chapters.get(0).get("chapter_id")));
        List<Object> recommend = new ArrayList<>();
        for (Map<String, Object> other : books.values()) {
            if (other == b || recommend.size() == 3) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[] {"book_name", "author_name", "cover_url"}) r.put(k, Store.str(other.get(k)));
            r.put("book_id", Store.str(other.get("book_id")));
            recommend.add(r);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("bookinfo", info);
        r.put("author", anchor(b));
        r.put("recommend", recommend);
        r.put("reward", top(Books.rewardsOf(b)));
        return Store.ok(Store.data(r));
    }

    /**
     * NewclientVC/chapterlist1 (user_id, user_sign, book_id, order: 0 first to last, 1 the reverse,
     * page_size, page_now): a page of the book's chapters (ChapterInfo).
     */
    synchronized Map<String, Object> chapterList(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = book(p);
        if (b == null) return Books.noBook(p);
        List<Map<String, Object>> chapters = new ArrayList<>(Books.chapters(b));
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < chapters.size(); i++) order.add("1".equals(p.get("order")) ? chapters.size() - 1 - i : i);
        int size = Math.max(1, Books.intParam(p, "page_size", 10));
        int page = Math.max(1, Books.intParam(p, "page_now", 1));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < order.size() && i < page * size; i++) {
            int index = order.get(i);
            Map<String, Object> c = chapters.get(index);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_id", Books.num(b.get("book_id")));
            r.put("chapter_id", Books.num(c.get("chapter_id")));
            r.put("chapter_name", c.get("chapter_name"));
            r.put("is_vip", Books.num(c.get("is_vip")));
            r.put("price", Books.num(c.get("price")));
            r.put("sortid", index + 1);
            r.put("release_date", Store.str(c.get("release_date")));
            data.add(r);
        }
        return Store.ok(listOf((chapters.size() + size - 1) / size, data));
    }

    /**
     * NewclientVC/voice_content (user_id, user_sign, book_id, chapter_id): the player's page
     * (VoicePlay): the anchor with the photos, the two newest comments and the rewards.
     */
    synchronized Map<String, Object> playPage(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = book(p);
        if (b == null) return Books.noBook(p);
        String anchorId = Store.str(b.get("author_id"));
        List<Object> photos = new ArrayList<>();
        int count = Books.num(((Map<?, ?>) anchors.get(anchorId)).get("photos"));
        for (int i = 1; i <= count; i++) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("file_url", HOST + "standin/cover/anchor" + anchorId + "-" + i + ".png");
            photos.add(photo);
        }
        List<Map<String, Object>> all = comments.getOrDefault(Books.num(b.get("book_id")), new ArrayList<>());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("author", anchor(b));
        r.put("author_photo", photos);
        r.put("comment", new ArrayList<>(all.subList(0, Math.min(2, all.size()))));
        r.put("reward", top(Books.rewardsOf(b)));
        return Store.ok(Store.data(r));
    }

    /**
     * NewclientVC/voice_path (user_id, user_sign, book_id, chapter_id: 0, or one the book lacks, is
     * its first): where the chapter's audio is (VoicePlayInfo), with its neighbours' ids, "false"
     * where there is none. A sold chapter is bought by asking it, and answers unpaid.
     */
    synchronized Map<String, Object> audioPath(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = book(p);
        if (b == null) return Books.noBook(p);
        List<Map<String, Object>> chapters = Books.chapters(b);
        int index = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (Books.num(chapters.get(i).get("chapter_id")) == Books.intParam(p, "chapter_id", 0)) index = i;
        }
        Map<String, Object> c = chapters.get(index);
        if (Books.num(c.get("is_vip")) == 1) return Store.fail(Books.UNPAID, "余额不足，请充值后收听");
        b.put("all_click", Books.num(b.get("all_click")) + 1);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("file_url", HOST + "standin/voice/" + Store.str(c.get("chapter_id")) + ".wav");
        r.put("chapter_name", c.get("chapter_name"));
        r.put("current_chapterid", Books.num(c.get("chapter_id")));
        r.put("current_chapterName", c.get("chapter_name"));
        r.put("pre_chapterid", index > 0 ? Store.str(chapters.get(index - 1).get("chapter_id")) : "false");
        r.put("next_chapterid", index < chapters.size() - 1 ? Store.str(chapters.get(index + 1).get("chapter_id")) : "false");
        r.put("playstatus", 0);
        r.put("progress", 0);
        r.put("allprogress", Books.num(c.get("seconds")));
        return Store.ok(Store.data(r));
    }

    /**
     * NewclientVC/book_comment (user_id, user_sign, book_id, page_size, page_now): a page of a held
     * book's comments, newest first. The books held are the voice books, or the comics (Server).
     */
    synchronized Map<String, Object> comments(Map<String, String> p, Map<Integer, Map<String, Object>> held) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = held.get(Books.intParam(p, "book_id", -1));
        if (b == null) return Books.noBook(p);
        return Store.ok(Store.page(comments.getOrDefault(Books.num(b.get("book_id")), new ArrayList<>()), p, 10));
    }

    /**
     * NewclientVC/add_comment (user_id, user_sign, nick_name, book_id, content, score 0 to 5) on a held
     * book: keeps the comment. A request without a score is scored unscored (the comic reader's
     * comment box sends none).
     */
    synchronized Map<String, Object> addComment(Map<String, String> p, Map<Integer, Map<String, Object>> held, int unscored) {
        Map<String, Object>[] err = Store.err();
        Map<String, Object> u = store.signedUser(p, err);
        if (u == null) return err[0];
        Map<String, Object> b = held.get(Books.intParam(p, "book_id", -1));
        if (b == null) return Books.noBook(p);
        String content = p.getOrDefault("content", "").trim();
        int score = Books.intParam(p, "score", unscored);
        if (content.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "请输入评论内容");
        if (score < 0 || score > 5) return Store.fail(Store.BAD_PARAMETER, "评分不正确");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("fid", String.valueOf(nextCommentId++));
        c.put("content", content);
        c.put("replys", 0);
        c.put("score", score);
        c.put("create_date", System.currentTimeMillis() / 1000);
        c.put("nick_name", Store.blank(p.get("nick_name")) ? Store.str(u.get("nick_name")) : p.get("nick_name"));
        c.put("vip_flag", 0);
        c.put("user_image", Store.str(u.get("user_image")));
        comments.computeIfAbsent(Books.num(b.get("book_id")), k -> new ArrayList<>()).add(0, c);
        return Store.ok(new LinkedHashMap<>());
    }

    /** NewclientVC/bookfans1 (user_id, user_sign, book_id, page_now): a page of the rewards given, most first. */
    synchronized Map<String, Object> rewards(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        Map<String, Object> b = book(p);
        if (b == null) return Books.noBook(p);
        return Store.ok(Store.page(Books.rewardsOf(b), p, 10));
    }

    /** The three most given, which the player's and the details' fans rows show. */
    private static List<Object> top(List<Object> rewards) {
        return new ArrayList<>(rewards.subList(0, Math.min(3, rewards.size())));
    }

    /** NewclientVC/do_reward (user_id, user_sign, nick_name, book_id, money): a reward is a payment: unpaid. */
    synchronized Map<String, Object> reward(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        if (store.signedUser(p, err) == null) return err[0];
        if (book(p) == null) return Books.noBook(p);
        return Store.fail(Books.UNPAID, "余额不足");
    }

    /** standin/voice/CHAPTER_ID.wav: the chapter's audio, a soft tone as long as the chapter's seconds, or null. */
    synchronized byte[] audio(int chapterId) {
        for (Map<String, Object> b : books.values()) {
            for (Map<String, Object> c : Books.chapters(b)) {
                if (Books.num(c.get("chapter_id")) == chapterId) return wav(Books.num(c.get("seconds")), chapterId);
            }
        }
        return null;
    }

    // ---- views ----

    private Map<String, Object> book(Map<String, String> p) {
        return books.get(Books.intParam(p, "book_id", -1));
    }

    /** A book as the lists show it (VoiceChannelInfo, VoiceMoreInfo). */
    private static Map<String, Object> entry(Map<String, Object> b) {
        List<Map<String, Object>> chapters = Books.chapters(b);
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[] {"book_name", "author_name", "cover_url", "is_finish"}) r.put(k, Store.str(b.get(k)));
        r.put("book_id", Store.str(b.get("book_id")));
        r.put("all_click", Store.str(b.get("all_click")));
        r.put("last_update_chapter_name", chapters.get(chapters.size() - 1).get("chapter_name"));
        return r;
    }

    /** The book's anchor (VoiceAuthorInfo). */
    private Map<String, Object> anchor(Map<String, Object> b) {
        String id = Store.str(b.get("author_id"));
        Map<?, ?> a = (Map<?, ?>) anchors.get(id);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("author_id", id);
        for (String k : new String[] {"author_name", "author_type", "is_sign", "description"}) r.put(k, Store.str(a.get(k)));
        r.put("cover_url", HOST + "standin/cover/anchor" + id + ".png");
        r.put("url", "");
        return r;
    }

    private static long latest(Map<String, Object> b) {
        long latest = 0;
        for (Map<String, Object> c : Books.chapters(b)) latest = Math.max(latest, Long.parseLong(Store.str(c.get("release_date"))));
        return latest;
    }

    private double score(Map<String, Object> b) {
        List<Map<String, Object>> all = comments.getOrDefault(Books.num(b.get("book_id")), new ArrayList<>());
        double sum = 0;
        for (Map<String, Object> c : all) sum += Books.num(c.get("score"));
        return all.isEmpty() ? 0 : sum / all.size();
    }

    /** BaseListEntity. */
    private static Map<String, Object> listOf(int totalPages, List<Object> data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("totalpage", totalPages);
        r.put("data", data);
        return r;
    }

    /** A PCM WAV file, 8 kHz, 8 bits, mono: a tone whose pitch tells the chapters apart. */
    private static byte[] wav(int seconds, int chapterId) {
        int samples = SAMPLE_RATE * seconds;
        double hz = 220 + chapterId % 10 * 55;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);                 // PCM
        le(out, 1, 2);                 // mono
        le(out, SAMPLE_RATE, 4);
        le(out, SAMPLE_RATE, 4);       // bytes a second
        le(out, 1, 2);                 // bytes a frame
        le(out, 8, 2);                 // bits a sample
        out.writeBytes("data".getBytes());
        le(out, samples, 4);
        for (int i = 0; i < samples; i++) out.write(128 + (int) (40 * Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE)));
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >>> (8 * i) & 0xFF);
    }
}
