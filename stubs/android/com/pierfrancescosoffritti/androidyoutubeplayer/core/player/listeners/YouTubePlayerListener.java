/*
 * The library's listener also has onReady, onError and others.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/** Stand-in for android-youtube-player's YouTubePlayerListener (see views/YouTubePlayerView): the events the tracker follows. */
public interface YouTubePlayerListener {
  void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state);

  void onCurrentSecond(YouTubePlayer youTubePlayer, float second);

  void onVideoId(YouTubePlayer youTubePlayer, String videoId);
}
