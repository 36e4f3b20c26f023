/*
 * Plays the bundled msg sound once per initialize call, scaling its volume to the current ring
 * volume. No reference to the MediaPlayer is kept; the completion and error listeners release it.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.brasanix.android.R;
import com.brasanix.android.service.ContextInitializer;

/**
 * 播放声音
 */
public final class SoundPlayer implements ContextInitializer {
	
	public void initialize(Context context) {
		MediaPlayer mediaplayer = MediaPlayer.create(context, R.raw.msg);//获取音频文件
		mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//音频流的类型---媒体音频
		AudioManager audiomanager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);//获取音频系统服务
		int j = audiomanager.getStreamMaxVolume(AudioManager.STREAM_RING);//铃声最大音量
		int k = audiomanager.getStreamVolume(AudioManager.STREAM_RING);//当前铃声音量
		// Both channels play at the ring volume's fraction of its maximum, so ring 4 of max 7
		// gives 4 / 7 ≈ 0.57. The float cast keeps the integer division from truncating this to 0.
		float l = (float) k / j;
		mediaplayer.setVolume(l, l);//设置播放音量
		mediaplayer.setOnCompletionListener(new PlayerReleaseOnCompletion(this, mediaplayer));//播放完成之后的操作
		mediaplayer.setOnErrorListener(new PlayerReleaseOnError(this, mediaplayer));//播放错误后的操作
		mediaplayer.start();//播放音乐
	}
}
