/*
 * MediaPlayer completion callback that releases the player it was built with once playback ends,
 * instead of the player passed to the callback.
 */
package com.brasanix.android.heartbeat;

import android.media.MediaPlayer;

/**
 * 播放完成时，释放MediaPlayer占用的资源
 */
final class PlayerReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
	private SoundPlayer owner;
	private final MediaPlayer player;
	
	PlayerReleaseOnCompletion(SoundPlayer owner, MediaPlayer player) {
		this.owner = owner;
		this.player = player;
	}
	
	public void onCompletion(MediaPlayer mediaplayer) {
		player.release();
	}
}
