// Stand-in for WeChat's sign-in service: the open-platform HTTP endpoints the login screen calls
// (api.weixin.qq.com cgi-bin/token, cgi-bin/ticket/getticket, sns/oauth2/access_token, sns/userinfo)
// and the phone that scans the QR code of the OpenSDK's DiffDevOAuth. The SDK fetches its QR code from
// open.weixin.qq.com, which can't be had here: start() parks the SDK's AsyncTasks (Robolectric's AsyncTask
// executor) so nothing leaves the machine, and scan(openid) does what WeChat's servers do once a phone
// confirms: it hands the QR code and then a one-time auth code to the SDK's own listener.
// Point the app at it with System.setProperty("wsplanet.wxApiUrl", server.baseUrl()).
package com.mitario.wsplanet.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class WxApiServer {
    private final HttpServer http;
    private final Set<String> appTokens = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>(), userTokens = new HashMap<>();
    /** Paths asked for, in order (without the query). */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The SDK's parked background tasks (its QR code request to open.weixin.qq.com never runs). */
    public final List<Runnable> parked = new CopyOnWriteArrayList<>();

    private WxApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        ShadowPausedAsyncTask.overrideExecutor(parked::add);
    }

    public static WxApiServer start() {
        try { return new WxApiServer(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** A phone scans the QR code and confirms as the WeChat user [openid]: the SDK's listener gets the QR image and an auth code. */
    public void scan(String openid) {
        String code = "code" + UUID.randomUUID().toString().substring(0, 8);
        synchronized (this) { codes.put(code, openid); }
        try {
            Object oauth = DiffDevOAuthFactory.getDiffDevOAuth();
            for (Field f : oauth.getClass().getDeclaredFields()) {
                if (f.getType() != OAuthListener.class) continue;
                f.setAccessible(true);
                OAuthListener sdk = (OAuthListener) f.get(oauth);
                sdk.onAuthGotQrcode(null, qrPng());
                sdk.onQrcodeScanned();
                sdk.onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, code);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        calls.add(path);
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), kv.substring(i + 1));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        switch (path) {
            case "cgi-bin/token":
                if (empty(q.get("appid")) || empty(q.get("secret"))) { out.put("errcode", 40013); out.put("errmsg", "invalid appid"); break; }
                String token = "at" + UUID.randomUUID();
                appTokens.add(token);
                out.put("access_token", token); out.put("expires_in", 7200);
                break;
            case "cgi-bin/ticket/getticket":
                if (!appTokens.contains(q.get("access_token"))) { out.put("errcode", 40001); out.put("errmsg", "invalid credential"); break; }
                out.put("errcode", 0); out.put("errmsg", "ok"); out.put("ticket", "tk" + UUID.randomUUID()); out.put("expires_in", 7200);
                break;
            case "sns/oauth2/access_token": {
                String openid = codes.remove(q.get("code")); // a code works once
                if (openid == null) { out.put("errcode", 40029); out.put("errmsg", "invalid code"); break; }
                String t = "ut" + UUID.randomUUID();
                userTokens.put(t, openid);
                out.put("access_token", t); out.put("expires_in", 7200); out.put("refresh_token", "rt" + t);
                out.put("openid", openid); out.put("scope", "snsapi_userinfo"); out.put("unionid", "u" + openid);
                break;
            }
            case "sns/userinfo": {
                String openid = userTokens.get(q.get("access_token"));
                if (openid == null || !openid.equals(q.get("openid"))) { out.put("errcode", 40001); out.put("errmsg", "invalid credential"); break; }
                out.put("openid", openid); out.put("nickname", "微信用户"); out.put("sex", 0); out.put("province", ""); out.put("city", "");
                out.put("country", "CN"); out.put("headimgurl", ""); out.put("privilege", List.of()); out.put("unionid", "u" + openid);
                break;
            }
            default:
                out.put("errcode", 404); out.put("errmsg", "unknown path " + path);
        }
        byte[] b = new Gson().toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** The QR image: a plain black square (nothing scans it; scan() is the phone). */
    private static byte[] qrPng() {
        try {
            BufferedImage im = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o);
            return o.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }
}
