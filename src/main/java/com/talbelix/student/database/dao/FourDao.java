/*
 * Stores FourBankBean rows in bank.db through the Dao cached by the DataBaseHelper1 singleton. add
 * skips rows whose id already exists, and the query methods return lists or null when SQLException
 * is caught and printed.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.database.model.FourBankBean;

import java.sql.SQLException;
import java.util.List;

public class FourDao {
	private Context mcontext;
	private DataBaseHelper1 helper1;
	private Dao<FourBankBean, Long> jokeDao;

	public FourDao(Context mcontext) {
		this.mcontext = mcontext;
		try {
			helper1 = DataBaseHelper1.getInstace(mcontext);
			helper1.getWritableDatabase();
			jokeDao = helper1.getFourDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加数据到数据库
	 * 
	 * @param user
	 */
	public void add(FourBankBean user) {
		int id = user.getId();
		try {
			// Adding id 3 twice keeps only the first bean.
			if (!isAddToCart(id)) {
				jokeDao.create(user);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从数据库删除数据
	 * 
	 * @param user
	 */
	public void removeData(FourBankBean user) {
		try {
			jokeDao.delete(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询所有数据库
	 * 
	 * @return
	 */
	public List<FourBankBean> getDatabse() {
		List<FourBankBean> list = null;
		try {
			list = jokeDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据id查询数据库
	 * 
	 * @param userid
	 * @return
	 */
	public List<FourBankBean> getIdDatabse(int userid) {
		List<FourBankBean> list = null;
		try {
			list = jokeDao.queryForEq("id", userid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据id判断是否存在
	 * 
	 * @param userid
	 * @return
	 */
	public boolean isAddToCart(int userid) {
		QueryBuilder<FourBankBean, Long> builder = jokeDao.queryBuilder();
		int size;
		try {
			// LIKE without wildcards matches only the exact id.
			builder.where().like("id", userid);
			size = builder.query().size();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return size != 0;
	}
}
