/*
 * Stores cached data keyed by the url and params pair in the UserDataBaseHelper database through
 * an ORMLite Dao. add inserts without checking for an existing pair, so keeping one row per pair
 * depends on callers running removeData first. Lookups and deletes act only on the first matching
 * row, and SQLException is printed rather than thrown.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.database.model.CacheBean;

import java.sql.SQLException;

public class CacheDao {
	private Context mcontext;
	private UserDataBaseHelper helper1;
	private Dao<CacheBean, Long> cacheDao;

	public CacheDao(Context mcontext) {
		this.mcontext = mcontext;
		try {
			helper1 = UserDataBaseHelper.getInstace(mcontext);
			helper1.getWritableDatabase();
			cacheDao = helper1.getCacheBeans();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加缓存数据到数据库
	 * 
	 * @param cacheBean
	 */
	public void add(CacheBean cacheBean) {
		try {
			cacheDao.create(cacheBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据接口和参数信息删除数据
	 * 
	 * @param url
	 * @param params
	 */
	public void removeData(String url, String params) {
		try {
			CacheBean cacheBean = cacheDao.queryBuilder().where()
					.eq("url", url).and().eq("params", params).queryForFirst();
			cacheDao.delete(cacheBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查看缓存对象
	 * 
	 * @return
	 */
	public CacheBean getDatabse(String url, String params) {
		CacheBean cacheBean = null;
		try {
			// Both url and params must match; returns null when no row matches or the query fails.
			cacheBean = cacheDao.queryBuilder().where().eq("url", url).and()
					.eq("params", params).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cacheBean;
	}
	/**
	 * 根据id判断存在否
	 * 
	 * @param userid
	 * @return
	 */
	public boolean isAddToCart(int userid) {
		QueryBuilder<CacheBean, Long> builder = cacheDao.queryBuilder();
		int size;
		try {
			// LIKE without wildcards acts as an exact match on id here.
			builder.where().like("id", userid);
			size = builder.query().size();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return size != 0;
	}
}
