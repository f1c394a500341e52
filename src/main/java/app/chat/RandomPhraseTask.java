/*
 * Picks reply text for a VoiceMessage in the background, then adds the message to the chat and
 * schedules a ClearPendingTask. If the newest message that carries a command is no more than
 * 600000 time units older than this one, a random row of feedLines is indexed by that command.
 * Otherwise a random entry of commandSayings is used. onPostExecute saves the message through
 * ChatHistory, appends it to the adapter, refreshes the list and scrolls to the end.
 */
package app.chat;

import app.permission.ChatHistory;
import app.task.BackgroundTask;
import app.chat.task.TaskExecutor;
import app.voice.VoiceMessage;

import java.util.ArrayList;

public class RandomPhraseTask extends BackgroundTask {
    public final ChatFragment fragment;
    public final VoiceMessage message;

    public RandomPhraseTask(ChatFragment fragment, VoiceMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public Object doInBackground(Object param) {
        if (fragment.messageAdapter.messages.size() > 0) {
            // Scans a copy, so the loop does not walk the adapter's live list.
            ArrayList<VoiceMessage> messages = new ArrayList<>(fragment.messageAdapter.messages);
            // newest message that carries a command, -1 if there is none
            int last = -1;
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).command != -1) {
                    last = i;
                    break;
                }
            }
            if (last != -1) {
                // Example: a command message at time 1000 and this message at 500000 differ by
                // 499000, which is within 600000, so a feed line is used.
                if (this.message.time - messages.get(last).time <= 10 * 60 * 1000) {
                    // Math.random() is below 1, so the row index runs from 0 to size - 1; the
                    // command value must be a valid index into the chosen row.
                    String[] sayings = fragment.feedLines.get((int) (Math.random() * fragment.feedLines.size()));
                    this.message.content = sayings[messages.get(last).command];
                    return this.message;
                }
            }
        }
        this.message.content = fragment.commandSayings[(int) (Math.random() * fragment.commandSayings.length)];
        return this.message;
    }

    @Override
    public void onPostExecute(Object result) {
        VoiceMessage message = (VoiceMessage) result;
        ChatHistory.save(message);
        fragment.messageAdapter.messages.add(message);
        fragment.messageAdapter.notifyDataSetChanged();
        fragment.recyclerView.scrollToPosition(fragment.messageAdapter.getItemCount() - 1);

        // The delay falls between 1000 and just under 4000 ms.
        TaskExecutor.getInstance().postDelayed(new ClearPendingTask(this, message), (long) (1000 + 3000 * Math.random()));
    }
}
