/*
 * Plays one bundled voice prompt at a time for order and trip events through a single shared
 * MediaPlayer. start() first releases whatever player exists, then creates a new one from the raw
 * resource matched to the given PlayStatus and starts it. stop() only halts playback, while
 * destroy() also frees the player and clears the field.
 */
package com.allatia.yaqi.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.allatia.yaqi.R;

public class VoicePlayUtil {
    private static VoicePlayUtil voicePlayUtil = new VoicePlayUtil();

    private VoicePlayUtil() {
        // This initial player is released by the first start() call before a resource-backed one
        // replaces it.
        mediaPlayer = new MediaPlayer();
    }

    private MediaPlayer mediaPlayer;

    public static VoicePlayUtil getInstance() {
        return voicePlayUtil;
    }

    public void start(Context context, PlayStatus status) {
        if (context == null) {
            return;
        }
        // Releasing first stops any prompt still playing so prompts never overlap; if no status
        // matches below, the field stays null.
        destroy();
        if (status == PlayStatus.StartOrder) {
            // MediaPlayer.create returns an already prepared player, so start() can follow
            // directly.
            mediaPlayer = MediaPlayer.create(context, R.raw.start_order);
            mediaPlayer.start();
        } else if (status == PlayStatus.StopOrder) {
            mediaPlayer = MediaPlayer.create(context, R.raw.stop_order);
            mediaPlayer.start();
        } else if (status == PlayStatus.NewOrder) {
            mediaPlayer = MediaPlayer.create(context, R.raw.neworder);
            mediaPlayer.start();
        } else if (status == PlayStatus.ArrivePassengerDest) {
            mediaPlayer = MediaPlayer.create(context, R.raw.arrive_passenger_dest);
            mediaPlayer.start();
        } else if (status == PlayStatus.ConfrimBoarding) {
            mediaPlayer = MediaPlayer.create(context, R.raw.confirm_boarding);
            mediaPlayer.start();
        } else if (status == PlayStatus.GettingToPassenger) {
            mediaPlayer = MediaPlayer.create(context, R.raw.getting_to_passenger_starting_point);
            mediaPlayer.start();
        } else if (status == PlayStatus.ReachingPassengerStartPoint) {
            mediaPlayer = MediaPlayer.create(context, R.raw.reaching_passenger_starting_point);
            mediaPlayer.start();
        }
    }

    /**
     * The player is kept, not released; start() builds a new one anyway.
     */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public synchronized void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
