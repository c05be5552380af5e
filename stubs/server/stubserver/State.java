// A stand-in for the app's servers: the state they keep while running, loaded at start from seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Users, matches, break-ups, reports, coupons, stickers, questions and places. Guarded by its own monitor. */
final class State {

    static final class User {
        String id;            // User.id, userDetail.user, images[].user, partnerPreference.user
        String profileId;     // userDetail.id, detail.id, profile.id
        String preferenceId;
        String uid;           // the Firebase uid that user/signin carries
        String token;         // the server token (kept for life; valid while signedIn)
        boolean signedIn;
        long createdAt, updatedAt, lastLoggedInAt;
        String displayName, about, phone, email, dateOfBirth, location, loginMode, fcmToken;
        int gender;           // 1 man, 2 woman, 3 others
        double latitude, longitude;
        String partnerAge;    // "a-b"
        int partnerDistance;  // km
        int partnerGender;
        final List<Image> images = new ArrayList<>();
        final List<String> interests = new ArrayList<>();
        final Map<Integer, String> answers = new LinkedHashMap<>();
        final Set<String> liked = new HashSet<>();
        final Set<String> disliked = new HashSet<>();
        final Set<String> redeemed = new HashSet<>();
        String partnerId;     // the current match
        Breakup breakup;      // pending while partnerId is set, else the one that ended the last match
    }

    static final class Image {
        int id;
        String url;
        int position;
        boolean primary;
    }

    static final class Breakup {
        String id, user, partner;
        long createdAt, updatedAt, breakupIn; // breakupIn: epoch seconds
    }

    final String storageUrl;
    final long startedAt = System.currentTimeMillis();
    long clockOffset;
    int nextId = 1;
    int nextImageId = 1;

    final List<JsonObject> places = new ArrayList<>();
    final List<JsonObject> interests = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> questions = new ArrayList<>();
    final List<JsonObject> stickerPacks = new ArrayList<>();
    final Map<String, Integer> coupons = new LinkedHashMap<>();
    final JsonObject horoscope;
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Map<String, Object>> filedReports = new ArrayList<>();
    /** Object keys that the seed names (user photos, stickers): the S3 store starts with a small picture for each. */
    final List<String> seedObjectKeys = new ArrayList<>();

    State(String storageUrl) {
        this.storageUrl = storageUrl;
        JsonObject seed;
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("places")) places.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("interests")) interests.add(stamped(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("reports")) reports.add(stamped(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("questions")) questions.add(stamped(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            coupons.put(c.get("code").getAsString().toUpperCase(), c.get("coins").getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("stickerPacks")) {
            JsonObject pack = stamped(e.getAsJsonObject());
            seedObjectKeys.add(pack.get("icon").getAsString());
            pack.addProperty("icon", storageUrl + pack.get("icon").getAsString());
            for (JsonElement s : pack.getAsJsonArray("stickers")) {
                JsonObject sticker = stamped(s.getAsJsonObject());
                seedObjectKeys.add(sticker.get("url").getAsString());
                sticker.addProperty("url", storageUrl + sticker.get("url").getAsString());
                sticker.addProperty("stickerPack", pack.get("id").getAsString());
            }
            stickerPacks.add(pack);
        }
        horoscope = seed.getAsJsonObject("horoscope");
        for (JsonElement e : seed.getAsJsonArray("users")) seedUser(e.getAsJsonObject());
    }

    private JsonObject stamped(JsonObject o) {
        o.addProperty("createdAt", startedAt);
        o.addProperty("updatedAt", startedAt);
        return o;
    }

    private User seedUser(JsonObject o) {
        User u = new User();
        u.id = o.get("id").getAsString();
        u.profileId = "p-" + u.id;
        u.preferenceId = "pp-" + u.id;
        u.uid = o.get("uid").getAsString();
        u.token = o.get("token").getAsString();
        u.signedIn = true;
        u.createdAt = u.updatedAt = u.lastLoggedInAt = startedAt;
        u.displayName = o.get("displayName").getAsString();
        u.about = o.get("about").getAsString();
        u.phone = o.get("phone").getAsString();
        u.email = o.get("email").getAsString();
        u.gender = o.get("gender").getAsInt();
        u.dateOfBirth = o.get("dateOfBirth").getAsString();
        u.location = o.get("location").getAsString();
        u.latitude = o.get("latitude").getAsDouble();
        u.longitude = o.get("longitude").getAsDouble();
        u.loginMode = o.get("loginMode").getAsString();
        u.fcmToken = o.get("fcmToken").getAsString();
        JsonObject preference = o.getAsJsonObject("partnerPreference");
        u.partnerAge = preference.get("age").getAsString();
        u.partnerDistance = preference.get("distance").getAsInt();
        u.partnerGender = preference.get("gender").getAsInt();
        int position = 0;
        for (JsonElement key : o.getAsJsonArray("images")) {
            seedObjectKeys.add(key.getAsString());
            u.images.add(image(storageUrl + key.getAsString(), position, position == 0));
            position++;
        }
        for (JsonElement id : o.getAsJsonArray("interests")) u.interests.add(id.getAsString());
        for (Map.Entry<String, JsonElement> answer : o.getAsJsonObject("answers").entrySet()) {
            u.answers.put(Integer.parseInt(answer.getKey()), answer.getValue().getAsString());
        }
        users.put(u.id, u);
        return u;
    }

    Image image(String url, int position, boolean primary) {
        Image image = new Image();
        image.id = nextImageId++;
        image.url = url;
        image.position = position;
        image.primary = primary;
        return image;
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Ends the matches whose break-up time has come; the break-up stays on both users as the reason. */
    void tick() {
        long nowSeconds = now() / 1000;
        for (User u : users.values()) {
            if (u.partnerId != null && u.breakup != null && nowSeconds >= u.breakup.breakupIn) {
                u.partnerId = null;
                u.updatedAt = now();
            }
        }
    }

    User byToken(String token) {
        if (token == null) return null;
        String t = token.startsWith("Token ") ? token.substring("Token ".length()) : token;
        for (User u : users.values()) if (u.signedIn && t.trim().equals(u.token)) return u;
        return null;
    }

    User byUid(String uid) {
        for (User u : users.values()) if (uid != null && uid.equals(u.uid)) return u;
        return null;
    }

    /** A user named by its user id, profile id or token (the app sends one of them as otherUser). */
    User byAnyId(String id) {
        if (id == null) return null;
        for (User u : users.values()) {
            if (id.equals(u.id) || id.equals(u.profileId) || id.equals(u.token)) return u;
        }
        return null;
    }

    JsonObject place(String placeId) {
        for (JsonObject p : places) if (p.get("place_id").getAsString().equals(placeId)) return p;
        return null;
    }

    JsonObject stickerPack(String id) {
        for (JsonObject p : stickerPacks) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }
}
