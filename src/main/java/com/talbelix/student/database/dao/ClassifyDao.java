/*
 * Bridges two stores of first-level classify data: ClassifyFristBean rows through an ORMLite Dao
 * from TypeDataBaseHelper, and the asset-copied classify database read through
 * SQLiteClassifyHelper. The Cursor-based methods map a parent tagid to its child bankids and back,
 * and they depend on SQLiteClassifyHelper.getInstance having opened that database. Both parse
 * their String argument with Integer.parseInt, so a non-numeric id throws NumberFormatException.
 */
package com.talbelix.student.database.dao;

import android.content.Context;
import android.database.Cursor;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.database.SqlLite.SQLiteClassifyHelper;
import com.talbelix.student.database.model.ClassifyFristBean;
import com.talbelix.student.util.LogUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ClassifyDao {
    private Context mcontext;
    private TypeDataBaseHelper helper1;
    private Dao<ClassifyFristBean, Long> classify_frist_dao;

    public ClassifyDao(Context mcontext){
        this.mcontext = mcontext;
        try {
            helper1 = TypeDataBaseHelper.getInstace(mcontext);
            helper1.getWritableDatabase();
            classify_frist_dao = helper1.getPictureDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加数据到数据库
     * @param user
     */
    public void add(ClassifyFristBean user){
        try {
            classify_frist_dao.create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库删除数据
     * @param user
     */
    public void removeData(ClassifyFristBean user){
        try {
            classify_frist_dao.delete(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据tagid查询数据库
     * @return
     */
    public List<ClassifyFristBean> getDatabse(String tagid){
        List<ClassifyFristBean> list = null;
        try {
            // Logs the rows whose tagid is 2, whatever the argument, before the requested query
            // runs; this is a second query on each call.
            LogUtils.i("数据库",classify_frist_dao.queryForEq("tagid", 2).toString());
            list = classify_frist_dao.queryForEq("tagid", tagid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
    public List<String> getBankIdList(String tagid){
        List<String> bankidlist = new ArrayList<String>();
        // Each row's bankid is read as an int and kept as text; rows with bankid 3 and 8 give
        // ["3", "8"].
        Cursor cursor = SQLiteClassifyHelper.getClassifyOneByTagId(Integer.parseInt(tagid));
        for(int i=0;i<cursor.getCount();i++){
        	cursor.moveToPosition(i);
        	int index = cursor.getColumnIndex("bankid");
        	int bankid = cursor.getInt(index);
        	bankidlist.add(bankid+"");
        }
        return bankidlist;
    }
    
    /**
     * The result is List.toString text, not a bare id: one match with tagid 2 gives "[2]", and no
     * match gives "[]".
     */
    public String getTypeId(String bankid){        
        List<String> bankidlist = new ArrayList<String>();
        Cursor cursor = SQLiteClassifyHelper.getClassifyOneByBankId(Integer.parseInt(bankid));
        for(int i=0;i<cursor.getCount();i++){
        	cursor.moveToPosition(i);
        	int index = cursor.getColumnIndex("tagid");
        	int tagid = cursor.getInt(index);
        	bankidlist.add(tagid+"");
        }
        cursor.close();
        return bankidlist.toString();
    }

    /**
     * 根据id判断是否存在
     * @param userid
     * @return
     */
    public boolean isAddToCart(int userid) {
        QueryBuilder<ClassifyFristBean, Long> builder = classify_frist_dao.queryBuilder();
        int size;
        try {
            // This lookup uses the "_id" column.
            builder.where().like("_id", userid);
            size = builder.query().size();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return size != 0;
    }
}
