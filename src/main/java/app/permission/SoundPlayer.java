/*
 * Plays one raw clip at a time: play releases any earlier clip, starts the new one and schedules
 * cutTask on the main looper to release it after maxDuration milliseconds.
 */
package app.permission;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.tool.happy.cattranslate.CatTranslateApplication;

/**
 * Plays a short raw clip, cut after the given time.
 */
public class SoundPlayer {
    public static SoundPlayer instance;
    public MediaPlayer player;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cutTask = new Runnable() {
        @Override
        public void run() {
            release();
        }
    };

    public static class Sound {
        public int rawResId;
    }

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void play(Sound sound, long maxDuration) {
        release();
        player = MediaPlayer.create(CatTranslateApplication.instance, sound.rawResId);
        // create returns null when the clip can't be loaded; then nothing plays and no cut is
        // scheduled.
        if (player != null) {
            player.start();
            handler.postDelayed(cutTask, maxDuration);
        }
    }

    public void release() {
        // Removing the pending cut first keeps an earlier clip's timer from stopping a later one.
        handler.removeCallbacks(cutTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
