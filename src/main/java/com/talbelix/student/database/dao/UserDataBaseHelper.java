/*
 * Opens user.db through ORMLite as a single shared helper, creates nine user tables and hands out
 * one lazily cached Dao per table to Dao classes such as ResultsDao, RightDao and RightExamDao.
 * The schema version is 3. On an upgrade, table creation runs again, which adds any table missing
 * from an older database while leaving existing tables as they are. Callers obtain the helper
 * through getInstace, open the writable database so that creation or upgrade has run, and then ask
 * for the Dao they need.
 */
package com.talbelix.student.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.talbelix.student.database.model.BrowseTrackBean;
import com.talbelix.student.database.model.CacheBean;
import com.talbelix.student.database.model.FavoriteBean;
import com.talbelix.student.database.model.ResultsBean;
import com.talbelix.student.database.model.RightBankBean;
import com.talbelix.student.database.model.RightExamBean;
import com.talbelix.student.database.model.WrongBankBean;
import com.talbelix.student.database.model.WrongExamBean;
import com.talbelix.student.database.model.WrongTestBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UserDataBaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "user.db";
    /**
     * Raising this number makes Android call onUpgrade the next time an existing user.db is
     * opened, which reruns table creation.
     */
    private static final int Version = 3;
    private static UserDataBaseHelper mInstance;
    private Context mContext;
    private Dao<ResultsBean, Long> mResultDao;


    private Dao<BrowseTrackBean, Long> mBrowserTrackDao;
    private Dao<WrongBankBean, Long> wrongBankBeans;
    private Dao<WrongExamBean, Long> wrongExamBeans;

    private Dao<CacheBean, Long> cacheBeans;
    private Dao<RightBankBean, Long> rightBankBeans;
    private Dao<RightExamBean, Long> rightExamBeans;
    private Dao<WrongTestBean, Long> wrongTestBeans;
    private Dao<FavoriteBean, Long> favoriteBeans;


    private Map<String, Dao> daos = new HashMap<>();

    public UserDataBaseHelper(Context context) {
        super(context, DB_NAME, null, Version);
        this.mContext = context;
    }

    /**
     * The context from the first call builds the shared instance, and contexts passed later are
     * ignored.
     */
    public static UserDataBaseHelper getInstace(Context context) {
        if (mInstance == null) {
            synchronized (UserDataBaseHelper.class) {
                if (mInstance == null) {
                    mInstance = new UserDataBaseHelper(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // All nine creations share one try block, so a SQLException on any table skips every
            // table after it and is only printed.
            TableUtils.createTableIfNotExists(connectionSource, ResultsBean.class);
            TableUtils.createTableIfNotExists(connectionSource, WrongBankBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RightBankBean.class);
            TableUtils.createTableIfNotExists(connectionSource, WrongTestBean.class);
            TableUtils.createTableIfNotExists(connectionSource, WrongExamBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RightExamBean.class);
            TableUtils.createTableIfNotExists(connectionSource, FavoriteBean.class);
            TableUtils.createTableIfNotExists(connectionSource, BrowseTrackBean.class);
            TableUtils.createTableIfNotExists(connectionSource, CacheBean.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Example: opening a version 2 database here runs onCreate again. Tables it already has
        // keep their existing columns, and only the missing ones are created.
        if (newVersion > oldVersion) {
            onCreate(database, connectionSource);
        }

    }

    public Dao<ResultsBean, Long> getResultsDao() throws SQLException {
        // Each getter asks getDao once per helper and then reuses the field. Because of this,
        // every Dao class shares one Dao object per table; ResultsDao built twice gets the same
        // mResultDao.
        if (mResultDao == null) {
            mResultDao = getDao(ResultsBean.class);
        }
        return mResultDao;
    }


    public Dao<BrowseTrackBean, Long> getBrowserTrackDao() throws SQLException {
        if (mBrowserTrackDao == null) {
            mBrowserTrackDao = getDao(BrowseTrackBean.class);
        }
        return mBrowserTrackDao;
    }

    public Dao<WrongBankBean, Long> getWrongBankBeans() throws SQLException {
        if (wrongBankBeans == null) {
            wrongBankBeans = getDao(WrongBankBean.class);
        }
        return wrongBankBeans;
    }

    public Dao<WrongExamBean, Long> getWrongExamBeans() throws SQLException {
        if (wrongExamBeans == null) {
            wrongExamBeans = getDao(WrongExamBean.class);
        }
        return wrongExamBeans;
    }

    public Dao<CacheBean, Long> getCacheBeans() throws SQLException {
        if (cacheBeans == null) {
            cacheBeans = getDao(CacheBean.class);
        }
        return cacheBeans;
    }

    public Dao<RightBankBean, Long> getRightBankBeans() throws SQLException {
        if (rightBankBeans == null) {
            rightBankBeans = getDao(RightBankBean.class);
        }
        return rightBankBeans;
    }

    public Dao<RightExamBean, Long> getRightExamBeans() throws SQLException {
        if (rightExamBeans == null) {
            rightExamBeans = getDao(RightExamBean.class);
        }
        return rightExamBeans;
    }

    public Dao<WrongTestBean, Long> getWronTestBeans() throws SQLException {
        if (wrongTestBeans == null) {
            wrongTestBeans = getDao(WrongTestBean.class);
        }
        return wrongTestBeans;
    }

    public Dao<FavoriteBean, Long> getFavoriteBeans() throws SQLException {
        if (favoriteBeans == null) {
            favoriteBeans = getDao(FavoriteBean.class);
        }
        return favoriteBeans;
    }

    @Override
    public void close() {
        // The ORMLite base class closes the database connection here, and the cached Dao fields
        // are not cleared.
        super.close();
        Set<String> keys = daos.keySet();

        for (String key : keys) {
            Dao dao = daos.get(key);
        }
    }
}
