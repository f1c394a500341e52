/*
 * Drives MainActivity's chat tab through its views under AppHost's fresh state. saved writes
 * messages to ChatHistory before the activity starts, and waitFor polls until loading shows them;
 * touch and recordTwoSeconds fake presses on the record button; closeUpsell dismisses the dialog
 * before each send. Assertions read ChatFragment's fields and the history file directly.
 */
package com.tool.happy.cattranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.chat.ChatFragment;
import app.permission.AudioPlayer;
import app.permission.ChatHistory;
import app.voice.VoiceMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatTest extends AppHost {

    /**
     * Found by the tag "chat"; the cast gives null when no fragment has it.
     */
    public ChatFragment chat(MainActivity main) {
        return (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("chat");
    }

    /**
     * Appends a sent message to the history file; its time is now, so it counts as just sent.
     */
    public VoiceMessage saved(String content, int voiceResId) {
        VoiceMessage message = new VoiceMessage();
        message.isSend = true;
        message.content = content;
        message.voiceResId = voiceResId;
        message.time = System.currentTimeMillis();
        ChatHistory.save(message);
        return message;
    }

    public void touch(View view, int action) {
        // An event at 0,0 with zero down and event times; the caller picks DOWN or UP.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Holds the record button for two seconds, then closes the upsell that comes before sending. */
    public void recordTwoSeconds(ChatFragment chat) {
        View record = chat.getView().findViewById(R.id.button_record);
        touch(record, MotionEvent.ACTION_DOWN);
        // Moving recordStart back 2000 ms makes the fragment see a two-second hold without
        // waiting.
        chat.recordStart -= 2000;
        touch(record, MotionEvent.ACTION_UP);
        // Lets the release's posted work run so the upsell exists before closeUpsell looks it up.
        idle();
        closeUpsell();
    }

    @Test
    public void savedHistoryShowsWhenTheChatOpens() throws Exception {
        saved("Dinner time", R.raw.cat_voice_2);
        ChatFragment chat = chat(startMain(null));
        // History loads after startMain returns, so the test polls instead of checking at once.
        waitFor(() -> chat.messageAdapter.messages.size() == 1);
        assertEquals("Dinner time", chat.messageAdapter.messages.get(0).content);
    }

    @Test
    public void commandPanelTogglesAndItsDotsFollowThePage() {
        ChatFragment chat = chat(startMain(null));
        View button = chat.getView().findViewById(R.id.button_command);
        button.performClick();
        assertEquals(View.VISIBLE, chat.commandsPanel.getVisibility());
        ViewPager pager = chat.getView().findViewById(R.id.view_pager);
        LinearLayout points = chat.getView().findViewById(R.id.points);
        assertEquals(2, points.getChildCount());
        pager.setCurrentItem(1);
        // Turning to page index 1 selects only its own dot.
        assertTrue(points.getChildAt(1).isSelected());
        assertFalse(points.getChildAt(0).isSelected());
        button.performClick();
        assertEquals(View.GONE, chat.commandsPanel.getVisibility());
    }

    @Test
    public void commandOnPageTwoSendsItsOwnLabelAndClipAfterTheUpsell() {
        ChatFragment chat = chat(startMain(null));
        chat.getView().findViewById(R.id.button_command).performClick();
        // Lets the pager lay out its pages before their children are read.
        idleFor(100);
        ViewPager pager = chat.getView().findViewById(R.id.view_pager);
        RecyclerView page = (RecyclerView) pager.getChildAt(1);
        assertEquals(6, page.getChildCount());
        // The first command on page two must send command 6, the seventh cat_command label and
        // clip cat_voice_7.
        page.getChildAt(0).performClick();
        idle();
        closeUpsell();
        VoiceMessage sent = chat.messageAdapter.messages.get(0);
        String label = app.getResources().getStringArray(R.array.cat_command)[6];
        assertEquals(6, sent.command);
        assertEquals(label, sent.content);
        assertEquals(R.raw.cat_voice_7, sent.voiceResId);
        // isReply starts true and is false after 3600 ms of looper time.
        assertTrue(sent.isReply);
        idleFor(3600);
        assertFalse(sent.isReply);
        assertEquals(label, ChatHistory.load().get(0).content);
    }

    @Test
    public void holdingRecordWithoutThePermissionAsksForIt() {
        MainActivity main = startMain(null);
        // No permission was granted, so pressing record must request RECORD_AUDIO and create no
        // recorder.
        touch(chat(main).getView().findViewById(R.id.button_record), MotionEvent.ACTION_DOWN);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(chat(main).recorder);
    }

    @Test
    public void recordingUnderASecondToastsAndALongerOneIsTranslated() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatFragment chat = chat(startMain(null));
        View record = chat.getView().findViewById(R.id.button_record);
        touch(record, MotionEvent.ACTION_DOWN);
        // The file is named on press: eight digits, an underscore, six digits and .m4a, in the
        // app's files directory.
        assertTrue(chat.recordFile.getName().matches("\\d{8}_\\d{6}\\.m4a"));
        assertEquals(chat.getContext().getFilesDir(), chat.recordFile.getParentFile());
        // Releasing at once is under a second, so the home_21 toast appears.
        touch(record, MotionEvent.ACTION_UP);
        assertEquals(app.getString(R.string.home_21), ShadowToast.getTextOfLatestToast());

        recordTwoSeconds(chat);
        waitFor(() -> chat.messageAdapter.messages.size() == 1);
        VoiceMessage received = chat.messageAdapter.messages.get(0);
        // The translation arrives as a received message pointing at the recording, with text from
        // cat_say, and is saved to history.
        assertFalse(received.isSend);
        assertEquals(chat.recordFile.getPath(), received.voicePath);
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.cat_say)).contains(received.content));
        assertEquals(received.content, ChatHistory.load().get(0).content);
        // isReply is cleared within 4000 ms of looper time.
        idleFor(4000);
        assertFalse(received.isReply);
    }

    @Test
    public void translationAnswersTheLastCommandWithinTenMinutes() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Saved just now, so this command falls within the ten minutes.
        saved("Dinner time", R.raw.cat_voice_2);
        ChatFragment chat = chat(startMain(null));
        waitFor(() -> chat.messageAdapter.messages.size() == 1);
        // Marks the loaded message as command 1 in memory only; the file is untouched.
        chat.messageAdapter.messages.get(0).command = 1;
        recordTwoSeconds(chat);
        waitFor(() -> chat.messageAdapter.messages.size() == 2);
        String reply = chat.messageAdapter.messages.get(1).content;
        // The reply must be entry 1 of cat_feed or cat_feed_2, matching command 1.
        assertTrue(reply.equals(app.getResources().getStringArray(R.array.cat_feed)[1])
                || reply.equals(app.getResources().getStringArray(R.array.cat_feed_2)[1]));
    }

    @Test
    public void tappingAVoiceRowPlaysItAndTappingAgainPauses() throws Exception {
        saved("Come here", R.raw.cat_voice_1);
        saved("Dinner time", R.raw.cat_voice_2);
        // The controller is kept so the activity can be destroyed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(100);
        ChatFragment chat = chat(controller.get());
        waitFor(() -> chat.messageAdapter.messages.size() == 2);
        idleFor(100);
        List<String> told = new ArrayList<>();
        AudioPlayer player = AudioPlayer.getInstance();
        // Records callback names in order; progress, resume and complete are ignored.
        player.listeners.add(new AudioPlayer.PlaybackListener() {
            public void onPrepare(AudioPlayer p, AudioPlayer.AudioItem item, int index, int max) {
                told.add("prepare");
            }

            public void onStart(AudioPlayer.AudioItem item) {
                told.add("start");
            }

            public void onProgress(AudioPlayer p, AudioPlayer.AudioItem item, long max, long elapsed, long buffered, long duration) {
            }

            public void onResume(AudioPlayer.AudioItem item) {
            }

            public void onPause(AudioPlayer.AudioItem item) {
                told.add("pause");
            }

            public void onComplete(AudioPlayer p, AudioPlayer.AudioItem item) {
            }
        });
        chat.recyclerView.getChildAt(0).findViewById(R.id.voice_layout).performClick();
        assertEquals(R.raw.cat_voice_1, player.current.resId);
        // another row plays its own clip, and a second tap on it pauses that
        View voice = chat.recyclerView.getChildAt(1).findViewById(R.id.voice_layout);
        voice.performClick();
        assertEquals(R.raw.cat_voice_2, player.current.resId);
        assertTrue(player.mediaPlayer.isPlaying());
        // A second tap on the playing row pauses it and clears playing.
        voice.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(player.current.playing);
        // Switching rows reports no pause for the first clip, since play only releases it, so a
        // single pause appears.
        assertEquals(Arrays.asList("prepare", "start", "prepare", "start", "pause"), told);
        // the rows' listeners leave the shared player with the chat's view
        controller.destroy();
        // The one listener left is the test's own.
        assertEquals(1, player.listeners.size());
    }
}
