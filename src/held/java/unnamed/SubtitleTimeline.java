/*
 * Backs several unrelated roles with one list, cues. Each method casts elements to its role's
 * type: CueEvent for timed cues, name/value Strings for headers, Keyframe for animation,
 * TrimSegment for path trimming, Constraint for the constraint flow. An instance must only be used
 * through the methods that match what its list holds, or a ClassCastException follows. For cues,
 * addCue keeps the list sorted by startTimeUs, and indexAfter, cuesAt, nextChangeTime,
 * previousChangeTime and discardBefore rely on that order. An end time of -9223372036854775807 is
 * treated throughout as a cue with no end.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleTimeline implements AnimatableSource, CueResolver {
    public final ArrayList cues;

    public SubtitleTimeline(byte kind) {
        // Kind 2 presizes the list for 20 elements; every other kind gets a default-capacity list,
        // and all start empty.
        switch (kind) {
            case 2:
                this.cues = new ArrayList(20);
                return;
            case 3:
                this.cues = new ArrayList();
                return;
            default:
                this.cues = new ArrayList();
                return;
        }
    }

    public SubtitleTimeline(ArrayList items) {
        // Adopts the caller's list object itself, so later changes made through either reference
        // are seen by both.
        this.cues = items;
    }

    public SubtitleTimeline(TrackerSet settings) {
        settings.getClass();
        String tag = ConstraintLogging.TAG;
        // Holds three tracker constraints tagged 0, 1 and 2, then adds a network constraint, so
        // the list has four entries in that order.
        ArrayList controllers = UiHelpers.newArrayList(new Constraint[]{new TrackerConstraint(settings.primaryTracker, (byte) 0), new TrackerConstraint(settings.secondaryTracker, (byte) 1), new TrackerConstraint(settings.tertiaryTracker, (byte) 2)});
        // getSystemService can return null; the getClass call on the next line turns that into a
        // NullPointerException.
        Object systemService = settings.context.getSystemService("connectivity");
        systemService.getClass();
        controllers.add(new NetworkConstraint((ConnectivityManager) systemService));
        this.cues = controllers;
    }

    /**
     * Checks the name, then the value, before appending; appendPair does the same append without
     * these checks.
     */
    public final void addPair(String name, String value) {
        name.getClass();
        value.getClass();
        ChannelPump.checkName(name);
        ChannelPump.checkValue(value, name);
        appendPair(name, value);
    }

    @Override
    public final long nextChangeTime(long timeUs) {
        // Returns the first time after timeUs at which the shown cue set changes. With cues [0,5)
        // and [10,20): timeUs 3 gives 5, the earlier end; timeUs 7 gives 10; timeUs 15 gives 20;
        // timeUs 25 gives Long.MIN_VALUE.
        if (!this.cues.isEmpty()) {
            if (timeUs < ((CueEvent) this.cues.get(0)).startTimeUs) {
                return ((CueEvent) this.cues.get(0)).startTimeUs;
            }
            for (int i = 1; i < this.cues.size(); i++) {
                long start = ((CueEvent) this.cues.get(i)).startTimeUs;
                if (timeUs < start) {
                    long previousEnd = ((CueEvent) this.cues.get(i - 1)).endTimeUs;
                    // The previous cue's end is used only when it falls strictly between timeUs
                    // and the next start; otherwise the next start is the nearer change.
                    return (previousEnd == -9223372036854775807L || previousEnd <= timeUs || previousEnd >= start) ? start : previousEnd;
                }
            }
            long lastEnd = ((CueEvent) Durations.last(this.cues)).endTimeUs;
            if (lastEnd != -9223372036854775807L && timeUs < lastEnd) {
                return lastEnd;
            }
        }
        // Long.MIN_VALUE means no later change, including for an empty list.
        return Long.MIN_VALUE;
    }

    @Override
    public final boolean addCue(CueEvent cue, long timeUs) {
        // Inserts the cue after every cue whose start is less than or equal to its own, keeping
        // the list sorted and keeping equal starts in arrival order. Returns whether the new cue
        // is the one shown at timeUs.
        long start = cue.startTimeUs;
        Mapper.checkArgument(start != -9223372036854775807L);
        // The new cue is active only if it has started by timeUs and has no end or has not reached
        // it.
        boolean active = start <= timeUs && (cue.endTimeUs == -9223372036854775807L || timeUs < cue.endTimeUs);
        for (int index = this.cues.size() - 1; index >= 0; index--) {
            if (start >= ((CueEvent) this.cues.get(index)).startTimeUs) {
                this.cues.add(index + 1, cue);
                return active;
            }
            if (((CueEvent) this.cues.get(index)).startTimeUs <= timeUs) {
                // A cue that sorts after the new one and has already started would be shown
                // instead, so active is cleared. For example, inserting start 2 before an existing
                // start 4 at timeUs 5 returns false.
                active = false;
            }
        }
        this.cues.add(0, cue);
        return active;
    }

    @Override
    public final ItemList cuesAt(long timeUs) {
        // Only the last cue starting at or before timeUs is shown. With [0,5) and [10,20) at
        // timeUs 7, that cue is [0,5), which has ended, so the result is empty.
        int index = indexAfter(timeUs);
        if (index == 0) {
            IndexedIterableView emptyIterator = ItemList.EMPTY_ITERATOR;
            return ArrayItemList.EMPTY;
        }
        CueEvent cue = (CueEvent) this.cues.get(index - 1);
        if (cue.endTimeUs != -9223372036854775807L && timeUs >= cue.endTimeUs) {
            IndexedIterableView emptyIterator2 = ItemList.EMPTY_ITERATOR;
            return ArrayItemList.EMPTY;
        }
        return cue.items;
    }

    @Override
    public final void clear() {
        this.cues.clear();
    }

    @Override
    public final long previousChangeTime(long timeUs) {
        // Returns the latest change time at or before timeUs. With cues [0,5) and [10,20): timeUs
        // 3 gives 0, 7 gives 5, 10 gives 10 and 25 gives 20.
        if (!this.cues.isEmpty() && timeUs >= ((CueEvent) this.cues.get(0)).startTimeUs) {
            for (int i = 1; i < this.cues.size(); i++) {
                long start = ((CueEvent) this.cues.get(i)).startTimeUs;
                if (timeUs == start) {
                    return start;
                }
                if (timeUs < start) {
                    CueEvent cue = (CueEvent) this.cues.get(i - 1);
                    long end = cue.endTimeUs;
                    return (end == -9223372036854775807L || end > timeUs) ? cue.startTimeUs : end;
                }
            }
            CueEvent lastCue = (CueEvent) Durations.last(this.cues);
            long lastEnd = lastCue.endTimeUs;
            return (lastEnd == -9223372036854775807L || timeUs < lastEnd) ? lastCue.startTimeUs : lastEnd;
        }
        // -9223372036854775807 is returned when the list is empty or timeUs is before the first
        // start.
        return -9223372036854775807L;
    }

    @Override
    public final void discardBefore(long timeUs) {
        // Removes the cues that start at or before timeUs. With [0,5), [6,8) and [10,20) at timeUs
        // 7, indexAfter gives 2, [6,8) is still showing, and only [0,5) is removed.
        int index = indexAfter(timeUs);
        if (index == 0) {
            return;
        }
        long end = ((CueEvent) this.cues.get(index - 1)).endTimeUs;
        // Keep the previous cue while it is still showing.
        if (end == -9223372036854775807L || end >= timeUs) {
            index--;
        }
        this.cues.subList(0, index).clear();
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // Only the first keyframe decides which animation is built; an empty list makes get(0)
        // throw IndexOutOfBoundsException.
        if (((Keyframe) this.cues.get(0)).isStatic()) {
            return new ConstantAnimation(this.cues, (byte) 1);
        }
        return new InterpolatedAnimation(this.cues);
    }

    @Override
    public final List getKeyframes() {
        return this.cues;
    }

    @Override
    public final boolean isStatic() {
        // True only for a list of exactly one static keyframe.
        return this.cues.size() == 1 && ((Keyframe) this.cues.get(0)).isStatic();
    }

    public final void appendPair(String name, String value) {
        name.getClass();
        value.getClass();
        this.cues.add(name);
        // The value is trimmed before storing, and the name is stored as given.
        this.cues.add(StringUtils.trim(value).toString());
    }

    public final void applyTransforms(Path path) {
        // Walks segments from the last to the first, skipping null and hidden ones. Start and end
        // are passed on as fractions of 100, and offset as a fraction of 360.
        for (int index = this.cues.size() - 1; index >= 0; index--) {
            TrimSegment segment = (TrimSegment) this.cues.get(index);
            Matrix matrix = ScaleProvider.TEMP_MATRIX;
            if (segment != null && !segment.hidden) {
                ScaleProvider.applyTrim(path, segment.start.getFloatValue() / 100.0f, segment.end.getFloatValue() / 100.0f, segment.offset.getFloatValue() / 360.0f);
            }
        }
    }

    /**
     * Linear scan for the first cue starting after timeUs; a cue starting exactly at timeUs counts
     * as already started. For [0,5) and [10,20) at timeUs 10, it returns 2.
     */
    public final int indexAfter(long timeUs) {
        int i = 0;
        while (i < this.cues.size()) {
            if (timeUs < ((CueEvent) this.cues.get(i)).startTimeUs) {
                return i;
            }
            i++;
        }
        return this.cues.size();
    }

    public final void removeKey(String key) {
        key.getClass();
        int i = 0;
        // Entries are stored as name/value pairs.
        while (i < this.cues.size()) {
            // The name match ignores case, and every matching pair is removed, not just the first.
            if (key.equalsIgnoreCase((String) this.cues.get(i))) {
                this.cues.remove(i);
                this.cues.remove(i);
                // After removing a pair, stepping back by 2 cancels the step forward below, so the
                // pair that slid into position i is checked next.
                i -= 2;
            }
            i += 2;
        }
    }

    public final HeaderSet toStringArray() {
        String[] empty = new String[0];
        // Every element must be a String, or toArray throws ArrayStoreException.
        String[] values = (String[]) this.cues.toArray(empty);
        return new HeaderSet(values);
    }

    /**
     * Keeps the constraints that apply to the selection, in list order. Each one's tracking flow
     * over the selection's constraints is collected, and the flows are combined through a
     * ListBuilder with distinctUntilChanged. If nothing matches, an empty flow array is passed on.
     */
    public final Flow buildSelectedSource(TaskSpec selection) {
        selection.getClass();
        ArrayList matching = new ArrayList();
        ArrayList all = this.cues;
        int size = all.size();
        int i = 0;
        while (i < size) {
            Object item = all.get(i);
            i++;
            if (((Constraint) item).appliesTo(selection)) {
                matching.add(item);
            }
        }
        ArrayList flows = new ArrayList(CollectionUtils.collectionSizeOrDefault(matching, 10));
        int matchingSize = matching.size();
        int k = 0;
        while (k < matchingSize) {
            Object item = matching.get(k);
            k++;
            flows.add(((Constraint) item).track(selection.constraints));
        }
        Flow[] sources = (Flow[]) CollectionContains.toList(flows).toArray(new Flow[0]);
        return ViewModelScope.distinctUntilChanged(new ListBuilder(sources, (byte) 10));
    }
}
