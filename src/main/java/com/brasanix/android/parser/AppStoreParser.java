/*
 * Converts app store JSON responses into AppInfo and AppItem models. parseProductDetail merges a
 * product document with a separate comment document and hands the comment array to
 * CommentParser.parseCommentList. parseCategories, parseProducts and parseDownloadProducts each
 * walk one array and build one model per element. Fields are stored through setters whose names
 * often differ from the JSON key, so readers must use the same mapping. JSON errors are printed,
 * and whatever was built so far is returned.
 */
package com.brasanix.android.parser;

import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.appstore.model.AppItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppStoreParser extends BaseParser {

	/**
	 * size is stored as the app's id. The comment document supplies totalNum, the comment base
	 * URL, the download count and the votes; every other field comes from the product document.
	 */
	public static AppInfo parseProductDetail(String productDetails, String commentDetails, int size) {
		AppInfo appInfo = new AppInfo();
		try {
			JSONObject productObject = new JSONObject(productDetails);
			JSONObject commentObject = new JSONObject(commentDetails);
			int totalNum = commentObject.optInt("totalNum");
			String baseUrl = commentObject.optString("baseUrl");
			
			JSONObject jsonObject = productObject;
			String productBaseUrl = jsonObject.optString("baseUrl");
			String description = jsonObject.optString("description");
			int developerId = jsonObject.optInt("developerId");
			String developerName = jsonObject.optString("developerName");
			String downloadPath = jsonObject.optString("downloadPath");
			String language = jsonObject.optString("language");
			String lastUpdated = jsonObject.optString("lastUpdated");
			String versions = jsonObject.optString("versions");
			String size1 = jsonObject.optString("size");
			String url = jsonObject.optString("url");
			String cost = jsonObject.optString("cost");
			String download = commentObject.optString("download");
			int votes = commentObject.optInt("votes");
			String name = jsonObject.optString("name");
			String picPath = jsonObject.optString("picPath");
			String category = jsonObject.optString("category");
			int categoryId = jsonObject.optInt("categoryId");
			
			// Starts as TYPE_GAME, so category ids other than 2, 3 or 4 fall back to game.
			int rating = AppStoreBaseActivity.TYPE_GAME; 
			switch (categoryId) {
			case 2:
				rating = AppStoreBaseActivity.TYPE_GAME;
				break;
			case 3:
				rating = AppStoreBaseActivity.TYPE_SOFTWARE;
				break;
			case 4:
				rating = AppStoreBaseActivity.TYPE_NOVEL;
				break;
			}
			
	        // getJSONArray throws when "comments" is absent. Because every setter runs after this
	        // line, such a response returns an AppInfo with no fields set.
	        JSONArray jsonArray = commentObject.getJSONArray("comments");
	        // Comments get page size 1 and the comment document's base URL, not the product's.
	        List comments = CommentParser.parseCommentList(jsonArray, totalNum, 1, baseUrl);
			appInfo.setId(size);
			appInfo.setUrl(picPath);
			appInfo.setTitle(name);
			appInfo.setIcon(category);
			appInfo.setRating(rating);
			appInfo.setDeveloper(cost);
			appInfo.setPermissions(download);
			appInfo.setPlatform(votes + "");
			appInfo.setDownloadCount(totalNum);
			appInfo.setUpdateNote(description);
			appInfo.setVersion(developerId);
			appInfo.setDescription(developerName);
			appInfo.setReleaseDate(language);
			appInfo.setIntro(productBaseUrl);
			// The download link is the product base URL plus the relative path: "files/" and
			// "app.apk" give "files/app.apk". The base URL alone is also kept through setIntro.
			appInfo.setDownloadUrl(productBaseUrl + downloadPath);
			appInfo.setThumbnail(versions);
			appInfo.setCategory(size1);
			appInfo.setChangelog(url);
			appInfo.setLanguage(lastUpdated);			
			appInfo.setComments(comments);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return appInfo;
	}
	
	public static List parseCategories(String jsonStr) {
		List apps = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String baseUrl = jsonObject.optString("baseUrl"); 
			JSONArray jsonArray = jsonObject.optJSONArray("categories");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					AppItem item = new AppItem();
					// A non-object element makes this cast throw ClassCastException. The
					// JSONException handler does not catch it, so it reaches the caller.
					JSONObject appObject = (JSONObject) jsonArray.get(i);
					int id = appObject.optInt("id");
					boolean firstLevel = appObject.optBoolean("firstLevel");
					int parentId = appObject.optInt("parentId");
					String displayName = appObject.optString("displayName");
					String icon = baseUrl + appObject.optString("icon");
					String url = appObject.optString("url");
					// org.json's optString renders a JSON null as the text "null", so that case is
					// turned into an empty path.
					if (url.equals("null")) {
						url = "";
					}
					
					item.setVersionCode(id);
					item.setInstalled(firstLevel);
					item.setAppId(parentId);
					item.setPackageName(displayName);
					item.setLabel(icon);
					item.setFilePath(url);
					
					apps.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return apps;
	}
	
	/**
	 * rating is stored as both size and rating on every item. totalNum and pageSize go into page
	 * and mode for paging.
	 */
	public static List parseProducts(String jsonStr, int rating, int pageSize) {
        List apps = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String baseUrl = jsonObject.optString("baseUrl"); 
			int totalNum = jsonObject.optInt("totalNum"); 
			JSONArray jsonArray = jsonObject.optJSONArray("products");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					AppInfo appInfo = new AppInfo();
					JSONObject appObject = (JSONObject) jsonArray.get(i);
					appInfo.setSize(rating);
					appInfo.setRating(rating);
					appInfo.setIcon(appObject.optString("category"));
					appInfo.setDeveloper(appObject.optString("cost"));
					// The id arrives as a string. A missing id becomes "", and parseInt then
					// throws NumberFormatException, which escapes the JSONException handler.
					appInfo.setId(Integer.parseInt(appObject.optString("id")));
					appInfo.setTitle(appObject.optString("name"));
					appInfo.setPlatform(appObject.optInt("votes") + "");
					// Unlike the download list, picture paths here are prefixed with the
					// document's base URL.
					appInfo.setUrl(baseUrl + appObject.optString("picPath"));
					appInfo.setPermissions(appObject.optInt("download") + "");
					appInfo.setChangelog(appObject.optString("url"));
					appInfo.setPage(totalNum);
					appInfo.setMode(pageSize);
					appInfo.setChecked(false);
					appInfo.setSelected(false);
					
					apps.add(appInfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return apps;
	}
	
	/**
	 * Reads the "list" array with the productId, productName and downloadNum keys instead of the
	 * catalogue keys. No image URL or selected flag is set.
	 */
	public static List parseDownloadProducts(String jsonStr, int size, int pageSize) {
        List apps = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			int totalNum = jsonObject.optInt("totalNum"); 
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					AppInfo appInfo = new AppInfo();
					JSONObject appObject = (JSONObject) jsonArray.get(i);
					appInfo.setSize(size);
					appInfo.setIcon(appObject.optString("category"));
					appInfo.setDeveloper(appObject.optString("cost"));
					// Uses the same string-to-int conversion as parseProducts, with the same
					// NumberFormatException on a missing or non-numeric productId.
					appInfo.setId(Integer.parseInt(appObject.optString("productId")));
					appInfo.setTitle(appObject.optString("productName"));
					appInfo.setPlatform(appObject.optInt("votes") + "");
					appInfo.setPermissions(appObject.optInt("downloadNum") + "");
					appInfo.setChangelog(appObject.optString("url"));
					appInfo.setPage(totalNum);
					appInfo.setMode(pageSize);
					appInfo.setChecked(false);
					
					apps.add(appInfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return apps;
	}
	
}
