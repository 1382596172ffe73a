/*
 * Keeps browsing-track records through an ORMLite Dao taken from the shared UserDataBaseHelper
 * singleton, treating newsid as the key, so adding a track for a news item already stored replaces
 * the old row. Each method catches SQLException, prints it and returns null or false instead of
 * throwing, so callers must check results. If the constructor's lookup fails, jokeDao stays null.
 */
package com.talbelix.student.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.talbelix.student.database.model.BrowseTrackBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BrowseTrackDao {
	private Context mcontext;
	private UserDataBaseHelper helper;
	private Dao<BrowseTrackBean, Long> jokeDao;
	
	public BrowseTrackDao(Context mcontext){
		this.mcontext = mcontext;
		try {
			helper = UserDataBaseHelper.getInstace(mcontext);
			// Opening the database here lets the helper create its tables on first use before the
			// Dao is fetched.
			helper.getWritableDatabase();
			jokeDao = helper.getBrowserTrackDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 根据newsid查询数据库
	 * @param newsid
	 * @return
	 */
	public ArrayList<BrowseTrackBean> getDatabseByNewsid(int newsid){
		List<BrowseTrackBean> list = null;
		try {
			list = jokeDao.queryForEq("newsid", newsid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Returns null when the query fails.
		return (ArrayList<BrowseTrackBean>) list;
	}
	
	/**
	 * 添加数据到数据库，已存在则先删除旧数据
	 * @param user
     */
	public void add(BrowseTrackBean user){
		int id = user.getNewsid();
		try {
			// Replacement is delete-then-insert: adding newsid 5 twice leaves one row, holding the
			// second bean's values.
			if(!isAddToCart(id)){
				jokeDao.create(user);
			}else{
				removeData(getSingleData(id));
				jokeDao.create(user);

			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从数据库删除数据
	 * @param user
     */
    public void removeData(BrowseTrackBean user){
		try {
            jokeDao.delete(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询所有数据库
	 * @return
     */
	public ArrayList<BrowseTrackBean> getDatabse(){
		ArrayList<BrowseTrackBean> list = null;
		try {
			list = (ArrayList<BrowseTrackBean>) jokeDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 根据id查询数据库
	 * @param userid
     * @return
     */
	public List<BrowseTrackBean> getIdDatabse(int userid){
		List<BrowseTrackBean> list = null;
		try {
			list = jokeDao.queryForEq("id", userid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 根据newsid判断是否存在
	 * @param userid
	 * @return
     */
	public boolean isAddToCart(int userid) {
        QueryBuilder<BrowseTrackBean, Long> builder = jokeDao.queryBuilder();
		int size;
		try {
			// LIKE with no wildcard in the value matches only the exact newsid, so 5 does not
			// match 50.
			builder.where().like("newsid", userid);
			size = builder.query().size();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		// A failed query reports false, so add then inserts without removing an older row.
		return size != 0;
	}
	
	/**
	 * 根据newsid查询单条数据
	 * @param userid
	 * @return
     */
    public BrowseTrackBean getSingleData(int userid) {
        QueryBuilder<BrowseTrackBean, Long> builder = jokeDao.queryBuilder();
        BrowseTrackBean user = null;
		try {
			builder.where().eq("newsid", userid);
			// queryForFirst yields null when no row has this newsid.
			user = builder.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return user;
		
	}
}
