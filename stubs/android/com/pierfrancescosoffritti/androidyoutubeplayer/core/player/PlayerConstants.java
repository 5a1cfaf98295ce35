package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/** Stand-in for android-youtube-player's PlayerConstants (see views/YouTubePlayerView): the player states. */
public final class PlayerConstants {
  private PlayerConstants() {
  }

  public enum PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }
}
