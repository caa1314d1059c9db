// Stand-in for the app's servers (see stubs/backend/start.sh): the author pages (ICreationApi), from
// creation.jsonc beside the seed file. Applying makes the user an author (an author id and pen name
// in the user's info); an author's books, the new books saved and the signing applications posted
// are kept here. A book's sign_status moves only when its author posts an application (0 to 1, 2 to
// 3): the editors' checks that move it on are not made.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Creation {
    private final Store store;
    private final Books books;
    private final Map<String, Object> seed;
    /** author id to the author's books, newest last. */
    final Map<String, List<Map<String, Object>>> authorBooks = new LinkedHashMap<>();
    /** user_id to the author application the user posted. */
    private final Map<String, Map<String, String>> applications = new LinkedHashMap<>();
    private int nextBookId = 3001;
    private int nextAuthorId = 100;
    private int nextCommentId = 8001;

    @SuppressWarnings("unchecked")
    Creation(Store store, Books books) {
        this.store = store;
        this.books = books;
        seed = Books.seedFile("creation");
        books.authored = this::readerBook;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("author_books")).entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<?>) e.getValue()) list.add(new LinkedHashMap<>((Map<String, Object>) o));
            authorBooks.put(e.getKey(), list);
        }
    }

    // ---- becoming an author ----

    /** author/neteditor_group (user_id, user_sign): the editors' groups. */
    @SuppressWarnings("unchecked")
    Map<String, Object> editorGroups(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        synchronized (store) {
            if (store.signedUser(p, err) == null) return err[0];
        }
        List<Object> data = new ArrayList<>();
        for (Object o : (List<?>) seed.get("editor_groups")) {
            Map<String, Object> g = (Map<String, Object>) o;
            Map<String, Object> team = new LinkedHashMap<>();
            team.put("group_id", g.get("group_id"));
            team.put("group_name", g.get("group_name"));
            data.add(team);
        }
        return Store.ok(Store.data(data));
    }

    /** author/neteditor_for_group (user_id, user_sign, group_id): the group's editors. */
    @SuppressWarnings("unchecked")
    Map<String, Object> groupEditors(Map<String, String> p) {
        Map<String, Object>[] err = Store.err();
        synchronized (store) {
            if (store.signedUser(p, err) == null) return err[0];
        }
        for (Object o : (List<?>) seed.get("editor_groups")) {
            Map<String, Object> g = (Map<String, Object>) o;
            if (!Store.str(g.get("group_id")).equals(p.get("group_id"))) continue;
            List<Object> data = new ArrayList<>();
            for (Object id : (List<?>) g.get("editors")) {
                Map<String, Object> editor = new LinkedHashMap<>();
                editor.put("group_id", g.get("group_id"));
                editor.put("editor_id", id);
                data.add(editor);
            }
            return Store.ok(Store.data(data));
        }
        return Store.fail(Store.NOT_FOUND, "编辑组不存在");
    }

    /**
     * author/apply_author (user_id, user_sign, author_name, qq, mobile, real_name, idcard, address,
     * neteditor_id, devos, version): the user becomes an author under the pen name.
     */
    Map<String, Object> applyAuthor(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            if (isAuthor(u)) return Store.fail(Store.BAD_PARAMETER, "您已经是作者了");
            if (!"1".equals(Store.str(u.get("user_flag")))) return Store.fail(Store.BAD_PARAMETER, "请先登录");
            String name = Store.str(p.get("author_name")).trim();
            for (String k : new String[] {"author_name", "qq", "mobile", "real_name", "idcard", "address"}) {
                if (Store.blank(p.get(k)) || "null".equals(p.get(k))) return Store.fail(Store.BAD_PARAMETER, "请填写完整的申请资料");
            }
            for (Map<String, Object> v : store.users.values()) {
                if (name.equals(Store.str(v.get("author_name")))) return Store.fail(Store.BAD_PARAMETER, "笔名已被使用");
            }
            String authorId = String.valueOf(nextAuthorId++);
            u.put("is_author", authorId);
            u.put("author_name", name);
            applications.put(Store.str(u.get("user_id")), new LinkedHashMap<>(p));
            authorBooks.put(authorId, new ArrayList<>());
            return Store.ok(Store.data(new ArrayList<>()));
        }
    }

    // ---- the author's books ----

    /** author/user_book (user_id, user_sign): the author's books (MenageBookInfo) and the welfare items. */
    Map<String, Object> userBooks(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = author(p, err);
            if (u == null) return err[0];
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> b : of(u)) data.add(bookInfo(b));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("data", data);
            r.put("fuli", seed.get("welfare"));
            return Store.ok(r);
        }
    }

    /** author/m_bookinfo (user_id, user_sign, book_id): one of the author's books. */
    Map<String, Object> manageBookInfo(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            return b == null ? err[0] : Store.ok(bookInfo(b));
        }
    }

    /** author/book_type: the channels' categories (TypeInfo) and the tags on offer. */
    @SuppressWarnings("unchecked")
    Map<String, Object> bookTypes(Map<String, String> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Map.Entry<String, Object> channel : ((Map<String, Object>) seed.get("book_types")).entrySet()) {
            List<Object> parents = new ArrayList<>();
            for (Object o : (List<?>) channel.getValue()) {
                Map<String, Object> parent = new LinkedHashMap<>((Map<String, Object>) o);
                List<Object> leaves = new ArrayList<>();
                for (Object l : (List<?>) parent.get("type_list")) {
                    Map<String, Object> leaf = new LinkedHashMap<>((Map<String, Object>) l);
                    leaf.put("fid", parent.get("fid"));
                    leaf.put("channel", channel.getKey());
                    leaves.add(leaf);
                }
                parent.put("channel", channel.getKey());
                parent.put("type_list", leaves);
                parents.add(parent);
            }
            r.put(channel.getKey(), parents);
        }
        r.put("keyword_list", seed.get("keyword_list"));
        return Store.ok(r);
    }

    /** author/check_book_name (user_id, user_sign, book_name): is_exist when a book has the name. */
    Map<String, Object> checkBookName(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            if (author(p, err) == null) return err[0];
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_name", Store.str(p.get("book_name")));
            r.put("is_exist", nameTaken(Store.str(p.get("book_name")).trim()));
            return Store.ok(r);
        }
    }

    /**
     * author/add_book (user_id, user_sign, author_id, author_name, book_name, description,
     * f_category_id, category_id, keyword, channel[, cover: a picture]): a new book of the author's.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> addBook(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = author(p, err);
            if (u == null) return err[0];
            if (!Store.str(u.get("is_author")).equals(p.get("author_id"))) return Store.fail(Store.BAD_PARAMETER, "作者信息不正确");
            String name = Store.str(p.get("book_name")).trim();
            if (name.isEmpty() || Store.blank(p.get("description"))) return Store.fail(Store.BAD_PARAMETER, "请填写书名和简介");
            if (nameTaken(name)) return Store.fail(Store.BAD_PARAMETER, "书名已存在");
            boolean known = categoryName(Store.str(p.get("channel")), Store.str(p.get("f_category_id")),
                    Store.str(p.get("category_id"))) != null;
            if (!known) return Store.fail(Store.BAD_PARAMETER, "请选择作品分类");
            int id = nextBookId++;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("book_id", id);
            b.put("book_name", name);
            for (String k : new String[] {"description", "channel", "f_category_id", "category_id", "keyword"}) {
                b.put(k, Store.str(p.get(k)));
            }
            b.put("is_finish", "N");
            b.put("is_vip", "N");
            b.put("all_click", "0");
            b.put("all_collection", "0");
            b.put("month_income", "0");
            b.put("sign_status", 0);
                of(u).add(b);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_id", String.valueOf(id));
            r.put("book_name", name);
            r.put("cover_url", coverUrl(b));
            return Store.ok(r);
        }
    }

    /** author/get_bookinfo (user_id, user_sign, book_id): the book as its edit page shows it (NewBookInfo). */
    Map<String, Object> editableBook(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_id", String.valueOf(b.get("book_id")));
            r.put("cover_url", coverUrl(b));
            for (String k : new String[] {"book_name", "description", "channel", "f_category_id", "category_id", "keyword", "is_finish"}) {
                r.put(k, Store.str(b.get(k)));
            }
            r.put("category_name", categoryName(Store.str(b.get("channel")), Store.str(b.get("f_category_id")), Store.str(b.get("category_id"))));
            r.put("is_end", "Y".equals(b.get("is_finish")));
            return Store.ok(r);
        }
    }

    /**
     * author/edit_book (user_id, user_sign, book_id, description, f_category_id, category_id,
     * is_finish, keyword[, cover: a new picture]): the book's details changed.
     */
    Map<String, Object> editBook(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            if (Store.blank(p.get("description"))) return Store.fail(Store.BAD_PARAMETER, "请填写简介");
            String channel = null;
            for (String c : new String[] {"man", "woman"}) {
                if (categoryName(c, Store.str(p.get("f_category_id")), Store.str(p.get("category_id"))) != null) channel = c;
            }
            if (channel == null) return Store.fail(Store.BAD_PARAMETER, "请选择作品分类");
            b.put("channel", channel);
            for (String k : new String[] {"description", "f_category_id", "category_id", "keyword", "is_finish"}) {
                if (p.containsKey(k)) b.put(k, Store.str(p.get(k)));
            }
            if (!Store.blank(p.get("cover.filename")) && !Store.str(p.get("cover")).isEmpty()) {
                b.put("cover_version", Books.num(b.getOrDefault("cover_version", 0)) + 1);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_id", String.valueOf(b.get("book_id")));
            r.put("cover_url", coverUrl(b));
            return Store.ok(r);
        }
    }

    // ---- chapters ----

    /** author/m_chapter_list (user_id, user_sign, book_id, page_now, page_size): the chapters, newest first. */
    Map<String, Object> chapterList(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            int page = Math.max(1, Books.intParam(p, "page_now", 1));
            int size = Math.max(1, Books.intParam(p, "page_size", 10));
            List<Map<String, Object>> chapters = chapters(b);
            List<Object> data = new ArrayList<>();
            for (int i = chapters.size() - 1 - (page - 1) * size; i >= 0 && data.size() < size; i--) {
                Map<String, Object> c = chapters.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("chapter_id", String.valueOf(c.get("chapter_id")));
                row.put("chapter_name", c.get("chapter_name"));
                row.put("release_date", c.get("release_date"));
                row.put("status", Books.num(c.get("status")));
                row.put("edit", true);
                data.add(row);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalpage", (chapters.size() + size - 1) / size);
            r.put("data", data);
            return Store.ok(r);
        }
    }

    /** author/chapter_info (user_id, user_sign, book_id, chapter_id): one chapter with its text. */
    Map<String, Object> chapterInfo(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            List<Map<String, Object>> chapters = chapters(b);
            for (int i = 0; i < chapters.size(); i++) {
                if (Store.str(chapters.get(i).get("chapter_id")).equals(Store.str(p.get("chapter_id")).trim())) {
                    return Store.ok(chapterView(b, chapters.get(i), i));
                }
            }
            return Store.fail(Store.NOT_FOUND, "章节不存在");
        }
    }

    /**
     * author/add_chapter (user_id, user_sign, book_id, chapter_name, content, is_vip, is_timing[,
     * release_date when is_timing is Y]): a new last chapter, published now or waiting for its date.
     */
    Map<String, Object> addChapter(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            Map<String, Object> c = new LinkedHashMap<>();
            Map<String, Object> bad = writeChapter(c, p);
            if (bad != null) return bad;
            List<Map<String, Object>> chapters = chapters(b);
            int id = Books.num(b.get("book_id")) * 100 + 1;
            for (Map<String, Object> o : chapters) id = Math.max(id, Books.num(o.get("chapter_id")) + 1);
            c.put("chapter_id", id);
            chapters.add(c);
            return Store.ok(chapterView(b, c, chapters.size() - 1));
        }
    }

    /** author/edit_chapter (user_id, user_sign, book_id, chapter_id, chapter_name, content, is_timing[, release_date]). */
    Map<String, Object> editChapter(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            List<Map<String, Object>> chapters = chapters(b);
            for (int i = 0; i < chapters.size(); i++) {
                Map<String, Object> c = chapters.get(i);
                if (!Store.str(c.get("chapter_id")).equals(Store.str(p.get("chapter_id")).trim())) continue;
                if (Books.num(c.get("status")) == 1) p.put("is_timing", "N");
                Map<String, Object> edited = new LinkedHashMap<>(c);
                Map<String, Object> bad = writeChapter(edited, p);
                if (bad != null) return bad;
                if (Books.num(c.get("status")) == 1) edited.put("release_date", c.get("release_date"));
                chapters.set(i, edited);
                return Store.ok(chapterView(b, edited, i));
            }
            return Store.fail(Store.NOT_FOUND, "章节不存在");
        }
    }

    private static Map<String, Object> writeChapter(Map<String, Object> c, Map<String, String> p) {
        String name = Store.str(p.get("chapter_name")).trim(), content = Store.str(p.get("content"));
        if (name.isEmpty() || content.trim().isEmpty()) return Store.fail(Store.BAD_PARAMETER, "章节标题和内容不能为空");
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        java.time.LocalDateTime now = java.time.LocalDateTime.now().withNano(0);
        if ("Y".equals(p.get("is_timing"))) {
            java.time.LocalDateTime at;
            try {
                at = java.time.LocalDateTime.parse(Store.str(p.get("release_date")).trim(), f);
            } catch (java.time.format.DateTimeParseException e) {
                return Store.fail(Store.BAD_PARAMETER, "发布时间不正确");
            }
            if (!at.isAfter(now)) return Store.fail(Store.BAD_PARAMETER, "发布时间不正确");
            c.put("release_date", at.format(f));
            c.put("status", 2);
        } else {
            c.put("release_date", now.format(f));
            c.put("status", 1);
        }
        c.put("chapter_name", name);
        c.put("content", content);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> chapters(Map<String, Object> b) {
        Object list = b.get("chapters");
        if (!(list instanceof List)) {
            list = new ArrayList<>();
            b.put("chapters", list);
        }
        return (List<Map<String, Object>>) list;
    }

    /** ChapterInfo: a chapter as the chapter editor reads it; cindex its number in the book. */
    private static Map<String, Object> chapterView(Map<String, Object> b, Map<String, Object> c, int index) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", Books.num(b.get("book_id")));
        r.put("book_name", b.get("book_name"));
        r.put("chapter_id", Books.num(c.get("chapter_id")));
        r.put("chapter_name", c.get("chapter_name"));
        r.put("chapter_content", c.get("content"));
        r.put("cindex", String.valueOf(index + 1));
        r.put("release_date", c.get("release_date"));
        r.put("is_timing", Books.num(c.get("status")) == 2 ? "Y" : "N");
        r.put("is_vip", "Y".equals(b.get("is_vip")) ? 1 : 0);
        r.put("status", Books.num(c.get("status")));
        r.put("word_count", Store.str(c.get("content")).length());
        return r;
    }

    // ---- income ----

    /** author/author_income (user_id, user_sign): this month's takings, in all and by book (MonthIncome). */
    Map<String, Object> income(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = author(p, err);
            if (u == null) return err[0];
            double all = 0;
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> b : of(u)) {
                double sum = 0;
                for (Map<String, Object> d : days(b)) sum += money(d, "money_count") + money(d, "reward_money");
                all += sum;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("book_id", String.valueOf(b.get("book_id")));
                row.put("book_name", b.get("book_name"));
                row.put("income", amount(sum));
                data.add(row);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("all_income", amount(all));
            r.put("logtime", seed.get("income_month") + "月");
            r.put("totalpage", 1);
            r.put("data", data);
            return Store.ok(r);
        }
    }

    /** author/all_income_detail (user_id, user_sign): the takings of all the author's books by day. */
    Map<String, Object> allIncomeDetail(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = author(p, err);
            return u == null ? err[0] : Store.ok(incomeDetail(of(u)));
        }
    }

    /** author/book_income_detail (user_id, user_sign, book_id): one book's takings by day (IncomeDetail). */
    Map<String, Object> bookIncomeDetail(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            return b == null ? err[0] : Store.ok(incomeDetail(java.util.Collections.singletonList(b)));
        }
    }

    private Map<String, Object> incomeDetail(List<Map<String, Object>> bookList) {
        java.util.TreeMap<Integer, double[]> byDay = new java.util.TreeMap<>();
        for (Map<String, Object> b : bookList) {
            for (Map<String, Object> d : days(b)) {
                double[] day = byDay.computeIfAbsent(Books.num(d.get("logtime")), k -> new double[2]);
                day[0] += money(d, "money_count");
                day[1] += money(d, "reward_money");
            }
        }
        double buy = 0, reward = 0, last = 0;
        List<Object> data = new ArrayList<>();
        for (Map.Entry<Integer, double[]> e : byDay.entrySet()) {
            buy += e.getValue()[0];
            reward += e.getValue()[1];
            last = e.getValue()[0] + e.getValue()[1];
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("logtime", e.getKey());
            point.put("money_count", e.getValue()[0]);
            point.put("reward_money", e.getValue()[1]);
            data.add(point);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("all_income", amount(buy + reward));
        r.put("last_day_income", amount(last));
        r.put("now_all_income", amount(buy + reward));
        r.put("now_buy_income", amount(buy));
        r.put("now_reward_income", amount(reward));
        r.put("now_month", Store.str(seed.get("income_month")));
        r.put("data", data);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> days(Map<String, Object> b) {
        Object list = b.get("income");
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    private static double money(Map<String, Object> d, String key) {
        Object v = d.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private static String amount(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    // ---- comments ----

    /** author/user_comment (user_id, user_sign, book_id, type: "0" all, "1" pinned): the comments, newest first. */
    Map<String, Object> comments(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            List<Object> data = new ArrayList<>();
            List<Map<String, Object>> list = commentsOf(Store.str(b.get("book_id")));
            for (int i = list.size() - 1; i >= 0; i--) {
                Map<String, Object> c = list.get(i);
                if ("1".equals(p.get("type")) && !Boolean.TRUE.equals(c.get("top"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", c.get("id"));
                row.put("user_id", c.get("user_id"));
                row.put("nick_name", nick(c.get("user_id")));
                row.put("user_image", "");
                row.put("content", c.get("content"));
                row.put("create_date", c.get("create_date"));
                row.put("top", Boolean.TRUE.equals(c.get("top")));
                List<Object> storey = new ArrayList<>();
                for (Map<String, Object> r : replies(c)) {
                    if (storey.size() < 3) storey.add(storey(r));
                }
                row.put("storey", storey);
                data.add(row);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalpage", 1);
            r.put("data", data);
            return Store.ok(r);
        }
    }

    /** author/user_comment_reiy (user_id, user_sign, fid): all the replies to a comment. */
    Map<String, Object> commentReplies(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            if (store.signedUser(p, err) == null) return err[0];
            Map<String, Object> c = comment(p.get("fid"));
            if (c == null) return Store.fail(Store.NOT_FOUND, "评论不存在");
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> r : replies(c)) data.add(storey(r));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalpage", 1);
            r.put("data", data);
            return Store.ok(r);
        }
    }

    /**
     * NewclientV4/add_comment (user_id, user_sign, book_id, content, fid, to_uid, nick_name): a reply
     * to the comment fid by the signed-in user, or with no fid a new comment on the book.
     */
    Map<String, Object> addComment(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = store.signedUser(p, err);
            if (u == null) return err[0];
            String content = Store.str(p.get("content")).trim();
            if (content.isEmpty()) return Store.fail(Store.BAD_PARAMETER, "评论内容不能为空");
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("user_id", Store.str(u.get("user_id")));
            entry.put("content", content);
            if (!Store.blank(p.get("fid"))) {
                Map<String, Object> c = comment(p.get("fid"));
                if (c == null) return Store.fail(Store.NOT_FOUND, "评论不存在");
                replies(c).add(entry);
            } else {
                if (bookOf(Store.str(p.get("book_id")).trim()) == null) return Books.noBook(p);
                entry.put("id", String.valueOf(nextCommentId++));
                entry.put("create_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                entry.put("top", false);
                commentsOf(Store.str(p.get("book_id")).trim()).add(entry);
            }
            return Store.ok(Store.data(new ArrayList<>()));
        }
    }

    /** Whether the comment fid, or with no fid the book book_id, is one of the authors' books' here. */
    boolean holds(Map<String, String> p) {
        synchronized (store) {
            return Store.blank(p.get("fid")) ? bookOf(Store.str(p.get("book_id")).trim()) != null : comment(p.get("fid")) != null;
        }
    }

    /** author/set_comment_top (user_id, user_sign, id): the author pins a comment on one of their books. */
    Map<String, Object> pinComment(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> u = author(p, err);
            if (u == null) return err[0];
            for (Map<String, Object> b : of(u)) {
                for (Map<String, Object> c : commentsOf(Store.str(b.get("book_id")))) {
                    if (Store.str(c.get("id")).equals(p.get("id"))) {
                        c.put("top", true);
                        return Store.ok(Store.data(new ArrayList<>()));
                    }
                }
            }
            return Store.fail(Store.NOT_FOUND, "评论不存在");
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> commentsOf(String bookId) {
        Map<String, Object> all = (Map<String, Object>) seed.computeIfAbsent("comments", k -> new LinkedHashMap<>());
        Object list = all.get(bookId);
        if (!(list instanceof List)) {
            list = new ArrayList<>();
            all.put(bookId, list);
        }
        return (List<Map<String, Object>>) list;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> comment(String id) {
        for (Object list : ((Map<String, Object>) seed.getOrDefault("comments", new LinkedHashMap<>())).values()) {
            for (Map<String, Object> c : (List<Map<String, Object>>) list) {
                if (Store.str(c.get("id")).equals(Store.str(id).trim())) return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.computeIfAbsent("replies", k -> new ArrayList<>());
    }

    private Map<String, Object> storey(Map<String, Object> r) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("user_id", r.get("user_id"));
        s.put("nick_name", nick(r.get("user_id")));
        s.put("content", r.get("content"));
        return s;
    }

    private String nick(Object userId) {
        Map<String, Object> u = store.users.get(Store.str(userId));
        if (u == null) return "";
        return isAuthor(u) ? Store.str(u.get("author_name")) : Store.str(u.get("nick_name"));
    }

    private Map<String, Object> bookOf(String bookId) {
        for (List<Map<String, Object>> list : authorBooks.values()) {
            for (Map<String, Object> b : list) if (Store.str(b.get("book_id")).equals(bookId)) return b;
        }
        return null;
    }

    // ---- signing ----

    /** author/sign_status (user_id, user_sign, book_id): where the book's contract stands. */
    Map<String, Object> signStatus(Map<String, String> p) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_id", String.valueOf(b.get("book_id")));
            r.put("book_name", b.get("book_name"));
            r.put("status", Books.num(b.get("sign_status")));
            r.put("contract_url", Store.str(b.get("contract_url")));
            r.put("errormsg", Store.str(b.get("errormsg")));
            return Store.ok(r);
        }
    }

    /** author/save_sign (user_id, user_sign, book_id, author_id, qq_number, mobile, message): apply to sign. */
    Map<String, Object> applySign(Map<String, String> p) {
        return application(p, 0, new String[] {"qq_number", "mobile", "message"});
    }

    /**
     * author/save_self_sign (user_id, user_sign, book_id, book_name, author_name, real_name, gender,
     * id_card, qq_number, mobile, email, bank_*, contact_*, emergency_*, p1 and p2: the ID card's two
     * sides): the contract's details.
     */
    Map<String, Object> contractDetails(Map<String, String> p) {
        if (Store.blank(p.get("p1.filename")) || Store.blank(p.get("p2.filename"))) {
            return Store.fail(Store.BAD_PARAMETER, "请上传身份证照片");
        }
        return application(p, 2, new String[] {"real_name", "id_card", "mobile", "email", "bank_account",
                "bank_name", "contact_address"});
    }

    private Map<String, Object> application(Map<String, String> p, int from, String[] required) {
        synchronized (store) {
            Map<String, Object>[] err = Store.err();
            Map<String, Object> b = ownBook(p, err);
            if (b == null) return err[0];
            if (Books.num(b.get("sign_status")) != from) return Store.fail(Store.BAD_PARAMETER, "当前状态不能提交");
            for (String k : required) {
                if (Store.blank(p.get(k))) return Store.fail(Store.BAD_PARAMETER, "请填写完整的签约资料");
            }
            Map<String, String> kept = new LinkedHashMap<>(p);
            kept.keySet().removeIf(k -> k.equals("p1") || k.equals("p2"));
            b.put("application_" + from, kept);
            b.put("sign_status", from + 1);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("book_id", Books.num(b.get("book_id")));
            r.put("book_name", b.get("book_name"));
            return Store.ok(r);
        }
    }

    /** An author's book as the reader's endpoints (Books) read a book: its published chapters, free. */
    private Map<String, Object> readerBook(int id) {
        synchronized (store) {
            for (Map.Entry<String, List<Map<String, Object>>> e : authorBooks.entrySet()) {
                for (Map<String, Object> b : e.getValue()) {
                    if (Books.num(b.get("book_id")) != id) continue;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("book_id", id);
                    r.put("book_name", b.get("book_name"));
                    String pen = "";
                    for (Map<String, Object> u : store.users.values()) {
                        if (e.getKey().equals(Store.str(u.get("is_author")))) pen = Store.str(u.get("author_name"));
                    }
                    r.put("author_name", pen);
                    r.put("book_type", "0");
                    r.put("cover_url", coverUrl(b));
                    r.put("whole_sale", false);
                    r.put("whole_price", 0);
                    List<Object> chapters = new ArrayList<>();
                    for (Map<String, Object> c : chapters(b)) {
                        if (Books.num(c.get("status")) != 1) continue;
                        Map<String, Object> chapter = new LinkedHashMap<>();
                        chapter.put("chapter_id", Books.num(c.get("chapter_id")));
                        chapter.put("chapter_name", c.get("chapter_name"));
                        chapter.put("is_vip", 0);
                        chapter.put("price", 0);
                        chapter.put("paragraphs", java.util.Arrays.asList(Store.str(c.get("content")).split("\n")));
                        chapters.add(chapter);
                        r.put("update_time", c.get("release_date"));
                    }
                    r.put("chapters", chapters);
                    return r;
                }
            }
            return null;
        }
    }

    // ---- helpers ----

    static boolean isAuthor(Map<String, Object> u) {
        return u.get("is_author") instanceof String;
    }

    /** The signed user when an author, or null with the refusal in out[0]. */
    Map<String, Object> author(Map<String, String> p, Map<String, Object>[] out) {
        Map<String, Object> u = store.signedUser(p, out);
        if (u != null && !isAuthor(u)) {
            out[0] = Store.fail(Store.BAD_PARAMETER, "您还不是作者");
            return null;
        }
        return u;
    }

    /** The author's book that the request's book_id names, or null with the refusal in out[0]. */
    Map<String, Object> ownBook(Map<String, String> p, Map<String, Object>[] out) {
        Map<String, Object> u = author(p, out);
        if (u == null) return null;
        for (Map<String, Object> b : of(u)) {
            if (Store.str(b.get("book_id")).equals(Store.str(p.get("book_id")).trim())) return b;
        }
        out[0] = Books.noBook(p);
        return null;
    }

    List<Map<String, Object>> of(Map<String, Object> u) {
        return authorBooks.computeIfAbsent(Store.str(u.get("is_author")), k -> new ArrayList<>());
    }

    private boolean nameTaken(String name) {
        for (List<Map<String, Object>> list : authorBooks.values()) {
            for (Map<String, Object> b : list) if (name.equals(Store.str(b.get("book_name")))) return true;
        }
        for (Map<String, Object> b : books.books.values()) if (name.equals(Store.str(b.get("book_name")))) return true;
        return false;
    }

    /** The book's cover: a picture drawn for its id, a new one each time the author uploads a cover. */
    static String coverUrl(Map<String, Object> b) {
        Object version = b.get("cover_version");
        return "https://api.service.example/standin/cover/" + b.get("book_id") + (version == null ? "" : "-" + version) + ".png";
    }

    /** The name of a category on offer in the channel, or null. */
    @SuppressWarnings("unchecked")
    private String categoryName(String channel, String fid, String cid) {
        Object types = ((Map<String, Object>) seed.get("book_types")).get(channel);
        for (Object o : types == null ? new ArrayList<>() : (List<?>) types) {
            Map<String, Object> parent = (Map<String, Object>) o;
            if (!Store.str(parent.get("fid")).equals(fid)) continue;
            for (Object l : (List<?>) parent.get("type_list")) {
                if (Store.str(((Map<String, Object>) l).get("cid")).equals(cid)) return Store.str(((Map<String, Object>) l).get("name"));
            }
        }
        return null;
    }

    /** MenageBookInfo: the book as the author's pages show it. */
    static Map<String, Object> bookInfo(Map<String, Object> b) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("book_id", String.valueOf(b.get("book_id")));
        r.put("book_name", b.get("book_name"));
        r.put("cover_url", coverUrl(b));
        for (String k : new String[] {"all_click", "all_collection", "month_income", "is_vip"}) r.put(k, Store.str(b.get(k)));
        Object chapters = b.get("chapters");
        r.put("chapter_count", String.valueOf(chapters instanceof List ? ((List<?>) chapters).size() : 0));
        r.put("is_sign", Books.num(b.get("sign_status")) == 5);
        return r;
    }
}
