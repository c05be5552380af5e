// A stand-in for the outside services the app calls over HTTP: Places details/autocomplete (/maps/), the horoscope API
// (/horoscope/) and FCM's legacy send (/fcm/send).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServers.jsonObject;
import static stubserver.StubServers.map;
import static stubserver.StubServers.str;

final class ServicesHandler implements HttpHandler {
    private final State state;
    private long messages;

    ServicesHandler(State state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.equals("/maps/place/details/json")) {
                details(exchange, query.get("place_id"));
            } else if (path.equals("/maps/place/autocomplete/json")) {
                autocomplete(exchange, query.getOrDefault("input", ""));
            } else if (path.equals("/horoscope/") || path.equals("/horoscope")) {
                horoscope(exchange, query.get("sign"), query.getOrDefault("day", "today"));
            } else if (path.equals("/fcm/send") && exchange.getRequestMethod().equals("POST")) {
                fcmSend(exchange, jsonObject(body));
            } else {
                StubServers.sendJson(exchange, 404, map("status", "NOT_FOUND", "error", "No such path: " + path));
            }
        } catch (RuntimeException e) {
            StubServers.sendJson(exchange, 400, map("status", "INVALID_REQUEST", "error", String.valueOf(e.getMessage())));
        }
    }

    // ---- Places

    private void details(HttpExchange exchange, String placeId) throws IOException {
        JsonObject place;
        synchronized (state) {
            place = state.place(placeId);
        }
        if (place == null) {
            // An unknown place gets HTTP 404 here, whereas the Places web service answers HTTP 200
            // and reports NOT_FOUND only in the status field.
            StubServers.sendJson(exchange, 404, map("status", "NOT_FOUND", "result", null, "results", new ArrayList<>()));
            return;
        }
        String name = place.get("name").getAsString();
        String country = place.get("country").getAsString();
        Map<String, Object> result = map("place_id", placeId, "name", name, "formatted_address", name + ", " + country,
                "geometry", map("location", map("lat", place.get("lat").getAsDouble(), "lng", place.get("lng").getAsDouble())));
        StubServers.sendJson(exchange, 200, map("status", "OK", "result", result, "results", List.of(result)));
    }

    private void autocomplete(HttpExchange exchange, String input) throws IOException {
        String text = input.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> starts = new ArrayList<>(), contains = new ArrayList<>();
        synchronized (state) {
            for (JsonObject place : state.places) {
                String name = place.get("name").getAsString();
                String country = place.get("country").getAsString();
                String lower = name.toLowerCase(Locale.ROOT);
                // Matching is a plain case-insensitive substring test over the seeded places, and
                // the predictions carry no matched_substrings or terms, unlike Places
                // Autocomplete.
                if (text.isEmpty() || !lower.contains(text)) continue;
                Map<String, Object> prediction = map("place_id", place.get("place_id").getAsString(),
                        "description", name + ", " + country,
                        "structured_formatting", map("main_text", name, "secondary_text", country));
                (lower.startsWith(text) ? starts : contains).add(prediction);
            }
        }
        starts.addAll(contains);
        StubServers.sendJson(exchange, 200, map("status", starts.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", starts));
    }

    // ---- horoscope

    private void horoscope(HttpExchange exchange, String sign, String day) throws IOException {
        if (sign == null || sign.isBlank()) {
            StubServers.sendJson(exchange, 400, map("error", "sign is required"));
            return;
        }
        LocalDate date;
        synchronized (state) {
            date = Instant.ofEpochMilli(state.now()).atZone(ZoneId.systemDefault()).toLocalDate();
        }
        if (day.equalsIgnoreCase("tomorrow")) date = date.plusDays(1);
        if (day.equalsIgnoreCase("yesterday")) date = date.minusDays(1);
        String s = sign.trim().toLowerCase(Locale.ROOT);
        String seed = s + "|" + date;
        StringBuilder description = new StringBuilder();
        for (String part : new String[]{"openings", "middles", "closings"}) {
            JsonArray pieces = state.horoscope.getAsJsonArray(part);
            int pick = Math.floorMod((seed + "|" + part).hashCode(), pieces.size());
            if (description.length() > 0) description.append(' ');
            description.append(pieces.get(pick).getAsString());
        }
        String name = s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
        StubServers.sendJson(exchange, 200, map("description", name + ", " + date.format(DateTimeFormatter.ofPattern("d MMMM", Locale.UK))
                + ": " + description, "current_date", date.toString(), "sign", s));
    }

    // ---- FCM legacy send

    private void fcmSend(HttpExchange exchange, JsonObject message) throws IOException {
        // Only the to field is read, so a registration_ids multicast is treated as having no
        // target, unlike legacy FCM, which sends to each listed token.
        String to = str(message, "to");
        JsonElement notification = message.get("notification");
        JsonElement data = message.get("data");
        Map<String, String> dataMap = new LinkedHashMap<>();
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                dataMap.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        // Any non-blank token succeeds and no Authorization server key is checked, whereas legacy
        // FCM rejects a missing key with 401 and reports unknown tokens as NotRegistered or
        // InvalidRegistration.
        boolean ok = to != null && !to.isBlank();
        long id;
        synchronized (this) {
            id = ++messages;
        }
        Map<String, Object> record = map("to", to, "notification", notification == null ? null : StubServers.GSON.fromJson(notification, Object.class),
                "data", dataMap, "success", ok, "message_id", ok ? "0:" + id + "%stub" : null);
        StubServers.push(record, dataMap, ok);
        Map<String, Object> result = ok ? map("message_id", "0:" + id + "%stub") : map("error", "InvalidRegistration");
        StubServers.sendJson(exchange, 200, map("multicast_id", 5000000000000000L + id, "success", ok ? 1 : 0,
                "failure", ok ? 0 : 1, "canonical_ids", 0, "results", List.of(result)));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
