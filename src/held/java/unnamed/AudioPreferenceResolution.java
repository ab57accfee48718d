/*
 * Pairs an audio track with an optional fallback message and gives the pair value semantics:
 * equality, hashing and a readable string built from both fields.
 */
package unnamed;

public final class AudioPreferenceResolution {
    public final AudioTrackInfo track;

    public final String fallbackMessage;

    public AudioPreferenceResolution(AudioTrackInfo track, String message) {
        this.track = track;
        this.fallbackMessage = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioPreferenceResolution)) return false;
        AudioPreferenceResolution that = (AudioPreferenceResolution) o;
        // The track is compared with its own equals, while the message goes through us3.j, so the
        // two fields are checked in different ways.
        return this.track.equals(that.track) && us3.j(fallbackMessage, that.fallbackMessage);
    }

    @Override
    public final int hashCode() {
        // A null message adds 0. For example, a track hash of 7 with a null message gives 217.
        return track.hashCode() * 31 + (fallbackMessage == null ? 0 : fallbackMessage.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioPreferenceResolution(track=" + track + ", fallbackMessage=" + fallbackMessage + ")";
    }
}
