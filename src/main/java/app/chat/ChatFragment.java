/*
 * Runs a chat screen with a message list, a paged grid of twelve preset commands and a
 * hold-to-record button. Tapping a command, or finishing a recording of at least one second, goes
 * through PaymentActivity.showResultDialog, whose callback builds a VoiceMessage and hands it to
 * addMessage. addMessage saves messages with isSend set and shows them with a spinner that
 * ClearPendingRunnable clears after a random delay; other messages go to RandomPhraseTask. History
 * loads on a background task when the view is created. Each message row adds a listener to the
 * shared AudioPlayer, and onDestroyView removes them again.
 */
package app.chat;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tool.happy.cattranslate.CatTranslateApplication;
import com.tool.happy.cattranslate.R;
import com.tool.happy.cattranslate.s.PaymentActivity;

import app.context.AppUtils;
import app.context.BaseFragment;
import app.permission.AudioPlayer;
import app.permission.ChatHistory;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequestCallback;
import app.chat.task.TaskExecutor;
import app.voice.VoiceFile;
import app.voice.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ChatFragment extends BaseFragment {

    /**
     * Maps a command index 0 to 11 to its raw sound; CommandAdapter looks up message.command here,
     * so the keys must follow the command order built in CommandPagerAdapter.
     */
    public HashMap<Integer, Integer> voiceResIds;

    /**
     * Names shown on sent and received rows; masterName being non-null also tells refreshNames
     * that onCreateView has run.
     */
    public String masterName;
    public String catName;

    public RecyclerView recyclerView;
    public MessageAdapter messageAdapter;
    public String[] commandSayings;
    public List<String[]> feedLines;
    public View commandsPanel;
    public View recordButton;
    /**
     * The recorder is created on press and set to null on release; recordFile and recordStart keep
     * the last recording's path and start time for SendVoiceCallback to read later.
     */
    public MediaRecorder recorder;
    public File recordFile;
    public long recordStart;
    /**
     * Every listener the message holders have added to the shared AudioPlayer, kept so
     * onDestroyView can remove exactly those.
     */
    public List<AudioPlayer.PlaybackListener> playbackListeners = new ArrayList<>();

    /**
     * Rereads both names from the default preferences and redraws the list; the null check skips
     * this until onCreateView has set the names and created messageAdapter, which would otherwise
     * be null here.
     */
    @Override
    public void refreshNames() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CatTranslateApplication.instance);
        if (masterName != null) {
            masterName = preferences.getString("MasterName", "Cat slave");
            catName = preferences.getString("CatName", "Cat");
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, null);

        recordButton = view.findViewById(R.id.record);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        // Same keys and defaults as refreshNames; keep the two in step.
        masterName = preferences.getString("MasterName", "Cat slave");
        catName = preferences.getString("CatName", "Cat");

        // Key i maps to cat_voice_(i+1), matching the icon and title order in CommandPagerAdapter,
        // e.g. command 4 plays cat_voice_5.
        voiceResIds = new HashMap<>();
        voiceResIds.put(0, R.raw.cat_voice_1);
        voiceResIds.put(1, R.raw.cat_voice_2);
        voiceResIds.put(2, R.raw.cat_voice_3);
        voiceResIds.put(3, R.raw.cat_voice_4);
        voiceResIds.put(4, R.raw.cat_voice_5);
        voiceResIds.put(5, R.raw.cat_voice_6);
        voiceResIds.put(6, R.raw.cat_voice_7);
        voiceResIds.put(7, R.raw.cat_voice_8);
        voiceResIds.put(8, R.raw.cat_voice_9);
        voiceResIds.put(9, R.raw.cat_voice_10);
        voiceResIds.put(10, R.raw.cat_voice_11);
        voiceResIds.put(11, R.raw.cat_voice_12);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);
        commandSayings = getResources().getStringArray(R.array.cat_say);
        String[] feedLine1 = getResources().getStringArray(R.array.cat_feed);
        feedLines = new ArrayList<>();
        feedLines.add(feedLine1);
        String[] feedLine2 = getResources().getStringArray(R.array.cat_feed_2);
        feedLines.add(feedLine2);

        commandsPanel = view.findViewById(R.id.commands);
        // Measures a throwaway command item with a loose 10000px bound to learn its natural
        // height, then sizes the panel to two item rows plus 10 times the density. The density is
        // cut to an int before multiplying: a 48px item at density 2.75 gives 48 * 2 + 2 * 10 =
        // 116px.
        View tempView = View.inflate(view.getContext(), R.layout.item_command, null);
        tempView.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams params = commandsPanel.getLayoutParams();
        params.height = tempView.getMeasuredHeight() * 2 + (int) Resources.getSystem().getDisplayMetrics().density * 10;
        commandsPanel.setLayoutParams(params);

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        LinearLayout pointLayout = view.findViewById(R.id.points);
        final CommandPagerAdapter adapter = new CommandPagerAdapter();
        viewPager.setAdapter(adapter);
        // Adds one 6-unit dot per pager page with a 6-unit left margin, density again cut to an
        // int first, and selects the first dot to match the pager's first page.
        for (int i = 0; i < adapter.getCount(); i++) {
            View pointView = new View(view.getContext());
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams((int) Resources.getSystem().getDisplayMetrics().density * 6, (int) Resources.getSystem().getDisplayMetrics().density * 6);
            pointParams.leftMargin = (int) Resources.getSystem().getDisplayMetrics().density * 6;
            pointView.setLayoutParams(pointParams);
            pointLayout.addView(pointView);
            pointView.setBackgroundResource(R.drawable.shape_point);
            if (i == 0) {
                pointView.setSelected(true);
            }
        }
        // previous starts at the first dot, so this must be created after the dots are added.
        // onPageSelected relies on pointLayout holding one child per page.
        ViewPager.OnPageChangeListener pagerIndex = new ViewPager.OnPageChangeListener() {
            private View previous = pointLayout.getChildAt(0);

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                previous.setSelected(false);
                pointLayout.getChildAt(i).setSelected(true);
                previous = pointLayout.getChildAt(i);
            }
        };
        // register the page indicator listener on the pager
        viewPager.addOnPageChangeListener(pagerIndex);

        // Tapping the command button shows the command panel when hidden and hides it when shown.
        view.findViewById(R.id.button_command).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commandsPanel.getVisibility() == View.VISIBLE) {
                    commandsPanel.setVisibility(View.GONE);
                } else {
                    commandsPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Hold-to-record. Press starts a recording when RECORD_AUDIO is granted and otherwise asks
        // for it; release or cancel stops it. Returning true consumes ACTION_DOWN, which is what
        // lets the later UP or CANCEL events reach this listener.
        view.findViewById(R.id.button_record).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // recordButton is the on-screen recording indicator, shown only while the
                        // button is held.
                        v.setSelected(true);
                        recordButton.setVisibility(View.VISIBLE);
                        if (ContextCompat.checkSelfPermission(v.getContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            // Reuses a recorder that an earlier press left behind rather than
                            // creating a second one.
                            if (recorder == null) {
                                recorder = new MediaRecorder();
                            }
                            try {
                                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                                // Names the file after the press time in yyyyMMdd_HHmmss form with
                                // an .m4a suffix, stored in the app's private files directory.
                                CharSequence fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
                                fileName = fileName + ".m4a";
                                File rootDir = getContext().getFilesDir();
                                if (!rootDir.exists()) {
                                    rootDir.mkdirs();
                                }
                                recordFile = new File(rootDir.getPath() + "/" + fileName);
                                recorder.setOutputFile(recordFile.getPath());

                                // prepare must come after the source, format, encoder and output
                                // settings, and start after prepare; recordStart is set only once
                                // start succeeds.
                                recorder.prepare();
                                recorder.start();
                                recordStart = System.currentTimeMillis();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Empty anonymous subclass, so whatever happens after the request
                            // comes from PermissionCallback's own defaults.
                            PermissionCallback callback = new PermissionCallback() {

                            };
                            // Before Android M, a throwaway AMR recorder on the microphone is
                            // prepared and released straight away; failures are only printed and
                            // the request below still runs.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                try {
                                    MediaRecorder temp = new MediaRecorder();
                                    temp.setAudioSource(MediaRecorder.AudioSource.MIC);
                                    temp.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                                    temp.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                                    temp.prepare();
                                    temp.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Requests RECORD_AUDIO through PermissionHelper with two string
                            // resources and the application instance.
                            PermissionHelper.requestPermission("android.permission.RECORD_AUDIO",
                                    CatTranslateApplication.instance.getString(R.string.perm_01),
                                    CatTranslateApplication.instance.getString(R.string.perm_05),
                                    new PermissionRequestCallback(callback, CatTranslateApplication.instance));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release and gesture cancel both end the recording the same way.
                        v.setSelected(false);
                        recordButton.setVisibility(View.GONE);
                        if (recorder != null) {
                            try {
                                // stop throws a RuntimeException when the recorder never started
                                // or captured no data, as with a very short press; the catch then
                                // resets and releases it so the next press builds a new one.
                                recorder.stop();
                                recorder.release();
                                recorder = null;
                                // Recordings under 1000 ms only show the home_21 toast and go no
                                // further, e.g. a 700 ms press is dropped, while a 1500 ms press
                                // opens the payment dialog and SendVoiceCallback posts it.
                                if (System.currentTimeMillis() - recordStart < 1000) {
                                    AppUtils.showToast(CatTranslateApplication.instance.getString(R.string.home_21));
                                } else {
                                    PaymentActivity.showResultDialog(new SendVoiceCallback(ChatFragment.this));
                                }
                            } catch (RuntimeException e) {
                                recorder.reset();
                                recorder.release();
                                recorder = null;
                            }
                        }
                        break;
                }
                return true;
            }
        });

        // Loads saved history off the main thread; HistoryLoadTask appends to messageAdapter, so
        // this must stay after the adapter is created.
        TaskExecutor.getInstance().execute(null, new HistoryLoadTask(ChatFragment.this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AudioPlayer.getInstance().listeners.removeAll(playbackListeners);
        playbackListeners.clear();
    }

    /**
     * When isSend is set, the message is saved to ChatHistory, appended and scrolled to, and stays
     * pending until ClearPendingRunnable runs after 1000 to 3600 ms (2600 times a random value in
     * [0, 1), plus 1000), e.g. 0.5 gives 2300 ms. Other messages go only to RandomPhraseTask; this
     * method neither saves nor adds them.
     */
    public static void addMessage(ChatFragment chatFragment, VoiceMessage message) {
        if (message.isSend) {
            ChatHistory.save(message);
            chatFragment.messageAdapter.messages.add(message);
            chatFragment.messageAdapter.notifyDataSetChanged();
            chatFragment.recyclerView.scrollToPosition(chatFragment.messageAdapter.getItemCount() - 1);
            TaskExecutor.getInstance().postDelayed(new ClearPendingRunnable(chatFragment, message),
                    (long) (2600 * Math.random() + 1000));
        } else {
            TaskExecutor.getInstance().execute(null, new RandomPhraseTask(chatFragment, message));
        }
    }

    /**
     * Shows messages in list order; sent rows carry masterName and received rows catName, and
     * isReply switches a row into its spinner state.
     */
    public class MessageAdapter extends RecyclerView.Adapter {
        public List<VoiceMessage> messages = new ArrayList<>();

        /**
         * View type 0 is a sent message and 1 a received one; onCreateViewHolder must use the same
         * numbers.
         */
        @Override
        public int getItemViewType(int position) {
            if (messages.get(position).isSend) {
                return 0;
            }
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_sender, parent, false));
            }
            return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_receive, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MessageViewHolder holder = (MessageViewHolder) viewHolder;
            // Stores the bound position as messageIndex; the voice click handler later compares it
            // with the player's current item.
            VoiceMessage message = messages.get(holder.getAdapterPosition());
            holder.messageIndex = holder.getAdapterPosition();
            holder.contentView.setText(message.content);
            // Sent rows always show their text; while isReply is set they show the spinner in
            // place of the voice bar.
            if (message.isSend) {
                holder.nameView.setText(masterName);
                holder.contentView.setVisibility(View.VISIBLE);
                if (message.isReply) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.voiceLayout.setVisibility(View.GONE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.voiceLayout.setVisibility(View.VISIBLE);
                }
            } else {
                holder.nameView.setText(catName);
                // A received row shows the voice bar only when it has a file path or a non-zero
                // raw resource; while pending it hides the text and shows the spinner.
                if (TextUtils.isEmpty(message.voicePath) && message.voiceResId == 0) {
                    holder.voiceLayout.setVisibility(View.GONE);
                } else {
                    holder.voiceLayout.setVisibility(View.VISIBLE);
                }
                if (message.isReply) {
                    holder.contentView.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.contentView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        public class MessageViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public ImageView avatarView;
            public LinearLayout voiceLayout;
            public ProgressBar progressBar;
            public TextView contentView;
            public int messageIndex;

            public MessageViewHolder(View itemView) {
                super(itemView);
                // Caps the bubble at 60% of the screen width, e.g. 648px on a 1080px-wide screen.
                int maxWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.6f);
                LinearLayout contentLayout = itemView.findViewById(R.id.content);
                ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
                contentLayoutParams.matchConstraintMaxWidth = maxWidth;
                contentLayout.setLayoutParams(contentLayoutParams);
                nameView = itemView.findViewById(R.id.name);
                avatarView = itemView.findViewById(R.id.head);
                voiceLayout = itemView.findViewById(R.id.voice_layout);
                progressBar = itemView.findViewById(R.id.progress_bar);
                contentView = itemView.findViewById(R.id.text_content);
                AudioPlayer player = AudioPlayer.getInstance();
                AudioPlayer.PlaybackListener listener = new AudioPlayer.PlaybackListener() {
                    @Override
                    public void onPrepare(AudioPlayer player, AudioPlayer.AudioItem item, int index, int max) {
                    }

                    @Override
                    public void onStart(AudioPlayer.AudioItem event) {
                    }

                    @Override
                    public void onProgress(AudioPlayer player, AudioPlayer.AudioItem item, long max, long elapsed, long buffered, long duration) {
                    }

                    @Override
                    public void onResume(AudioPlayer.AudioItem event) {
                    }

                    @Override
                    public void onPause(AudioPlayer.AudioItem event) {
                    }

                    @Override
                    public void onComplete(AudioPlayer player, AudioPlayer.AudioItem item) {

                    }
                };
                // Each new holder adds its own listener to the shared player's list; onDestroyView
                // takes them off again.
                player.listeners.add(listener);
                playbackListeners.add(listener);

                voiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the player's current item belongs to this row and is playing, it is
                        // paused in place; otherwise a new item built from this row's message is
                        // handed to AudioPlayer.play.
                        AudioPlayer.AudioItem item = AudioPlayer.getInstance().current;
                        if (isCurrentItem(item) && item.playing) {
                            // pause the current item and notify the listeners
                            AudioPlayer player = AudioPlayer.getInstance();
                            if (player.current != null) {
                                MediaPlayer mediaPlayer = player.mediaPlayer;
                                // The MediaPlayer is paused only when it exists and is playing,
                                // but the item is marked not playing and each listener gets
                                // onPause either way.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    player.mediaPlayer.pause();
                                }
                                player.current.playing = false;
                                Iterator<AudioPlayer.PlaybackListener> iterator = player.listeners.iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().onPause(player.current);
                                }
                            }
                        } else {
                            // The message is read at the current adapter position, while the item
                            // is tagged with the messageIndex from the last bind, which
                            // isCurrentItem later matches.
                            VoiceMessage message = messages.get(getAdapterPosition());
                            item = new AudioPlayer.AudioItem();
                            item.resId = message.voiceResId;
                            item.path = message.voicePath;
                            item.messageIndex = messageIndex;
                            AudioPlayer.getInstance().play(item, message.voiceDuration);
                        }
                    }
                });
            }

            /**
             * A row owns the player's item only when its messageIndex matches; a null item means
             * nothing is loaded.
             */
            public boolean isCurrentItem(AudioPlayer.AudioItem item) {
                return item != null && item.messageIndex == messageIndex;
            }
        }
    }

    /**
     * Shows one page of commands as icon and title cells; a tap goes through
     * PaymentActivity.showResultDialog and then posts the command as a sent, pending message.
     */
    public class CommandAdapter extends RecyclerView.Adapter {
        public List<VoiceFile> commands = new ArrayList<>();
        // place of this page's first command among all twelve
        public int offset;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_command, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CommandViewHolder holder = (CommandViewHolder) viewHolder;
            VoiceFile command = commands.get(position);
            holder.iconView.setImageResource(command.iconResId);
            holder.labelView.setText(command.title);
        }

        @Override
        public int getItemCount() {
            return commands.size();
        }

        public class CommandViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView labelView;

            public CommandViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.imageView);
                labelView = itemView.findViewById(R.id.textView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onFinished builds and adds the message whatever isPaid is, and hides the
                        // command panel first.
                        PaymentActivity.showResultDialog(new PaymentActivity.OnPaymentFinishedListener() {
                            @Override
                            public void onFinished(boolean isPaid) {
                                commandsPanel.setVisibility(View.GONE);
                                VoiceMessage message = new VoiceMessage();
                                message.isSend = true;
                                message.isReply = true;
                                // Global command index is the page offset plus the cell position,
                                // e.g. the second cell on the second page is 6 + 1 = 7, which
                                // plays cat_voice_8 through voiceResIds.
                                message.command = offset + getAdapterPosition();
                                message.content = labelView.getText().toString();
                                message.time = System.currentTimeMillis();
                                message.voiceResId = voiceResIds.get(message.command);
                                message.voiceDuration = -1;
                                addMessage(ChatFragment.this, message);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Builds the twelve commands in a fixed order and splits them into pages of six;
     * instantiateItem shows each page as its own grid.
     */
    public class CommandPagerAdapter extends PagerAdapter {
        public List<List<VoiceFile>> pageGroups = new ArrayList<>();

        public CommandPagerAdapter() {
            List<VoiceFile> commands = new ArrayList<>();
            String[] titles = getResources().getStringArray(R.array.cat_command);
            commands.add(new VoiceFile(R.mipmap.command_icon_1, titles[0], R.raw.cat_voice_1));
            commands.add(new VoiceFile(R.mipmap.command_icon_2, titles[1], R.raw.cat_voice_2));
            commands.add(new VoiceFile(R.mipmap.command_icon_3, titles[2], R.raw.cat_voice_3));
            commands.add(new VoiceFile(R.mipmap.command_icon_4, titles[3], R.raw.cat_voice_4));
            commands.add(new VoiceFile(R.mipmap.command_icon_5, titles[4], R.raw.cat_voice_5));
            commands.add(new VoiceFile(R.mipmap.command_icon_6, titles[5], R.raw.cat_voice_6));
            commands.add(new VoiceFile(R.mipmap.command_icon_7, titles[6], R.raw.cat_voice_7));
            commands.add(new VoiceFile(R.mipmap.command_icon_8, titles[7], R.raw.cat_voice_8));
            commands.add(new VoiceFile(R.mipmap.command_icon_9, titles[8], R.raw.cat_voice_9));
            commands.add(new VoiceFile(R.mipmap.command_icon_10, titles[9], R.raw.cat_voice_10));
            commands.add(new VoiceFile(R.mipmap.command_icon_11, titles[10], R.raw.cat_voice_11));
            commands.add(new VoiceFile(R.mipmap.command_icon_12, titles[11], R.raw.cat_voice_12));

            // Integer division keeps full pages only: 12 / 6 = 2 pages, covering indices 0 to 5
            // and 6 to 11. Each group is a subList view backed by commands.
            for (int i = 0; i < commands.size() / 6; i++) {
                List<VoiceFile> group = commands.subList(i * 6, i * 6 + 6);
                pageGroups.add(group);
            }
            if (commands.size() % 6 != 0) {
                int remainder = commands.size() % 6;
                commands.subList(commands.size() - remainder, commands.size());
            }
        }

        @Override
        public int getCount() {
            return pageGroups.size();
        }

        /**
         * A page lists its group's commands in rows of three.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(container.getContext());
            page.setLayoutManager(new GridLayoutManager(container.getContext(), 3));
            CommandAdapter commandAdapter = new CommandAdapter();
            commandAdapter.commands = pageGroups.get(position);
            // The offset must use the same page size of six as the split above, so a cell's index
            // maps back into voiceResIds.
            commandAdapter.offset = position * 6;
            page.setAdapter(commandAdapter);
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
