/*
 * Plays one of many unrelated roles chosen by the kind byte, keeping whatever that role needs in
 * the two untyped fields primary and secondary. Each instance method casts those fields to the
 * types its role expects, so calling a method that belongs to another kind can fail with
 * ClassCastException or NullPointerException. The constructors fix the kind and fill the fields:
 * some build fresh state such as tree maps, a reference queue, a buffer or a lock object; others
 * store caller objects; the IBinder one picks a messenger type from the interface descriptor.
 * Roles include sending Parcel requests to bound services, scanning buffered bytes for timestamps,
 * looking up string resources by name, stepping past whitespace, guarding a token map with a lock,
 * building a cast category string and running ordered maps of functions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.soltetor.android.R;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;

public final class MultiHandler implements ae0, md6, uj6, xw8, f36, ay8 {
    /**
     * This state is role-specific: its type depends on kind, and it stays null for kinds whose
     * constructor does not set it.
     */
    public Object primary;
    public Object secondary;
    public final byte kind;

    /**
     * Only kinds 9, 21 and 7 get fresh state here; any other value leaves both fields null.
     */
    public MultiHandler(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.primary = new ny4(new Reference[16], 0);
                this.secondary = new ReferenceQueue();
                break;
            case 21:
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                break;
            case 7:
                // The channel from we5.b(1, 4, DROP_OLDEST) sits in primary, and secondary holds
                // an nt0 built on that same channel, so the two fields share one channel.
                fj0 createChannel = we5.b(1, 4, zi0.DROP_OLDEST);
                this.primary = createChannel;
                this.secondary = new nt0(createChannel);
                break;
        }
    }

    public MultiHandler(vq6 state) {
        this.kind = (byte) 11;
        this.secondary = state;
    }

    public MultiHandler(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Unlike the three-argument constructor, the first object goes to secondary and the second to
     * primary; the boolean is ignored.
     */
    public MultiHandler(byte b, Object obj, Object obj2, boolean z) {
        this.kind = b;
        this.primary = obj2;
        this.secondary = obj;
    }

    public MultiHandler(Context context) {
        this.kind = (byte) 5;
        sc5.y(context);
        Resources resources = context.getResources();
        this.primary = resources;
        // Stores the package name that owns a known resource, so getStringByName looks names up in
        // that same package.
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public MultiHandler(IBinder iBinder) throws RemoteException {
        this.kind = (byte) 19;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // Exactly one field is set: a platform Messenger in primary for android.os.IMessenger, or
        // a g19 in secondary for the compat descriptor. Any other descriptor, null included, is
        // logged and rejected with RemoteException.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new g19(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    public MultiHandler(qw8 client, xw8 callback) {
        this.kind = (byte) 13;
        this.primary = callback;
        // The client must not be null, but the callback may be; h and j check it before
        // forwarding.
        Objects.requireNonNull(client);
        this.secondary = client;
    }

    public MultiHandler(my0 source) {
        this.kind = (byte) 0;
        this.primary = source;
    }

    public MultiHandler(ExecutorService executorService) {
        this.kind = (byte) 2;
        this.secondary = new uw(0);
        this.primary = executorService;
    }

    public MultiHandler(pj7 timestampAdjuster) {
        this.kind = (byte) 1;
        this.primary = timestampAdjuster;
        // b and c use secondary as the read buffer; b uses primary to adjust raw timestamps.
        this.secondary = new hf5();
    }

    public MultiHandler(sv0 tokens) {
        this.kind = (byte) 6;
        this.primary = tokens;
        // Creates a private lock object that contains, getEntry and peekEntry hold while they
        // touch the sv0 in primary.
        this.secondary = new Object();
    }

    /**
     * A null secondary returns cv7.a at once. The suspended marker from z is passed up unchanged
     * so the caller suspends, and any other result becomes cv7.a.
     */
    public final Object awaitResult(i77 continuation) {
        vu3 job = (i07) this.secondary;
        if (job != null) {
            Object await = job.z(continuation);
            if (await == if1.COROUTINE_SUSPENDED) {
                return await;
            }
        }
        return cv7.a;
    }

    /**
     * Each branch writes a Parcel for a bound service; any exception, checked ones such as
     * RemoteException included, is rethrown unwrapped through sneakyThrow.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 14:
                    db7 taskSource = (db7) obj2;
                    ny8 client = (ny8) this.primary;
                    String str = (String) this.secondary;
                    qa0 connection = (lm9) obj;
                    // client.j() runs before the request is built; the request carries str and the
                    // xz5.q() options, and service.L sends it with code 5.
                    client.j();
                    wk8 service = (us8) connection.m();
                    ss options = xz5.q();
                    Parcel data = service.H();
                    data.writeString(str);
                    bz8.b(data, options);
                    service.L(data, 5);
                    Object lock = client.t;
                    // Only one pending task is kept: if client.q is already set, the new task
                    // fails with Status 2001, otherwise it is stored. The check and the store both
                    // happen under client.t, so two callers cannot both store.
                    synchronized (lock) {
                        if (client.q != null) {
                            taskSource.a(is7.v(new Status(2001, null, null, null)));
                        } else {
                            client.q = taskSource;
                        }
                    }
                    return;
                case 17:
                    ds3 clientState = (ds3) this.primary;
                    db7 taskSource2 = (db7) obj2;
                    qa0 connection2 = (vd9) obj;
                    // The s39 callback is written first, then the string array, then the options;
                    // service2.L sends them with code 6.
                    s39 callback = new s39(clientState, taskSource2, (byte) 1);
                    wk8 service2 = (cv8) connection2.m();
                    ss options2 = xz5.q();
                    String[] strArr = (String[]) this.secondary;
                    Parcel data2 = service2.H();
                    bz8.c(data2, callback);
                    data2.writeStringArray(strArr);
                    bz8.b(data2, options2);
                    service2.L(data2, 6);
                    return;
                default:
                    ds3 clientState2 = (ds3) this.primary;
                    db7 taskSource3 = (db7) obj2;
                    qa0 connection3 = (l19) obj;
                    n79 resultCallback = new n79(clientState2, taskSource3);
                    Context context = clientState2.a;
                    int i = 0;
                    try {
                        // Reads the version of the caller's own package; if the package is not
                        // found the value stays 0 and the request still goes out.
                        i = lj8.a(context).c(0, context.getPackageName()).versionCode;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    p16 request = (p16) this.secondary;
                    request.G = i;
                    a29 serviceBinder = (a29) connection3.m();
                    c51 retryPolicy = new c51(-1, -1, 0, true);
                    ss requestOptions = new ss(retryPolicy, true);
                    requestOptions.D = false;
                    // The Parcel holds, in order, the interface token, the callback binder, then a
                    // 1 before the request and a 1 before the options; the receiving side reads
                    // them in this order.
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                    int binderMarker = cz8.a;
                    obtain.writeStrongBinder(resultCallback);
                    obtain.writeInt(1);
                    request.writeToParcel(obtain, 0);
                    obtain.writeInt(1);
                    requestOptions.writeToParcel(obtain, 0);
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        // Transaction code 1 with flags 0 waits for the reply, and readException
                        // rethrows an exception the remote side reported. The finally recycles
                        // both parcels on every path.
                        serviceBinder.e.transact(1, obtain, obtain2, 0);
                        obtain2.readException();
                        return;
                    } finally {
                        obtain.recycle();
                        obtain2.recycle();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; it only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads up to 20000 bytes starting at input position E, bounded by D - E: E = 1000 and D =
     * 5000 read 4000 bytes, E = 0 and D = 90000 read 20000. Throughout, -9223372036854775807 means
     * no timestamp.
     */
    @Override
    public final zd0 b(co1 input, long targetTimestamp) throws IOException {
        long bufferStart = input.E;
        int length = (int) Math.min(20000L, input.D - bufferStart);
        hf5 buffer = (hf5) this.secondary;
        buffer.K(length);
        input.i(buffer.a, 0, length, false);
        int endOfLastPacket = -1;
        int startOfLastPacket = -1;
        long lastTimestamp = -9223372036854775807L;
        while (buffer.a() >= 4) {
            byte[] bArr = buffer.a;
            // Any 4-byte value other than 442 moves the cursor on by one byte, so the scan
            // resynchronises byte by byte.
            if (zo2.b(buffer.b, bArr) != 442) {
                buffer.O(1);
            } else {
                buffer.O(4);
                long scrValue = dv5.c(buffer);
                // A sentinel value means this pack gave no timestamp, so the search state is left
                // unchanged and only the pack is skipped.
                if (scrValue != -9223372036854775807L) {
                    long adjusted = ((pj7) this.primary).b(scrValue);
                    // Once past the target, the result depends on earlier timestamps. With none in
                    // this read, the whole range lies after the target, so the adjusted value and
                    // -1 are returned at bufferStart. Otherwise the position recorded for the last
                    // pack still below the target is returned.
                    if (adjusted > targetTimestamp) {
                        if (lastTimestamp == -9223372036854775807L) {
                            return new zd0(adjusted, -1, bufferStart);
                        }
                        return new zd0(-9223372036854775807L, 0, bufferStart + startOfLastPacket);
                    }
                    startOfLastPacket = buffer.b;
                    // A timestamp within 100000 below the target counts as found. For target
                    // 500000, an adjusted 450000 returns here, while 300000 is remembered and the
                    // scan goes on.
                    if (adjusted + 100000L > targetTimestamp) {
                        return new zd0(-9223372036854775807L, 0, bufferStart + startOfLastPacket);
                    }
                    lastTimestamp = adjusted;
                }
                int limit = buffer.c;
                // Skip the rest of the pack: header, optional system header and PES packets.
                skipPack: {
                    // Each check that finds too few bytes for the next field passes limit, the
                    // buffer's c read before the pack, to N, so a truncated pack ends this read.
                    if (buffer.a() < 10) {
                        buffer.N(limit);
                    } else {
                        buffer.O(9);
                        // Only the low three bits of this byte count as stuffing, so 0 to 7 bytes
                        // are skipped.
                        int stuffingLength = buffer.A() & 7;
                        if (buffer.a() < stuffingLength) {
                            buffer.N(limit);
                        } else {
                            buffer.O(stuffingLength);
                            if (buffer.a() >= 4) {
                                int position = buffer.b;
                                byte[] bArr2 = buffer.a;
                                // An optional block starting with 443 carries a length and is
                                // skipped as a whole when enough bytes remain.
                                if (zo2.b(position, bArr2) == 443) {
                                    buffer.O(4);
                                    int headerLength = buffer.H();
                                    if (buffer.a() < headerLength) {
                                        buffer.N(limit);
                                        break skipPack;
                                    }
                                    buffer.O(headerLength);
                                }
                                while (buffer.a() >= 4) {
                                    byte[] bArr3 = buffer.a;
                                    int startCode = zo2.b(buffer.b, bArr3);
                                    if (startCode != 442) {
                                        // Only values whose top 24 bits equal 1, other than 441,
                                        // are treated as packets to skip; 442, 441 or anything
                                        // else ends the pack.
                                        if (startCode != 441 && startCode >>> 8 == 1) {
                                            buffer.O(4);
                                            if (buffer.a() < 2) {
                                                buffer.N(limit);
                                                break;
                                            } else {
                                                int packetLength = buffer.H();
                                                // The jump is clamped to c: position 100 with length
                                                // 5000 and c 4000 lands at 4000.
                                                buffer.N(Math.min(buffer.c, buffer.b + packetLength));
                                            }
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            } else {
                                buffer.N(limit);
                            }
                        }
                    }
                }
                // Records where the last scanned pack ended, whether or not it had a timestamp.
                endOfLastPacket = buffer.b;
            }
        }
        // Reaching here means no timestamp passed the target or came within 100000 of it. The last
        // timestamp found is returned with -2 and the end of the last scanned pack; if none was
        // found, zd0.d is returned.
        if (lastTimestamp != -9223372036854775807L) {
            return new zd0(lastTimestamp, -2, bufferStart + endOfLastPacket);
        }
        return zd0.d;
    }

    @Override
    public final void c() {
        hf5 buffer = (hf5) this.secondary;
        byte[] bArr = ky7.b;
        buffer.L(bArr.length, bArr);
    }

    public final boolean contains(jh8 id) {
        boolean containsKey;
        // The map is read under the same lock that getEntry and peekEntry use.
        synchronized (this.secondary) {
            containsKey = ((sv0) this.primary).a.containsKey(id);
        }
        return containsKey;
    }

    public final String getStringByName(String str) {
        String str2 = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        // getIdentifier returns 0 when the stored package has no string of that name, and this is
        // turned into null instead of an exception.
        int identifier = resources.getIdentifier(str, "string", str2);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    @Override
    public final Object f(Object obj) {
        return ((vx2) this.secondary).invoke(obj);
    }

    @Override
    public final int g(int i) {
        // Calls eu.n again from each result until the character at that result is not whitespace.
        // -1, or a result equal to the text length, gives -1. If n returns 2 on "ab  cd",
        // charAt(2) is a space, so n is called again with 2.
        CharSequence charSequence = (CharSequence) this.primary;
        do {
            i = ((eu) this.secondary).n(i);
            if (i == -1 || i == charSequence.length()) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(i)));
        return i;
    }

    /**
     * The client's g field is cleared before forwarding, even when no callback was given.
     */
    @Override
    public final void h(String str, long j, int i, di7 segment, long j2, long j3) {
        ((qw8) this.secondary).g = null;
        xw8 callback = (xw8) this.primary;
        if (callback != null) {
            callback.h(str, j, i, segment, j2, j3);
        }
    }

    @Override
    public final int i(int i) {
        // Like g but with u, and it tests the character before the result; a result of 0 also
        // gives -1, so charAt never gets -1.
        do {
            i = ((eu) this.secondary).u(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    @Override
    public final void j(String str, long j, long j2, long j3) {
        xw8 callback = (xw8) this.primary;
        if (callback != null) {
            callback.j(str, j, j2, j3);
        }
    }

    @Override
    public final int k(int i) {
        // Tests the character at the result itself and stops early only on -1.
        do {
            i = ((eu) this.secondary).u(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i)));
        return i;
    }

    @Override
    public final Object l(kc6 input, Object obj) {
        return ((jy2) this.primary).invoke(input, obj);
    }

    @Override
    public final int m(int i) {
        // Tests the character before the result and stops early only on -1.
        do {
            i = ((eu) this.secondary).n(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    public final p07 getEntry(jh8 id) {
        // A null id throws before the lock is taken.
        id.getClass();
        p07 token;
        synchronized (this.secondary) {
            token = ((sv0) this.primary).f(id);
        }
        return token;
    }

    public final p07 peekEntry(jh8 id) {
        p07 token;
        synchronized (this.secondary) {
            token = ((sv0) this.primary).h(id);
        }
        return token;
    }

    /**
     * Builds CATEGORY_CAST with an optional uppercased hex application id and comma-separated
     * namespaces, ending with //ALLOW_IPV6. Id "abc12" with no namespaces gives
     * .../ABC12///ALLOW_IPV6, no id with ["a", "b"] gives ...//a,b//ALLOW_IPV6, and neither gives
     * ...////ALLOW_IPV6.
     */
    public final String buildCastCategory() {
        StringBuilder sb = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST");
        String upperCase;
        String str = (String) this.primary;
        if (str != null) {
            upperCase = str.toUpperCase(Locale.ROOT);
            // An id that has any character other than a hex digit after uppercasing, such as
            // "abz", is reported through nl1.n, and null is returned.
            if (!upperCase.matches("[A-F0-9]+")) {
                String valueOf = String.valueOf(str);
                nl1.n("Invalid application ID: ".concat(valueOf));
                return null;
            }
            sb.append("/");
            sb.append(upperCase);
        }
        List list = (List) this.secondary;
        boolean hasApplicationId = false;
        if (list != null) {
            // A non-null but empty namespace list is rejected the same way; a null list simply
            // means no namespaces.
            if (list.isEmpty()) {
                nl1.n("Must specify at least one namespace");
                return null;
            }
            if (str == null) {
                sb.append("/");
            } else {
                hasApplicationId = true;
            }
            sb.append("/");
            boolean first = true;
            for (String str2 : (List<String>) list) {
                rs0.b(str2);
                if (!first) {
                    sb.append(",");
                }
                // A name not matching rs0.a is escaped one character at a time. Letters, digits
                // and _ - . : are kept, and any other character becomes % plus four lowercase hex
                // digits, so a space becomes %0020.
                if (!rs0.a.matcher(str2).matches()) {
                    StringBuilder sb2 = new StringBuilder(str2.length());
                    for (int i = 0; i < str2.length(); i++) {
                        char charAt = str2.charAt(i);
                        if ((charAt >= 'A' && charAt <= 'Z') || ((charAt >= 'a' && charAt <= 'z') || ((charAt >= '0' && charAt <= '9') || charAt == '_' || charAt == '-' || charAt == '.' || charAt == ':'))) {
                            sb2.append(charAt);
                        } else {
                            sb2.append(String.format("%%%04x", Integer.valueOf((int) charAt)));
                        }
                    }
                    str2 = sb2.toString();
                }
                sb.append(str2);
                first = false;
            }
        } else if (str != null) {
            hasApplicationId = true;
        }
        // Without a list, one slash is added here when there is also no id, and the next check
        // always adds one more.
        if (!hasApplicationId && list == null) {
            sb.append("/");
        }
        if (list == null) {
            sb.append("/");
        }
        sb.append("//ALLOW_IPV6");
        String sb3 = sb.toString();
        return sb3;
    }

    /**
     * Hands the name held in secondary and the value to scope.g, then returns that same scope.
     */
    @Override
    public final nh8 q(iw8 value) {
        nh8 scope = (nh8) this.primary;
        scope.g((String) this.secondary, value);
        return scope;
    }

    /**
     * Runs each function in the primary map in ascending key order, each given one ya9 wrapping
     * state. state.D is cloned before each call; when l59.g of the result gives 2, or the result
     * is not an xs8, state.D is set back to that clone, dropping the function's changes to it.
     */
    public final void applyAll(nh8 scope, vq6 state) {
        ya9 argument = new ya9(state);
        TreeMap treeMap = (TreeMap) this.primary;
        for (Integer num : (Set<Integer>) treeMap.keySet()) {
            pn8 clone = ((pn8) state.D).clone();
            iw8 result = ((fw8) treeMap.get(num)).a(scope, Collections.singletonList(argument));
            int kind = result instanceof xs8 ? l59.g(((xs8) result).B) : -1;
            if (kind == 2 || kind == -1) {
                state.D = clone;
            }
        }
        // The secondary map's functions run afterwards in key order with no rollback; their l59.g
        // results are computed and ignored.
        TreeMap treeMap2 = (TreeMap) this.secondary;
        for (Integer num2 : (Set<Integer>) treeMap2.keySet()) {
            iw8 result2 = ((fw8) treeMap2.get(num2)).a(scope, Collections.singletonList(argument));
            if (result2 instanceof xs8) {
                l59.g(((xs8) result2).B);
            }
        }
    }

    /**
     * Throws any Throwable unchecked through the erased type parameter; it never returns, and its
     * return type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
