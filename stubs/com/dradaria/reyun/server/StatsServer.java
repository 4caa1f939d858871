// Stands in for the ReYun statistics server (<domain>/stat/...): a small HTTP server on this machine that answers the report policy and the time, and keeps the events of each upload it receives.
package com.dradaria.reyun.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every request is a form whose checksum is the SHA-1 of its other fields as sorted "key=value" pairs; a wrong one is
 * refused (HTTP 400). fetch_report_policy.do answers {@link #policy} for the app key asked about, with this server's RSA
 * public key (version 1); fetch_sys_time.do the time in seconds; upload_data.do opens data (Base64 gzip when is_gzip=1, a
 * JSON array of stored events, each AES with its key as crypto.AesUtil lays it out) and keeps it in {@link #uploads}.
 * While {@link #failing} it answers HTTP 500 to uploads. Start with {@link #start()}, which returns the domain to set as
 * the system property reyun.domain.
 */
public final class StatsServer {
    /** One upload that arrived: its form fields and the events it carried. */
    public static final class Upload {
        public final Map<String, String> form;
        public final List<JsonObject> events;

        Upload(Map<String, String> form, List<JsonObject> events) {
            this.form = form;
            this.events = events;
        }
    }

    public static final List<Upload> uploads = new ArrayList<>();
    /** The app's entry of the report policy, without app_key, version and pub_key (the server adds them). */
    public static JsonObject policy;
    public static volatile boolean failing;

    private static HttpServer server;
    private static KeyPair keys;

    private StatsServer() {
    }

    public static synchronized String start() {
        if (server == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keys = generator.generateKeyPair();
                reset();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/stat/", StatsServer::handle);
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException("statistics server stand-in did not start", e);
            }
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Forgets the uploads, answers again and sends every event at once (policy "realtime"). */
    public static synchronized void reset() {
        uploads.clear();
        failing = false;
        policy = JsonParser.parseString("{\"cache\":3,\"whitelist\":false,\"sdk_upload\":true,\"cc_upload\":true,"
                + "\"audit\":false,\"disable_events\":[],\"policys\":[{\"key\":\"realtime\"}],\"deviceid\":\"imei\"}").getAsJsonObject();
    }

    /** All events of all uploads so far, in order. */
    public static synchronized List<JsonObject> events() {
        List<JsonObject> all = new ArrayList<>();
        for (Upload upload : uploads) all.addAll(upload.events);
        return all;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            if (!checksum(form).equals(form.get("checksum"))) {
                status = 400;
                body = "{\"code\":1,\"msg\":\"bad checksum\"}";
            } else if (path.endsWith("/fetch_report_policy.do")) {
                body = policyFor(form);
            } else if (path.endsWith("/fetch_sys_time.do")) {
                body = "{\"code\":0,\"data\":{\"sysTime\":" + System.currentTimeMillis() / 1000 + "}}";
            } else if (path.endsWith("/upload_data.do") && failing) {
                status = 500;
                body = "{\"code\":1,\"msg\":\"unavailable\"}";
            } else if (path.endsWith("/upload_data.do")) {
                Upload upload = new Upload(form, open(form));
                synchronized (StatsServer.class) {
                    uploads.add(upload);
                }
                body = "{\"code\":0,\"msg\":\"ok\"}";
            } else {
                status = 404;
                body = "{\"code\":1,\"msg\":\"not found\"}";
            }
        } catch (Exception e) {
            status = 400;
            body = "{\"code\":1,\"msg\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new TreeMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String checksum(Map<String, String> form) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (!field.getKey().equals("checksum")) text.append(field.getKey()).append('=').append(field.getValue());
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static synchronized String policyFor(Map<String, String> form) {
        JsonArray data = new JsonArray();
        for (JsonElement app : JsonParser.parseString(form.get("app_info")).getAsJsonArray()) {
            JsonObject entry = policy.deepCopy();
            entry.add("app_key", app.getAsJsonObject().get("app_key"));
            entry.addProperty("version", 1);
            entry.addProperty("pub_key", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
            data.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        return answer.toString();
    }

    /** The events of an upload's data field. */
    private static List<JsonObject> open(Map<String, String> form) throws Exception {
        String data = form.get("data");
        if ("1".equals(form.get("is_gzip"))) {
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
            data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement stored : JsonParser.parseString(data).getAsJsonArray()) {
            byte[] blob = stored.getAsString().getBytes(StandardCharsets.ISO_8859_1);
            int keyLength = (blob[1] & 0xff) << 8 | (blob[2] & 0xff);
            byte[] key = java.util.Arrays.copyOfRange(blob, 3, 3 + keyLength);
            if (blob[0] != 0) {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                key = rsa.doFinal(key);
            }
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] text = aes.doFinal(blob, 3 + keyLength, blob.length - 3 - keyLength);
            events.add(JsonParser.parseString(new String(text, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return events;
    }
}
