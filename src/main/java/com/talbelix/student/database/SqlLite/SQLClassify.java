package com.talbelix.student.database.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talbelix.student.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从assets文件获取SQLite数据库
 */
public class SQLClassify {
	/** sqlite数据库对象 */
	SQLiteDatabase database;
	/** 数据库存放分类题目 */
	String filePath = "data/data/com.talbelix.student/classify.db";
	/** 数据库所在目录 */
	String pathStr = "data/data/com.talbelix.student";

	/**
	 * Returns the open database, or null when copying from assets fails. Once the file exists it
	 * is opened as is; a failed copy is removed so a later call copies again.
	 */
	public SQLiteDatabase openDatabase(Context context) {
		pathStr = context.getApplicationInfo().dataDir;
		filePath = pathStr + "/classify.db";
		System.out.println("filePath:" + filePath);
		File jhPath = new File(filePath);
		// 查看数据库文件是否存在
		if (jhPath.exists()) {
			LogUtils.i("sqlite数据库", "存在数据库");
			// 存在则直接返回打开的数据库
			return SQLiteDatabase.openOrCreateDatabase(jhPath, null);
		} else {
			File path = new File(pathStr);
			LogUtils.i("sqlite数据库", "pathStr=" + path);
			// mkdir fails both when the directory already exists and when its parent is missing;
			// either way the copy below is still tried.
			if (path.mkdir()) {
				LogUtils.i("sqlite数据库", "创建成功");
			} else {
				LogUtils.i("sqlite数据库", "创建失败");
			}
			try {
				// 从assets目录复制数据库文件
				InputStream is = context.getAssets().open(
						"classify.db");
				FileOutputStream fos = new FileOutputStream(jhPath);
				byte[] buffer = new byte[1024];
				int count = 0;
				// read returns -1 at end of stream; a zero-length read would also end the loop.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.flush();
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				jhPath.delete();
				return null;
			}
			// Recurses once: the file now exists, so the next call takes the open branch.
			return openDatabase(context);
		}
	}
}
