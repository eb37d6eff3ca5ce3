/*
 * Stand-in for the app's backend server and its download hosts (the /api/... endpoints, the two asset mirrors and
 * the APK host), which cannot be reached here. A small HTTP server on 127.0.0.1 that does the work itself: it
 * authenticates with the credentials of its data folder, registers tablets, keeps each user's progress per list and
 * the diagnostics reports, hands out and consumes recovery phrases, answers the latest version and serves the asset
 * files (listed with their MD5s) and the APK of its data folder. State lives in memory.
 *
 * Run (from the repository root; the app's setting then is server=http://127.0.0.1:8080/ plus the credentials):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *     stubs/java/org/calterio/danak/stubs/server/BackendServer.java 8080 stubs/data/server
 *
 * Data folder: server.properties (username, password, version.code, version.name, assets.dir), users.json (users
 * with the recovery phrases the server holds: id, firstName, lastName, recoveryPhrase, activities of uniqueName,
 * total, completed), the asset tree (assets.dir, default "assets") and apk/App-v<version.name>.apk.
 */
package org.calterio.danak.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * The HttpServer runs exchanges on up to eight pool threads, while the maps, sets and counters
 * below are plain collections. Each handler that reads or changes them is synchronized on this
 * instance, and the unsynchronized helpers reportedUser and newTablet are called only from
 * synchronized handlers.
 */
public final class BackendServer {

    /** A refused request: the status and the message sent back. */
    private static final class Refused extends Exception {
        /**
         * handle sends this status with a JSON body whose title is the message.
         */
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * A tablet is found by androidId, which stays unique because every path that creates one looks
     * it up first. Its identifier may be held by only one Android id.
     */
    private static final class Tablet {
        long id;
        String androidId;
        String identifier;
        String model;
    }

    private static final class User {
        long id;
        /**
         * Null for users loaded from users.json until a report or a recovery moves them to a
         * tablet. A null never matches the Long.valueOf(tablet.id) comparison in reportedUser.
         */
        Long tabletId;
        String firstName;
        String lastName;
        /**
         * Set again from each report, and false when the report has no archived field.
         */
        boolean archived;
        /**
         * Replaced when consumed, so each phrase recovers a user once.
         */
        String recoveryPhrase;
        /** The progress per list, by the list's unique name, as ActivityDto JSON with its id. */
        final Map<String, JsonObject> activities = new LinkedHashMap<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /**
     * Loaded once in the constructor. Without server.properties it stays empty: authenticate then
     * refuses every login and lastVersion answers 404.
     */
    private final Properties config = new Properties();
    private final File dataDir;
    private final File assetsDir;
    private final File apkDir;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private HttpServer http;

    /**
     * Tokens are only added and never expire, so any issued token is accepted until the server
     * stops.
     */
    private final Set<String> tokens = new HashSet<>();
    private final Map<Long, Tablet> tablets = new LinkedHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    /**
     * Kept in arrival order; diagnosticsOf scans the whole list.
     */
    private final List<JsonObject> diagnostics = new ArrayList<>();
    private long nextTabletId = 1;
    /**
     * loadUser raises this above every loaded id, so new users never reuse one.
     */
    private long nextUserId = 1;
    /**
     * Shared by all users and lists, so an activity id is unique across the whole server.
     */
    private long nextActivityId = 1;

    private BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File properties = new File(dataDir, "server.properties");
        if (properties.isFile()) {
            try (Reader reader = Files.newBufferedReader(properties.toPath(), StandardCharsets.UTF_8)) {
                config.load(reader);
            }
        }
        // Read after config.load because assets.dir comes from the properties. With
        // assets.dir=content the tree is dataDir/content; with no value it is dataDir/assets.
        assetsDir = new File(dataDir, config.getProperty("assets.dir", "assets"));
        apkDir = new File(dataDir, "apk");
        File usersFile = new File(dataDir, "users.json");
        if (usersFile.isFile()) {
            try (Reader reader = Files.newBufferedReader(usersFile.toPath(), StandardCharsets.UTF_8)) {
                // users.json must hold a JSON array of objects. Anything else throws out of the
                // constructor, so start fails.
                for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                    loadUser(element.getAsJsonObject());
                }
            }
        }
    }

