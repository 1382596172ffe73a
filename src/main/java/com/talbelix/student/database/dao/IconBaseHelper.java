/*
 * Opens icon.db through ORMLite as a lazily created singleton and creates the IconBean table when
 * the database file is first created. getIconDao builds the IconBean Dao on its first call and
 * returns the cached one afterwards. onUpgrade is empty, so raising Version changes no schema.
 */
package com.talbelix.student.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.talbelix.student.database.model.FourBankBean;
import com.talbelix.student.database.model.IconBean;
import com.talbelix.student.database.model.ResultsBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class IconBaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "icon.db";
    private static final int Version = 1;
    private Context mContext;
    private Map<String, Dao> daos = new HashMap<String, Dao>();
    private static IconBaseHelper mInstance;

    public IconBaseHelper(Context context) {
        super(context, DB_NAME, null, Version);
        mContext = context;
    }
    
    public static IconBaseHelper getInstace(Context context){
        if(mInstance == null){
            // Locks on DataBaseHelper1.class, so first creation here and in
            // DataBaseHelper1.getInstace share one monitor; the first caller's Context is kept.
            synchronized (DataBaseHelper1.class){
                if(mInstance == null){
                    mInstance = new IconBaseHelper(context);
                }
            }
        }
        return mInstance;
    }
    
    @Override
    public void onCreate(SQLiteDatabase arg0, ConnectionSource connectionSource) {
        try {
            // 创建图标表
            TableUtils.createTableIfNotExists(connectionSource, IconBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, ConnectionSource arg1,
            int arg2, int arg3) {
    }
    
    private Dao<IconBean, Long> mIconDao;
    /**
     * Built once on first call and reused by later callers.
     */
    public Dao<IconBean, Long> getIconDao() throws SQLException {
        if (mIconDao == null) {
            mIconDao = getDao(IconBean.class);
        }
        return mIconDao;
    }
    
    private Dao<FourBankBean, Long> mFourDao;
    
    private Dao<ResultsBean, Long> mResultDao;


}
