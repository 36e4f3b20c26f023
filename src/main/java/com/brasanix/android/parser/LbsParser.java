/*
 * Parses location-service JSON into ApiResult, LbsItem and LbsSearchQuery objects. parseLbsDetail
 * merges a place response with a separate comments response and hands the comments array to
 * CommentParser. The list parsers walk the "typeinfos" or "lifeinfos" arrays and build one model
 * per element. Values go through setters picked by slot, not by meaning, so readers of these
 * objects must mirror the mappings below.
 */
package com.brasanix.android.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brasanix.android.model.ApiResult;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.android.ui.activity.lbs.model.LbsSearchQuery;

public final class LbsParser extends BaseParser {
	
	/**
	 * Only "location" comes from the JSON, into data; the four other arguments are stored as given
	 * in status, extra, code and message. If the JSON does not parse, a fresh ApiResult with none
	 * of these set is returned.
	 */
	public static ApiResult parseLocation(String json, String date, String lng,
			String lat, String adcode) {
		ApiResult result = new ApiResult();
		try {
			JSONObject jsonObj = new JSONObject(json);
			String location = jsonObj.optString("location");
			result.setData(location);
			result.setStatus(date);
			result.setExtra(lng);
			result.setCode(lat);
			result.setMessage(adcode);
		} catch (JSONException e) {
			result = new ApiResult();
		}
		return result;
	}
	
	/**
	 * The total is set before parsing, so it survives a failure. Any JSONException, including a
	 * comments response with no "comments" array, skips every setter below and returns an item
	 * that holds only that count.
	 */
	public static LbsItem parseLbsDetail(String lbsdetail ,String comments, int total){
		LbsItem item = new LbsItem();
		item.setCount(total);
		try {
			JSONObject jsonObj = new JSONObject(lbsdetail);
			JSONObject coimmentObj = new JSONObject(comments);
			int totalComments = coimmentObj.optInt("totalNum");
			
			// Keys and setters disagree: desc goes to imageUrl, lat to category, lng to
			// description, phone to city, direct to province and type to website. Distance and
			// votes become strings in phone and email.
			String name = jsonObj.optString("title");
			String imageUrl = jsonObj.optString("desc");
			String category = jsonObj.optString("lat");
			String description = jsonObj.optString("lng");
			String address = jsonObj.optString("address");
			String city = jsonObj.optString("phone");
			int votes = coimmentObj.optInt("votes");
			String province = jsonObj.optString("direct");
			String phone = jsonObj.optInt("distance") + "";
			String website = jsonObj.optString("type");
			
			JSONArray comment = coimmentObj.getJSONArray("comments");
			String baseUrl = coimmentObj.optString("baseUrl");
			// The comments' totalNum is passed as the total here and is also stored as the item's
			// rating.
			List photos = CommentParser.parseCommentList(comment, totalComments, 1 ,baseUrl);
			
			
			item.setName(name);
			item.setCity(city);
			item.setCategory(category);
			item.setDescription(description);
			item.setRating(totalComments);
			item.setImageUrl(imageUrl);
			item.setPhotos(photos);
			item.setAddress(address);
			item.setEmail(votes + "");
			item.setProvince(province);
			item.setPhone(phone);
			item.setWebsite(website);
		} catch (JSONException e) {
		}
		return item;
	}
	
	public static List parseTypeList(String json) {
		List result = new ArrayList();
		try {
			JSONObject jsonObj = new JSONObject(json);
			JSONArray array = jsonObj.optJSONArray("typeinfos");
			if (array != null) {
				// The baseUrl is read only when the array exists. Each option's sortOrder is
				// baseUrl plus its icon, its id goes to page and its parentid to total.
				String baseUrl = jsonObj.optString("baseUrl");
				for (int i = 0; i < array.length(); i++) {
					LbsSearchQuery option = new LbsSearchQuery();
					JSONObject secondobj = (JSONObject) array.get(i);
					int id = secondobj.optInt("id");
					int parentid = secondobj.optInt("parentid");
					String name = secondobj.optString("name");
					String icon = secondobj.optString("icon");
					option.setTotal(parentid);
					option.setPage(id);
					option.setKeyword(name);
					option.setSortOrder(baseUrl + icon);
					result.add(option);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Every item carries totalSize as page and massNums as mode. The id goes to count, type to
	 * website, direct to province, and distance and rank are stored as strings in phone and email.
	 * Items are added one at a time, so a failure partway through returns those already built.
	 */
	public static List parseLifeList(String json , int massNums) {
		List result = new ArrayList();
		try {
			JSONObject jsonObj = new JSONObject(json);
			JSONArray array = jsonObj.optJSONArray("lifeinfos");
			int totalSize = jsonObj.optInt("totalSize");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					LbsItem option = new LbsItem();
					JSONObject secondobj = (JSONObject) array.get(i);
					int id = secondobj.optInt("id");
					String address = secondobj.optString("address");
					String type = secondobj.optString("type");
					String direct = secondobj.optString("direct");
					int distance = secondobj.optInt("distance");
					int rank = secondobj.optInt("rank");
					String name = secondobj.optString("title");
					option.setPage(totalSize);
					option.setMode(massNums);
					option.setCount(id);
					option.setAddress(address);
					option.setWebsite(type);
					option.setProvince(direct);
					option.setPhone(distance + "");
					option.setEmail(rank + "");
					option.setName(name);
					result.add(option);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
