/*
 * Download contract that is also a Runnable, with shared storage subfolders; DownloadTask
 * implements it.
 */
package com.brasanix.android.service;

import com.brasanix.android.util.FileUtil;

import java.util.List;

public interface DownloadQueue extends Runnable{
	
	static final String APPS_DIR = FileUtil.SEPARATOR + "examplevendor" 
										  			  + FileUtil.SEPARATOR + "apps" 
										  			  + FileUtil.SEPARATOR;
	
	/**
	 * DownloadTask appends an item id here for novel downloads.
	 */
	static final String READ_DIR = FileUtil.SEPARATOR + "MobRead" + FileUtil.SEPARATOR;
	
	void startDownload();
	List getUndergoingTasks();
	List getPendingTasks();
	List getCompletedTasks();
}
