// Part of the stand-in for the platform's server (see StudentServer): login and the account. An SMS
// code is issued and kept per phone (table msgCodes; no SMS is sent); a login by code, password or
// QQ/WeChat account (the user's qqOpenid/wxOpenid), binding such an account to a phone (at login or
// in the settings), checking a phone by its code, setting the password, and what a login reports
// (app version, the device's user).
package com.talbelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.talbelix.server.StudentServer.fail;
import static com.talbelix.server.StudentServer.ok;

final class LoginRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(final StudentServer server) {
        server.route("login/appMsgCode", p -> {
            String phone = p.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            // A new code replaces the phone's earlier one.
            server.table("msgCodes").remove(server.first("msgCodes", "phone", phone));
            server.table("msgCodes").add(row);
            return ok(null);
        });
        server.route("login/appNewStudentMsgCodeLogin", p -> {
            if (!codeMatches(server, p.get("phone"), p.get("msgCode"))) {
                return fail("验证码错误");
            }
            // A phone the platform does not know gets an account: the login is the registration.
            return ok(login(server, userOrNew(server, p.get("phone"))));
        });
        server.route("login/appNewStudentLogin", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            String password = user.get("password").getAsString();
            if (password.isEmpty() || !password.equals(p.get("password"))) {
                return fail("密码错误");
            }
            return ok(login(server, user));
        });
        server.route("login/appNewStudentThirdLogin", p -> {
            JsonElement bound = server.first("users", openIdField(p.get("type")), p.getOrDefault("openId", ""));
            if (bound == null || p.getOrDefault("openId", "").isEmpty()) {
                // isLogin 0: the account has no phone yet; the app binds one.
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("isLogin", 0);
                return ok(data);
            }
            return ok(login(server, bound.getAsJsonObject()));
        });
        server.route("login/appNewBindThirdStudent", p -> {
            String type = p.get("type");
            String openId = p.get("openId");
            if (type == null || type.isEmpty() || openId == null || openId.isEmpty()) {
                return fail("第三方账号信息有误");
            }
            // method 1: bound while logging in, proven by the phone's code.
            if ("1".equals(p.get("method")) && !codeMatches(server, p.get("phone"), p.get("code"))) {
                return fail("验证码错误");
            }
            if (!server.where("users", openIdField(type), openId).isEmpty()) {
                return fail("该账号已绑定其他用户");
            }
            // method 2: bound in the settings of the logged-in student.
            JsonObject user = "1".equals(p.get("method")) ? userOrNew(server, p.get("phone")) : server.user(p.get("phone"));
            if (user == null) {
                return fail("绑定失败");
            }
            user.addProperty(openIdField(type), openId);
            return ok(null);
        });
        server.route("login/appStudentOperatingSystem", p -> {
            JsonObject user = server.user(p.get("phone"));
            if (user == null) {
                return fail("未找到对应学员信息");
            }
            user.addProperty("appVersion", p.get("appVersion"));
            user.addProperty("operatingSystem", p.get("operatingSystem"));
            return ok(null);
        });
        server.route("student/device/saveDeviceUser", p -> {
            JsonObject row = new JsonObject();
            row.addProperty("deviceId", p.get("deviceId"));
            row.addProperty("userId", p.get("userId"));
            server.table("deviceUsers").remove(server.first("deviceUsers", "deviceId", p.get("deviceId")));
            server.table("deviceUsers").add(row);
            return ok(null);
        });
        server.route("studentSetting/appNewStudentCheckOldPhone", p -> {
            if (server.user(p.get("phone")) == null) {
                return fail("该手机号未注册");
            }
            return codeMatches(server, p.get("phone"), p.get("msgCode")) ? ok(null) : fail("验证码错误");
        });
        server.route("studentSetting/appStudentSetPassWord", p -> {
            JsonObject user = server.user(p.get("phone"));
            String pwd = p.get("pwd");
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (pwd == null || pwd.isEmpty() || !pwd.equals(p.get("repeatPwd"))) {
                return fail("两次密码输入不一致");
            }
            user.addProperty("password", pwd);
            Map<String, Object> answer = ok(null);
            answer.put("msg", "密码设置成功");
            return answer;
        });
    }

    /** Whether the code is the one last issued to the phone. */
    private static boolean codeMatches(StudentServer server, String phone, String code) {
        JsonElement row = phone == null || phone.isEmpty() ? null : server.first("msgCodes", "phone", phone);
        return row != null && row.getAsJsonObject().get("code").getAsString().equals(code);
    }

    /** The user's field holding the bound account: type 1 QQ, 2 WeChat. */
    static String openIdField(String type) {
        return "1".equals(type) ? "qqOpenid" : "wxOpenid";
    }

    /** The student with this phone; a new one (no school, no password) when there is none. */
    private static JsonObject userOrNew(StudentServer server, String phone) {
        JsonObject user = server.user(phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            for (String key : new String[]{"password", "studentId", "schoolId", "classId", "studentName", "headImg", "className"}) {
                user.addProperty(key, "");
            }
            user.addProperty("nickName", phone);
            user.add("subjects", new JsonArray());
            user.add("training", new JsonObject());
            server.table("users").add(user);
        }
        return user;
    }

    /** What a login answers: the student's ids; id is the account's number, its place in users. */
    private static Map<String, Object> login(StudentServer server, JsonObject user) {
        Map<String, Object> data = new LinkedHashMap<>();
        int place = 0;
        while (server.table("users").get(place) != user) {
            place++;
        }
        data.put("id", String.valueOf(place + 1));
        for (String key : new String[]{"phone", "classId", "schoolId", "studentId"}) {
            data.put(key, user.get(key).getAsString());
        }
        data.put("isLogin", 1);
        return data;
    }
}
