/*
 * Keeps one MediaPlayer for the app. play releases the previous one, loads the new item from a raw
 * resource or a file path, prepares it synchronously and starts it. Listeners hear prepare, start,
 * progress every 200 ms on the main looper while the item plays, and completion. The list is
 * copied before each round, so a listener may add or remove listeners from inside a callback.
 */
package app.permission;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tool.happy.cattranslate.CatTranslateApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays one message's voice at a time, a raw clip or a recorded file, and tells its listeners.
 */
public class AudioPlayer {
    public static AudioPlayer instance;
    public final List<PlaybackListener> listeners = new ArrayList<>();
    public AudioItem current;
    public MediaPlayer mediaPlayer;
    public long maxDuration;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself only while the current item plays; once completion clears playing, the
     * next run posts nothing and the loop ends.
     */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && current != null && current.playing) {
                long elapsed = mediaPlayer.getCurrentPosition();
                for (PlaybackListener listener : new ArrayList<>(listeners)) {
                    // The position in milliseconds goes out as both elapsed and buffered; max is
                    // the length given to play, duration the player's own.
                    listener.onProgress(AudioPlayer.this, current, maxDuration, elapsed, elapsed, mediaPlayer.getDuration());
                }
                handler.postDelayed(this, 200L);
            }
        }
    };

    public static class AudioItem {
        public int resId;
        public String path;
        public int messageIndex;
        public boolean playing;
    }

    public interface PlaybackListener {
        void onPrepare(AudioPlayer player, AudioItem item, int index, int max);

        void onStart(AudioItem event);

        void onProgress(AudioPlayer player, AudioItem item, long max, long elapsed, long buffered, long duration);

        void onResume(AudioItem event);

        void onPause(AudioItem event);

        void onComplete(AudioPlayer player, AudioItem item);
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * Stops what played before, then plays item; duration is the message's own length.
     */
    public void play(final AudioItem item, long duration) {
        // mediaPlayer is only non-null after current was set, so current is safe to touch here;
        // releasing stops the old clip first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            current.playing = false;
        }
        current = item;
        maxDuration = duration;
        mediaPlayer = new MediaPlayer();
        try {
            // A resId of 0 selects the file path; otherwise the clip is read through an
            // android.resource URI built from the package name and id.
            if (item.resId != 0) {
                CatTranslateApplication context = CatTranslateApplication.instance;
                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + item.resId));
            } else {
                mediaPlayer.setDataSource(item.path);
            }
            for (PlaybackListener listener : new ArrayList<>(listeners)) {
                // Prepare is told before loading, so on a load failure listeners get prepare but
                // no start.
                listener.onPrepare(this, item, item.messageIndex, (int) duration);
            }
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                item.playing = false;
                for (PlaybackListener listener : new ArrayList<>(listeners)) {
                    listener.onComplete(AudioPlayer.this, item);
                }
            }
        });
        mediaPlayer.start();
        item.playing = true;
        for (PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onStart(item);
        }
        handler.post(progressTask);
    }
}
