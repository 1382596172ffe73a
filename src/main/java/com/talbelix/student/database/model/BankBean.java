/*
 * A question record used both as an ORMLite row and as a Parcelable. The annotated fields become
 * columns in each subclass's table, and the Parcel constructor and writeToParcel copy the same
 * eleven fields in one fixed order. The class has no @DatabaseTable of its own; its subclasses
 * name their tables and add their own columns.
 */
package com.talbelix.student.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

/**
 * 试题
 */
public class BankBean implements Parcelable {
    /**
     * A primary key supplied by the caller, not generated, so each table built on this class holds
     * at most one row per question id. Saving the same id again must update the row rather than
     * insert a new one.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String options;
    @DatabaseField
    private String answer;
    @DatabaseField
    private String img;
    @DatabaseField
    private int typeid;
    @DatabaseField
    private int cid;
    @DatabaseField
    private int subject;
    @DatabaseField
    private String analysis;
    @DatabaseField
    private int star;
    @DatabaseField
    private String errorrate;

    /**
     * ORMLite needs this no-argument constructor to build objects when it reads rows.
     */
    public BankBean() {
    }

    public BankBean(int id, String title, String options, String answer, String img, int typeid, int cid,
                    int subject, String analysis, int star, String errorrate) {
        this.id = id;
        this.title = title;
        this.options = options;
        this.answer = answer;
        this.img = img;
        this.typeid = typeid;
        this.cid = cid;
        this.subject = subject;
        this.analysis = analysis;
        this.star = star;
        this.errorrate = errorrate;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads of the same type
     * silently mixes values, and mismatched types misread every field after them.
     */
    protected BankBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        options = in.readString();
        answer = in.readString();
        img = in.readString();
        typeid = in.readInt();
        cid = in.readInt();
        subject = in.readInt();
        analysis = in.readString();
        star = in.readInt();
        errorrate = in.readString();
    }

    public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel in) {
            return new BankBean(in);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these eleven fields are written, so columns added by subclasses are not carried through
     * a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(options);
        dest.writeString(answer);
        dest.writeString(img);
        dest.writeInt(typeid);
        dest.writeInt(cid);
        dest.writeInt(subject);
        dest.writeString(analysis);
        dest.writeInt(star);
        dest.writeString(errorrate);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImg() {
        return img;
    }

    public int getTypeid() {
        return typeid;
    }

    public int getCid() {
        return cid;
    }

    public int getSubject() {
        return subject;
    }

    public String getAnalysis() {
        return analysis;
    }

    public int getStar() {
        return star;
    }

    public String getErrorrate() {
        return errorrate;
    }
}
