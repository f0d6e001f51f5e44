// Stand-in for the app's servers (not the real service): a small in-memory HTTP server that answers
// the app's /app/... paths from data.json, for tests and local runs. State lives in this JVM only.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RND = new Random();
    private static final String LOGIN = "请先登录", JSON = "application/json; charset=utf-8";
    private static final Set<String> MEMBER_PATHS = Set.of("/app/comment/fbComment", "/app/comment/complaint",
            "/app/coupon/get_coupon", "/app/coupon/get_gift", "/app/user/nickname", "/app/user/avatar",
            "/app/user/mobile", "/app/user/realAuth", "/app/user/sendVip", "/app/apply/memberPay",
            "/app/apply/applyGold", "/app/apply/applyIndex", "/app/pay/payVip");

    private static HttpServer server;
    private static final byte[] NOT_FOUND = "{\"error\":404,\"msg\":\"not found\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
    private static String url;
    private static String base; // address put into answers; set per request, under the class lock
    private static JsonObject data;
    private static byte[] png;
    private static int pageSize;

    private static final List<JsonObject> games = new ArrayList<>(), comments = new ArrayList<>(),
            coupons = new ArrayList<>(), gifts = new ArrayList<>(), kaifu = new ArrayList<>();
    private static final List<JsonObject> installs = new ArrayList<>(), feedbacks = new ArrayList<>(),
            reports = new ArrayList<>(), applies = new ArrayList<>();
    private static final Map<Integer, Member> members = new LinkedHashMap<>();
    private static final List<String[]> codes = new ArrayList<>(); // {msgid, mobile, code, type}
    private static final Map<String, String> lastCodes = new HashMap<>();
    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private static final Map<String, Req.Part> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private static int memberSeq = 1000, commentSeq, applySeq, uploadSeq, orderSeq;

    private static final class Member {
        int id, realCheck, vipType;
        long expire;
        boolean freeVip;
        String token, mobile, nickname, head = "", realName = "", idcard = "";
        final Set<Integer> coupons = new LinkedHashSet<>(), gifts = new LinkedHashSet<>();

        Member(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            nickname = "玩家" + mobile.substring(Math.max(0, mobile.length() - 4));
        }
    }

    // ---------------------------------------------------------------- public API
    /** Starts the server once per JVM on 127.0.0.1 (free port); returns and publishes its base URL. */
    public static synchronized String start() {
        if (server != null) return url;
        try {
            load();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(StubServer::daemon));
            Thread starter = daemon(s::start); // a daemon parent makes the dispatcher thread a daemon too
            starter.start();
            starter.join();
            server = s;
            url = "http://127.0.0.1:" + s.getAddress().getPort();
            System.setProperty("vqs.serverUrl", url);
            return url;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    }

    /** Marks an order paid (the only way it happens); its member gets the card's VIP level and days. */
    public static synchronized void markPaid(String orderNum) {
        JsonObject o = orders.get(orderNum);
        if (o == null) throw new IllegalArgumentException("unknown order: " + orderNum);
        if (num(o, "have_pay") == 1) return;
        o.addProperty("have_pay", 1);
        JsonObject card = o.getAsJsonObject("card");
        Member m = members.get(num(o, "member_id"));
        if (m != null) grant(m, num(card, "vip_type"), num(card, "days"));
    }

    /** The last SMS code made for this phone, or null. */
    public static synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- plumbing
    private static void load() throws IOException {
        data = JsonParser.parseString(new String(resource("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        png = resource("image.png");
        pageSize = num(data, "pageSize");
        String[] keys = {"games", "comments", "coupons", "gifts", "kaifu"};
        List<List<JsonObject>> lists = List.of(games, comments, coupons, gifts, kaifu);
        for (int i = 0; i < keys.length; i++)
            for (JsonElement e : data.getAsJsonArray(keys[i])) lists.get(i).add(e.getAsJsonObject().deepCopy());
        commentSeq = comments.stream().mapToInt(c -> num(c, "comment_id")).max().orElse(0);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IOException("missing resource stubserver/" + name);
            return in.readAllBytes();
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = Req.read(ex);
            String p = r.path;
            if (p.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
            } else if (p.startsWith("/files/")) {
                download(ex, p.substring("/files/".length()));
            } else if (p.startsWith("/upload/")) {
                Req.Part f = uploads.get(p);
                if (f == null) send(ex, 404, JSON, NOT_FOUND);
                else send(ex, 200, f.type(), f.data());
            } else if (p.startsWith("/web/")) {
                send(ex, 200, "text/html; charset=utf-8", html("样例页面", "<p>" + p + "</p>"));
            } else {
                Object res;
                synchronized (StubServer.class) {
                    String host = ex.getRequestHeaders().getFirst("Host");
                    base = host == null || host.isBlank() ? url : "http://" + host;
                    res = p.startsWith("/pay/") ? payPage(r) : route(r);
                }
                if (res == null) send(ex, 404, JSON, NOT_FOUND);
                else if (res instanceof byte[] page) send(ex, 200, "text/html; charset=utf-8", page);
                else if (p.equals("/app/pay/payVip")) send(ex, 200, "text/plain", Base64.getEncoder().encode(utf8(res)));
                else send(ex, 200, JSON, utf8(res));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, JSON, utf8(env(500, "server error", new JsonObject())));
            } catch (IOException | RuntimeException ignored) { // the answer may already be under way
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }

    private static byte[] utf8(Object json) { return GSON.toJson(json).getBytes(StandardCharsets.UTF_8); }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Deterministic bytes for /files/NAME, with HTTP Range support (end inclusive, clamped). */
    private static void download(HttpExchange ex, String name) throws IOException {
        int size = fileSize(name);
        if (size < 0) {
            send(ex, 404, JSON, NOT_FOUND);
            return;
        }
        // The file content is made up. The bytes come from a fixed arithmetic sequence seeded by
        // the name's hashCode, so one name always yields the same bytes and size. Those bytes are
        // not the contents of a real package, even though the answer is typed as an APK.
        byte[] all = new byte[size];
        long x = name.hashCode();
        for (int i = 0; i < size; i++) all[i] = (byte) ((x = x * 6364136223846793005L + 1442695040888963407L) >>> 56);
        int from = 0, to = size - 1, status = 200;
        String range = String.valueOf(ex.getRequestHeaders().getFirst("Range")); // header names are case-insensitive
        Matcher m = Pattern.compile("(?i)bytes\\s*=\\s*(\\d{0,12})\\s*-\\s*(\\d{0,12})").matcher(range);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        // Only the first range in the header is served. A request naming several ranges gets that
        // one range as a plain 206 body, not the multipart/byteranges answer HTTP allows for
        // several ranges.
        if (m.find() && !(m.group(1) + m.group(2)).isEmpty()) {
            long a = m.group(1).isEmpty() ? -1 : Long.parseLong(m.group(1));
            long b = m.group(2).isEmpty() ? size - 1 : Long.parseLong(m.group(2));
            from = (int) (a < 0 ? Math.max(0, size - b) : Math.min(a, size));
            to = (int) (a < 0 ? size - 1 : Math.min(b, size - 1));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                send(ex, 416, "text/html", html("416", "Range Not Satisfiable")); // a page, as servers send
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        send(ex, status, "application/vnd.android.package-archive", Arrays.copyOfRange(all, from, to + 1));
    }

    private static int fileSize(String name) { // games and data are not changed after load()
        JsonObject up = data.getAsJsonObject("update");
        Matcher g = Pattern.compile("game_(\\d{1,6})\\.apk").matcher(name);
        JsonObject game = g.matches() ? game(Integer.parseInt(g.group(1))) : null;
        if (game != null) return num(game, "size_k") * 1000;
        if (name.equals("app_" + num(up, "version_code") + ".apk")) return num(up, "size_k") * 1000;
        return name.equals("helper.apk") ? 64000 : -1;
    }

    // ---------------------------------------------------------------- routing
    private static Object route(Req r) {
        Member m = member(r);
        if (m == null && MEMBER_PATHS.contains(r.path))
            return r.path.equals("/app/apply/applyIndex") ? env(1, LOGIN, new JsonArray()) : fail(LOGIN);
        int page = r.num("page", 1);
        switch (r.path) {
            case "/app/game/index": return index(m);
            case "/app/game/hotGame": return ok(obj("hotGame", games(page(hot(), page))));
            case "/app/game/popularGame": return ok(obj("popularGame", games(page(popular(), page))));
            case "/app/game/newGame": return ok(obj("newGame", games(page(newest(), page))));
            case "/app/game/dpGame": return ok(obj("dpGame", games(page(dp(), page))));
            case "/app/game/rankGame": return rankGame(r.num("type", 1), page);
            case "/app/game/styleGame": return styleGame(r.num("style_id", 0), page);
            case "/app/game/content": return content(r.num("game_id", 0), m);
            case "/app/game/kaifu": return kaifu(r.num("game_id", 0));
            case "/app/search/recommend": return ok(obj("recommend", games(first(hot(), 8))));
            case "/app/search/keyword": return keyword(r.get("keyword"), page);
            case "/app/comment/commentList": return commentList(r.num("game_id", 0), page);
            case "/app/comment/fbComment": return fbComment(r, m);
            case "/app/comment/dig": return dig(r.num("comment_id", 0));
            case "/app/comment/complaint": return complaint(r, m);
            case "/app/coupon/coupon":
                return ok(obj("coupon", claimable(coupons, "coupon_id", m == null ? Set.of() : m.coupons, r.num("game_id", 0))));
            case "/app/coupon/get_coupon": return getCoupon(r.num("coupon_id", 0), m);
            case "/app/coupon/gift":
                return ok(obj("gift", claimable(gifts, "gift_id", m == null ? Set.of() : m.gifts, r.num("game_id", 0))));
            case "/app/coupon/get_gift": return getGift(r.num("gift_id", 0), m);
            case "/app/login/code": return smsCode(r.get("mobile"), r.get("type"));
            case "/app/login/mobile": return loginMobile(r);
            case "/app/login/login": return loginToken(r.get("mobile"), r.get("token"));
            case "/app/login/install": installs.add(params(r)); return ok(new JsonObject());
            case "/app/user/center": return center(m);
            case "/app/user/nickname": return nickname(r.get("nickname"), m);
            case "/app/user/avatar": return avatar(r.file("file"), m);
            case "/app/user/mobile": return bindMobile(r, m);
            case "/app/user/realAuth": return realAuth(r.get("realName"), r.get("idcard"), m);
            case "/app/user/sendVip": return sendVip(m);
            case "/app/index/update": return update(r.num("version", 0));
            case "/app/index/feedback": return feedback(r, m);
            case "/app/apply/memberPay": return ok(obj("pay_game", payGames()));
            case "/app/apply/applyGold": return applyGold(r, m);
            case "/app/apply/applyIndex": return applyIndex(page, m);
            case "/app/pay/payVip": return payVip(r, m);
            case "/app/pay/checkPay": return checkPay(r.get("order_num"));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- games
    private static JsonObject index(Member m) {
        int n = num(data, "indexSize");
        JsonObject top = games.stream().filter(g -> num(g, "top") == 1).findFirst().orElse(hot().get(0));
        JsonArray dp = games(first(dp(), n));
        return ok(obj("top", gameOut(top), "style", data.get("styles").deepCopy(),
                "focus", games(filter(games, g -> !str(g, "focus_thumb").isEmpty())),
                "hotGame", games(first(hot(), n)), "newGame", games(first(newest(), n)),
                "popularGame", games(first(popular(), n)), "dpgame", dp, "dpGame", dp.deepCopy(),
                "guessGame", games(guess(m, null)), "apkInfo", apkInfo()));
    }

    /** type 1 downloads, 2 newest, 3 games with coupons (most coupon money first), 4 discounted (deepest first). */
    private static JsonObject rankGame(int type, int page) {
        List<JsonObject> l = switch (type) {
            case 1 -> hot();
            case 2 -> newest();
            case 3 -> sorted(Comparator.comparingDouble(g -> -couponMoney(g)), g -> couponMoney(g) > 0);
            case 4 -> sorted(Comparator.comparingDouble(g -> dbl(g, "discount_4")),
                    g -> Math.min(dbl(g, "discount_0"), Math.min(dbl(g, "discount_3"), dbl(g, "discount_4"))) < 1);
            default -> null;
        };
        return l == null ? fail("未知的榜单类型") : ok(obj("game", games(page(l, page))));
    }

    private static JsonObject styleGame(int styleId, int page) {
        if (style(styleId) == null) return fail("分类不存在");
        return ok(obj("game", games(page(filter(hot(), g -> num(g, "style_id") == styleId), page))));
    }

    private static JsonObject content(int gameId, Member m) {
        JsonObject g = game(gameId);
        if (g == null) return fail("游戏不存在");
        return ok(obj("game", gameOut(g), "guessGame", games(guess(m, g)), "kf", g.get("kf").deepCopy(),
                "score", score(gameId), "comment", commentsOut(first(gameComments(gameId), 4))));
    }

    private static JsonObject kaifu(int gameId) {
        if (gameId > 0 && game(gameId) == null) return fail("游戏不存在");
        JsonArray a = new JsonArray();
        for (JsonObject k : filter(kaifu, k -> gameId <= 0 || num(k, "game_id") == gameId))
            a.add(obj("server_name", str(k, "server_name"), "start_time", str(k, "start_time")));
        return ok(obj("kf", a));
    }

    private static JsonObject keyword(String kw, int page) {
        if (kw.isEmpty()) return fail("请输入搜索内容");
        String k = kw.toLowerCase();
        return ok(obj("game", games(page(filter(hot(), g -> str(g, "game_name").toLowerCase().contains(k)), page))));
    }

    private static JsonObject gameOut(JsonObject g) {
        int id = num(g, "game_id");
        String thumb = Arrays.stream(str(g, "thumb").split(",")).map(String::trim)
                .filter(s -> !s.isEmpty()).map(StubServer::abs).collect(Collectors.joining(","));
        JsonObject o = obj("game_id", id, "game_name", str(g, "game_name"), "game_package", str(g, "game_package"),
                "game_version", str(g, "game_version"), "game_size", num(g, "size_k") + "K",
                "game_icon", abs(str(g, "icon")), "thumb", thumb, "thumb_type", num(g, "thumb_type"),
                "focus_thumb", abs(str(g, "focus_thumb")), "content", str(g, "content"),
                "xiaobian_tag", str(g, "xiaobian_tag"), "discount_0", g.get("discount_0"),
                "discount_3", g.get("discount_3"), "discount_4", g.get("discount_4"),
                "down_url", base + "/files/game_" + id + ".apk", "game_changshang", str(g, "game_changshang"),
                "game_style", style(num(g, "style_id")).deepCopy(),
                "have_coupon", filter(coupons, c -> num(c, "game_id") == id).isEmpty() ? 0 : 1,
                "have_gift", filter(gifts, c -> num(c, "game_id") == id).isEmpty() ? 0 : 1);
        o.add("kf", g.has("kf") ? g.get("kf").deepCopy() : obj("server_name", "", "start_time", ""));
        return o;
    }

    private static JsonArray games(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(g -> a.add(gameOut(g)));
        return a;
    }

    private static List<JsonObject> hot() { return sorted(Comparator.comparingInt(g -> -num(g, "downloads")), g -> true); }
    private static List<JsonObject> newest() { return sorted(Comparator.comparing(g -> str(g, "date"), Comparator.reverseOrder()), g -> true); }
    private static List<JsonObject> popular() { return sorted(Comparator.comparingDouble(g -> -score(num(g, "game_id"))), g -> true); }
    private static List<JsonObject> dp() { return filter(hot(), g -> num(g, "dp") == 1); }

    /** Same style first (on a detail page), leaving out the game itself and the member's games. */
    private static List<JsonObject> guess(Member m, JsonObject game) {
        Set<Integer> mine = m == null ? Set.of() : myGameIds(m);
        List<JsonObject> l = filter(hot(), g -> g != game && !mine.contains(num(g, "game_id")));
        if (game != null) l.sort(Comparator.comparingInt(g -> num(g, "style_id") == num(game, "style_id") ? 0 : 1));
        else l.sort(Comparator.comparingInt(g -> num(g, "downloads")));
        return first(l, 8);
    }

    private static List<JsonObject> sorted(Comparator<JsonObject> c, Predicate<JsonObject> p) {
        List<JsonObject> l = filter(games, p);
        l.sort(c.thenComparingInt(g -> -num(g, "downloads")).thenComparingInt(g -> num(g, "game_id")));
        return l;
    }

    private static JsonObject game(int id) { return byId(games, "game_id", id); }

    private static JsonObject style(int id) {
        for (JsonElement e : data.getAsJsonArray("styles"))
            if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static double couponMoney(JsonObject g) {
        return filter(coupons, c -> num(c, "game_id") == num(g, "game_id")).stream().mapToDouble(c -> dbl(c, "money")).sum();
    }

    // ---------------------------------------------------------------- comments
    private static List<JsonObject> gameComments(int gameId) {
        List<JsonObject> l = filter(comments, c -> num(c, "game_id") == gameId);
        l.sort(Comparator.comparingLong((JsonObject c) -> -c.get("create_time").getAsLong())
                .thenComparingInt(c -> -num(c, "comment_id")));
        return l;
    }

    private static float score(int gameId) {
        double avg = filter(comments, c -> num(c, "game_id") == gameId).stream()
                .mapToDouble(c -> dbl(c, "score")).average().orElse(0);
        return Math.round(avg * 10) / 10f;
    }

    private static JsonArray commentsOut(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject c : l)
            a.add(obj("comment_id", num(c, "comment_id"), "dignum", num(c, "dignum"), "nickname", str(c, "nickname"),
                    "content", str(c, "content"), "head_portrait", abs(str(c, "head_portrait")),
                    "score", dbl(c, "score"), "create_time", c.get("create_time").getAsLong()));
        return a;
    }

    private static JsonObject commentList(int gameId, int page) {
        return game(gameId) == null ? fail("游戏不存在") : ok(obj("comment", commentsOut(page(gameComments(gameId), page))));
    }

    private static JsonObject fbComment(Req r, Member m) {
        int gameId = r.num("game_id", 0);
        double score = r.dbl("score", -1);
        if (game(gameId) == null) return fail("游戏不存在");
        if (r.get("content").isEmpty()) return fail("评论内容不能为空");
        if (score < 0 || score > 10) return fail("评分需在0到10之间");
        comments.add(obj("comment_id", ++commentSeq, "game_id", gameId, "member_id", m.id, "nickname", m.nickname,
                "head_portrait", m.head, "content", r.get("content"), "score", score, "dignum", 0, "create_time", now()));
        return env(0, "评论成功", obj("comment_id", commentSeq));
    }

    private static JsonObject dig(int commentId) {
        JsonObject c = byId(comments, "comment_id", commentId);
        if (c == null) return fail("评论不存在");
        c.addProperty("dignum", num(c, "dignum") + 1);
        return env(0, "点赞成功", obj("dignum", num(c, "dignum")));
    }

    private static JsonObject complaint(Req r, Member m) {
        int type = r.num("report_type", 0);
        if (byId(comments, "comment_id", r.num("comment_id", 0)) == null) return fail("评论不存在");
        if (type < 1 || type > 5) return fail("请选择举报原因");
        JsonObject rep = params(r);
        rep.addProperty("reporter", m.id);
        reports.add(rep);
        return env(0, "举报成功，我们会尽快处理", new JsonObject());
    }

    // ---------------------------------------------------------------- coupons and gifts
    /** Coupons or gifts of one game (all for game_id 0), each with game_name and is_get for this member. */
    private static JsonArray claimable(List<JsonObject> l, String idKey, Set<Integer> got, int gameId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : filter(l, c -> gameId <= 0 || num(c, "game_id") == gameId)) {
            JsonObject o = c.deepCopy();
            o.addProperty("game_name", str(game(num(c, "game_id")), "game_name"));
            o.addProperty("is_get", got.contains(num(c, idKey)) ? 1 : 0);
            a.add(o);
        }
        return a;
    }

    private static JsonObject getCoupon(int id, Member m) {
        JsonObject c = byId(coupons, "coupon_id", id);
        if (c == null) return fail("优惠券不存在");
        if (m.coupons.contains(id)) return fail("您已经领取过该优惠券");
        if (c.get("expire").getAsLong() < now()) return fail("优惠券已过期");
        m.coupons.add(id);
        return env(0, "领取成功", new JsonObject());
    }

    private static JsonObject getGift(int id, Member m) {
        JsonObject g = byId(gifts, "gift_id", id);
        if (g == null) return fail("礼包不存在");
        if (m.gifts.contains(id)) return fail("您已经领取过该礼包");
        if (num(g, "remain") <= 0) return fail("礼包已被领完");
        g.addProperty("remain", num(g, "remain") - 1);
        m.gifts.add(id);
        String code = String.format("LB%02d%06d", id, m.id);
        return env(0, "领取成功，礼包码：" + code, obj("code", code));
    }

    // ---------------------------------------------------------------- login and members
    private static Member member(Req r) {
        Member m = members.get(r.num("member_id", 0));
        return m != null && !r.get("token").isEmpty() && r.get("token").equals(m.token) ? m : null;
    }

    private static Member byMobile(String mobile) {
        return members.values().stream().filter(m -> mobile.equals(m.mobile)).findFirst().orElse(null);
    }

    private static JsonObject smsCode(String mobile, String type) {
        if (mobile.isEmpty()) return fail("请输入手机号");
        String code = String.valueOf(100000 + RND.nextInt(900000));
        String msgid = Long.toHexString(RND.nextLong() & Long.MAX_VALUE);
        codes.add(new String[]{msgid, mobile, code, type.isEmpty() ? "1" : type});
        lastCodes.put(mobile, code);
        // No text message is sent. The code is only printed to standard output and kept for
        // lastCode, which callers such as tests can read instead.
        System.out.println("SMS code for " + mobile + ": " + code);
        return env(0, "验证码已发送", obj("msgid", msgid));
    }

    /** Checks (and uses up) a code made by login/code: by msgid, else the latest one for that phone. */
    private static String checkCode(Req r, String type) {
        String mobile = r.get("mobile"), code = r.get("code");
        if (mobile.isEmpty()) return "请输入手机号";
        if (code.isEmpty()) return "请输入验证码";
        String[] hit = null;
        for (String[] c : codes) if (c[0].equals(r.get("msgid"))) hit = c;
        if (hit == null) for (String[] c : codes) if (c[1].equals(mobile) && c[3].equals(type)) hit = c;
        if (hit == null || !hit[1].equals(mobile) || !hit[2].equals(code) || !hit[3].equals(type)) return "验证码错误";
        codes.remove(hit);
        return null;
    }

    private static JsonObject loginMobile(Req r) {
        String err = checkCode(r, "1");
        if (err != null) return fail(err);
        String mobile = r.get("mobile");
        Member m = byMobile(mobile);
        if (m == null) {
            m = new Member(++memberSeq, mobile);
            members.put(m.id, m);
        }
        m.token = Long.toHexString(RND.nextLong() & Long.MAX_VALUE) + Long.toHexString(RND.nextLong() & Long.MAX_VALUE);
        return userBean(m, "登录成功");
    }

    private static JsonObject loginToken(String mobile, String token) {
        Member m = byMobile(mobile);
        return m == null || token.isEmpty() || !token.equals(m.token) ? fail("登录已失效，请重新登录") : userBean(m, "");
    }

    private static JsonObject userBean(Member m, String msg) {
        JsonObject member = obj("token", m.token, "head_portrait", abs(m.head), "mobile", m.mobile, "nickname", m.nickname,
                "expire", m.expire, "real_check", m.realCheck, "vip_type", vip(m), "member_id", m.id);
        return env(0, msg, obj("member", member, "apkInfo", apkInfo(), "pay_type", data.get("pay_type").deepCopy()));
    }

    private static JsonObject apkInfo() {
        JsonObject a = data.getAsJsonObject("apkInfo").deepCopy();
        a.addProperty("webUrl", abs(str(a, "webUrl")));
        a.addProperty("apkDownUrl", abs(str(a, "apkDownUrl")));
        JsonObject share = a.getAsJsonObject("shareInfo");
        share.addProperty("shareUrl", abs(str(share, "shareUrl")));
        return a;
    }

    private static int vip(Member m) { return m.vipType > 0 && m.expire < now() ? 0 : m.vipType; }

    private static void grant(Member m, int vipType, int days) {
        m.vipType = Math.max(vip(m), vipType);
        m.expire = Math.max(now(), m.expire) + days * 86400L;
    }

    private static Set<Integer> myGameIds(Member m) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : data.getAsJsonArray("memberPay")) ids.add(num(e.getAsJsonObject(), "game_id"));
        for (JsonObject c : coupons) if (m.coupons.contains(num(c, "coupon_id"))) ids.add(num(c, "game_id"));
        for (JsonObject g : gifts) if (m.gifts.contains(num(g, "gift_id"))) ids.add(num(g, "game_id"));
        return ids;
    }

    private static JsonObject center(Member m) {
        List<JsonObject> mine = new ArrayList<>();
        if (m != null) for (int id : myGameIds(m)) if (game(id) != null) mine.add(game(id));
        return ok(obj("couponNum", m == null ? 0 : m.coupons.size(), "giftNum", m == null ? 0 : m.gifts.size(),
                "myGame", games(mine), "guessGame", games(guess(m, null)),
                "goldCard", data.get("goldCard").deepCopy(), "goldCardPro", data.get("goldCardPro").deepCopy(),
                "blackCard", data.get("blackCard").deepCopy(), "blackCardPro", data.get("blackCardPro").deepCopy()));
    }

    private static JsonObject nickname(String name, Member m) {
        if (name.isEmpty()) return fail("昵称不能为空");
        if (name.length() > 16) return fail("昵称不能超过16个字");
        m.nickname = name;
        return env(0, "修改成功", obj("nickname", name));
    }

    private static JsonObject avatar(Req.Part f, Member m) {
        if (f == null || f.data().length == 0) return fail("请选择图片");
        m.head = store(f);
        return env(0, "头像修改成功", obj("head_portrait", abs(m.head)));
    }

    private static JsonObject bindMobile(Req r, Member m) {
        Member other = byMobile(r.get("mobile"));
        if (other != null && other != m) return fail("该手机号已绑定其他账号");
        String err = checkCode(r, "2");
        if (err != null) return fail(err);
        m.mobile = r.get("mobile");
        return env(0, "绑定成功", obj("mobile", m.mobile));
    }

    private static JsonObject realAuth(String name, String idcard, Member m) {
        if (name.isEmpty()) return fail("姓名不能为空");
        if (idcard.isEmpty()) return fail("身份证号码不能为空");
        if (idcard.length() != 18) return fail("身份证号码格式不对");
        m.realName = name;
        m.idcard = idcard; // kept, never shown again
        m.realCheck = 1;
        return env(0, "认证成功", obj("real_check", 1));
    }

    private static JsonObject sendVip(Member m) {
        if (m.freeVip) return fail("您已领取过赠送的会员");
        m.freeVip = true;
        grant(m, 3, num(data, "sendVipDays"));
        return env(0, "会员领取成功", obj("vip_type", vip(m), "expire", m.expire));
    }

    // ---------------------------------------------------------------- update, feedback, complaints
    private static JsonObject update(int version) {
        JsonObject u = data.getAsJsonObject("update");
        int code = num(u, "version_code");
        if (version >= code) return fail("已是最新版本");
        return ok(obj("p", str(u, "p"), "update_info", str(u, "update_info"),
                "down_url", abs("/files/app_" + code + ".apk"), "version_code", code, "version", str(u, "version"),
                "version_size", num(u, "size_k") * 1000, "force", num(u, "force"), "type", num(u, "type")));
    }

    private static JsonObject feedback(Req r, Member m) {
        if (r.get("content").isEmpty()) return fail("请填写反馈内容");
        JsonObject fb = obj("member_id", m == null ? 0 : m.id, "type", r.num("type", 0), "content", r.get("content"),
                "create_time", now());
        JsonArray pics = new JsonArray();
        for (Req.Part p : r.files.getOrDefault("pic", List.of())) pics.add(store(p));
        fb.add("pic", pics);
        feedbacks.add(fb);
        return env(0, "反馈成功，感谢您的支持", new JsonObject());
    }

    private static JsonArray payGames() {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("memberPay")) {
            JsonObject g = game(num(e.getAsJsonObject(), "game_id"));
            if (g != null) a.add(obj("game_icon", abs(str(g, "icon")), "game_id", num(g, "game_id"),
                    "game_name", str(g, "game_name"), "pay_money", num(e.getAsJsonObject(), "pay_money")));
        }
        return a;
    }

    private static JsonObject applyGold(Req r, Member m) {
        JsonObject g = game(r.num("game_id", 0));
        String title = r.get("game_title").isEmpty() && g != null ? str(g, "game_name") : r.get("game_title");
        Req.Part theirs = r.file("plateforme_pic"), ours = r.file("our_pic");
        if (title.isEmpty()) return fail("请选择游戏");
        if (r.get("game_plateforme").isEmpty()) return fail("请输入差价平台名称/网址");
        if (r.get("description").isEmpty()) return fail("请填写申诉理由");
        if (theirs == null || theirs.data().length == 0) return fail("请上传对方价格截图");
        applies.add(obj("id", ++applySeq, "game_title", title, "game_id", g == null ? 0 : num(g, "game_id"),
                "member_id", m.id, "create_time", now(), "game_plateforme", r.get("game_plateforme"),
                "description", r.get("description"), "our_pic", ours == null ? "" : store(ours),
                "plateforme_pic", store(theirs), "reback_gold", 0, "handle_status", 0, "handle_time", 0, "handle_msg", ""));
        return env(0, "提交成功，请等待审核", obj("id", applySeq));
    }

    private static JsonObject applyIndex(int page, Member m) {
        List<JsonObject> mine = filter(applies, a -> num(a, "member_id") == m.id);
        Collections.reverse(mine);
        JsonArray out = new JsonArray();
        for (JsonObject a : page(mine, page)) {
            JsonObject o = a.deepCopy();
            o.addProperty("our_pic", abs(str(a, "our_pic")));
            o.addProperty("plateforme_pic", abs(str(a, "plateforme_pic")));
            out.add(o);
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- payment
    private static JsonObject payVip(Req r, Member m) {
        JsonObject card = null;
        for (String k : new String[]{"goldCard", "blackCard"})
            for (JsonElement e : data.getAsJsonArray(k))
                if (num(e.getAsJsonObject(), "card_id") == r.num("card_id", -1)) card = e.getAsJsonObject();
        int channel = r.num("payChannelType", 0);
        if (card == null) return fail("会员卡不存在");
        if (channel != 12 && channel != 13) return fail("不支持的支付方式");
        if (!r.get("money").isEmpty() && Math.abs(r.dbl("money", -1) - dbl(card, "firstMoney")) > 0.001)
            return fail("价格已变动，请刷新后重试");
        String num = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new Date(), ++orderSeq);
        orders.put(num, obj("order_num", num, "member_id", m.id, "card", card.deepCopy(), "payChannelType", channel,
                "pay_platform", r.get("pay_platform"), "have_pay", 0, "create_time", now()));
        // No payment provider takes part. The returned link points at this server's own /pay/page,
        // and the order stays unpaid (have_pay 0) until markPaid is called in the same JVM.
        return ok(obj("data", base + "/pay/page?order_num=" + num, "order_num", num));
    }

    private static JsonObject checkPay(String orderNum) {
        JsonObject o = orders.get(orderNum);
        return o == null ? fail("订单不存在") : ok(obj("have_pay", num(o, "have_pay"), "order_num", orderNum));
    }

    /** The pay page holds "tn=<url-encoded target>&x=1"; the target (/pay/h5) is a page of its own. */
    private static byte[] payPage(Req r) {
        JsonObject o = orders.get(r.get("order_num"));
        if (o == null || !(r.path.equals("/pay/page") || r.path.equals("/pay/h5"))) return null;
        JsonObject card = o.getAsJsonObject("card");
        String info = "<p>订单 " + str(o, "order_num") + "：" + str(card, "name") + "，" + str(card, "firstMoney") + " 元</p>";
        if (r.path.equals("/pay/h5")) return html("模拟收银台", info + (num(o, "have_pay") == 1 ? "<p>已支付</p>" : "<p>待支付</p>"));
        String target = base + "/pay/h5?order_num=" + str(o, "order_num");
        // The tn= text and the /pay/h5 page only imitate a cashier. Nothing served here marks the
        // order paid; only markPaid does.
        return html("支付", info + "<p>tn=" + URLEncoder.encode(target, StandardCharsets.UTF_8) + "&x=1</p>");
    }

    // ---------------------------------------------------------------- small helpers
    private static String store(Req.Part f) {
        String name = f.filename() == null ? "" : f.filename().toLowerCase();
        String ext = name.matches(".*\\.[a-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : ".bin";
        String type = ext.matches("\\.(png|gif|webp)") ? "image/" + ext.substring(1)
                : ext.matches("\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        String path = "/upload/" + (++uploadSeq) + ext;
        uploads.put(path, new Req.Part(f.filename(), type, f.data()));
        return path;
    }

    private static JsonObject params(Req r) {
        JsonObject o = new JsonObject();
        r.params.forEach(o::addProperty);
        o.addProperty("time", now());
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static <T> List<T> page(List<T> l, int page) {
        int from = (Math.max(page, 1) - 1) * pageSize;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + pageSize)));
    }

    private static JsonObject byId(List<JsonObject> l, String key, int id) {
        return l.stream().filter(o -> num(o, key) == id).findFirst().orElse(null);
    }

    private static JsonObject ok(JsonElement d) { return env(0, "", d); }
    private static JsonObject fail(String msg) { return env(1, msg, new JsonObject()); }
    private static JsonObject env(int error, String msg, JsonElement d) { return obj("error", error, "msg", msg, "data", d); }
    private static <T> List<T> filter(List<T> l, Predicate<T> p) { return new ArrayList<>(l.stream().filter(p).toList()); }
    private static <T> List<T> first(List<T> l, int n) { return new ArrayList<>(l.subList(0, Math.min(n, l.size()))); }
    private static String abs(String path) { return path.isEmpty() || path.startsWith("http") ? path : base + path; }
    private static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }
    private static String str(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : ""; }
    private static int num(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsInt() : 0; }
    private static double dbl(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsDouble() : 0; }
    private static long now() { return System.currentTimeMillis() / 1000; }
}
