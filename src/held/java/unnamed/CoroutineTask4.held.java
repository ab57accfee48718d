/*
 * Runs one of twenty-six small coroutine bodies, numbered 0 to 25, chosen by the byte caseIndex
 * stored in each instance. A caller runs a body through invoke, which calls create to build a
 * fresh instance for the same case and then calls invokeSuspend on that copy with Unit. create
 * carries firstArg and secondArg over unchanged. It either keeps the receiver fixed at
 * construction or stores the input value passed to invoke as the new receiver. The bodies cover
 * Android Keystore signing keys, file downloads, guarded preference writes, compare-and-set
 * updates of state flows, launching child coroutines in a scope, and decoding Lottie image assets.
 */
package unnamed;

// CoroutineTask4's cases 0-25, moved out of the first commit's merged file (src/main/java/unnamed/CoroutineTask4.java keeps
// the default case, the player's episodes loaded for a session opened without them); they wait here (src/held/README.md).

import com.soltetor.model.settings.ThemeMode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import com.soltetor.android.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * One class serves 27 coroutine bodies, selected by caseIndex. create() copies the fields for that
 * case, and invokeSuspend runs the body. Cases that set receiver after construction receive the
 * coroutine's input value, such as a scope, preferences, a playback state or a session.
 */
public final class CoroutineTask4 extends SuspendLambda2 implements Function2 {
    /**
     * Selects the body that create, invoke and invokeSuspend each run. All three switch on it, so
     * a new case needs a branch in every one of them. Without a branch, create returns null and
     * invokeSuspend returns Unit without doing anything.
     */
    public final byte caseIndex;
    /**
     * Not final, because for many cases create fills it in after construction with the value
     * invoke received. That value may be a scope, preferences, a playback state or a session. For
     * the other cases it holds an object captured when the instance was first built.
     */
    public Object receiver;
    /**
     * Captured argument whose type depends on the case. create copies it to the new instance
     * unchanged, and invokeSuspend casts it back to that type.
     */
    public final Object firstArg;
    /**
     * Second captured argument, handled like firstArg: create copies it as is and each case casts
     * it to its own type.
     */
    public final Object secondArg;

