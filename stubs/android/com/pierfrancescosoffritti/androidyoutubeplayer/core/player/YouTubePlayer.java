package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/** Stand-in for android-youtube-player's YouTubePlayer (see views/YouTubePlayerView): the calls the app makes. */
public interface YouTubePlayer {
  void cueVideo(String videoId, float startSeconds);

  void play();

  void pause();

  void seekTo(float time);

  boolean addListener(YouTubePlayerListener listener);
}
