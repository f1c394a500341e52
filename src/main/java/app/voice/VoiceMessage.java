/*
 * Holds one chat voice message and converts it to and from JSON. fromJson reads each field with an
 * opt getter, and toJson writes the same keys back.
 */
package app.voice;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceMessage {
    public String voicePath;
    public int voiceResId;
    public String content;
    public long time;
    public long voiceDuration;
    public boolean isSend;
    public boolean isReply;
    /**
     * The -1 default applies only to messages built directly; fromJson stores optInt's 0 when the
     * key is absent.
     */
    public int command = -1;

    public static VoiceMessage fromJson(JSONObject json) {
        // A null object gives null rather than an empty message, so callers must check the result.
        if (json == null) {
            return null;
        }
        VoiceMessage message = new VoiceMessage();
        // Absent keys fall back to the opt getters' defaults, such as 0 and false, instead of
        // throwing.
        message.voicePath = json.optString("voicePath");
        message.content = json.optString("content");
        message.time = json.optLong("time");
        message.isSend = json.optBoolean("isSend");
        message.voiceDuration = json.optLong("voiceDuration");
        message.voiceResId = json.optInt("voiceResId");
        message.command = json.optInt("command");
        message.isReply = json.optBoolean("isReply", false);
        return message;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // The checked JSONException is caught and logged, so toJson always returns an object,
        // which may be partly filled.
        try {
            object.put("voicePath", voicePath);
            object.put("content", content);
            object.put("time", time);
            object.put("isSend", isSend);
            object.put("voiceDuration", voiceDuration);
            object.put("voiceResId", voiceResId);
            object.put("command", command);
            object.put("isReply", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
