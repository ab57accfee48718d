/*
 * A single Function0 whose result depends on the kind byte. Each kind either returns a fixed value
 * (null or Unit), builds an object, or fails because no value was provided for the named local.
 */
package unnamed;

public final class LocalDefaultProvider implements Function0 {
    public final byte kind;

    /**
     * The ClientNames argument is never read; this constructor always selects kind 26.
     */
    public LocalDefaultProvider(ClientNames clientNames) {
        this.kind = 26;
    }

    public LocalDefaultProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 4, 18 and 19 return null, and 25, 27 and 28 return Unit. Kinds 3 and 26
        // construct a new object on every call, so callers never share an instance. Any byte
        // outside 0..28, negative ones included, falls to the default branch.
        switch (b) {
            case 0:
                return null;
            case 1:
                // The throw null ends each such branch so it cannot fall through to the next case;
                // if noLocalProvided returned normally, a NullPointerException would be raised
                // instead.
                CompositionLocals.noLocalProvided("LocalViewConfiguration");
                throw null;
            case 2:
                CompositionLocals.noLocalProvided("LocalWindowInfo");
                throw null;
            case 3:
                return new WindowInfo2();
            case 4:
                return null;
            case 5:
                CompositionLocals.noLocalProvided("LocalAutofillTree");
                throw null;
            case 6:
                CompositionLocals.noLocalProvided("LocalAutofillManager");
                throw null;
            case 7:
                CompositionLocals.noLocalProvided("LocalClipboardManager");
                throw null;
            case 8:
                CompositionLocals.noLocalProvided("LocalClipboard");
                throw null;
            case 9:
                CompositionLocals.noLocalProvided("LocalGraphicsContext");
                throw null;
            case 10:
                CompositionLocals.noLocalProvided("LocalFontFamilyResolver");
                throw null;
            case 11:
                CompositionLocals.noLocalProvided("LocalDensity");
                throw null;
            case 12:
                CompositionLocals.noLocalProvided("LocalFocusManager");
                throw null;
            case 13:
                CompositionLocals.noLocalProvided("LocalFontLoader");
                throw null;
            case 14:
                CompositionLocals.noLocalProvided("LocalHapticFeedback");
                throw null;
            case 15:
                CompositionLocals.noLocalProvided("LocalInputManager");
                throw null;
            case 16:
                CompositionLocals.noLocalProvided("LocalLayoutDirection");
                throw null;
            case 17:
                CompositionLocals.noLocalProvided("LocalProvidableLocaleList");
                throw null;
            case 18:
                return null;
            case 19:
                return null;
            case 20:
                CompositionLocals.noLocalProvided("LocalTextToolbar");
                throw null;
            case 21:
                CompositionLocals.noLocalProvided("LocalUriHandler");
                throw null;
            case 22:
                // Kind 22 always fails: it reports the error and then throws a Logger3 built with
                // code 5.
                RuntimeErrors.reportError("Unexpected call to default provider");
                throw new Logger3((byte) 5);
            case 23:
                return ParcelWriter.createSnapshotState(null);
            case 24:
                return ParcelWriter.createSnapshotState(null);
            case 25:
                return Unit.INSTANCE;
            case 26:
                int defaultValue = Constants2.defaultValue;
                return new Dispatcher5(100);
            case 27:
                return unit;
            case 28:
                return unit;
            default:
                // This branch differs from kinds 23 and 24 only in passing Priority.Oldest instead
                // of null to createSnapshotState.
                return ParcelWriter.createSnapshotState(Priority.Oldest);
        }
    }
}
