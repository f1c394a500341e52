package app.voice;

/**
 * Holds a voice clip by resource id and by path.
 */
public class VoiceFile {
    public int resourceId;
    public String path;

    public VoiceFile(int resourceId, String path, int sdSize) {
        this.resourceId = resourceId;
        this.path = path;
    }
}