    /** Starts a server on 127.0.0.1 (port 0 takes a free port) serving the given data folder. */
    public static BackendServer start(int port, File dataDir) throws IOException {
        BackendServer server = new BackendServer(dataDir);
        // Binds only the loopback address. Port 0 lets the system pick one, which baseUrl reads
        // back. Backlog 0 takes the system default.
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context for "/" sends every path to handle, which does its own routing.
        server.http.createContext("/", server::handle);
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public void stop() {
        // stop(0) closes without waiting for open exchanges, and shutdownNow interrupts handlers
        // still running.
        http.stop(0);
        executor.shutdownNow();
    }

    /** The base URL for the app's `server` setting, e.g. http://127.0.0.1:8080/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The phrase that recovers the user now, or null when none is held (the operator hands it out). */
    public synchronized String recoveryPhraseOf(long userId) {
        // Because a recovery replaces the phrase, this gives the phrase that works now. An unknown
        // id gives null.
        User user = users.get(userId);
        return user == null ? null : user.recoveryPhrase;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: BackendServer <port> <data folder>");
            System.exit(2);
        }
        // A non-numeric port throws NumberFormatException here, before anything starts.
        BackendServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("BackendServer on " + server.baseUrl() + " serving " + server.dataDir.getAbsolutePath());
        System.out.println("app setting (server.properties): server=" + server.baseUrl()
                + " and the username/password of " + new File(server.dataDir, "server.properties"));
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // Kept only for the log line in the finally block.
        int status = 200;
        try {
            JsonElement answer;
            // Both mirrors serve the same tree, and "/mirror1/" and "/mirror2/" have the same
            // length, so one substring works for both. For /mirror2/v3/img/a.png the part after
            // the prefix is v3/img/a.png, and dropping up to the first slash gives img/a.png under
            // assetsDir. With no slash, indexOf gives -1 and the whole rest is used.
            if (path.startsWith("/mirror1/") || path.startsWith("/mirror2/")) {
                String assetPath = path.substring("/mirror1/".length());
                serveFile(exchange, assetsDir, assetPath.substring(assetPath.indexOf('/') + 1));
                return;
            } else if (path.startsWith("/apk/")) {
                // /apk/App-v1.2.apk maps to apkDir/App-v1.2.apk.
                serveFile(exchange, apkDir, path.substring("/apk/".length()));
                return;
            } else if (method.equals("POST") && path.equals("/api/authenticate")) {
                answer = authenticate(body(exchange));
            } else if (method.equals("POST") && path.equals("/api/tablets")) {
                answer = registerTablet(body(exchange));
                // 201 is sent even when an existing tablet is only updated.
                status = 201;
            } else if (method.equals("GET") && path.equals("/api/tablet-by-android-id")) {
                // Without an androidId parameter the lookup compares with null, matches nothing
                // and answers 404.
                answer = tabletJson(tabletByAndroidId(query(exchange, "androidId"), true));
            } else if (method.equals("POST") && path.equals("/api/submit-activity")) {
                answer = submitActivity(body(exchange));
            } else if (method.equals("POST") && path.equals("/api/diagnostics/submit-diagnostic")) {
                checkToken(exchange);
                submitDiagnostics(body(exchange));
                // A null answer is sent as an empty body.
                answer = null;
            } else if (method.equals("POST") && path.equals("/api/tablet-users/consume-recovery-phrase")) {
                checkToken(exchange);
                answer = consumeRecoveryPhrase(query(exchange, "androidId"), query(exchange, "recoveryPhrase"));
            } else if (method.equals("GET") && path.equals("/api/versions/last")) {
                checkToken(exchange);
                answer = lastVersion();
            } else if (method.equals("GET") && path.equals("/api/download-assets")) {
                checkToken(exchange);
                // Sizes are included unless the parameter is exactly "false"; an absent parameter
                // means included.
                answer = assetsInfo(query(exchange, "version"), !"false".equals(query(exchange, "shouldIncludeSize")));
            } else {
                throw new Refused(404, "No such endpoint: " + method + " " + path);
            }
            send(exchange, status, answer == null ? "" : gson.toJson(answer));
        } catch (Refused refused) {
            status = refused.status;
            JsonObject problem = new JsonObject();
            problem.addProperty("status", refused.status);
            problem.addProperty("title", refused.getMessage());
            send(exchange, refused.status, gson.toJson(problem));
        } catch (RuntimeException malformed) {
            status = 400;
            JsonObject problem = new JsonObject();
            problem.addProperty("status", 400);
            problem.addProperty("title", "Malformed request: " + malformed);
            send(exchange, 400, gson.toJson(problem));
        } finally {
            // For files served without error the logged status stays 200.
            System.out.println(method + " " + exchange.getRequestURI() + " -> " + status);
        }
    }

