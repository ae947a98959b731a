package com.mitario.wsplanet.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Test;

/** The stand-in's own state rules that the app's jobs rest on: tokens and redeem codes. */
public class ContentServerTest {
    private final ContentServer server = ContentServer.start();

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "yuedaocms/app/" + path))
                .header("token", token).method(method, HttpRequest.BodyPublishers.ofString(body)).build();
        String reply = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(reply).getAsJsonObject();
    }

    private String login(String memberId, String key) throws Exception {
        String visitor = call("GET", "getVisitorId", "", "").get("data").getAsString(), id = memberId == null ? visitor : memberId;
        String time = "2025-01-01 08:00:00", sign = ContentServer.sha256(ContentServer.PRODUCT_ID + key + id + time);
        JsonObject reply = call("POST", "login", "", "{" + (memberId == null ? "" : "\"memberId\":\"" + id + "\",") + "\"uniqueId\":\"" + id
                + "\",\"productId\":\"" + ContentServer.PRODUCT_ID + "\",\"requestTime\":\"" + time + "\",\"encryptionStr\":\"" + sign + "\"}");
        return reply.get("code").getAsInt() == 200 ? reply.getAsJsonObject("data").get("token").getAsString() : null;
    }

    @Test
    public void unknownOrEndedTokenAnswers401() throws Exception {
        assertEquals(null, login(null, "wrong key"));
        String token = login(null, ContentServer.MSG_KEY);
        assertEquals(200, call("GET", "home/page?pageId=1906557150679797762", token, "").get("code").getAsInt());
        assertEquals(401, call("GET", "home/page?pageId=1906557150679797762", "nobody", "").get("code").getAsInt());
        call("POST", "logout", token, "");
        assertEquals(401, call("GET", "member/getUserLastRights?memberCategoryId=1", token, "").get("code").getAsInt());
    }

    @Test
    public void redeemCodeGrantsOncePerAccount() throws Exception {
        String token = login("member1", ContentServer.MSG_KEY);
        assertTrue(call("GET", "member/getUserLastRights?memberCategoryId=1", token, "").get("data") == null);
        JsonObject bad = call("GET", "member/exchange?code=NOPE", token, "");
        assertEquals(500, bad.get("code").getAsInt());
        assertEquals("抱歉，您的兑换码有误", bad.get("msg").getAsString());
        assertEquals("兑换成功", call("GET", "member/exchange?code=WSXQ30", token, "").get("data").getAsString());
        assertTrue(call("GET", "member/exchange?code=WSXQ30", token, "").get("data").getAsString().contains("兑换过"));
        assertEquals("抱歉，您的账号已经领取过了", call("GET", "member/exchange?code=WSXQ365", token, "").get("msg").getAsString());
        JsonObject rights = call("GET", "member/getUserLastRights?memberCategoryId=1", token, "").getAsJsonObject("data");
        assertTrue(rights.get("distanceCurrent").getAsLong() > 29L * 86_400_000L);
    }
}
