/*
 * Runs the service's heartbeat loop until the service reports it has stopped. Each pass, when the
 * network is up, it reads the shared AppSettings flags to decide whether to call
 * service.callMsg(), skip the beat, or clear AppSettings.lastKeyword. It then sleeps for
 * HeartBeatOSService.heartBeatIntervalMs, whether or not the network was up.
 */
package com.brasanix.android.os.service;

import android.os.Looper;
import android.util.Log;

import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.util.NetworkUtil;

final class HeartBeatThread extends Thread {
    private HeartBeatOSService service;
    HeartBeatThread(HeartBeatOSService service) {
        this.service = service;
    }
    
    @Override
    public final void run() {
       
        // Called once, before the loop, because a second Looper.prepare() on the same thread
        // throws.
        Looper.prepare();

        while (!service.isStopped()) {
            try {
                if (NetworkUtil.isNetworkAvailable(service)){
                	if(AppSettings.timeoutValue == AppSettings.modeThird){
                		Log.e("APP_OFF_LINE", "offline");
                		// An empty lastKeyword is what BouncePanelServerNotificationReceiver
                		// treats as a lost session, sending the user back to login.
                		AppSettings.lastKeyword="";
                	}else
                	if(AppSettings.enabled){
                		Log.e("active", "active");
                        service.callMsg();
                	}else if(AppSettings.timeoutValue == AppSettings.defaultTimeout){
                		Log.e("request", "running");
                		service.callMsg();
                	}else if(AppSettings.timeoutValue == AppSettings.modeSecond){
                		Log.e("request", "sleeq");
                	}else if(!AppSettings.enabled){
                		Log.e("active", "inactive");
                		service.callMsg();
                	}
                	              
                }
                // Only isStopped() ends the loop. An interrupt is caught below, and the loop
                // carries on with the next pass.
                HeartBeatThread.sleep(HeartBeatOSService.heartBeatIntervalMs);                
                
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
