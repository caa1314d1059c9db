// Stand-in for the app's servers (see stubs/backend/start.sh): a separate JVM that listens on port 80
// and, with a certificate for the app's host names, on 443, and answers the app's API paths from the
// in-memory Store. The test JVM's hosts file maps those names to 127.0.0.1. It exits after some idle
// minutes, or on POST /_standin/shutdown from this machine.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Server {
    private static final Pattern COVER = Pattern.compile("standin/cover/([A-Za-z0-9_-]+)\\.png");
    /** Voice books: a chapter's audio. */
    private static final Pattern VOICE_AUDIO = Pattern.compile("standin/voice/([0-9]+)\\.wav");
    /** API paths, lower-cased (the app writes e.g. both ClientV5 and clientV5). */
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
    private volatile long lastRequest = System.currentTimeMillis();
    private static final Pattern POST_IMAGE = Pattern.compile("standin/bookbar/([A-Za-z0-9_-]+\\.jpg)");
    private final BookBar bookBar;
    private final Voice voice;
    private final OfferWall offerWall = new OfferWall();
    private final Older older;

    private Server(Store store) {
        routes.put("newclientv4/register", store::registerVisitor);
        routes.put("client/user_check", store::userCheck);
        routes.put("client/login", store::login);
        routes.put("newclient/mid_userinfo", store::midUserInfo);
        routes.put("client/version_update", store::versionUpdate);
        routes.put("clientv5/app_open_cover", store::appOpenCover);
        Books books = new Books(store);
        World world = new World(store, books);
        routes.put("clientv5/check_book_type", p -> world.isTalkBook(p) ? world.talkBookType(p) : books.bookType(p));
        routes.put("newclientv4/clist_v430", books::chapterList);
        routes.put("client/chapterinfo", books::chapterInfo);
        routes.put("clientv5/buy_allbook_flag", books::wholeBookStatus);
        routes.put("clientv5/buy_allbook_status", books::wholeBookStatus);
        routes.put("clientv5/buy_more_chapter_check", books::batchCheck);
        routes.put("clientv5/chapter_price_sum", books::batchPrice);
        routes.put("clientv5/user_buy_all_book", books::purchase);
        routes.put("clientv5/do_buy_more_chapter", books::purchase);
        routes.put("newclientv4/update_bookshelf", books::readPosition);
        routes.put("client/add_bookshelf", books::readPosition);
        Reading reading = new Reading(store, books);
        routes.put("client/chapterlist", reading::chapterList);
        routes.put("newclientv4/chapter_end", reading::chapterEnd);
        routes.put("clientv5/preferential", reading::wholeBooks);
        routes.put("newclient/get_book_autobuy", reading::getAutoBuy);
        routes.put("newclient/is_autobuy", reading::setAutoBuy);
        Accounts accounts = new Accounts(store, java.time.Clock.systemDefaultZone());
        routes.put("client/sms_code", accounts::smsCode);
        routes.put("_standin/sms_inbox", accounts::smsInbox);
        routes.put("newclientv4/bindmob", accounts::bindMobile);
        routes.put("newclient/mobile_password", accounts::completeRegistration);
        routes.put("client/set_password", accounts::setPassword);
        routes.put("client/update_password", accounts::updatePassword);
        routes.put("newclientv4/register_open", accounts::thirdPartyLogin);
        routes.put("newclient/get_userinfo", accounts::getUserInfo);
        routes.put("newclient/edit_userinfo", accounts::editUserInfo);
        routes.put("client/head_img_up", accounts::uploadHeadImage);
        routes.put("client/update_nickname", accounts::updateNickname);
        routes.put("clientv5/checksign", accounts::signInStatus);
        routes.put("clientv5/sign", accounts::signIn);
        routes.put("clientv5/retroactive", accounts::makeUp);
        routes.put("clientv5/draw", accounts::draw);
        routes.put("clientv5/task", accounts::tasks);
        routes.put("clientv5/taskreward", accounts::taskReward);
        Home home = new Home(store, books, accounts);
        routes.put("newclientv4/get_bookshelf", home::bookshelf);
        routes.put("client/delect_bookshelf", home::deleteFromShelf);
        routes.put("clientv5/index_recommend_v510", home::recommend);
        routes.put("clientv5/fenlei", home::categories);
        routes.put("clientv5/faxian", home::discover);
        routes.put("newclient/user_data_sign", home::checkin);
        routes.put("clientv5/discount_recommend", reading::wholeBooks);
        Detail detail = new Detail(store, books);
        routes.put("newclientv4/bookinfo", detail::bookInfo);
        // a book's comments, rewards and author page
        routes.put("newclientv4/book_comment_v420", detail.comments::bookComments);
        routes.put("newclientv4/more_hot_comment", detail.comments::hotComments);
        routes.put("newclientv4/praise", detail.comments::praise);
        routes.put("newclient/more_bookreward", detail.comments::bookRewards);
        routes.put("author/book_fans", detail.comments::bookFans);
        routes.put("newclient/author_book", detail.comments::authorBooks);
        // book collections, type ranks, reading preference, gift and order records
        BookLists lists = new BookLists(store, books, detail);
        routes.put("newclientv4/recommend_book_list", lists::collection);
        routes.put("newclient/more_booklist", lists::moreCollections);
        routes.put("client/book_recommend/devos/1.shtml", lists::collectionsPage);
        routes.put("newclientv4/user_hobby_item", lists::hobbyItems);
        routes.put("newclientv4/edit_user_hobby", lists::editHobby);
        Orders orders = new Orders(store, books, detail.comments);
        routes.put("client/subscribe_details", orders::bookDetails);
        Channels channels = new Channels(store, books);
        routes.put("newclient/rank_xq", channels::rank);
        routes.put("newclient/month_vip", channels::monthVip);
        // categories, channels, free books, finished books and films
        Category category = new Category(store, books, detail.comments);
        routes.put("newclient/newstacks", category::depository);
        routes.put("clientv5/fenlei_detail", category::categoryBooks);
        routes.put("newclient/man_recommend", p -> category.channel(p, "man"));
        routes.put("newclient/woman_recommend", p -> category.channel(p, "woman"));
        routes.put("newclient/free_book", category::freeBooks);
        routes.put("newclient/finish_book", category::finishedBooks);
        routes.put("newclient/movies", category::films);
        routes.put("newclient/more_review", p -> category.moreFilms(p, "showing"));
        routes.put("newclient/more_release", p -> category.moreFilms(p, "coming"));
        routes.put("client/index_recommend", category::channelIndex);
        Recharge recharge = new Recharge(store);
        routes.put("clientv5/huawei_recharge_item_v50", recharge::rechargeItems);
        routes.put("hd/huaweipay", recharge::huaweiPay);
        routes.put("clientv5/get_user_coupon", recharge::userCoupons);
        Mine mine = new Mine(store, recharge);
        routes.put("newclientv4/news_ishave", mine::unreadCounts);
        routes.put("newclient/notice", mine::notices);
        routes.put("clientv5/get_coupon_num", mine::couponCount);
        routes.put("newclientvc/check_frist_recharge", mine::firstRechargeOffer);
        // search (Search takes Detail for the books' CommonBookInfo, not its comments)
        Search search = new Search(store, books, new Detail(store, books));
        routes.put("newclientv4/hotword_v430", search::hotWords);
        routes.put("newclient/guess_you_like", search::guessYouLike);
        routes.put("newclient/seach", search::search);
        // The book bars (BookBar): bars, posts, replies, likes, collections, follows and news.
        bookBar = new BookBar(store);
        routes.put("newclient/my_bar", bookBar::hotBars);
        routes.put("newclient/read_bar", bookBar::bar);
        routes.put("newclientv4/bar_post_list", bookBar::barPosts);
        routes.put("newclient/bar_update_list", bookBar::updates);
        routes.put("newclientv4/bar_recommend", bookBar::recommended);
        routes.put("newclient/get_postinfo", bookBar::post);
        routes.put("newclient/get_post_reliy", bookBar::postReplies);
        routes.put("newclient/get_more_store_reliy", bookBar::moreFloors);
        routes.put("newclient/add_post", bookBar::addPost);
        routes.put("newclient/add_post_reliy", bookBar::reply);
        routes.put("newclient/set_praise", bookBar::like);
        routes.put("newclient/attention", bookBar::attention);
        routes.put("newclient/del_collention", bookBar::uncollect);
        routes.put("newclient/my_collection_post", bookBar::collections);
        routes.put("newclient/my_post", bookBar::myPosts);
        routes.put("newclient/my_reliy", bookBar::myReplies);
        routes.put("newclient/post_reliy_news", bookBar::replyNews);
        routes.put("newclient/post_like_news", bookBar::likeNews);
        routes.put("newclientv4/get_reply_news", bookBar::replyNews);
        routes.put("newclientv4/get_praise_news", bookBar::likeNews);
        routes.put("newclient/post_attention_news", bookBar::followers);
        routes.put("newclient/my_bookcomment", detail.comments::myComments);
        // Monthly membership and the pay ways (standin/Pay.java); pay pages hd/pay/<name>/<value>....html
        Pay pay = new Pay(store, recharge);
        routes.put("clientv5/monthvip_item_v510", pay::monthOffers);
        routes.put("clientv5/recharge_item_v510", pay::rechargeWays);
        routes.put("client/recharge_type", pay::payTypes);
        routes.put("client/user_money", pay::userMoney);
        routes.put("hd/pay.html", pay::payPage);
        routes.put("_standin/pay_order", pay::payOrder);
        // The discover tab's pages (World): famous authors, meet a book, welfare, the talk books.
        routes.put("newclient/minglist", world::famous);
        routes.put("newclientv4/celebrity_list", world::celebrity);
        routes.put("newclient/meet_book", world::meetBooks);
        routes.put("newclient/activity", world::welfare);
        routes.put("clientv5/get_all_chapter", world::chatChapters);
        routes.put("clientv5/chat_chapterinfo", world::chatChapter);
        routes.put("client/do_reward", world::reward);
        // messages, records, feedback
        routes.put("newclient/get_news_ishave", new Messages(mine)::tips);
        Records records = new Records(store, books);
        routes.put("newclientv4/user_recharge_record", records::recharges);
        routes.put("client/new_subscribe", p -> records.holds(p) ? records.writingRecords(p) : orders.bookRecords(p));
        routes.put("clientv5/buy_allbook_record", records::wholeBookRecords);
        // The older directory's chapter list (Older), reached through the JVM's HTTP proxy setting;
        // the older shelf's and reader's web pages are served in handle.
        older = new Older(store, books, records, orders, detail.comments, recharge);
        routes.put("client/chapter_list.action", older::chapterList);
        Feedback feedback = new Feedback(store);
        routes.put("client/feedback", feedback::submit);
        routes.put("_standin/feedback", feedback::sent);
        // comics: the comic area, its lists, catalogs, the reader's pages, rewards
        Comics comics = new Comics(store);
        routes.put("newclientvc/cartoon_recommend", comics::recommend);
        routes.put("newclientvc/cartoon_rank", comics::rank);
        routes.put("newclientvc/cartoon_clist", comics::catalog);
        routes.put("newclientvc/cartoon_content", comics::content);
        routes.put("newclientvc/do_reward", comics::reward);
        Earnings earnings = new Earnings(store, accounts);
        routes.put("newclient/income_record", earnings::incomes);
        routes.put("newclient/withdraw_record", earnings::withdrawals);
        routes.put("newclient/bind_alipay", earnings::bindAlipay);
        routes.put("newclient/bind_bankcard", earnings::bindBankCard);
        // the author pages (Creation, creation.jsonc); the author notices are newclient/notice
        Creation creation = new Creation(store, books);
        routes.put("author/neteditor_group", creation::editorGroups);
        routes.put("author/neteditor_for_group", creation::groupEditors);
        routes.put("author/apply_author", creation::applyAuthor);
        routes.put("author/user_book", creation::userBooks);
        routes.put("author/m_bookinfo", creation::manageBookInfo);
        routes.put("author/book_type", creation::bookTypes);
        routes.put("author/check_book_name", creation::checkBookName);
        routes.put("author/add_book", creation::addBook);
        routes.put("author/sign_status", creation::signStatus);
        routes.put("author/save_sign", creation::applySign);
        routes.put("author/save_self_sign", creation::contractDetails);
        routes.put("author/get_bookinfo", creation::editableBook);
        routes.put("author/edit_book", creation::editBook);
        routes.put("author/m_chapter_list", creation::chapterList);
        routes.put("author/chapter_info", creation::chapterInfo);
        routes.put("author/add_chapter", creation::addChapter);
        routes.put("author/edit_chapter", creation::editChapter);
        routes.put("author/author_income", creation::income);
        routes.put("author/all_income_detail", creation::allIncomeDetail);
        routes.put("author/book_income_detail", creation::bookIncomeDetail);
        routes.put("author/user_comment", creation::comments);
        // A comment on an author's book here (or a reply to one) is Creation's, any other the book page's.
        routes.put("author/user_comment_reiy", p -> creation.holds(p) ? creation.commentReplies(p) : detail.comments.replies(p));
        routes.put("author/set_comment_top", creation::pinComment);
        routes.put("newclientv4/add_comment", p -> creation.holds(p) ? creation.addComment(p) : detail.comments.addComment(p));
        // Voice books (standin/Voice.java); the discover tab's voice block and a book's details
        // name the voice books of voice.jsonc.
        voice = new Voice(store);
        routes.put("newclientvc/voice_recommend", voice::channel);
        routes.put("newclient/search_bookvclist", voice::editions);
        routes.put("newclientvc/voice_bookinfo", voice::bookInfo);
        routes.put("newclientvc/chapterlist1", voice::chapterList);
        routes.put("newclientvc/voice_content", voice::playPage);
        routes.put("newclientvc/voice_path", voice::audioPath);
        // The voice books' and comics' records (Records, records.jsonc), the lists and a book's.
        routes.put("newclientvc/subscribe", p -> records.mediaRecords(p, "voice", voice.books));
        routes.put("newclientvc/subscribe_details", p -> records.mediaRecords(p, "voice", voice.books));
        routes.put("clientv5/buy_cartoon_record", p -> records.mediaRecords(p, "comic", comics.byId));
        routes.put("clientv5/buy_cartoon_record_detail", p -> records.mediaRecords(p, "comic", comics.byId));
        routes.put("clientv5/reward_cartoon_record_detail", p -> records.mediaRecords(p, "comic", comics.byId));
        // A voice book's reward is Voice's; any other book's goes on to the comics' (both unpaid).
        Function<Map<String, String>, Map<String, Object>> comicReward = routes.get("newclientvc/do_reward");
        routes.put("newclientvc/do_reward", p -> orComic(voice.reward(p), comicReward, p));
        // A voice book's comments and rewards given are Voice's; any other book's the comics'.
        routes.put("newclientvc/book_comment", p -> orComic(voice.comments(p, voice.books), q -> voice.comments(q, comics.byId), p));
        routes.put("newclientvc/add_comment", p -> orComic(voice.addComment(p, voice.books, -1),
                q -> voice.addComment(q, comics.byId, 0), p));
        routes.put("newclientvc/bookfans1", p -> orComic(voice.rewards(p), comics::rewards, p));
        Function<Map<String, String>, Map<String, Object>> discover = routes.get("clientv5/faxian");
        routes.put("clientv5/faxian", p -> voice.withVoiceBlock(discover.apply(p)));
        Function<Map<String, String>, Map<String, Object>> bookInfo = routes.get("newclientv4/bookinfo");
        routes.put("newclientv4/bookinfo", p -> voice.withEditions(p, bookInfo.apply(p)));
        Function<Map<String, String>, Map<String, Object>> bookType = routes.get("clientv5/check_book_type");
        routes.put("clientv5/check_book_type", p -> voice.bookType(p, bookType.apply(p)));
        // The push stand-in (Push): the embedded push SDK's boot, alias and poll; a test's own send.
        Push push = new Push();
        routes.put("push/boot", push::boot);
        routes.put("push/alias", push::alias);
        routes.put("push/poll", push::poll);
        routes.put("_standin/push_send", push::send);
        // The offer wall's ad server (OfferWall): its award API; its page is served in handle.
        routes.put("index.php/api/checkgginfobyuserandroid", offerWall::award);
        routes.put("index.php/api/finishappandroid", offerWall::award);
        // The upload page's publishing (Fatx).
        routes.put("fatx/upload", new Fatx(store)::upload);
    }

    /** Arguments: seed=FILE keystore=FILE storepass=PW [addr=127.0.0.1] [http=80] [https=443] [idle=MINUTES] [ready=FILE]. */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            a.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        String seedText = new String(Files.readAllBytes(Path.of(a.get("seed"))), StandardCharsets.UTF_8);
        Server server = new Server(new Store((Map<String, Object>) Json.parse(seedText)));

        String addr = a.getOrDefault("addr", "127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(addr, Integer.parseInt(a.getOrDefault("http", "80"))), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(addr, Integer.parseInt(a.getOrDefault("https", "443"))), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(a.get("keystore"), a.get("storepass"))));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", server::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }

        long idleMillis = TimeUnit.MINUTES.toMillis(Long.parseLong(a.getOrDefault("idle", "20")));
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(() -> {
            if (System.currentTimeMillis() - server.lastRequest > idleMillis) {
                log("idle for " + a.getOrDefault("idle", "20") + " minutes: stopping");
                System.exit(0);
            }
        }, 10, 10, TimeUnit.SECONDS);

        log("listening on " + http.getAddress().getPort() + " and " + https.getAddress().getPort());
        if (a.containsKey("ready")) {
            Files.write(Path.of(a.get("ready")), String.valueOf(ProcessHandle.current().pid()).getBytes());
        }
    }

    /** The voice books' answer, or, where the book is no voice book, the comics'. */
    private static Map<String, Object> orComic(Map<String, Object> voiceAnswer,
            Function<Map<String, String>, Map<String, Object>> comic, Map<String, String> p) {
        return Integer.valueOf(Store.NOT_FOUND).equals(voiceAnswer.get("code")) ? comic.apply(p) : voiceAnswer;
    }

    private static SSLContext sslContext(String keystore, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void handle(HttpExchange ex) {
        lastRequest = System.currentTimeMillis();
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String key = path.toLowerCase(Locale.ROOT);
            byte[] body = ex.getRequestBody().readAllBytes();
            Matcher cover = COVER.matcher(path);
            if (cover.matches()) {
                send(ex, 200, "image/png", coverPng(cover.group(1)));
                log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + "/" + path + " -> cover image");
                return;
            }
            Matcher postImage = POST_IMAGE.matcher(path);
            if (postImage.matches() && bookBar.image(postImage.group(1)) != null) {
                send(ex, 200, "image/jpeg", bookBar.image(postImage.group(1)));
                return;
            }
            Matcher audio = VOICE_AUDIO.matcher(path);
            byte[] wav = audio.matches() ? voice.audio(Integer.parseInt(audio.group(1))) : null;
            if (wav != null) {
                send(ex, 200, "audio/wav", wav);
                log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + "/" + path + " -> voice audio");
                return;
            }
            if (key.equals("_standin/shutdown") && ex.getRemoteAddress().getAddress().isLoopbackAddress()
                    && "POST".equals(ex.getRequestMethod())) {
                send(ex, 200, "text/plain", "stopping\n".getBytes());
                log("shutdown requested");
                new Thread(() -> System.exit(0)).start();
                return;
            }
            Function<Map<String, String>, Map<String, Object>> route = routes.get(key);
            Map<String, String> params = params(ex, body);
            String olderPage = older.page(path, params);
            if (olderPage != null) {
                // The older shelf's and reader's web pages (Older), HTML for their web views.
                send(ex, 200, "text/html; charset=utf-8", olderPage.getBytes(StandardCharsets.UTF_8));
                log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + "/" + path + " -> older page");
                return;
            }
            if (key.equals("index.php")) {
                // The offer wall's page (OfferWall), HTML for its web view.
                send(ex, 200, "text/html; charset=utf-8", offerWall.page(params).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route == null && key.endsWith(".shtml")) {
                // A path-style request (newclient/movies/user_id/{uid}/.../version/{v}.shtml): the
                // first two segments name the route, the others are its name/value pairs.
                String[] seg = path.substring(0, path.length() - ".shtml".length()).split("/");
                route = seg.length > 2 ? routes.get((seg[0] + "/" + seg[1]).toLowerCase(Locale.ROOT)) : null;
                for (int i = 2; i + 1 < seg.length; i += 2) params.put(seg[i], URLDecoder.decode(seg[i + 1], StandardCharsets.UTF_8));
            }
            Map<String, String> pathParams = Pay.pathParams(path);
            if (pathParams != null) {
                route = routes.get("hd/pay.html");
                params.putAll(pathParams);
            }
            Map<String, Object> result;
            int status = 200;
            if (route == null) {
                status = 404;
                result = Store.fail(404, "the backend stand-in does not serve /" + path);
            } else {
                result = route.apply(params);
            }
            send(ex, status, "application/json; charset=utf-8", Json.write(result).getBytes(StandardCharsets.UTF_8));
            log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + "/" + path
                    + " -> " + status + " flag=" + result.get("flag") + " " + result.get("msg"));
        } catch (Exception e) {
            log("error: " + e);
            e.printStackTrace();
        }
    }

    /** Query parameters, then a urlencoded, JSON or multipart body. */
    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        urlencoded(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            urlencoded(new String(body, StandardCharsets.ISO_8859_1), p);
        } else if (type.startsWith("application/json")) {
            // The older directory's request: a flat JSON object.
            try {
                Object json = Json.parse(new String(body, StandardCharsets.UTF_8));
                if (json instanceof Map) ((Map<?, ?>) json).forEach((k, v) -> p.put(Store.str(k), Store.str(v)));
            } catch (RuntimeException e) {
                log("unreadable JSON body: " + e);
            }
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(body, m.group(1), p);
        }
        return p;
    }

    private static void urlencoded(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Text parts; a file part keeps its bytes as text, its file name under "<name>.filename" and its
     * bytes, one char each, under "<name>.raw".
     */
    private static void multipart(byte[] body, String boundary, Map<String, String> p) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (file.find()) {
                p.put(name.group(1) + ".filename", file.group(1));
                p.put(name.group(1) + ".raw", value);
            }
            p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** The app-open cover's picture: a plain portrait image drawn for the cover id. */
    private static byte[] coverPng(String id) throws Exception {
        BufferedImage img = new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3F51B5 ^ (id.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, 72, 128);
        g.setColor(Color.WHITE);
        g.drawString(id, 8, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void log(String line) {
        System.out.println(java.time.LocalTime.now().withNano(0) + " " + line);
        System.out.flush();
    }
}
