/*
 * Keeps OneBankBean rows in the table reached through DataBaseHelper1's picture Dao, with insert,
 * delete, lookup by id and a full read. The constructor must fetch jokeDao before any other call,
 * since every method uses it. Failures are printed and come back as null lists or a false check
 * rather than as exceptions.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.talbelix.student.database.model.OneBankBean;

import java.sql.SQLException;
import java.util.List;

public class OneDao {
    private Context mcontext;
    private DataBaseHelper1 helper1;
    private Dao<OneBankBean, Long> jokeDao;

    public OneDao(Context context) {
        this.mcontext = context;
        try {
            helper1 = DataBaseHelper1.getInstace(context);
            helper1.getWritableDatabase();
            jokeDao = helper1.getPictureDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void add(OneBankBean oneBankBean) {
        int id = oneBankBean.getId();
        try {
            // Duplicate guard: with a row of id 5 stored, adding another bean of id 5 does
            // nothing. A failed check returns false, so the insert is still attempted.
            if (!isAddToCart(id)) {
                jokeDao.create(oneBankBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeData(OneBankBean oneBankBean) {
        try {
            jokeDao.delete(oneBankBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<OneBankBean> getDatabse() {
        List<OneBankBean> datas = null;
        try {
            datas = jokeDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public List<OneBankBean> getIdDatabse(int id) {
        List<OneBankBean> datas = null;
        try {
            // Returns every row whose id column equals id, or null if the query throws.
            datas = jokeDao.queryForEq("id", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public boolean isAddToCart(int imgId) {
        int index = 0;
        QueryBuilder<OneBankBean, Long> builder = jokeDao.queryBuilder();
        try {
            Where<OneBankBean, Long> where = builder.where();
            where.like("id", imgId);
            PreparedQuery<OneBankBean> query = builder.prepare();
            List<OneBankBean> lists = jokeDao.query(query);
            index = lists.size();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        // Any count of matching rows above zero means the id is already stored.
        return index == 0 ? false : true;
    }
}
