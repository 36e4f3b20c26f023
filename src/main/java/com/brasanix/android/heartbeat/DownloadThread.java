/*
 * Downloads the inclusive byte range start..end of a connection's stream into the target file at
 * the same offset. run seeks to start, copies the stream in 1024-byte chunks while position stays
 * within end, and adds the bytes that fall inside the range to extraBytes. cancel and
 * cancelAndDelete only set volatile flags, which the copy loop checks between chunks. finished
 * becomes true only when the range was read past end without either flag being set.
 */
package com.brasanix.android.heartbeat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;

/**
 * 下载线程
 */
public final class DownloadThread extends Thread {
	
	private File target;//下载的目标文件
	private URLConnection connection;//下载资源的链接
	private int position;//文件数据被捕获进度
	private int start;//下载资源起点
	private int end;//下载资源终点
	private volatile boolean finished;//下载完成标志
	private int extraBytes;//此下载线程已下载的数据量
	private volatile boolean cancelled;//线程被停止标志
	private volatile boolean deleteRequested;//删除下载文件标志
	
	public DownloadThread(File target, int start, int end, URLConnection connection) {
		this.finished = false;
		this.extraBytes = 0;
		this.cancelled = false;
		this.deleteRequested = false;
		this.target = target;
		this.start = start;
		this.position = start;
		this.end = end;
		this.connection = connection;
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	public int getExtraBytes() {
		return extraBytes;
	}
	
	public void cancel() {
		cancelled = true;
	}
	
	public void cancelAndDelete() {
		deleteRequested = true;
	}
	
	public void run() {
		RandomAccessFile tempFile = null;//以读写方式构造此类
		BufferedInputStream input = null;
		byte buffer[] = new byte[1024];
		try {
			tempFile = new RandomAccessFile(target, "rw");//文件如果不存在则自动创建
			//移动指定文件开头偏移量
			tempFile.seek(start);
			//以缓存方式连接网站
			input = new BufferedInputStream(connection.getInputStream());
			// end is inclusive: the loop runs while position <= end and stops early once either
			// flag is seen.
			while ((position <= end) && !cancelled && !deleteRequested) {
				//连续读取网站数据信息，文件位置不断向后移动
				int nread = input.read(buffer, 0, 1024);
				if (nread == -1)
					break;
				tempFile.write(buffer, 0, nread);//保存读到的数据信息
				position += nread;//文件数据被捕获进度不断向后移动
				if (position > end) {
					// Only the bytes up to end are counted. For example, with position 900 and end
					// 1000, a full 1024-byte read moves position to 1924, so 1024 - 924 + 1 = 101
					// bytes are added, which are offsets 900 through 1000.
					extraBytes += (nread - (position - end) + 1);
				}
				else {
					extraBytes += nread;
				}
			}
			//标记下载结果
			if (cancelled)
				finished = false;
			else if (deleteRequested) {
				// cancelAndDelete removes the whole target file, not just this thread's range.
				target.delete();//删除此下载好的文件
				finished = false;
			}
			else {
				// A stream that ends before the last byte leaves the download unfinished.
				finished = position > end;
			}
		}catch(IOException e) {
			// An I/O failure leaves finished false, so callers see the same result as after a
			// cancel.
			e.printStackTrace();
		} finally {
			try {
				if (input != null)
					input.close();
				if (tempFile != null)
					tempFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
