/*
 * A stand-in for the app's backend (https://api.example/, https://uploads.example/, https://media.example/),
 * which can't be had. It serves the endpoints of the app's Retrofit interfaces (AccountApi, PlayerApi, PromoApi,
 * StoreApi, EngagementApi, BatchApi, app.remote.api.AuthApi), the Firebase stand-in's authFacade calls and the media links, on one local port, from the
 * content in stubs/server/data.json and from what it is sent (accounts, players, answers... kept in memory).
 * The app is pointed at it with the system property edlock.server (see ServerConfig); uploads are the
 * multipart POST to "/", media links are GET media/... (images: the PNG files under stubs/server/media, such as
 * the badges' placeholders)
 * Run alone: java stub.server.BackendServer [port]
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Topics mastered when every question of the topic has been answered correctly. */
    private static final int XP_PER_CORRECT = 10;

    private static class Account {
        int id;
        String email, password, uid, method, deviceToken;
        int credits;
        boolean subscribed;
        final Set<Integer> unlocked = new HashSet<>();
        final Set<String> redeemed = new HashSet<>();
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    /** The folder of data.json, which holds the images served under media/. */
    private final File dataDir;
    private final int requestedPort;
    private HttpServer http;

    private final List<Account> accounts = new ArrayList<>();
    /** The app's session: the account its last request named (bearer token, UserID) or that just signed in. */
    private Account session;
    private final Map<Integer, JsonObject> players = new LinkedHashMap<>();
    private final List<JsonObject> answers = new ArrayList<>();
    private final Map<String, String> passcodes = new HashMap<>();
    private final Map<Integer, Deque<JsonObject>> messages = new HashMap<>();
    private final Map<String, Integer> claps = new HashMap<>();
    private final Map<Integer, Set<Integer>> masteredTold = new HashMap<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> purchases = new ArrayList<>();
    public final List<Map<String, Integer>> uploads = new ArrayList<>();
    private int nextAccountId = 1, nextPlayerId = 1;
    private final Random random = new Random();

    public BackendServer() throws IOException {
        this(0, new File(System.getProperty("edlock.server.data", "stubs/server/data.json")));
    }

    public BackendServer(int port, File dataFile) throws IOException {
        requestedPort = port;
        dataDir = dataFile.getAbsoluteFile().getParentFile();
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = newAccount(str(a, "firebaseUid"), str(a, "email"), str(a, "method"));
            account.password = str(a, "password");
            if (a.has("players")) for (JsonElement name : a.getAsJsonArray("players")) addPlayer(account, name.getAsString(), 0);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                new File(System.getProperty("edlock.server.data", "stubs/server/data.json")));
        server.start();
        System.out.println("backend stand-in at " + server.baseUrl() + " (run the app with -Dedlock.server=" + server.baseUrl() + ")");
    }

    public synchronized BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The base for all three hosts, ending with "/": the value for the edlock.server property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last one-time passcode sent to this email (it would go out by mail). */
    public synchronized String passcodeFor(String email) {
        return passcodes.get(email.toLowerCase());
    }

    /** The app named (appId) by the request of each answer received, in the order they came. */
    public synchronized List<String> answerApps() {
        List<String> apps = new ArrayList<>();
        for (JsonObject a : answers) apps.add(str(a, "appId"));
        return apps;
    }

    /** The device token last registered for this user id (where push messages would go), or null. */
    public synchronized String deviceTokenOf(int userId) {
        Account a = account(String.valueOf(userId));
        return a == null ? null : a.deviceToken;
    }

    /** The sign-in method and e-mail this user id's account holds, as "Email kid@example.com", or null. */
    public synchronized String methodAndEmailOf(int userId) {
        Account a = account(String.valueOf(userId));
        return a == null ? null : a.method + " " + a.email;
    }

    // ---- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            Object out;
            synchronized (this) {
                if (method.equals("GET") && path.startsWith("media/")) {
                    media(ex, path);
                    return;
                }
                if (method.equals("POST") && path.isEmpty()) {
                    upload(ex, body);
                    return;
                }
                JsonObject in = body.length > 0 && method.matches("POST|PUT")
                        ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
                Account named = caller(ex);
                if (named == null) named = account(str(in, in.has("LoggedInUserID") ? "LoggedInUserID" : "UserID"));
                if (named != null) session = named;
                out = route(method, path, query, in, session);
            }
            if (out == null) {
                send(ex, 404, obj("error", "no such endpoint or item: " + method + " " + path));
            } else if (out instanceof Failure) {
                send(ex, ((Failure) out).code, ((Failure) out).body);
            } else {
                send(ex, 200, (JsonElement) out);
            }
        } catch (RuntimeException e) {
            send(ex, 400, obj("error", String.valueOf(e)));
        }
    }

    private static class Failure {
        final int code;
        final JsonElement body;

        Failure(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** The caller named by the bearer token: a user id, or a token carrying the account's Firebase uid. */
    private Account caller(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7).trim();
        for (Account a : accounts) {
            if (token.equals(String.valueOf(a.id)) || (a.uid != null && token.contains(a.uid))) return a;
        }
        return null;
    }

    // ---- endpoints

    private Object route(String method, String path, Map<String, String> q, JsonObject in, Account caller) {
        String[] seg = path.split("/");
        if (method.equals("GET")) {
            if (path.equals("containers")) return containers(lang(q.get("locale")));
            if (seg.length == 2 && seg[0].equals("courses")) return course(Integer.parseInt(seg[1]), caller, q.get("learnerId"), lang(q.get("locale")));
            if (seg.length == 3 && seg[0].equals("courses") && seg[2].equals("media")) return courseMedia(Integer.parseInt(seg[1]), lang(q.get("locale")));
            if (seg.length == 4 && seg[0].equals("users") && seg[2].equals("referralLink")) return referralLink(Integer.parseInt(seg[1]), seg[3]);
            return null;
        }
        if (method.equals("PUT")) {
            if (seg.length == 4 && seg[0].equals("users") && seg[2].equals("learners")) return updateLearner(Integer.parseInt(seg[1]), Integer.parseInt(seg[3]), in);
            return null;
        }
        switch (path) {
            case "createAccount": return createAccount(in);
            case "authFacade/signInWithPassword": return signIn(in);
            case "authFacade/update": return updateSignIn(in);
            case "registerUserDevice": return registerDevice(in);
            case "getUserCredits": return credits(in);
            case "getTopicDetails": return topicDetails(in);
            case "getUserTopics": return userTopics(in);
            case "getSuggestedQuestions": return suggestedQuestions(in);
            case "answers": return recordAnswers(in, caller);
            case "addMediaClaps": return addClaps(in);
            case "createPlayer": return createPlayer(in);
            case "updatePlayer": return updatePlayer(in);
            case "getUserPlayersData": return playersData(in);
            case "getPlayerStatistics": return statistics(in);
            case "getPlayerAchievements": return achievements(in);
            case "requestOneTimePasscode": return requestPasscode(in);
            case "validateOneTimePasscode": return validatePasscode(in);
            case "redeemPromoCode": return redeemPromoCode(in, caller);
            case "getProductsByTopic": return obj("TopicID", in.get("TopicID"), "status", "success", "data", data.get("products"));
            case "registerPurchase": return registerPurchase(in);
            case "purchaseTopicWithCredit": return purchaseTopic(in);
            case "sendFeedback": return sendFeedback(in);
            case "getInAppMessage": return inAppMessage(in);
            default: return null;
        }
    }

    private Object createAccount(JsonObject in) {
        String uid = str(in, "FirebaseUID"), email = str(in, "Email"), method = in.has("Method") ? str(in, "Method") : "Anonymous";
        Account account = null;
        for (Account a : accounts) {
            if ((uid != null && uid.equals(a.uid)) || (uid == null && email != null && email.equalsIgnoreCase(a.email))) account = a;
        }
        int first = 0;
        if (account == null) {
            account = newAccount(uid, email, method);
            first = 1;
        } else if ("Email".equals(method) && email != null) {
            // a guest who links an e-mail keeps the account, now signed in by that e-mail
            account.email = email;
            account.method = method;
        }
        session = account;
        return obj("firstTimeLogin", first, "data", account.id + "&" + (account.uid == null ? "" : account.uid), "Method", account.method, "status", "success");
    }

    private Account newAccount(String uid, String email, String method) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.uid = uid;
        a.email = email;
        a.method = method == null ? "Email" : method;
        a.credits = data.get("startCredits").getAsInt();
        accounts.add(a);
        return a;
    }

    private Object signIn(JsonObject in) {
        String email = str(in, "email");
        for (Account a : accounts) {
            if (email != null && email.equalsIgnoreCase(a.email)) {
                // An unknown e-mail gives EMAIL_NOT_FOUND and a wrong or absent password gives
                // INVALID_PASSWORD, both message texts the Firebase Auth REST API uses. An account
                // whose password was never set cannot sign in this way: one loaded from data.json
                // without a "password", or one made by createAccount and not yet given a password
                // through updateSignIn.
                if (a.password == null || !a.password.equals(str(in, "password"))) return firebaseError("INVALID_PASSWORD");
                session = a;
                return obj("kind", "identitytoolkit#VerifyPasswordResponse", "localId", a.uid == null ? String.valueOf(a.id) : a.uid,
                        "email", a.email, "displayName", "", "idToken", String.valueOf(a.id), "registered", true,
                        "refreshToken", "refresh-" + a.id, "expiresIn", "3600");
            }
        }
        return firebaseError("EMAIL_NOT_FOUND");
    }

    /** Firebase's account update, as a link does it: the account of the uid (idToken) signs in by this e-mail and password. */
    private Object updateSignIn(JsonObject in) {
        String email = str(in, "email"), uid = str(in, "idToken");
        Account owner = null;
        for (Account a : accounts) {
            // Accounts are scanned in creation order. If an account other than the uid's owner
            // already holds the e-mail, compared case-insensitively, the request ends at once with
            // EMAIL_EXISTS, even when that account comes before the owner in the list.
            if (uid.equals(a.uid)) owner = a;
            else if (email.equalsIgnoreCase(a.email)) return firebaseError("EMAIL_EXISTS");
        }
        if (owner == null) return firebaseError("USER_NOT_FOUND");
        owner.email = email;
        owner.password = str(in, "password");
        return obj("localId", uid, "email", email, "idToken", uid);
    }

    private Failure firebaseError(String message) {
        // The error body carries only code and message. Firebase's REST errors also hold an
        // "errors" array, so only a client that reads error.message alone sees the same thing as
        // it would from Firebase.
        return new Failure(400, obj("error", obj("code", 400, "message", message)));
    }

    private Object registerDevice(JsonObject in) {
        Account a = account(str(in, "UserID"));
        if (a == null) return status("fail");
        a.deviceToken = str(in, "DeviceToken");
        return status("success");
    }

    private Object credits(JsonObject in) {
        Account a = account(str(in, "UserID"));
        return obj("UserID", str(in, "UserID"), "RemainingCredits", a == null ? 0 : a.credits, "status", a == null ? "fail" : "success");
    }

    private Object topicDetails(JsonObject in) {
        JsonObject t = topic(in.get("TopicId").getAsInt());
        if (t == null) return obj("TopicId", in.get("TopicId"), "status", "fail");
        String lang = "en";
        JsonArray media = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("linkedTopicId").getAsInt() == t.get("topicId").getAsInt()) {
                media.add(obj("topicId", t.get("topicId"), "mediaUrl", str(m, "path"), "mediaType", str(m, "mediaType"), "topicMediaId", m.get("courseMediaId")));
            }
        }
        JsonObject topic = topicItem(t, lang);
        topic.addProperty("priority", 1);
        topic.addProperty("adultAudiencePriority", 1);
        topic.addProperty("topicCategoryName", "Times tables");
        topic.addProperty("topicCategoryId", 1);
        topic.add("topicMedia", media);
        return obj("TopicId", t.get("topicId"), "status", "success", "data", obj("topic", topic));
    }

    private Object userTopics(JsonObject in) {
        Account a = account(str(in, "UserID"));
        JsonObject p = ownPlayer(str(in, "UserID"), str(in, "PlayerID"));
        Integer player = p == null ? null : key(p);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            int progress = player == null ? 0 : progress(player, t.get("topicId").getAsInt());
            list.add(obj("ProviderId", "1", "Status", unlocked(a, t) ? "Unlocked" : "Locked", "Progress", progress,
                    "Description", loc(t, "description", "en"), "Mastered", progress == 100, "ImageUrl", "",
                    "FormattedTopicName", loc(t, "name", "en"), "TopicName", str(t, "topicName"), "ProviderName", "EdPlus",
                    "CategoryPriority", 1, "TopicCategoryName", "Times tables", "CategoryName", "Maths",
                    "TopicId", t.get("topicId"), "AdultAudienceCategoryPriority", 1, "Relevance", 100));
        }
        return obj("PlayerID", str(in, "PlayerID"), "UserID", str(in, "UserID"), "status", a == null ? "fail" : "success", "data", list);
    }

    private Object containers(String lang) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("containers")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray sub = new JsonArray();
            int order = 0;
            for (JsonElement id : c.getAsJsonArray("courses")) {
                JsonObject course = course(id.getAsInt());
                sub.add(obj("courseId", id, "displayName", loc(course, "name", lang), "containerType", "course",
                        "description", loc(course, "description", lang), "imageUrl", "", "order", order++));
            }
            list.add(obj("containerId", c.get("containerId"), "displayName", loc(c, "name", lang), "containerType", "container",
                    "description", loc(c, "description", lang), "imageUrl", "", "order", c.get("order"), "containers", sub));
        }
        return list;
    }

    private Object course(int id, Account caller, String learnerId, String lang) {
        JsonObject p = caller == null ? null : ownPlayer(String.valueOf(caller.id), learnerId);
        Integer player = p == null ? null : key(p);
        // No course chosen (-1, as the sign-up topic picker asks): the learner's own course.
        if (id == -1 && p != null) id = p.get("courseId").getAsInt();
        JsonObject c = course(id);
        if (c == null) return null;
        Account a = p == null ? null : account(str(p, "userId"));
        JsonArray topics = new JsonArray();
        int mastered = 0, learning = 0, notStarted = 0, total = 0;
        for (JsonElement tid : c.getAsJsonArray("topics")) {
            JsonObject t = topic(tid.getAsInt());
            int[] counts = counts(player == null ? -1 : player, tid.getAsInt());
            int progress = progress(counts);
            if (progress == 100) mastered++; else if (progress > 0) learning++; else notStarted++;
            total += progress;
            JsonObject item = topicItem(t, lang);
            item.addProperty("status", unlocked(a, t) ? "Unlocked" : "Locked");
            item.add("learnerAttributes", obj("progress", progress, "mastered", progress == 100,
                    "masteredCount", counts[0], "learningCount", counts[1], "notStartedCount", counts[2]));
            topics.add(item);
        }
        int count = c.getAsJsonArray("topics").size();
        return obj("courseId", id, "displayName", loc(c, "name", lang), "description", loc(c, "description", lang), "imageUrl", "",
                "learnerAttributes", obj("progress", count == 0 ? 0 : total / count, "mastered", mastered == count,
                        "masteredCount", mastered, "learningCount", learning, "notStartedCount", notStarted),
                "topics", topics, "linkedResources", new JsonArray());
    }

    private Object courseMedia(int courseId, String lang) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("courseId").getAsInt() != courseId) continue;
            Integer total = claps.get("course-" + m.get("courseMediaId"));
            list.add(obj("courseMediaId", m.get("courseMediaId"), "courseId", courseId, "mediaUrl", str(m, "path") + "?courseMediaId=" + m.get("courseMediaId"),
                    "mediaType", str(m, "mediaType"), "displayName", loc(m, "name", lang), "description", "",
                    "linkedTopicId", m.get("linkedTopicId"), "totalClaps", total == null ? 0 : total, "totalViews", 0,
                    "locked", false, "mediaThumbnailUrl", baseUrl() + str(m, "path") + ".jpg", "durationSeconds", m.get("durationSeconds"),
                    "contentProvider", obj("providerAttributionText", "EdPlus", "providerName", "EdPlus", "providerUrl", "")));
        }
        return list;
    }

    private Object suggestedQuestions(JsonObject in) {
        JsonObject p = ownPlayer(str(in, "UserID"), str(in, "PlayerID"));
        if (p == null) return obj("UserID", str(in, "UserID"), "PlayerID", str(in, "PlayerID"), "status", "fail");
        String lang = lang(str(in, "PlayerLanguage"));
        int topicId = p.get("topicId").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("topicId").getAsInt() != topicId) continue;
            JsonArray given = q.getAsJsonArray("answers");
            JsonArray answerList = new JsonArray();
            int shift = (int) (q.get("questionId").getAsLong() % given.size());
            for (int i = 0; i < given.size(); i++) {
                int k = (i + shift) % given.size();
                answerList.add(obj("answerText", given.get(k).getAsString(), "correct", k == 0, "index", i));
            }
            list.add(obj("previousResults", previousResults(key(p), q.get("questionId").getAsLong()),
                    "questionId", q.get("questionId"), "questionSet", str(topic(topicId), "topicName"), "voiceLanguage", lang,
                    "hint", "", "questionType", "Text", "questionText", loc(q, "text", lang), "answers", answerList,
                    "questionMedia", new JsonArray(), "immutableId", "q" + q.get("questionId"),
                    "inputs", gson.toJsonTree(new String[]{"choice", "text"}), "voiceAttempts", JsonNull.INSTANCE));
        }
        return obj("UserID", str(in, "UserID"), "PlayerID", str(in, "PlayerID"), "status", "success", "data", list);
    }

    /** The last three results on a question, newest last: 1 correct, 0 wrong, - not asked. */
    private String previousResults(int player, long questionId) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject a : answers) {
            if (a.get("playerId").getAsInt() == player && a.get("questionId").getAsLong() == questionId) {
                sb.append("correct".equals(str(a, "result")) ? '1' : '0');
            }
        }
        while (sb.length() < 3) sb.insert(0, '-');
        return sb.substring(sb.length() - 3);
    }

    private Object recordAnswers(JsonObject in, Account caller) {
        Integer learnerId = in.has("learnerId") && !in.get("learnerId").isJsonNull() ? in.get("learnerId").getAsInt() : null;
        JsonObject p = caller == null ? null : ownPlayer(String.valueOf(caller.id), String.valueOf(learnerId));
        if (p == null) {
            return new Failure(400, obj("error", "unknown learner " + learnerId));
        }
        int learner = key(p);
        for (JsonElement e : in.getAsJsonArray("questionAnswers")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("playerId", learner);
            a.add("appId", in.get("appId"));
            JsonObject q = question(a.get("questionId").getAsLong());
            a.addProperty("topicId", q == null ? 0 : q.get("topicId").getAsInt());
            answers.add(a);
        }
        // Tell of each topic mastered by these answers once, through getInAppMessage.
        Set<Integer> told = masteredTold.computeIfAbsent(learner, k -> new HashSet<>());
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("topicId").getAsInt();
            if (progress(learner, id) == 100 && told.add(id)) {
                Account a = account(str(p, "userId"));
                messages.computeIfAbsent(learner, k -> new ArrayDeque<>()).add(obj("MessageType", "AchievementUnlocked",
                        "MessageData", obj("PlayerId", String.valueOf(learnerId), "Player", str(p, "name"),
                                "TopicFormattedName", loc(t, "name", str(p, "lang")), "Email", a == null ? null : a.email,
                                "AchievementType", "Topics.TopicMastered", "UserId", str(p, "userId"), "AchievementName", "Topic mastered")));
            }
        }
        return status("success");
    }

    private Object addClaps(JsonObject in) {
        String key = in.has("QuestionMediaID") && !in.get("QuestionMediaID").isJsonNull()
                ? "question-" + in.get("QuestionMediaID").getAsLong() : "course-" + in.get("CourseMediaID").getAsInt();
        int total = claps.getOrDefault(key, 0) + (in.has("NewClaps") ? in.get("NewClaps").getAsInt() : 1);
        claps.put(key, total);
        return obj("QuestionMediaID", in.get("QuestionMediaID"), "NewClaps", total, "status", "success");
    }

    private Object createPlayer(JsonObject in) {
        Account a = account(str(in, "LoggedInUserID"));
        if (a == null) return status("fail");
        addPlayer(a, str(in, "NewPlayer"), in.has("PlayerAvatar") ? in.get("PlayerAvatar").getAsInt() : 0);
        return status("success");
    }

    /** A learner of the account: "id" numbers the account's own players from 1, "key" is the server's own. */
    private void addPlayer(Account a, String name, int avatar) {
        JsonObject first = data.getAsJsonArray("topics").get(0).getAsJsonObject();
        int key = nextPlayerId++, id = 1;
        for (JsonObject p : players.values()) if (str(p, "userId").equals(String.valueOf(a.id))) id++;
        players.put(key, obj("id", id, "key", key, "userId", String.valueOf(a.id), "name", name,
                "avatar", avatar, "topicId", first.get("topicId"),
                "level", str(first, "topicName"), "birthYear", JsonNull.INSTANCE, "country", JsonNull.INSTANCE, "lang", "en", "courseId", 1));
    }

    private Object updatePlayer(JsonObject in) {
        JsonObject p = ownPlayer(str(in, "UserID"), str(in, "PlayerID"));
        if (p == null) return status("fail");
        if (in.has("PlayerName")) p.addProperty("name", str(in, "PlayerName"));
        if (in.has("PlayerAvatar")) p.addProperty("avatar", in.get("PlayerAvatar").getAsInt());
        JsonObject t = topicByName(str(in, "Topic"));
        if (t != null) {
            p.addProperty("level", str(t, "topicName"));
            p.add("topicId", t.get("topicId"));
            // the player's course is the one holding the topic
            for (JsonElement c : data.getAsJsonArray("courses")) {
                if (c.getAsJsonObject().getAsJsonArray("topics").contains(t.get("topicId"))) p.add("courseId", c.getAsJsonObject().get("courseId"));
            }
        }
        Integer year = intOrNull(str(in, "BirthYear"));
        if (year != null) p.addProperty("birthYear", year);
        if (in.has("Country")) p.add("country", in.get("Country"));
        return status("success");
    }

    private Object updateLearner(int userId, int learnerId, JsonObject in) {
        JsonObject p = ownPlayer(String.valueOf(userId), String.valueOf(learnerId));
        if (p == null) return null;
        if (in.has("topicId") && topic(in.get("topicId").getAsInt()) != null) {
            p.add("topicId", in.get("topicId"));
            p.addProperty("level", str(topic(in.get("topicId").getAsInt()), "topicName"));
        }
        if (in.has("avatarId")) p.add("avatar", in.get("avatarId"));
        if (in.has("birthYear")) p.add("birthYear", in.get("birthYear"));
        if (in.has("learnerName")) p.add("name", in.get("learnerName"));
        if (in.has("lang")) p.add("lang", in.get("lang"));
        return obj("topicId", p.get("topicId"), "avatarId", p.get("avatar"), "learnerId", learnerId, "birthYear", p.get("birthYear"),
                "learnerName", p.get("name"), "lang", p.get("lang"), "userId", userId, "courseId", p.get("courseId"));
    }

    private Object playersData(JsonObject in) {
        String user = str(in, "UserID");
        if (account(user) == null) return obj("UserID", user, "Players", new JsonArray(), "status", "fail");
        JsonArray list = new JsonArray();
        for (JsonObject p : players.values()) {
            if (!user.equals(str(p, "userId"))) continue;
            JsonObject t = topic(p.get("topicId").getAsInt());
            list.add(obj("Player", obj("level", str(p, "level"), "name", str(p, "name"), "avatar", p.get("avatar"), "demoAccount", 0,
                    "id", String.valueOf(p.get("id").getAsInt()), "formattedTopicName", loc(t, "name", str(p, "lang")),
                    "birthYear", p.get("birthYear"), "country", p.get("country"), "topicId", p.get("topicId"), "courseId", p.get("courseId"))));
        }
        return obj("UserID", user, "Players", list, "status", "success");
    }

    private Object statistics(JsonObject in) {
        JsonObject p = ownPlayer(str(in, "UserID"), str(in, "PlayerID"));
        if (p == null) return obj("status", "fail");
        int player = key(p);
        List<JsonObject> mine = answersOf(player);
        int correct = 0, best = 0, run = 0, last = 0;
        String runStart = null, bestStart = null, bestEnd = null, lastStart = null, lastEnd = null, prevTime = null;
        Map<String, int[]> perSet = new LinkedHashMap<>();
        for (JsonObject a : mine) {
            boolean ok = "correct".equals(str(a, "result"));
            String time = str(a, "timeAsked");
            int[] set = perSet.computeIfAbsent(String.valueOf(str(a, "questionSet")), k -> new int[2]);
            set[1]++;
            if (ok) {
                correct++;
                set[0]++;
                if (run++ == 0) runStart = time;
                if (run > best) { best = run; bestStart = runStart; bestEnd = time; }
            } else {
                if (run > 0) { last = run; lastStart = runStart; lastEnd = prevTime; }
                run = 0;
            }
            prevTime = time;
        }
        JsonArray accuracyNew = new JsonArray(), progress = new JsonArray();
        for (Map.Entry<String, int[]> e : perSet.entrySet()) accuracyNew.add(accuracy(e.getValue()[0], e.getValue()[1], e.getKey()));
        int started = 0, mastered = 0;
        Set<Long> learnt = new HashSet<>();
        for (JsonObject a : mine) if ("correct".equals(str(a, "result"))) learnt.add(a.get("questionId").getAsLong());
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("topicId").getAsInt(), pr = progress(player, id);
            boolean any = false;
            for (JsonObject a : mine) any |= a.get("topicId").getAsInt() == id;
            if (!any) continue;
            started++;
            if (pr == 100) mastered++;
            progress.add(obj("Progress", pr, "TopicId", id, "Topic", str(t, "topicName")));
        }
        JsonObject usage = accuracy(correct, mine.size(), null);
        usage.remove("QuestionSet");
        usage.addProperty("App", "EdLock");
        JsonArray usageList = new JsonArray();
        usageList.add(usage);
        JsonArray masteryList = new JsonArray();
        masteryList.add(obj("Started", started, "Mastered", mastered, "Learnt", learnt.size(), "QuestionSet", "all"));
        JsonObject streaks = obj("Current", streak(run, runStart, run > 0 ? prevTime : null), "Best", streak(best, bestStart, bestEnd),
                "Last", streak(last, lastStart, lastEnd));
        return obj("PlayerID", p.get("id"), "UserID", Integer.parseInt(str(in, "UserID")), "status", "success",
                "data", obj("Accuracy", accuracy(correct, mine.size(), "all"), "Usage", usageList, "TopicProgress", progress,
                        "AccuracyNew", accuracyNew, "Mastery", masteryList, "Streaks", streaks,
                        "Summary", obj("XP", correct * XP_PER_CORRECT, "MasteredTopicsCount", mastered, "XPPosition", xpPosition(player))));
    }

    private JsonObject accuracy(int correct, int answered, String set) {
        return obj("QuestionsCorrect", (double) correct, "QuestionsAnswered", answered,
                "PercentageCorrect", answered == 0 ? 0.0 : 100.0 * correct / answered, "QuestionSet", set);
    }

    private JsonObject streak(int length, String start, String end) {
        return obj("StreakLength", length, "StreakStart", start, "StreakEnd", end);
    }

    /** 1 for the player with the most correct answers. */
    private int xpPosition(int player) {
        Map<Integer, Integer> xp = new HashMap<>();
        for (JsonObject a : answers) if ("correct".equals(str(a, "result"))) xp.merge(a.get("playerId").getAsInt(), 1, Integer::sum);
        int mine = xp.getOrDefault(player, 0), position = 1;
        for (int v : xp.values()) if (v > mine) position++;
        return position;
    }

    private Object achievements(JsonObject in) {
        JsonObject p = ownPlayer(str(in, "UserID"), str(in, "PlayerID"));
        if (p == null) return obj("status", "fail");
        int player = key(p);
        boolean achievedOnly = in.has("AchievedOnly") && !in.get("AchievedOnly").isJsonNull() && in.get("AchievedOnly").getAsBoolean();
        List<JsonObject> mine = answersOf(player);
        int correct = 0, run = 0, best = 0;
        for (JsonObject a : mine) {
            if ("correct".equals(str(a, "result"))) { correct++; best = Math.max(best, ++run); } else run = 0;
        }
        JsonArray masteredTopics = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (progress(player, t.get("topicId").getAsInt()) == 100) masteredTopics.add(obj("TopicId", t.get("topicId"), "TopicName", str(t, "topicName")));
        }
        Object[][] defs = {
                {"Questions.MilestoneReached", "10 correct answers", 10, correct},
                {"Topics.TopicMastered", "A topic mastered", 1, masteredTopics.size()},
                {"Streaks.MilestoneReached", "5 right in a row", 5, best}};
        JsonArray list = new JsonArray();
        for (Object[] d : defs) {
            boolean achieved = (Integer) d[3] >= (Integer) d[2];
            if (achievedOnly && !achieved) continue;
            list.add(obj("AchievementBadgeUrl", baseUrl() + "media/badges/" + d[0] + ".png", "TargetValue", d[2], "Type", d[0], "Description", d[1], "Achieved", achieved ? 1 : 0, "Name", d[1]));
        }
        JsonArray highScores = new JsonArray();
        highScores.add(obj("AppId", "EdLock", "HighScore", (float) best));
        return obj("PlayerID", p.get("id"), "UserID", Integer.parseInt(str(in, "UserID")), "status", "success",
                "data", obj("HighScores", highScores, "Achievements", list, "MasteredTopics", masteredTopics));
    }

    private Object requestPasscode(JsonObject in) {
        String email = str(in, "Email");
        if (email == null || email.isEmpty()) return status("fail");
        String code = String.format("%06d", random.nextInt(1000000));
        passcodes.put(email.toLowerCase(), code);
        System.out.println("backend stand-in: one-time passcode for " + email + " is " + code);
        return status("success");
    }

    private Object validatePasscode(JsonObject in) {
        String email = str(in, "Email");
        String code = email == null ? null : passcodes.get(email.toLowerCase());
        boolean valid = code != null && code.equals(str(in, "Passcode"));
        if (valid) passcodes.remove(email.toLowerCase());
        return obj("Valid", valid, "status", "success");
    }

    private Object redeemPromoCode(JsonObject in, Account caller) {
        Account a = in.has("UserID") && !in.get("UserID").isJsonNull() ? account(str(in, "UserID")) : caller;
        String code = str(in, "PromoCode");
        JsonObject promo = null;
        for (JsonElement e : data.getAsJsonArray("promoCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(String.valueOf(code))) promo = e.getAsJsonObject();
        }
        String error = a == null ? "UserNotFound" : promo == null ? "PromoCodeNotFound"
                : a.redeemed.contains(str(promo, "code")) ? "PromoCodeAlreadyRedeemed" : "";
        if (error.isEmpty()) {
            a.redeemed.add(str(promo, "code"));
            a.credits += promo.get("credits").getAsInt();
        }
        return obj("UserID", a == null ? null : a.id, "PromoCodeType", promo == null ? str(in, "PromoCodeType") : str(promo, "type"),
                "PromoCode", code, "status", error.isEmpty() ? "success" : "fail", "ErrorCode", error);
    }

    private Object referralLink(int userId, String bundleId) {
        Account a = account(String.valueOf(userId));
        if (a == null) return null;
        return obj("referralLink", baseUrl() + "invite?referrer=" + userId + "&app=" + bundleId, "userId", userId);
    }

    private Object registerPurchase(JsonObject in) {
        Account a = account(str(in, "UserID"));
        JsonObject product = null;
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "StoreId").equals(str(in, "ProductID"))) product = e.getAsJsonObject();
        }
        if (a == null || product == null) return status("fail");
        purchases.add(in);
        if ("Subscription".equals(str(product, "ProductType"))) a.subscribed = true;
        else a.credits += 3; // com.edplus.credits.three.android
        return status("success");
    }

    private Object purchaseTopic(JsonObject in) {
        Account a = account(str(in, "UserID"));
        JsonObject t = topicByName(str(in, "Topic"));
        if (a == null || t == null) return status("fail");
        if (unlocked(a, t)) return status("success");
        if (a.credits <= 0) return status("fail");
        a.credits--;
        a.unlocked.add(t.get("topicId").getAsInt());
        return status("success");
    }

    private Object sendFeedback(JsonObject in) {
        feedback.add(in);
        return obj("PlayerID", str(in, "PlayerID"), "UserID", str(in, "UserID"), "userMessageTitle", "Thank you",
                "userMessageBody", "We have your feedback (" + feedback.size() + ").", "status", "success");
    }

    private Object inAppMessage(JsonObject in) {
        Integer player = in.has("PlayerID") && !in.get("PlayerID").isJsonNull() ? in.get("PlayerID").getAsInt() : null;
        JsonObject p = ownPlayer(str(in, "UserID"), String.valueOf(player));
        Deque<JsonObject> queue = p == null ? null : messages.get(key(p));
        JsonObject message = queue == null ? null : queue.poll();
        return obj("PlayerID", player, "UserID", in.get("UserID"), "status", "success", "Message", message);
    }

    /** uploads.example: the multipart form of BatchApi; records the part names and sizes. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !m.find()) {
            send(ex, 400, obj("error", "multipart expected"));
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Integer> parts = new LinkedHashMap<>();
        for (String part : text.split("--" + Pattern.quote(m.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find()) continue;
            parts.put(name.group(1), Math.max(0, part.length() - end - 6));
        }
        if (!parts.containsKey("file")) {
            send(ex, 400, obj("error", "no file part"));
            return;
        }
        uploads.add(parts);
        ex.sendResponseHeaders(204, -1);
        ex.close();
    }

    /** media.example: answers an image it holds with the image, another media path with its location, as a redirect and as JSON. */
    private void media(HttpExchange ex, String path) throws IOException {
        File image = new File(dataDir, path);
        if (path.endsWith(".png") && image.isFile()) {
            send(ex, 200, Files.readAllBytes(image.toPath()), "image/png");
            return;
        }
        for (JsonElement e : data.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "path").equals(path)) {
                ex.getResponseHeaders().set("Location", str(m, "location"));
                send(ex, 302, obj("mediaHost", "edplus", "hostMediaId", String.valueOf(m.get("courseMediaId")), "location", str(m, "location")));
                return;
            }
        }
        send(ex, 404, obj("error", "no media " + path));
    }

    // ---- data helpers

    private Account account(String id) {
        for (Account a : accounts) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    /** The account's player with this number (the app's PlayerID/learnerId), or null. */
    private JsonObject ownPlayer(String userId, String playerId) {
        Integer id = intOrNull(playerId);
        for (JsonObject p : players.values()) {
            if (id != null && p.get("id").getAsInt() == id && str(p, "userId").equals(userId)) return p;
        }
        return null;
    }

    private static int key(JsonObject player) {
        return player.get("key").getAsInt();
    }

    private List<JsonObject> answersOf(int player) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : answers) if (a.get("playerId").getAsInt() == player) list.add(a);
        return list;
    }

    /** Percent of the topic's questions this player has answered right at least once. */
    private int progress(int player, int topicId) {
        return progress(counts(player, topicId));
    }

    private static int progress(int[] counts) {
        int all = counts[0] + counts[1] + counts[2];
        return all == 0 ? 0 : 100 * counts[0] / all;
    }

    /** Of the topic's questions: how many this player answered right at least once, only wrong, and not yet. */
    private int[] counts(int player, int topicId) {
        Set<Long> all = new HashSet<>(), right = new HashSet<>(), wrong = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("topicId").getAsInt() == topicId) all.add(e.getAsJsonObject().get("questionId").getAsLong());
        }
        for (JsonObject a : answersOf(player)) {
            long question = a.get("questionId").getAsLong();
            if (all.contains(question)) ("correct".equals(str(a, "result")) ? right : wrong).add(question);
        }
        wrong.removeAll(right);
        return new int[] {right.size(), wrong.size(), all.size() - right.size() - wrong.size()};
    }

    private boolean unlocked(Account a, JsonObject topic) {
        return topic.get("free").getAsBoolean() || (a != null && (a.subscribed || a.unlocked.contains(topic.get("topicId").getAsInt())));
    }

    private JsonObject topicItem(JsonObject t, String lang) {
        return obj("topicId", t.get("topicId"), "topicName", str(t, "topicName"), "formattedName", loc(t, "name", lang),
                "description", loc(t, "description", lang), "topicImageUrl", baseUrl() + "media/topics/" + t.get("topicId") + ".png", "contentProviderId", 1, "locales", "en,es",
                "allowMediaContributions", t.has("allowMediaContributions") && t.get("allowMediaContributions").getAsBoolean(), "providerName", "EdPlus");
    }

    private JsonObject find(String list, String key, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject topic(int id) { return find("topics", "topicId", id); }

    private JsonObject course(int id) { return find("courses", "courseId", id); }

    private JsonObject question(long id) { return find("questions", "questionId", id); }

    private JsonObject topicByName(String name) {
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "topicName").equals(name) || loc(t, "name", "en").equals(name) || loc(t, "name", "es").equals(name)) return t;
        }
        return null;
    }

    /** "es", "es-ES", "es_MX" give es; anything else en. */
    private static String lang(String locale) {
        return locale != null && locale.toLowerCase().startsWith("es") ? "es" : "en";
    }

    private static String loc(JsonObject item, String key, String lang) {
        JsonObject texts = item.getAsJsonObject(key);
        return texts.has(lang(lang)) ? texts.get(lang(lang)).getAsString() : texts.get("en").getAsString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer intOrNull(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject status(String status) {
        return obj("status", status);
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : gson.toJsonTree(v));
        }
        return o;
    }
}
