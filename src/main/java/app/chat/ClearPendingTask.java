package app.chat;

import app.voice.VoiceMessage;

public class ClearPendingTask implements Runnable {
    public final RandomPhraseTask task;
    public final VoiceMessage message;

    public ClearPendingTask(RandomPhraseTask randomPhraseTask, VoiceMessage message) {
        this.task = randomPhraseTask;
        this.message = message;
    }

    @Override
    public void run() {
        // Same steps as ClearPendingRunnable, but it reaches the fragment through the
        // RandomPhraseTask's fragment field.
        message.isReply = false;
        task.fragment.messageAdapter.notifyDataSetChanged();
        task.fragment.recyclerView.scrollToPosition(task.fragment.messageAdapter.getItemCount() - 1);
    }
}
