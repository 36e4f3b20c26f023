/*
 * Downloads one item in the background while keeping its database record current. startDownload
 * marks the item running and starts a thread on run, which builds the request URL, asks for the
 * bytes from the saved position onward and hands the open connection to a DownloadThread. run then
 * polls that downloader each second, copying its byte counts into the item and reading the
 * database to decide whether to pause or delete; the cancelled and stopped flags end the loop. The
 * list queries need only the context, but startDownload and run read the item, so they need the
 * two-argument constructor.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.service.DownloadQueue;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.util.DeviceInfo;
import com.brasanix.android.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * Downloads one DownloadItem on its own thread and mirrors its progress into BrasanixDbManager.
 * Progress values written here are 1 while running, 2 on finish and 0 on pause. A stored 3 makes
 * the loop cancel and delete the file.
 */
public final class DownloadTask implements DownloadQueue {
	/**
	 * Starts as the item's priority and is sent as the Range start; polling replaces it with the
	 * downloader's getExtraBytes count, which run adds to the starting position to get the stored
	 * priority.
	 */
	private int offset;
    private String localPath;
    private String downloadUrl;
    private DownloadItem task;
    private File targetFile;
    /**
     * Length reported for the requested range, or -1 when the server gives none.
     */
    private int contentLength;
    private Context context;
    private DownloadThread rangeDownloader;
    private boolean stopped;
    private Thread downloadThread;
    private boolean cancelled;
    
	public DownloadTask(Context context) {
		cancelled = false;
        stopped = false;
        this.context = context;
    }
	
	public DownloadTask(DownloadItem itemToDownload, Context context) {
		cancelled = false;
        stopped = false;
        downloadUrl = itemToDownload.getPath();
        this.context = context;
        task = itemToDownload;
        offset = itemToDownload.getPriority();
        localPath = buildLocalPath(downloadUrl, context, itemToDownload.getTotal(), itemToDownload.getItemId());
    }
	
	private static String getBaseDir(Context context0) {
        return FileUtil.getStoragePath(context0) + APPS_DIR;
    }
	
	/**
	 * Novel downloads go to a file named 1-1.mrt in a per-item folder under READ_DIR; others use
	 * the last URL segment as the file name under the apps folder. For a url ending in
	 * /files/game.apk the name is game.apk, and a url with no slash is used whole, since
	 * lastIndexOf returns -1 and the substring starts at 0.
	 */
	public static String buildLocalPath(String url, Context context, int kind, int targetId) {
        if (kind == AppStoreBaseActivity.TYPE_NOVEL) {
            return "" + FileUtil.getStoragePath(context) + READ_DIR + targetId + FileUtil.SEPARATOR + "1" + "-" + "1" + ".mrt";
        }
        String baseDir = getBaseDir(context);
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return "" + baseDir + FileUtil.SEPARATOR + fileName;
    }

