// Stand-in for the app's content server (BASE_URL http://api.sample.example/, paths yuedaocms/app/...).
// A small HTTP server on 127.0.0.1 that answers the endpoints the app's jobs call with the envelope
// {code, msg, data}, from stubs/data/content.json, with real per-user state: visitor ids, logins and
// tokens (401 when unknown), VIP rights from redeem codes, collections, play records, card scores and
// orders that are never paid. GET /HD/<path> gives a solid-colour PNG, GET /media/<name> a silent WAV.
// Point the app at it with System.setProperty("wsplanet.baseUrl", server.baseUrl()).
package com.mitario.wsplanet.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
    /** The app's ProjectConfig.getProductId() and getEncryptionStr() (the msgKey of LoginConfig) must give these. */
    public static final String PRODUCT_ID = "1612276941671784450";
    public static final String MSG_KEY = "YOUR_MSG_KEY";
    /** Where content.json and media/ are read from (the project root is the working directory of tests). */
    public static final String DATA = System.getProperty("wsplanet.stubData", "stubs/data");
    private static final String API = "/yuedaocms/app/";
    private static final long DAY = 86_400_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject courses, pages, tags, questions, codes, prices;
    private final byte[] wav;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Object[]> orders = new HashMap<>();
    private long seq = 100;
    /** API paths asked for, in order (below yuedaocms/app/, without the query). */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static final class User {
        final String key, id, uniqueId, memberId, createTime;
        long vipEnd;
        int score;
        final Set<String> codes = new HashSet<>(), collections = new LinkedHashSet<>(), cards = new HashSet<>(), done = new HashSet<>();
        final Map<Integer, LinkedList<Map<String, Object>>> records = new HashMap<>();

        User(String key, String id, String uniqueId, String memberId) {
            this.key = key; this.id = id; this.uniqueId = uniqueId; this.memberId = memberId; this.createTime = fmt(System.currentTimeMillis());
        }
    }

    private ContentServer() throws IOException {
        JsonObject d = JsonParser.parseString(Files.readString(Path.of(DATA, "content.json"))).getAsJsonObject();
        courses = d.getAsJsonObject("courses"); pages = d.getAsJsonObject("pages"); tags = d.getAsJsonObject("tags");
        questions = d.getAsJsonObject("questions"); codes = d.getAsJsonObject("codes"); prices = d.getAsJsonObject("prices");
        for (JsonElement p : prices.getAsJsonArray("productPriceList"))
            p.getAsJsonObject().addProperty("imageJson", img("price" + p.getAsJsonObject().get("id").getAsString()));
        wav = Files.readAllBytes(Path.of(DATA, "media", "silence.wav"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ContentServer start() {
        try { return new ContentServer(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) { System.out.println("content server at " + start().baseUrl()); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        byte[] out;
        try {
            if (path.startsWith("/HD/")) { out = png(path); type = "image/png"; }
            else if (path.startsWith("/media/")) { out = wav; type = "audio/wav"; }
            else {
                String raw = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
                JsonObject body = raw.startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
                String p = path.startsWith(API) ? path.substring(API.length()) : path;
                calls.add(p);
                out = GSON.toJson(route(p, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders().getFirst("token"))).getBytes(UTF_8);
            }
        } catch (Exception e) {
            out = GSON.toJson(err(500, String.valueOf(e))).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Map<String, Object> route(String p, Map<String, List<String>> q, JsonObject b, String token) {
        switch (p) {
            case "getVisitorId": return ok(UUID.randomUUID().toString().replace("-", ""));
            case "login": return login(b);
            case "logout": tokens.remove(token); return ok("退出登录成功"); // an unknown token is already logged out
        }
        User u = tokens.get(token);
        if (u == null) return err(401, "token已失效");
        long now = System.currentTimeMillis();
        if (p.startsWith("curriculum/info/")) {
            String id = p.substring("curriculum/info/".length());
            JsonObject c = course(id);
            if (c == null) return err(500, "课程不存在");
            int group = num(q, "groupType", 10);
            if (group == 110) record(u, id, c);
            Map<String, Object> info = summary(id, c, u);
            info.put("isCollection", u.collections.contains(group + ":" + id) ? 1 : 0);
            return ok(info);
        }
        switch (p) {
            case "deleteAccount":
                users.remove(u.key);
                tokens.values().removeIf(x -> x == u);
                return ok("注销成功");
            case "getUserInfo": return ok(userInfo(u));
            case "member/getUserLastRights":
                return ok(u.vipEnd == 0 ? null : map("memberCategoryId", 1, "distanceCurrent", u.vipEnd - now, "endTime", fmt(u.vipEnd)));
            case "member/exchange": {
                String code = one(q, "code");
                if (!codes.has(code)) return err(500, "抱歉，您的兑换码有误");
                if (u.codes.contains(code)) return ok("您已兑换过该兑换码");
                if (!u.codes.isEmpty()) return err(500, "抱歉，您的账号已经领取过了");
                u.codes.add(code);
                u.vipEnd = Math.max(u.vipEnd, now) + codes.get(code).getAsLong() * DAY;
                return ok("兑换成功");
            }
            case "member/priceList": {
                JsonObject pr = prices.deepCopy();
                pr.addProperty("userRightsEndTime", u.vipEnd == 0 ? "" : fmt(u.vipEnd));
                return ok(pr);
            }
            case "order/confirm":
                for (JsonElement e : prices.getAsJsonArray("productPriceList")) {
                    JsonObject price = e.getAsJsonObject();
                    if (!price.get("id").getAsString().equals(one(q, "productPriceListId"))) continue;
                    String code = "WS" + now + (++seq);
                    orders.put(code, new Object[]{u, price});
                    return ok(map("orderCode", code, "paidPrice", price.get("currentPrice").getAsString()));
                }
                return err(500, "价格不存在");
            case "pay/prepay": case "pay/orderPayQueryPolling": case "pay/orderPayQuery": {
                String code = one(q, "orderCode");
                Object[] order = orders.get(code);
                if (order == null || order[0] != u) return err(500, "订单不存在");
                if (!p.equals("pay/prepay")) return err(400, "订单未支付"); // billing never pays
                if ("WXPAY_NATIVE_YY".equals(one(q, "channel"))) return ok(map("codeUrl", "weixin://wxpay/bizpayurl?pr=" + code));
                // WeChat Pay signs the sorted payment parameters with the merchant key, while this
                // stub's sign is only the first 32 hex digits of SHA-256 over the order code,
                // upper-cased, and noncestr is the first 16 of those. WeChat Pay would not accept
                // it, even though signType says MD5.
                String sign = sha256(code).substring(0, 32).toUpperCase();
                return ok(map("appid", one(q, "appId"), "partnerid", "1900000109", "prepayid", "wx" + code, "noncestr", sign.substring(0, 16),
                        "timestamp", String.valueOf(now / 1000), "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", sign, "signType", "MD5"));
            }
            case "home/page": case "card/page": {
                Map<String, Object> page = page(one(q, "pageId"), u);
                return page == null ? err(500, "页面不存在") : ok(page);
            }
            case "home/pages": {
                List<Object> list = new ArrayList<>();
                for (String id : q.getOrDefault("pageIds", List.of())) {
                    Map<String, Object> page = page(id, u);
                    if (page != null) list.add(page);
                }
                return ok(list);
            }
            case "video/resourceInfoAndPlayInfo": {
                String id = one(q, "curriculumId");
                JsonObject c = course(id);
                if (c == null) return err(500, "课程不存在");
                record(u, id, c);
                return ok(episodes(id, c));
            }
            case "curriculum/collectionOrCancel": {
                String id = one(q, "curriculumId"), key = num(q, "groupType", 10) + ":" + id;
                if (course(id) == null) return err(500, "课程不存在");
                if (u.collections.remove(key)) return ok("取消收藏成功");
                u.collections.add(key);
                return ok("收藏成功");
            }
            case "curriculum/userCollectionList": {
                List<Object> list = new ArrayList<>();
                for (String key : u.collections) {
                    String[] gi = key.split(":");
                    if (gi[0].equals(String.valueOf(num(q, "groupType", 10)))) list.add(summary(gi[1], course(gi[1]), u));
                }
                Collections.reverse(list);
                return ok(paged(list, q));
            }
            case "curriculum/curriculumRecords": {
                int group = num(q, "groupType", 10);
                List<Map<String, Object>> list = u.records.getOrDefault(group, new LinkedList<>());
                for (Map<String, Object> r : list) r.put("isCollection", u.collections.contains(group + ":" + r.get("id")) ? 1 : 0);
                return ok(list);
            }
            case "card/getPictureBookInfo": {
                String id = one(q, "curriculumId");
                JsonObject c = course(id);
                if (c == null || !c.has("cards")) return err(500, "课程不存在");
                JsonArray names = c.getAsJsonArray("cards");
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < names.size(); i++) {
                    String cid = id + String.format("%02d", i), answer = "ABCD".substring(i % 4, i % 4 + 1);
                    Map<String, String> options = new LinkedHashMap<>();
                    for (int k = 0; k < 4; k++) options.put("ABCD".substring(k, k + 1), names.get(Math.floorMod(i + k - i % 4, names.size())).getAsString());
                    list.add(map("id", cid, "galleryName", names.get(i).getAsString(), "galleryImage", baseUrl() + "HD/img/card" + cid + ".png",
                            "chineseAudio", cid + "1", "englishAudio", cid + "2", "cardUserSubmit", u.cards.contains(cid) ? 1 : 0,
                            "questionBankEntities", List.of(map("id", cid + "0", "type", 1, "typeStr", "选择题", "optionJson", GSON.toJson(options), "answer", answer)),
                            "parentCurriculumInfo", map("id", id, "name", str(c, "name"), "chargingType", c.get("charging").getAsInt(), "episodesNum", c.get("free").getAsInt())));
                }
                return ok(paged(list, q));
            }
            case "video/getVideoInfoAndPlayInfo": {
                String vid = str(b, "videoId");
                if (vid.isEmpty()) return err(500, "视频不存在");
                return ok(map("HD", map("playInfoList", map("playInfo", List.of(map("playURL", baseUrl() + "media/" + vid + ".wav", "streamType", "audio")))),
                        "info", map("id", vid, "videoName", vid, "interactionTimePoint", "")));
            }
            case "card/userSubmitAndAdd": {
                boolean first = u.cards.add(str(b, "levelId"));
                if (first) u.score += 10;
                return ok(map("userScore", u.score, "firstSubmit", first));
            }
            case "card/userCompletedCurriculum":
                u.done.add(str(b, "curriculumId"));
                return ok("success");
            case "home/getTagList": {
                List<Object> list = new ArrayList<>();
                String type = one(q, "tagTypeId");
                if (tags.has(type)) for (JsonElement t : tags.getAsJsonArray(type))
                    list.add(map("id", t.getAsJsonArray().get(0).getAsString(), "tagName", t.getAsJsonArray().get(1).getAsString(), "tagTypeId", type));
                return ok(list);
            }
            case "curriculum/list": {
                List<String> tagIds = q.getOrDefault("tagIds", List.of()), ids = q.getOrDefault("curriculumIds", List.of());
                List<Object> list = new ArrayList<>();
                for (String id : courses.keySet()) {
                    JsonObject c = courses.getAsJsonObject(id);
                    boolean tagged = c.has("tags") && c.getAsJsonArray("tags").asList().stream().anyMatch(t -> tagIds.contains(t.getAsString()));
                    if (tagged || ids.contains(id)) list.add(summary(id, c, u));
                }
                return ok(paged(list, q));
            }
            case "curriculum/listBindingQuestion": {
                String id = one(q, "curriculumId");
                List<Object> list = new ArrayList<>();
                if (questions.has(id)) for (JsonElement e : questions.getAsJsonArray(id)) {
                    JsonArray a = e.getAsJsonArray();
                    list.add(map("id", id + list.size(), "problem", a.get(0).getAsString(), "type", 1, "optionJson", a.get(1).toString(), "optionType", 1, "answer", a.get(2).getAsString()));
                }
                return ok(paged(list, q));
            }
            default: return err(404, "接口不存在: " + p);
        }
    }

    private Map<String, Object> login(JsonObject b) {
        String uid = str(b, "uniqueId"), member = str(b, "memberId").isEmpty() ? str(b, "openId") : str(b, "memberId");
        if (uid.isEmpty() || !PRODUCT_ID.equals(str(b, "productId"))
                || !sha256(PRODUCT_ID + MSG_KEY + uid + str(b, "requestTime")).equalsIgnoreCase(str(b, "encryptionStr")))
            return err(500, "登录校验失败");
        String key = member.isEmpty() ? "v:" + uid : "m:" + member;
        User u = users.computeIfAbsent(key, k -> new User(k, String.valueOf(1_800_000_000_000_000_000L + ++seq), uid, member));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return ok(map("token", token, "userInfo", userInfo(u)));
    }

    private static Map<String, Object> userInfo(User u) {
        boolean member = !u.memberId.isEmpty();
        return map("id", u.id, "uniqueId", u.uniqueId, "memberId", u.memberId, "niceDate", "", "nickname",
                member ? "微信用户" : "游客" + u.id.substring(u.id.length() - 4), "headPortrait", "", "sex", 0, "birthday", "",
                "loginType", member ? 1 : 0, "createTime", u.createTime);
    }

    private Map<String, Object> page(String id, User u) {
        JsonObject p = id == null ? null : pages.getAsJsonObject(id);
        if (p == null) return null;
        List<Object> tiles = new ArrayList<>();
        for (JsonElement t : p.getAsJsonArray("tiles")) {
            String s = t.getAsString(), tid = id + String.format("%02d", tiles.size());
            String[] nv = s.split("\\|");
            JsonObject c = course(s);
            tiles.add(map("id", tid, "pageId", id, "elementName", c != null ? str(c, "name") : nv[0], "elementValue", nv[nv.length - 1],
                    "elementTypeId", c != null ? 1 : 2, "imageJson", img(c != null ? "c" + s : "t" + tid), "sort", tiles.size() + 1,
                    "sizeX", 1, "sizeY", 1, "curriculumPageVo", c != null ? summary(s, c, u) : null));
        }
        return map("id", id, "pageAlias", str(p, "alias"), "isShowTheTitle", p.has("title") ? p.get("title").getAsInt() : 2,
                "layerType", p.has("layer") ? p.get("layer").getAsInt() : null, "imageJson", p.has("noImg") ? "" : img("p" + id), "tiledList", tiles);
    }

    private static Map<String, Object> summary(String id, JsonObject c, User u) {
        return map("id", id, "name", str(c, "name"), "enName", "", "curriculumDesc", str(c, "desc"), "chargingType", c.get("charging").getAsInt(),
                "episodesNum", c.get("free").getAsInt(), "resourcesType", c.get("type").getAsInt(), "imageJson", img("c" + id),
                "expandJson", "{}", "author", "卡片星球", "publisher", "星球出版社", "isDone", u.done.contains(id) ? 1 : 0);
    }

    private List<Map<String, Object>> episodes(String id, JsonObject c) {
        List<Map<String, Object>> list = new ArrayList<>();
        String name = str(c, "name");
        if (group(c) == 110) { // k9read reads [0] and [1] as the course's two audios, episodes from [2]
            list.add(episode(id + "00", name + " 导读", true));
            list.add(episode(id + "01", name + " 精读", true));
        }
        int eps = c.has("eps") ? c.get("eps").getAsInt() : 1, free = c.get("free").getAsInt();
        boolean vip = c.get("charging").getAsInt() == 3;
        for (int i = 1; i <= eps; i++) list.add(episode(id + String.format("%02d", list.size()), name + " 第" + i + "集", !vip || i <= free));
        return list;
    }

    private Map<String, Object> episode(String vid, String name, boolean free) {
        return map("id", vid, "videoName", name, "videoLength", "60", "isEpisodes", free, "horizontalPicture", "img/v" + vid + ".png",
                "videoDescription", name, "enDescription", "Episode " + vid, "expandField1", "1",
                "playInfoVo", map("videoBase", map("coverURL", baseUrl() + "HD/img/v" + vid + ".png"),
                        "playInfoList", map("playInfo", List.of(map("playURL", baseUrl() + "media/" + vid + ".wav", "streamType", "audio")))));
    }

    /** Moves the course to the front of the user's records of its group (10, or 110 for k9read). */
    private void record(User u, String id, JsonObject c) {
        LinkedList<Map<String, Object>> list = u.records.computeIfAbsent(group(c), g -> new LinkedList<>());
        list.removeIf(r -> id.equals(r.get("id")));
        Map<String, Object> ep = episodes(id, c).get(0), r = summary(id, c, u);
        String time = fmt(System.currentTimeMillis());
        r.put("openTime", time);
        r.put("recordMgtEntity", map("videoId", ep.get("id"), "videoName", ep.get("videoName"), "playbackAddress", baseUrl() + "media/" + ep.get("id") + ".wav",
                "openTime", time, "lookTime", 0));
        list.addFirst(r);
    }

    private JsonObject course(String id) { return id == null || !courses.has(id) ? null : courses.getAsJsonObject(id); }

    private static int group(JsonObject c) { return c.has("group") ? c.get("group").getAsInt() : 10; }

    private static Map<String, Object> paged(List<?> all, Map<String, List<String>> q) {
        int size = num(q, "pageSize", -1), cur = Math.max(1, num(q, "curPage", 1)), n = all.size();
        List<?> list = size <= 0 ? all : all.subList(Math.min(n, (cur - 1) * size), Math.min(n, cur * size));
        return map("totalCount", n, "pageSize", size, "totalPage", size <= 0 ? 1 : (n + size - 1) / size, "currPage", cur, "list", list);
    }

    private static String img(String key) {
        return "{\"mainImage\":\"img/" + key + ".png\",\"leftImage\":\"img/" + key + "_l.png\",\"HD\":\"img/" + key + "_hd.png\"}";
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.55f, 0.9f);
        for (int i = 0; i < 64 * 64; i++) im.setRGB(i % 64, i / 64, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.computeIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), k -> new ArrayList<>())
                    .add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static String one(Map<String, List<String>> q, String k) { return q.containsKey(k) ? q.get(k).get(0) : null; }

    private static int num(Map<String, List<String>> q, String k, int def) {
        try { return Integer.parseInt(one(q, k)); } catch (RuntimeException e) { return def; }
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) { return map("code", 200, "msg", "success", "data", data); }

    private static Map<String, Object> err(int code, String msg) { return map("code", code, "msg", msg, "data", null); }

    private static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(t)); }

    /** SHA-256 as lower-case hex, the way LoginConfig signs the login request. */
    public static String sha256(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
}
