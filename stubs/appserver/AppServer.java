/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver, listening on this machine only (the app finds it through the string
 * resources app_register_url and donation_post_url).
 * POST /register (appDetails, regId): keeps one install id per install and answers
 * {"app_config": {...}} from the settings below, which whoever starts it sets.
 * POST /donation (appDetails, purchaseDetails, productDetails, rePost): records the donation and
 * answers {"status":"S"}, or {"status":"F"} for input it can't read.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppServer {
    /** Settings: the app's latest version code, share text and update switch and type (M or F). */
    public volatile int currentVersion = 1;
    public volatile String shareText = "";
    public volatile String updateIsOn = "N";
    public volatile String updateType = "F";

    /** What the app sent: one form per registration and per recorded donation. */
    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> donations = Collections.synchronizedList(new ArrayList<>());

    private final Set<String> installIds = new HashSet<>();
    private final HttpServer server;

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/register", exchange -> answer(exchange, this::register));
        server.createContext("/donation", exchange -> answer(exchange, this::donation));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject register(Map<String, String> form) throws JSONException {
        JSONObject details = new JSONObject(form.getOrDefault("appDetails", ""));
        if (!form.containsKey("regId")) {
            throw new JSONException("no regId");
        }
        registrations.add(form);
        String installId = details.optString("appInstallId", "0");
        synchronized (installIds) {
            if (!installIds.contains(installId)) {
                installId = String.valueOf(1001 + installIds.size());
                installIds.add(installId);
            }
        }
        return new JSONObject().put("app_config", new JSONObject()
                .put("APP_CURRENT_VERSION", currentVersion)
                .put("shareText", shareText)
                .put("appInstallId", installId)
                .put("PS_UPDATE_IS_ON", updateIsOn)
                .put("PS_UPDATE_TYPE", updateType));
    }

    private JSONObject donation(Map<String, String> form) throws JSONException {
        new JSONObject(form.getOrDefault("appDetails", ""));
        new JSONArray(form.getOrDefault("purchaseDetails", "")).getJSONObject(0).getString("purchaseToken");
        new JSONArray(form.getOrDefault("productDetails", "")).getString(0);
        if (!"Y".equals(form.get("rePost")) && !"N".equals(form.get("rePost"))) {
            throw new JSONException("rePost is neither Y nor N");
        }
        donations.add(form);
        return new JSONObject().put("status", "S");
    }

    private interface Handler {
        JSONObject handle(Map<String, String> form) throws JSONException;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            int equals = field.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(field.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(field.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, Handler handler) throws IOException {
        String text;
        try {
            text = handler.handle(readForm(exchange)).toString();
        } catch (JSONException e) {
            text = "{\"status\":\"F\"}";
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
