/*
 * Loads saved chat history with ChatHistory.load in the background. On completion it appends the
 * result after any messages already in the fragment's adapter and scrolls to the newest; an empty
 * result changes nothing.
 */
package app.chat;

import app.permission.ChatHistory;
import app.task.BackgroundTask;
import app.voice.VoiceMessage;

import java.util.List;

public class HistoryLoadTask extends BackgroundTask<Void, List<VoiceMessage>> {
    public final ChatFragment fragment;

    public HistoryLoadTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public List<VoiceMessage> doInBackground(Void param) {
        return ChatHistory.load();
    }

    @Override
    public void onPostExecute(List<VoiceMessage> data) {
        // data is read directly, so load must return a list, possibly empty, never null.
        if (data.size() != 0) {
            fragment.messageAdapter.messages.addAll(data);
            fragment.messageAdapter.notifyDataSetChanged();
            fragment.recyclerView.scrollToPosition(fragment.messageAdapter.getItemCount() - 1);
        }
    }
}
