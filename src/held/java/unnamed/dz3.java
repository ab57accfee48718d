/*
 * Parses a Lottie keyframe list from a JSON reader and then links each keyframe to the next. a
 * reads an object and handles only the name at option index 0 ("k"), skipping all others. Each
 * value under that name is passed to cz3.b, either once or once per array element. b then runs
 * over the finished list to copy values forward between neighbours and to drop an incomplete final
 * entry.
 */
package unnamed;

import java.util.ArrayList;

public abstract class dz3 {

    /**
     * Name options for reader.l0. A result of 0 means the current name is "k".
     */
    public static final wf4 a = wf4.K("k");

    public static ArrayList a(
            sw3 reader,
            od4 composition,
            float scale,
            kz7 measurer,
            boolean isDp) {
        ArrayList keyframes = new ArrayList<>();

        // A value of kind 6 is reported to the composition as an unsupported expression, and the
        // method returns an empty list without reading the object.
        if (reader.c0() == 6) {
            composition.a("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.m();
        while (reader.B()) {
            // Names other than "k" have their values skipped by n0, so unknown fields do not
            // disturb the parse.
            if (reader.l0(a) != 0) {
                reader.n0();
                continue;
            }

            if (reader.c0() == 1) {
                reader.j();
                if (reader.c0() == 7) {
                    // a plain array value rather than an array of keyframes
                    keyframes.add(cz3.b(reader, composition, scale, measurer, false, isDp));
                } else {
                    // Each array element is parsed with the fifth argument of cz3.b set to true.
                    // Single values pass false.
                    while (reader.B()) {
                        keyframes.add(cz3.b(reader, composition, scale, measurer, true, isDp));
                    }
                }
                reader.n();
            } else {
                keyframes.add(cz3.b(reader, composition, scale, measurer, false, isDp));
            }
        }
        // The object is closed before linking, so b always works on the complete list.
        reader.u();

        b(keyframes);
        return keyframes;
    }

    /**
     * For keyframes k0, k1 and k2: k0.h gets k1.g and k1.h gets k2.g. A keyframe whose c is null
     * takes the next keyframe's b, and bg5 instances then have d() called to refresh. Finally, k2
     * is removed if its b or c is null, but only when more than one keyframe exists, so a single
     * keyframe is always kept.
     */
    public static void b(ArrayList keyframes) {
        int size = keyframes.size();

        for (int i = 0; i < size - 1; i++) {
            // Link each keyframe to the next.
            az3 keyframe = (az3) keyframes.get(i);
            az3 nextKeyframe = (az3) keyframes.get(i + 1);
            keyframe.h = nextKeyframe.g;
            if (keyframe.c == null && nextKeyframe.b != null) {
                keyframe.c = nextKeyframe.b;
                if (keyframe instanceof bg5) {
                    ((bg5) keyframe).d();
                }
            }
        }

        az3 lastKeyframe = (az3) keyframes.get(size - 1);
        if ((lastKeyframe.b == null || lastKeyframe.c == null)
                && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }

}
