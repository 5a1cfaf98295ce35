package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleObserver;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-youtube-player's YouTubePlayerView (com.pierfrancescosoffritti.androidyoutubeplayer:core),
 * whose player runs YouTube's web player from YouTube's servers, which can't be reached here. The
 * player is ready at once; it keeps the cued video, its second and whether it plays, and tells its
 * listeners, but shows no picture and its time doesn't run. A button toggles full screen, as the
 * player's own controls do.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
  /**
   * Both listener lists take a listener twice and call it twice per event, where the library keeps
   * its listeners in sets.
   */
  private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
  private final List<YouTubePlayerListener> listeners = new ArrayList<>();
  private boolean fullScreen;
  private float second;

  private final YouTubePlayer player = new YouTubePlayer() {
    @Override
    public void cueVideo(String videoId, float startSeconds) {
      for (YouTubePlayerListener listener : new ArrayList<>(listeners)) listener.onVideoId(this, videoId);
      seekTo(startSeconds);
      state(PlayerConstants.PlayerState.VIDEO_CUED);
    }

    @Override
    public void play() {
      state(PlayerConstants.PlayerState.PLAYING);
    }

    @Override
    public void pause() {
      state(PlayerConstants.PlayerState.PAUSED);
    }

    @Override
    public void seekTo(float time) {
      second = time;
      for (YouTubePlayerListener listener : new ArrayList<>(listeners)) listener.onCurrentSecond(this, time);
    }

    @Override
    public boolean addListener(YouTubePlayerListener listener) {
      return listeners.add(listener);
    }

    private void state(PlayerConstants.PlayerState state) {
      for (YouTubePlayerListener listener : new ArrayList<>(listeners)) listener.onStateChange(this, state);
    }
  };

  public YouTubePlayerView(Context context) {
    this(context, null);
  }

  public YouTubePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ImageView button = new ImageView(context);
    button.setContentDescription("Teljes képernyő");
    button.setImageResource(android.R.drawable.ic_menu_crop);
    button.setOnClickListener(v -> toggleFullScreen());
    addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.END));
  }

  public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
    // Calls back at once on the calling thread, where the library calls back only after its web
    // player has loaded.
    callback.onYouTubePlayer(player);
  }

  public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
    return fullScreenListeners.add(listener);
  }

  public void enterFullScreen() {
    if (fullScreen) return;
    // Only the flag flips and listeners hear of it, where the library's view also resizes itself
    // to fill its parent.
    fullScreen = true;
    for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) listener.onYouTubePlayerEnterFullScreen();
  }

  public void exitFullScreen() {
    if (!fullScreen) return;
    fullScreen = false;
    for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) listener.onYouTubePlayerExitFullScreen();
  }

  public void toggleFullScreen() {
    if (fullScreen) exitFullScreen();
    else enterFullScreen();
  }

  public boolean isFullScreen() {
    return fullScreen;
  }
}
