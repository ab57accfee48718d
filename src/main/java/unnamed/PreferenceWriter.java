/*
 * A two-argument suspend lambda that packs seven actions into one class, chosen by the kind byte.
 * create copies value and kind into a fresh instance and stores the call's first argument in it,
 * and invoke calls create and then runs invokeSuspend at once. Kinds 0 and 2 to 6 write value
 * under a preference key into the MutablePreferences argument. Kind 1 checks a list of
 * EpisodeDownload items for one whose id equals value.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;
    public Object argument;
    public final byte kind;

    /**
     * Any kind outside 0..5 behaves as kind 6 in every method, because each switch sends it to the
     * default branch and create copies it as 6.
     */
    public PreferenceWriter(String str, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiving instance is left unchanged. Each call gets a new copy that holds that
        // call's argument, so concurrent calls do not share the argument field.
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
        // obj is cast to MutablePreferences, or to List for kind 1, before create; an argument of
        // the wrong type fails with ClassCastException. Only kind 1 returns what invokeSuspend
        // produced, a Boolean. Every other kind discards that result and returns Unit.
        switch (this.kind) {
            case 0:
                PreferenceWriter preferenceWriter = (PreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                preferenceWriter.invokeSuspend(unit);
                return unit;
            case 1:
                return ((PreferenceWriter) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                PreferenceWriter preferenceWriter2 = (PreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                preferenceWriter2.invokeSuspend(unit2);
                return unit2;
            case 3:
                PreferenceWriter preferenceWriter3 = (PreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                preferenceWriter3.invokeSuspend(unit3);
                return unit3;
            case 4:
                PreferenceWriter preferenceWriter4 = (PreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                preferenceWriter4.invokeSuspend(unit4);
                return unit4;
            case 5:
                PreferenceWriter preferenceWriter5 = (PreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                preferenceWriter5.invokeSuspend(unit5);
                return unit5;
            default:
                PreferenceWriter preferenceWriter6 = (PreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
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
                MutablePreferences backupPrefs = (MutablePreferences) obj2;
                // throwOnFailure rethrows when the resume value is a failed Result, so no key is
                // written after a failure.
                ResultKt.throwOnFailure(obj);
                backupPrefs.set(BackupPreferences.keyFrequency, str);
                return unit;
            case 1:
                List list = (List) obj2;
                ResultKt.throwOnFailure(obj);
                // An empty list answers false without iterating. Otherwise the scan returns true
                // at the first id equal to value under Intrinsics.areEqual, which also treats two
                // nulls as equal. It returns false when nothing matches.
                if (list != null && list.isEmpty()) {
                    return false;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((EpisodeDownload) it.next()).id, str)) {
                        return true;
                    }
                }
                return false;
            case 2:
                MutablePreferences anilistPrefs = (MutablePreferences) obj2;
                ResultKt.throwOnFailure(obj);
                SettingsStore.Companion.getClass();
                // Kinds 2, 3 and 4 differ only in which SettingsStore key constant receives value.
                anilistPrefs.set(SettingsStore.ANILIST_USERNAME_KEY, str);
                return unit;
            case 3:
                MutablePreferences fcmPrefs = (MutablePreferences) obj2;
                ResultKt.throwOnFailure(obj);
                SettingsStore.Companion.getClass();
                fcmPrefs.set(SettingsStore.FCM_INSTALLATION_ID_KEY, str);
                return unit;
            case 4:
                MutablePreferences malPrefs = (MutablePreferences) obj2;
                ResultKt.throwOnFailure(obj);
                SettingsStore.Companion.getClass();
                malPrefs.set(SettingsStore.MAL_USERNAME_KEY, str);
                return unit;
            case 5:
                MutablePreferences scalePrefs = (MutablePreferences) obj2;
                ResultKt.throwOnFailure(obj);
                // Kinds 5 and 6 read their keys through AnimeSettingsStore.Companion getters
                // instead of static fields.
                scalePrefs.set(AnimeSettingsStore.Companion.getScaleKey(), str);
                return unit;
            // The default branch covers kind 6 and every other byte, and it writes value under the
            // quality key.
            default:
                MutablePreferences qualityPrefs = (MutablePreferences) obj2;
                ResultKt.throwOnFailure(obj);
                qualityPrefs.set(AnimeSettingsStore.Companion.getQualityKey(), str);
                return unit;
        }
    }
}