    /**
     * Used by the cases whose receiver is known when the coroutine is first built. create calls it
     * again with the same receiver, so every run of those cases sees the same object.
     */
    public CoroutineTask4(Object receiver, Object firstArg, Object secondArg, Continuation continuation, byte caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Compare-and-swap on a preference. The key is written only if it still holds the expected
     * value, so a value the user changed in the meantime is not overwritten. A null replacement
     * removes the key.
     */
    public static final void replaceOrRemove(Preferences2 preferences, KeyString key, Object expected, Object replacement) {
        // The write happens only when the stored value still equals the expected one. For example,
        // with expected "DARK" and replacement "LIGHT", a stored "DARK" becomes "LIGHT", while a
        // stored "SYSTEM" is left as it is.
        if (LangUtils.areEqual(preferences.get(key), expected)) {
            // A null replacement therefore clears the key instead of storing null, so the next
            // read falls back to whatever the store yields for a missing key.
            if (replacement != null) {
                preferences.set(key, replacement);
            } else {
                preferences.remove(key);
            }
        }
    }

    /**
     * Builds a fresh instance for each run, so that state set during one run, such as the
     * receiver, never leaks into another.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The case decides where the new receiver comes from. Cases 0 to 2, 4, 5, 7, 10, 17, 19,
        // 20 and 25 copy this.receiver, and the other cases take the value passed in. The casts
        // act as a type check on the captured arguments.
        byte index = this.caseIndex;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (index) {
            case 0:
                return new CoroutineTask4((Function2) this.receiver, (DimensionState) first, (DimensionState) second, continuation, (byte) 0);
            case 1:
                return new CoroutineTask4((Drawable) this.receiver, (Function0) first, (Function0) second, continuation, (byte) 1);
            case 2:
                return new CoroutineTask4((CacheHolder) this.receiver, (ApiInstallation) first, (String) second, continuation, (byte) 2);
            case 3: {
                // For case 3, invoke passes its CoroutineScope as value, which becomes the
                // receiver of the copy. The body reads it but does not use it further.
                CoroutineTask4 task = new CoroutineTask4((CacheHolder) first, (String) second, continuation, (byte) 3);
                task.receiver = value;
                return task;
            }
            case 4:
                return new CoroutineTask4((String) this.receiver, (CacheHolder) first, (String) second, continuation, (byte) 4);
            case 5:
                return new CoroutineTask4((String) this.receiver, (DownloadDirectory) first, (String) second, continuation, (byte) 5);
            case 6: {
                CoroutineTask4 task = new CoroutineTask4((BulkDownloadManager) first, (DownloadEntry) second, continuation, (byte) 6);
                task.receiver = value;
                return task;
            }
            case 7:
                return new CoroutineTask4((DownloadEntry) this.receiver, (Resources) first, (SkipCounter) second, continuation, (byte) 7);
            case 8: {
                CoroutineTask4 task = new CoroutineTask4((DownloadService) first, (String) second, continuation, (byte) 8);
                task.receiver = value;
                return task;
            }
            case 9: {
                CoroutineTask4 task = new CoroutineTask4((String) first, (String) second, continuation, (byte) 9);
                task.receiver = value;
                return task;
            }
            case 10:
                return new CoroutineTask4((DownloadEntry) this.receiver, (DownloadState) first, (Function1) second, continuation, (byte) 10);
            case 11: {
                CoroutineTask4 task = new CoroutineTask4((AnimeRules) first, (AnimeRules) second, continuation, (byte) 11);
                task.receiver = value;
                return task;
            }
            case 12: {
                CoroutineTask4 task = new CoroutineTask4((KeyString) first, (Long) second, continuation, (byte) 12);
                task.receiver = value;
                return task;
            }
            case 13: {
                CoroutineTask4 task = new CoroutineTask4((RequestHolder) first, (ConfigHolder) second, continuation, (byte) 13);
                task.receiver = value;
                return task;
            }
            case 14: {
                CoroutineTask4 task = new CoroutineTask4((LanguageSettings) first, (Map) second, continuation, (byte) 14);
                task.receiver = value;
                return task;
            }
            case 15: {
                CoroutineTask4 task = new CoroutineTask4((SearchViewModel) first, (String) second, continuation, (byte) 15);
                task.receiver = value;
                return task;
            }
            case 16: {
                CoroutineTask4 task = new CoroutineTask4((HttpClient2) first, (CancellationException) second, continuation, (byte) 16);
                task.receiver = value;
                return task;
            }
            case 17:
                return new CoroutineTask4((LottieComposition) this.receiver, (Context) first, (String) second, continuation, (byte) 17);
            case 18: {
                CoroutineTask4 task = new CoroutineTask4((StateSource) first, (String) second, continuation, (byte) 18);
                task.receiver = value;
                return task;
            }
            case 19:
                return new CoroutineTask4((FlowHolder) this.receiver, (ListState) first, (Function0) second, continuation, (byte) 19);
            case 20:
                return new CoroutineTask4((ListHeader) this.receiver, (ViewportState) first, (Dismisser) second, continuation, (byte) 20);
            case 21: {
                CoroutineTask4 task = new CoroutineTask4((LoginViewModel) first, (RequestHolder) second, continuation, (byte) 21);
                task.receiver = value;
                return task;
            }
            case 22: {
                CoroutineTask4 task = new CoroutineTask4((AuthStore) first, (RequestHolder) second, continuation, (byte) 22);
                task.receiver = value;
                return task;
            }
            case 23: {
                CoroutineTask4 task = new CoroutineTask4((Session) first, (Session) second, continuation, (byte) 23);
                task.receiver = value;
                return task;
            }
            case 24: {
                CoroutineTask4 task = new CoroutineTask4((AnimeSettingsStore) first, (String) second, continuation, (byte) 24);
                task.receiver = value;
                return task;
            }
            case 25:
                return new CoroutineTask4((String) this.receiver, (List) first, (MutableState2) second, continuation, (byte) 25);
        }
        // Reached only for an index with no branch above. The caller then gets null instead of a
        // new instance.
        return null;
    }

    /**
     * Entry point with the input value and a continuation. Each branch casts the input to the
     * receiver type that its case expects.
     */
    @Override
    public final Object invoke(Object input, Object continuation) {
        byte index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                // Cases 2 to 6, 8, 13, 22 and 23 hand back whatever invokeSuspend produced. That
                // may be a signature, a Result, a Registration, a File or null, a looked-up value,
                // a Job, or a Session.
                return ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                return ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                return ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
            case 7:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
            case 9:
                ((CoroutineTask4) create((Preferences2) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 10:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 11:
                ((CoroutineTask4) create((Preferences2) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 12:
                ((CoroutineTask4) create((Preferences2) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 13:
                return ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
            case 14:
                ((CoroutineTask4) create((Preferences2) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 15:
                ((CoroutineTask4) create((PlaybackState) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 16:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 17:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 18:
                ((CoroutineTask4) create((PlaybackState) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 19:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 20:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 21:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 22:
                return ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
            case 23:
                // Case 23 returns the chosen Session, either the replacement or the unchanged
                // input.
                return ((CoroutineTask4) create((Session) input, (Continuation) continuation)).invokeSuspend(unit);
            case 24:
                ((CoroutineTask4) create((Preferences2) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 25:
                ((CoroutineTask4) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
        // Reached only for an index with no branch, and nothing is run.
        return unit;
    }

    /**
     * Used by the cases whose receiver is assigned later in create().
     */
    public CoroutineTask4(Object firstArg, Object secondArg, Continuation continuation, byte caseIndex) {
        // Leaves receiver null. create always assigns it right after calling this constructor,
        // before the body can run.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Runs the selected body. Every body first calls throwOnFailure, so a failed resume result is
     * rethrown before any work starts.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The outer try lets every exception, checked or not, leave through sneakyThrow unchanged.
        try {
            byte index = this.caseIndex;
            // Counter shared across cases. Only case 4 uses it, as the loop index over the
            // certificate chain, so it starts at 0.
            int i = 0;
            // Used by cases 13, 21 and 22, so every child coroutine they launch starts running at
            // once in the caller's thread.
            StartMode2 startMode = StartMode2.UNDISPATCHED;
            // Stays null unless a case assigns it. Cases 5, 8 and 11 rely on that null, as the
            // result for a failed download, for a failed lookup, and for absent status names.
            Object output = null;
            List list = null;
            Object second = this.secondArg;
            Object first = this.firstArg;
            // Default return value for the cases that produce nothing. Cases 3, 6, 8 and 16
            // overwrite it locally.
            Object outcome = Unit.INSTANCE;
            switch (index) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    ((Function2) this.receiver).invoke(new Float(((DimensionState) first).getFloatValue()), new Float(((DimensionState) second).getFloatValue()));
                    return outcome;
                case 1:
                    ResultKt.throwOnFailure(result);
                    ((AnimatedImageDrawable) ((Drawable) this.receiver)).registerAnimationCallback(new DrawableAnimationCallback((Function0) first, (Function0) second));
                    return outcome;
                case 2: {
                    ResultKt.throwOnFailure(result);
                    CacheHolder cacheHolder = (CacheHolder) this.receiver;
                    // The key alias comes from the installation object. The data string is signed
                    // as given, with no prefix, unlike the registration text in case 4.
                    String keyAlias = ((ApiInstallation) first).keyAlias;
                    String data = (String) second;
                    // getClass() throws NullPointerException if cacheHolder is null, so a missing
                    // holder fails before signing.
                    cacheHolder.getClass();
                    return CacheHolder.sign(keyAlias, data);
                }
                case 3: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(result);
                    String alias = (String) second;
                    try {
                        // Loading the AndroidKeyStore with null needs no password or stream, and
                        // the alias to delete comes from secondArg.
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        // Deleting an alias that does not exist is not an error. Any failure is
                        // wrapped in the Result, not thrown.
                        keyStore.deleteEntry(alias);
                        outcome = Unit.INSTANCE;
                    } catch (Throwable error) {
                        outcome = new Failure(error);
                    }
                    // The caller receives a Result holding Unit or a Failure, and must inspect it
                    // to learn whether the delete worked.
                    return new Result(outcome);
                }
                case 4: {
                    // Generates an attested EC signing key and signs the registration challenge with it.
                    ResultKt.throwOnFailure(result);
                    // Both the key generator and the later KeyStore lookup use the AndroidKeyStore
                    // provider, so the certificate chain is read from the same store that
                    // generated the key.
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
                    String alias = (String) second;
                    // The receiver is the server's challenge string, and secondArg names the alias
                    // for the new key.
                    String challenge = (String) this.receiver;
                    // Purpose 4 is PURPOSE_SIGN. The key is a P-256 EC key that can only sign with
                    // SHA-256.
                    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 4).setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setDigests("SHA-256");
                    // The same challenge string is used twice: its bytes go into the attestation
                    // request here, and its text is appended to the signed message below.
                    byte[] bytes = challenge.getBytes(TextEncoding.CHARSET);
                    bytes.getClass();
                    // The challenge bytes are embedded in the attestation certificate, which lets
                    // the server tie this chain to its own challenge.
                    keyPairGenerator.initialize(builder.setAttestationChallenge(bytes).build());
                    // The generated pair is not kept in a variable. It is found again by alias
                    // through the KeyStore and by CacheHolder.sign.
                    keyPairGenerator.generateKeyPair();
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    // The Keystore returns the leaf certificate first, followed by the attestation
                    // chain. Each certificate is Base64-encoded without line wraps (flag 2).
                    Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                    // getClass() throws NullPointerException if no chain exists for the alias,
                    // which stops the case before encoding.
                    certificateChain.getClass();
                    // Sized to the chain length, so the list holds one encoded string per
                    // certificate, kept in chain order.
                    ArrayList encodedChain = new ArrayList(certificateChain.length);
                    int length = certificateChain.length;
                    while (i < length) {
                        encodedChain.add(Base64.encodeToString(certificateChain[i].getEncoded(), 2));
                        i++;
                    }
                    // The signed text is the fixed prefix followed by the challenge, and the
                    // server must rebuild exactly this string to verify it.
                    return new Registration(challenge, encodedChain, CacheHolder.sign(alias, "SAMPLEAPP-REGISTER-1\n".concat(challenge)));
                }
                case 5: {
                    // Downloads into a ".partial" file and moves it into place once complete.
                    String fileName = (String) second;
                    // The receiver is the URL, secondArg is the file name, and the directory
                    // object supplies both the target folder and the HTTP client.
                    DownloadDirectory downloadDirectory = (DownloadDirectory) first;
                    File directory = downloadDirectory.directory;
                    ResultKt.throwOnFailure(result);
                    String url = (String) this.receiver;
                    // A null or blank URL yields null without touching the file system.
                    if (url != null && !StringUtils.isBlank(url)) {
                        // For a file name "ep1.mp4", the final file is "ep1.mp4" and the temporary
                        // file is "ep1.mp4.partial", both in the same directory.
                        File target = new File(directory, fileName);
                        // A non-empty file already in place counts as complete and is returned
                        // without any network request. A zero-length file is downloaded again.
                        if (target.exists() && target.length() > 0) {
                            return target;
                        }
                        // Writing to a separate partial file means an interrupted download never
                        // leaves a truncated file under the final name.
                        File partial = new File(directory, fileName.concat(".partial"));
                        try {
                            // The request carries only the URL, and the response is read within
                            // this call.
                            Bridge requestBuilder = new Bridge((byte) 14);
                            requestBuilder.url(url);
                            HttpRequest request = requestBuilder.build();
                            HttpClient client = downloadDirectory.client;
                            client.getClass();
                            // The request completes here, and the response is then read and closed
                            // inside the nested try blocks below.
                            ResultValue response = new CallRunner(client, request).execute();
                            boolean downloaded = false;
                            try {
                                HttpBody body;
                                // An unsuccessful status or a missing body leaves downloaded
                                // false, and the result is null.
                                if (response.isSuccessful() && (body = response.body) != null) {
                                    FileOutputStream fileOutputStream = new FileOutputStream(partial);
                                    // An 8192-byte buffer groups the many small writes of the copy
                                    // into fewer file writes.
                                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
                                    try {
                                        InputStream inputStream = body.byteStream();
                                        try {
                                            // Each stream is closed on failure with the original
                                            // error attached, and the error is then rethrown to
                                            // the outer handler, which deletes the partial file.
                                            LayoutHelper.copyTo(inputStream, bufferedOutputStream);
                                        } catch (Throwable error) {
                                            IoUtils.closeFinally(inputStream, error);
                                            throw error;
                                        }
                                        // The input stream is closed before the buffered output,
                                        // and bufferedOutputStream.close() flushes the remaining
                                        // bytes to the partial file. Only after that flush is
                                        // downloaded set to true.
                                        inputStream.close();
                                    } catch (Throwable error) {
                                        IoUtils.closeFinally(bufferedOutputStream, error);
                                        throw error;
                                    }
                                    bufferedOutputStream.close();
                                    downloaded = true;
                                }
                            } catch (Throwable error) {
                                IoUtils.closeFinally(response, error);
                                throw error;
                            }
                            // The response is closed on every path that does not throw. The
                            // throwing path closes it in closeFinally.
                            response.close();
                            if (!downloaded) {
                                // output is still null here, so a non-success status or a missing
                                // body yields null.
                                return output;
                            }
                            // An existing target is deleted first because renameTo may fail when
                            // the destination already exists.
                            if (target.exists()) {
                                // Example: a zero-length "ep1.mp4" from an earlier attempt is
                                // removed here, and then "ep1.mp4.partial" is renamed over it.
                                target.delete();
                            }
                            if (partial.renameTo(target)) {
                                return target;
                            }
                            // If the rename fails, the partial file is removed and the result is
                            // null. No leftover file is kept for the next attempt.
                            partial.delete();
                            return output;
                        } catch (Throwable error) {
                            // Any failure, from the network, the copy or a close, ends here. The
                            // partial file is removed and null is returned, so case 5 never throws
                            // for I/O errors.
                            partial.delete();
                            return output;
                        }
                    }
                    return output;
                }
                case 6: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(result);
                    BulkDownloadManager manager = (BulkDownloadManager) first;
                    // The entry is handed to the manager as is, and any failure it throws is
                    // captured below instead of propagating.
                    DownloadEntry entry = (DownloadEntry) second;
                    try {
                        // Failures are wrapped in the Result, so one failed download does not
                        // cancel the calling scope.
                        manager.download(entry);
                        outcome = Unit.INSTANCE;
                    } catch (Throwable error) {
                        outcome = new Failure(error);
                    }
                    return new Result(outcome);
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    DownloadEntry downloadEntry = (DownloadEntry) this.receiver;
                    // Both locals read the same skips list, one for the size check and one for the
                    // last element and the new count.
                    List skips = downloadEntry.skips;
                    List currentSkips = downloadEntry.skips;
                    // Reports only skips added since the last report. The counter then records the
                    // current size, so each skip produces one message. Only the newest skip is
                    // shown, even if several arrived at once.
                    if (skips.size() > ((SkipCounter) second).getIntValue()) {
                        BulkDownloadSkip skip = (BulkDownloadSkip) CollectionHelpers.last(currentSkips);
                        ConnectErrorReporter reporter = ConnectErrorReporter.INSTANCE;
                        // A skip caused by unavailable preferences gets its own message. Every
                        // other reason uses the source message.
                        String string = ((Resources) first).getString(skip.reason == SkipReason.PREFERENCES_UNAVAILABLE ? R.string.bulk_download_preferences_skipped : R.string.bulk_download_source_skipped, new Integer(skip.number));
                        string.getClass();
                        // The message is sent through the shared events channel of
                        // ConnectErrorReporter rather than shown directly here.
                        ConnectErrorReporter.events.send(string);
                        ((SkipCounter) second).setIntValue(currentSkips.size());
                    }
                    return outcome;
                }
                case 8: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(result);
                    DownloadService downloadService = (DownloadService) first;
                    String key = (String) second;
                    try {
                        // The lookup goes through the store's queries with the key from secondArg.
                        // A thrown error is captured, so it never escapes.
                        outcome = downloadService.store.queries.find(key);
                    } catch (Throwable error) {
                        outcome = new Failure(error);
                    }
                    // A lookup failure is reported as null, the same as not found.
                    return !(outcome instanceof Failure) ? outcome : output;
                }
                case 9: {
                    // The receiver is the preferences object passed into the edit, so both puts
                    // below land in that same edit.
                    Preferences2 preferences = (Preferences2) this.receiver;
                    ResultKt.throwOnFailure(result);
                    KeyString baseKey = DownloadSettingsRepository.baseKey;
                    // Writes the directory and its display name together in one edit.
                    preferences.put(DownloadSettingsRepository.directoryKey, (String) first);
                    preferences.put(DownloadSettingsRepository.directoryNameKey, (String) second);
                    return outcome;
                }
                case 10:
                    ResultKt.throwOnFailure(result);
                    // A null receiver means there is no download entry, and nothing is forwarded.
                    if (((DownloadEntry) this.receiver) != null) {
                        DownloadState downloadState = (DownloadState) first;
                        // Progress is forwarded only for an existing entry whose download is not
                        // completed and has info.
                        if (!downloadState.isCompleted) {
                            DownloadInfo downloadInfo = downloadState.info;
                            if (downloadInfo != null) {
                                ((Function1) second).invoke(downloadInfo);
                            }
                        }
                    }
                    return outcome;
                case 11: {
                    Preferences2 preferences = (Preferences2) this.receiver;
                    ResultKt.throwOnFailure(result);
                    Clock clock = SettingsStore.clock;
                    // getClass() on the clock only checks that it is not null, and its value is
                    // not read.
                    clock.getClass();
                    KeyString enabledKey = SettingsStore.enabledKey;
                    AnimeRules oldRules = (AnimeRules) first;
                    // The enabled flags are compared as Boolean objects. A null on the new side
                    // removes the stored key through replaceOrRemove.
                    Boolean oldEnabled = oldRules.enabled;
                    AnimeRules newRules = (AnimeRules) second;
                    Boolean newEnabled = newRules.enabled;
                    // Each setting is migrated only when the stored value still equals the old
                    // rule's value. Enums and sets are stored by their names, so both sides are
                    // compared in that form.
                    replaceOrRemove(preferences, enabledKey, oldEnabled, newEnabled);
                    clock.getClass();
                    KeyString themeModeKey = SettingsStore.themeModeKey;
                    ThemeMode themeMode = oldRules.themeMode;
                    ThemeMode newThemeMode = newRules.themeMode;
                    // Example: old DARK and new LIGHT turn a stored "DARK" into "LIGHT". If the
                    // new rules have no theme mode, the key is removed, and only if it still holds
                    // "DARK".
                    replaceOrRemove(preferences, themeModeKey, themeMode != null ? themeMode.name() : null, newThemeMode != null ? newThemeMode.name() : null);
                    clock.getClass();
                    // Both option values are compared and stored as they are, without any name
                    // conversion.
                    replaceOrRemove(preferences, SettingsStore.firstOptionKey, oldRules.firstOption, newRules.firstOption);
                    clock.getClass();
                    replaceOrRemove(preferences, SettingsStore.secondOptionKey, oldRules.secondOption, newRules.secondOption);
                    clock.getClass();
                    KeyString statusesKey = SettingsStore.statusesKey;
                    Set oldStatuses = oldRules.statuses;
                    // Stays null when the old rules have no statuses. replaceOrRemove then acts
                    // only if the stored value compares equal to null.
                    Object oldStatusNames = null;
                    if (oldStatuses != null) {
                        // Enum names are collected into a set, so the comparison ignores order and
                        // duplicates.
                        Collection names = new ArrayList(CollectionUtils.collectionSizeOrDefault(oldStatuses, 10));
                        for (AnimeStatus status : (Iterable<AnimeStatus>) oldStatuses) {
                            names.add(status.name());
                        }
                        oldStatusNames = CollectionHelpers.toSet(names);
                    }
                    Set newStatuses = newRules.statuses;
                    if (newStatuses != null) {
                        Collection names = new ArrayList(CollectionUtils.collectionSizeOrDefault(newStatuses, 10));
                        for (AnimeStatus status : (Iterable<AnimeStatus>) newStatuses) {
                            names.add(status.name());
                        }
                        // Stored in output, which stays null when the new rules have no statuses.
                        // In that case the statuses key is removed if it still matches the old
                        // names.
                        output = CollectionHelpers.toSet(names);
                    }
                    replaceOrRemove(preferences, statusesKey, oldStatusNames, output);
                    return outcome;
                }
                case 12: {
                    ResultKt.throwOnFailure(result);
                    Preferences2 preferences = (Preferences2) this.receiver;
                    KeyString key = (KeyString) first;
                    Long timestamp = (Long) second;
                    preferences.getClass();
                    // Unlike the migration in case 11, this writes the timestamp without checking
                    // the current value, under whatever key the caller passed.
                    preferences.set(key, timestamp);
                    return outcome;
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    RequestHolder requestHolder = (RequestHolder) first;
                    ConfigHolder configHolder = (ConfigHolder) second;
                    // Both tasks start undispatched in the caller's scope, so they begin running
                    // before this returns. The second Job is returned.
                    CoroutineLauncher.launch(scope, null, startMode, new TaskLauncher(requestHolder, configHolder, null, (byte) 1), 1);
                    return CoroutineLauncher.launch(scope, null, startMode, new TaskLauncher(requestHolder, configHolder, null, (byte) 2), 1);
                }
                case 14: {
                    ResultKt.throwOnFailure(result);
                    Preferences2 preferences = (Preferences2) this.receiver;
                    KeyString languagesKey = LanguageSettings.languagesKey;
                    JsonFormat json = LanguageSettings.json;
                    // Entries from the new map override stored languages with the same key.
                    // Languages already stored and not in the new map are kept.
                    LinkedHashMap merged = CollectionCapacity.plus(LanguageSettings.decode((String) preferences.get(languagesKey)), (Map) second);
                    json.getClass();
                    // The map is written back with string keys and IpEntry values, the same shape
                    // that LanguageSettings.decode reads.
                    preferences.set(languagesKey, json.encodeToString(new KeyValueSerializer(StringSerializer.INSTANCE, IpEntry.Companion.serializer(), (byte) 1), merged));
                    return outcome;
                }
                case 15: {
                    PlaybackState playbackState = (PlaybackState) this.receiver;
                    ResultKt.throwOnFailure(result);
                    SearchViewModel searchViewModel = (SearchViewModel) first;
                    // The update applies only when the view model's repository still equals the
                    // string captured in secondArg. Otherwise the playback state is dropped
                    // without any change.
                    if (LangUtils.areEqual(searchViewModel.repository, (String) second)) {
                        MutableStateFlow mutableStateFlow = searchViewModel.uiState;
                        while (true) {
                            // Each pass of the loop reads a fresh value, so a retry rebuilds the
                            // copy from the latest player state.
                            Object value = mutableStateFlow.getValue();
                            PlayerState playerState = (PlayerState) value;
                            PlaybackState current = playerState.playbackState;
                            // An Idle state raises a flag in the copied player state and leaves
                            // playbackState as it was. An Error state keeps the current Active
                            // state if there is one, so a failure never hides content that is
                            // already loaded. Any other state replaces playbackState outright.
                            PlayerState playerStateCopy = LangUtils.areEqual(playbackState, PlaybackStateIdle.INSTANCE) ? PlayerState.copy(playerState, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, true, false, false, false, false, false, -1, 1007) : playbackState instanceof PlaybackStateError ? PlayerState.copy(playerState, false, current instanceof PlaybackStateActive ? current : playbackState, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -3, 1007) : PlayerState.copy(playerState, false, playbackState, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -3, 1007);
                            // compareAndSet retries the whole copy if another writer changed
                            // uiState between the read and the write, so no concurrent update is
                            // lost.
                            if (mutableStateFlow.compareAndSet(value, playerStateCopy)) {
                                break;
                            }
                        }
                    }
                    return outcome;
                }
                case 16: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(result);
                    HttpClient2 httpClient = (HttpClient2) first;
                    Object closeOutcome;
                    try {
                        // Closing the stream happens inside a try, so a close error is captured
                        // and never thrown from here.
                        httpClient.stream.close();
                        closeOutcome = outcome;
                    } catch (Throwable error) {
                        closeOutcome = new Failure(error);
                    }
                    CancellationException cancellationException = (CancellationException) second;
                    // closeOutcome is Unit on success, so exceptionOrNull gives null and nothing
                    // is attached.
                    Throwable closeError = Result.exceptionOrNull(closeOutcome);
                    if (closeError != null) {
                        // A failure while closing the stream is attached to the cancellation cause
                        // as a suppressed exception, so it is never thrown on its own.
                        LangUtils.addSuppressed(cancellationException, closeError);
                    }
                    return outcome;
                }
                case 17:
                    ResultKt.throwOnFailure(result);
                    // The image map is changed in place. Each asset that gets a bitmap here keeps
                    // it on the asset object itself.
                    for (ImageAsset imageAsset : (Collection<ImageAsset>) ((HashMap) ((LottieComposition) this.receiver).getImages()).values()) {
                        imageAsset.getClass();
                        String fileName = imageAsset.fileName;
                        // Inline images use the data:...;base64, form. The payload starts after
                        // the first comma. Malformed Base64 is logged and skipped.
                        if (imageAsset.bitmap == null && StringUtils2.startsWith(fileName, "data:", false) && StringUtils.indexOf(fileName, "base64,", 0, false, 6) > 0) {
                            try {
                                // Flag 0 is Base64.DEFAULT, which accepts standard Base64 with
                                // line breaks.
                                byte[] decoded = Base64.decode(fileName.substring(StringUtils.indexOfChar(fileName, ',', 0, 6) + 1), 0);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inScaled = true;
                                // A density of 160 is the baseline density, so decoded bitmaps are
                                // scaled to the device density.
                                options.inDensity = 160;
                                imageAsset.bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length, options);
                            } catch (IllegalArgumentException e) {
                                Trace2.warning("data URL did not have correct base64 format.", e);
                            }
                        }
                        Context context = (Context) first;
                        String assetFolder = (String) second;
                        // The asset folder is tried only when no inline bitmap was decoded. A
                        // missing asset skips to the next image.
                        if (imageAsset.bitmap == null && assetFolder != null) {
                            InputStream inputStream;
                            try {
                                // The folder and the file name are joined with no separator added,
                                // so the folder string must already end with one.
                                inputStream = context.getAssets().open(assetFolder + fileName);
                            } catch (IOException e2) {
                                Trace2.warning("Unable to open asset.", e2);
                                continue;
                            }
                            inputStream.getClass();
                            Bitmap bitmap;
                            try {
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                options2.inScaled = true;
                                options2.inDensity = 160;
                                // A stream that BitmapFactory cannot decode gives a null bitmap,
                                // and the asset is then left without one.
                                bitmap = BitmapFactory.decodeStream(inputStream, null, options2);
                            } catch (IllegalArgumentException e3) {
                                Trace2.warning("Unable to decode image.", e3);
                                bitmap = null;
                            }
                            if (bitmap != null) {
                                // The decoded bitmap is resized to the size the composition
                                // declares for the asset.
                                imageAsset.bitmap = ScaleProvider.resizeBitmapIfNeeded(bitmap, imageAsset.width, imageAsset.height);
                            }
                        }
                    }
                    return outcome;
                case 18: {
                    PlaybackState playbackState = (PlaybackState) this.receiver;
                    ResultKt.throwOnFailure(result);
                    StateSource stateSource = (StateSource) first;
                    // The state flow is shared with other writers, which is why the update below
                    // is retried instead of set directly.
                    MutableStateFlow mutableStateFlow = stateSource.state;
                    String key = (String) second;
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        SourceState sourceState = (SourceState) value;
                        // Adds the pair for this key to the entries map inside a compare-and-set
                        // loop. A write made by another thread is retried, not overwritten.
                        if (mutableStateFlow.compareAndSet(value, SourceState.copy(sourceState, null, 0L, 0L, null, CollectionCapacity.plusPair(sourceState.entries, new EntryPair(key, playbackState)), 15))) {
                            return outcome;
                        }
                    }
                }
                case 19: {
                    ResultKt.throwOnFailure(result);
                    // The flag flow's current value is read once. When it is false, no page is
                    // requested, whatever the list state.
                    if (((Boolean) ((FlowHolder) this.receiver).getValue()).booleanValue()) {
                        ListState listState = (ListState) first;
                        // Requests the next page only when the flag is on, no load or refresh is
                        // running, and the track list reports more pages.
                        if (!listState.loading && !listState.refreshing) {
                            TrackList trackList = listState.tracks;
                            // A null track list counts as having no more pages.
                            boolean hasMore = trackList != null && trackList.hasMore;
                            if (hasMore) {
                                ((Function0) second).invoke();
                            }
                        }
                    }
                    return outcome;
                }
                case 20:
                    ResultKt.throwOnFailure(result);
                    // A drag on either the header or the viewport dismisses.
                    if (((ListHeader) this.receiver).dragState.isInProgress() || ((ViewportState) first).dragState.isInProgress()) {
                        // Example: a header drag in progress with the viewport idle still
                        // dismisses, because one active drag is enough.
                        Dismisser.dismiss((Dismisser) second);
                    }
                    return outcome;
                case 21: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    LoginViewModel loginViewModel = (LoginViewModel) first;
                    AuthStore authStore = loginViewModel.authStore;
                    RequestHolder requestHolder = (RequestHolder) second;
                    // Built once and shared by the second and third coroutines, so both report
                    // through the same dispatcher and view model.
                    TaskDispatcher taskDispatcher = new TaskDispatcher(authStore, loginViewModel, (byte) 13);
                    // The three collectors share one dispatcher and request holder, and all start
                    // undispatched.
                    CoroutineLauncher.launch(scope, null, startMode, new StateTask(authStore, requestHolder, null, (byte) 0), 1);
                    CoroutineLauncher.launch(scope, null, startMode, new StateMachineCoroutine(loginViewModel, authStore, requestHolder, taskDispatcher, null, (byte) 16), 1);
                    CoroutineLauncher.launch(scope, null, startMode, new CoroutineTask2(authStore, requestHolder, taskDispatcher, null, (byte) 19), 1);
                    return outcome;
                }
                case 22: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    AuthStore authStore = (AuthStore) first;
                    RequestHolder requestHolder = (RequestHolder) second;
                    CoroutineLauncher.launch(scope, null, startMode, new StateTask(authStore, requestHolder, null, (byte) 1), 1);
                    CoroutineLauncher.launch(scope, null, startMode, new StateTask(authStore, requestHolder, null, (byte) 2), 1);
                    // Three collectors start in the scope, and only the Job of the last one is
                    // returned to the caller.
                    return CoroutineLauncher.launch(scope, null, startMode, new StateTask(requestHolder, authStore, null), 1);
                }
                case 23: {
                    // Example: if the current session equals the one in firstArg, the session in
                    // secondArg is returned; otherwise the current session comes back as it is.
                    Session session = (Session) this.receiver;
                    ResultKt.throwOnFailure(result);
                    // Replaces the session only if it is still the expected one. Otherwise the
                    // current session is returned unchanged, as a compare-and-set.
                    return LangUtils.areEqual(session, (Session) first) ? (Session) second : session;
                }
                case 24: {
                    Preferences2 preferences = (Preferences2) this.receiver;
                    ResultKt.throwOnFailure(result);
                    // Stores only the string from secondArg, and the settings store in firstArg is
                    // not read.
                    preferences.put(AnimeSettingsStore.selectedKey, (String) second);
                    return outcome;
                }
                case 25: {
                    // The state holds the selected string for the UI and is read before any write.
                    MutableState2 selectedState = (MutableState2) second;
                    ResultKt.throwOnFailure(result);
                    // The receiver is the explicit selection, and a null value means nothing is
                    // selected yet.
                    String selected = (String) this.receiver;
                    if (selected == null) {
                        // With no selection, the first list item is used. An empty list leaves the
                        // state untouched.
                        String fallback = (String) CollectionHelpers.firstOrNull((List) first);
                        if (fallback == null) {
                            return outcome;
                        }
                        selected = fallback;
                    }
                    // Writes only on change, to avoid needless recomposition.
                    if (!LangUtils.areEqual((String) selectedState.getValue(), selected)) {
                        selectedState.setValue(selected);
                    }
                    return outcome;
                }
            }
            // Reached only by an index with no branch, which returns Unit without doing any work.
            return outcome;
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Since T is erased, the cast does nothing at runtime and the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(thrown) so the compiler sees the path end.
        throw (T) thrown;
    }
}
