// A stand-in for the app's REST API server: the paths of network/ApiInterface.kt under /api/.
package stubserver;

/*
 * JSON shapes this server speaks (the app's models must use these names):
 *   ResponseUser      {code, status, description, user, userDetail, partnerPreference, images[Images], displayName, location}
 *                     (answer of user/signin, user/signup, PATCH user/profile; displayName/location repeat userDetail's)
 *   user (User)       {createdAt, updatedAt, id, token, tokenExpired, role, active, lastLoggenInAt (epoch s)}
 *   userDetail        {createdAt, updatedAt, id, displayName, about, phone, email, gender, dateOfBirth "dd/MM/yyyy",
 *                     location, latitude, longitude (both as text), loginMode, deviceToken, fcmToken, user (the user id)}
 *   partnerPreference {createdAt, updatedAt, id, age "a-b", distance (km), gender (1 man, 2 woman, 3 others), user}
 *   Images            {id (int), url, thumbnailUrl, position, isPrimary, user (the owner's user id)}
 *   UserSignRequest   {uid, displayName, about, phone, email, gender, dateOfBirth, location, latitude, longitude,
 *                     partnerAge, partnerDistance, interestedGender, fcmToken, loginMode,
 *                     images[{url, position, isPrimary}], interests[interest id, or {id}]}
 *   UserInfoEdit      (PATCH user/profile, JSON) its @SerializedName names; or multipart: the same names as text
 *                     parts plus "image" file parts, which replace the photos
 *   MatchesResponse   {code, status, description, matches[{distance (km), detail (Detail = userDetail's fields),
 *                     images, loveMeterStatus, loveMeter (0-100)}], reportinfo[ReportInfo]}
 *   OtherUser         {id (user id), user, profile, images}; Profile = userDetail's fields + profileUrl + token
 *   ResponseLike      {code, status, description, match, otherUser (OtherUser when match, else null), user}
 *   ResponseDislike   {code, status, description, user}
 *   ResponseMyMatches {code, description, match, otherUser, breakup, breakupStatus}: no status when it answers
 *                     (the app's collector stops at any non-empty status); breakup is null when there is none
 *   Breakup           {createdAt, updatedAt, id, breakupIn (epoch s), partner, user (user ids; user started it)}
 *   BreakUpResponse {code, status, description, breakup}; BreakUpCancelResponse / SignOutResponse {code, status, description}
 *   ReportInfo        {createdAt, updatedAt, id, reportid (int), report}; ReportResponse {code, status, description, reports}
 *   report/create     answers {code, status, description, report{createdAt, updatedAt, id, reportid, report, type,
 *                     imageid, description, reportedUser, user}}
 *   coupon/redeem     body {coupon_code}; answer {code, status, description, coins}; a used or unknown code answers
 *                     HTTP 200 with status "failed" (code 409 / 404 in the body)
 *   InterestResponse  {code, status, description, interests[{createdAt, updatedAt, id, name, icon}]}
 *   StickerPacks      {createdAt, updatedAt, id, name, icon (url), coins}; StickerPacksResponse {.., stickerPacks}
 *   Ids (sticker/list body) {ids: [pack id, ...]}; Sticker {createdAt, updatedAt, id, name, url, stickerPack (pack id)};
 *                     StickersResponse {.., stickers}
 *   LoveMeterResponse {code, status, description, totalQuestionsCount, question{createdAt, updatedAt, id, qid, question,
 *                     options[{"A":..},{"B":..},{"C":..},{"D":..}]} or null when all are answered}
 *   PATCH user/preference body {partnerPreference{age, distance, gender}}; answer {code, status, description, partnerPreference}
 * Errors: HTTP 4xx with {code, status:"failed", description}; a missing or unknown token is 401.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServers.bool;
import static stubserver.StubServers.dbl;
import static stubserver.StubServers.integer;
import static stubserver.StubServers.jsonObject;
import static stubserver.StubServers.map;
import static stubserver.StubServers.str;

/**
 * Answers the app's REST calls under /api/. handle trims the path, reads the body and the "token"
 * header, then, holding the lock on State, calls tick and routes the "METHOD path" string to one
 * method. Four routes are open; any other route must be in WITH_TOKEN and its token must resolve
 * to a user, or it gets 404 or 401. Each route method reads and changes the shared State (users,
 * likes, partners, break-ups, answers, coupons) and builds a response map from ok or fail plus the
 * JSON helpers. The map's "code" becomes the HTTP status unless "_http" overrides it, and uploaded
 * photos go to S3Handler.
 */
