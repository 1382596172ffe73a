/*
 * Bridges two stores of fourth-level classify data: ClassifyFourBean rows through an ORMLite Dao
 * from TypeDataBaseHelper, and the classifyfourbean table of the asset-copied database read
 * through SQLiteClassifyHelper, which must already be open. The cursor methods map a parent tagid
 * to child bankids and a bankid back to its tagids. Ids arrive as Strings and go through
 * Integer.parseInt, so non-numeric input throws NumberFormatException.
 */
package com.talbelix.student.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.database.SqlLite.SQLiteClassifyHelper;
import com.talbelix.student.database.model.ClassifyFourBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ClassifyFourDao {
	private Context mcontext;
	private TypeDataBaseHelper helper1;
	private Dao<ClassifyFourBean, Long> classify_four_dao;

	public ClassifyFourDao(Context mcontext) {
		this.mcontext = mcontext;
		try {
			helper1 = TypeDataBaseHelper.getInstace(mcontext);
			helper1.getWritableDatabase();
			classify_four_dao = helper1.getFourDao();
		} catch (SQLException e) {
			// Logs the exception text before printing the stack trace; classify_four_dao then
			// stays null.
			Log.i("异常：",e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * 添加数据到数据库
	 * 
	 * @param user
	 */
	public void add(ClassifyFourBean user) {
		user.getId();
		try {
			classify_four_dao.create(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从数据库删除数据
	 * 
	 * @param user
	 */
	public void removeData(ClassifyFourBean user) {
		try {
			classify_four_dao.delete(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据tagid查询数据库
	 * 
	 * @return
	 */
	public List<ClassifyFourBean> getDatabse(String tagid) {
		List<ClassifyFourBean> list = null;
		try {
			list = classify_four_dao.queryForEq("tagid", tagid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 通过父级Id查询子级的Id列表
	 * 
	 * @return
	 */
	public List<String> getBankIdList(String tagid) {
		List<String> bankidlist = new ArrayList<String>();
		Cursor cursor = SQLiteClassifyHelper.getClassifyFourByTagId(Integer
				.parseInt(tagid));
		// Walks every row by position; rows with bankid 4 and 9 produce ["4", "9"].
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			int index = cursor.getColumnIndex("bankid");
			int bankid = cursor.getInt(index);
			bankidlist.add(bankid + "");
		}
		return bankidlist;
	}

	/**
	 * 根据id判断是否存在
	 * 
	 * @param userid
	 * @return
	 */
	public boolean isAddToCart(int userid) {
		QueryBuilder<ClassifyFourBean, Long> builder = classify_four_dao.queryBuilder();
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

	/***
	 * 通过子级Id查询父级的Id
	 * 
	 * @param bankid
	 * @return
	 */
	public String getTypeId(String bankid) {
		// Returns bracketed list text: a bankid found under tagid 5 gives "[5]", none gives "[]".
		List<String> bankidlist = new ArrayList<String>();

		Cursor cursor = SQLiteClassifyHelper.getClassifyFourByBankId(Integer
				.parseInt(bankid));
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			int index = cursor.getColumnIndex("tagid");
			int tagid = cursor.getInt(index);
			bankidlist.add(tagid+"");
		}
		cursor.close();
		return bankidlist.toString();
	}

}
