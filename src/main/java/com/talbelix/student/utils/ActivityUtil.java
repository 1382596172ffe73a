package com.talbelix.student.utils;

/**
 * 旧版页面打开的网页地址：学驾告知书、电子合同模板（与主版本报名页 SignUpActivity 打开的相同）
 */
public class ActivityUtil {

    public static final String notification_book = "http://203.0.113.1:9001/files/lexiang/lxStudentAgreement/notification.html";
    public static final String notification_hetong = "http://203.0.113.1:9001/files/lexiang/lxStudentAgreement/electronicContract.html";
}
