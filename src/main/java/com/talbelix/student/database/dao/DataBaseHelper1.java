/*
 * Opens bank.db through ORMLite as a lazily created process-wide singleton and, when the database
 * file is first created, creates the OneBankBean, FourBankBean and ResultsBean tables. Each getter
 * builds its Dao on first call and caches it in a field, so later callers share that Dao instance.
 * getBankDao returns a Dao for BankBean, whose table onCreate does not create. onUpgrade is empty,
 * so raising Version changes no schema.
 */
package com.talbelix.student.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.FourBankBean;
import com.talbelix.student.database.model.OneBankBean;
import com.talbelix.student.database.model.ResultsBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DataBaseHelper1 extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "bank.db";
    private static final int Version = 1;
    private Context mContext;
    private Map<String, Dao> daos = new HashMap<String, Dao>();
    private static DataBaseHelper1 mInstance;

    public DataBaseHelper1(Context context) {
        super(context, DB_NAME, null, Version);
        mContext = context;
    }
    
    /**
     * Double-checked locking builds one instance; the Context of the first caller is the one kept,
     * and later Contexts are ignored.
     */
    public static DataBaseHelper1 getInstace(Context context){
        if(mInstance == null){
            synchronized (DataBaseHelper1.class){
                if(mInstance == null){
                    mInstance = new DataBaseHelper1(context);
                }
            }
        }
        return mInstance;
    }
    
    @Override
    public void onCreate(SQLiteDatabase arg0, ConnectionSource connectionSource) {
        try {
            // 创建题库相关表
            TableUtils.createTableIfNotExists(connectionSource, OneBankBean.class);
            TableUtils.createTableIfNotExists(connectionSource, FourBankBean.class);
            TableUtils.createTableIfNotExists(connectionSource, ResultsBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, ConnectionSource arg1,
            int arg2, int arg3) {
    }
    
    private Dao<OneBankBean, Long> mUserDao;
    /**
     * Returns the Dao for OneBankBean, built once and reused.
     */
    public Dao<OneBankBean, Long> getPictureDao() throws SQLException {
        if (mUserDao == null) {
            mUserDao = getDao(OneBankBean.class);
        }
        return mUserDao;
    }
    
    private Dao<FourBankBean, Long> mFourDao;
    public Dao<FourBankBean, Long> getFourDao() throws SQLException {
        if (mFourDao == null) {
        	mFourDao = getDao(FourBankBean.class);
        }
        return mFourDao;
    }
    
    private Dao<ResultsBean, Long> mResultDao;
    public Dao<ResultsBean, Long> getResultsDao() throws SQLException {
        if (mResultDao == null) {
        	mResultDao = getDao(ResultsBean.class);
        }
        return mResultDao;
    }
    
    private Dao<BankBean, Long> mBankDao;
    public Dao<BankBean, Long> getBankDao() throws SQLException {
        if (mBankDao == null) {
            mBankDao = getDao(BankBean.class);
        }
        return mBankDao;
    }
    

    @Override
    public void close() {
        super.close();
        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
        }
    }

}
