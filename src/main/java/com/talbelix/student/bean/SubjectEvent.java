package com.talbelix.student.bean;

/**
 * 理论学习页切换科目时发出的 EventBus 消息：科目（"2" 科目二，"3" 科目三）。
 */
public class SubjectEvent {

    /**
     * There is no getter, so subscribers cannot read the subject through this class.
     */
    private String subject;

    public SubjectEvent(String subject) {
        this.subject = subject;
    }
}
