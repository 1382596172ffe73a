/*
 * Correctly answered exam questions, stored in rightexambean with exactly BankBean's columns. Its
 * id is the primary key, so each question appears at most once.
 */
package com.talbelix.student.database.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 考试答对的题目
 */
@DatabaseTable(tableName = "rightexambean")
public class RightExamBean extends BankBean {

    public RightExamBean() {
    }

    public RightExamBean(int id, String title, String options, String answer, String img, int typeid, int cid,
                         int subject, String analysis, int star, String errorrate) {
        super(id, title, options, answer, img, typeid, cid, subject, analysis, star, errorrate);
    }
}
