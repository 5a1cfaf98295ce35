package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

/** Stand-in for android-youtube-player's YouTubePlayerFullScreenListener (see views/YouTubePlayerView). */
public interface YouTubePlayerFullScreenListener {
  void onYouTubePlayerEnterFullScreen();

  void onYouTubePlayerExitFullScreen();
}
