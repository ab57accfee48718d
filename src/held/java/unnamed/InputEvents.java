package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputEvents {
    public static final SwitchingHandler ignoredKey = ComposeNodeKeys.IGNORED_KEY;

    // True when every entry is of kind 2, or when the event comes from a mouse (8194) or touchpad (1048584)
    public static final boolean isPointerOnly(TrackList2 trackList) {
        List list = trackList.entries;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (((GestureSample) list.get(i)).kind != 2) {
                InputEvent inputEvent = trackList.sourceEvent();
                if (inputEvent != null && inputEvent.isFromSource(8194)) {
                    break;
                }
                InputEvent inputEvent2 = trackList.sourceEvent();
                return inputEvent2 != null && inputEvent2.isFromSource(1048584);
            }
        }
        return true;
    }
}
