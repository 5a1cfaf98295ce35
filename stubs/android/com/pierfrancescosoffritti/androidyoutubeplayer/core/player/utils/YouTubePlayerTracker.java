/*
 * The library's tracker also keeps the video's duration, which this one does not record.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/** Stand-in for android-youtube-player's YouTubePlayerTracker (see views/YouTubePlayerView): keeps the player's last video, state and second. */
public class YouTubePlayerTracker implements YouTubePlayerListener {
  private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNKNOWN;
  private float currentSecond;
  private String videoId;

  public PlayerConstants.PlayerState getState() {
    return state;
  }

  public float getCurrentSecond() {
    return currentSecond;
  }

  public String getVideoId() {
    return videoId;
  }

  @Override
  public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
    this.state = state;
  }

  @Override
  public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
    currentSecond = second;
  }

  @Override
  public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    this.videoId = videoId;
  }
}