	private boolean markFinished() {
        BrasanixDbManager dbManager = BrasanixDbManager.getInstance(context);
        task.setState(0);
        task.setProgress(2);
        try {
            dbManager.addOrUpdateAppDownloadProfile(task, true);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Sets cancelled first, so the polling loop ends even when no downloader exists; the record is
     * written only when both the thread and the downloader exist, and false comes back only if
     * that write throws.
     */
    private boolean pauseDownload() {
        cancelled = true;
        if (downloadThread != null && rangeDownloader != null) {
            rangeDownloader.cancel();
            BrasanixDbManager dbManager = BrasanixDbManager.getInstance(context);
            task.setProgress(0);
            task.setState(1);
            try {
                dbManager.addOrUpdateAppDownloadProfile(task, true);
            } catch (Exception ex) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * The three queries pass 1, 0 and 2, the numbers this class writes as progress for running,
     * paused and finished.
     */
    @Override
	public List getUndergoingTasks() {
		return BrasanixDbManager.getInstance(context).getDownloadProfilesByStatus(1);
	}

    @Override
	public List getPendingTasks() {
		return BrasanixDbManager.getInstance(context).getDownloadProfilesByStatus(0);
	}

    @Override
	public List getCompletedTasks() {
    	return BrasanixDbManager.getInstance(context).getDownloadProfilesByStatus(2);
	}
	
    @Override
	public void startDownload() {
        BrasanixDbManager dbManager = BrasanixDbManager.getInstance(context);
        // The running record is written before the thread starts, and a failed write is ignored so
        // the download still begins.
        task.setState(0);
        task.setProgress(1);
        try {
            dbManager.addOrUpdateAppDownloadProfile(task, true);
        } catch (Exception ex) {
        }
        downloadThread = new Thread(this);
        downloadThread.start();
    }

	@Override
	public void run() {
		try {
            int initialOffset = offset;
            String baseDir;
            int total = task.getTotal();
            int itemId = task.getItemId();
            if (total == AppStoreBaseActivity.TYPE_NOVEL) {
                baseDir = FileUtil.getStoragePath(context) + READ_DIR + itemId;
            } else {
                baseDir = getBaseDir(context);
            }
            File baseDirFile = new File(baseDir);
            if (!baseDirFile.exists()) baseDirFile.mkdirs();
            ApiService apiService = new ApiServiceImpl(context);
            
            // Parameters are joined with '&' and no '?', so they form a valid query only when
            // downloadUrl already has one.
            StringBuilder urlBuilder = (new StringBuilder()).append(downloadUrl).append("&");
            urlBuilder.append("userId").append("=").append(apiService.getUserId()).append("&");
            urlBuilder.append("targetId").append("=").append(task.getItemId());
            urlBuilder.append("&gzip").append("=").append(false).append("&");
            urlBuilder.append("phoneType").append("=").append(DeviceInfo.getUserAgent()).append("&");
            urlBuilder.append("platType").append("=").append("1").append("&");
            urlBuilder.append("platVersion").append("=").append(Build.VERSION.SDK).append("&");
            urlBuilder.append("sourceId").append("=").append("01000001").append("&");
            urlBuilder.append("random").append("=").append(AppSettings.lastKeyword).append("&");
            urlBuilder.append("clientId").append("=").append(task.getAttempts());
            URL url = new URL(urlBuilder.toString());
            URLConnection connection = url.openConnection();
            connection.setAllowUserInteraction(true);
            // Resume from the bytes already downloaded
            connection.setRequestProperty("Range", (new StringBuilder()).append("bytes=").append(offset).append("-").toString());
            // Example: resuming at 1000 with a reported length of 4000 gives retryCount 5000 and
            // endByte 4999.
            contentLength = connection.getContentLength();
            task.setRetryCount(initialOffset + contentLength);
            targetFile = new File(localPath);
            int endByte = (initialOffset + contentLength) - 1;
            // An unexpected "rs" header value means the download is not served
            if (connection.getHeaderFieldInt("rs", AppSettings.defaultTimeout) != AppSettings.defaultTimeout) {
                if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
                task.setState(1);
                BrasanixDbManager.getInstance(context).addOrUpdateAppDownloadProfile(task, true);
                return;
            }
            // Without a length the end of the file isn't known, so the catch below records the
            // download as paused instead of finished.
            if (contentLength < 0) throw new IOException("no content length");
            rangeDownloader = new DownloadThread(targetFile, offset, endByte, connection);
            rangeDownloader.setName("Thread-" + localPath);
            rangeDownloader.start();
            boolean flag = false;
            // Poll the downloader once a second until it finishes, is paused or is cancelled
            do {
                // The exit test sits at the top, so after a pause or delete the loop still sleeps
                // one more second before leaving.
                if (flag || cancelled || stopped) break;
                offset = rangeDownloader.getExtraBytes();
                // isAlive is read before isFinished, so a downloader that finishes between the two
                // reads counts as finished rather than as broken off.
                boolean alive = rangeDownloader.isAlive();
                flag = rangeDownloader.isFinished();
                // Example: resuming at 1000 with a getExtraBytes count of 500 stores priority 1500
                // and kind 500.
                task.setPriority(offset + initialOffset);
                task.setKind(rangeDownloader.getExtraBytes());
                // A downloader that ended unfinished met an error; the catch below records it.
                if (!flag && !alive) throw new IOException("download broken off");
                // Only the first record with status 1 is checked; an empty list means no pause.
                List undergoing = BrasanixDbManager.getInstance(context).getDownloadProfilesByStatus(1);
                boolean shouldPause = false;
                if (!undergoing.isEmpty()) {
                    Log.i("undergoing models", "" + undergoing.size());
                    if (((DownloadItem)undergoing.get(0)).getState() == 1)
                    {
                        shouldPause = true;
                    } else
                    {
                        shouldPause = false;
                    }
                }
                if (shouldPause) {
                    Log.i("Pause", "paused");
                    pauseDownload();
                } else {
                	int currentTaskId = task.getItemId();
                    // Reads a fresh copy, since a delete request shows up only in the stored
                    // record as progress 3; a missing record lets the download go on.
                    DownloadItem apptask = BrasanixDbManager.getInstance(context).getDownloadProfile(currentTaskId);
                    boolean shouldCancel = false;
                    if (apptask != null && apptask.getProgress() == 3) {
                        shouldCancel = true;
                    }
                    if (shouldCancel) {
                        stopped = true;
                        // No record is written after a delete: the loop exits and the finish step
                        // is skipped because stopped is set.
                        rangeDownloader.cancelAndDelete();
                    } else {
                        Log.i("update", "update");
                        task.setProgress(1);
                        BrasanixDbManager.getInstance(context).addOrUpdateAppDownloadProfile(task, true);
                    }
                }
                // An interrupt during this sleep reaches the catch below and is saved as a pause.
                Thread.sleep(1000L);
            } while (true);
            // A pause or delete acted on in the pass that also saw the finish keeps its own state.
            if (flag && !cancelled && !stopped) {
                Log.i("dofinish", "finish download");
                markFinished();
            }
        } catch (Exception ex) {
            Log.i("Download", "Exception, Download file in download task manager");
            // Any failure, from building the URL to a database write or an interrupted sleep, is
            // saved as progress 0, state 1, the same pair pauseDownload writes; a failing save
            // here is dropped.
            task.setProgress(0);
            task.setState(1);
            try {
                BrasanixDbManager.getInstance(context).addOrUpdateAppDownloadProfile(task, true);
            } catch (Exception ignored) {
            }
        }
	}
}
