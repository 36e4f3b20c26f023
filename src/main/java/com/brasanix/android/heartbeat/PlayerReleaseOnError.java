/*
 * MediaPlayer error callback that releases the player it was built with as soon as playback fails.
 */
package com.brasanix.android.heartbeat;

import android.media.MediaPlayer;

/**
 * 错误时，释放MediaPlayer占用的资源
 */
final class PlayerReleaseOnError implements MediaPlayer.OnErrorListener {
	private SoundPlayer owner;
	private final MediaPlayer player;
	
	PlayerReleaseOnError(SoundPlayer owner, MediaPlayer player) {
		this.owner = owner;
		this.player = player;
	}
	
	public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
		player.release();
		// Returning false reports the error as unhandled, and MediaPlayer then goes on to call its
		// completion listener.
		return false;
	}
}
