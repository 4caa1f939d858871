// Stands in for the NeoPush servers, which cannot be had: the ticket server (an HTTPS form POST answered with the JSON
// ticket) and the push server (the SDK's binary protocol over TLS), both on this machine at free ports, with the
// self-signed certificate of push-server.p12 (CN=localhost, IP 127.0.0.1) that the run trusts (impostor.p12 holds one
// that it does not). It knows the apps by package (app id and key), signs and checks as the client does (ticket sign,
// CONNACK sign, reg id), keeps the tickets it gave, the registrations (reg id, alias, topics) and the messages it
// published until the client acknowledges them.
package cn.dradaria.neopush.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class PushServer {
    /** The certificate and key both servers present; a trust store holding it makes the run trust them. */
    public static final String KEYSTORE = "stubs/cn/dradaria/neopush/server/push-server.p12";
    public static final String IMPOSTOR = "stubs/cn/dradaria/neopush/server/impostor.p12";
    public static final String PASSWORD = "neopush";
    /** How long a published message may still be shown or passed on, seconds. */
    private static final long VALIDITY = 3 * 24 * 3600;

    private final Map<String, String[]> apps = new HashMap<>(); // package -> {app id, app key}
    private final Map<String, String> tickets = new HashMap<>(); // ticket -> package
    private final Map<String, Registration> registrations = new HashMap<>(); // package -> registration
    private final Map<Long, byte[]> unacknowledged = new LinkedHashMap<>(); // message id -> PUBLISH frame
    private final Map<Long, String> messagePackages = new HashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    /** What the clients asked, one entry a ticket request or frame: its type name and what it names (package, message ids). */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final List<Long> acknowledged = new CopyOnWriteArrayList<>();
    private final HttpsServer ticketServer;
    private final SSLServerSocket pushServer;
    private final SecureRandom random = new SecureRandom();
    private long nextMessageId = System.currentTimeMillis(); // ids stay unique across runs, as the client keeps them
    private int connectCount;

    private static final class Registration {
        String regId;
        String alias;
        final Set<String> topics = new LinkedHashSet<>();
    }

    /** The ticket server presents KEYSTORE's certificate, the push server pushKeystore's (IMPOSTOR: one nobody trusts). */
    public PushServer(String pushKeystore) throws Exception {
        InetAddress host = InetAddress.getLoopbackAddress();
        pushServer = (SSLServerSocket) tls(pushKeystore).getServerSocketFactory().createServerSocket(0, 50, host);
        ticketServer = HttpsServer.create(new InetSocketAddress(host, 0), 0);
        ticketServer.setHttpsConfigurator(new HttpsConfigurator(tls(KEYSTORE)));
        ticketServer.createContext("/ticket", this::ticket);
        ticketServer.createContext("/", exchange -> answer(exchange, "{\"code\":0,\"message\":\"ok\"}")); // SDK version reports
        ticketServer.start();
        Thread acceptor = new Thread(this::accept, "PushServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static SSLContext tls(String keystore) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    /** Makes the server know an app: only its signed requests get tickets. */
    public synchronized PushServer addApp(String packageName, String appId, String appKey) {
        apps.put(packageName, new String[]{appId, appKey});
        return this;
    }

    /** The base URL of the ticket server (https://host:port/); the ticket is at ticket. */
    public String url() {
        return "https://" + ticketServer.getAddress().getHostString() + ":" + ticketServer.getAddress().getPort() + "/";
    }

    public synchronized String regId(String packageName) {
        Registration registration = registrations.get(packageName);
        return registration == null ? null : registration.regId;
    }

    public synchronized String alias(String packageName) {
        Registration registration = registrations.get(packageName);
        return registration == null ? null : registration.alias;
    }

    public synchronized int connectCount() {
        return connectCount;
    }

    /** Sends a message (at least once: qos 1) to the app's connection, or when it connects next; returns its id.
     * type 1 is passed through to the app's receiver, 2-6 shown as a notification (5: its click opens the app); extra is a
     * JSON object of settings (none: {}). */
    public synchronized long publish(String packageName, int type, String title, String description, String content, String extra) {
        long id = nextMessageId++;
        Frame body = new Frame().u8(1).u8(1 << 5).u64(id).str(packageName).u8(type).str(title).str(description).str(content)
                .u8(1).u8(0).u8(0).u64(0).u64(System.currentTimeMillis() / 1000 + VALIDITY).u64(0).str(extra == null || extra.isEmpty() ? "{}" : extra); // shown now, valid for VALIDITY s
        byte[] frame = body.frame(7);
        unacknowledged.put(id, frame);
        messagePackages.put(id, packageName);
        for (Connection connection : connections) {
            if (packageName.equals(connection.packageName)) connection.send(frame);
        }
        return id;
    }

    /** Closes every client connection as a lost network would. */
    public void dropConnections() {
        for (Connection connection : connections) connection.close();
    }

    public void stop() {
        ticketServer.stop(0);
        dropConnections();
        try {
            pushServer.close();
        } catch (IOException ignored) {
        }
    }

    private void ticket(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String packageName = form.get("package");
        String answer;
        synchronized (this) {
            String[] app = apps.get(packageName);
            if (app == null || !sign(app[1], "appid=" + app[0] + "&package=" + packageName + "&time=" + form.get("time")).equals(form.get("sign"))) {
                received.add("TICKET " + packageName + " refused");
                answer = "{\"code\":401,\"message\":\"sign error\"}";
            } else {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                String ticket = hex(bytes);
                tickets.put(ticket, packageName);
                received.add("TICKET " + packageName);
                answer = "{\"code\":0,\"message\":\"ok\",\"response\":{\"list\":[{\"host\":\"" + pushServer.getInetAddress().getHostAddress()
                        + "\",\"port\":" + pushServer.getLocalPort() + "}],\"ticket\":\"" + ticket + "\",\"expires_in\":3600}}";
            }
        }
        answer(exchange, answer);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void accept() {
        while (!pushServer.isClosed()) {
            try {
                Connection connection = new Connection(pushServer.accept());
                connections.add(connection);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client's TLS connection: reads its frames and answers each. */
    private final class Connection extends Thread {
        private final Socket socket;
        private OutputStream out;
        volatile String packageName;
        private String deviceId;

        Connection(Socket socket) {
            super("PushServer connection");
            setDaemon(true);
            this.socket = socket;
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                out = socket.getOutputStream();
                byte[] header = new byte[4];
                while (true) {
                    in.readFully(header);
                    byte[] payload = new byte[((header[1] & 0xff) << 16) | ((header[2] & 0xff) << 8) | (header[3] & 0xff)];
                    in.readFully(payload);
                    handle((header[0] & 0xff) >> 2, ByteBuffer.wrap(payload));
                }
            } catch (IOException e) {
                // the client went away or the handshake failed
            } finally {
                connections.remove(this);
                close();
            }
        }

        private void handle(int type, ByteBuffer in) throws IOException {
            synchronized (PushServer.this) {
                switch (type) {
                    case 1: { // CONNECT: flag, protocol version, package, ticket, device id, ip, latitude, longitude, network
                        in.get();
                        in.get();
                        String pkg = str(in);
                        String ticket = str(in);
                        deviceId = str(in);
                        received.add("CONNECT " + pkg + " " + deviceId);
                        String[] app = apps.get(pkg);
                        if (app == null || !pkg.equals(tickets.get(ticket))) {
                            send(new Frame().u8(12).frame(2)); // ticket invalid
                            return;
                        }
                        packageName = pkg;
                        connectCount++;
                        send(new Frame().u8(0).str(sign(app[1], "appid=" + app[0] + "&package=" + pkg + "&ticket=" + ticket)).frame(2));
                        for (Map.Entry<Long, byte[]> message : unacknowledged.entrySet()) {
                            if (pkg.equals(messagePackages.get(message.getKey()))) send(message.getValue());
                        }
                        return;
                    }
                    case 3: // PINGREQ
                        received.add("PINGREQ");
                        send(new Frame().frame(4));
                        return;
                    case 5: // SETDEVICE
                        received.add("SETDEVICE");
                        send(new Frame().u8(0).frame(6));
                        return;
                    case 8: { // PUBACK: return code, count, message ids
                        in.get();
                        int count = in.get() & 0xff;
                        for (int i = 0; i < count; i++) acknowledge(in.getLong());
                        received.add("PUBACK");
                        return;
                    }
                    case 9: { // PUBREC: return code, message id
                        in.get();
                        long id = in.getLong();
                        received.add("PUBREC " + id);
                        send(new Frame().u8(0).u64(id).frame(10));
                        return;
                    }
                    case 11: // PUBCOMP
                        in.get();
                        acknowledge(in.getLong());
                        received.add("PUBCOMP");
                        return;
                    case 12: { // GETSUBSCRIBE: package, reg id
                        String pkg = str(in);
                        Registration registration = registered(pkg, str(in));
                        received.add("GETSUBSCRIBE " + pkg);
                        send(new Frame().u8(registration == null ? 1 : 0).str(pkg).str(registration == null ? "" : topics(registration.topics)).frame(13));
                        return;
                    }
                    case 14: // SUBSCRIBE, 16: UNSUBSCRIBE: request id, package, reg id, topics (a JSON array)
                    case 16: {
                        int request = in.get() & 0xff;
                        String pkg = str(in);
                        Registration registration = registered(pkg, str(in));
                        JsonArray topics = JsonParser.parseString(str(in)).getAsJsonArray();
                        received.add((type == 14 ? "SUBSCRIBE " : "UNSUBSCRIBE ") + pkg + " " + topics);
                        if (registration != null) {
                            for (int i = 0; i < topics.size(); i++) {
                                if (type == 14) registration.topics.add(topics.get(i).getAsString());
                                else registration.topics.remove(topics.get(i).getAsString());
                            }
                        }
                        Frame ack = new Frame().u8(registration == null ? 1 : 0).u8(request).str(pkg);
                        if (type == 16) ack.str(registration == null ? "" : topics(registration.topics));
                        send(ack.frame(type + 1));
                        return;
                    }
                    case 18: { // SETALIAS: request id, package, reg id, alias
                        int request = in.get() & 0xff;
                        String pkg = str(in);
                        Registration registration = registered(pkg, str(in));
                        String alias = str(in);
                        received.add("SETALIAS " + pkg + " " + alias);
                        if (registration != null) registration.alias = alias;
                        send(new Frame().u8(registration == null ? 1 : 0).u8(request).str(pkg).frame(19));
                        return;
                    }
                    case 20: { // REGISTER: package, reg id, alias, topics; the reg id signs this device and app id
                        String pkg = str(in);
                        String regId = str(in);
                        String alias = str(in);
                        String topics = str(in);
                        String[] app = apps.get(pkg);
                        boolean ok = app != null && sign(app[1], "deviceid=" + deviceId + "&appid=" + app[0]).equals(regId);
                        received.add("REGISTER " + pkg);
                        if (ok) {
                            Registration registration = new Registration();
                            registration.regId = regId;
                            registration.alias = alias.isEmpty() ? null : alias;
                            if (!topics.isEmpty()) {
                                for (com.google.gson.JsonElement topic : JsonParser.parseString(topics).getAsJsonArray()) registration.topics.add(topic.getAsString());
                            }
                            registrations.put(pkg, registration);
                        }
                        send(new Frame().u8(ok ? 0 : 1).str(pkg).frame(21));
                        return;
                    }
                    case 22: // UNREGISTER: package, reg id
                    case 24: { // ACTIVE: package, reg id
                        String pkg = str(in);
                        Registration registration = registered(pkg, str(in));
                        received.add((type == 22 ? "UNREGISTER " : "ACTIVE ") + pkg);
                        if (type == 22 && registration != null) registrations.remove(pkg);
                        // an unknown reg id is answered 8, on which the client registers again
                        send(new Frame().u8(registration == null ? (type == 22 ? 1 : 8) : 0).str(pkg).frame(type + 1));
                        return;
                    }
                    case 26: // CLICK, 28: SHOW, 30: DOWN, 32: DELETE: request id, count, message ids
                    case 28:
                    case 30:
                    case 32: {
                        int request = in.get() & 0xff;
                        StringBuilder entry = new StringBuilder(type == 26 ? "CLICK" : type == 28 ? "SHOW" : type == 30 ? "DOWN" : "DELETE");
                        for (int i = in.get() & 0xff; i > 0; i--) entry.append(' ').append(in.getLong());
                        received.add(entry.toString());
                        send(new Frame().u8(0).u8(request).frame(type + 1));
                        return;
                    }
                    default:
                        received.add("UNKNOWN " + type);
                }
            }
        }

        private Registration registered(String pkg, String regId) {
            Registration registration = registrations.get(pkg);
            return registration != null && registration.regId.equals(regId) ? registration : null;
        }

        void send(byte[] frame) {
            try {
                synchronized (this) {
                    out.write(frame);
                    out.flush();
                }
            } catch (IOException | NullPointerException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void acknowledge(long id) {
        if (unacknowledged.remove(id) != null) acknowledged.add(id);
    }

    private static String topics(Set<String> topics) {
        JsonArray array = new JsonArray();
        for (String topic : topics) array.add(topic);
        return array.toString();
    }

    /** A string as the protocol writes it: u16 length, then UTF-8. */
    private static String str(ByteBuffer in) {
        byte[] bytes = new byte[in.getShort() & 0xffff];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static String sign(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    /** A server frame: the 4-byte header (type << 2 | parity, 24-bit payload length), then the payload. */
    private static final class Frame {
        private final ByteArrayOutputStream payload = new ByteArrayOutputStream();

        Frame u8(int value) {
            payload.write(value);
            return this;
        }

        Frame u64(long value) {
            payload.writeBytes(ByteBuffer.allocate(8).putLong(value).array());
            return this;
        }

        Frame str(String value) {
            byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
            payload.write(bytes.length >> 8);
            payload.write(bytes.length);
            payload.writeBytes(bytes);
            return this;
        }

        byte[] frame(int type) {
            int length = payload.size();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write((type << 2) | (Integer.bitCount((type << 24) + length) & 1));
            frame.write(length >> 16);
            frame.write(length >> 8);
            frame.write(length);
            frame.writeBytes(payload.toByteArray());
            return frame.toByteArray();
        }
    }
}
