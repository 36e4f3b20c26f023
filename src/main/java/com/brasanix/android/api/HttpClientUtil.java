/*
 * Sends form POST requests for the API classes and separately downloads raw bytes from a URL. post
 * turns any exception or any status other than 200/206 into "connection_fail" and records the URL
 * in the shared failureCounts map. The next post to that URL removes the record and returns a
 * network-error JSON without sending anything, which ends the callers' retry loops. Successful
 * replies are checked for two result codes: one triggers a fresh login and a resend, the other
 * sends an Activity caller to the login screen.
 */
package com.brasanix.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.parser.BaseParser;
import com.brasanix.android.ui.activity.LoginRegActivity;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.util.DeviceInfo;
import com.brasanix.android.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClientUtil
{
    /**
     * Maps each URL to a failure count. The stored value is 1; it is set after a failed post and
     * removed on the next post to that URL or on any success. The synchronized wrapper locks on
     * itself, the same monitor post uses in its synchronized block.
     */
    private static Map failureCounts = Collections.synchronizedMap(new HashMap());

    /**
     * Builds {"rs":0,"reason":...} with a fixed message, the reply callers get in place of a
     * server response. Falls back to "{}" if building the JSON throws.
     */
    private static String networkErrorJson()
    {
        String json = null;
        JSONObject jObj = new JSONObject();
        try {
			jObj.put("rs", 0);
			jObj.put("reason", "\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u91CD\u8BD5\u3002");
			json = jObj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			json = "{}";
		}
		return json;
    }

    public static String post(String url, Map params,Context context)
    {
    	// Only a call that failed leaves a count, so a call still under way doesn't turn away
    	// another one to the same URL.
    	synchronized(failureCounts){
    	if(failureCounts.containsKey(url)){
    		int errCount = (Integer)failureCounts.get(url);
    		// A positive count means the last request to this URL failed. The count is cleared and
    		// the error JSON is returned at once, so a caller's retry gets an answer instead of
    		// another request.
    		if(errCount > 0){
    			failureCounts.remove(url);
    			return networkErrorJson();
    		}else{
    			failureCounts.put(url, errCount+1);
    		}
    	}
    	}
        
        // requestUrl is used only for logging. It mirrors the form parameters as a query string
        // ending in "&", in the HashMap's unordered key order.
        String requestUrl = (new StringBuilder(String.valueOf(url))).append("?").toString();
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        // Both the connect and the read timeout are two minutes. A timeout surfaces as an
        // exception and becomes "connection_fail".
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 120000);
        HttpConnectionParams.setSoTimeout(client.getParams(), 120000);
        String rlt = null;
        try
        {
            List data = new ArrayList();
            // This writes into the caller's map. The resend after a re-login passes the same map
            // back in, so the entry is simply overwritten.
            params.put("random", AppSettings.lastKeyword);
            if(params != null && !params.isEmpty())
            {
                String p;
                for(Iterator iterator = params.keySet().iterator(); iterator.hasNext(); requestUrl = (new StringBuilder(String.valueOf(requestUrl))).append(p).append("=").append((String)params.get(p)).append("&").toString())
                {
                    p = (String)iterator.next();
                    data.add(new BasicNameValuePair(p, (String)params.get(p)));
                }

            }
            Log.i("HttpClientUtil", (new StringBuilder("url=")).append(requestUrl).toString());
            post.setHeader(new BasicHeader("BusinessPartnerSN", "www.vendor.example"));
            post.setEntity(new UrlEncodedFormEntity(data, "UTF-8"));
            HttpResponse response = client.execute(post);
            // Only 200 and 206 count as success; every other status is reported as
            // "connection_fail" and recorded as a failure.
            if(response.getStatusLine().getStatusCode() == 200 || response.getStatusLine().getStatusCode() == 206)
            {
                rlt = FileUtil.readEntity(response.getEntity());
                // Any success clears the URL's failure record before the result code is inspected.
                failureCounts.remove(url);
                int errCode = BaseParser.getResultCode(rlt);
                // For result code modeFourth: clear the cached home data, log in again with the
                // stored user info, and if that succeeds resend the same request recursively; its
                // result replaces rlt. If the login fails, the original reply is returned.
                if(errCode == AppSettings.modeFourth){
                	Log.e("request",rlt);
                	BrasaNixHomeActivity.homeData = null;
                	ApiService snsService = new ApiServiceImpl(context);
                	PublishItem mpi = snsService.getUserInfo();
        			if(snsService.login(mpi.getType(), 
        					mpi.getTaskId(), mpi.getExtra(), mpi.getTitle(), 
        					DeviceInfo.getUserAgent(), DeviceInfo.getSubscriberId(context), 
        					DeviceInfo.getDeviceId(context),true,true,"true")){
        				//提交成功后重新发送原来的请求。
        				rlt = post(url, params, context);
        			}
                }else if(errCode ==AppSettings.modeThird){
                	// Result code modeThird acts only when context is an Activity. It opens the
                	// login screen with an error message, clears the activities above it and
                	// finishes the caller. The reply is still returned either way.
                	if(context instanceof Activity){
                		Intent intent = new Intent(context, LoginRegActivity.class);
                		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                		intent.putExtra("ERROR_MSG", "警告！您的帐号在别处登陆，您被迫下线，您的密码很可能已经泄漏，建议您马上修改密码。");
                		context.startActivity(intent);
                		((Activity)context).finish();
                	}
                	
                }
            }
            else
                rlt = "connection_fail";
        }
        catch(ClientProtocolException e)
        {
            e.printStackTrace();
            rlt = "connection_fail";
        }
        catch(IOException e)
        {
            e.printStackTrace();
            rlt = "connection_fail";
        }
        catch(Exception e)
        {
            e.printStackTrace();
            rlt = "connection_fail";
        }
        finally
        {
            // Each call creates its own client, so shutting down its connection manager here
            // releases the connection whatever the outcome.
            client.getConnectionManager().shutdown();
        }
        // Marks this URL so the next post to it returns the error JSON immediately.
        if("connection_fail".equals(rlt))
            failureCounts.put(url, 1);
        return rlt;
    }

    /**
     * Closes c if it is non-null and discards any IOException.
     */
    private static void closeQuietly(Closeable c) {
	        if(c != null)
	            try
	            {
	            	c.close();
	            } catch (IOException ignored) {
				}
    }

	/**
	 * Synchronized on the class, so only one download runs at a time. Returns null for a malformed
	 * URL or an I/O error.
	 */
	public synchronized static byte[] downloadBytes(String urlStr) {
		URL url = null;
		HttpURLConnection conn = null;
		InputStream in = null;
		byte[] buf1 = null;
		byte[] buf2 = new byte[512];
		int l = 0, totalLen = 0, offset = 0;

		try {
			url = new URL(urlStr);
		} catch (Exception e) {
			return buf1;
		}
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			in = conn.getInputStream();
			totalLen = conn.getContentLength();
			// With a known length, reads at most totalLen bytes in chunks of up to 512; for 1300
			// bytes the reads request 512, 512 and 276. A read returning 0 or end of stream stops
			// early and yields a shorter array; a length of 0 yields an empty array.
			if (totalLen >= 0) {
				ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(totalLen, buf2.length));
				while (offset < totalLen
						&& (l = in.read(buf2, 0, Math.min(buf2.length, totalLen - offset))) > 0) {
					out.write(buf2, 0, l);
					offset += l;
				}
				buf1 = out.toByteArray();
			} else {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				while ((l = in.read(buf2)) != -1) {
					out.write(buf2, 0, l);
				}
				buf1 = out.toByteArray();
			}
		} catch (IOException e) {
			buf1 = null;
		} finally {
		  closeQuietly(in);
		}

		return buf1;
	}
}
