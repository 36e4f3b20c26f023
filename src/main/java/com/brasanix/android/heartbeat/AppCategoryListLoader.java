/*
 * Fetches one app category list from the remote store and caches it locally on a background
 * thread. run checks that the network is available, passes the raw response from
 * AppStoreApi.getCategories to AppStoreParser.parseCategories, and stores the parsed list through
 * the AppStoreDatabase singleton.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.parser.AppStoreParser;
import com.brasanix.android.db.AppStoreDatabase;
import com.brasanix.android.api.AppStoreApi;
import com.brasanix.android.util.NetworkUtil;

import java.util.List;

/**
 * 远程调用AppStoreApi的相关方法获取应用类型列表保存到本地数据库中
 */
final class AppCategoryListLoader extends Thread {
	private AppRemoteSource owner;
	private final Context context;
	private final int categoryId;
	
	AppCategoryListLoader(AppRemoteSource owner, Context context, int categoryId) {
		this.owner = owner;
		this.context = context;
		this.categoryId = categoryId;
	}
	
	public void run() {
		// Without a network the thread ends at once, leaving the cached categories untouched and
		// reporting nothing back.
		if (NetworkUtil.isNetworkAvailable(context)) {
			String result = AppStoreApi.getCategories(this.categoryId, this.context);//请求应用分类数据
            List categories = AppStoreParser.parseCategories(result);//解析分类列表体
            AppStoreDatabase.getInstance(context).saveCategories(categories);//将应用类型列表保存到数据库中
        }
	}
}
