// Part of the stand-in for the platform's server (see StudentServer): the web pages that the app's
// web screens (webview.*) open at the links the server gives (news, activities, find entries,
// banners, school styles), each a plain HTML page made from its row in the table webPages; and the
// school style page's detail, views and likes (table schoolStyles, likes in styleLikes).
package com.talbelix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import static com.talbelix.server.StudentServer.fail;
import static com.talbelix.server.StudentServer.html;
import static com.talbelix.server.StudentServer.ok;

final class FindRoutes {

    private FindRoutes() {
    }

    static void register(final StudentServer server) {
        for (JsonElement row : server.table("webPages")) {
            final JsonObject page = row.getAsJsonObject();
            server.route(page.get("path").getAsString(), p -> html(page.get("title").getAsString(), page.get("body").getAsString()));
        }
            // 驾校风采详情：浏览数、点赞数，以及这个手机号是否点过赞
        server.route("school/findSchoolStyleDetail", p -> {
            List<JsonElement> found = server.where("schoolStyles", "styleId", p.get("styleId"));
            return found.isEmpty() ? fail("未找到该风采") : ok(TabRoutes.listData(Collections.singletonList(style(server, found.get(0), p.get("phone")))));
        });
        // type 0：浏览一次；1：点赞；2：取消点赞
        server.route("school/updateSchoolStyle", p -> {
            List<JsonElement> found = server.where("schoolStyles", "styleId", p.get("styleId"));
            if (found.isEmpty()) {
                return fail("未找到该风采");
            }
            JsonObject style = found.get(0).getAsJsonObject();
            String phone = p.get("phone");
            boolean notLiked = !style(server, style, phone).get("isLike").getAsBoolean();
            if ("0".equals(p.get("type"))) {
                style.addProperty("clickCount", style.get("clickCount").getAsInt() + 1);
            } else if ("1".equals(p.get("type")) && notLiked) {
                JsonObject like = new JsonObject();
                like.addProperty("styleId", p.get("styleId"));
                like.addProperty("phone", phone);
                server.table("styleLikes").add(like);
            } else if ("2".equals(p.get("type"))) {
                server.table("styleLikes").remove(mine(server, p.get("styleId"), phone));
            }
            return ok(TabRoutes.listData(Collections.singletonList(style(server, style, phone))));
        });
    }

    /** A style as its page shows it: with its like count and whether this phone liked it. */
    private static JsonObject style(StudentServer server, JsonElement row, String phone) {
        JsonObject style = row.getAsJsonObject().deepCopy();
        style.addProperty("likeCount", server.where("styleLikes", "styleId", style.get("styleId").getAsString()).size());
        style.addProperty("isLike", mine(server, style.get("styleId").getAsString(), phone) != null);
        return style;
    }

    /** This phone's like of the style, or null. */
    private static JsonElement mine(StudentServer server, String styleId, String phone) {
        for (JsonElement like : server.where("styleLikes", "styleId", styleId)) {
            if (like.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return like;
            }
        }
        return null;
    }
}