    /**
     * Both properties must be set, and both fields must match exactly. An absent field gives null
     * from string, which never equals, so the answer is 401. Each login adds a new 32-character
     * token.
     */
    private synchronized JsonElement authenticate(JsonObject credential) throws Refused {
        String username = config.getProperty("username");
        String password = config.getProperty("password");
        if (username == null || password == null
                || !username.equals(string(credential, "username")) || !password.equals(string(credential, "password"))) {
            throw new Refused(401, "Bad credentials");
        }
        String token = newSecret(32);
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("id_token", token);
        return answer;
    }

    /** Takes the token as sent or after a "Bearer " prefix. */
    private synchronized void checkToken(HttpExchange exchange) throws Refused {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        // "Bearer abc" and "abc" both give the token abc; a missing header gives null and 401.
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : header;
        if (token == null || !tokens.contains(token)) throw new Refused(401, "Unauthorized");
    }

    /**
     * The DTO's name field carries the Android id. An identifier held by a tablet with another
     * Android id answers 409. The same Android id registering again keeps its tablet and id, and
     * overwrites identifier and model, which becomes null when the DTO has none.
     */
    private synchronized JsonElement registerTablet(JsonObject dto) throws Refused {
        String androidId = string(dto, "name");
        String identifier = string(dto, "identifier");
        if (androidId == null || androidId.isBlank() || identifier == null || identifier.isBlank()) {
            throw new Refused(400, "name (the Android id) and identifier are required");
        }
        for (Tablet other : tablets.values()) {
            if (identifier.equals(other.identifier) && !androidId.equals(other.androidId)) {
                throw new Refused(409, "Identifier " + identifier + " belongs to another tablet");
            }
        }
        Tablet tablet = tabletByAndroidId(androidId, false);
        if (tablet == null) tablet = newTablet(androidId);
        tablet.identifier = identifier;
        tablet.model = string(dto, "model");
        return tabletJson(tablet);
    }

    /**
     * Linear scan in insertion order. With required false a miss gives null; with true it answers
     * 404.
     */
    private synchronized Tablet tabletByAndroidId(String androidId, boolean required) throws Refused {
        for (Tablet tablet : tablets.values()) {
            if (tablet.androidId.equals(androidId)) return tablet;
        }
        if (required) throw new Refused(404, "No tablet with Android id " + androidId);
        return null;
    }

    /**
     * Does no duplicate check of its own; every caller looks the Android id up first.
     */
    private Tablet newTablet(String androidId) {
        Tablet tablet = new Tablet();
        tablet.id = nextTabletId++;
        tablet.androidId = androidId;
        tablets.put(tablet.id, tablet);
        return tablet;
    }

