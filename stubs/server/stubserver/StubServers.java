// A stand-in for the app's servers (REST API, geocode, horoscope, FCM send, S3, socket.io presence) on 127.0.0.1.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * Starts the servers the app talks to (ports from the system properties stub.http.port, stub.s3.port,
 * stub.socket.port; defaults 8089, 8091, 8090). Their state starts from seed.json and lives while they run.
 * In-process use: start() / stop() (both idempotent; stop() drops the state, so the next start() is fresh).
 * Test hooks: onPush(listener) gets the data of each push that FCM send delivers; pushes() lists every push
 * asked for; reports() lists the reports filed; online() lists the ids that socket.io clients posted to /online; advanceClock(ms) moves the
 * servers' clock (break-up end times).
 */
public final class StubServers {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer http;
    private static HttpServer s3;
    private static SocketIOServer socket;
    private static ExecutorService executor;
    private static State state;
    private static volatile BiConsumer<String, Map<String, String>> pushListener;
    private static final List<Map<String, Object>> pushes = new ArrayList<>();
    private static final Map<UUID, String> online = new ConcurrentHashMap<>();

    private StubServers() {
    }

    public static void main(String[] args) throws Exception {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(StubServers::stop));
        System.out.println("stub servers on 127.0.0.1: http " + httpPort() + " (/api/, /maps/, /horoscope/, /fcm/), s3 "
                + s3Port() + " (bucket " + S3Handler.BUCKET + "), socket.io " + socketPort());
        Thread.currentThread().join();
    }

    public static synchronized void start() {
        if (http != null) return;
        try {
            state = new State("http://127.0.0.1:" + s3Port() + "/");
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            S3Handler s3Handler = new S3Handler(state);
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort()), 0);
            http.createContext("/api/", new ApiHandler(state, s3Handler));
            ServicesHandler services = new ServicesHandler(state);
            http.createContext("/maps/", services);
            http.createContext("/horoscope/", services);
            http.createContext("/fcm/", services);
            http.setExecutor(executor);
            s3 = HttpServer.create(new InetSocketAddress("127.0.0.1", s3Port()), 0);
            s3.createContext("/", s3Handler);
            s3.setExecutor(executor);
            socket = socketServer();
            http.start();
            s3.start();
            socket.start();
        } catch (IOException e) {
            stop();
            throw new IllegalStateException("stub servers did not start: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (socket != null) socket.stop();
        if (http != null) http.stop(0);
        if (s3 != null) s3.stop(0);
        if (executor != null) executor.shutdownNow();
        socket = null;
        http = null;
        s3 = null;
        executor = null;
        state = null;
        online.clear();
        synchronized (pushes) {
            pushes.clear();
        }
    }

    /** Sets the one listener (null: none) that gets the token and the data of each push FCM send accepts, as FCM delivers it. */
    public static void onPush(BiConsumer<String, Map<String, String>> listener) {
        pushListener = listener;
    }

    /** Every push asked for since start: to, notification, data, success. */
    public static List<Map<String, Object>> pushes() {
        synchronized (pushes) {
            return new ArrayList<>(pushes);
        }
    }

    /** The ids (the app sends its server token) of the socket.io clients that posted /online and are connected. */
    public static Set<String> online() {
        return new LinkedHashSet<>(online.values());
    }

    /** The reports filed through report/create since start (reportid, report, type, description, reportedUser, user...). */
    public static List<Map<String, Object>> reports() {
        if (state == null) return new ArrayList<>();
        synchronized (state) {
            return new ArrayList<>(state.filedReports);
        }
    }

    /** Moves the servers' clock forward, e.g. past a break-up's end. */
    public static synchronized void advanceClock(long millis) {
        if (state == null) return;
        synchronized (state) {
            state.clockOffset += millis;
        }
    }

    static void push(Map<String, Object> record, Map<String, String> data, boolean delivered) {
        synchronized (pushes) {
            pushes.add(record);
        }
        BiConsumer<String, Map<String, String>> listener = pushListener;
        if (delivered && listener != null) listener.accept(String.valueOf(record.get("to")), data);
    }

    static int httpPort() {
        return Integer.getInteger("stub.http.port", 8089);
    }

    static int s3Port() {
        return Integer.getInteger("stub.s3.port", 8091);
    }

    static int socketPort() {
        return Integer.getInteger("stub.socket.port", 8090);
    }

    /** socket.io presence: the app emits "post" {"url":"/online","data":{"id":token}} and is dropped on disconnect. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static SocketIOServer socketServer() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort());
        config.getSocketConfig().setReuseAddress(true);
        SocketIOServer server = new SocketIOServer(config);
        server.addEventListener("post", Map.class, (client, data, ack) -> {
            Map<String, Object> post = (Map<String, Object>) data;
            Object body = post == null ? null : post.get("data");
            Object id = body instanceof Map ? ((Map) body).get("id") : null;
            Map<String, Object> answer = new LinkedHashMap<>();
            if (post != null && "/online".equals(post.get("url")) && id != null) {
                online.put(client.getSessionId(), String.valueOf(id));
                answer.put("statusCode", 200);
                answer.put("body", map("id", String.valueOf(id), "online", true));
            } else {
                answer.put("statusCode", 404);
                answer.put("body", map("description", "unknown url " + (post == null ? null : post.get("url"))));
            }
            if (ack.isAckRequested()) ack.sendAckData(answer);
        });
        server.addDisconnectListener(client -> online.remove(client.getSessionId()));
        return server;
    }

    // ---- shared helpers for the handlers

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static void sendJson(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head && bytes != null) exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        boolean noBody = bytes == null || bytes.length == 0 || code == 204 || head;
        exchange.sendResponseHeaders(code, noBody ? -1 : bytes.length); // -1: no body (0 would mean chunked)
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** The body as a JSON object; a JSON string holding an object (a String body sent through Gson) is unwrapped. */
    static JsonObject jsonObject(byte[] body) {
        if (body == null || body.length == 0) return new JsonObject();
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The first of the names present and not null, as text. */
    static String str(JsonObject o, String... names) {
        for (String name : names) {
            JsonElement e = o == null ? null : o.get(name);
            if (e == null || e.isJsonNull()) continue;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    static Integer integer(JsonObject o, String... names) {
        String s = str(o, names);
        try {
            return s == null || s.isBlank() ? null : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Double dbl(JsonObject o, String... names) {
        String s = str(o, names);
        try {
            return s == null || s.isBlank() ? null : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Boolean bool(JsonObject o, String... names) {
        String s = str(o, names);
        return s == null ? null : Boolean.parseBoolean(s.trim());
    }
}
