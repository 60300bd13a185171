// Stand-in for the app's two backends, which can't be reached from here: the app's own backend
// (/api/..., including the notification list /api/v1/notifications) and the cricket-data API
// (EntitySports v2/...). One small HTTP server on 127.0.0.1 answers both from the data files in
// stubs/server/data (or -Dserver.data=DIR). Start: main(port) (default 8089), or start(port)/stop().
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.ApiEndpoints;

public class ReplacementServer {
    private static final Pattern RELATIVE_TIME = Pattern.compile("now([+-]\\d+)h");
    private static final Gson GSON = new Gson();

    private static HttpServer httpServer;
    private static final Map<String, JsonObject> data = new HashMap<>();
    private static final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    /** The feedback posted to /api/feedback/add, in arrival order. */
    public static final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<JsonObject>());

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8089);
        start(port);
        System.out.println("Replacement server on http://127.0.0.1:" + httpServer.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (httpServer != null) return httpServer.getAddress().getPort();
        File dir = new File(System.getProperty("server.data", "stubs/server/data"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data folder " + dir.getAbsolutePath());
        for (File file : files) {
            JsonElement json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            data.put(file.getName().replace(".json", ""), resolveTimes(json, null).getAsJsonObject());
        }
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", ReplacementServer::handle);
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (httpServer != null) httpServer.stop(0);
        httpServer = null;
        data.clear();
        tokens.clear();
    }

    /** Turns "now+5h" / "now-30h" into a time that many hours from now (match times in UTC). */
    private static JsonElement resolveTimes(JsonElement element, String key) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
                entry.setValue(resolveTimes(entry.getValue(), entry.getKey()));
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, resolveTimes(array.get(i), key));
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_TIME.matcher(element.getAsString());
            if (m.matches()) {
                boolean matchTime = key != null && key.startsWith("date_");
                SimpleDateFormat format = new SimpleDateFormat(matchTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ss");
                if (matchTime) format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return new JsonPrimitive(format.format(new Date(System.currentTimeMillis() + Long.parseLong(m.group(1)) * 3600_000L)));
            }
        }
        return element;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/v2/")) cricket(exchange, path.substring(4), query);
            else app(exchange, path, query);
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(null, "Server error: " + e, ""));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    // ---- the app backend: every answer is the DataModel envelope ----

    private static void app(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals("/api/feedback/add")) {
            JsonObject posted = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String text = posted.has("query") && !posted.get("query").isJsonNull() ? posted.get("query").getAsString().trim() : "";
            if (text.isEmpty()) {
                send(exchange, 200, envelope(null, "Please write your query before sending it.", ""));
            } else {
                feedback.add(posted);
                send(exchange, 200, envelope(posted, null, "Thank you! Your feedback has been received."));
            }
            return;
        }
        if (path.equals("/api/v1/notifications")) {
            if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                send(exchange, 401, "{\"errors\":[\"Authorization header missing\"]}");
                return;
            }
            JsonArray all = flatten(data("notifications"));
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : all.size();
            JsonArray list = new JsonArray();
            for (int i = 0; i < all.size() && i < limit; i++) list.add(all.get(i));
            JsonObject answer = new JsonObject();
            answer.addProperty("total_count", all.size());
            answer.add("notifications", list);
            send(exchange, 200, GSON.toJson(answer));
            return;
        }
        String file = null;
        switch (path) {
            case "/api/app/dashboard": send(exchange, 200, envelope(dashboard(), null, "")); return;
            case "/api/news/all": file = "news"; break;
            case "/api/story/all": file = "stories"; break;
            case "/api/video/all": file = "videos"; break;
            case "/api/prediction/all": file = "predictions"; break;
            case "/api/faq/all": file = "faq"; break;
            case "/api/tip/all": file = "tips"; break;
            case "/api/app/categories": file = "categories"; break;
            case "/api/notification/all": file = "notifications"; break;
        }
        if (file == null) send(exchange, 404, "{\"error\":\"not found\"}");
        else send(exchange, 200, envelope(data(file), null, ""));
    }

    private static JsonObject data(String file) {
        return data.get(file).getAsJsonObject("data");
    }

    private static String updatedOn(String file) {
        return data.get(file).get("updatedOn").getAsString();
    }

    /** Every list of a category map, one after the other. */
    private static JsonArray flatten(JsonObject map) {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : map.entrySet()) all.addAll(entry.getValue().getAsJsonArray());
        return all;
    }

    private static JsonArray first(JsonArray list, int count) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size() && i < count; i++) out.add(list.get(i));
        return out;
    }

    /** The home feed: the newest videos, news and stories, the notification count and the lists' update times. */
    private static JsonObject dashboard() {
        JsonObject cache = new JsonObject();
        String[][] keys = {{"newsUpdatedOn", "news"}, {"storyUpdatedOn", "stories"}, {"videosUpdatedOn", "videos"},
                {"tipsUpdatedOn", "tips"}, {"faqUpdatedOn", "faq"}, {"notificationUpdatedOn", "notifications"},
                {"predictionUpdatedOn", "predictions"}, {"categoryUpdatedOn", "categories"}};
        for (String[] key : keys) cache.addProperty(key[0], updatedOn(key[1]));
        JsonObject dashboard = new JsonObject();
        dashboard.addProperty("notificationCount", flatten(data("notifications")).size());
        dashboard.add("cacheModel", cache);
        dashboard.add("featuredVideosList", first(flatten(data("videos")), 5));
        dashboard.add("newsList", first(flatten(data("news")), 3));
        dashboard.add("storiesList", first(flatten(data("stories")), 3));
        return dashboard;
    }

    /** The envelope: an error when errorMessage is set, an empty collection when the payload is empty. */
    private static String envelope(JsonElement payload, String errorMessage, String successMessage) {
        boolean empty = payload == null || payload.isJsonArray() && payload.getAsJsonArray().size() == 0
                || payload.isJsonObject() && payload.getAsJsonObject().size() == 0;
        JsonObject message = new JsonObject();
        message.addProperty("isError", errorMessage != null);
        message.addProperty("isWarning", false);
        message.addProperty("isEmptyCollection", errorMessage == null && empty);
        message.addProperty("errorMessage", errorMessage == null ? "" : errorMessage);
        message.addProperty("warningMessage", "");
        message.addProperty("successMessage", successMessage);
        JsonObject responseData = new JsonObject();
        responseData.add("data", payload);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("doLogOut", false);
        envelope.add("responseMsgModel", message);
        envelope.add("responseData", responseData);
        return GSON.toJson(envelope);
    }

    // ---- the cricket-data API: {"status": ..., "response": ...}, a token needed past v2/auth ----

    private static void cricket(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        if (path.equals("auth")) {
            if (ApiEndpoints.ACCESS_KEY.equals(query.get("access_key")) && ApiEndpoints.SECRET_KEY.equals(query.get("secret_key"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                answer.addProperty("expires", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
                send(exchange, 200, wrap("ok", answer));
            } else {
                send(exchange, 401, wrap("unauthorized", new JsonPrimitive("Invalid access key or secret key")));
            }
            return;
        }
        // A token stays valid until stop() clears the set, because the expires time handed out at
        // auth is never checked here; EntitySports tokens stop working once they expire.
        if (!tokens.contains(query.get("token"))) {
            send(exchange, 401, wrap("unauthorized", new JsonPrimitive("Invalid or expired token")));
            return;
        }
        JsonArray matches = data.get("matches").getAsJsonArray("matches");
        String[] parts = path.split("/");
        if (path.equals("matches")) {
            JsonArray items = new JsonArray();
            for (JsonElement match : matches) {
                JsonObject m = match.getAsJsonObject();
                String day = m.get("date_start").getAsString().substring(0, 10), lastDay = m.get("date_end").getAsString().substring(0, 10);
                boolean keep = true;
                if (query.containsKey("status")) keep = m.get("status").getAsString().equals(query.get("status"));
                if (query.containsKey("date")) {
                    String[] range = query.get("date").split("_");
                    // a match is in the range when its days (start to end) meet the range's days
                    keep &= lastDay.compareTo(range[0]) >= 0 && day.compareTo(range.length > 1 ? range[1] : range[0]) <= 0;
                }
                if (keep) items.add(m);
            }
            send(exchange, 200, wrap("ok", items(items)));
        } else if (parts.length == 3 && parts[0].equals("competitions") && parts[2].equals("matches")) {
            JsonArray items = new JsonArray();
            for (JsonElement match : matches)
                if (match.getAsJsonObject().getAsJsonObject("competition").get("cid").getAsString().equals(parts[1])) items.add(match);
            send(exchange, 200, wrap("ok", items(items)));
        } else if (parts.length == 3 && parts[0].equals("matches")) {
            JsonObject match = null;
            for (JsonElement m : matches)
                if (m.getAsJsonObject().get("match_id").getAsString().equals(parts[1])) match = m.getAsJsonObject();
            JsonElement answer = null;
            if (match != null) {
                switch (parts[2]) {
                    case "info": answer = match; break;
                    case "live": answer = details("live", parts[1], match); break;
                    case "scorecard": answer = details("scorecards", parts[1], match); break;
                    case "squads": answer = details("squads", parts[1], match); break;
                }
            }
            if (answer == null) send(exchange, 404, wrap("error", new JsonPrimitive("Data not found")));
            else send(exchange, 200, wrap("ok", answer));
        } else {
            send(exchange, 404, wrap("error", new JsonPrimitive("Unknown endpoint")));
        }
    }

    /** One match's live data, scorecard or squads, with the players of its two teams. */
    private static JsonElement details(String file, String matchId, JsonObject match) {
        JsonElement entry = data.get(file).get(matchId);
        if (entry == null) return null;
        JsonObject answer = entry.getAsJsonObject().deepCopy();
        answer.addProperty("mid", match.get("match_id").getAsInt());
        JsonArray players = new JsonArray();
        JsonObject allPlayers = data.get("players").getAsJsonObject("players");
        for (String team : new String[]{"teama", "teamb"}) {
            JsonArray teamPlayers = allPlayers.getAsJsonArray(match.getAsJsonObject(team).get("team_id").getAsString());
            if (teamPlayers != null) players.addAll(teamPlayers);
        }
        answer.add("players", players);
        return answer;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject response = new JsonObject();
        response.add("items", items);
        response.addProperty("total_items", items.size());
        // Every list comes back as a single page holding all matching items, with total_pages
        // fixed at 1. The EntitySports API splits its lists into pages (per_page, paged), and this
        // stub ignores those parameters.
        response.addProperty("total_pages", 1);
        return response;
    }

    private static String wrap(String status, JsonElement response) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add("response", response);
        return GSON.toJson(answer);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
