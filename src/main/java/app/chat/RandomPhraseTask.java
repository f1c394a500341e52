package app.chat;

import app.permission.ChatHistory;
import app.task.BackgroundTask;
import app.chat.task.TaskExecutor;
import app.voice.VoiceMessage;

import java.util.ArrayList;

public class RandomPhraseTask extends BackgroundTask {
    public final ChatFragment deck;
    public final VoiceMessage message;

    public RandomPhraseTask(ChatFragment deck, VoiceMessage message) {
        this.deck = deck;
        this.message = message;
    }

    @Override
    public Object doInBackground(Object param) {
        if (deck.messageAdapter.messages.size() > 0) {
            ArrayList<VoiceMessage> messages = new ArrayList<>(deck.messageAdapter.messages);
            // newest message that carries a command, -1 if there is none
            int last = -1;
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).command != -1) {
                    last = i;
                    break;
                }
            }
            if (last != -1) {
                if (this.message.time - messages.get(last).time <= 10 * 60 * 1000) {
                    String[] sayings = deck.feedLines.get((int) (Math.random() * deck.feedLines.size()));
                    this.message.content = sayings[messages.get(last).command];
                    return this.message;
                }
            }
        }
        this.message.content = deck.commandSayings[(int) (Math.random() * deck.commandSayings.length)];
        return this.message;
    }

    @Override
    public void onPostExecute(Object result) {
        VoiceMessage message = (VoiceMessage) result;
        ChatHistory.save(message);
        deck.messageAdapter.messages.add(message);
        deck.messageAdapter.notifyDataSetChanged();
        deck.recyclerView.scrollToPosition(deck.messageAdapter.getItemCount() - 1);

        TaskExecutor.getInstance().postDelayed(new ClearPendingTask(this, message), (long) (1000 + 3000 * Math.random()));
    }
}
