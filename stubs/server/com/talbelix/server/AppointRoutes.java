// Part of the stand-in for the platform's server (see StudentServer): online lesson booking, the
// home tab's booking page. A course's date is its day offset from today, so the seed stays current.
package com.talbelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
                // The course search narrows to one coach and to lessons within a time span.
                String coachId = p.getOrDefault("searchCoachId", "");
                String time = p.getOrDefault("searchTime", "");
                String[] period = course.get("periodTime").getAsString().split("-");
                if (!coachId.isEmpty() && !coachId.equals(course.get("coachId").getAsString())
                        || time.contains("-") && (period[0].compareTo(time.split("-")[0]) < 0 || period[1].compareTo(time.split("-")[1]) > 0)) {
                    continue;
                }
                JsonObject shown = course.deepCopy();
                int booked = course.getAsJsonArray("students").size();
                shown.addProperty("appointmentNum", String.valueOf(booked));
                shown.addProperty("noAppointmentNum", String.valueOf(course.get("maxNum").getAsInt() - booked));
                shown.addProperty("isAppointment", String.valueOf(isAppointment(record(server, course, user.get("studentId").getAsString()))));
                shown.addProperty("studentId", user.get("studentId").getAsString());
                list.add(shown);
            }
            return ok(TabRoutes.listData(list));
        });
        server.route("course/findOnlineClassListDetail", p -> {
            List<JsonElement> found = server.where("courses", "appointmentId", p.get("appointmentId"));
            List<JsonElement> students = server.where("users", "studentId", p.get("studentId"));
            if (found.isEmpty() || students.isEmpty() || p.get("studentId").isEmpty()) {
                return fail("课程不存在");
            }
            JsonObject course = found.get(0).getAsJsonObject();
            JsonObject user = students.get(0).getAsJsonObject();
            JsonObject school = server.where("schools", "schoolId", course.get("schoolId").getAsString()).get(0).getAsJsonObject();
            // The student's booking is the lesson record of the student's own lesson records.
            JsonObject record = record(server, course, user.get("studentId").getAsString());
            int isAppointment = isAppointment(record);
            int booked = course.getAsJsonArray("students").size();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appointmentId", course.get("appointmentId").getAsString());
            data.put("courseId", record == null ? "" : record.get("courseId").getAsString());
            data.put("schoolId", school.get("schoolId").getAsString());
            data.put("schoolName", school.get("schoolName").getAsString());
            data.put("schoolPhone", school.get("phone").getAsString());
            for (JsonElement coach : server.where("coaches", "coachId", course.get("coachId").getAsString())) {
                data.put("carNo", coach.getAsJsonObject().get("carNo").getAsString());
            }
            data.put("coachName", course.get("coachName").getAsString());
            data.put("coachPhoto", course.get("coachPhoto").getAsString());
            data.put("identity", course.get("identity").getAsString());
            for (JsonElement subject : server.where("subjects", "subjectId", course.get("subjectId").getAsString())) {
                data.put("subjectName", subject.getAsJsonObject().get("subjectName").getAsString());
            }
            data.put("periodTime", date(course.get("dayOffset").getAsInt()) + " " + course.get("periodTime").getAsString());
            data.put("hours", "2");
            data.put("maxNum", course.get("maxNum").getAsString());
            data.put("appointmentNum", String.valueOf(booked));
            data.put("noAppointmentNum", String.valueOf(course.get("maxNum").getAsInt() - booked));
            data.put("status", record == null ? "" : record.get("status").getAsString());
            data.put("isAppointment", isAppointment);
            data.put("isCancel", isAppointment == 0 ? 0 : 1);
            data.put("advanceCancelHoursStr", "2小时");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement id : course.getAsJsonArray("students")) {
                for (JsonElement row : server.where("users", "studentId", id.getAsString())) {
                    Map<String, Object> student = new LinkedHashMap<>();
                    student.put("studentName", row.getAsJsonObject().get("studentName").getAsString());
                    student.put("className", row.getAsJsonObject().get("className").getAsString());
                    student.put("signInTime", "");
                    list.add(student);
                }
            }
            data.put("appointmentStudentList", list);
            return ok(data);
        });
        // status 0: 约课，1: 签到
        server.route("course/studentAppointment", p -> {
            List<JsonElement> found = server.where("courses", "appointmentId", p.get("appointmentId"));
            if (found.isEmpty() || server.where("users", "studentId", p.get("studentId")).isEmpty() || p.get("studentId").isEmpty()) {
                return fail("课程不存在");
            }
            JsonObject course = found.get(0).getAsJsonObject();
            JsonArray students = course.getAsJsonArray("students");
            JsonPrimitive studentId = new JsonPrimitive(p.get("studentId"));
            if ("0".equals(p.get("status"))) {
                if (students.contains(studentId)) {
                    return fail("您已预约该课程");
                }
                if (students.size() >= course.get("maxNum").getAsInt()) {
                    return fail("该课程已约满");
                }
                students.add(studentId);
                server.table("courseRecords").add(newRecord(server, course, p.get("studentId")));
                return HomeRoutes.done("预约成功");
            }
            JsonObject record = record(server, course, p.get("studentId"));
            if ("1".equals(p.get("status")) && isAppointment(record) == 0) {
                record.addProperty("status", 1);
                return HomeRoutes.done("签到成功");
            }
            return fail("未预约该课程");
        });
        server.route("student/course/studentCancelCourse", p -> {
            // A booked lesson not yet taken, from the booking or from the lesson records.
            List<JsonElement> found = server.where("courses", "appointmentId", p.get("appointmentId"));
            for (JsonElement row : server.where("courseRecords", "courseId", p.getOrDefault("courseId", ""))) {
                JsonObject record = row.getAsJsonObject();
                if (!found.isEmpty() && record.get("appointmentId").getAsString().equals(p.get("appointmentId"))
                        && record.get("status").getAsInt() == 0) {
                    found.get(0).getAsJsonObject().getAsJsonArray("students").remove(record.get("studentId"));
                    record.addProperty("status", 10);
                    record.addProperty("reason", p.get("reason"));
                    return HomeRoutes.done("取消成功");
                }
            }
            return fail("未找到约课记录");
        });
    }

    /** The student's lesson record of the course that is not cancelled, or null. */
    static JsonObject record(StudentServer server, JsonObject course, String studentId) {
        for (JsonElement row : server.where("courseRecords", "appointmentId", course.get("appointmentId").getAsString())) {
            JsonObject record = row.getAsJsonObject();
            if (record.get("studentId").getAsString().equals(studentId) && record.get("status").getAsInt() != 10) {
                return record;
            }
        }
        return null;
    }

    /** From the student's record: -1 not booked, 0 booked, 1 signed in, 2 taken (nothing left to do). */
    static int isAppointment(JsonObject record) {
        int status = record == null ? -1 : record.get("status").getAsInt();
        return status < 0 || status == 0 || status == 1 ? status : 2;
    }

    /** A booking: the lesson as the student's lesson records show it, still to be taken (status 0). */
    private static JsonObject newRecord(StudentServer server, JsonObject course, String studentId) {
        JsonObject record = new JsonObject();
        record.addProperty("courseRecordId", String.valueOf(System.nanoTime()));
        record.add("appointmentId", course.get("appointmentId"));
        record.addProperty("courseId", course.get("appointmentId").getAsString() + "-" + studentId);
        record.addProperty("studentId", studentId);
        record.addProperty("status", 0);
        record.addProperty("isEvaluation", 0);
        for (String key : new String[]{"coachName", "coachPhoto", "identity"}) {
            record.add(key, course.get(key));
        }
        JsonObject coach = server.where("coaches", "coachId", course.get("coachId").getAsString()).get(0).getAsJsonObject();
        for (String key : new String[]{"teachAge", "teachType", "carNo"}) {
            record.addProperty(key, coach.get(key).getAsString());
        }
        record.add("schoolName", server.where("schools", "schoolId", course.get("schoolId").getAsString()).get(0).getAsJsonObject().get("schoolName"));
        record.add("subjectName", server.where("subjects", "subjectId", course.get("subjectId").getAsString()).get(0).getAsJsonObject().get("subjectName"));
        record.addProperty("hours", "2");
        return record;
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
