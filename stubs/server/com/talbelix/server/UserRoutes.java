// Part of the stand-in for the platform's server (see StudentServer): the calls of the student's own
// screens: settings (logout, QQ/WeChat unbinding, the version check and its download), feedback,
// class type, lesson records and their evaluation, coaches, collections, study record, messages.
package com.talbelix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talbelix.server.StudentServer.fail;
import static com.talbelix.server.StudentServer.ok;
import static com.talbelix.server.StudentServer.page;

final class UserRoutes {

    /** A lesson record's status codes that each list shows (type 1 待确认, 2 待评价, 3 缺勤, 4 已取消; 0 all). */
    private static final List<List<String>> STATES = Arrays.asList(null,
            Arrays.asList("1", "4", "5"), Arrays.asList("2", "6"), Arrays.asList("3", "7"), Arrays.asList("10"));

    private UserRoutes() {
    }

    static void register(final StudentServer server) {
        // 设置
        server.route("login/appStudentLogout", p -> ok(null));
        server.route("student/device/deleteDeviceUser", p -> {
            server.table("deviceUsers").remove(server.first("deviceUsers", "deviceId", p.get("deviceId")));
            return ok(null);
        });
        server.route("login/appCancelBindThird", p -> {
            String field = LoginRoutes.openIdField(p.get("type"));
            JsonObject user = server.first("users", field, p.get("openId"));
            if (user == null) {
                return fail("未绑定该账号");
            }
            user.remove(field);
            return ok(null);
        });
        server.route("homePage/versionUpdate", p -> {
            JsonObject version = server.first("appVersions", "title", p.get("title"));
            return version == null ? fail("暂无版本信息") : ok(version);
        });
        server.route("download/student.apk", p -> {
            // The installer of the newest version.
            JsonObject version = server.table("appVersions").get(0).getAsJsonObject();
            return ("student app " + version.get("version").getAsString()).getBytes(StandardCharsets.UTF_8);
        });

        // 意见反馈
        server.route("student/studentInfo/saveFeedback", p -> {
            if (p.getOrDefault("description", "").isEmpty() && !p.containsKey("photoFiles")) {
                return fail("描述内容和图片至少选择一项");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("type", p.get("type"));
            feedback.addProperty("description", p.get("description"));
            feedback.addProperty("photos", p.getOrDefault("photoFiles", ""));
            server.table("feedbacks").add(feedback);
            return ok(null);
        });
        server.route("schoolMailbox/getSuggestionList", p -> ok(TabRoutes.listData(TabRoutes.list(server.table("suggestionTypes")))));
        server.route("hotline/findComplaintsHotline", p -> ok(server.where("hotlines", "schoolId", p.get("schoolId"))));
        server.route("schoolMailbox/saveMailInfo", p -> {
            if (server.first("suggestionTypes", "id", p.get("suggestionId")) == null) {
                return fail("请选择意见类型");
            }
            JsonObject mail = new JsonObject();
            for (String key : new String[]{"phone", "suggestionId", "pubContent"}) {
                mail.addProperty(key, p.get(key));
            }
            server.table("mails").add(mail);
            Map<String, Object> answer = ok(null);
            answer.put("msg", "提交成功");
            return answer;
        });

        // 班型
        server.route("student/studentInfo/findStudentClass", p -> {
            JsonObject type = server.first("classes", "classId", p.get("classId"));
            return type == null ? fail("未找到班型信息") : ok(type);
        });

        // 课程记录
        server.route("student/studentInfo/findStudentCourseRecord", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("用户未登录");
            }
            List<String> states = STATES.get(Integer.parseInt(p.get("type")));
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement row : server.where("courseRecords", "studentId", user.get("studentId").getAsString())) {
                JsonObject record = row.getAsJsonObject();
                for (JsonElement c : server.where("courses", "appointmentId", record.get("appointmentId").getAsString())) {
                    // A lesson of the home tab's bookings: its time is the course's (a day offset from today).
                    JsonObject course = c.getAsJsonObject();
                    record.addProperty("periodTime", AppointRoutes.date(course.get("dayOffset").getAsInt()) + " " + course.get("periodTime").getAsString());
                }
                // 待评价 lists the finished lessons not yet evaluated.
                if (states == null || states.contains(record.get("status").getAsString())
                        && !(states.contains("2") && record.get("isEvaluation").getAsInt() == 1)) {
                    found.add(record);
                }
            }
            return ok(TabRoutes.listData(page(found, p)));
        });
        server.route("course/studentAttendance", p -> {
            JsonObject record = server.first("courseRecords", "courseRecordId", p.get("courseRecordId"));
            if (record == null || !"5".equals(record.get("status").getAsString())) {
                return fail("该课程无需确认");
            }
            // 6: the student confirms the lesson took place; 7: the student was absent (from the
            // record's detail or from the home tab's to-do list).
            record.addProperty("status", Integer.parseInt(p.get("status")));
            return HomeRoutes.done("6".equals(p.get("status")) ? "已确认上课" : "已确认停课");
        });
        server.route("course/findStudentEvaluationCoach", p -> {
            JsonObject record = server.first("courseRecords", "courseRecordId", p.get("courseRecordId"));
            if (record == null || !record.has("evaluation")) {
                return fail("暂无评价");
            }
            JsonObject data = record.getAsJsonObject("evaluation").deepCopy();
            data.add("list", server.table("evaluateLabels"));
            return ok(data);
        });
        server.route("course/studentEvaluationCoach", p -> {
            JsonObject record = server.first("courseRecords", "courseRecordId", p.get("courseRecordId"));
            if (record == null || record.get("isEvaluation").getAsInt() == 1) {
                return fail("该课程已评价");
            }
            JsonObject evaluation = new JsonObject();
            for (String key : new String[]{"coachAbilityScore", "coachAttitudeScore", "coachHygieneScore"}) {
                if (p.getOrDefault(key, "0").isEmpty() || "0".equals(p.getOrDefault(key, "0"))) {
                    return fail("请为教练打分");
                }
                evaluation.addProperty(key, p.get(key));
            }
            evaluation.addProperty("coachLabel", p.get("coachLabel"));
            evaluation.addProperty("coachEvaluationContent", p.get("coachEvaluationContent"));
            record.add("evaluation", evaluation);
            record.addProperty("isEvaluation", 1);
            // An evaluated lesson is finished (已完成).
            record.addProperty("status", 2);
            Map<String, Object> answer = ok(null);
            answer.put("msg", "评价成功");
            return answer;
        });
        // 我的教练
        server.route("student/studentInfo/findMyCoach", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("用户未登录");
            }
            List<JsonElement> list = new ArrayList<>();
            // The student's coach is one of the school's coaches.
            for (JsonElement row : server.where("coaches", "coachId", user.has("coachId") ? user.get("coachId").getAsString() : "")) {
                JsonObject coach = row.getAsJsonObject().deepCopy();
                coach.add("schoolName", server.first("schools", "schoolId", coach.get("schoolId").getAsString()).get("schoolName"));
                coach.add("classId", user.get("classId"));
                coach.addProperty("isBind", "1");
                coach.addProperty("studentName", user.get("studentName").getAsString());
                coach.addProperty("isCollection", HomeRoutes.collection(server, "coachCollections", p.get("phone"), coach.get("coachId").getAsString()) != null ? "1" : "0");
                list.add(coach);
            }
            return ok(TabRoutes.listData(list));
        });
        server.route("coachChangeApply/appChangeCoachApply", p -> {
            for (JsonElement row : server.where("coachChangeApplies", "phone", p.get("phone"))) {
                JsonObject apply = row.getAsJsonObject();
                if (apply.get("coachId").getAsString().equals(p.get("coachId"))
                        && apply.get("subjectId").getAsString().equals(p.get("subjectId"))) {
                    return fail("您已提交过更换申请，请等待审核");
                }
            }
            JsonObject apply = new JsonObject();
            for (String key : new String[]{"phone", "applyReason", "coachId", "classId", "subjectId"}) {
                apply.addProperty(key, p.get(key));
            }
            server.table("coachChangeApplies").add(apply);
            return ok(null);
        });

        // 我的收藏: type 1 posts, 2 news, 3 coaches; 0 all of them.
        server.route("student/collection/findCollectionList", p -> {
            String type = p.get("type");
            List<JsonElement> list = new ArrayList<>();
            if ("0".equals(type) || "1".equals(type)) {
                for (JsonElement user : server.where("communityUsers", "account", p.get("account"))) {
                    String userId = user.getAsJsonObject().get("userId").getAsString();
                    for (JsonElement row : server.where("collections", "userId", userId)) {
                        JsonObject post = server.first("posts", "dynamicId", row.getAsJsonObject().get("dynamicId").getAsString());
                        JsonObject author = server.first("communityUsers", "userId", post.get("userId").getAsString());
                        list.add(item(1, userId, post.get("dynamicId"), author.get("nickName"), post.get("pictureAddr"),
                                post.get("dynamicContent"), post.get("viewTime"), null, null, null));
                    }
                }
            }
            if ("0".equals(type) || "2".equals(type)) {
                for (JsonElement row : server.where("newsCollections", "account", p.get("account"))) {
                    JsonObject news = server.first("news", "id", row.getAsJsonObject().get("collectionId").getAsString());
                    list.add(item(2, p.get("account"), news.get("id"), news.get("title"), news.get("title_url"),
                            news.get("lable"), news.get("date"), null, null, news.get("content")));
                }
            }
            if ("0".equals(type) || "3".equals(type)) {
                for (JsonElement row : server.where("coachCollections", "account", p.get("account"))) {
                    JsonObject coach = server.first("coaches", "coachId", row.getAsJsonObject().get("collectionId").getAsString());
                    JsonObject school = server.first("schools", "schoolId", coach.get("schoolId").getAsString());
                    list.add(item(3, p.get("account"), coach.get("coachId"), coach.get("coachName"), coach.get("coachPhoto"),
                            null, row.getAsJsonObject().get("date"), school.get("schoolName"), coach.get("identity"), null));
                }
            }
            return ok(page(list, p));
        });
        server.route("student/collection/deleteCollection", p -> {
            // The id is <type>-<owner>-<collected id>, the owner being the account or, for posts, the community user.
            String[] id = p.getOrDefault("id", "").split("-", 3);
            String[] table = {null, "collections", "newsCollections", "coachCollections"};
            if (id.length == 3 && id[0].matches("[123]")) {
                int type = Integer.parseInt(id[0]);
                for (JsonElement row : server.table(table[type])) {
                    JsonObject collection = row.getAsJsonObject();
                    if (collection.get(type == 1 ? "userId" : "account").getAsString().equals(id[1])
                            && collection.get(type == 1 ? "dynamicId" : "collectionId").getAsString().equals(id[2])) {
                        server.table(table[type]).remove(row);
                        return ok(null);
                    }
                }
            }
            return fail("收藏不存在");
        });

        // 学习查询
        server.route("learningQuery/findStudentExamResultInfo", p -> {
            JsonObject user = server.user(p.get("phone"));
            return user == null ? fail("用户未登录")
                    : ok(TabRoutes.listData(server.where("examResults", "studentId", user.get("studentId").getAsString())));
        });
        server.route("learningQuery/getStudentAppointmentInfo", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("用户未登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement s : user.getAsJsonArray("subjects")) {
                String name = s.getAsJsonObject().get("subjectName").getAsString();
                int used = 0;
                int absent = 0;
                for (JsonElement row : server.where("courseRecords", "studentId", user.get("studentId").getAsString())) {
                    JsonObject record = row.getAsJsonObject();
                    int status = record.get("status").getAsInt();
                    if (record.get("subjectName").getAsString().equals(name) && status != 10) {
                        int hours = record.get("hours").getAsInt();
                        used += hours;
                        absent += status == 3 || status == 7 ? hours : 0;
                    }
                }
                int all = s.getAsJsonObject().get("totalCount").getAsInt();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("subjectName", name);
                item.put("allCount", String.valueOf(all));
                item.put("useCount", String.valueOf(used));
                item.put("absenceCount", String.valueOf(absent));
                item.put("reallyUseCount", String.valueOf(used - absent));
                item.put("residualCount", String.valueOf(all - used));
                item.put("addCount", "0");
                list.add(item);
            }
            return ok(list);
        });

        // 消息: type 1 system, 2 school, 3 community (the sumType of the unread counts).
        server.route("message/getStudentMsg", p -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement row : server.where("messages", "phone", p.get("phone"))) {
                JsonObject message = row.getAsJsonObject();
                if (message.get("sumType").getAsString().equals(p.get("type"))) {
                    JsonObject shown = message.deepCopy();
                    String read = message.get("read").getAsBoolean() ? "1" : "0";
                    shown.addProperty("readStatus", read);
                    shown.addProperty("is_read", read);
                    list.add(shown);
                }
            }
            return ok(page(list, p));
        });
        server.route("message/changeMsgStatus", p -> {
            // A message of the message centre or a to-do item of the home tab.
            for (JsonElement row : server.where("messages", "phone", p.get("phone"))) {
                JsonObject message = row.getAsJsonObject();
                if (message.has("msgId") && message.get("msgId").getAsString().equals(p.get("publishId"))) {
                    message.addProperty("read", true);
                    return ok(null);
                }
            }
            for (JsonElement row : server.where("pending", "phone", p.get("phone"))) {
                if (row.getAsJsonObject().get("msgId").getAsString().equals(p.get("publishId"))) {
                    row.getAsJsonObject().addProperty("readStatus", "1");
                    return ok(null);
                }
            }
            return fail("消息不存在");
        });
    }

    /** A row of the collection list, as CollectionBean reads it. */
    private static JsonObject item(int type, String owner, JsonElement id, JsonElement name, JsonElement pic,
                                   JsonElement content, JsonElement date, JsonElement school, JsonElement identy, JsonElement url) {
        JsonObject item = new JsonObject();
        item.addProperty("id", type + "-" + owner + "-" + id.getAsString());
        item.addProperty("type", type);
        item.add("collectionId", id);
        item.add("name", name);
        item.add("pic", pic);
        item.add("content", content);
        item.add("date", date);
        item.add("schoolName", school);
        item.add("identy", identy);
        item.add("contentURL", url);
        return item;
    }
}
