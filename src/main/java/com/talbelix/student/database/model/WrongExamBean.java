/*
 * Exam mistakes stored in wrongexambean: all BankBean columns plus answertype, keyed by question
 * id so that each question is recorded once.
 */
package com.talbelix.student.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 考试做错的题目
 */
@DatabaseTable(tableName = "wrongexambean")
public class WrongExamBean extends BankBean {
    /**
     * 题目所属分类的tagid列表，如"[3, 7]"
     */
    @DatabaseField
    private String answertype;

    public WrongExamBean() {
    }

    /**
     * Leaves answertype null.
     */
    public WrongExamBean(int id, String title, String options, String answer, String img, int typeid, int cid,
                         int subject, String analysis, int star, String errorrate) {
        super(id, title, options, answer, img, typeid, cid, subject, analysis, star, errorrate);
    }

    /**
     * answertype has no getter here and is not written to a Parcel, so it is reached only through
     * ORMLite.
     */
    public WrongExamBean(int id, String title, String options, String answer, String img, int typeid, int cid,
                         int subject, String analysis, int star, String errorrate, String answertype) {
        super(id, title, options, answer, img, typeid, cid, subject, analysis, star, errorrate);
        this.answertype = answertype;
    }
}
