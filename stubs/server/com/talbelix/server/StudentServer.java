// Stand-in for the driving-school platform's server, which can't be had: a small working
// replacement on this machine. It keeps its data in memory, seeded from seed.json beside it, and
// answers the app's calls (/app/lexiang/<path>, with query and form parameters) by doing the work
// on that data, in the JSON shapes the app's beans read: {"flg":1,"msg":...,"data":...}.
package com.talbelix.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StudentServer {

    /** What one call answers, from the call's parameters. */
    public interface Route {
        Object answer(Map<String, String> params);
    }

    private static StudentServer running;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** The tables: each a list of rows, seeded from seed.json. */
    final JsonObject data;

    private StudentServer() throws IOException {
        InputStream seed = StudentServer.class.getResourceAsStream("/seed.json");
        data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        TabRoutes.register(this);
        AppointRoutes.register(this);
        HomeRoutes.register(this);
        TheoryRoutes.register(this);
        FindRoutes.register(this);
        LoginRoutes.register(this);
        CommunityRoutes.register(this);
        UserRoutes.register(this);
        http.start();
    }

    /**
     * Starts the server once on a free loopback port and points the app's server setting at it.
     */
    public static synchronized StudentServer start() {
        if (running == null) {
            try {
                running = new StudentServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("student.server", running.url());
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path.replaceFirst("^/app/lexiang/", ""));
        byte[] body;
        int status = 200;
        String type = "application/json; charset=UTF-8";
        if (route == null) {
            status = 404;
            body = ("no such call: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = readAll(exchange.getRequestBody());
            if (contentType != null && contentType.startsWith("multipart/")) {
                multipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9), params);
            } else {
                parse(new String(raw, StandardCharsets.UTF_8), params);
            }
            try {
                Object answer = route.answer(params);
                if (answer instanceof byte[]) {
                    // A file, such as an installer to download.
                    type = "application/octet-stream";
                    body = (byte[]) answer;
                } else if (answer instanceof CharSequence) {
                    // A web page the app shows.
                    type = "text/html; charset=UTF-8";
                    body = answer.toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            } catch (RuntimeException e) {
                status = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> params) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A multipart form: its fields, and for each file field the file names, comma-separated. */
    private static void multipart(byte[] raw, String boundary, Map<String, String> params) throws IOException {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*; name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                params.merge(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), (a, b) -> a + "," + b);
            } else {
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // Answers in the platform's envelope.

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("flg", 1);
        answer.put("msg", "操作成功");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("flg", 0);
        answer.put("msg", msg);
        return answer;
    }

    /** The rows of one page: page counts from 1, rows is the page size (all rows when empty). */
    public static List<JsonElement> page(List<JsonElement> rows, Map<String, String> params) {
        String size = params.get("rows");
        if (size == null || size.isEmpty()) {
            return rows;
        }
        int n = Integer.parseInt(size);
        String page = params.get("page");
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * n;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + n, rows.size())));
    }

    /** The student with this phone, or null. */
    public JsonObject user(String phone) {
        return phone == null || phone.isEmpty() ? null : first("users", "phone", phone);
    }

    /** Community posts as the feeds show them: with their author and channel, newest first. */
    public List<JsonElement> posts(List<JsonElement> posts, String viewerId) {
        List<JsonElement> shown = new ArrayList<>();
        for (JsonElement row : posts) {
            JsonObject post = row.getAsJsonObject().deepCopy();
            for (JsonElement author : where("communityUsers", "userId", post.get("userId").getAsString())) {
                post.add("nickName", author.getAsJsonObject().get("nickName"));
                post.add("userPhoto", author.getAsJsonObject().get("userPhoto"));
            }
            for (JsonElement channel : where("channels", "channelId", post.get("channelId").getAsString())) {
                post.add("channelName", channel.getAsJsonObject().get("channelName"));
            }
            post.addProperty("isAgree", marked("agrees", post, viewerId));
            post.addProperty("isCollection", marked("collections", post, viewerId));
            shown.add(post);
        }
        shown.sort((a, b) -> b.getAsJsonObject().get("viewTime").getAsString()
                .compareTo(a.getAsJsonObject().get("viewTime").getAsString()));
        return shown;
    }

    /** "1" when the viewer has a row for the post in the table (agrees, collections), else "0". */
    private String marked(String table, JsonObject post, String viewerId) {
        if (data.has(table)) {
            for (JsonElement row : where(table, "dynamicId", post.get("dynamicId").getAsString())) {
                if (row.getAsJsonObject().get("userId").getAsString().equals(viewerId)) {
                    return "1";
                }
            }
        }
        return "0";
    }

    /** The first row of the table whose field equals the value, or null. */
    public JsonObject first(String table, String field, String value) {
        List<JsonElement> found = value == null ? new ArrayList<>() : where(table, field, value);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** A plain HTML page with its title. */
    public static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** The rows of a table whose field equals the value. */
    public List<JsonElement> where(String table, String field, String value) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }
}
