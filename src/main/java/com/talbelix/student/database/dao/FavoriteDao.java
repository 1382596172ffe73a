/*
 * Stores favorites in the UserDataBaseHelper database through an ORMLite Dao, skipping the insert
 * when a row with the same id already exists, so the first stored version of a favorite is kept.
 * Queries by subject or id return lists. SQLException is printed and the method returns null or
 * does nothing.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.database.model.FavoriteBean;

import java.sql.SQLException;
import java.util.List;

public class FavoriteDao {
	private Context mContext;
	private UserDataBaseHelper helper1;
	private Dao<FavoriteBean, Long> favoriteDao;

	public FavoriteDao(Context mContext) {
		this.mContext = mContext;
		try {
			helper1 = UserDataBaseHelper.getInstace(mContext);
			helper1.getWritableDatabase();
			favoriteDao = helper1.getFavoriteBeans();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加收藏数据到数据库，已存在则不添加
	 * 
	 * @param favoriteBean
	 */
	public void add(FavoriteBean favoriteBean) {
		int id = favoriteBean.getId();
		try {
			// Unlike a replace, a second add with id 12 keeps the first bean's values and drops
			// the new ones.
			if (!isAddToCart(id)) {
				favoriteDao.create(favoriteBean);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从数据库删除收藏数据
	 * 
	 * @param favoriteBean
	 */
	public void removeData(FavoriteBean favoriteBean) {
		try {
			favoriteDao.delete(favoriteBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询所有收藏对象
	 * 
	 * @return
	 */
	public List<FavoriteBean> getDatabse() {
		List<FavoriteBean> list = null;
		try {
			list = favoriteDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据科目id查找科目收藏对象
	 * 
	 * @param subid
	 * @return
	 */
	public List<FavoriteBean> getDataBySuj(int subid) {
		List<FavoriteBean> list = null;
		try {
			// Matches the subject column against the given subject id.
			list = favoriteDao.queryForEq("subject", subid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据id查询收藏对象
	 * 
	 * @return
	 */
	public List<FavoriteBean> getId(int id) {
		List<FavoriteBean> list = null;
		try {
			list = favoriteDao.queryForEq("id", id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据id判断存在否
	 * 
	 * @param domeid
	 * @return
	 */
	public boolean isAddToCart(int domeid) {
		QueryBuilder<FavoriteBean, Long> builder = favoriteDao.queryBuilder();
		int size;
		try {
			// LIKE without wildcards acts as an exact match on id; a failed query returns false,
			// so add then inserts anyway.
			builder.where().like("id", domeid);
			size = builder.query().size();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return size != 0;
	}
}
