package com.talbelix.student.database.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 考试分类
 */
@DatabaseTable(tableName = "classifyfourbean")
public class ClassifyFourBean extends ClassifyBean {
}
