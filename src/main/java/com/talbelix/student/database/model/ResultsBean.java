/*
 * A mock-exam result kept both as a table row and as a Parcelable; the Parcel constructor and
 * writeToParcel copy the six fields in one shared order.
 */
package com.talbelix.student.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 模拟考试成绩
 */
@DatabaseTable(tableName = "resultsbean")
public class ResultsBean implements Parcelable {
    /**
     * The database fills this on insert, so a new result needs no id of its own.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * 科目：1 或 4
     */
    @DatabaseField
    private int kemu;
    /**
     * 用时
     */
    @DatabaseField
    private String time;
    /**
     * 得分
     */
    @DatabaseField
    private int score;
    /**
     * 考试时间
     */
    @DatabaseField
    private String date;
    /**
     * 成绩称号
     */
    @DatabaseField
    private String title;

    public ResultsBean() {
    }

    public ResultsBean(int id, int kemu, String time, int score, String date, String title) {
        this.id = id;
        this.kemu = kemu;
        this.time = time;
        this.score = score;
        this.date = date;
        this.title = title;
    }

    /**
     * The order must match writeToParcel exactly (int, int, String, int, String, String). For
     * example, id 3 and kemu 1 come back as 3 and 1 only while both sides agree.
     */
    protected ResultsBean(Parcel in) {
        id = in.readInt();
        kemu = in.readInt();
        time = in.readString();
        score = in.readInt();
        date = in.readString();
        title = in.readString();
    }

    public static final Creator<ResultsBean> CREATOR = new Creator<ResultsBean>() {
        @Override
        public ResultsBean createFromParcel(Parcel in) {
            return new ResultsBean(in);
        }

        @Override
        public ResultsBean[] newArray(int size) {
            return new ResultsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every column, including id, so a parcelled result still carries its row key.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(kemu);
        dest.writeString(time);
        dest.writeInt(score);
        dest.writeString(date);
        dest.writeString(title);
    }

    /**
     * Only time, score and title have getters; kemu and date are stored and parcelled but not
     * exposed.
     */
    public String getTime() {
        return time;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }
}
