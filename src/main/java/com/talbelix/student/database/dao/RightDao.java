/*
 * Tracks RightBankBean rows in the user database, scoped to the current subject read from
 * App.KEMU: 1 means subject 1 and any other value means subject 4. add, removeData, getDatabse,
 * getId and isAddToCart work directly on the Dao. getDatabseByMitakeType combines the Dao with the
 * bank id lists kept by ClassifyDao or ClassifyFourDao to list the stored questions of one
 * category. Both classify Dao fields are built from App.AppContext when the object is created,
 * before the constructor body runs. SQLExceptions are printed and turned into null, an empty
 * result or false.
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

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RightDao {
    private Context mcontext;
    private UserDataBaseHelper helper1;
    private Dao<RightBankBean, Long> wrongDao;
    private ClassifyDao classifyDao = new ClassifyDao(App.AppContext);
    private ClassifyFourDao classifyFourDao = new ClassifyFourDao(App.AppContext);

    public RightDao(Context context) {
        this.mcontext = context;
        try {
            helper1 = UserDataBaseHelper.getInstace(context);
            helper1.getWritableDatabase();
            wrongDao = helper1.getRightBankBeans();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void add(RightBankBean rightBankBean) {
        int id = rightBankBean.getId();
        try {
            // A row already stored under the same id is left as it is, and the new bean is
            // dropped.
            if (!isAddToCart(id)) {
                wrongDao.create(rightBankBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeData(RightBankBean rightBankBean) {
        try {
            wrongDao.delete(rightBankBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<RightBankBean> getDatabse() {

        List<RightBankBean> datas = null;
        try {
            QueryBuilder<RightBankBean, Long> builder = null;
            // Filters on the subject column with no ordering, so rows come in whatever order the
            // database returns them.
            if (App.KEMU == 1) {
                builder = wrongDao.queryBuilder();
                Where<RightBankBean, Long> where = builder.where();
                where.eq("subject", 1);
                datas = builder.query();

            } else {
                builder = wrongDao.queryBuilder();
                Where<RightBankBean, Long> where = builder.where();
                where.eq("subject", 4);
                datas = builder.query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    //根据分类查询该分类下的题目
    public List<RightBankBean> getDatabseByMitakeType(String id) {
        try {
            List<RightBankBean> list = new ArrayList<>();
            List<RightBankBean> listAll = null;
            List<String> listBankid = new ArrayList<>();
            List<String> listMitakeId = new ArrayList<>();

            if (App.KEMU == 1) {
                listAll = wrongDao.queryBuilder().where().eq("subject", 1).query();
                // The category's bank ids come back as strings and are parsed as ints below. A
                // non-numeric entry throws NumberFormatException, which this method does not
                // catch.
                listBankid = classifyDao.getBankIdList(id);

            } else {
                listAll = wrongDao.queryBuilder().where().eq("subject", 4).query();
                listBankid = classifyFourDao.getBankIdList(id);

            }
            // Keeps, in category order, each bank id that also appears among the stored rows of
            // the current subject. Example: bank ids "3" and "9" checked against stored ids 3 and
            // 5 leave just "3".
            for (int i = 0; i < listBankid.size(); i++) {
                for (int k = 0; k < listAll.size(); k++) {
                    if (Integer.parseInt(listBankid.get(i)) == listAll.get(k).getId()) {
                        listMitakeId.add(listBankid.get(i));
                        break;
                    }
                }
            }

            /**
             *
             * 按匹配到的题目ID逐个查询
             *
             */
            if (App.KEMU == 1) {
                for (int i = 0; i < listMitakeId.size(); i++) {
                    // Each kept id is fetched again by id alone, without the subject filter, and a
                    // null result is skipped.
                    RightBankBean bankBean = wrongDao.queryBuilder().where().eq("id", Integer.parseInt(listMitakeId.get(i))).queryForFirst();
                    if (bankBean != null) {
                        list.add(bankBean);

                    }
                }
            } else {
                for (int i = 0; i < listMitakeId.size(); i++) {
                    RightBankBean bankBean = wrongDao.queryBuilder().where().eq("id", Integer.parseInt(listMitakeId.get(i))).queryForFirst();
                    if (bankBean != null) {
                        list.add(bankBean);

                    }
                }
            }

            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null is returned only when a query throws; no matches give an empty list.
        return null;
    }

    /**
     * Copies the BankBean only to read its id. A null bankBean gives an empty list.
     */
    public List<RightBankBean> getId(BankBean bankBean) {
        List<RightBankBean> datas = null;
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
            // All rows with that id are returned, or null on SQLException.
            datas = wrongDao.queryForEq("id", bean.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public boolean isAddToCart(int id) {
        int index = 0;
        QueryBuilder<RightBankBean, Long> builder = wrongDao.queryBuilder();
        try {
            Where<RightBankBean, Long> where = builder.where();
            where.like("id", id);
            PreparedQuery<RightBankBean> query = builder.prepare();
            List<RightBankBean> lists = wrongDao.query(query);
            index = lists.size();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return index == 0 ? false : true;
    }
}
