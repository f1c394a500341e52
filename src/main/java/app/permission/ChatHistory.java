/*
 * Stores chat messages as one JSON object per line in a private file: save appends a message and a
 * newline, load reads lines back into VoiceMessages in saved order. Both lock the class, so a load
 * in this process never sees half an append. A missing file gives an empty list.
 */
package app.permission;

import app.voice.VoiceMessage;

import com.tool.happy.cattranslate.CatTranslateApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saved chat messages, one JSON object a line in the app's private files, in saved order.
 */
public class ChatHistory {

    public static File file() {
        return new File(CatTranslateApplication.instance.getFilesDir(), "chat_history");
    }

    public static synchronized void save(VoiceMessage message) {
        try (FileWriter writer = new FileWriter(file(), true)) {
            writer.write(message.toJson().toString() + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized List<VoiceMessage> load() {
        List<VoiceMessage> messages = new ArrayList<>();
        if (!file().exists()) {
            return messages;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line that fails to parse ends the read; the messages read before it are still
                // returned.
                messages.add(VoiceMessage.fromJson(new JSONObject(line)));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }
}
