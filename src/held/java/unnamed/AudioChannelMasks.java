/*
 * Exposes a fixed default mask collection and a helper that reduces an audio device's profiles to
 * one descending, duplicate-free list of channel masks.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public abstract class AudioChannelMasks {

    public static final ItemCollection defaultMasks = ItemList.of(12);

    // Collects the channel masks of all non-IEC61937 profiles with a supported encoding, highest first.
    public static ItemList collectChannelMasks(AudioDeviceInfo audioDeviceInfo) {
        List<AudioProfile> audioProfileList = audioDeviceInfo.getAudioProfiles();
        // The reversed natural-order comparator keeps masks highest first and the set drops
        // repeats, so profiles reporting {3, 12} and {12} yield [12, 3].
        TreeSet<Integer> channelMasks = new TreeSet(Comparator.<Integer, Integer>comparing(k -> k).reversed());

        for (AudioProfile audioProfile : audioProfileList) {
            if (audioProfile.getEncapsulationType() != AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937 && ServiceAction.isSupportedEncoding(audioProfile.getFormat())) {
                for (int channelMask : audioProfile.getChannelMasks()) {
                    channelMasks.add(channelMask);
                }
            }
        }

        // A device with no qualifying profile gives an empty list.
        return ItemList.copyOf(channelMasks);
    }

}
