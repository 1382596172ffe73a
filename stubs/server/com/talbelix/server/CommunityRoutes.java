// Part of the stand-in for the platform's server (see StudentServer): the community's calls past
// the feed: a post's page with its comments, likes, collections, follows, channels, a user's page
// and profile, search, publishing (pictures or a video sent as base64, served back as files),
// reports. Community users are named by their community userId (selfId: the one who asks).
package com.talbelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talbelix.server.StudentServer.fail;
import static com.talbelix.server.StudentServer.ok;
import static com.talbelix.server.StudentServer.page;

final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register(final StudentServer server) {
        for (String name : new String[]{"agrees", "collections", "comments", "commentAgrees", "channelMembers", "tipOffs", "uploads"}) {
            if (!server.data.has(name)) {
                server.data.add(name, new JsonArray());
            }
        }
        // Seeded and uploaded pictures and videos are served at their paths.
        for (JsonElement upload : server.table("uploads")) {
            serve(server, upload.getAsJsonObject());
        }

        // 动态详情
        server.route("community/veiwDynamic", p -> {
            JsonObject post = post(server, p.get("id"));
            if (post == null) {
                return fail("该动态已被删除");
            }
            JsonObject data = server.posts(Collections.singletonList(post), p.get("userId")).get(0).getAsJsonObject();
            data.addProperty("isAttention", follows(server, p.get("userId"), str(post, "userId")) ? "1" : "0");
            List<JsonElement> comments = new ArrayList<>();
            for (JsonElement row : server.where("comments", "dynamicId", p.get("id"))) {
                JsonObject comment = author(server, row.getAsJsonObject().deepCopy());
                comment.addProperty("isAgree", has(server, "commentAgrees", "commentId", str(comment, "commentId"), p.get("userId")) ? "1" : "0");
                comments.add(0, comment);
            }
            data.add("commentList", gson(page(comments, p)));
            return ok(data);
        });
        server.route("community/saveDynamicComment", p -> {
            JsonObject post = post(server, p.get("dynamicId"));
            if (post == null) {
                return fail("该动态已被删除");
            }
            if (empty(p.get("commentContent"))) {
                return fail("评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", nextId(server, "comments", "commentId", 7000));
            comment.addProperty("dynamicId", p.get("dynamicId"));
            comment.addProperty("userId", p.get("userId"));
            comment.addProperty("viewTime", now());
            comment.addProperty("commentContent", p.get("commentContent"));
            comment.addProperty("agreeCount", "0");
            server.table("comments").add(comment);
            add(post, "commentCount", 1);
            return ok(null);
        });
        server.route("community/deleteDynamicComment", p -> {
            for (JsonElement row : server.where("comments", "commentId", p.get("id"))) {
                JsonObject post = post(server, str(row.getAsJsonObject(), "dynamicId"));
                if (post != null) {
                    add(post, "commentCount", -1);
                }
                server.table("comments").remove(row);
                return ok(null);
            }
            return fail("评论不存在");
        });
        // type 0: a post (agrees), 1: a comment (commentAgrees).
        server.route("community/saveDynamicAgree", p -> agree(server, p, true));
        server.route("community/cancelDynamicAgree", p -> agree(server, p, false));
        server.route("community/saveDynamicCollection", p ->
                mark(server, "collections", "dynamicId", p.get("dynamicId"), p.get("userId"), true));
        server.route("community/cancelDynamicCollection", p ->
                mark(server, "collections", "dynamicId", p.get("dynamicId"), p.get("userId"), false));
        // userId is followed by selfId.
        server.route("community/clickAttention", p -> {
            if (empty(p.get("selfId")) || p.get("selfId").equals(p.get("userId"))) {
                return fail("不能关注自己");
            }
            if (!follows(server, p.get("selfId"), p.get("userId"))) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", p.get("selfId"));
                follow.addProperty("followUserId", p.get("userId"));
                server.table("follows").add(follow);
            }
            return ok(null);
        });
        server.route("community/cancelAttention", p -> {
            for (JsonElement row : server.where("follows", "userId", p.get("selfId"))) {
                if (str(row.getAsJsonObject(), "followUserId").equals(p.get("userId"))) {
                    server.table("follows").remove(row);
                }
            }
            return ok(null);
        });
        server.route("community/deleteDynamic", p -> {
            JsonObject post = post(server, p.get("id"));
            if (post == null) {
                return fail("该动态已被删除");
            }
            server.table("posts").remove(post);
            for (String table : new String[]{"agrees", "collections", "comments"}) {
                for (JsonElement row : server.where(table, "dynamicId", p.get("id"))) {
                    server.table(table).remove(row);
                }
            }
            return ok(null);
        });

        // 频道: owner 1 the user's channels, 2 all channels.
        server.route("community/findAllChannelList", p ->
                ok(TabRoutes.listData(channels(server, "1".equals(p.get("owner")) ? p.get("userId") : null, p.get("userId")))));
        server.route("community/findChannelNewList", p ->
                ok(TabRoutes.listData(channels(server, p.get("userId"), p.get("selfId")))));
        server.route("community/clickJoin", p -> mark(server, "channelMembers", "channelId", p.get("channelId"), p.get("userId"), true));
        server.route("community/cancelJoin", p -> mark(server, "channelMembers", "channelId", p.get("channelId"), p.get("userId"), false));
        server.route("community/findChannelDynamicList", p -> channelPosts(server, p, false));
        server.route("community/findChannelHotDynamicList", p -> channelPosts(server, p, true));

        // 个人主页
        server.route("community/userOtherPage", p -> {
            JsonObject user = user(server, p.get("userId"));
            if (user == null) {
                return fail("用户不存在");
            }
            Map<String, Object> data = profile(user);
            data.put("channel", String.valueOf(server.where("channelMembers", "userId", p.get("userId")).size()));
            data.put("attention", String.valueOf(server.where("follows", "userId", p.get("userId")).size()));
            data.put("fans", String.valueOf(server.where("follows", "followUserId", p.get("userId")).size()));
            data.put("isAttention", follows(server, p.get("selfId"), p.get("userId")) ? "1" : "0");
            return ok(data);
        });
        server.route("community/findSelfDynamicList", p ->
                ok(TabRoutes.listData(page(server.posts(server.where("posts", "userId", p.get("userId")), p.get("selfId")), p))));
        server.route("community/findFansList", p -> ok(people(server, p, "followUserId", "userId")));
        server.route("community/findAttentionList", p -> ok(people(server, p, "userId", "followUserId")));
        server.route("community/editAccount", p -> {
            JsonObject user = user(server, p.get("userId"));
            return user == null ? fail("用户不存在") : ok(profile(user));
        });
        server.route("community/saveAccountInfo", p -> {
            JsonObject user = user(server, p.get("userId"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (empty(p.get("nickName"))) {
                return fail("昵称不能为空");
            }
            String photo = p.getOrDefault("photo", "");
            if (!photo.isEmpty() && !photo.startsWith("files/")) {
                // A new picture comes as base64.
                photo = upload(server, "files/lexiang/head/" + p.get("userId") + "_" + server.table("uploads").size() + ".png", photo);
            }
            user.addProperty("userPhoto", photo);
            for (String key : new String[]{"nickName", "sex", "birthday", "signature", "location"}) {
                user.addProperty(key, p.getOrDefault(key, ""));
            }
            return ok(null);
        });

        // 搜索: type 0 users and posts, 1 users, 2 posts (of channelId when given).
        server.route("community/doDynamicInfoSearch", p -> {
            String keyword = p.getOrDefault("keyword", "");
            if (keyword.isEmpty()) {
                return fail("请输入搜索内容");
            }
            String type = p.getOrDefault("type", "0");
            List<JsonElement> users = new ArrayList<>();
            List<JsonElement> posts = new ArrayList<>();
            if (!"2".equals(type)) {
                for (JsonElement row : server.table("communityUsers")) {
                    JsonObject user = row.getAsJsonObject();
                    if (str(user, "nickName").contains(keyword)) {
                        Map<String, Object> found = profile(user);
                        found.put("id", found.remove("userId"));
                        found.put("isFollowd", follows(server, p.get("userId"), str(user, "userId")) ? "1" : "0");
                        users.add(gson(found));
                    }
                }
            }
            if (!"1".equals(type)) {
                for (JsonElement row : server.table("posts")) {
                    JsonObject post = row.getAsJsonObject();
                    if (decode(str(post, "dynamicContent")).contains(keyword)
                            && (empty(p.get("channelId")) || p.get("channelId").equals(str(post, "channelId")))) {
                        posts.add(post);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", type);
            data.put("accountArray", page(users, p));
            data.put("dynamicArry", page(server.posts(posts, p.get("userId")), p));
            return ok(data);
        });

        // 发布、转发
        server.route("community/saveDynamic", p -> {
            JsonObject user = user(server, p.get("userId"));
            if (user == null) {
                return fail("用户不存在");
            }
            JsonObject post = new JsonObject();
            String id = nextId(server, "posts", "dynamicId", 800);
            post.addProperty("dynamicId", id);
            post.addProperty("userId", p.get("userId"));
            post.addProperty("viewTime", now());
            post.addProperty("location", p.getOrDefault("position", ""));
            post.addProperty("dynamicContent", p.getOrDefault("dynamicContent", ""));
            post.addProperty("channelId", p.getOrDefault("channelId", ""));
            post.addProperty("pictureAddr", "");
            for (String key : new String[]{"agreeCount", "commentCount", "forwardCount"}) {
                post.addProperty(key, "0");
            }
            post.addProperty("recommend", false);
            JsonElement images = JsonParser.parseString(p.getOrDefault("images", "[]"));
            if (images.isJsonPrimitive()) {
                // The part is sent as a JSON string holding the array.
                images = JsonParser.parseString(images.getAsString());
            }
            List<String> paths = new ArrayList<>();
            for (JsonElement image : images.getAsJsonArray()) {
                JsonObject file = image.getAsJsonObject();
                String path = upload(server, "files/lexiang/dynamic/" + id + "_" + paths.size() + "_" + str(file, "fileName"), str(file, "base64"));
                paths.add(path);
                if ("video".equals(str(file, "fileType"))) {
                    post.addProperty("width", str(file, "width"));
                    post.addProperty("height", str(file, "height"));
                    if (file.has("firstFrame")) {
                        post.addProperty("firstFrameChartUrl", upload(server, path + ".png", str(file, "firstFrame")));
                    }
                }
            }
            post.addProperty("pictureAddr", String.join(",", paths));
            JsonObject forwarded = empty(p.get("forwardId")) ? null : post(server, p.get("forwardId"));
            if (forwarded != null) {
                JsonObject author = user(server, str(forwarded, "userId"));
                post.addProperty("forwardId", str(forwarded, "dynamicId"));
                post.addProperty("forwardUserId", str(forwarded, "userId"));
                post.addProperty("forwardNickName", author == null ? "" : str(author, "nickName"));
                post.addProperty("forwardContent", str(forwarded, "dynamicContent"));
                post.addProperty("forwardPicAddr", str(forwarded, "pictureAddr").split(",")[0]);
                add(forwarded, "forwardCount", 1);
            } else if (p.getOrDefault("dynamicContent", "").trim().isEmpty() && paths.isEmpty()) {
                return fail("请输入内容或选择图片、视频");
            }
            server.table("posts").add(post);
            return ok(null);
        });

        // 举报
        server.route("community/findTipOffTypeList", p -> ok(server.table("tipOffTypes")));
        server.route("community/saveDynamicTipOff", p -> {
            if (post(server, p.get("dynamicId")) == null) {
                return fail("该动态已被删除");
            }
            // "tb" is the app's own 其他 (other), told in the content.
            String type = p.getOrDefault("tipOffTypeId", "");
            if ("tb".equals(type) ? empty(p.get("content")) : server.where("tipOffTypes", "id", type).isEmpty()) {
                return fail("请选择举报类型");
            }
            JsonObject tipOff = new JsonObject();
            for (String key : new String[]{"dynamicId", "userId", "tipOffTypeId", "content"}) {
                tipOff.addProperty(key, p.getOrDefault(key, ""));
            }
            server.table("tipOffs").add(tipOff);
            return ok(null);
        });
    }

    private static Object agree(StudentServer server, Map<String, String> p, boolean on) {
        boolean comment = "1".equals(p.get("type"));
        String key = comment ? "commentId" : "dynamicId";
        List<JsonElement> targets = server.where(comment ? "comments" : "posts", key, p.get("agreeTypeId"));
        if (targets.isEmpty()) {
            return fail(comment ? "评论不存在" : "该动态已被删除");
        }
        String table = comment ? "commentAgrees" : "agrees";
        if (has(server, table, key, p.get("agreeTypeId"), p.get("userId")) != on) {
            add(targets.get(0).getAsJsonObject(), "agreeCount", on ? 1 : -1);
        }
        return mark(server, table, key, p.get("agreeTypeId"), p.get("userId"), on);
    }

    /** Adds (on) or removes the row {key: id, userId} of a table; a second add changes nothing. */
    private static Object mark(StudentServer server, String table, String key, String id, String userId, boolean on) {
        if (empty(userId)) {
            return fail("用户未登录");
        }
        boolean has = has(server, table, key, id, userId);
        if (on && !has) {
            JsonObject row = new JsonObject();
            row.addProperty(key, id);
            row.addProperty("userId", userId);
            server.table(table).add(row);
        } else if (!on) {
            for (JsonElement row : server.where(table, key, id)) {
                if (str(row.getAsJsonObject(), "userId").equals(userId)) {
                    server.table(table).remove(row);
                }
            }
        }
        return ok(null);
    }

    private static boolean has(StudentServer server, String table, String key, String id, String userId) {
        for (JsonElement row : server.where(table, key, id == null ? "" : id)) {
            if (str(row.getAsJsonObject(), "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean follows(StudentServer server, String selfId, String userId) {
        return has(server, "follows", "followUserId", userId, selfId);
    }

    /** The channels (those memberId joined, or all when null), with members and selfId's join. */
    private static List<JsonElement> channels(StudentServer server, String memberId, String selfId) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement row : server.table("channels")) {
            JsonObject channel = row.getAsJsonObject().deepCopy();
            String id = str(channel, "channelId");
            if (memberId != null && !has(server, "channelMembers", "channelId", id, memberId)) {
                continue;
            }
            channel.addProperty("introduce", str(channel, "introduce"));
            channel.addProperty("channelCount", String.valueOf(server.where("channelMembers", "channelId", id).size()));
            channel.addProperty("isJoin", has(server, "channelMembers", "channelId", id, selfId) ? "1" : "0");
            list.add(channel);
        }
        return list;
    }

    /** A channel with one page of its posts: newest first, or (hot) most liked first. */
    private static Object channelPosts(StudentServer server, Map<String, String> p, boolean hot) {
        List<JsonElement> found = channels(server, null, p.get("userId"));
        found.removeIf(c -> !str(c.getAsJsonObject(), "channelId").equals(p.get("channelId")));
        if (found.isEmpty()) {
            return fail("频道不存在");
        }
        JsonObject data = found.get(0).getAsJsonObject();
        List<JsonElement> posts = server.posts(server.where("posts", "channelId", p.get("channelId")), p.get("userId"));
        if (hot) {
            posts.sort((a, b) -> Integer.parseInt(str(b.getAsJsonObject(), "agreeCount"))
                    - Integer.parseInt(str(a.getAsJsonObject(), "agreeCount")));
        }
        data.add("list", gson(page(posts, p)));
        return ok(data);
    }

    /** One page of the users in the follows rows where field is the user: fans or followed ones. */
    private static List<Object> people(StudentServer server, Map<String, String> p, String field, String other) {
        List<JsonElement> ids = server.where("follows", field, p.get("userId"));
        List<Object> list = new ArrayList<>();
        for (JsonElement row : page(ids, p)) {
            JsonObject user = user(server, str(row.getAsJsonObject(), other));
            if (user != null) {
                Map<String, Object> person = profile(user);
                person.put("fansId", person.remove("userId"));
                person.put("isAttention", follows(server, p.get("selfId"), str(user, "userId")) ? "1" : "0");
                list.add(person);
            }
        }
        return list;
    }

    private static Map<String, Object> profile(JsonObject user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", str(user, "userId"));
        data.put("photo", str(user, "userPhoto"));
        for (String key : new String[]{"nickName", "sex", "birthday", "signature", "location"}) {
            data.put(key, str(user, key));
        }
        return data;
    }

    private static JsonObject author(StudentServer server, JsonObject row) {
        JsonObject user = user(server, str(row, "userId"));
        row.addProperty("nickName", user == null ? "" : str(user, "nickName"));
        row.addProperty("userPhoto", user == null ? "" : str(user, "userPhoto"));
        return row;
    }

    private static JsonObject user(StudentServer server, String userId) {
        return server.first("communityUsers", "userId", userId);
    }

    private static JsonObject post(StudentServer server, String id) {
        return server.first("posts", "dynamicId", id);
    }

    /** Keeps a base64 file at the path and serves it there; returns the path. */
    private static String upload(StudentServer server, String path, String base64) {
        JsonObject upload = new JsonObject();
        upload.addProperty("path", path);
        upload.addProperty("base64", base64);
        server.table("uploads").add(upload);
        serve(server, upload);
        return path;
    }

    private static void serve(StudentServer server, JsonObject upload) {
        byte[] bytes = Base64.getMimeDecoder().decode(str(upload, "base64"));
        server.route("/" + str(upload, "path"), p -> bytes);
    }

    private static String nextId(StudentServer server, String table, String key, int start) {
        int max = start;
        for (JsonElement row : server.table(table)) {
            max = Math.max(max, Integer.parseInt(str(row.getAsJsonObject(), key)));
        }
        return String.valueOf(max + 1);
    }

    private static void add(JsonObject row, String key, int n) {
        row.addProperty(key, String.valueOf(Integer.parseInt(str(row, key)) + n));
    }

    private static JsonElement gson(Object value) {
        return new com.google.gson.Gson().toJsonTree(value);
    }

    private static String str(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
