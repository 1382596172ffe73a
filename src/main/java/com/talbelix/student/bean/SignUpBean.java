/*
 * Carries one text value, set once by the constructor and only read afterwards.
 */
package com.talbelix.student.bean;

/**
 * 旧版报名事件：驾校详情把所选驾校的 id 交给预约报名页
 */
public class SignUpBean {

    private String msg;

    public SignUpBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
