/*
 * Runs after the payment dialog that follows a recording: turns the fragment's last recording into
 * a pending VoiceMessage with isSend false and passes it to ChatFragment.addMessage.
 */
package app.chat;

import app.voice.VoiceMessage;

import com.tool.happy.cattranslate.s.PaymentActivity;

public class SendVoiceCallback implements PaymentActivity.OnPaymentFinishedListener {
    public final ChatFragment fragment;

    public SendVoiceCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished(boolean isPaid) {
        VoiceMessage message = new VoiceMessage();
        message.voicePath = fragment.recordFile.getPath();
        message.isSend = false;
        message.isReply = true;
        message.time = System.currentTimeMillis();
        // Measured from recordStart to this callback, so time spent in the dialog counts too.
        message.voiceDuration = System.currentTimeMillis() - fragment.recordStart;
        ChatFragment.addMessage(fragment, message);
    }
}
