// Part of the stand-in for the platform's server (see StudentServer): online lesson booking, the
// home tab's booking page. A course's date is its day offset from today, so the seed stays current.
package com.talbelix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.talbelix.server.StudentServer.fail;
import static com.talbelix.server.StudentServer.ok;

final class AppointRoutes {

    /** How many days ahead lessons can be booked. */
    private static final int DAYS = 7;

    private AppointRoutes() {
    }

    static void register(final StudentServer server) {
        server.route("course/findOnlineClassNewDateList", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("用户未登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int day = 0; day < DAYS; day++) {
                Map<String, Object> date = new LinkedHashMap<>();
                date.put("date", date(day));
                date.put("has", courses(server, user, date(day), null).isEmpty() ? 0 : 1);
                list.add(date);
            }
            return ok(TabRoutes.listData(list));
        });
        server.route("course/findSubjectTable", p -> {
            List<JsonElement> found = server.where("users", "studentId", p.get("studentId"));
            if (found.isEmpty() || p.get("studentId").isEmpty()) {
                return fail("未找到对应学员信息");
            }
            JsonObject user = found.get(0).getAsJsonObject();
            List<Map<String, Object>> subjects = new ArrayList<>();
            for (JsonElement row : server.table("subjects")) {
                JsonObject subject = row.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("subjectId", subject.get("subjectId").getAsInt());
                item.put("subjectName", subject.get("subjectName").getAsString());
                // click 1: the subject has lessons that day.
                item.put("click", courses(server, user, p.get("date"), subject.get("subjectId").getAsString()).isEmpty() ? 0 : 1);
                subjects.add(item);
            }
            return ok(subjects);
        });
        server.route("course/findOnlineClassListBySubject", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("用户未登录");
            }
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject course : courses(server, user, p.get("date"), p.get("subjectId"))) {
                JsonObject shown = course.deepCopy();
                int booked = course.getAsJsonArray("students").size();
                shown.addProperty("appointmentNum", String.valueOf(booked));
                shown.addProperty("noAppointmentNum", String.valueOf(course.get("maxNum").getAsInt() - booked));
                shown.addProperty("isAppointment", course.getAsJsonArray("students").contains(user.get("studentId")) ? "1" : "0");
                shown.addProperty("studentId", user.get("studentId").getAsString());
                list.add(shown);
            }
            return ok(TabRoutes.listData(list));
        });
    }

    /** The lessons of the student's school on that date, of one subject or of all (subjectId null or empty). */
    static List<JsonObject> courses(StudentServer server, JsonObject user, String date, String subjectId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : server.table("courses")) {
            JsonObject course = row.getAsJsonObject();
            if (course.get("schoolId").getAsString().equals(user.get("schoolId").getAsString())
                    && date(course.get("dayOffset").getAsInt()).equals(date)
                    && (subjectId == null || subjectId.isEmpty() || course.get("subjectId").getAsString().equals(subjectId))) {
                found.add(course);
            }
        }
        return found;
    }

    static String date(int dayOffset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
