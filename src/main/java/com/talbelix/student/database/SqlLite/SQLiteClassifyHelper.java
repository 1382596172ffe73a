/*
 * Static access to the classify database copied from assets: getInstance builds an SQLClassify,
 * opens the file and stores the handle in the shared static field, and each query then runs
 * against that handle, so getInstance must run before any query. Queries return raw Cursors on the
 * classifyfristbean and classifyfourbean tables, filtered by tagid or bankid, and the caller owns
 * each cursor.
 */
package com.talbelix.student.database.SqlLite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 
 * 类描述：SQLite数据库中分类表(一级，四级)
 */
public class SQLiteClassifyHelper {
	/**
	 * Shared by every query method; it is null until getInstance runs, and it stays null if
	 * copying the asset fails.
	 */
	public static SQLiteDatabase database;
	static SQLClassify sqlClassify;

	/**
	 * 获得SQLiteDatabase实例化对象
	 * 
	 * @param context
	 */
	public static void getInstance(Context context) {
		sqlClassify = new SQLClassify();
		database = sqlClassify.openDatabase(context);
	}
	
	/**
	 * 获取一级分类所有数据
	 * @return
	 */
	public static Cursor GetOneClassifyAll() {
		// Passing null for every clause selects all columns and all rows of the table.
		Cursor cursor = database.query("classifyfristbean", null, null, null, null, null, null);
		if (cursor == null) {
			return null;
		}
		return cursor;
	}
	
	/***
	 * 通过父级Id查询子级的Id
	 * @param id
	 * @return
	 */
	public static Cursor getClassifyOneByTagId(int id){
		// The int is bound as text, so an id of 7 binds "7" to the placeholder.
		Cursor bankid = database.rawQuery("select * from classifyfristbean where tagid=?",new String[]{id+""});
		if (null == bankid) {
			return null;
		}
		return bankid;
	}
	public static Cursor getClassifyFourByTagId(int id){
		Cursor bankid = database.rawQuery("select * from classifyfourbean where tagid=?",new String[]{id+""});
		if (null == bankid) {
			return null;
		}
		return bankid;
	}
	
	/**
	 * 关闭数据库
	 */
	public static void CloseSql() {
		// After this call, queries fail until getInstance opens the database again.
		database.close();
	}
	
	/**
	 * 通过子级Id查询对应父级的Id
	 * @param id
	 * @return
	 */
	public static Cursor getClassifyOneByBankId(int id){
		Cursor bankid = database.rawQuery("select * from classifyfristbean where bankid=?",new String[]{id+""});
		if (null == bankid) {
			return null;
		}
		return bankid;
	}
	
	public static Cursor getClassifyFourByBankId(int id){
		Cursor bankid = database.rawQuery("select * from classifyfourbean where bankid=?",new String[]{id+""});
		if (null == bankid) {
			return null;
		}
		return bankid;
	}
}
