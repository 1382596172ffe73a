/*
 * A cache row with a database-assigned id; with no accessors, url and params are reached only
 * through ORMLite's reflection.
 */
package com.talbelix.student.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 接口缓存，以接口地址和参数区分
 */
@DatabaseTable(tableName = "cachebean")
public class CacheBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String url;
    @DatabaseField
    private String params;

    public CacheBean() {
    }
}