    /**
     * Keeps each user's progress per list for the tablet (a tablet not yet registered is added by its Android id)
     * and answers the report with the ids kept: tablet id, user ids (a new user also gets a recovery phrase) and
     * activity ids.
     */
    private synchronized JsonElement submitActivity(JsonObject report) throws Refused {
        // Nothing is rolled back: if a later entry fails, for example a users or activity array is
        // missing, the tablet created here and the users already handled stay changed while the
        // answer is 400.
        String androidId = string(report, "tablet");
        if (androidId == null) throw new Refused(400, "tablet (the Android id) is required");
        Tablet tablet = tabletByAndroidId(androidId, false);
        if (tablet == null) tablet = newTablet(androidId);

        JsonArray answeredUsers = new JsonArray();
        for (JsonElement element : report.getAsJsonArray("users")) {
            JsonObject userDto = element.getAsJsonObject();
            User user = reportedUser(tablet, userDto);
            user.archived = userDto.has("archived") && userDto.get("archived").getAsBoolean();
            JsonArray answeredActivities = new JsonArray();
            for (JsonElement activityElement : userDto.getAsJsonArray("activity")) {
                // Copied so the id added below does not change the request's JSON. The same copy
                // is both stored and answered.
                JsonObject activity = activityElement.getAsJsonObject().deepCopy();
                String uniqueName = activity.get("uniqueName").getAsString();
                JsonObject kept = user.activities.get(uniqueName);
                // A list already kept under the same uniqueName keeps its id. If "list-a" first
                // got id 5, every later report of it is answered with 5 again; a new name takes
                // the next counter value.
                activity.addProperty("id", kept != null ? kept.get("id").getAsLong() : nextActivityId++);
                // Replaces the whole stored object, so fields left out of this report are dropped.
                // The LinkedHashMap keeps the list's first position.
                user.activities.put(uniqueName, activity);
                answeredActivities.add(activity);
            }
            // The answer echoes each user's own fields, adds userId and swaps in the activities
            // with their ids.
            JsonObject answeredUser = userDto.deepCopy();
            answeredUser.addProperty("userId", user.id);
            answeredUser.add("activity", answeredActivities);
            answeredUsers.add(answeredUser);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("tabletId", tablet.id);
        answer.addProperty("tablet", androidId);
        answer.add("users", answeredUsers);
        return answer;
    }

    /** The user by the id the app sent, else this tablet's user of that name, else a new user. */
    private User reportedUser(Tablet tablet, JsonObject userDto) {
        String firstName = string(userDto, "firstName");
        String lastName = string(userDto, "lastName");
        JsonElement userId = userDto.get("userId");
        // An id that is sent but not known falls through to the name match.
        User user = userId == null || userId.isJsonNull() ? null : users.get(userId.getAsLong());
        if (user == null) {
            for (User candidate : users.values()) {
                // When several users on this tablet share the name, the last one in insertion
                // order wins.
                if (Long.valueOf(tablet.id).equals(candidate.tabletId)
                        && candidate.firstName.equals(firstName) && candidate.lastName.equals(lastName)) {
                    user = candidate;
                }
            }
        }
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            // The phrase is printed to standard output, which is how the operator sees it.
            user.recoveryPhrase = newRecoveryPhrase();
            users.put(user.id, user);
            System.out.println("new user " + user.id + " " + firstName + " " + lastName
                    + ", recovery phrase: " + user.recoveryPhrase);
        }
        // Reporting moves the user to this tablet and overwrites the names, even with null.
        user.tabletId = tablet.id;
        user.firstName = firstName;
        user.lastName = lastName;
        return user;
    }

    private synchronized void submitDiagnostics(JsonObject report) throws Refused {
        String androidId = string(report, "androidId");
        if (androidId == null) throw new Refused(400, "androidId is required");
        // The first pass checks every entry (known userId, questions is an array) before the
        // second stores anything, so one bad entry refuses the whole report and nothing is kept.
        // The androidId is not checked against the registered tablets.
        for (JsonElement element : report.getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (!users.containsKey(activity.get("userId").getAsLong())) {
                throw new Refused(400, "Unknown user " + activity.get("userId"));
            }
            if (!activity.get("questions").isJsonArray()) throw new Refused(400, "questions must be a list");
        }
        for (JsonElement element : report.getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject().deepCopy();
            activity.addProperty("androidId", androidId);
            diagnostics.add(activity);
        }
    }

