/*
 * Tracks RightExamBean rows in the user database, split by subject through App.KEMU: 1 selects
 * subject 1 and anything else selects subject 4. getDatabse gives the rows of the current subject.
 * deleteAll passes exactly that list to delete, so it clears only the current subject. add skips
 * ids that isAddToCart reports as stored, and SQLExceptions are printed and turned into null,
 * empty or false results.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.talbelix.student.app.App;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.RightBankBean;
import com.talbelix.student.database.model.RightExamBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RightExamDao {
    private Context mcontext;
    private UserDataBaseHelper helper1;
    private Dao<RightExamBean, Long> wrongDao;
    private ClassifyDao classifyDao = new ClassifyDao(App.AppContext);
    private ClassifyFourDao classifyFourDao = new ClassifyFourDao(App.AppContext);

    public RightExamDao(Context context) {
        this.mcontext = context;
        try {
            helper1 = UserDataBaseHelper.getInstace(context);
            // Opening the writable database first lets the helper's onCreate or onUpgrade run
            // before the Dao is requested.
            helper1.getWritableDatabase();
            wrongDao = helper1.getRightExamBeans();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void add(RightExamBean rightExamBean) {

        int id = rightExamBean.getId();
        try {
            // Example: with id 40 stored, adding another bean of id 40 inserts nothing.
            if (!isAddToCart(id)) {
                wrongDao.create(rightExamBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeData(RightExamBean rightExamBean) {

        try {
            wrongDao.delete(rightExamBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            // Removes rows of the current subject only; rows stored under the other subject stay.
            wrongDao.delete(getDatabse());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<RightExamBean> getDatabse() {
        List<RightExamBean> datas = null;
        try {
            QueryBuilder<RightExamBean, Long> builder = null;

            if (App.KEMU == 1) {
                builder = wrongDao.queryBuilder();
                Where<RightExamBean, Long> where = builder.where();
                where.eq("subject", 1);

            } else {
                builder = wrongDao.queryBuilder();
                Where<RightExamBean, Long> where = builder.where();
                where.eq("subject", 4);

            }
            // builder.where() attaches the where clause to this builder, so the subject filter set
            // in either branch applies to this single query.
            datas = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * Builds a RightBankBean just to get the id; a null argument gives an empty list.
     */
    public List<RightExamBean> getId(BankBean bankBean) {
        List<RightExamBean> datas = null;
        RightBankBean bean = null;
        if (bankBean != null) {
            bean = new RightBankBean(bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer(), bankBean.getImg(),
                    bankBean.getTypeid(), bankBean.getCid(), bankBean.getSubject(), bankBean.getAnalysis(), bankBean.getStar(),
                    bankBean.getErrorrate());
        }
        if (bean == null) {
            return new ArrayList<>();
        }
        try {
            // The lookup is by the id column and can return several rows; null means the query
            // threw.
            datas = wrongDao.queryForEq("id", bean.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }


    public boolean isAddToCart(int id) {

        int index = 0;
        QueryBuilder<RightExamBean, Long> builder = wrongDao.queryBuilder();
        try {
            Where<RightExamBean, Long> where = builder.where();
            where.like("id", id);
            PreparedQuery<RightExamBean> query = builder.prepare();
            List<RightExamBean> lists = wrongDao.query(query);
            index = lists.size();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        // False comes back both when nothing matched and when the query failed.
        return index == 0 ? false : true;
    }


}
