/*
 * Clears the pending state of one sent message after the delay posted by ChatFragment.addMessage,
 * then redraws the list and scrolls to the newest row.
 */
package app.chat;

import app.voice.VoiceMessage;

public class ClearPendingRunnable implements Runnable {
    public final ChatFragment fragment;
    public final VoiceMessage message;

    public ClearPendingRunnable(ChatFragment fragment, VoiceMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        message.isReply = false;
        fragment.messageAdapter.notifyDataSetChanged();
        fragment.recyclerView.scrollToPosition(fragment.messageAdapter.getItemCount() - 1);
    }
}
