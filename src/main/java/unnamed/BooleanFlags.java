/*
 * Plain mutable set of four boolean flags, all false until callers set them.
 */
package unnamed;

public final class BooleanFlags {
    public boolean hasAudio;
    public boolean hasVideo;
    public boolean hasText;
    public boolean hasData;
}
