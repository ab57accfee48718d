package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * One class serves seven coroutine bodies, and kind selects which one. Kinds 0 and 2 to 6 each
 * write value under a single preference key, and kind 1 tests a list for a download whose id
 * equals value.
 */
public final class PreferenceWriter extends SuspendLambda2 implements Function2 {
    public final String value;
    public Object argument;
    public final byte kind;

    public PreferenceWriter(String str, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy must keep this instance's kind. Otherwise create would hand back a coroutine
        // running a different body. Any kind above 5 maps to 6.
        switch (this.kind) {
            case 0:
                String str = this.value;
                PreferenceWriter writer = new PreferenceWriter(str, continuation, (byte) 0);
                writer.argument = obj;
                return writer;
            case 1:
                String str2 = this.value;
                PreferenceWriter writer2 = new PreferenceWriter(str2, continuation, (byte) 1);
                writer2.argument = obj;
                return writer2;
            case 2:
                PreferenceWriter writer3 = new PreferenceWriter(this.value, continuation, (byte) 2);
                writer3.argument = obj;
                return writer3;
            case 3:
                PreferenceWriter writer4 = new PreferenceWriter(this.value, continuation, (byte) 3);
                writer4.argument = obj;
                return writer4;
            case 4:
                PreferenceWriter writer5 = new PreferenceWriter(this.value, continuation, (byte) 4);
                writer5.argument = obj;
                return writer5;
            case 5:
                PreferenceWriter writer6 = new PreferenceWriter(this.value, continuation, (byte) 5);
                writer6.argument = obj;
                return writer6;
            default:
                PreferenceWriter writer7 = new PreferenceWriter(this.value, continuation, (byte) 6);
                writer7.argument = obj;
                return writer7;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds other than 1 run the body only for its effect and return Unit. Kind 1
                // returns the body's Boolean result instead.
                PreferenceWriter preferenceWriter = (PreferenceWriter) create((CoroutineScope3) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                preferenceWriter.invokeSuspend(unit);
                return unit;
            case 1:
                return ((PreferenceWriter) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                PreferenceWriter preferenceWriter2 = (PreferenceWriter) create((CoroutineScope3) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                preferenceWriter2.invokeSuspend(unit2);
                return unit2;
            case 3:
                PreferenceWriter preferenceWriter3 = (PreferenceWriter) create((CoroutineScope3) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                preferenceWriter3.invokeSuspend(unit3);
                return unit3;
            case 4:
                PreferenceWriter preferenceWriter4 = (PreferenceWriter) create((CoroutineScope3) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                preferenceWriter4.invokeSuspend(unit4);
                return unit4;
            case 5:
                PreferenceWriter preferenceWriter5 = (PreferenceWriter) create((CoroutineScope3) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                preferenceWriter5.invokeSuspend(unit5);
                return unit5;
            default:
                PreferenceWriter preferenceWriter6 = (PreferenceWriter) create((CoroutineScope3) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                preferenceWriter6.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        Object obj2 = this.argument;
        switch (b) {
            case 0:
                CoroutineScope3 backupPrefs = (CoroutineScope3) obj2;
                // The incoming result is checked first, so a failure handed in by the caller is
                // rethrown before any preference is written.
                ResultUtils.throwOnFailure(obj);
                backupPrefs.set(BackupPreferences.keyFrequency, str);
                return unit;
            case 1:
                List list = (List) obj2;
                ResultUtils.throwOnFailure(obj);
                // An empty list answers false without iterating. A null list fails this test and
                // then throws at iterator().
                if (list != null && list.isEmpty()) {
                    return false;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // The match compares by equality, not reference, and stops at the first
                    // download with that id.
                    if (ObjectUtils2.areEqual(((EpisodeDownload) it.next()).id, str)) {
                        return true;
                    }
                }
                return false;
            case 2:
                CoroutineScope3 anilistPrefs = (CoroutineScope3) obj2;
                ResultUtils.throwOnFailure(obj);
                // This touches the companion so that its class is loaded before the key constant
                // is read.
                SettingsStore.Companion.getClass();
                anilistPrefs.set(SettingsStore.ANILIST_USERNAME_KEY, str);
                return unit;
            case 3:
                CoroutineScope3 fcmPrefs = (CoroutineScope3) obj2;
                ResultUtils.throwOnFailure(obj);
                SettingsStore.Companion.getClass();
                fcmPrefs.set(SettingsStore.FCM_INSTALLATION_ID_KEY, str);
                return unit;
            case 4:
                CoroutineScope3 malPrefs = (CoroutineScope3) obj2;
                ResultUtils.throwOnFailure(obj);
                SettingsStore.Companion.getClass();
                malPrefs.set(SettingsStore.MAL_USERNAME_KEY, str);
                return unit;
            case 5:
                CoroutineScope3 scalePrefs = (CoroutineScope3) obj2;
                ResultUtils.throwOnFailure(obj);
                scalePrefs.set(AnimeSettingsStore.scaleKey, str);
                return unit;
            default:
                CoroutineScope3 qualityPrefs = (CoroutineScope3) obj2;
                ResultUtils.throwOnFailure(obj);
                qualityPrefs.set(AnimeSettingsStore.qualityKey, str);
                return unit;
        }
    }
}
