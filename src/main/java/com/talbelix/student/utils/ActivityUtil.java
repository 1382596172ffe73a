package com.talbelix.student.utils;

import com.talbelix.student.content.Contents;

/**
 * 旧版页面打开的网页地址：学驾告知书、电子合同模板（与主版本报名页 SignUpActivity 打开的相同）；
 * 科目二、科目三的学车技巧、考试秘籍、合格标准、考前准备（服务器 h5 页面）
 */
public class ActivityUtil {

    public static final String notification_book = "http://203.0.113.1:9001/files/lexiang/lxStudentAgreement/notification.html";
    public static final String notification_hetong = "http://203.0.113.1:9001/files/lexiang/lxStudentAgreement/electronicContract.html";

    public static final String subtwo_regulation = Contents.IP + "/app/lexiang/h5/page?name=subtwo_regulation";
    public static final String subtwo_attention = Contents.IP + "/app/lexiang/h5/page?name=subtwo_attention";
    public static final String subtwo_standard = Contents.IP + "/app/lexiang/h5/page?name=subtwo_standard";
    public static final String subtwo_preparation = Contents.IP + "/app/lexiang/h5/page?name=subtwo_preparation";
    public static final String subthree_regulation = Contents.IP + "/app/lexiang/h5/page?name=subthree_regulation";
    public static final String subthree_attention = Contents.IP + "/app/lexiang/h5/page?name=subthree_attention";
    public static final String subthree_standard = Contents.IP + "/app/lexiang/h5/page?name=subthree_standard";
    public static final String subthree_preparation = Contents.IP + "/app/lexiang/h5/page?name=subthree_preparation";
}
