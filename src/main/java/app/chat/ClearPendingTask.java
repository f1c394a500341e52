package app.chat;

import app.voice.VoiceMessage;

public class ClearPendingTask implements Runnable {
    public final RandomPhraseTask adapter;
    public final VoiceMessage message;

    public ClearPendingTask(RandomPhraseTask randomPhraseTask, VoiceMessage message) {
        this.adapter = randomPhraseTask;
        this.message = message;
    }

    @Override
    public void run() {
        // Same steps as ClearPendingRunnable, but it reaches the fragment through the
        // RandomPhraseTask's deck field.
        message.isReply = false;
        adapter.deck.messageAdapter.notifyDataSetChanged();
        adapter.deck.recyclerView.scrollToPosition(adapter.deck.messageAdapter.getItemCount() - 1);
    }
}
