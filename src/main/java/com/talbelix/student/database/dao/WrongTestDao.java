/*
 * Stores test wrong-answer rows through an ORMLite DAO taken from the shared user database helper.
 * getDatabse, getId and deleteAll act on every row regardless of subject. getDatabseByMitakeType
 * filters by App.KEMU (1 for subject 1, otherwise 4) and by a category's bank id list. Each
 * SQLException is printed and turned into a null, false or no-op result.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.app.App;
import com.talbelix.student.database.model.WrongTestBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WrongTestDao {
    private Context mcontext;
    /**
     * 创建数据库helper1
     */
    private UserDataBaseHelper helper1;
    private Dao<WrongTestBean, Long> wrongDao;

    /**
     * 科目一分类
     */
    private ClassifyDao classifyDao = new ClassifyDao(App.AppContext);
    /**
     * 科目四分类
     */
    private ClassifyFourDao classifyFourDao = new ClassifyFourDao(App.AppContext);

    public WrongTestDao(Context context) {
        this.mcontext = context;
        try {
            helper1 = UserDataBaseHelper.getInstace(mcontext);
            helper1.getWritableDatabase();
            wrongDao = helper1.getWronTestBeans();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加单个数据到数据库
     */
    public void add(WrongTestBean bankBean) {
        // The id is the duplicate key: when isAddToCart already finds it, the method returns
        // without creating a row.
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
    public void removeData(WrongTestBean bankBean) {
        try {
            wrongDao.delete(bankBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据库值
     */
    public List<WrongTestBean> getDatabse() {
        try {
            // There is no subject filter, so rows of both subjects are returned.
            return wrongDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据id查询
     */
    public List<WrongTestBean> getId(int id) {
        try {
            // This is an exact match on id, unlike the LIKE query in isAddToCart.
            return wrongDao.queryForEq("id", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deleteAll(){
        try {
            // Because getDatabse is unfiltered, this removes every row in the table.
            wrongDao.delete(getDatabse());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<WrongTestBean> getDatabseByMitakeType(String name) {
        try {
            List<WrongTestBean> wrongBankBeanList = new ArrayList<>();//存放需要返回的数据库的小专项数据集合
            List<WrongTestBean> wrongBankBeanBySubList = new ArrayList<>();//存放根据考试科目而需要操作的数组
            List<String> sel_cid = new ArrayList<>();//选择分类的ID数组
            if (App.KEMU == 1) {
                wrongBankBeanBySubList = wrongDao.queryBuilder().where().eq("subject", 1).query();
                sel_cid = classifyDao.getBankIdList(name);//获取科目一分类对应的BankId数组
            } else {
                wrongBankBeanBySubList = wrongDao.queryBuilder().where().eq("subject", 4).query();
                sel_cid = classifyFourDao.getBankIdList(name);
            }
            // The matched subject rows are returned directly, in category-list order, with no
            // second query by id. Example: the list "5","9" and stored rows 9 and 3 give just row
            // 9. A non-numeric id makes parseInt throw NumberFormatException, which this catch
            // does not handle.
            for (int i = 0; i < sel_cid.size(); i++) {
                for (int j = 0; j < wrongBankBeanBySubList.size(); j++) {
                    if (Integer.parseInt(sel_cid.get(i)) == (wrongBankBeanBySubList.get(j).getId())) {
                        wrongBankBeanList.add(wrongBankBeanBySubList.get(j));
                        break;
                    }
                }
            }
            return wrongBankBeanList;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isAddToCart(int userName) {
        QueryBuilder<WrongTestBean, Long> queryBuilder = wrongDao.queryBuilder();
        List<WrongTestBean> bankBeanList;
        try {
            // LIKE match on the id column with the given number. It is true when any row comes
            // back and false on a SQLException.
            queryBuilder.where().like("id", userName);
            bankBeanList = queryBuilder.query();
            return bankBeanList.size() != 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