final class ApiHandler implements HttpHandler {
    /**
     * Routes that need a valid token. The second switch in route ends in a default that treats
     * anything left as POST lovemeter/answers, so a route added here without its own case would be
     * answered by answer().
     */
    private static final Set<String> WITH_TOKEN = Set.of("GET user/matches", "GET user/my-match", "POST like",
            "POST dislike", "GET sticker/stickerpacks", "POST sticker/list", "POST breakup", "DELETE breakup",
            "POST report/create", "POST user/signout", "POST coupon/redeem", "PATCH user/profile",
            "PATCH user/preference", "GET lovemeter/question", "POST lovemeter/answers");
    /**
     * 48 hours in seconds. It is added to now()/1000, so breakupIn is in epoch seconds: a now() of
     * 1,000,000,000 ms gives 1,000,000 + 172,800 = 1,172,800.
     */
    private static final long BREAKUP_SECONDS = 48 * 3600;

    private final State state;
    private final S3Handler s3;

    ApiHandler(State state, S3Handler s3) {
        this.state = state;
        this.s3 = s3;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        try {
            // For example "/api/user/signin/" becomes "user/signin". A path shorter than "/api/"
            // makes substring throw, and that ends as a 400 below.
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String token = exchange.getRequestHeaders().getFirst("token");
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // Every read and write of the shared state happens inside this lock, so concurrent
            // requests run one at a time, and tick runs before each one is routed.
            synchronized (state) {
                state.tick();
                answer = route(exchange.getRequestMethod() + " " + path, token, contentType, body);
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from routing, such as malformed JSON or a field of the wrong
            // JSON type, is answered as a 400 carrying its message. An IOException from reading
            // the body is not caught here.
            answer = fail(400, "Bad request: " + e.getMessage());
        }
        // "_http" is taken out so it never reaches the JSON. Only redeem sets it: an unknown
        // coupon keeps code 404 in the body but is sent as HTTP 200.
        Object http = answer.remove("_http");
        StubServers.sendJson(exchange, http != null ? (Integer) http : (Integer) answer.get("code"), answer);
    }

    private Map<String, Object> route(String route, String token, String contentType, byte[] body) {
        switch (route) {
            case "POST user/signin":
                // For sign-in, the "token" header carries the account uid, not a session token.
                return signIn(token);
            case "POST user/signup":
                return signUp(jsonObject(body));
            case "GET interests": {
                Map<String, Object> a = ok("Interests");
                a.put("interests", state.interests);
                return a;
            }
            case "GET report/infolist": {
                Map<String, Object> a = ok("Report reasons");
                a.put("reports", state.reports);
                return a;
            }
            default:
                break;
        }
        // Open routes have already returned, so an unknown route answers 404 before the token is
        // even looked at.
        if (!WITH_TOKEN.contains(route)) return fail(404, "No such endpoint: " + route);
        State.User me = state.byToken(token);
        if (me == null) return fail(401, "Invalid or expired token");
        switch (route) {
            case "GET user/matches":
                return matches(me);
            case "GET user/my-match":
                return myMatch(me);
            case "POST like":
                return like(me, str(jsonObject(body), "otherUser"));
            case "POST dislike":
                return dislike(me, str(jsonObject(body), "otherUser"));
            case "GET sticker/stickerpacks":
                return stickerPacks();
            case "POST sticker/list":
                return stickers(jsonObject(body));
            case "POST breakup":
                return startBreakup(me);
            case "DELETE breakup":
                return cancelBreakup(me);
            case "POST report/create":
                return createReport(me, jsonObject(body));
            case "POST user/signout":
                // Only the flag changes and the token is kept; userJson then reports tokenExpired
                // as true.
                me.signedIn = false;
                return ok("Signed out");
            case "POST coupon/redeem":
                return redeem(me, str(jsonObject(body), "coupon_code"));
            case "PATCH user/profile":
                return editProfile(me, contentType, body);
            case "PATCH user/preference":
                return editPreference(me, jsonObject(body));
            case "GET lovemeter/question":
                return question(me, "Next question");
            // Reached only by POST lovemeter/answers, because membership in WITH_TOKEN was checked
            // above.
            default: // POST lovemeter/answers
                return answer(me, jsonObject(body));
        }
    }

    // ---- users

    private Map<String, Object> signIn(String uid) {
        State.User u = state.byUid(uid);
        if (u == null) return fail(404, "No user signed up with this account");
        u.signedIn = true;
        // Stored in the milliseconds of state.now(); userJson divides it by 1000.
        u.lastLoggedInAt = state.now();
        return userAnswer(u, "Signed in");
    }

    private Map<String, Object> signUp(JsonObject b) {
        String uid = str(b, "uid");
        if (uid == null || uid.isBlank()) return fail(400, "uid is required");
        if (state.byUid(uid) != null) return fail(409, "A user with this account already exists");
        State.User u = new State.User();
        // One number from the shared counter gives all three ids: n = 7 gives u7, p7 and pp7.
        // Break-ups and reports draw from the same counter, so the ids of one kind are not
        // consecutive.
        int n = state.nextId++;
        u.id = "u" + n;
        u.profileId = "p" + n;
        u.preferenceId = "pp" + n;
        u.uid = uid;
        // A random UUID without dashes, so 32 hex characters.
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.signedIn = true;
        u.createdAt = u.updatedAt = u.lastLoggedInAt = state.now();
        u.displayName = orEmpty(str(b, "displayName", "name"));
        u.about = orEmpty(str(b, "about", "shortSummary"));
        u.phone = orEmpty(str(b, "phone"));
        u.email = orEmpty(str(b, "email"));
        u.gender = orZero(integer(b, "gender"));
        u.dateOfBirth = orEmpty(str(b, "dateOfBirth"));
        u.location = orEmpty(str(b, "location"));
        // A missing latitude or longitude is stored as 0.
        u.latitude = dbl(b, "latitude") == null ? 0 : dbl(b, "latitude");
        u.longitude = dbl(b, "longitude") == null ? 0 : dbl(b, "longitude");
        u.partnerAge = orEmpty(str(b, "partnerAge"));
        u.partnerDistance = orZero(integer(b, "partnerDistance"));
        u.partnerGender = orZero(integer(b, "interestedGender"));
        u.fcmToken = orEmpty(str(b, "fcmToken"));
        u.loginMode = orEmpty(str(b, "loginMode"));
        setImages(u, b.get("images"));
        if (b.has("interests") && b.get("interests").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("interests")) {
                // An interest may be sent as a bare id or as an object with "id"; an object
                // without "id" is skipped.
                String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString();
                if (id != null) u.interests.add(id);
            }
        }
        state.users.put(u.id, u);
        return userAnswer(u, "Signed up");
    }

