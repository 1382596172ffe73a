// Part of the stand-in for the platform's server (see StudentServer): the calls of the jobs that
// start from the home tab: a school's page and its tabs, coaches and collecting them, shuttle buses
// and where their cars are, sign-up, complaint numbers and the to-do list.
package com.talbelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talbelix.server.StudentServer.fail;
import static com.talbelix.server.StudentServer.ok;
import static com.talbelix.server.StudentServer.page;
import static com.talbelix.server.TabRoutes.listData;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(final StudentServer server) {
        // 驾校详情及其各页
        server.route("school/findSchoolInformation", p -> {
            List<JsonElement> found = server.where("schools", "schoolId", p.get("schoolId"));
            if (found.isEmpty()) {
                return fail("驾校不存在");
            }
            JsonObject school = found.get(0).getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[]{"schoolId", "schoolName", "schoolPhoto", "phone", "address", "appContent"}) {
                item.put(key, school.get(key).getAsString());
            }
            item.put("lngLat", school.get("longitude").getAsString() + "," + school.get("latitude").getAsString());
            for (String key : new String[]{"reputationLevel", "isGoldMedal", "isUnion"}) {
                item.put(key, school.get(key).getAsInt());
            }
            return ok(listData(Collections.singletonList(item)));
        });
        server.route("student/school/findSchoolClass", p -> ok(page(server.where("schoolClasses", "schoolId", p.get("schoolId")), p)));
        server.route("school/findSchoolStyle", p -> ok(listData(page(server.where("schoolStyles", "schoolId", p.get("schoolId")), p))));
        server.route("school/findSchoolPoint", p -> ok(listData(page(server.where("schoolPoints", "schoolId", p.get("schoolId")), p))));
        server.route("coach/findCoachList", p -> ok(listData(page(server.where("coaches", "schoolId", p.get("schoolId")), p))));
        server.route("coach/findCoachSimpleList", p -> ok(listData(server.where("coaches", "schoolId", p.get("schoolId")))));

        // 教练详情与收藏（type 3：教练；type 2：资讯）
        server.route("coach/findCoachDetail", p -> {
            List<JsonElement> found = server.where("coaches", "coachId", p.get("coachId"));
            if (found.isEmpty()) {
                return fail("教练不存在");
            }
            JsonObject coach = found.get(0).getAsJsonObject().deepCopy();
            coach.addProperty("isCollection", collection(server, "coachCollections", p.get("phone"), p.get("coachId")) == null ? 0 : 1);
            return ok(listData(Collections.singletonList(coach)));
        });
        server.route("student/collection/saveCollection", p -> {
            boolean news = "2".equals(p.get("type"));
            String table = collectionTable(p.get("type"));
            if (table == null || server.user(p.get("account")) == null
                    || server.where(news ? "news" : "coaches", news ? "id" : "coachId", p.get("collectionId")).isEmpty()) {
                return fail("收藏失败");
            }
            if (collection(server, table, p.get("account"), p.get("collectionId")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(System.nanoTime()));
                row.addProperty("type", p.get("type"));
                row.addProperty("account", p.get("account"));
                row.addProperty("collectionId", p.get("collectionId"));
                server.table(table).add(row);
            }
            return done("收藏成功");
        });
        server.route("student/collection/cancelCollection", p -> {
            String table = collectionTable(p.get("type"));
            JsonObject row = table == null ? null : collection(server, table, p.get("account"), p.get("collectionId"));
            if (row == null) {
                return fail("未收藏");
            }
            server.table(table).remove(row);
            return done("已取消收藏");
        });

        // 班车
        server.route("shuttleBus/getShuttleBusList", p -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement row : page(server.where("shuttleBuses", "schoolId", p.get("schoolId")), p)) {
                JsonObject bus = row.getAsJsonObject().deepCopy();
                bus.remove("stations");
                bus.remove("cars");
                list.add(bus);
            }
            return ok(listData(list));
        });
        server.route("shuttleBus/getShuttleBusDetail", p -> busDetail(server, p.get("id"), false));
        server.route("shuttleBus/getShuttleBusReturenDetail", p -> busDetail(server, p.get("id"), true));
        server.route("shuttleBus/getShuttleBusLocation", p -> {
            List<JsonElement> found = server.where("shuttleBuses", "id", p.get("busId"));
            if (found.isEmpty()) {
                return fail("班车不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement row : found.get(0).getAsJsonObject().getAsJsonArray("cars")) {
                // Each call finds the car one point further along its path.
                JsonObject car = row.getAsJsonObject();
                JsonArray path = car.getAsJsonArray("path");
                int at = car.has("at") ? car.get("at").getAsInt() : 0;
                car.addProperty("at", Math.min(at + 1, path.size() - 1));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("carNo", car.get("carNo").getAsString());
                item.put("latitude", path.get(at).getAsJsonArray().get(0).getAsDouble());
                item.put("longitude", path.get(at).getAsJsonArray().get(1).getAsDouble());
                item.put("direction", car.get("direction").getAsFloat());
                list.add(item);
            }
            return ok(listData(list));
        });

        // 在线报名
        server.route("presignup/getcoachCarType", p -> ok(server.where("carTypes", "schoolId", p.get("schoolId"))));
        server.route("presignup/studentPreSignUp", p -> {
            if (server.where("schools", "schoolId", p.get("schoolId")).isEmpty()) {
                return fail("驾校不存在");
            }
            for (JsonElement row : server.where("signUps", "mobile", p.get("mobile"))) {
                if (row.getAsJsonObject().get("schoolId").getAsString().equals(p.get("schoolId"))) {
                    return fail("您已报名该驾校，请等待驾校联系");
                }
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"schoolId", "studentName", "certNo", "mobile", "applyDriveCar", "appointmentTime", "signupSource"}) {
                row.addProperty(key, p.getOrDefault(key, ""));
            }
            server.table("signUps").add(row);
            return done("报名成功");
        });

        // 投诉电话：平台热线在前，其后为各驾校
        server.route("complaint/findComplaintList", p -> {
            List<Map<String, Object>> schools = new ArrayList<>();
            for (JsonElement row : server.table("schools")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", row.getAsJsonObject().get("schoolName").getAsString());
                item.put("phone", row.getAsJsonObject().get("phone").getAsString());
                schools.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("topList", server.table("complaintLines"));
            data.put("schoolList", schools);
            return ok(data);
        });

        // 待办事项
        server.route("student/pending/findStuffList", p -> {
            if (server.user(p.get("phone")) == null) {
                return fail("用户未登录");
            }
            // An attendance item shows the state of its lesson record (course/studentAttendance).
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement row : page(server.where("pending", "phone", p.get("phone")), p)) {
                JsonObject item = row.getAsJsonObject().deepCopy();
                for (JsonElement record : server.where("courseRecords", "courseRecordId", item.get("courseRecordId").getAsString())) {
                    item.add("status", record.getAsJsonObject().get("status"));
                }
                list.add(item);
            }
            return ok(listData(list));
        });
    }

    /** A success answer with its message and no data. */
    static Map<String, Object> done(String msg) {
        Map<String, Object> answer = ok(null);
        answer.put("msg", msg);
        return answer;
    }

    /** The table that keeps collections of the type (2: news, 3: coaches), or null. */
    private static String collectionTable(String type) {
        return "2".equals(type) ? "newsCollections" : "3".equals(type) ? "coachCollections" : null;
    }

    /** The account's row in a collection table (coachCollections, newsCollections) for the collected id, or null. */
    static JsonObject collection(StudentServer server, String table, String account, String id) {
        for (JsonElement row : server.where(table, "account", account)) {
            if (row.getAsJsonObject().get("collectionId").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A bus (or its return bus) with its stations. */
    private static Map<String, Object> busDetail(StudentServer server, String id, boolean returnBus) {
        List<JsonElement> found = server.where("shuttleBuses", "id", id);
        if (found.isEmpty()) {
            return fail("班车不存在");
        }
        JsonObject bus = found.get(0).getAsJsonObject();
        if (returnBus) {
            found = server.where("shuttleBuses", "id", bus.get("returnId").getAsString());
            if (found.isEmpty()) {
                return fail("该班车没有返程");
            }
            bus = found.get(0).getAsJsonObject();
        }
        Map<String, Object> busData = new LinkedHashMap<>();
        for (String key : new String[]{"id", "startTime", "endTime"}) {
            busData.put(key, bus.get(key).getAsString());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shuttleBusData", busData);
        data.put("list", bus.get("stations"));
        return ok(data);
    }
}
