/*
 * Each row links one tag to one question. Without @DatabaseTable, ORMLite names the table after
 * the lower-cased class name.
 */
package com.talbelix.student.database.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * 考试分类：分类tagid与试题bankid的对应关系
 */
public class ClassifyBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int tagid;
    @DatabaseField
    private int bankid;

    public ClassifyBean() {
    }

    public int getId() {
        return id;
    }
}