    private Map<String, Object> editProfile(State.User u, String contentType, byte[] body) {
        JsonObject b;
        // Text parts are gathered into a JsonObject so that the field handling below works the
        // same way for multipart and JSON bodies.
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            b = new JsonObject();
            List<Multipart.Part> files = new ArrayList<>();
            for (Multipart.Part part : Multipart.parse(contentType, body)) {
                if (part.filename != null) files.add(part);
                else b.addProperty(part.name, part.text());
            }
            if (!files.isEmpty()) {
                // If at least one file part is present, all old photos go. Files get positions 0,
                // 1, 2… in upload order, and only the first one is primary.
                u.images.clear();
                for (Multipart.Part file : files) {
                    // The key is the file name as S3Handler.normalise returns it, and the photo
                    // URL is state.storageUrl followed by that key.
                    String key = S3Handler.normalise(file.filename);
                    s3.put(key, file.bytes, file.contentType);
                    u.images.add(state.image(state.storageUrl + key, u.images.size(), u.images.isEmpty()));
                }
            }
        } else {
            b = jsonObject(body);
        }
        String s;
        // An empty string never overwrites these fields, except "about", which only null leaves
        // alone, so "" clears it.
        if (notEmpty(s = str(b, "displayName"))) u.displayName = s;
        if ((s = str(b, "about")) != null) u.about = s;
        if (notEmpty(s = str(b, "phone"))) u.phone = s;
        if (notEmpty(s = str(b, "email"))) u.email = s;
        if (notEmpty(s = str(b, "dateOfBirth"))) u.dateOfBirth = s;
        if (notEmpty(s = str(b, "location"))) u.location = s;
        if (notEmpty(s = str(b, "fcmToken"))) u.fcmToken = s;
        if (notEmpty(s = str(b, "loginMode"))) u.loginMode = s;
        if (notEmpty(s = str(b, "partnerAge"))) u.partnerAge = s;
        if (dbl(b, "latitude") != null) u.latitude = dbl(b, "latitude");
        if (dbl(b, "longitude") != null) u.longitude = dbl(b, "longitude");
        if (integer(b, "gender") != null) u.gender = integer(b, "gender");
        if (integer(b, "partnerDistance") != null) u.partnerDistance = integer(b, "partnerDistance");
        if (integer(b, "interestedGender") != null) u.partnerGender = integer(b, "interestedGender");
        // In a multipart request any "images" part arrives as a text property, not an array, so
        // setImages leaves the uploaded photos as they are.
        setImages(u, b.get("images"));
        u.updatedAt = state.now();
        return userAnswer(u, "Profile updated");
    }

    /** Replaces the photos with the given ones that have a url (a photo keeps its id when its url stays). */
    private void setImages(State.User u, JsonElement images) {
        // A missing or non-array "images" leaves the photos unchanged.
        if (images == null || !images.isJsonArray()) return;
        List<State.Image> list = new ArrayList<>();
        int index = 0;
        for (JsonElement e : images.getAsJsonArray()) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            // Each entry is either an object with "url" or a bare URL. A JSON null entry throws
            // here, which becomes a 400.
            String url = o != null ? str(o, "url") : e.getAsString();
            // Blank URLs and placeholder entries flagged isAddMore are dropped, and they do not
            // use up an index.
            if (url == null || url.isBlank() || (o != null && Boolean.TRUE.equals(bool(o, "isAddMore")))) continue;
            // Without "position", the index of kept entries is used: for [{url:a}, {url:""},
            // {url:b}], a gets 0 and b gets 1.
            int position = o != null && integer(o, "position") != null ? integer(o, "position") : index;
            Boolean primary = o != null ? bool(o, "isPrimary", "primary") : null;
            // Without isPrimary, the photo at position 0 is primary.
            State.Image image = state.image(url, position, primary != null ? primary : position == 0);
            // A photo whose URL was already stored keeps that photo's id; with duplicate old URLs,
            // the last one wins.
            for (State.Image old : u.images) if (old.url.equals(url)) image.id = old.id;
            list.add(image);
            index++;
        }
        // If nothing usable is left, for example only placeholders, the current photos stay, so
        // this path never empties them.
        if (list.isEmpty()) return;
        u.images.clear();
        u.images.addAll(list);
    }

    private Map<String, Object> editPreference(State.User u, JsonObject b) {
        // The fields may be wrapped in "partnerPreference" or sent at the top level.
        JsonObject p = b.has("partnerPreference") && b.get("partnerPreference").isJsonObject()
                ? b.getAsJsonObject("partnerPreference") : b;
        String age = str(p, "age");
        if (notEmpty(age)) u.partnerAge = age;
        if (integer(p, "distance") != null) u.partnerDistance = integer(p, "distance");
        if (integer(p, "gender") != null) u.partnerGender = integer(p, "gender");
        u.updatedAt = state.now();
        Map<String, Object> a = ok("Partner preference updated");
        a.put("partnerPreference", preferenceJson(u));
        return a;
    }

    // ---- matches, likes, break-ups

    private Map<String, Object> matches(State.User me) {
        // Null when partnerAge does not read as "a-b", and then there is no age filter.
        int[] range = ageRange(me.partnerAge);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.User o : state.users.values()) {
            // Leaves out the caller, anyone the caller has already liked or disliked, and anyone
            // who already has a partner.
            if (o == me || me.liked.contains(o.id) || me.disliked.contains(o.id) || o.partnerId != null) continue;
            // A partnerGender of 0 means any gender.
            if (me.partnerGender != 0 && o.gender != me.partnerGender) continue;
            Integer age = age(o.dateOfBirth);
            // The bounds are inclusive: "25-30" keeps ages 25 to 30. When a range is set, users
            // whose birth date does not parse are left out.
            if (range != null && (age == null || age < range[0] || age > range[1])) continue;
            double km = distanceKm(me.latitude, me.longitude, o.latitude, o.longitude);
            // A partnerDistance of 0 means no distance limit.
            if (me.partnerDistance > 0 && km > me.partnerDistance) continue;
            // Requires both users to have answered at least one question; the score can still be 0
            // when they share no question.
            boolean loveMeterStatus = !me.answers.isEmpty() && !o.answers.isEmpty();
            // Rounded to one decimal place: 12.345 km becomes 12.3.
            list.add(map("distance", Math.round(km * 10) / 10.0, "detail", detailJson(o), "images", imagesJson(o),
                    "loveMeterStatus", loveMeterStatus, "loveMeter", loveMeterStatus ? loveMeter(me, o) : 0));
        }
        // Nearest first. The cast works because "distance" always holds the Double built just
        // above.
        list.sort(Comparator.comparingDouble(m -> (Double) m.get("distance")));
        Map<String, Object> a = ok(list.isEmpty() ? "There is no one in your area" : list.size() + " matches");
        a.put("matches", list);
        a.put("reportinfo", state.reports);
        return a;
    }

    /** The share (0-100) of the questions both answered that they answered alike. */
    private static int loveMeter(State.User a, State.User b) {
        // Example: 3 questions in common and 2 answered alike gives round(66.67) = 67. Letters are
        // compared without regard to case.
        int common = 0, alike = 0;
        for (Map.Entry<Integer, String> answer : a.answers.entrySet()) {
            String other = b.answers.get(answer.getKey());
            if (other == null) continue;
            common++;
            if (other.equalsIgnoreCase(answer.getValue())) alike++;
        }
        return common == 0 ? 0 : Math.round(100f * alike / common);
    }

    private Map<String, Object> myMatch(State.User me) {
        // Built with map rather than ok, so the answer has no status field.
        Map<String, Object> a = map("code", 200);
        State.User partner = me.partnerId == null ? null : state.users.get(me.partnerId);
        // Having a partner takes precedence; a break-up still recorded without a partner reads as
        // ended.
        a.put("description", partner != null ? "You have a match" : me.breakup != null ? "Your match has ended" : "No match yet");
        a.put("match", partner != null);
        a.put("otherUser", partner != null ? otherUserJson(partner) : null);
        a.put("breakup", me.breakup != null ? breakupJson(me.breakup) : null);
        a.put("breakupStatus", me.breakup != null);
        return a;
    }

    private Map<String, Object> like(State.User me, String otherId) {
        State.User o = state.byAnyId(otherId);
        // Liking or disliking yourself answers 404, the same as for an unknown user.
        if (o == null || o == me) return fail(404, "No such user: " + otherId);
        // Likes and dislikes exclude each other: liking someone removes an earlier dislike, and
        // dislike does the reverse.
        me.disliked.remove(o.id);
        me.liked.add(o.id);
        // A match needs a mutual like and both users free, so it forms on the second of the two
        // likes. Forming a match clears any break-up either user carried.
        boolean match = o.liked.contains(me.id) && me.partnerId == null && o.partnerId == null;
        if (match) {
            me.partnerId = o.id;
            o.partnerId = me.id;
            me.breakup = null;
            o.breakup = null;
        }
        Map<String, Object> a = ok(match ? "It's a match" : "Liked");
        a.put("match", match);
        a.put("otherUser", match ? otherUserJson(o) : null);
        a.put("user", me.id);
        return a;
    }

    private Map<String, Object> dislike(State.User me, String otherId) {
        State.User o = state.byAnyId(otherId);
        if (o == null || o == me) return fail(404, "No such user: " + otherId);
        me.liked.remove(o.id);
        me.disliked.add(o.id);
        Map<String, Object> a = ok("Disliked");
        a.put("user", me.id);
        return a;
    }

    private Map<String, Object> startBreakup(State.User me) {
        if (me.partnerId == null) return fail(404, "You have no match to break up with");
        // A second POST while a break-up exists returns the existing one, so its deadline does not
        // move.
        if (me.breakup == null) {
            State.Breakup b = new State.Breakup();
            b.id = "b" + state.nextId++;
            b.createdAt = b.updatedAt = state.now();
            b.breakupIn = state.now() / 1000 + BREAKUP_SECONDS;
            b.user = me.id;
            b.partner = me.partnerId;
            me.breakup = b;
            // Both partners hold the same Breakup object, and its user field names the side that
            // started it. This lookup expects partnerId to name a stored user; if it does not, the
            // exception ends as a 400.
            state.users.get(me.partnerId).breakup = b;
        }
        Map<String, Object> a = ok("Break-up initiated");
        a.put("breakup", breakupJson(me.breakup));
        return a;
    }

    private Map<String, Object> cancelBreakup(State.User me) {
        // Either partner can cancel, and doing so clears the break-up for both.
        if (me.partnerId == null || me.breakup == null) return fail(404, "No break-up in progress");
        state.users.get(me.partnerId).breakup = null;
        me.breakup = null;
        return ok("Break-up cancelled");
    }

    // ---- reports, coupons, stickers, love meter

    private Map<String, Object> createReport(State.User me, JsonObject b) {
        long now = state.now();
        // Fields the body lacks stay null. The reported user is read from the "reportUserId"
        // field.
        Map<String, Object> report = map("createdAt", now, "updatedAt", now, "id", "r" + state.nextId++,
                "reportid", integer(b, "reportid"), "report", str(b, "report"), "type", str(b, "type"),
                "imageid", str(b, "imageid"), "description", str(b, "description"),
                "reportedUser", str(b, "reportUserId"), "user", me.id);
        state.filedReports.add(report);
        Map<String, Object> a = ok("Report submitted");
        a.put("report", report);
        return a;
    }

    private Map<String, Object> redeem(State.User me, String code) {
        // Codes are trimmed and upper-cased, so " abc " is looked up as "ABC"; a missing code is
        // looked up as "".
        String key = code == null ? "" : code.trim().toUpperCase();
        Integer coins = state.coupons.get(key);
        Map<String, Object> a;
        // An unknown code is checked before a code already redeemed by this user.
        if (coins == null) {
            a = fail(404, "Invalid coupon code");
        } else if (me.redeemed.contains(key)) {
            a = fail(409, "You have already redeemed this coupon");
        } else {
            me.redeemed.add(key);
            a = ok(coins + " coins added");
            a.put("coins", coins);
            // Success returns before "_http" is set; its code of 200 is the HTTP status anyway.
            return a;
        }
        a.put("_http", 200);
        return a;
    }

    private Map<String, Object> stickerPacks() {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonObject pack : state.stickerPacks) {
            // Each pack is deep-copied, so removing "stickers" from the answer leaves the stored
            // packs intact.
            JsonObject copy = pack.deepCopy();
            copy.remove("stickers");
            packs.add(copy);
        }
        Map<String, Object> a = ok("Sticker packs");
        a.put("stickerPacks", packs);
        return a;
    }

    private Map<String, Object> stickers(JsonObject b) {
        List<String> ids = new ArrayList<>();
        // Accepts "ids" or "id", as an array or as a single value.
        JsonElement e = b.has("ids") ? b.get("ids") : b.get("id");
        if (e != null && e.isJsonArray()) for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsString());
        else if (e != null && !e.isJsonNull()) ids.add(e.getAsString());
        List<JsonElement> stickers = new ArrayList<>();
        for (String id : ids) {
            JsonObject pack = state.stickerPack(id);
            // One unknown pack id fails the whole request.
            if (pack == null) return fail(404, "No such sticker pack: " + id);
            // Stickers are joined in the order the packs were asked for, and a repeated id repeats
            // its stickers.
            pack.getAsJsonArray("stickers").forEach(stickers::add);
        }
        // Checked after the loop: an empty id list passes through it untouched and then fails
        // here.
        if (ids.isEmpty()) return fail(400, "ids is required");
        Map<String, Object> a = ok("Stickers");
        a.put("stickers", stickers);
        return a;
    }

    private Map<String, Object> question(State.User me, String description) {
        JsonObject next = null;
        // Takes the first question, in state.questions order, whose qid this user has not
        // answered; next is null when all are answered.
        for (JsonObject q : state.questions) {
            if (!me.answers.containsKey(q.get("qid").getAsInt())) {
                next = q;
                break;
            }
        }
        Map<String, Object> a = ok(next == null ? "You have answered all the questions" : description);
        a.put("totalQuestionsCount", state.questions.size());
        a.put("question", next);
        return a;
    }

    private Map<String, Object> answer(State.User me, JsonObject b) {
        JsonElement answers = b.get("answers");
        // Answers may also arrive as a JSON-encoded string, such as "{\"1\":\"a\"}", which is
        // parsed here.
        if (answers != null && answers.isJsonPrimitive()) answers = JsonParser.parseString(answers.getAsString());
        if (answers == null || !answers.isJsonObject() || answers.getAsJsonObject().size() == 0) {
            return fail(400, "answers is required");
        }
        for (Map.Entry<String, JsonElement> entry : answers.getAsJsonObject().entrySet()) {
            JsonObject q = null;
            for (JsonObject candidate : state.questions) {
                // The question is matched by its qid as text against the trimmed key; if several
                // match, the last one is used.
                if (candidate.get("qid").getAsString().equals(entry.getKey().trim())) q = candidate;
            }
            // The letter is trimmed and upper-cased: " a" becomes "A".
            String letter = entry.getValue().getAsString().trim().toUpperCase();
            if (q == null) return fail(404, "No such question: " + entry.getKey());
            // The letter is valid when the serialized options contain "\"A\":", that is, when some
            // option object uses it as a key.
            if (!q.get("options").toString().contains("\"" + letter + "\":")) return fail(400, "No such option: " + letter);
            // Answers are saved one at a time, so when a later entry fails, the earlier ones from
            // the same request stay saved.
            me.answers.put(q.get("qid").getAsInt(), letter);
        }
        return question(me, "Answer saved");
    }

    // ---- JSON of the state

    private Map<String, Object> userAnswer(State.User u, String description) {
        Map<String, Object> a = ok(description);
        a.put("user", userJson(u));
        a.put("userDetail", detailJson(u));
        a.put("partnerPreference", preferenceJson(u));
        a.put("images", imagesJson(u));
        a.put("displayName", u.displayName);
        a.put("location", u.location);
        return a;
    }

    private static Map<String, Object> userJson(State.User u) {
        // lastLoggenInAt is given in epoch seconds, cast to int. tokenExpired is the inverse of
        // signedIn, while role and active are fixed.
        return map("createdAt", u.createdAt, "updatedAt", u.updatedAt, "id", u.id, "token", u.token,
                "tokenExpired", !u.signedIn, "role", 1, "active", true, "lastLoggenInAt", (int) (u.lastLoggedInAt / 1000));
    }

    private static Map<String, Object> detailJson(State.User u) {
        return map("createdAt", u.createdAt, "updatedAt", u.updatedAt, "id", u.profileId,
                "displayName", u.displayName, "about", u.about, "phone", u.phone, "email", u.email, "gender", u.gender,
                "dateOfBirth", u.dateOfBirth, "location", u.location, "latitude", String.valueOf(u.latitude),
                "longitude", String.valueOf(u.longitude), "loginMode", u.loginMode, "deviceToken", "",
                "fcmToken", u.fcmToken, "user", u.id);
    }

    private static Map<String, Object> profileJson(State.User u) {
        Map<String, Object> p = detailJson(u);
        String profileUrl = "";
        // Walks the photos in position order, so the first primary photo wins; failing that, the
        // first photo. For photo a at 0 (not primary) and b at 1 (primary), the result is b; with
        // no photos it is "".
        for (State.Image image : sorted(u)) {
            if (image.primary) {
                profileUrl = image.url;
                break;
            }
            if (profileUrl.isEmpty()) profileUrl = image.url;
        }
        p.put("profileUrl", profileUrl);
        // This profile carries the token of the user it describes.
        p.put("token", u.token);
        return p;
    }

    private static Map<String, Object> preferenceJson(State.User u) {
        return map("createdAt", u.createdAt, "updatedAt", u.updatedAt, "id", u.preferenceId, "age", u.partnerAge,
                "distance", u.partnerDistance, "gender", u.partnerGender, "user", u.id);
    }

    private static List<Map<String, Object>> imagesJson(State.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Image image : sorted(u)) {
            // The thumbnail is the full photo URL.
            list.add(map("id", image.id, "url", image.url, "thumbnailUrl", image.url, "position", image.position,
                    "isPrimary", image.primary, "user", u.id));
        }
        return list;
    }

    private static List<State.Image> sorted(State.User u) {
        // Sorting a copy leaves the stored order of the user's photos alone.
        List<State.Image> list = new ArrayList<>(u.images);
        list.sort(Comparator.comparingInt(i -> i.position));
        return list;
    }

    private static Map<String, Object> otherUserJson(State.User u) {
        return map("id", u.id, "user", userJson(u), "profile", profileJson(u), "images", imagesJson(u));
    }

    private static Map<String, Object> breakupJson(State.Breakup b) {
        return map("createdAt", b.createdAt, "updatedAt", b.updatedAt, "id", b.id, "breakupIn", b.breakupIn,
                "partner", b.partner, "user", b.user);
    }

    // ---- small helpers

    static Map<String, Object> ok(String description) {
        return map("code", 200, "status", "success", "description", description);
    }

    static Map<String, Object> fail(int code, String description) {
        return map("code", code, "status", "failed", "description", description);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static int orZero(Integer i) {
        return i == null ? 0 : i;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private Integer age(String dateOfBirth) {
        try {
            // For example, born 15/06/2000 with today 14/06/2025 gives 24. Today is taken from
            // state.now() in the system time zone, and a null or unparseable date gives null.
            LocalDate born = LocalDate.parse(dateOfBirth, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            LocalDate today = Instant.ofEpochMilli(state.now()).atZone(ZoneId.systemDefault()).toLocalDate();
            return Period.between(born, today).getYears();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "a-b" as {a, b}; null (no limit) when it does not read. */
    private static int[] ageRange(String range) {
        try {
            // "25 - 30" gives {25, 30}. A single number, or a null range, throws and so gives
            // null. "30-25" gives a range that no age fits.
            String[] parts = range.split("-");
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine distance on a sphere of radius 6371 km; one degree of latitude comes to about
        // 111.2 km.
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** A multipart/form-data body, split into its parts. */
    static final class Multipart {
        static final class Part {
            String name, filename, contentType;
            byte[] bytes;

            /** A text part; a JSON-quoted string (a String part sent through Gson) is unquoted. */
            String text() {
                String s = new String(bytes, StandardCharsets.UTF_8);
                // "\"Hi\"" becomes Hi. A lone quote is too short to unquote, and quoted text that
                // is not valid JSON is returned as it is.
                if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
                    try {
                        return JsonParser.parseString(s).getAsString();
                    } catch (RuntimeException e) {
                        return s;
                    }
                }
                return s;
            }
        }

        static List<Part> parse(String contentType, byte[] body) {
            String boundary = null;
            for (String param : contentType.split(";")) {
                param = param.trim();
                // The boundary is taken from the Content-Type with its quotes removed; without
                // one, the parse returns no parts.
                if (param.startsWith("boundary=")) boundary = param.substring("boundary=".length()).replace("\"", "");
            }
            List<Part> parts = new ArrayList<>();
            if (boundary == null) return parts;
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int from = start + delimiter.length;
                // "--" right after a delimiter marks the closing delimiter, which ends the parse.
                if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') break;
                // Skips the two bytes after the delimiter without checking them.
                from += 2; // CRLF
                int next = indexOf(body, delimiter, from);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
                // The headers must end before the next delimiter; otherwise parsing stops and the
                // parts found so far are returned.
                if (headerEnd < 0 || headerEnd > next) break;
                Part part = new Part();
                for (String line : new String(body, from, headerEnd - from, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    // 13 is the length of "content-type:".
                    if (lower.startsWith("content-type:")) part.contentType = line.substring(13).trim();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.filename = attribute(line, "filename");
                    }
                }
                // The part's bytes stop before the CRLF that precedes the next delimiter; Math.max
                // keeps the range valid for an empty part.
                int end = next - 2; // CRLF before the delimiter
                part.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(end, headerEnd + 4));
                // A part with no name is dropped.
                if (part.name != null) parts.add(part);
                start = next;
            }
            return parts;
        }

        private static String attribute(String header, String name) {
            for (String param : header.split(";")) {
                param = param.trim();
                // Parameters are split on ";" and trimmed first, so looking up "name" does not
                // match "filename=".
                if (param.startsWith(name + "=")) return param.substring(name.length() + 1).replace("\"", "");
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
