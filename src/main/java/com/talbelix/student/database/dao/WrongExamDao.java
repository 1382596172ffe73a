/*
 * Stores wrong-answer rows from exams through an ORMLite DAO taken from the shared user database
 * helper. Reads and deleteAll are scoped by App.KEMU: 1 selects subject 1, and any other value
 * selects subject 4. add skips a bean whose id isAddToCart already finds. Each SQLException is
 * printed and turned into a null, false or no-op result.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.app.App;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.WrongExamBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WrongExamDao {
    private Context mcontext;
    /**
     * 创建数据库helper1
     */
    private UserDataBaseHelper helper1;
    private Dao<WrongExamBean, Long> wrongDao;

    /**
     * 科目一分类
     */
    private ClassifyDao classifyDao = new ClassifyDao(App.AppContext);
    /**
     * 科目四分类
     */
    private ClassifyFourDao classifyFourDao = new ClassifyFourDao(App.AppContext);

    public WrongExamDao(Context context) {
        this.mcontext = context;
        try {
            helper1 = UserDataBaseHelper.getInstace(mcontext);
            helper1.getWritableDatabase();
            wrongDao = helper1.getWrongExamBeans();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加单个数据到数据库
     */
    public void add(WrongExamBean bankBean) {
        // The id is the duplicate key, so an existing match means nothing is written.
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
    public void removeData(WrongExamBean bankBean) {
        try {
            wrongDao.delete(bankBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有
     */
    public void deleteAll(){
        try {
            // Deletes only the rows getDatabse returns, so the other subject's rows remain. With
            // KEMU 1, for example, the subject-4 rows survive.
            wrongDao.delete(getDatabse());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据库值
     */
    public List<WrongExamBean> getDatabse() {
        try {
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
     * 根据id查找错题
     */
    public List<WrongExamBean> getId(BankBean bankBean) {
        // The WrongExamBean is built only to take its id. A null input gives an empty list, and a
        // SQLException gives null.
        WrongExamBean wrongBankBean = null;
        if (bankBean != null) {
            wrongBankBean = new WrongExamBean(bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer(),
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

    public boolean isAddToCart(int userName) {
        QueryBuilder<WrongExamBean, Long> queryBuilder = wrongDao.queryBuilder();
        List<WrongExamBean> bankBeanList;
        try {
            // LIKE match on the id column. It is true when at least one row comes back and false
            // on a SQLException.
            queryBuilder.where().like("id", userName);
            bankBeanList = queryBuilder.query();
            return bankBeanList.size() != 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
