package app.chat;

import app.permission.ChatHistory;
import app.task.BackgroundTask;
import app.voice.VoiceMessage;

import java.util.List;

public class HistoryLoadTask extends BackgroundTask<Void, List<VoiceMessage>> {
    public final ChatFragment outer;

    public HistoryLoadTask(ChatFragment chatFragment) {
        this.outer = chatFragment;
    }

    @Override
    public List<VoiceMessage> doInBackground(Void param) {
        return ChatHistory.load();
    }

    @Override
    public void onPostExecute(List<VoiceMessage> data) {
        if (data.size() != 0) {
            outer.messageAdapter.messages.addAll(data);
            outer.messageAdapter.notifyDataSetChanged();
            outer.recyclerView.scrollToPosition(outer.messageAdapter.getItemCount() - 1);
        }
    }
}
