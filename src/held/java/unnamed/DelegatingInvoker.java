/*
 * Holds one target object and a kind byte, and each two-argument invoke runs the branch that kind
 * selects, casting target and both arguments to the types that branch needs. Branches 16, 17 and
 * the default pass a packed long from a kr3 to a helper and wrap the result in cr3. Branches 4,
 * 11, 13 and 14 forward name and value pairs, dropping some names. Branches 2, 6, 7, 10, 12 and 15
 * work through the lz2 passed first, 8 and 9 read a label or title, 5 searches a CharSequence, 1
 * and 3 react to a set of changed objects, and 0 applies a drag amount. Both fields are final, so
 * an instance never changes after construction, and kind 13 feeds another DelegatingInvoker, so
 * instances can be chained.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import com.soltetor.android.R;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingInvoker implements jy2 {
    /**
     * Each branch casts this to its own type, so pairing a kind with a target of another type
     * fails with ClassCastException on the first invoke.
     */
    public final Object target;
    /**
     * Values 0 to 17 have their own case; any other value, negative ones included, takes the
     * default branch.
     */
    public final byte kind;

    public DelegatingInvoker(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * The int argument is not stored, so this builds the same instance as the two-argument
     * constructor.
     */
    public DelegatingInvoker(Object obj, int unusedTag, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Branches with nothing to produce return cv7.a; 3 and 5 can return null, 8 and 9 return
     * strings, and 16, 17 and the default return a new cr3.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.target;
        switch (b) {
            case 17:
                // Only the low 32 bits of the packed kr3 value go in as the int argument, and the
                // result is masked back to its low 32 bits, so a negative int result becomes a
                // positive long below 2^32.
                return new cr3(((sd0) obj3).a(0, (int) (((kr3) obj).a & 4294967295L)) & 4294967295L);
            case 16:
                // The high 32 bits are taken with an arithmetic shift, and the int result is moved
                // back into the high half, leaving the low 32 bits zero.
                return new cr3((long) ((rd0) obj3).a(0, (int) (((kr3) obj).a >> 32), (z04) obj2) << 32);
            case 15:
                ListStatus listStatus = (ListStatus) obj3;
                lz2 composer = (lz2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The Integer is a flag word: its lowest bit and whether its low two bits equal 2
                // go to W, and when W returns false nothing is built and Z is called instead.
                if (composer.W(intValue & 1, (intValue & 3) != 2)) {
                    // A null status maps to -1; index 1 picks bookmark, 2 check_circle, 3
                    // close_circle and 4 pause_outlined, while any other index, -1 included, picks
                    // play_outlined.
                    int i = listStatus == null ? -1 : ListStatusMaps.ORDINAL_TO_INDEX[listStatus.ordinal()];
                    uj3.a(oq3.E(i != 1 ? i != 2 ? i != 3 ? i != 4 ? R.drawable.play_outlined : R.drawable.pause_outlined : R.drawable.close_circle : R.drawable.check_circle : R.drawable.bookmark, composer, 0), null, mu6.j(kt4.B, 20.0f), 0L, composer, 440, 8);
                } else {
                    composer.Z();
                }
                return cv7.a;
            case 14:
                s56 requestBuilder = (s56) obj3;
                String str = (String) obj;
                String str2 = (String) obj2;
                cv7 unit = cv7.a;
                // The getClass calls act as null checks, so a null name or value throws
                // NullPointerException before anything is forwarded.
                str.getClass();
                str2.getClass();
                // Content-Length and Expect are dropped; every other name reaches requestBuilder.f
                // with its value unchanged.
                if (!str.equals("Content-Length") && !str.equals("Expect")) {
                    requestBuilder.f(str, str2);
                }
                return unit;
            case 13: {
                DelegatingInvoker headerSink = (DelegatingInvoker) obj3;
                String name = (String) obj;
                List values = (List) obj2;
                values.getClass();
                // Content-Length and Content-Type produce no call at all, whatever their values.
                if ("Content-Length".equals(name) || "Content-Type".equals(name)) {
                    return cv7.a;
                }
                // Names in vy7.a cause one call per value through headerSink's own invoke, so
                // values [a, b] give two calls; other names give one call with the result of
                // n21.n0 on the list, using the separator "; " for Cookie and "," otherwise.
                if (vy7.a.contains(name)) {
                    for (String value : (Iterable<String>) values) {
                        headerSink.invoke(name, value);
                    }
                } else {
                    headerSink.invoke(name, n21.n0(values, "Cookie".equals(name) ? "; " : ",", null, null, null, 62));
                }
                return cv7.a;
            }
            case 12:
                UpdateResult updateResult = (UpdateResult) obj3;
                lz2 composer2 = (lz2) obj;
                ((Integer) obj2).getClass();
                // The Integer is only null-checked; the callee always gets zz5.z(1) rather than
                // the passed flags.
                jh4.m(updateResult, composer2, zz5.z(1));
                return cv7.a;
            case 11: {
                ut7 urlBuilder = (ut7) obj3;
                String name = (String) obj;
                List values = (List) obj2;
                name.getClass();
                values.getClass();
                urlBuilder.i.o(name, values);
                return cv7.a;
            }
            case 10:
                yg7 content = (yg7) obj3;
                lz2 composer3 = (lz2) obj;
                ((Integer) obj2).getClass();
                content.a(zz5.z(1), composer3);
                return cv7.a;
            case 9:
                RemoteAction remoteAction = (RemoteAction) obj3;
                lz2 composer4 = (lz2) obj;
                ((Integer) obj2).intValue();
                // f0 with a fixed key is called before the title is read and q(false) after it;
                // keep the two calls paired around the read.
                composer4.f0(-1376593684);
                String charSequence = remoteAction.getTitle().toString();
                composer4.q(false);
                return charSequence;
            case 8:
                lz2 composer5 = (lz2) obj;
                ((Integer) obj2).intValue();
                composer5.f0(950061013);
                // String.valueOf turns a null label into the text "null" instead of throwing.
                String valueOf = String.valueOf(((TextClassification) obj3).getLabel());
                composer5.q(false);
                return valueOf;
            case 7:
                c57 textHolder = (c57) obj3;
                lz2 composer6 = (lz2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer6.W(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The text is textHolder.C, with the n field of the value read for ct7.a as
                    // style, the o field of the value read for f31.a, and weight mu2.H; the
                    // trailing ints are passed through unchanged.
                    String str3 = textHolder.C;
                    ph7 textStyle = ((at7) composer6.j(ct7.a)).n;
                    mu2 weight = mu2.H;
                    og7.b(str3, null, ((d31) composer6.j(f31.a)).o, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer6, 1572864, 0, 131002);
                } else {
                    composer6.Z();
                }
                return cv7.a;
            case 6:
                Label label = (Label) obj3;
                lz2 composer7 = (lz2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer7.W(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // This is the same call as kind 7, but the text comes from label.text.
                    String str4 = label.text;
                    ph7 textStyle2 = ((at7) composer7.j(ct7.a)).n;
                    mu2 weight2 = mu2.H;
                    og7.b(str4, null, ((d31) composer7.j(f31.a)).o, 0L, weight2, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer7, 1572864, 0, 131002);
                } else {
                    composer7.Z();
                }
                return cv7.a;
            case 5:
                CharSequence charSequence2 = (CharSequence) obj;
                char[] cArr = (char[]) obj3;
                charSequence2.getClass();
                // The Integer argument is the start index; a negative result from Y makes the
                // branch return null, otherwise the index is paired with 1 in an he5.
                int indexOfAny = b37.Y(charSequence2, cArr, ((Integer) obj2).intValue(), false);
                if (indexOfAny >= 0) {
                    return new he5(Integer.valueOf(indexOfAny), 1);
                }
                return null;
            case 4: {
                sr8 valuesBuilder = (sr8) obj3;
                String name = (String) obj;
                List values = (List) obj2;
                name.getClass();
                values.getClass();
                valuesBuilder.o(name, values);
                return cv7.a;
            }
            case 3: {
                nx6 observer = (nx6) obj3;
                Set set = (Set) obj;
                // The incoming set is merged into observer.b without a lock: an empty slot takes
                // the set itself, a stored Set is combined with it through zg0.G, and a stored
                // List goes to n21.r0 with it; any other stored type is reported and null is
                // returned.
                AtomicReference atomicReference = observer.b;
                retry:
                while (true) {
                    Object current = atomicReference.get();
                    Collection updated;
                    if (current == null) {
                        updated = (Collection) set;
                    } else if (current instanceof Set) {
                        updated = zg0.G(new Set[]{(Set) current, set});
                    } else {
                        if (!(current instanceof List)) {
                            z71.b("Unexpected notification");
                            mm1.f();
                            return null;
                        }
                        updated = n21.r0(zg0.F(set), (Collection) current);
                    }
                    // compareAndSet is retried while the reference still holds current; if another
                    // thread stored a new value, the outer loop recomputes the merge from that
                    // value, so no concurrent update is overwritten.
                    while (!atomicReference.compareAndSet(current, updated)) {
                        if (atomicReference.get() != current) {
                            continue retry;
                        }
                    }
                    // observer.a is invoked only after the merge is stored and only when
                    // observer.c() is true.
                    if (observer.c()) {
                        observer.a.invoke(new jo5(observer, (byte) 24));
                    }
                    return cv7.a;
                }
            }
            case 2:
                SkipState skipState = (SkipState) obj3;
                lz2 composer8 = (lz2) obj;
                ((Integer) obj2).getClass();
                is7.f(skipState, composer8, zz5.z(1));
                return cv7.a;
            case 1: {
                wt6 state = (wt6) obj3;
                Set set = (Set) obj;
                mt0 channel = null;
                // The read state is checked under state.C, but the channel is signalled after the
                // lock is released.
                synchronized (state.C) {
                    ey4 readSet = state.F;
                    if (readSet == null) {
                        // With no read set, n21.b0 on the incoming set and state.D alone decides
                        // whether the channel is picked.
                        if (n21.b0((Iterable) set, state.D)) {
                            channel = state.H;
                        }
                    } else {
                        Object[] objArr = readSet.b;
                        long[] jArr = readSet.a;
                        // jArr packs eight one-byte control entries per long, matching objArr
                        // slots (i << 3) + i3. length is the index of the last word scanned, and a
                        // negative length skips the scan.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            // Scan the set's control bytes for a changed object that was read.
                            search:
                            while (true) {
                                long j = jArr[i];
                                // A word whose mask test equals the full pattern is passed over
                                // without reading its slots.
                                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                    // Every word but the last reads 8 slots. For the last word i -
                                    // length is 0, and ~0 >>> 31 is 1, so it reads 7; with length
                                    // 3 the counts are 8, 8, 8, 7.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // A slot counts only when its control byte is below 128.
                                        // Its object is then looked up in the incoming set, and
                                        // the first hit picks the channel and ends both loops.
                                        if ((255L & j) < 128L && set.contains(objArr[(i << 3) + i3])) {
                                            channel = state.H;
                                            break search;
                                        }
                                        j >>= 8;
                                    }
                                    // A count below 8 marks the last word, so the scan stops
                                    // there.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                }
                if (channel != null) {
                    // channel.i gets cv7.a only when a read object was in the changed set;
                    // otherwise nothing is sent.
                    channel.i(cv7.a);
                }
                return cv7.a;
            }
            case 0:
                AnimatedValue animatedValue = (AnimatedValue) obj3;
                xn5 change = (xn5) obj;
                j85 dragAmount = (j85) obj2;
                // change.a() runs first, and only then is the offset replaced by dragAmount.a.
                change.a();
                animatedValue.offset = dragAmount.a;
                return cv7.a;
            default:
                // Any kind outside 0 to 17 passes 0L, the whole packed kr3 value and the z04 to
                // td0.a, and wraps the long result without masking.
                return new cr3(((td0) obj3).a(0L, ((kr3) obj).a, (z04) obj2));
        }
    }
}
