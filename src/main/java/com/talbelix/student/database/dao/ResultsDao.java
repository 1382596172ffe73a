/*
 * Records ResultsBean rows in the user database held by the UserDataBaseHelper singleton and reads
 * them back. They come either all at once or filtered by the current subject with the newest
 * first. Unlike the other adders, add inserts without checking for an existing id. Errors are
 * printed and yield null or false.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.talbelix.student.app.App;
import com.talbelix.student.database.model.ResultsBean;

import java.sql.SQLException;
import java.util.List;

public class ResultsDao {
    private Context mcontext;
    private UserDataBaseHelper helper1;
    private Dao<ResultsBean, Long> resultsDao;

    public ResultsDao(Context context) {
        this.mcontext = context;
        try {
            helper1 = UserDataBaseHelper.getInstace(context);
            helper1.getWritableDatabase();
            resultsDao = helper1.getResultsDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void add(ResultsBean resultsBean) {

        try {
            // There is no isAddToCart check here, so each call attempts a fresh insert.
            resultsDao.create(resultsBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeData(ResultsBean resultsBean) {
        try {
            resultsDao.delete(resultsBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<ResultsBean> getDatabseDesc() {

        List<ResultsBean> datas = null;
        try {
            QueryBuilder<ResultsBean, Long> builder = null;
            // App.KEMU equal to 1 selects rows with kemu 1, and any other value selects kemu 4.
            // Ordering by id descending puts the highest ids first, so ids 3, 8 and 5 come back as
            // 8, 5, 3.
            if (App.KEMU == 1) {
                builder = resultsDao.queryBuilder().orderBy("id", false);

                Where<ResultsBean, Long> where = builder.where();
                where.eq("kemu", 1);
                datas = builder.query();

            } else {
                builder = resultsDao.queryBuilder().orderBy("id", false);
                Where<ResultsBean, Long> where = builder.where();
                where.eq("kemu", 4);
                datas = builder.query();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null means the query threw, while an empty list means no rows exist for that subject.
        return datas;
    }

    public List<ResultsBean> getDatabse() {
        List<ResultsBean> datas = null;
        try {
            datas = resultsDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public boolean isAddToCart(int id) {
        int index = 0;
        QueryBuilder<ResultsBean, Long> builder = resultsDao.queryBuilder();
        try {
            Where<ResultsBean, Long> where = builder.where();
            where.like("_id", id);
            PreparedQuery<ResultsBean> query = builder.prepare();
            List<ResultsBean> lists = resultsDao.query(query);
            index = lists.size();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return index == 0 ? false : true;
    }
}
