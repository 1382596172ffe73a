/*
 * Copies an answered question (a BankBean) into the wrong, right, exam or test record tables
 * through the DAO each caller passes in. Wrong-answer records also get a tag string built from the
 * question's classification rows. The instance is created only by init, so getInstance returns
 * null until init has run. The two classify DAOs built in the constructor are used only for the
 * wrong-test tag.
 */
package com.talbelix.student.util;

import android.content.Context;
import android.database.Cursor;

import com.talbelix.student.app.App;
import com.talbelix.student.database.SqlLite.SQLiteClassifyHelper;
import com.talbelix.student.database.dao.ClassifyDao;
import com.talbelix.student.database.dao.ClassifyFourDao;
import com.talbelix.student.database.dao.FavoriteDao;
import com.talbelix.student.database.dao.RightDao;
import com.talbelix.student.database.dao.RightExamDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.dao.WrongExamDao;
import com.talbelix.student.database.dao.WrongTestDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.RightBankBean;
import com.talbelix.student.database.model.RightExamBean;
import com.talbelix.student.database.model.WrongBankBean;
import com.talbelix.student.database.model.WrongExamBean;
import com.talbelix.student.database.model.WrongTestBean;

import java.util.ArrayList;
import java.util.List;

public class StatisticalUtils {

    /**
     * Set only by init; each init call replaces it with a new instance and new DAOs.
     */
    private static StatisticalUtils statisticalUtils;
    public Context context;
    /**
     * Both DAOs use the application context, not the Context passed to init.
     */
    private ClassifyFourDao classifyFourDao;
    private ClassifyDao classifyDao;

    private StatisticalUtils() {
        classifyFourDao = new ClassifyFourDao(App.AppContext);
        classifyDao = new ClassifyDao(App.AppContext);
    }

    /**
     * Never creates an instance; it only returns whatever init stored last.
     */
    public static synchronized StatisticalUtils getInstance() {
        return statisticalUtils;
    }

    /**
     * 初始化
     */
    public static void init(Context mContext) {
        statisticalUtils = new StatisticalUtils();
        statisticalUtils.context = mContext;
    }

    /**
     * Tag lookup calls bankBean.getId() before the null check, so it needs a non-null question.
     */
    public void setWrongBank(WrongDao wrongDao, BankBean bankBean) {
        //标签

        List<String> tempString = new ArrayList<>();
        tempString.clear();
        Cursor cursor =null;
        // App.KEMU 1 reads the subject-one classification rows for this question id; any other
        // value reads the subject-four rows.
        if(App.KEMU== 1){
            cursor = SQLiteClassifyHelper.getClassifyOneByBankId(bankBean.getId());
        }else {
            cursor = SQLiteClassifyHelper.getClassifyFourByBankId(bankBean.getId());
        }

        // Collects the tagid of every row as a string. The cursor is closed only after the loop
        // finishes.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            tempString.add(cursor.getInt(cursor.getColumnIndex("tagid")) + "");
        }
        cursor.close();
        // List.toString formats the tags as, for example, "[3, 7]"; a question with no tag rows
        // gives "[]".
        String tag = tempString.toString();

        if (bankBean != null){
            wrongDao.add(new WrongBankBean(
                    bankBean.getId(),
                    bankBean.getTitle(),
                    bankBean.getOptions(),
                    bankBean.getAnswer(),
                    bankBean.getImg(),
                    bankBean.getTypeid(),
                    bankBean.getCid(),
                    bankBean.getSubject(),
                    bankBean.getAnalysis(),
                    bankBean.getStar(),
                    bankBean.getErrorrate(),
                    tag
            ));
        }
    }

    /**
     * Same tag lookup as setWrongBank, but the record goes to the wrong-exam table.
     */
    public void setWrongExam(WrongExamDao wrongExamDao, BankBean bankBean) {
        //标签
        List<String> tempString = new ArrayList<>();
        tempString.clear();
        Cursor cursor =null;
        if(App.KEMU== 1){
            cursor = SQLiteClassifyHelper.getClassifyOneByBankId(bankBean.getId());
        }else {
            cursor = SQLiteClassifyHelper.getClassifyFourByBankId(bankBean.getId());
        }
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            tempString.add(cursor.getInt(cursor.getColumnIndex("tagid")) + "");
        }
        cursor.close();

        String tag = tempString.toString();


        if (bankBean != null) wrongExamDao.add(new WrongExamBean(bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer(),
                bankBean.getImg(), bankBean.getTypeid(), bankBean.getCid(), bankBean.getSubject(), bankBean.getAnalysis(),  bankBean.getStar(), bankBean.getErrorrate(),tag));
    }

    /**
     * Right-answer records carry no tag field; a null question is skipped.
     */
    public void setRightBank(RightDao rightDao, BankBean bankBean) {
        if (bankBean != null)
            rightDao.add(new RightBankBean(bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer(),
                    bankBean.getImg(), bankBean.getTypeid(), bankBean.getCid(), bankBean.getSubject(), bankBean.getAnalysis(), bankBean.getStar(), bankBean.getErrorrate()));
    }

    /**
     * Exam counterpart of setRightBank: same fields, no tag.
     */
    public void setRightExam(RightExamDao rightExamDao, BankBean bankBean) {
        if (bankBean != null)
            rightExamDao.add(new RightExamBean(bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer(),
                    bankBean.getImg(), bankBean.getTypeid(), bankBean.getCid(), bankBean.getSubject(), bankBean.getAnalysis(),  bankBean.getStar(), bankBean.getErrorrate()));
    }

    /**
     * 错题考试时使用
     */
    public void setWrongTestBank(WrongTestDao wrongTestDao, BankBean bankBean) {
        // Unlike the other setters, the tag comes from the classify DAOs' getTypeId, and the table
        // is chosen by App.TEXT rather than App.KEMU.
        String tag = "";
        if (App.TEXT ==1){
            tag = classifyDao.getTypeId("" + bankBean.getId());
        }else {
            tag = classifyFourDao.getTypeId("" + bankBean.getId());
        }
        if (bankBean != null){
            wrongTestDao.add(new WrongTestBean(
                    bankBean.getId(),
                    bankBean.getTitle(),
                    bankBean.getOptions(),
                    bankBean.getAnswer(),
                    bankBean.getImg(),
                    bankBean.getTypeid(),
                    bankBean.getCid(),
                    bankBean.getSubject(),
                    bankBean.getAnalysis(),
                    bankBean.getStar(),
                    bankBean.getErrorrate(),
                    tag
            ));
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 收藏 题目
    ///////////////////////////////////////////////////////////////////////////
    public void setFavBank(FavoriteDao favoriteDao, BankBean bankBean) {

    }


}
