// Part of the stand-in for the platform's server (see StudentServer): the theory area. The links
// the app fetches as it starts (findH5URL) and the plain web pages behind them, which the server
// serves itself: subject one and four practice in order, at random and as a mock exam over its own
// questions (practiceQuestions), and the other pages the links name (help, invite, insurance,
// about, brand schools, studios, a shared post); the subject videos' list and files; the traffic
// signs' placeholder pictures.
package com.talbelix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talbelix.server.StudentServer.html;
import static com.talbelix.server.StudentServer.ok;

final class TheoryRoutes {

    /** Questions in one mock exam, and the score (out of 100) that passes it. */
    static final int EXAM_SIZE = 5;
    static final int PASS_MARK = 90;

    private TheoryRoutes() {
    }

    static void register(final StudentServer server) {
        server.route("student/homePage/findH5URL", p -> {
            String h5 = server.url() + "/app/lexiang/h5/";
            Map<String, String> data = new LinkedHashMap<>();
            for (String subject : new String[]{"One", "Four"}) {
                String number = "One".equals(subject) ? "1" : "4";
                data.put("subject" + subject + "SXURL", h5 + "practice?subject=" + number + "&mode=sx");
                data.put("subject" + subject + "MNURL", h5 + "practice?subject=" + number + "&mode=mn");
                data.put("subject" + subject + "SJURL", h5 + "practice?subject=" + number + "&mode=sj");
            }
            data.put("helpURL", h5 + "page?name=help");
            data.put("yqhyURL", h5 + "page?name=invite");
            data.put("uploadSiteURL", h5 + "page?name=insurance");
            data.put("aboutAppURL", h5 + "page?name=about");
            data.put("brandSchoolURL", h5 + "brandSchools");
            data.put("studioURL", h5 + "studio");
            data.put("studioCoachURL", h5 + "studio");
            data.put("communityURL", h5 + "share?forwardId=");
            return ok(data);
        });

        // 顺序练习（sx）、随机练习（sj）：题目和答案；模拟考试（mn）：随机抽 EXAM_SIZE 题的答卷，交卷到 h5/hand。
        server.route("h5/practice", p -> {
            List<JsonElement> questions = new ArrayList<>(server.where("practiceQuestions", "subject", p.get("subject")));
            String mode = p.get("mode");
            if (!"sx".equals(mode)) {
                Collections.shuffle(questions);
            }
            boolean exam = "mn".equals(mode);
            if (exam) {
                questions = questions.subList(0, Math.min(EXAM_SIZE, questions.size()));
            }
            String title = exam ? "模拟考试" : "sx".equals(mode) ? "顺序练习" : "随机练习";
            StringBuilder body = new StringBuilder(exam ? "<form method=\"post\" action=\"hand\">" : "<ol>");
            for (JsonElement row : questions) {
                JsonObject q = row.getAsJsonObject();
                String id = q.get("id").getAsString();
                body.append(exam ? "<p>" : "<li>").append(q.get("title").getAsString());
                char letter = 'A';
                for (JsonElement option : q.getAsJsonArray("options")) {
                    body.append(exam ? "<br><label><input type=\"radio\" name=\"q" + id + "\" value=\"" + letter + "\">" : "<br>")
                            .append(letter++).append(". ").append(option.getAsString()).append(exam ? "</label>" : "");
                }
                body.append(exam ? "</p>" : "<details><summary>答案</summary>" + q.get("answer").getAsString() + "</details></li>");
            }
            body.append(exam ? "<button type=\"submit\">交卷</button></form>" : "</ol>");
            return html(title, body.toString());
        });
        // 交卷：每题 q<题号>=所选字母；得分按百分制，PASS_MARK 分及格。
        server.route("h5/hand", p -> {
            int asked = 0;
            int right = 0;
            for (Map.Entry<String, String> answer : p.entrySet()) {
                if (!answer.getKey().startsWith("q")) {
                    continue;
                }
                asked++;
                for (JsonElement q : server.where("practiceQuestions", "id", answer.getKey().substring(1))) {
                    if (q.getAsJsonObject().get("answer").getAsString().equals(answer.getValue())) {
                        right++;
                    }
                }
            }
            int score = asked == 0 ? 0 : right * 100 / asked;
            return html("考试成绩", "<p>答对 " + right + " / " + asked + " 题，得分 <b id=\"score\">" + score
                    + "</b></p><p>" + (score >= PASS_MARK ? "合格" : "不合格") + "</p>");
        });
        // 帮助中心、邀请有礼、保险、关于，科目二、三的技巧页：h5Pages 里按名字的一页。
        server.route("h5/page", p -> {
            List<JsonElement> found = server.where("h5Pages", "name", p.get("name"));
            if (found.isEmpty()) {
                return html("页面不存在", "");
            }
            JsonObject page = found.get(0).getAsJsonObject();
            return html(page.get("title").getAsString(), page.get("body").getAsString());
        });
        server.route("h5/brandSchools", p -> {
            StringBuilder body = new StringBuilder("<ul>");
            for (JsonElement school : server.where("schools", "brand", "true")) {
                body.append("<li>").append(school.getAsJsonObject().get("schoolName").getAsString()).append("</li>");
            }
            return html("品牌驾校", body.append("</ul>").toString());
        });
        // 驾校工作室：全部工作室；带 id 时只有那一个工作室（教练页）。
        server.route("h5/studio", p -> {
            StringBuilder body = new StringBuilder("<ul>");
            for (JsonElement row : server.table("studios")) {
                JsonObject studio = row.getAsJsonObject();
                if (p.get("id") == null || studio.get("studioId").getAsString().equals(p.get("id"))) {
                    body.append("<li>").append(studio.get("studioName").getAsString()).append(" · ")
                            .append(studio.get("schoolName").getAsString()).append("</li>");
                }
            }
            return html("驾校工作室", body.append("</ul>").toString());
        });
        // 分享出去的动态。
        server.route("h5/share", p -> {
            List<JsonElement> found = server.where("posts", "dynamicId", p.get("forwardId"));
            return html("乐享社区", found.isEmpty() ? "动态不存在"
                    : found.get(0).getAsJsonObject().get("dynamicContent").getAsString());
        });

        // 科目二、科目三技巧视频：subType 的视频列表；每个视频文件在它的 videoUrl 下。
        server.route("teachvideo/findTeachVideoURL", p ->
                ok(TabRoutes.listData(server.where("teachVideos", "subType", p.get("subType")))));
        // 旧版科目二、三页面（StudyTwoFragment、StudyThreeFragment）取同一列表的地址。
        server.route("teachvideo/findTeachVideo", p ->
                ok(TabRoutes.listData(server.where("teachVideos", "subType", p.get("subType")))));
        for (JsonElement video : server.table("teachVideos")) {
            String file = video.getAsJsonObject().get("videoUrl").getAsString();
            server.route("/" + file, p -> ("video " + file).getBytes());
        }

        // 图标速记的标志图：each a plain square in the colour of its group (the letters after "jtbz_").
        List<String> groups = new ArrayList<>();
        for (JsonElement sign : server.table("signPictures")) {
            String name = sign.getAsString();
            String group = name.replaceAll("^jtbz_([a-z]+).*", "$1");
            if (!groups.contains(group)) {
                groups.add(group);
            }
            server.route("/files/lexiang/lxImages/" + name, p -> square(name, groups.indexOf(group) / (float) groups.size()));
        }
    }

    /** A small picture in the name's format (png or jpg): one square of the hue given. */
    private static byte[] square(String name, float hue) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.8f, 0.85f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
