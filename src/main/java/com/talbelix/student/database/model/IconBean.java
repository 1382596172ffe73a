/*
 * A sign-memorising row keyed by a String id in iconbean. It is Serializable rather than
 * Parcelable, so it can be put into a Bundle through Java serialization.
 */
package com.talbelix.student.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 图标速记
 */
@DatabaseTable(tableName = "iconbean")
public class IconBean implements Serializable {
    @DatabaseField(id = true)
    private String id;
    /**
     * cid is stored as a column but has no getter.
     */
    @DatabaseField
    private int cid;
    @DatabaseField
    private String title;
    @DatabaseField
    private String analysis;
    @DatabaseField
    private String icon;

    public IconBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getIcon() {
        return icon;
    }
}