    /** The diagnostics activities kept for a user (with their questions). */
    public synchronized List<JsonObject> diagnosticsOf(long userId) {
        // The list is new, but its objects are the stored ones, so changing them changes what is
        // kept.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject activity : diagnostics) {
            if (activity.get("userId").getAsLong() == userId) list.add(activity);
        }
        return list;
    }

    /** Answers the user the phrase recovers and moves them to the tablet; the phrase then is spent (a new one is kept). */
    private synchronized JsonElement consumeRecoveryPhrase(String androidId, String phrase) throws Refused {
        if (androidId == null || phrase == null) throw new Refused(400, "androidId and recoveryPhrase are required");
        User user = null;
        for (User candidate : users.values()) {
            // Phrases are compared exactly, including case and hyphens.
            if (phrase.equals(candidate.recoveryPhrase)) user = candidate;
        }
        if (user == null) throw new Refused(404, "Unknown or used recovery phrase");
        Tablet tablet = tabletByAndroidId(androidId, false);
        // An unknown Android id gets a new tablet, so recovering on a new device registers it.
        user.tabletId = tablet != null ? tablet.id : newTablet(androidId).id;
        // The old phrase stops matching, so a second use answers 404.
        user.recoveryPhrase = newRecoveryPhrase();
        System.out.println("user " + user.id + " recovered, next recovery phrase: " + user.recoveryPhrase);

        JsonObject answer = new JsonObject();
        answer.addProperty("id", user.id);
        answer.addProperty("firstName", user.firstName);
        answer.addProperty("lastName", user.lastName);
        JsonArray activities = new JsonArray();
        for (JsonObject kept : user.activities.values()) {
            // Only uniqueName, total and completed are answered, without the activity ids.
            JsonObject activity = new JsonObject();
            activity.add("uniqueName", kept.get("uniqueName"));
            activity.add("total", kept.get("total"));
            activity.add("completed", kept.get("completed"));
            activities.add(activity);
        }
        answer.add("activities", activities);
        return answer;
    }

    /**
     * Not synchronized, since it reads only config, which is never changed after loading. With
     * version.code= 7 and version.name=1.2 the answer is {"version":7,"tag":"1.2"}. A non-numeric
     * code throws, which handle answers with 400.
     */
    private JsonElement lastVersion() throws Refused {
        String code = config.getProperty("version.code");
        String name = config.getProperty("version.name");
        if (code == null || name == null) throw new Refused(404, "No version configured");
        JsonObject answer = new JsonObject();
        answer.addProperty("version", Integer.parseInt(code.trim()));
        answer.addProperty("tag", name.trim());
        return answer;
    }

    /**
     * The asset files with their MD5s and sizes. A path is "<version>/<path in the assets folder>": like the app,
     * which keeps "a/b/c" as "b/c" under its assets root, the mirrors drop the first segment.
     */
    private JsonElement assetsInfo(String version, boolean withSize) throws Refused {
        // Reads and hashes every file again on each request.
        if (!assetsDir.isDirectory()) throw new Refused(404, "No assets");
        JsonArray files = new JsonArray();
        long total = 0;
        try (Stream<Path> walk = Files.walk(assetsDir.toPath())) {
            // The stream is turned into an Iterable so the loop body can throw the checked
            // IOException from md5 and Files.size, which a lambda could not. Sorting keeps the
            // order the same between requests. try-with-resources closes the directory walk.
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator) {
                String relativePath = assetsDir.toPath().relativize(file).toString().replace(File.separatorChar, '/');
                JsonObject info = new JsonObject();
                info.addProperty("checksum", md5(file.toFile()));
                // For assets/img/a.png and version v3 the path is v3/img/a.png; without a version
                // it is assets/img/a.png.
                info.addProperty("path", (version != null ? version : "assets") + "/" + relativePath);
                // With sizes off, each size and the total are sent as 0, though the total is still
                // summed.
                info.addProperty("size", withSize ? Files.size(file) : 0);
                total += Files.size(file);
                files.add(info);
            }
        } catch (IOException e) {
            throw new Refused(500, e.toString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("size", withSize ? total : 0);
        answer.add("files", files);
        return answer;
    }

    private void serveFile(HttpExchange exchange, File root, String relativePath) throws IOException, Refused {
        // The path is URL-decoded, so %2e%2e/x becomes ../x, and then made canonical. The check
        // below compares the result with the canonical root, so a path that resolves outside the
        // root, or to something that is not a regular file, answers 404.
        File file = new File(root, URLDecoder.decode(relativePath, StandardCharsets.UTF_8)).getCanonicalFile();
        if (!file.toPath().startsWith(root.getCanonicalFile().toPath()) || !file.isFile()) {
            throw new Refused(404, "No file " + relativePath);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        // The content length is the file's size at this moment.
        exchange.sendResponseHeaders(200, file.length());
        try (InputStream in = new FileInputStream(file); OutputStream out = exchange.getResponseBody()) {
            in.transferTo(out);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void loadUser(JsonObject json) {
        User user = new User();
        // id and an activities array are required; without them loading throws and start fails.
        // tabletId stays null and archived false.
        user.id = json.get("id").getAsLong();
        user.firstName = string(json, "firstName");
        user.lastName = string(json, "lastName");
        user.recoveryPhrase = string(json, "recoveryPhrase");
        for (JsonElement element : json.getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject().deepCopy();
            // Loaded lists get fresh ids, not ids from the file.
            activity.addProperty("id", nextActivityId++);
            user.activities.put(activity.get("uniqueName").getAsString(), activity);
        }
        users.put(user.id, user);
        // Loading ids 3 and 10 leaves nextUserId at 11, whatever their order.
        nextUserId = Math.max(nextUserId, user.id + 1);
    }

    private String newRecoveryPhrase() {
        // Three groups of four characters joined by hyphens, 14 characters in all.
        return newSecret(4) + "-" + newSecret(4) + "-" + newSecret(4);
    }

    private String newSecret(int length) {
        // 32 characters, leaving out l, o, 0 and 1, so each character carries 5 random bits: 160
        // bits for a 32-character token, 60 for the 12 characters of a phrase.
        String letters = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder secret = new StringBuilder();
        for (int i = 0; i < length; i++) secret.append(letters.charAt(random.nextInt(letters.length())));
        return secret.toString();
    }

    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // Reads in 8 KB blocks until read returns -1. The 16-byte digest becomes 32 lowercase
            // hex digits.
            for (int read; (read = in.read(buffer)) >= 0; ) digest.update(buffer, 0, read);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // MD5 is a digest every Java platform must provide, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // Gives null for an absent key or a JSON null, the text of a number or boolean, and throws
        // for an object or array, which handle answers with 400.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        // An empty body parses to JsonNull, and getAsJsonObject then throws, which handle answers
        // with 400.
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        Map<String, String> values = new HashMap<>();
        // Decodes the raw query pair by pair, so an encoded & or = inside a value stays part of
        // that value. Pairs without '=' or with an empty name are skipped, a repeated name keeps
        // its last value and + decodes to a space. For androidId=a%2Fb&x, androidId is a/b and x
        // is ignored.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values.get(name);
    }

    private static JsonObject tabletJson(Tablet tablet) {
        JsonObject json = new JsonObject();
        json.addProperty("id", tablet.id);
        // The Android id goes back under name, the same field registerTablet reads it from.
        json.addProperty("name", tablet.androidId);
        json.addProperty("identifier", tablet.identifier);
        json.addProperty("model", tablet.model);
        return json;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // A length of -1 tells HttpServer there is no body. Closing the stream below ends the
        // exchange.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes.length > 0) out.write(bytes);
        }
    }
}
