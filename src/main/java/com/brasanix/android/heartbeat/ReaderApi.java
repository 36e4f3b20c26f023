/*
 * Queries the publisher service for reader release info and for client update info, each by an
 * HTTP POST through HttpClientUtil with fixed platform, subtype and source parameters. Each method
 * loops and sleeps 15 seconds whenever the reply is the text "connection_fail", so a call blocks
 * its thread until the server answers. The reply is parsed by UpdateParser.parseUpdateInfo into a
 * ShareInfo. Lombok's @SneakyThrows lets the InterruptedException from sleep escape without being
 * declared.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.service.ActivityProvider;
import com.brasanix.android.parser.UpdateParser;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.ui.activity.model.ShareInfo;

import java.util.HashMap;

import lombok.SneakyThrows;

/**
 * 阅读器及客户端更新的远程调用API
 */
public final class ReaderApi implements ActivityProvider{
	private Context context;
	
	public ReaderApi(Context context){
		this.context = context;
	}
	
    /**
     * 获取阅读器发布信息
     */
	@Override
	@SneakyThrows
	public ShareInfo getReaderReleaseInfo(){
		String result = null;
		while(true){//连接失败时一直重试
			//服务请求参数键值对
			HashMap<String, String> params = new HashMap<String, String>();
            params.put("platType", "1");
            params.put("subType", "1");
            params.put("sourceId", "01000001");
            result = HttpClientUtil.post("http://wap.publisher.example/publish/reader.do", params, context);
            if(result.equals("connection_fail")){//连接失败，则延时15秒后重新请求
				Thread.sleep(15000);//睡眠15秒
        		continue;
            }
            result = (null == result) ? "{\"rs\":0}" : result;
            //解析返回结果
            return UpdateParser.parseUpdateInfo(result);
		}
	}
	
	/**
     * 查询客户端版本更新信息
     * @param version 当前版本
     */
	@Override
	@SneakyThrows
	public ShareInfo getClientUpdateInfo(String version){
		String result = null;
        while (true) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("version", version);
            params.put("platType", "1");
            params.put("subType", "1");
            params.put("sourceId", "01000001");
            // This is the same request as getReaderReleaseInfo with the caller's version added,
            // sent to the clientUpdate endpoint.
            result = HttpClientUtil.post("http://wap.publisher.example/publish/clientUpdate.do", params, context);
            if (result.equals("connection_fail")) {
				Thread.sleep(15000);
                continue;
            }
            // Any reply other than the failure marker ends the retry loop and is parsed below.
            break;
        }
        result = (null == result) ? "{\"rs\":0}" : result;
        return UpdateParser.parseUpdateInfo(result);
	}
	 
}
