/*
 * Opens the classify.db SQLite database through ORMLite, creates its two classification tables
 * when the database is first created and hands out cached Dao objects for them. One instance is
 * shared through getInstace, so every caller gets the same helper and the same cached Daos. The
 * schema is at version 1, and an upgrade changes nothing.
 */
package com.talbelix.student.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.talbelix.student.database.model.ClassifyFourBean;
import com.talbelix.student.database.model.ClassifyFristBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TypeDataBaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "classify.db";
    private static final int Version = 1;
    private static TypeDataBaseHelper mInstance;
    private Dao<ClassifyFristBean, Long> mUserDao;
    private Dao<ClassifyFourBean, Long> mfourDao;

    private Map<String, Dao> daos = new HashMap<>();

    public TypeDataBaseHelper(Context context) {
        super(context, DB_NAME, null, Version);
    }

    public static TypeDataBaseHelper getInstace(Context context) {
        // Double-checked creation: the first call's context builds the instance, and contexts
        // passed later are ignored.
        if (mInstance == null) {
            synchronized (TypeDataBaseHelper.class) {
                if (mInstance == null) {
                    mInstance = new TypeDataBaseHelper(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // A SQLException on the first table skips the second, and the failure is only logged
            // and printed.
            TableUtils.createTableIfNotExists(connectionSource, ClassifyFristBean.class);
            TableUtils.createTableIfNotExists(connectionSource, ClassifyFourBean.class);

        } catch (SQLException e) {
            Log.i("异常：", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }


    public Dao<ClassifyFristBean, Long> getPictureDao() throws SQLException {
        // getDao is asked only once; later calls return the stored field.
        if (mUserDao == null) {
            mUserDao = getDao(ClassifyFristBean.class);
        }
        return mUserDao;
    }


    public Dao<ClassifyFourBean, Long> getFourDao() throws SQLException {
        // The second table's Dao is cached the same way.
        if (mfourDao == null) {
            mfourDao = getDao(ClassifyFourBean.class);
        }
        return mfourDao;
    }

    @Override
    public void close() {
        // The ORMLite base class closes the database connection here.
        super.close();
        Set<String> keys = daos.keySet();

        for (String key : keys) {
            Dao dao = daos.get(key);
        }
    }
}
