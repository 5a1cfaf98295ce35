package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/** Stand-in for android-youtube-player's YouTubePlayerCallback (see views/YouTubePlayerView). */
public interface YouTubePlayerCallback {
  void onYouTubePlayer(YouTubePlayer youTubePlayer);
}
