/*
 * Pairs an icon resource ID with a title for one voice entry.
 */
package app.voice;

public class VoiceFile {
    public int iconResId;
    public String title;

    public VoiceFile(int iconResId, String title, int voiceResId) {
        this.iconResId = iconResId;
        this.title = title;
    }
}
