/*
 * Keeps IconBean rows in an ORMLite table reached through the IconBaseHelper singleton, with
 * lookups by cid, by id or of all rows. Every method goes through jokeDao, so the object only
 * works once the constructor has fetched it. add consults isAddToCart so that an id already stored
 * is not inserted twice. Each SQLException is printed and turned into null or false.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.talbelix.student.database.model.IconBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class IconDao {
    private Context mcontext;
    private IconBaseHelper helper;
    private Dao<IconBean, Long> jokeDao;

    public IconDao(Context context) {
        this.mcontext = context;
        try {
            helper = IconBaseHelper.getInstace(context);
            helper.getWritableDatabase();
            jokeDao = helper.getIconDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<IconBean> getDatabseByCid(int id) {
        ArrayList<IconBean> datas = null;
        try {
            // Returns the rows whose cid equals id, cast to ArrayList, or null on SQLException.
            datas = (ArrayList<IconBean>) jokeDao.queryForEq("cid", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public void add(IconBean bean) {

        String id = bean.getId();
        try {
            // Example: adding a bean with id "12" a second time finds one stored row, so create is
            // skipped. If the check itself fails it reports false, and the insert is still tried.
            if (!isAddToCart(id)) {
                jokeDao.create(bean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeData(IconBean bean) {
        try {
            jokeDao.delete(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<IconBean> getDatabse() {
        ArrayList<IconBean> datas = null;
        try {
            datas = (ArrayList<IconBean>) jokeDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public List<IconBean> getIdDatabse(int id) {
        List<IconBean> datas = null;
        try {
            datas = jokeDao.queryForEq("id", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public boolean isAddToCart(String id) {
        int index = 0;
        QueryBuilder<IconBean, Long> builder = jokeDao.queryBuilder();
        try {
            Where<IconBean, Long> where = builder.where();
            where.like("id", id);
            PreparedQuery<IconBean> query = builder.prepare();
            List<IconBean> lists = jokeDao.query(query);
            index = lists.size();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return index == 0 ? false : true;
    }
}
