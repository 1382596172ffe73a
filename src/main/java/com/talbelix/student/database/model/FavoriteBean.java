/*
 * A favourite question stored in favoritebean, with every BankBean column plus num. Because id is
 * the inherited primary key, a question can be stored only once.
 */
package com.talbelix.student.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 收藏的题目
 */
@DatabaseTable(tableName = "favoritebean")
public class FavoriteBean extends BankBean {
    /**
     * num is not written by BankBean's writeToParcel, so it is lost when the object is parcelled.
     */
    @DatabaseField
    private int num;

    public FavoriteBean() {
    }

    /**
     * Leaves num at 0.
     */
    public FavoriteBean(int id, String title, String options, String answer, String img, int typeid, int cid,
                        int subject, String analysis, int star, String errorrate) {
        super(id, title, options, answer, img, typeid, cid, subject, analysis, star, errorrate);
    }

    public FavoriteBean(int num, int id, String title, String options, String answer, String img, int typeid,
                        int cid, int subject, String analysis, int star, String errorrate) {
        super(id, title, options, answer, img, typeid, cid, subject, analysis, star, errorrate);
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
