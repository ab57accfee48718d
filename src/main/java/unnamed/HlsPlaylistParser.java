/*
 * Rewrites an HLS playlist text for playback through a relay. isSupportedVariant judges a tag's
 * RESOLUTION and avc1 CODECS values against H.264 profile and level limits. rewritePlaylist first
 * drops unsupported #EXT-X-STREAM-INF and I-frame variants, but only when supported and
 * unsupported ones are mixed; next, when a language is given, it marks one audio rendition per
 * GROUP-ID as DEFAULT=YES and the others NO; last, each line passes through LineRewriter, which
 * makes URIs absolute and hands them to the caller's prefetchCallback. The nested classes are the
 * small regex, pair and string helpers these passes call.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class HlsPlaylistParser {

  /**
   * Group 1 holds a quoted value without its quotes, group 2 an unquoted value ending at a comma
   * or whitespace; exactly one of them takes part in a match.
   */
  public static final RegexHolder uriPattern = new RegexHolder("URI=(?:\"([^\"]+)\"|([^,\\s]+))");

  public static final RegexHolder resolutionPattern = new RegexHolder("RESOLUTION=(\\d+)x(\\d+)");

  /**
   * Captures the six hex digits after "avc1.", whose first two are read as the profile and last
   * two as the level below.
   */
  public static final RegexHolder codecPattern = new RegexHolder("avc1\\.([0-9a-fA-F]{6})");

  /**
   * Matches NAME=value pairs at the start or after a comma; a quoted value keeps its inner commas,
   * so CHARACTERISTICS="a,b" stays one value.
   */
  public static final RegexHolder attributePattern = new RegexHolder("(?:^|,)([A-Z-]+)=(\"[^\"]*\"|[^,]*)");

  /**
   * Rejects only when both a resolution and an avc1 codec are found and the profile hex parses:
   * false when the profile is not 66, 77, 88 or 100, when the level code exceeds 41, or when the
   * frame needs more macroblocks than the level allows. Any missing or unparsable piece yields
   * true.
   */
  public static boolean isSupportedVariant(String metadata) {
    Matcher resolutionMatcher = resolutionPattern.pattern.matcher(metadata);
    MatchResultHolder resolutionMatch = RegexSupport.findMatchFrom(resolutionMatcher, 0, metadata);
    if (resolutionMatch != null) {
      Matcher codecMatcher = codecPattern.pattern.matcher(metadata);
      MatchResultHolder codecMatch = RegexSupport.findMatchFrom(codecMatcher, 0, metadata);
      if (codecMatch != null) {
        // For "avc1.64001F" the group is "64001F"; its first two characters "64" parse as hex to
        // 100.
        Integer profileCode = StringUtils2.parseRadix(16, StringUtils.substring(2, ((MatchGroups) codecMatch.getGroups()).get(1)));
        if (
          profileCode != null
        ) {
          if (
            ListUtils.asList(new Integer[]{66, 77, 88, 100})
              .contains(profileCode)
          ) {
            // evaluate resolution limits for baseline, main, extended and high profiles
            Integer widthValue = StringUtils2.parseIntOrNull(((MatchGroups) resolutionMatch.getGroups()).get(1));
            if (widthValue == null) return true;
            int width = widthValue;
            Integer heightValue = StringUtils2.parseIntOrNull(((MatchGroups) resolutionMatch.getGroups()).get(2));
            if (heightValue == null) return true;
            int height = heightValue;
            // Dropping four characters of "64001F" leaves "1F", hex 31, which maps to a limit of
            // 3600.
            Integer levelValue = StringUtils2.parseRadix(16, StringUtils.drop(4, ((MatchGroups) codecMatch.getGroups()).get(1)));
            if (levelValue == null) return true;
            int code = levelValue;
            if (code <= 41) {
              int limit;
              switch (code) {
                case 10 -> limit = 99;

                case 11, 12, 13 -> limit = 396;

                case 20 -> limit = 396;

                case 21 -> limit = 792;

                case 22 -> limit = 1620;

                case 30 -> limit = 1620;

                case 31 -> limit = 3600;

                case 32 -> limit = 5120;

                case 40, 41 -> limit = 8192;

                case 42 -> limit = 8704;

                case 50 -> limit = 22080;

                case 51, 52 -> limit = 36864;

                // A level code of 41 or below that is not listed, such as 9 or 14, is accepted
                // without a size check.
                default -> {
                  return true;
                }
              }
              // Dimensions round up to whole 16-pixel macroblocks: 1280x720 gives 80 * 45 = 3600,
              // within 3600, so it passes; 1920x1080 gives 120 * 68 = 8160 and is rejected.
              int requiredMacroblocks = ((width + 15) / 16) * ((height + 15) / 16);
              if (requiredMacroblocks <= limit) return true;
            }
          }
          return false;
        }
      }
    }
    return true;
  }

  public static String rewritePlaylist(String playlist, String playlistUrl, String language, Function2 prefetchCallback) {
    try {
      // A null playlist throws NullPointerException here, before any parsing.
      playlist.getClass();
      // A malformed playlistUrl throws URISyntaxException, which the catch below rethrows
      // unchanged.
      URI baseUri = new URI(playlistUrl);
      DragState mapCounter = new DragState();
      DragState segmentCounter = new DragState();
      Iterable lines = StringUtils.lines(playlist);
      // One entry per line, null for lines that are not #EXT-X-STREAM-INF, so the second loop can
      // read a line's verdict by its index in the same lines list.
      ArrayList variantStates = new ArrayList<>(IterableUtils.collectionSizeOrDefault(lines, 10));
      for (Object lineObj : lines) {
        String line = (String) lineObj;
        Boolean supported = null;
        if (StringUtils2.startsWith(line, "#EXT-X-STREAM-INF:", false)) {
          supported = isSupportedVariant(line);
        }
        variantStates.add(supported);
      }
      String trimmed;
      // The text stays unchanged when there are no variant lines, all pass, or none pass, so the
      // playlist never loses every variant; I-frame lines are only filtered on the other branch.
      if (variantStates.isEmpty() || (!variantStates.contains(true)) || (!variantStates.contains(false))) {
        trimmed = playlist;
      } else {
        // drop unsupported variants together with the URI line that follows them
        LineBuffer retained = ArrayUtils.newDefaultBuffer();
        // collect turns on at a rejected STREAM-INF line, which is itself dropped; the next line
        // that is neither blank nor a # tag is taken as its URI, dropped, and clears the flag,
        // while blank or tag lines in between fall through to the checks below.
        boolean collect = false;
        int counter = 0;
        for (Object entryObj : lines) {
          int index = counter++;
          // Only reachable once the running int index wraps past its maximum, which throws
          // ArithmeticException.
          if (index < 0) {
            ArrayUtils.throwIndexOverflow();
            throw null;
          }
          String line = (String) entryObj;
          if (collect && !StringUtils.isBlank(line) && !StringUtils2.startsWith(line, "#", false)) {
            collect = false;
          } else if (Equality.areEqual(variantStates.get(index), Boolean.FALSE)) {
            collect = true;
          } else {
            if (StringUtils2.startsWith(line, "#EXT-X-I-FRAME-STREAM-INF:", false)) {
              boolean isIFrameSupported = isSupportedVariant(line);
              // An unsupported I-frame variant carries its URI inside the tag, so dropping the
              // single line removes it whole.
              if (!isIFrameSupported) continue;
            }
            retained.add(line);
          }
        }
        // Joining with "\n" keeps a final newline, because lines() gives a trailing empty string
        // for it.
        trimmed = CollectionsKt.joinToString(
          ArrayUtils.build(retained),
          "\n",
          null,
          null,
          null,
          62
        );
      }
      String rewritten = trimmed;
      // Default selection runs only for a non-null, non-blank language.
      if (language != null && !StringUtils.isBlank(language)) {
        // collect the audio renditions with their line numbers
        Iterable trimmedLines = StringUtils.lines(trimmed);
        ArrayList audioCandidates = new ArrayList<>();
        int lineIndex = 0;
        for (Object lineObj : trimmedLines) {
          int nextIndex = lineIndex + 1;
          if (lineIndex < 0) {
            ArrayUtils.throwIndexOverflow();
            throw null;
          }
          String line = (String) lineObj;
          CornerOffsetPair candidate;
          if (StringUtils2.startsWith(line, "#EXT-X-MEDIA:", false)) {
            // Everything after the first colon, e.g. TYPE=AUDIO,GROUP-ID="aac",LANGUAGE="en"
            // becomes the map {TYPE=AUDIO, GROUP-ID=aac, LANGUAGE=en} once quotes are trimmed.
            String attributes = StringUtils.substringAfter(':', line, line);
            MatchSequence matches = RegexHolder.findAll(attributePattern, attributes);
            LinkedHashMap attributeMap = new LinkedHashMap<>();
            SequenceIterator matchIterator = new SequenceIterator(matches);
            while (matchIterator.hasNext()) {
              MatchResultHolder match = matchIterator.next();
              attributeMap.put(((MatchGroups) match.getGroups()).get(1), StringUtils.trim(((MatchGroups) match.getGroups()).get(2), '"'));
            }
            if (Equality.areEqual(attributeMap.get("TYPE"), "AUDIO")) {
              // first is the line's index in trimmedLines, second its attribute map.
              candidate = new CornerOffsetPair(Integer.valueOf(lineIndex), attributeMap);
            } else {
              candidate = null;
            }
          } else {
            candidate = null;
          }
          if (candidate != null) {
            audioCandidates.add(candidate);
          }
          lineIndex = nextIndex;
        }
        // Groups keep first-seen order; renditions without a GROUP-ID share the null-key group.
        LinkedHashMap grouped = new LinkedHashMap();
        int slotCount = audioCandidates.size();
        int pos = 0;
        for (; pos < slotCount; pos++) {
          CornerOffsetPair entry = (CornerOffsetPair) audioCandidates.get(pos);
          String groupId = (String) ((Map) entry.second).get("GROUP-ID");
          Object found = grouped.get(groupId);
          if (found == null) {
            found = new ArrayList();
            grouped.put(groupId, found);
          }
          ((List) found).add(entry);
        }
        // per group pick the rendition matching the language, falling back to Japanese, then the first one
        LinkedHashSet defaultIndices = new LinkedHashSet();
        for (Object groupObj : grouped.values()) {
          List group = (List) groupObj;
          Iterator matchIt = group.iterator();
          Object element = null;
          while (matchIt.hasNext()) {
            Object next = matchIt.next();
            if (StringUtils2.equals((String) ((Map) ((CornerOffsetPair) next).second).get("LANGUAGE"), language, true)) {
              element = next;
              break;
            }
          }
          CornerOffsetPair chosen = (CornerOffsetPair) element;
          // Before that fallback the choice tries an exact LANGUAGE match, then a NAME match, then
          // a base-language match, all ignoring case.
          if (chosen == null) {
            matchIt = group.iterator();
            element = null;
            while (matchIt.hasNext()) {
              Object next = matchIt.next();
              if (StringUtils2.equals((String) ((Map) ((CornerOffsetPair) next).second).get("NAME"), language, true)) {
                element = next;
                break;
              }
            }
            chosen = (CornerOffsetPair) element;
            if (chosen == null) {
              matchIt = group.iterator();
              element = null;
              while (matchIt.hasNext()) {
                Object next = matchIt.next();
                // With a language such as "en-GB" every candidate is skipped here; with "en", a
                // LANGUAGE of "en-US" matches because its part before '-' is "en".
                if (StringUtils.containsChar(language, '-')) {
                  continue;
                }
                String trackLanguage = (String) ((Map) ((CornerOffsetPair) next).second).get("LANGUAGE");
                if (StringUtils2.equals(trackLanguage != null ? StringUtils.substringBefore(trackLanguage, '-') : null, language, true)) {
                  element = next;
                  break;
                }
              }
              chosen = (CornerOffsetPair) element;
              if (chosen == null) {
                matchIt = group.iterator();
                element = null;
                while (matchIt.hasNext()) {
                  Object next = matchIt.next();
                  if (StringUtils2.equals((String) ((Map) ((CornerOffsetPair) next).second).get("LANGUAGE"), "ja", true)) {
                    element = next;
                    break;
                  }
                }
                chosen = (CornerOffsetPair) element;
                if (chosen == null) {
                  // Each group list is created on its first add, so it is never empty and chosen
                  // is never null.
                  chosen = (CornerOffsetPair) CollectionsKt.firstOrNull(group);
                }
              }
            }
          }
          // Exactly one line index per group ends up marked as default.
          defaultIndices.add(((Number) chosen.first).intValue());
        }
        LinkedHashSet allIndices = new LinkedHashSet();
        int candidateCount = audioCandidates.size();
        int candidatePos = 0;
        for (; candidatePos < candidateCount; candidatePos++) {
          CornerOffsetPair entry = (CornerOffsetPair) audioCandidates.get(candidatePos);
          allIndices.add(((Number) entry.first).intValue());
        }
        ArrayList updatedLines = new ArrayList<>(IterableUtils.collectionSizeOrDefault(trimmedLines, 10));
        int index = 0;
        for (Object lineObj : trimmedLines) {
          int nextIndex = index + 1;
          if (index < 0) {
            ArrayUtils.throwIndexOverflow();
            throw null;
          }
          String line = (String) lineObj;
          // Only audio rendition lines change: a line without DEFAULT gets ",DEFAULT=NO" or
          // ",DEFAULT=YES" appended, and an existing DEFAULT=YES or DEFAULT=NO is replaced
          // wherever it occurs.
          if (allIndices.contains(index)) {
            String defaultAttribute = "DEFAULT=".concat(defaultIndices.contains(Integer.valueOf(index)) ? "YES" : "NO");
            if (StringUtils.contains(line, "DEFAULT=", false)) {
              Pattern pattern = Pattern.compile("DEFAULT=(YES|NO)");
              line = pattern.matcher(line).replaceAll(defaultAttribute);
            } else {
              line = StringConcat.concat(line, ",", defaultAttribute);
            }
          }
          updatedLines.add(line);
          index = nextIndex;
        }
        rewritten = CollectionsKt.joinToString(updatedLines, "\n", null, null, null, 62);
      }
      // The rewriter shares both counters: mapCounter grows per URI-bearing #EXT-X-MAP line,
      // segmentCounter per URI line that does not name a .m3u8 playlist.
      LineRewriter rewriter = new LineRewriter(prefetchCallback, baseUri, mapCounter, segmentCounter, (byte) 7);
      StringBuilder builder = new StringBuilder();
      builder.append("");
      Iterator lineIterator = new LineIterator(rewritten);
      int count = 0;
      while (lineIterator.hasNext()) {
        Object line = lineIterator.next();
        // A separator goes before every line but the first, so lines are rejoined with single
        // newlines.
        if (++count > 1) {
          builder.append("\n");
        }
        TextAppender.appendElement(builder, line, rewriter);
      }
      builder.append("");
      return builder.toString();
    } catch (Throwable thrown) {
      // Rethrows the original exception, checked ones included, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to T is erased, so a checked exception escapes undeclared; the RuntimeException
   * return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // The regex, sequence, pair and R8-outlined stdlib helpers the code above names.

  /** A compiled pattern. */
  static final class RegexHolder {
    final Pattern pattern;

    RegexHolder(String pattern) { this.pattern = Pattern.compile(pattern); }

    static MatchSequence findAll(RegexHolder regex, String text) { return new MatchSequence(regex.pattern, text); }
  }

  /** One match; getGroups() gives each group's text (null when the group did not take part). */
  static final class MatchResultHolder {
    final MatchGroups groups;

    /**
     * Index 0 holds the whole match and later indexes the capture groups.
     */
    MatchResultHolder(Matcher matcher) {
      groups = new MatchGroups();
      for (int g = 0; g <= matcher.groupCount(); g++) groups.add(matcher.group(g));
    }

    Object getGroups() { return groups; }
  }

  static final class MatchGroups extends ArrayList<String> { }

  static final class MatchSequence implements Iterable<MatchResultHolder> {
    final Pattern pattern;
    final String text;

    MatchSequence(Pattern pattern, String text) { this.pattern = pattern; this.text = text; }

    @Override
    public Iterator<MatchResultHolder> iterator() {
      List<MatchResultHolder> all = new ArrayList<>();
      Matcher matcher = pattern.matcher(text);
      while (matcher.find()) all.add(new MatchResultHolder(matcher));
      return all.iterator();
    }
  }

  static final class SequenceIterator implements Iterator<MatchResultHolder> {
    final Iterator<MatchResultHolder> matches;

    SequenceIterator(MatchSequence sequence) { this.matches = sequence.iterator(); }

    @Override public boolean hasNext() { return matches.hasNext(); }

    @Override public MatchResultHolder next() { return matches.next(); }
  }

  static final class RegexSupport {
    static MatchResultHolder findMatchFrom(Matcher matcher, int from, String text) {
      // find(from) resets the matcher and searches from that index; no match gives null.
      return matcher.find(from) ? new MatchResultHolder(matcher) : null;
    }
  }

  /** A pair with readable fields. */
  static final class CornerOffsetPair {
    final Object first;
    final Object second;

    CornerOffsetPair(Object first, Object second) { this.first = first; this.second = second; }
  }

  static final class LineBuffer extends ArrayList<String> { }

  /** How many init maps and media segments a rewrite handed to the relay. */
  static final class DragState {
    /**
     * Incremented by LineRewriter; starts at 0.
     */
    int count;
  }

  /**
   * Tag 7: each playlist line with its URIs made absolute against the playlist URL and handed to the
   * relay's mapper (url, isSegment) -> relay URL: the URI of a tag line's URI="..." attribute (an init
   * map counts as a segment, a rendition or I-frame playlist does not), and each URI line (a segment
   * unless it names another .m3u8 playlist).
   */
  static final class LineRewriter implements Function1<String, CharSequence> {
    final Function2 mapper;
    final URI base;
    final DragState maps;
    final DragState segments;

    LineRewriter(Function2 mapper, URI base, DragState maps, DragState segments, byte tag) {
      this.mapper = mapper;
      this.base = base;
      this.maps = maps;
      this.segments = segments;
    }

    /**
     * The URI is trimmed and resolved against the playlist URL, so a relative "seg/1.ts" lands
     * beside the playlist while an absolute URI stays as is.
     */
    String map(String uri, boolean segment) {
      return (String) mapper.invoke(base.resolve(uri.trim()).toString(), segment);
    }

    @Override
    public CharSequence invoke(String line) {
      if (StringsKt.isBlank(line)) {
        // Blank lines pass through untouched.
        return line;
      }
      if (line.startsWith("#")) {
        Matcher matcher = uriPattern.pattern.matcher(line);
        if (!matcher.find()) {
          // Tag lines without URI= pass through untouched.
          return line;
        }
        boolean isMap = line.startsWith("#EXT-X-MAP");
        if (isMap) maps.count++;
        // Only the first URI= in a line is rewritten; quoted or not, the output is always quoted,
        // so #EXT-X-MAP:URI=init.mp4 becomes #EXT-X-MAP:URI="<mapped URL>".
        String value = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
        return line.substring(0, matcher.start()) + "URI=\"" + map(value, isMap) + "\"" + line.substring(matcher.end());
      }
      // Only the resolved path is tested, ignoring case, so "index.m3u8?token=x" counts as a
      // playlist, not a segment.
      boolean segment = !StringsKt.endsWith(base.resolve(line.trim()).getPath(), ".m3u8", true);
      if (segment) segments.count++;
      return map(line, segment);
    }
  }

  static final class TextAppender {
    static void appendElement(StringBuilder builder, Object element, Function1 transform) {
      // The transform's result must be a CharSequence or the cast throws.
      builder.append((CharSequence) transform.invoke(element));
    }
  }

  static final class Equality {
    /**
     * Null-safe: two nulls are equal, and null never equals true.
     */
    static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
  }

  static final class StringConcat {
    static String concat(String a, String b, String c) { return a + b + c; }
  }

  static final class IterableUtils {
    static int collectionSizeOrDefault(Iterable iterable, int fallback) {
      // Only a capacity hint: the real size for a Collection, otherwise the fallback.
      return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : fallback;
    }
  }

  static final class ListUtils {
    static List asList(Object[] items) { return java.util.Arrays.asList(items); }
  }

  static final class ArrayUtils {
    static LineBuffer newDefaultBuffer() { return new LineBuffer(); }
    static List build(LineBuffer buffer) { return buffer; }
    static void throwIndexOverflow() { throw new ArithmeticException("Index overflow has happened."); }
  }

  static final class CollectionsKt {
    static String joinToString(Iterable items, String separator, Object prefix, Object postfix, Object transform, int defaults) {
      // Only the separator is honoured; prefix and postfix are empty, there is no limit, and the
      // remaining arguments are ignored.
      return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }

    static Object firstOrNull(List items) { return kotlin.collections.CollectionsKt.firstOrNull(items); }
  }

  static final class StringUtils {
    /**
     * The first count characters, or the whole string when it is shorter.
     */
    static String substring(int count, String value) { return StringsKt.take(value, count); }
    static String drop(int count, String value) { return StringsKt.drop(value, count); }
    static List<String> lines(String value) { return StringsKt.lines(value); }
    static boolean isBlank(String value) { return StringsKt.isBlank(value); }
    /**
     * When the delimiter is absent, the missing argument is returned.
     */
    static String substringAfter(char c, String value, String missing) { return StringsKt.substringAfter(value, c, missing); }
    /**
     * When the delimiter is absent, the whole value is returned.
     */
    static String substringBefore(String value, char c) { return StringsKt.substringBefore(value, c, value); }
    /**
     * Strips the character from both ends only, leaving inner occurrences.
     */
    static String trim(String value, char c) { return StringsKt.trim(value, new char[]{c}); }
    static boolean containsChar(String value, char c) { return StringsKt.contains(value, c, false); }
    static boolean contains(String value, String part, boolean ignoreCase) { return StringsKt.contains(value, part, ignoreCase); }
  }

  static final class StringUtils2 {
    /**
     * Null when the text is not a valid number in that radix.
     */
    static Integer parseRadix(int radix, String value) { return StringsKt.toIntOrNull(value, radix); }
    static Integer parseIntOrNull(String value) { return StringsKt.toIntOrNull(value); }
    static boolean startsWith(String value, String prefix, boolean ignoreCase) { return StringsKt.startsWith(value, prefix, ignoreCase); }
    static boolean equals(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
  }
}
