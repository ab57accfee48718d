/*
 * Gathers static helpers for choosing a subtitle track, canonicalizing language tags, guessing
 * image MIME types from file extensions, folding rotation effects and composing track-related UI,
 * plus an instance base keyed by a kind byte. Track choice runs findTrackWithFallback, then
 * findBestMatch, then findExactMatch. Both findBestMatch and findExactMatch rank languages through
 * compareLanguages, which canonicalizes both sides with canonicalizeLocale against LanguageTables
 * and LocaleNormalizer. The instance side supplies empty-metadata defaults, a UTF-8 length count
 * and abstract encode and decode hooks for subclasses.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class Converter {
    /**
     * Set once by the subclass constructor; toString treats value 10 as meaning this object is a
     * ScheduledFutureWrapper and casts it.
     */
    public final byte kind;

    public Converter(byte b) {
        this.kind = b;
    }

    /**
     * Returns true as soon as any processor is a PlaceholderItem or scales the 1,000,000,000 probe
     * to a different value, for example 500,000,000. Any processor that is not a placeholder must
     * be a DurationItem or the cast fails. False means every processor left the probe unchanged.
     */
    public static boolean needsRendering(ListPair f) {
        ItemList processors = f.processors;
        ItemList effects = f.effects;
        for (int i = 0; i < processors.size(); i++) {
            if (processors.get(i) instanceof PlaceholderItem
                    || ((DurationItem) processors.get(i)).scaledDuration(1000000000L) != 1000000000L) {
                return true;
            }
        }
        for (int i1 = 0; i1 < effects.size(); i1++) {
            MediaEffect effect = (MediaEffect) effects.get(i1);
        }
        return false;
    }

    /**
     * Writes the UTF-8 bytes of str at offset and returns the index just past them; for example
     * "é" is two bytes, so offset 5 returns 7. Nothing is written when the size check fails.
     */
    public static int encodeString(String str, byte[] bytes, int offset, int length) {
        byte[] bytes2 = str.getBytes(StandardCharsets.UTF_8);
        // The check compares the encoded size with length, the space available from offset. Any
        // overrun of the array itself surfaces from System.arraycopy.
        if (bytes2.length > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(bytes2, 0, bytes, offset, bytes2.length);
        return offset + bytes2.length;
    }

    /**
     * Prefers the cues carried by cueInfo when it has any. Otherwise a non-empty packed range
     * becomes one CueBox from its start to its end with a default-decorated style, and with
     * neither the shared empty list is returned.
     */
    public static final List buildCues(PackedRange range, CueInfo cueInfo) {
        if (cueInfo != null && cueInfo.count != 0) {
            return CollectionHelpers.toList(cueInfo.cues());
        }
        if (range != null) {
            long packed = range.packed;
            if (!PackedRange.isEmpty(packed)) {
                DecorationStyle decoration = DecorationStyle.defaultValue;
                TextSpanStyle style = new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61439);
                int start = PackedRange.start(packed);
                int end = PackedRange.end(packed);
                return UiHelpers.singletonListOf(new CueBox(start, end, style));
            }
        }
        return EmptyList2.INSTANCE;
    }

    /**
     * Looks for a source that matches the query closely, in three stages: a unique id match; then,
     * with no usable title and no id, a unique language match; then title-based filtering with
     * kind, id and language checks. Returns null when the query is null or no stage yields a
     * result, leaving broader ranking to findBestMatch.
     */
    public static final SubtitleSource findExactMatch(List list, RemoteTracking remoteTracking, String str) {
        if (remoteTracking != null) {
            String trackKind = remoteTracking.trackKind;
            String title = remoteTracking.title;
            String language = remoteTracking.language;
            String trackId = remoteTracking.trackId;
            String mime = remoteTracking.mime;
            // A query without a MIME type matches any format; otherwise its MIME type must equal
            // str ignoring case. This flag both enables the id lookup and later lets the title
            // filter run despite an unknown-looking title.
            boolean mimeMatchesFormat = mime == null || mime.equalsIgnoreCase(str);
            if (mimeMatchesFormat && trackId != null) {
                // The only source carrying this id, or null when there is none or more than one
                Object single = null;
                boolean seen = false;
                for (Object candidate : list) {
                    if (!ObjectUtils2.areEqual(((SubtitleSource) candidate).id, trackId)) {
                        continue;
                    }
                    if (seen) {
                        single = null;
                        break;
                    }
                    seen = true;
                    single = candidate;
                }
                // Two sources sharing the id leave single null, so for example ids [a, a] with
                // query id a fall through to title matching instead of picking one.
                SubtitleSource byId = (SubtitleSource) single;
                if (byId != null) {
                    return byId;
                }
            }
            String trimmedTitle;
            // A title that trims to blank counts as no title, so it cannot drive the title filter
            // below.
            if (title == null || (trimmedTitle = StringHelpers.trim(title).toString()) == null || StringHelpers.isBlank(trimmedTitle)) {
                trimmedTitle = null;
            }
            if (trimmedTitle == null) {
                // Without a title, only a query with a language and no id is tried, and exactly
                // one compatible source is required; two English sources for an English query give
                // null. A query with an id but no title ends at the final null.
                if (trackId == null && language != null) {
                    Object single = null;
                    boolean seen = false;
                    for (Object candidate : list) {
                        SubtitleSource source = (SubtitleSource) candidate;
                        if (compareLanguages(language, canonicalizeLocale(source.language, source.title)) == null) {
                            continue;
                        }
                        if (seen) {
                            single = null;
                            break;
                        }
                        seen = true;
                        single = candidate;
                    }
                    return (SubtitleSource) single;
                }
            } else if (mimeMatchesFormat || !LanguageTables.unknownRegex.pattern.matcher(trimmedTitle).find()) {
                ArrayList matches = new ArrayList<>();
                for (Object candidate : list) {
                    SubtitleSource source = (SubtitleSource) candidate;
                    String sourceTitle = source.title;
                    // A source is kept if its trimmed title equals the query title ignoring case,
                    // or failing that if its kind equals the query kind (or the kind classified
                    // from the query title) and both titles map to compatible language tags.
                    if (!StringMatching.equals(sourceTitle != null ? StringHelpers.trim(sourceTitle).toString() : null, trimmedTitle, true)
                            && (!ObjectUtils2.areEqual(trackKind == null
                                    ? title != null ? classifyTrackType(title) : null : trackKind, getTrackKind(source))
                                    || sourceTitle == null
                                    || compareLanguages(languageTagFromName(trimmedTitle), languageTagFromName(sourceTitle)) == null)) {
                        continue;
                    }
                    // The id and kind filters only reject a source that carries a different value;
                    // a source lacking an id or kind still passes.
                    if (mimeMatchesFormat && trackId != null) {
                        String id = source.id;
                        if (id != null && !id.equals(trackId)) {
                            continue;
                        }
                    }
                    if (trackKind != null) {
                        String kind = source.trackKind;
                        if (kind != null && !kind.equals(trackKind)) {
                            continue;
                        }
                    }
                    // With a query language, sources whose canonical language is neither equal nor
                    // base-compatible are dropped.
                    if (language != null && compareLanguages(language, canonicalizeLocale(source.language, sourceTitle)) == null) {
                        continue;
                    }
                    matches.add(candidate);
                }
                // Prefer the only candidate whose language matches exactly
                int size = matches.size();
                Object single = null;
                boolean seen = false;
                for (int index = 0; index < size; index++) {
                    Object candidate = matches.get(index);
                    SubtitleSource source = (SubtitleSource) candidate;
                    // Rank 0 is an exact canonical match; a null query language makes every rank
                    // null, so the last match is then used.
                    Integer rank = compareLanguages(language, canonicalizeLocale(source.language, source.title));
                    if (rank == null || rank.intValue() != 0) {
                        continue;
                    }
                    if (seen) {
                        single = null;
                        break;
                    }
                    seen = true;
                    single = candidate;
                }
                SubtitleSource exact = (SubtitleSource) single;
                if (exact == null) {
                    // With no unique exact-language match, the last surviving candidate in list
                    // order is returned.
                    return (SubtitleSource) CollectionHelpers.last(matches);
                }
                return exact;
            }
        }
        return null;
    }

    /**
     * Returns the exact match when findExactMatch finds one. Otherwise it pairs every source whose
     * language compareLanguages accepts with its rank (0 exact, 1 base-only) and returns the
     * source of the first pair after sorting.
     */
    public static final SubtitleSource findBestMatch(List list, RemoteTracking remoteTracking, String str) {
        if (remoteTracking != null) {
            SubtitleSource exactMatch = findExactMatch(list, remoteTracking, str);
            if (exactMatch != null) {
                return exactMatch;
            }
            ArrayList ranked = new ArrayList<>();
            for (SubtitleSource subtitleSource : (List<SubtitleSource>) list) {
                // A source with an incompatible or uncanonicalizable language gets a null rank and
                // is left out; if every source is left out, ranked stays empty and null is
                // returned.
                Number number = compareLanguages(remoteTracking.language, canonicalizeLocale(subtitleSource.language, subtitleSource.title));
                EntryPair entryPair;
                if (number != null) {
                    Integer rank = number.intValue();
                    entryPair = new EntryPair(subtitleSource, rank);
                } else {
                    entryPair = null;
                }
                if (entryPair != null) {
                    ranked.add(entryPair);
                }
            }
            // The sort order comes from a chain of five comparator lambdas built on the query,
            // each wrapping the previous one.
            FilterLambda first = new FilterLambda(remoteTracking, (byte) 13);
            FilterLambda second = new FilterLambda(first, (byte) 14);
            FilterLambda third = new FilterLambda(second, (byte) 15);
            FilterLambda fourth = new FilterLambda(third, (byte) 16);
            EntryPair best = (EntryPair) CollectionHelpers.firstOrNull(CollectionHelpers.sortedWith(ranked, new FilterLambda(fourth, (byte) 17)));
            if (best != null) {
                return (SubtitleSource) best.first;
            }
        }
        return null;
    }

    /**
     * Resolves a MIME type for the entry: an explicit config type wins, a content URI asks the
     * ContentResolver, and otherwise the path's extension is mapped to an image type. No config, a
     * null path, no dot, a trailing dot or an unmapped extension give null. The URI must be
     * non-null when no type is set.
     */
    public static String getMimeType(Context context, MediaEntry mediaEntry) {
        MediaConfig config = mediaEntry.config;
        if (config == null) {
            return null;
        }
        String mimeType = config.mimeType;
        Uri uri = config.uri;
        if (mimeType == null) {
            if (Objects.equals(uri.getScheme(), "content")) {
                return context.getContentResolver().getType(uri);
            }
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            int lastIndexOf = path.lastIndexOf(".");
            if (lastIndexOf >= 0) {
                int length = path.length();
                // format starts at 1 because the bmp case leaves it unchanged; every other case
                // assigns it.
                int format = 1;
                if (lastIndexOf < length - 1) {
                    // Map the file extension to an index first, then the index to an image MIME type
                    String extension = AsciiCase.lowercase(path.substring(lastIndexOf + 1));
                    // Matching is on the lowercased extension, so "/a/Photo.JPEG" yields "jpeg",
                    // index 19 and then "image/jpeg".
                    switch (extension) {
                        case "arw":
                            format = 0;
                            break;
                        case "bmp":
                            break;
                        case "cr2":
                            format = 2;
                            break;
                        case "dib":
                            format = 3;
                            break;
                        case "gif":
                            format = 4;
                            break;
                        case "ico":
                            format = 5;
                            break;
                        case "k25":
                            format = 6;
                            break;
                        case "jfi":
                            format = 7;
                            break;
                        case "jif":
                            format = 8;
                            break;
                        case "jpe":
                            format = 9;
                            break;
                        case "jpg":
                            format = 10;
                            break;
                        case "png":
                            format = 11;
                            break;
                        case "raw":
                            format = 12;
                            break;
                        case "svg":
                            format = 13;
                            break;
                        case "tif":
                            format = 14;
                            break;
                        case "avif":
                            format = 15;
                            break;
                        case "heic":
                            format = 16;
                            break;
                        case "heif":
                            format = 17;
                            break;
                        case "jfif":
                            format = 18;
                            break;
                        case "jpeg":
                            format = 19;
                            break;
                        case "svgz":
                            format = 20;
                            break;
                        case "tiff":
                            format = 21;
                            break;
                        case "webp":
                            format = 22;
                            break;
                        default:
                            format = -1;
                            break;
                    }
                    // Several indices share a type: the four raw camera extensions give image/raw,
                    // and bmp and dib both give image/bmp.
                    switch (format) {
                        case 0:
                        case 2:
                        case 6:
                        case 12:
                            return "image/raw";
                        case 1:
                        case 3:
                            return "image/bmp";
                        case 4:
                            return "image/gif";
                        case 5:
                            return "image/x-icon";
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 18:
                        case 19:
                            return "image/jpeg";
                        case 11:
                            return "image/png";
                        case 13:
                        case 20:
                            return "image/svg+xml";
                        case 14:
                        case 21:
                            return "image/tiff";
                        case 15:
                            return "image/avif";
                        case 16:
                            return "image/heic";
                        case 17:
                            return "image/heif";
                        case 22:
                            return "image/webp";
                        default:
                            return null;
                    }
                }
            }
        }
        return mimeType;
    }

    /**
     * Folds code 4 from CodeTable into 2 and passes every other code through unchanged.
     */
    public static int normalizeCode(String str) {
        int iCodeOf = CodeTable.codeOf(str);
        if (iCodeOf == 4) {
            return 2;
        }
        return iCodeOf;
    }

    /**
     * Returns null when the editable has no buffer; otherwise pairs a new TextBuffer2 built from
     * that buffer with the current text length.
     */
    public static final SelectionRange toSelection(EditableText editableText) {
        TextBuffer2 textBuffer2 = editableText.buffer;
        if (textBuffer2 == null) {
            return null;
        }
        return new SelectionRange(new TextBuffer2(textBuffer2, false), editableText.text.length());
    }

    /**
     * The holder is created before launching so it can be passed to the launcher; its job field is
     * set only once launch returns.
     */
    public static StateHolder2 createStateHolder(SuspendBlock block) {
        StateHolder2 stateHolder2 = new StateHolder2();
        stateHolder2.job = CoroutineLauncher.launch(stateHolder2, stateHolder2, block);
        return stateHolder2;
    }

    /**
     * Turns a language string into a query. If normalizing changes it or it is a known ISO code,
     * it is canonicalized as a code and no title is set; otherwise it is canonicalized as a
     * display name and also kept as the title.
     */
    public static final RemoteTracking fromLanguage(String str) {
        String strNormalize = LocaleNormalizer.normalize(str);
        boolean z = !strNormalize.equals(str) || LanguageTables.isoCodes.isKnownCode(str);
        String strCanonicalizeLocale = canonicalizeLocale(z ? strNormalize : null, str);
        String title = z ? null : str;
        return new RemoteTracking(strCanonicalizeLocale, title, 19, null);
    }

    /**
     * Returns the net rotation, reduced modulo 360, implied by the effects. Returns -1 when any
     * effect is not a FrameEffect, when a rotation is not a multiple of 90, or when another frame
     * effect refuses the width and height it would see at that point.
     */
    public static float computeRotation(FrameInfo frameInfo, ItemList effects) {
        int rotation = frameInfo.rotation;
        int height = frameInfo.height;
        int width = frameInfo.width;
        int rotatedWidth;
        int rotatedHeight;
        // Width and height start swapped when the frame's own rotation is an odd multiple of 90,
        // e.g. 90 or 270.
        if (rotation % 180 == 0) {
            rotatedWidth = width;
            rotatedHeight = height;
        } else {
            rotatedHeight = width;
            rotatedWidth = height;
        }
        float totalDegrees = 0.0f;
        for (int i = 0; i < effects.size(); i++) {
            MediaEffect effect = (MediaEffect) effects.get(i);
            if (!(effect instanceof FrameEffect)) {
                return -1.0f;
            }
            FrameEffect frameEffect = (FrameEffect) effect;
            if (effect instanceof RotationEffect) {
                float degrees = ((RotationEffect) effect).degrees;
                if (degrees % 90.0f != 0.0f) {
                    return -1.0f;
                }
                totalDegrees += degrees;
                // After each rotation the dimensions are recomputed from the raw width and height
                // using the running total, so later effects are checked against the current
                // orientation.
                if (totalDegrees % 180.0f == 0.0f) {
                    rotatedWidth = width;
                    rotatedHeight = height;
                } else {
                    rotatedHeight = width;
                    rotatedWidth = height;
                }
            } else if (!frameEffect.accepts(rotatedWidth, rotatedHeight)) {
                return -1.0f;
            }
        }
        // For example rotations of 90 and 270 total 360 and return 0, while a single -90 returns
        // -90 because Java float remainder keeps the sign.
        float f2 = totalDegrees % 360.0f;
        return f2 % 90.0f == 0.0f ? f2 : -1.0f;
    }

    /**
     * Keeps one SubtitleState per local handle across recompositions and wires it to two effects.
     * Each rememberedValue call reads the next remembered slot in turn, so the three reads must
     * stay in this order. Each slot is rebuilt when its inputs change or when it holds the
     * sentinel of a first pass.
     */
    public static final SubtitleState rememberEffectState(LayoutOrientation orientation, ComposerContext composer) {
        LocalHandle handle = (LocalHandle) composer.consume(LocalKeys.handleKey);
        boolean zChanged = composer.changed(handle);
        Object objRememberedValue = composer.rememberedValue();
        SentinelType sentinelType = SlotMarkers.sentinel;
        if (zChanged || objRememberedValue == sentinelType) {
            objRememberedValue = new SubtitleState();
            composer.updateRememberedValue(objRememberedValue);
        }
        SubtitleState subtitleState = (SubtitleState) objRememberedValue;
        // The non-short-circuit | makes both changedInstance checks run on every pass, keeping the
        // composer's sequence of checks the same each time.
        boolean zChanged2 = composer.changedInstance(subtitleState) | composer.changedInstance(handle);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == sentinelType) {
            objRememberedValue2 = new SwitchFunction(handle, subtitleState, (byte) 6);
            composer.updateRememberedValue(objRememberedValue2);
        }
        // The side effect receives the callback remembered from the state and handle, so the
        // callback is replaced when either instance changes.
        EffectRunner.sideEffect(subtitleState, handle, (ResultCallback) objRememberedValue2, composer);
        boolean zChanged3 = composer.changedInstance(subtitleState) | composer.changedInt(orientation.ordinal());
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue3 == sentinelType) {
            objRememberedValue3 = new SuspendTask2(subtitleState, orientation, null, (byte) 25);
            composer.updateRememberedValue(objRememberedValue3);
        }
        // The disposable effect is keyed by the state and orientation; its suspend task is rebuilt
        // when the state instance or the orientation ordinal changes.
        EffectRunner.disposableEffect(subtitleState, orientation, (SuspendBlock) objRememberedValue3, composer);
        return subtitleState;
    }

    /**
     * Tries the query, then a query built from str2 by fromLanguage, then falls back to the first
     * source after a fixed comparator sort. A null query makes findBestMatch return null, so str2
     * or the fallback decides.
     */
    public static final SubtitleSource findTrackWithFallback(List list, RemoteTracking remoteTracking, String str, String str2) {
        SubtitleSource bestMatch = findBestMatch(list, remoteTracking, str);
        if (bestMatch == null) {
            if (str2 != null) {
                bestMatch = findBestMatch(list, fromLanguage(str2), str);
            } else {
                bestMatch = null;
            }
            if (bestMatch == null) {
                return (SubtitleSource) CollectionHelpers.firstOrNull(CollectionHelpers.sortedWith(list, new FilterLambda(new FilterLambda(new ComparatorLambda((byte) 14), (byte) 18), (byte) 19)));
            }
        }
        return bestMatch;
    }

    /**
     * Replaces the whole text of a copy of the editor contents with str, puts the cursor at the
     * end and commits the copy.
     */
    public static final void setText(EditorState editorState, String str) {
        EditableText editableText = editorState.copyEditable();
        ObservableValue editingState = editorState.editingState;
        try {
            editableText.replace(str, 0, editableText.text.length());
            SelectionHelper.placeCursorAtEnd(editableText);
            editorState.commit(editableText);
        } finally {
            // Runs even if replacing or committing throws, so the editing flag and the editing
            // state are cleared in every case.
            editingState.setValue(Boolean.FALSE);
            editorState.setEditing(false);
        }
    }

    /**
     * Builds a canonical tag from str as a code and str2 as a display name, used alone or
     * together. The name side resolves through override entries and language name tables; the code
     * side resolves through Locale parsing and the three-letter table. Region words in the name
     * may then replace the name tag. A regional name tag beats a bare code of the same language,
     * otherwise the code wins, and null results when neither side resolves.
     */
    public static final String canonicalizeLocale(String str, String str2) {
        String baseLanguage = null;
        String fromName;
        if (str2 != null) {
            String trimmedName = StringHelpers.trim(str2).toString();
            if (trimmedName != null) {
                ArrayList overrides = LocaleNormalizer.overrides;
                fromName = LocaleNormalizer.normalize(trimmedName);
                matched: {
                    // If normalizing leaves the name unchanged and it matches an override code
                    // ignoring case, it is kept as is; otherwise the override names are scanned
                    // for a prefix form.
                    if (fromName.equals(trimmedName)) {
                        notListed: {
                            if (overrides == null || !overrides.isEmpty()) {
                                int size = overrides.size();
                                int i = 0;
                                Object listed;
                                do {
                                    if (i >= size) {
                                        break notListed;
                                    }
                                    listed = overrides.get(i);
                                    i++;
                                } while (!((LanguageEntry) listed).code.equalsIgnoreCase(fromName));
                                break matched;
                            }
                        }
                        // Match display names such as "Name (Region)" or "Name - Variant"
                        Iterator iterator = CollectionHelpers.sortedWith(overrides, new ComparatorLambda((byte) 5)).iterator();
                        Object next;
                        LanguageEntry languageEntry;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                            languageEntry = (LanguageEntry) next;
                        } while (!StringMatching.startsWith(trimmedName, languageEntry.name.concat(" ("), true)
                                && !StringMatching.startsWith(trimmedName, languageEntry.name.concat(" - "), true));
                        LanguageEntry prefixMatch = (LanguageEntry) next;
                        if (prefixMatch != null) {
                            fromName = prefixMatch.code;
                        } else {
                            fromName = trimmedName;
                        }
                    }
                }
                // Candidates that are not known ISO codes, or whose base subtag is "und", are
                // discarded before the name table lookup.
                if (!LanguageTables.isoCodes.isKnownCode(fromName) || StringHelpers.substringBefore(fromName, '-').equalsIgnoreCase("und")) {
                    fromName = null;
                }
                if (fromName == null) {
                    // Looks up language name pairs, accepting the whole name or a name followed by
                    // " (" or " - ", all ignoring case, and takes the paired code.
                    Iterator iterator = ((List) LanguageTables.languageEntries.getValue()).iterator();
                    Object next;
                    String entryName;
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        entryName = (String) ((EntryPair) next).first;
                    } while (!trimmedName.equalsIgnoreCase(entryName)
                            && !StringMatching.startsWith(trimmedName, entryName + " (", true)
                            && !StringMatching.startsWith(trimmedName, entryName + " - ", true));
                    EntryPair entryPair = (EntryPair) next;
                    if (entryPair == null) {
                        fromName = null;
                    } else {
                        fromName = (String) entryPair.second;
                    }
                }
            } else {
                fromName = null;
            }
        } else {
            fromName = null;
        }
        String fromCode;
        if (str != null) {
            String trimmedCode = StringHelpers.trim(str).toString();
            if (trimmedCode != null) {
                // Underscores become hyphens so forms like en_US parse as tags; unknown codes and
                // "und" are rejected.
                String tag = trimmedCode.replace('_', '-');
                if (!LanguageTables.isoCodes.isKnownCode(tag) || StringHelpers.substringBefore(tag, '-').equalsIgnoreCase("und")) {
                    tag = null;
                }
                if (tag != null) {
                    Locale localeForLanguageTag = Locale.forLanguageTag(LocaleNormalizer.normalize(tag));
                    String language;
                    // A three-letter language is mapped to its table entry when one exists and
                    // kept otherwise.
                    if (localeForLanguageTag.getLanguage().length() == 3) {
                        language = (String) ((Map) LanguageTables.threeLetterCodes.getValue()).get(localeForLanguageTag.getLanguage());
                        if (language == null) {
                            language = localeForLanguageTag.getLanguage();
                        }
                    } else {
                        language = localeForLanguageTag.getLanguage();
                    }
                    String normalizedLanguage = LocaleNormalizer.normalize(language);
                    String languageTag = localeForLanguageTag.toLanguageTag();
                    String rest = StringHelpers.replace('-', languageTag, "");
                    // The language part is normalized, and any remaining part of the tag is
                    // appended after a hyphen.
                    fromCode = normalizedLanguage.concat(rest.length() == 0 ? "" : "-".concat(rest));
                } else {
                    fromCode = null;
                }
            } else {
                fromCode = null;
            }
        } else {
            fromCode = null;
        }
        if (fromCode != null) {
            // The base language comes from the code when there is one, otherwise from the name
            // tag.
            baseLanguage = StringHelpers.substringBefore(fromCode, '-');
        } else if (fromName != null) {
            baseLanguage = StringHelpers.substringBefore(fromName, '-');
        }
        String name = str2 == null ? "" : str2;
        Locale locale = Locale.ROOT;
        String lowercase = CaseHelpers.lowercase(locale, name, locale);
        // Region words in the display name, matched on a Locale.ROOT lowercase copy, override the
        // name tag for Spanish, Portuguese and Chinese.
        if (ObjectUtils2.areEqual(baseLanguage, "es") && (StringHelpers.contains(lowercase, "latin amer", false) || StringHelpers.contains(lowercase, "latino", false))) {
            fromName = "es-419";
        } else if (ObjectUtils2.areEqual(baseLanguage, "es") && (StringHelpers.contains(lowercase, "spain", false) || StringHelpers.contains(lowercase, "european", false))) {
            fromName = "es-ES";
        } else if (ObjectUtils2.areEqual(baseLanguage, "pt") && (StringHelpers.contains(lowercase, "brazil", false) || StringHelpers.contains(lowercase, "brasil", false))) {
            fromName = "pt-BR";
        } else if (ObjectUtils2.areEqual(baseLanguage, "pt") && (StringHelpers.contains(lowercase, "portugal", false) || StringHelpers.contains(lowercase, "european", false))) {
            fromName = "pt-PT";
        } else if (ObjectUtils2.areEqual(baseLanguage, "zh") && StringHelpers.contains(lowercase, "simplified", false)) {
            fromName = "zh-Hans";
        } else if (ObjectUtils2.areEqual(baseLanguage, "zh") && StringHelpers.contains(lowercase, "traditional", false)) {
            fromName = "zh-Hant";
        }
        // Worked case: fromName es-419 with fromCode es returns es-419, since the code is the bare
        // base; with fromCode es-MX the code is returned instead.
        if (fromName != null && StringHelpers.containsChar(fromName, '-')) {
            if (fromCode == null) {
                return fromName;
            }
            if (!StringHelpers.containsChar(fromCode, '-') && fromCode.equalsIgnoreCase(StringHelpers.substringBefore(fromName, '-'))) {
                return fromName;
            }
        }
        if (fromCode != null) {
            return fromCode;
        }
        return fromName;
    }

    /**
     * Treats str as a code when, after trimming, mapping underscores to hyphens and normalizing,
     * it is a known ISO code. Otherwise it needs an exact name match ignoring case in the language
     * table, with no prefix forms, and returns null when none matches.
     */
    public static final String languageTagFromName(String str) {
        String strNormalize = LocaleNormalizer.normalize(StringMatching.replaceChar(StringHelpers.trim(str).toString(), '_', '-'));
        if (LanguageTables.isoCodes.isKnownCode(strNormalize)) {
            return canonicalizeLocale(strNormalize, null);
        }
        Iterator it = ((List) LanguageTables.languageEntries.getValue()).iterator();
        Object next;
        String entryName;
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            entryName = (String) ((EntryPair) next).first;
        } while (!StringMatching.equals(StringHelpers.trim(str).toString(), entryName, true));
        EntryPair entryPair = (EntryPair) next;
        if (entryPair != null) {
            return (String) entryPair.second;
        }
        return null;
    }

    /**
     * Canonicalizes each string as both code and name. Returns 0 for tags equal ignoring case, and
     * 1 when the base languages match and at least one tag has no subtag, e.g. en and en-GB.
     * Returns null otherwise, including en-US against en-GB or any null input.
     */
    public static final Integer compareLanguages(String str, String str2) {
        String strCanonicalizeLocale;
        String strCanonicalizeLocale2;
        if (str != null && str2 != null && (strCanonicalizeLocale = canonicalizeLocale(str, str)) != null && (strCanonicalizeLocale2 = canonicalizeLocale(str2, str2)) != null) {
            if (strCanonicalizeLocale.equalsIgnoreCase(strCanonicalizeLocale2)) {
                return 0;
            }
            if (StringHelpers.substringBefore(strCanonicalizeLocale, '-').equalsIgnoreCase(StringHelpers.substringBefore(strCanonicalizeLocale2, '-')) && (!StringHelpers.containsChar(strCanonicalizeLocale, '-') || !StringHelpers.containsChar(strCanonicalizeLocale2, '-'))) {
                return 1;
            }
        }
        return null;
    }

    /**
     * An explicit track kind wins; otherwise the kind is classified from the title.
     */
    public static final String getTrackKind(SubtitleSource subtitleSource) {
        String str = subtitleSource.trackKind;
        if (str != null) {
            return str;
        }
        return classifyTrackType(subtitleSource.title);
    }

    /**
     * Returns ai when the title contains both dubtitle and ai ignoring case, else the first of
     * sdh, forced and unknown whose pattern finds a match, else full. A null title is tested as
     * the empty string.
     */
    public static final String classifyTrackType(String str) {
        String str2 = "full";
        if (!StringHelpers.contains(str == null ? "" : str, "dubtitle", true) || !StringHelpers.contains(str == null ? "" : str, "ai", true)) {
            if (LanguageTables.sdhRegex.pattern.matcher(str == null ? "" : str).find()) {
                str2 = "sdh";
            } else if (LanguageTables.forcedRegex.pattern.matcher(str == null ? "" : str).find()) {
                str2 = "forced";
            } else if (LanguageTables.unknownRegex.pattern.matcher(str == null ? "" : str).find()) {
                str2 = "unknown";
            }
        } else {
            str2 = "ai";
        }
        return str2;
    }

    /**
     * Builds a query describing an existing source: str is lowercased with Locale.ROOT, the
     * language is canonicalized from the source's language and title, a blank title becomes null,
     * and the kind follows getTrackKind.
     */
    public static final RemoteTracking toMatchQuery(SubtitleSource subtitleSource, String str) {
        String str2 = subtitleSource.title;
        String lowercase;
        if (str != null) {
            Locale locale = Locale.ROOT;
            lowercase = CaseHelpers.lowercase(locale, str, locale);
        } else {
            lowercase = null;
        }
        String str3 = subtitleSource.id;
        String strCanonicalizeLocale = canonicalizeLocale(subtitleSource.language, str2);
        String strTrim = null;
        if (str2 != null) {
            strTrim = StringHelpers.trim(str2).toString();
            if (strTrim == null || StringHelpers.isBlank(strTrim)) {
                strTrim = null;
            }
        }
        return new RemoteTracking(lowercase, str3, strCanonicalizeLocale, strTrim, getTrackKind(subtitleSource));
    }

    /**
     * Adds one keyed empty-state row when the list is empty; otherwise it adds a keyed spacer row
     * and then one row per track. The fixed rows take their keys from str plus a suffix, so lists
     * with distinct str values do not clash in the same scope.
     */
    public static final void renderTrackList(TrackListScope scope, String str, List list, String str2, float f, ColorScheme3 colorScheme3, ResultCallback onSelected) {
        if (list.isEmpty()) {
            String emptyKey = str.concat("-empty");
            EmptyLabel emptyLabel = new EmptyLabel(colorScheme3, (byte) 3);
            TrackListScope.addItem(scope, emptyKey, new ComposableLambda2(-1954361205, true, emptyLabel), 2);
            return;
        }
        String spacerKey = str.concat("-spacer");
        SpacerContent spacerContent = new SpacerContent(f, (byte) 1);
        TrackListScope.addItem(scope, spacerKey, new ComposableLambda2(-106028944, true, spacerContent), 2);
        ChipContentLambda keyOf = new ChipContentLambda(str, (byte) 8);
        int size = list.size();
        ItemContent itemContent = new ItemContent(keyOf, list, (byte) 27);
        ItemKeys itemKeys = new ItemKeys(list, (byte) 18);
        TrackRow trackRow = new TrackRow(list, str2, onSelected);
        scope.items(size, itemContent, itemKeys, new ComposableLambda2(2039820996, true, trackRow));
    }

    /**
     * With no metadata, any index fails; this and the other metadata defaults below describe an
     * empty source.
     */
    public MetadataEntry readEntry(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    public Object readValue(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    /**
     * No entry resolves to a value in the empty default.
     */
    public Object resolveValue(MetadataEntry metadataEntry) {
        return null;
    }

    /**
     * Counts UTF-8 bytes without encoding. It starts from one byte per char, adds one for each
     * char from 0x80 to 0x7FF, and hands the rest of the string to Utf8Encoder.sizeOf at the first
     * char of 0x800 or above.
     */
    public int utf8Length(String str) {
        int length = str.length();
        int i;
        // Skip the leading ASCII run
        for (i = 0; i < length && str.charAt(i) < '\u0080'; i++) {
        }
        int utf8Length = length;
        while (i < length) {
            char cCharAt = str.charAt(i);
            if (cCharAt < '\u0800') {
                // 127 - c is negative exactly when c is above 127, so the unsigned shift adds 1;
                // for é (233), 127 - 233 = -106 and the shift yields 1, giving two bytes.
                utf8Length += 127 - cCharAt >>> 31;
                i++;
                continue;
            }
            try {
                utf8Length += Utf8Encoder.sizeOf(i, str);
            } catch (EncodingException e) {
                // If the encoder rejects the text, the count falls back to actually encoding it.
                return str.getBytes(StandardCharsets.UTF_8).length;
            }
            break;
        }
        // A count below the char count can only come from int overflow, so the message restores
        // the true value by adding 2^32.
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }

    @Override
    public String toString() {
        // Kind 10 prints the wrapped future; every other kind uses Object.toString.
        switch (this.kind) {
            case 10:
                return ((ScheduledFutureWrapper) this).future.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Zero entries, matching the empty-metadata read defaults above.
     */
    public int getEntryCount() {
        return 0;
    }

    public abstract String decodeString(byte[] bytes, int offset, int length) throws DecodingException;

    public abstract int encode(String str, byte[] bytes, int offset, int length);
}
