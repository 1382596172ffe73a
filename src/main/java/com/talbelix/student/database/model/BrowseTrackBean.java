/*
 * One browsing-history row per insert: the database assigns id, and only newsid is read back.
 */
package com.talbelix.student.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 浏览足迹
 */
@DatabaseTable(tableName = "browsetrackbean")
public class BrowseTrackBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int newsid;

    public BrowseTrackBean() {
    }

    public int getNewsid() {
        return newsid;
    }
}
