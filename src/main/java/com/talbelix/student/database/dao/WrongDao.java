/*
 * Stores and reads wrong-answer question rows through an ORMLite DAO taken from the shared user
 * database helper. Reads are scoped by App.KEMU: 1 selects rows with subject 1, and any other
 * value selects subject 4. Category lookups combine those rows with the bank id lists from
 * ClassifyDao or ClassifyFourDao. Inserts go through isAddToCart, so a row whose id already
 * matches is not created again. Every SQLException is printed and swallowed, leaving a null, false
 * or no-op result.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.app.App;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.WrongBankBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WrongDao {
    private Context mcontext;
    /**
     * 创建数据库helper1
     */
    private UserDataBaseHelper helper1;
    private Dao<WrongBankBean, Long> wrongDao;

    /**
     * 科目一分类
     */
    private ClassifyDao classifyDao = new ClassifyDao(App.AppContext);
    /**
     * 科目四分类
     */
    private ClassifyFourDao classifyFourDao = new ClassifyFourDao(App.AppContext);

    public WrongDao(Context context) {
        this.mcontext = context;
        // A SQLException from any of these three steps is printed and leaves helper1 or wrongDao
        // unset.
        try {
            helper1 = UserDataBaseHelper.getInstace(mcontext);
            helper1.getWritableDatabase();
            wrongDao = helper1.getWrongBankBeans();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加单个数据到数据库
     */
    public void add(WrongBankBean bankBean) {
        // The bean's id is the duplicate key: create runs only when isAddToCart finds no row with
        // this id; otherwise nothing is written.
        int title = bankBean.getId();
        try {
            if (!isAddToCart(title)) {
                wrongDao.create(bankBean);
            } else {
                return;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除数据
     */
    public void removeData(WrongBankBean bankBean) {
        try {
            wrongDao.delete(bankBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据库值
     */
    public List<WrongBankBean> getDatabse() {
        try {
            // KEMU 1 reads subject-1 rows, and every other value, such as 4 or 0, falls through to
            // subject 4.
            if (App.KEMU == 1) {
                return wrongDao.queryBuilder().where().eq("subject", 1).query();
            } else {
                return wrongDao.queryBuilder().where().eq("subject", 4).query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the current subject's stored rows whose ids appear in the bank id list for category
     * name, in that list's order. Example: the ids "12","7","30" and stored rows 7 and 12 give
     * needCid "12","7", which yields row 12 and then row 7. An id repeated in the list is added
     * once per occurrence.
     */
    public List<WrongBankBean> getDatabseByMitakeType(String name) {
        try {
            List<WrongBankBean> wrongBankBeanList = new ArrayList<>();//存放需要返回的数据库的小专项数据集合
            List<WrongBankBean> wrongBankBeanBySubList = new ArrayList<>();//存放根据考试科目而需要操作的数组
            List<String> sel_cid = new ArrayList<>();//选择分类的ID数组
            if (App.KEMU == 1) {
                wrongBankBeanBySubList = wrongDao.queryBuilder().where().eq("subject", 1).query();
                sel_cid = classifyDao.getBankIdList(name);//获取科目一分类对应的BankId数组
            } else {
                wrongBankBeanBySubList = wrongDao.queryBuilder().where().eq("subject", 4).query();
                sel_cid = classifyFourDao.getBankIdList(name);
            }
            List<String> needCid = new ArrayList<>();
            // The break stops at the first matching row, so each list entry is kept at most once.
            // A non-numeric id makes parseInt throw NumberFormatException, which this catch does
            // not handle.
            for (int i = 0; i < sel_cid.size(); i++) {
                for (int j = 0; j < wrongBankBeanBySubList.size(); j++) {
                    if (Integer.parseInt(sel_cid.get(i)) == (wrongBankBeanBySubList.get(j).getId())) {
                        needCid.add(sel_cid.get(i));
                        break;
                    }
                }
            }
            if (App.KEMU == 1) {
                for (int i = 0; i < needCid.size(); i++) {
                    // Each kept id is looked up again by id alone, with no subject filter.
                    // queryForFirst takes one row, and a null result is skipped.
                    WrongBankBean bean = wrongDao.queryBuilder().where().eq("id", Integer.parseInt(needCid.get(i))).queryForFirst();
                    if (bean != null) {
                        wrongBankBeanList.add(bean);
                    }
                }
            } else {
                for (int i = 0; i < needCid.size(); i++) {
                    WrongBankBean bean = wrongDao.queryBuilder().where().eq("id", Integer.parseInt(needCid.get(i))).queryForFirst();
                    if (bean != null) {
                        wrongBankBeanList.add(bean);
                    }
                }
            }
            return wrongBankBeanList;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据id查找错题
     */
    public List<WrongBankBean> getId(BankBean bankBean) {
        // The copy is built only to read its id. A null argument gives an empty list, and a
        // SQLException gives null.
        WrongBankBean wrongBankBean = null;
        if (bankBean != null) {
            wrongBankBean = new WrongBankBean(bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer(),
                    bankBean.getImg(), bankBean.getTypeid(), bankBean.getCid(),
                    bankBean.getSubject(), bankBean.getAnalysis(), bankBean.getStar(), bankBean.getErrorrate());
        }
        try {
            if (wrongBankBean == null) {
                return new ArrayList<>();
            }
            return wrongDao.queryForEq("id", wrongBankBean.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs a LIKE query on the id column with the given number and reports whether any row came
     * back. On a SQLException it reports false, so add would then try to create the row.
     */
    public boolean isAddToCart(int userName) {
        QueryBuilder<WrongBankBean, Long> queryBuilder = wrongDao.queryBuilder();
        List<WrongBankBean> bankBeanList;
        try {
            queryBuilder.where().like("id", userName);
            bankBeanList = queryBuilder.query();
            return bankBeanList.size() != 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
