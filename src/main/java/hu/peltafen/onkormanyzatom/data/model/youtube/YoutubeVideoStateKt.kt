/*
 * Turns a player tracker's current state into a parcelable YoutubeVideoState.
 */
@file:JvmName("YoutubeVideoStateKt")

package hu.peltafen.onkormanyzatom.data.model.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker

/**
 * Any state but PLAYING counts as not playing, and the !! throws while the tracker has no videoId.
 */
fun YouTubePlayerTracker.getVideoState(): YoutubeVideoState =
    YoutubeVideoState(videoId!!, state == PlayerConstants.PlayerState.PLAYING, currentSecond)
