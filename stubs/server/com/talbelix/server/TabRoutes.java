// Part of the stand-in for the platform's server (see StudentServer): the calls that the main
// screen's four tabs make when they open: home, find, community and the student's own page.
package com.talbelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talbelix.server.StudentServer.fail;
import static com.talbelix.server.StudentServer.ok;
import static com.talbelix.server.StudentServer.page;

final class TabRoutes {

    private TabRoutes() {
    }

    static void register(final StudentServer server) {
        // 首页
        server.route("homePage/homeRollPicture", p -> {
            JsonObject user = server.user(p.get("phone"));
            boolean student = user != null && !user.get("schoolId").getAsString().isEmpty();
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement banner : server.table("homeBanners")) {
                // Banners for students of a school are shown to them only.
                if (student || !banner.getAsJsonObject().get("student").getAsBoolean()) {
                    list.add(banner);
                }
            }
            return ok(listData(list));
        });
        server.route("student/school/findMySchool", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("用户未登录");
            }
            List<JsonElement> schools = server.where("schools", "schoolId", user.get("schoolId").getAsString());
            if (schools.isEmpty()) {
                return fail("未找到对应学员信息");
            }
            JsonObject school = schools.get(0).getAsJsonObject();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("schoolName", school.get("schoolName"));
            data.put("subject", user.get("subjects"));
            data.put("bus", school.get("bus"));
            return ok(data);
        });
        server.route("student/pending/findStuffCount", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("用户未登录");
            }
            // The to-do items the student has not read yet.
            int count = 0;
            for (JsonElement item : server.where("pending", "phone", p.get("phone"))) {
                count += "0".equals(item.getAsJsonObject().get("readStatus").getAsString()) ? 1 : 0;
            }
            return ok(Collections.singletonMap("stuffCount", String.valueOf(count)));
        });
        server.route("learningQuery/getStudentTrainningSummaryNew", p -> {
            JsonObject user = server.user(p.get("phone"));
            return user == null ? fail("用户未登录") : ok(user.get("training"));
        });
        server.route("goldmedacoach/findHomepageStudioList", p -> ok(server.table("studios")));
        server.route("student/homePage/homePageSchoolList", p ->
                ok(listData(server.where("schools", "brand", "true"))));
        server.route("student/homePage/findSchoolList", p -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement row : server.table("schools")) {
                JsonObject school = row.getAsJsonObject();
                // schoolType 1: brand schools only; 2: all schools.
                if ("1".equals(p.get("schoolType")) && !school.get("brand").getAsBoolean()) {
                    continue;
                }
                if (!contains(p.get("schoolName"), school.get("schoolName").getAsString())
                        || !oneOf(p.get("service"), school.get("service").getAsString())
                        || !oneOf(p.get("rating"), school.get("reputationLevel").getAsString())
                        || !oneOf(p.get("aera"), school.get("regionName").getAsString())) {
                    continue;
                }
                found.add(row);
            }
            // orderType 1: nearest first; otherwise best rated first.
            if ("1".equals(p.get("orderType"))) {
                found.sort(Comparator.comparingDouble(s -> distance(s.getAsJsonObject(), p)));
            } else {
                found.sort(Comparator.comparingDouble(
                        (JsonElement s) -> s.getAsJsonObject().get("reputationLevel").getAsDouble()).reversed());
            }
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement row : page(found, p)) {
                JsonObject school = row.getAsJsonObject().deepCopy();
                // In metres, as the school list reads it.
                school.addProperty("distance", String.format("%.0f", distance(school, p) * 1000));
                list.add(school);
            }
            return ok(listData(list));
        });

        // 发现
        server.route("find/getBannerList", p -> ok(page(list(server.table("findBanners")), p)));
        server.route("find/getIconList", p -> ok(page(list(server.table("findIcons")), p)));
        server.route("find/getHomePageInfoList", p -> ok(server.where("news", "home", "true")));
        server.route("find/getInformationList", p -> ok(page(list(server.table("news")), p)));
        server.route("find/getHomePageActivityList", p -> ok(server.where("activities", "home", "true")));
        server.route("find/getActivityList", p -> ok(page(list(server.table("activities")), p)));

        // 社区
        server.route("community/saveAccount", p -> {
            String account = p.get("account");
            if (account == null || account.isEmpty()) {
                return fail("账号不能为空");
            }
            List<JsonElement> found = server.where("communityUsers", "account", account);
            JsonObject user;
            if (found.isEmpty()) {
                // The first visit of an account to the community opens its community user.
                user = new JsonObject();
                user.addProperty("userId", String.valueOf(9000 + server.table("communityUsers").size() + 1));
                user.addProperty("account", account);
                user.addProperty("nickName", p.containsKey("nickName") ? p.get("nickName") : account);
                user.addProperty("userPhoto", "");
                server.table("communityUsers").add(user);
            } else {
                user = found.get(0).getAsJsonObject();
            }
            return ok(Collections.singletonMap("userId", user.get("userId").getAsString()));
        });
        server.route("community/findRecommendDynamicList", p -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("channelList", server.table("channels"));
            data.put("list", page(server.posts(server.where("posts", "recommend", "true"), p.get("userId")), p));
            return ok(data);
        });
        server.route("community/findAttentionDynamicList", p -> {
            List<JsonElement> followed = new ArrayList<>();
            for (JsonElement follow : server.where("follows", "userId", p.get("userId"))) {
                followed.addAll(server.where("posts", "userId", follow.getAsJsonObject().get("followUserId").getAsString()));
            }
            return ok(listData(page(server.posts(followed, p.get("userId")), p)));
        });

        // 我的
        server.route("student/studentInfo/getStudentInfo", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("用户未登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"studentName", "nickName", "headImg", "className"}) {
                data.put(key, user.get(key).getAsString());
            }
            List<JsonElement> schools = server.where("schools", "schoolId", user.get("schoolId").getAsString());
            data.put("schoolName", schools.isEmpty() ? "" : schools.get(0).getAsJsonObject().get("schoolName").getAsString());
            for (JsonElement subject : user.getAsJsonArray("subjects")) {
                JsonObject s = subject.getAsJsonObject();
                String key = s.get("subjectName").getAsString().contains("二") ? "sub2Hours" : "sub3Hours";
                data.put(key, s.get("subjectName").getAsString() + " " + s.get("useCount").getAsString()
                        + "/" + s.get("totalCount").getAsString() + "学时");
            }
            return ok(data);
        });
        server.route("message/getStuUnreadMsgSumNum", p -> {
            int[] sums = new int[4];
            for (JsonElement message : server.where("messages", "phone", p.get("phone"))) {
                JsonObject m = message.getAsJsonObject();
                if (!m.get("read").getAsBoolean()) {
                    sums[Integer.parseInt(m.get("sumType").getAsString())]++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sumTypeOne", sums[1]);
            data.put("sumTypeTwo", sums[2]);
            data.put("sumTypeThree", sums[3]);
            data.put("sumAll", sums[1] + sums[2] + sums[3]);
            return ok(data);
        });
    }

    static Map<String, Object> listData(List<?> list) {
        return Collections.singletonMap("list", list);
    }

    static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    /** An empty filter lets everything through; else the value must be one of its comma-separated items. */
    private static boolean oneOf(String filter, String value) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        for (String item : filter.split(",")) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String part, String value) {
        return part == null || value.contains(part);
    }

    /** Kilometres between the school and the position in the call ("0" when the app has none). */
    private static double distance(JsonObject school, Map<String, String> p) {
        double lng = Double.parseDouble(p.getOrDefault("longitude", "0"));
        double lat = Double.parseDouble(p.getOrDefault("latitude", "0"));
        double dx = (school.get("longitude").getAsDouble() - lng) * 111 * Math.cos(Math.toRadians(lat));
        double dy = (school.get("latitude").getAsDouble() - lat) * 111;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
