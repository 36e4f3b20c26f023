/*
 * Queries the location-based service endpoints for life-service lists, details and types, and for
 * the user's location, through HttpClientUtil.post. Methods that need a position send cell id,
 * lac, latitude and longitude. Most also send the current Wi-Fi BSSID as mac. Each retries every
 * 15 seconds while post returns "connection_fail". Some server error bodies are replaced by "{}",
 * so callers can parse an empty object.
 */
package com.brasanix.android.api;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.util.Log;

import com.brasanix.android.util.NetworkUtil;

import java.util.HashMap;

public final class LbsApi {
	
	
	/**
	 * 获得指定类别下的列表，或者所有分类的列表 placeId参数用来进行分类的搜索，不需要可以传一个负数进去
	 * @param placeId 用来过滤分类搜索
	 */
	public static String getLbsList(int typeId, String cellId, String lac,
			String lat, String lng, int placeId, int page, int pageSize,
			Context context) {
		while (true) {
			HashMap params = new HashMap();
			params.put("typeId", String.valueOf(typeId));
			params.put("cellId", cellId);
			params.put("lac", lac);
			params.put("lat", lat);
			params.put("lng", lng);
			// Only a positive placeId is sent, so 0 as well as negative values leaves the category
			// filter off.
			if (placeId > 0)
				params.put("placeId", String.valueOf(placeId));
			params.put("page", String.valueOf(page));
			params.put("pageSize", String.valueOf(pageSize));
			params.put("sourceId", "YOUR_SOURCE_ID");
			WifiInfo wi = NetworkUtil.getWifiInfo(context);
			// When getWifiInfo returns null, mac is sent as an empty string.
			params.put("mac", wi == null ? "" : wi.getBSSID());
			String rlt = HttpClientUtil.post(
					"http://lbs.vendor.example/lbs/lifeList", params, context);
			if (rlt.equals("connection_fail"))
				try {
					Thread.sleep(15000);
				} catch (InterruptedException e1) {
					throw sneakyThrow(e1);
				}
			else {
				// The error reply {"status":"error"} is turned into "{}" and not logged; any other
				// reply is logged together with its typeId.
				if (rlt == null || rlt.equals("{\"status\":\"error\"}"))
					rlt = "{}";
				else
					Log.i("getLBSList", "typeId = "+ typeId + " "+rlt);
				return rlt;
			}
		}
	}
	
	
	/**
	 * Declares InterruptedException, so an interrupt during the retry pause reaches the caller.
	 * tagerId is sent under the name targetId.
	 */
	public static String getLbsDetail(int id,int tagerId,Context context) throws InterruptedException {
        while (true) {
            HashMap params = new HashMap();
            params.put("userId", String.valueOf(id));
            params.put("targetId", String.valueOf(tagerId));
            params.put("sourceId", "YOUR_SOURCE_ID");
            WifiInfo wi = NetworkUtil.getWifiInfo(context);
            params.put("mac", wi == null ? "" : wi.getBSSID());
            String rlt = HttpClientUtil.post("http://sns.vendor.example/sns/action/queryLbsDetail.do", params,context);
            if (rlt.equals("connection_fail"))
                Thread.sleep(15000);
            else 
            	return rlt == null ? "{}" : rlt;
        }
    }
	
	/**
	 * 获得生活服务的类型，不分页
	 */
	public static String getLbsTypes(Context context){
		while(true){
			HashMap params = new HashMap();
			// The type level is fixed at 1, so callers cannot request other levels.
			params.put("level", String.valueOf(1));
			params.put("sourceId", "YOUR_SOURCE_ID");
			String rlt = HttpClientUtil.post("http://lbs.vendor.example/lbs/type", params,context);
			if(rlt.equals("connection_fail")){
				try {
					Thread.sleep(15000);
				} catch (InterruptedException e){
					throw sneakyThrow(e);
				}
			}else
				return rlt==null? "{}":rlt;
		}
	}
	
	public static String getLocation(String cellId,String lac,String lat,String lng,int userId, boolean refresh,Context context) throws InterruptedException {
		while(true){
		    HashMap params = new HashMap();
	        params.put("cellId",cellId);
	        params.put("lac",lac);
	        params.put("lat",lat);
	        params.put("lng",lng);
	        params.put("userId",String.valueOf(userId));
	        params.put("sourceId", "YOUR_SOURCE_ID");
	        WifiInfo wi = NetworkUtil.getWifiInfo(context);
	        params.put("mac", wi==null ? "" : wi.getBSSID());
	        // refresh is sent only when true; false omits the parameter rather than sending
	        // "false".
	        if(refresh)
	        	params.put("refresh", "true");
	        String rlt = HttpClientUtil.post("http://sns.vendor.example/sns/action/loc.do", params,context);
	        // A {"location":"error"} reply is replaced by "{}", the same way getLbsList handles
	        // its status error.
	        if(rlt.equals("connection_fail")){
				Thread.sleep(15000);
			}else
				return rlt==null||rlt.equals("{\"location\":\"error\"}") ? "{}":rlt;
		}
	}
	
	/**
	 * Sends the same position fields as getLbsList, but for a single id and without paging. The
	 * do/while(true) loop retries exactly like the while loops above.
	 */
	public static String getLifeDetail(int id, String cellId, String lac,String lat, String lng, int placeId, Context context)
            throws InterruptedException
        {
            do
            {
                HashMap params = new HashMap();
                params.put("id", String.valueOf(id));
                params.put("cellId", cellId);
                params.put("lac", lac);
                params.put("lat", lat);
                params.put("lng", lng);
                if(placeId > 0)
                    params.put("placeId", String.valueOf(placeId));
                WifiInfo wi = NetworkUtil.getWifiInfo(context);
                params.put("mac", wi != null ? wi.getBSSID() : "");
                params.put("sourceId", "YOUR_SOURCE_ID");
                String rlt = HttpClientUtil.post("http://lbs.vendor.example/lbs/lifeDetail", params, context);
                if(rlt.equals("connection_fail"))
                    Thread.sleep(15000L);
                else
                    return rlt == null ? "{}" : rlt;
            } while(true);
        }

	// 不声明受检异常而将其原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
