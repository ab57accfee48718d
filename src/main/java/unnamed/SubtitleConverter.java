/*
 * Converts ASS/SSA or SubRip subtitle text into a WebVTT document, choosing the parser by format
 * in convert. convertAss walks the lines, tracking the current section, the WrapStyle and the
 * Format column layout; it splits each Dialogue line into fields and runs its text through
 * convertAssText. The SubRip path cuts the input into blank-line-separated blocks and parses each
 * with parseSrtCue, which strips simple markup, decodes character references and then also runs
 * convertAssText. Both paths hand their cues to mergeCues, which joins near-repeats, drops very
 * short cues and caps the count at 4000; buildWebVtt then prints the result sorted by start and
 * end.
 */
package unnamed;

import com.soltetor.model.Info;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class SubtitleConverter {
  /**
   * Groups are hours (any number of digits), minutes and seconds (one or two digits each) and a
   * one-to-three-digit fraction after '.', ':' or ','; for example "0:01:02,5" matches with
   * fraction "5".
   */
  public static final Regex timestampPattern = new Regex("(\\d+):(\\d{1,2}):(\\d{1,2})[.:,](\\d{1,3})");
  /**
   * Group 1 is the digits after \p, group 2 the single digit 0 to 3 after \q; convertAssText
   * applies this only to the inside of {...} blocks.
   */
  public static final Regex overridePattern = new Regex("\\\\p([0-9]+)|\\\\q([0-3])");
  /**
   * SubRip tag names that parseSrtCue removes, matched after lowercasing and dropping slashes;
   * "br" becomes a line break, and any name not listed is kept as literal text.
   */
  public static final Set<String> allowedTags = SetsKt.setOf(new String[] { "b", "i", "u", "s", "strike", "font", "span", "br" });
  /**
   * Matches a numeric reference of up to 7 decimal or 6 hex digits, or one of eight named ones;
   * group 1 is the part between '&' and ';', such as "#x41" or "amp".
   */
  public static final Regex entityPattern = new Regex("&(#(?:[0-9]{1,7}|[xX][0-9a-fA-F]{1,6})|amp|lt|gt|quot|apos|nbsp|lrm|rlm);");

  /**
   * Has an entry for each name entityPattern accepts, so a named match always finds its
   * replacement.
   */
  public static final Map<String, String> namedEntities =
      MapsKt.mapOf(
          new Pair("amp", "&"),
          new Pair("lt", "<"), 
          new Pair("gt", ">"), 
          new Pair("quot", "\""), 
          new Pair("apos", "'"), 
          new Pair("nbsp", "\u00A0"), 
          new Pair("lrm", "\u200E"), 
          new Pair("rlm", "\u200F")
           );

  /**
   * Start at column 1, End at 2 and Text at 9 of 10, the usual ASS [Events] layout; it holds in a
   * section until a Format line there replaces it.
   */
  public static final DialogueFormat defaultFormat = new DialogueFormat(10, 1, 2, 9);

  /**
   * Ordinal 0 is ASS and 1 is SubRip, by the declaration order of SubtitleFormat; both paths warn
   * and return null for input longer than 33,554,432 characters.
   */
  public static String convert(String text, SubtitleFormat format) {
    int ordinal = format.ordinal();
    if (ordinal == 0) {
      if (text.length() > 33554432) {
        Logger.warn("The subtitle file is too large.");
        return null;
      }
      // The wrapper is the line sequence that convertAss iterates.
      return convertAss(new IterableWrapper(text, (byte) 4));
    }
    if (ordinal == 1) {
      if (text.length() > 33554432) {
        Logger.warn("The subtitle file is too large.");
        return null;
      }

      // list collects the parsed cues, and buffer the non-blank lines of the current block.
      ArrayList<Cue> list = new ArrayList<>();
      ArrayList<String> buffer = new ArrayList<>();
      Iterator lines = new LineIterator(text);
      while (lines.hasNext()) {
        // A byte order mark is stripped from every line, not only the first.
        String line = StringUtils.removeAll((String) lines.next(), "\uFEFF");
        // A blank line closes the block. A block that fails to parse is skipped without stopping
        // the rest, and a run of blank lines only parses empty blocks, which give null.
        if (StringUtils.isBlank(line)) {
          Cue cue = parseSrtCue(buffer);
          if (cue != null) {
            list.add(cue);
          }
          buffer.clear();
        } else {
          buffer.add(line);
        }
      }

      // Parses the last block when the text does not end with a blank line.
      Cue cue = parseSrtCue(buffer);
      if (cue != null) {
        list.add(cue);
      }
      return buildWebVtt(mergeCues(list));
    }
    // Throws NoWhenBranchMatchedException, so the return below is never reached.
    DebugShaderListener.throwUnsupported();
    return null;
  }

  /**
   * wrapStyle persists across sections once set in [Script Info]. f, the current column layout, is
   * reset by each section header and becomes null after an unusable Format line, which makes the
   * rest of that section's Dialogue lines be skipped.
   */
  public static String convertAss(Sequence lines) {
    ArrayList<Cue> list = new ArrayList<>();
    boolean inEvents = false;
    boolean inScriptInfo = false;
    int wrapStyle = 0;
    DialogueFormat f = defaultFormat;
    Iterator lineIterator = lines.iterator();
    while (lineIterator.hasNext()) {
      // Each line is trimmed and stripped of byte order marks before any test, so indented headers
      // and keys still match.
      String line = StringUtils.removeAll(StringUtils.trim((String) lineIterator.next()).toString(), "\uFEFF");
      // A header is any line that begins with '[' and ends with ']'; any other header name leaves
      // both flags false, so the lines under it are ignored.
      if (line.length() > 0 && LayoutHelper.charEquals(line.charAt(0), '[', false) && StringUtils.endsWith(line, ']')) {
        inEvents = line.equalsIgnoreCase("[Events]");
        inScriptInfo = line.equalsIgnoreCase("[Script Info]");
        // each section starts again with the default dialogue layout
        f = defaultFormat;
      } else {
        // The key is the trimmed text before the first colon, or the whole line when there is
        // none. The value is everything after that colon, untrimmed, or "" without a colon; for
        // example "Dialogue: 0,..." gives key "Dialogue" and value " 0,...".
        String key = StringUtils.trim(StringUtils.substringBefore(line, ':')).toString();
        String value = StringUtils.substringAfter(':', line, "");
        // Key comparisons here ignore case; a WrapStyle that is not an integer from 0 to 3 sets 0
        // rather than keeping the earlier value.
        if (inScriptInfo && ConfigReader.keyEquals(key, "WrapStyle", true)) {
          Integer ws = ConfigReader.parseIntOrNull(StringUtils.trim(value).toString());
          if (ws != null && 0 <= ws && ws < 4) {
            wrapStyle = ws;
          } else
            wrapStyle = 0;
        }
        if (inEvents) {
          if (ConfigReader.keyEquals(key, "Format", true)) {
            // Splits at every comma and trims each column name. "Format: Layer, Start, End, Style,
            // Name, MarginL, MarginR, MarginV, Effect, Text" gives 10 columns, with Start at 1,
            // End at 2 and Text at 9.
            Iterable<String> splitResult = StringUtils.splitChars(value, new char[] { ',' }, 2);
            ArrayList<String> trimmedFields = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(splitResult, 10));
            for (String item : splitResult) {
              trimmedFields.add(StringUtils.trim(item).toString());
            }

            List<String> fields = trimmedFields;
            // A layout of more than 32 columns is rejected and sets f to null.
            if (fields.size() <= 32) {
              int startIndex = -1;
              // Each of the three searches takes the first column with that name, ignoring case.
              for (int k = 0; k < fields.size(); k++) {
                if (ConfigReader.keyEquals(fields.get(k), "Start", true)) {
                  startIndex = k;
                  break;
                }
              }
              int endIndex = -1;
              for (int k = 0; k < fields.size(); k++) {
                if (ConfigReader.keyEquals(fields.get(k), "End", true)) {
                  endIndex = k;
                  break;
                }
              }
              int textIndex = -1;
              for (int k = 0; k < fields.size(); k++) {
                if (ConfigReader.keyEquals(fields.get(k), "Text", true)) {
                  textIndex = k;
                  break;
                }
              }
              // Without all of Start, End and Text the layout is null, and Dialogue lines are
              // dropped until a usable Format line or a new section.
              if (startIndex >= 0 && endIndex >= 0 && textIndex >= 0) {
                f = new DialogueFormat(fields.size(), startIndex, endIndex, textIndex);
              } else
                f = null;
            } else
              f = null;
          } else if (ConfigReader.keyEquals(key, "Dialogue", true)) {
            DialogueFormat format = f;
            if (format != null) {
              int count = format.fieldCount;
              int textIdx = format.textIndex;
              // Pre-filled with "" so that columns a split never reaches still have a value.
              ArrayList<String> parts2 = new ArrayList<>(count);
              for (int i = 0; i < count; i++)
                parts2.add("");
              // position is the start and limit the end of the part of value not yet split.
              int limit = value.length();
              int position = 0;
              int fieldIndex = 0;
              List<String> resultParts = null;
              // fields before the text are split from the left, fields after it from the right,
              // so commas inside the text stay in the text
              parts_loop: while (true) {
                if (fieldIndex < textIdx) {
                  // A Dialogue line with too few commas before the text leaves resultParts null
                  // and is dropped.
                  int comma = StringUtils.indexOfChar(value, ',', position, 4);
                  if (comma < 0) {
                    break parts_loop;
                  }
                  parts2.set(fieldIndex, value.substring(position, comma));
                  position = comma + 1;
                  fieldIndex++;
                } else {
                  // Columns from the last one down to the one after Text each take the text after
                  // the last comma before limit; when Text is the last column, this loop does not
                  // run.
                  int textLastIdx = textIdx + 1;
                  int i = count - 1;
                  if (textLastIdx <= i) {
                    while (true) {
                      int comma = StringUtils.lastIndexOfChar(value, ',', limit - 1, 4);
                      // A comma left of position means the columns after the text ran short, so
                      // the line is dropped.
                      if (comma < position) {
                        break parts_loop;
                      }
                      parts2.set(i, value.substring(comma + 1, limit));
                      limit = comma;
                      if (i == textLastIdx)
                        break;
                      i--;
                    }
                  }
                  // Trace with the default layout and value "
                  // 0,0:00:01.00,0:00:02.50,Default,,0,0,0,,Hi, there": nine left splits fill
                  // columns 0 to 8, column 0 is " 0", and the text column gets "Hi, there" with
                  // its comma.
                  parts2.set(textIdx, value.substring(position, limit));
                  resultParts = parts2;
                  break parts_loop;
                }
              }
              if (resultParts != null) {
                // The start and end columns are trimmed inside parseTimestamp; the cue is kept
                // only if both parse, the end is after the start and the converted text is not
                // blank.
                Long start = parseTimestamp(resultParts.get(f.startIndex));
                if (start != null) {
                  long startTime = start.longValue();
                  Long end = parseTimestamp(resultParts.get(f.endIndex));
                  if (end != null) {
                    long endTime = end.longValue();
                    if (endTime > startTime) {
                      // wrapStyle is passed by value, so a \q override inside one line does not
                      // carry over to later lines.
                      String text = convertAssText(wrapStyle, resultParts.get(f.textIndex));
                      if (!StringUtils.isBlank(text)) {
                        list.add(new Cue(startTime, text, endTime));
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Cues are added in file order; mergeCues and buildWebVtt set the final order.
    return buildWebVtt(mergeCues(list));
  }

  /**
   * Walks source one character at a time, copying text outside override blocks unless drawing mode
   * is on. The output is then split into lines, each trimmed, with blank lines dropped. SubRip
   * text also passes through here, with wrap style 0.
   */
  public static String convertAssText(int wrapStyle, String source) {
    StringBuilder result = new StringBuilder();
    int i = 0;
    boolean drawingMode = false;
    while (i < source.length()) {
      char ch = source.charAt(i);
      if (ch != '{') {
        if (!drawingMode) {
          Character next = null;
          // A backslash at the very end, or before any letter other than N, n or h, is copied as
          // an ordinary character.
          if (ch == '\\' && i + 1 < source.length()) {
            next = source.charAt(i + 1);
          }
          if (next != null && next.charValue() == 'N') {
            result.append('\n');
          } else if (next != null && next.charValue() == 'n') {
            // a soft line break only breaks with wrap style 2
            result.append(wrapStyle == 2 ? '\n' : ' ');
          } else if (next != null && next.charValue() == 'h') {
            result.append('\u00A0');
          } else {
            if (ch == '\0')
              ch = '\uFFFD';
            result.append(ch);
          }
          // Skips the letter of a two-character escape so that it is not copied as well.
          if (next != null && (next.charValue() == 'N' || next.charValue() == 'n' || next.charValue() == 'h')) {
            i++;
          }
        }
        // In drawing mode every character up to the next '{' is skipped, escapes included.
        i++;
        continue;
      }
      i++;
      int close = StringUtils.indexOfChar(source, '}', i, 4);
      // A '{' with no closing '}' ends the conversion, and the rest of the text is dropped.
      if (close < 0) {
        break;
      }
      // override block: \p toggles drawing mode, \q changes the wrap style
      Sequence matches = overridePattern.findAll(source.substring(i, close), 0);
      Iterator matchIterator = matches.iterator();
      overrides: while (matchIterator.hasNext()) {
        MatchResult match = (MatchResult) matchIterator.next();
        // Group 1 being set means \p matched; any nonzero digit, as in "\p1" or "\p10", turns
        // drawing on, while "\p0" or "\p00" turns it off.
        if (match.getGroups().get(1) != null) {
          CharSequence level = (CharSequence) ((List) match.getGroupValues()).get(1);
          for (int k = 0; k < level.length(); k++) {
            if (level.charAt(k) != '0') {
              drawingMode = true;
              continue overrides;
            }
          }
          drawingMode = false;
          continue;
        }
        // Otherwise \q matched. Its digit is 0 to 3, so parseInt cannot fail, and the new wrap
        // style holds only for the rest of this text.
        wrapStyle = Integer.parseInt((String) ((List) match.getGroupValues()).get(2));
      }
      // Output resumes after the '}'.
      i = close + 1;
    }
    String converted = result.toString();
    // The result is split into lines with the same wrapper convert uses. Each line is trimmed,
    // blank lines are removed and the rest are joined with "\n"; for example "  a \n\n b" becomes
    // "a\nb".
    IterableWrapper convertedLines = new IterableWrapper(converted, (byte) 4);
    ActionHandler lineMapper = new ActionHandler((byte) 23);
    Sequence mappedLines = SequencesKt.map(convertedLines, lineMapper);
    LineFilter lineFilter = LineFilter.INSTANCE;
    return SequenceUtils.joinToString(new FilteredSequence(mappedLines, true, lineFilter), "\n", new ActionHandler((byte) 24), 30);
  }

  /**
   * Parses one SubRip block made of an optional number line, a timing line and text lines. Returns
   * null when the timing is missing or invalid, when the end is not after the start, or when the
   * text ends up blank.
   */
  public static Cue parseSrtCue(ArrayList<String> lines) {
    String first = (String) CollectionContains.firstOrNull(lines);
    // 1 when the first line is a cue number, 0 when it already holds the timing
    int timerIndex = (first != null && StringUtils.contains(first, "-->", false) ? 1 : 0) ^ 1;
    // ["12", "00:00:01,000 --> 00:00:02,000", "Hi"] gives index 1, and a block starting with the
    // timing line gives 0; an empty block gives 1, for which getOrNull yields null.
    String timerLine = (String) CollectionContains.getOrNull(timerIndex, lines);
    if (timerLine == null)
      return null;
    // Splits at every "-->", so a line with no arrow or with two arrows gives other than two parts
    // and the block is dropped.
    List<String> parts = StringUtils.splitStrings(timerLine, new String[] { "-->" }, 2);
    if (parts.size() != 2)
      return null;
    // parseTimestamp takes the first match anywhere in the part, so text around the time is
    // tolerated.
    Long start = parseTimestamp(parts.get(0));
    if (start == null)
      return null;
    long startTime = start.longValue();
    String endPart = parts.get(1);
    CharSequence endTrimmed = "";
    // Left-trims the end part by hand; a part that is all whitespace stays "".
    for (int k = 0; k < endPart.length(); k++) {
      if (!LayoutHelper.isWhitespace(endPart.charAt(k))) {
        endTrimmed = endPart.subSequence(k, endPart.length());
        break;
      }
    }
    // cue settings after the end time are dropped
    String endText = endTrimmed.toString();
    int endLength = endText.length();
    // Cuts at the first whitespace, so "00:00:02,000 align:start" becomes "00:00:02,000".
    for (int k = 0; k < endLength; k++) {
      if (LayoutHelper.isWhitespace(endText.charAt(k))) {
        endText = endText.substring(0, k);
        break;
      }
    }
    Long end = parseTimestamp(endText);
    if (end == null)
      return null;
    long endTime = end.longValue();
    if (endTime <= startTime)
      return null;
    // The text is every line after the timing line, joined with "\n"; a block with no such lines
    // gives "", and the cue is then dropped as blank.
    String contentRaw = CollectionContains.joinToString(CollectionContains.drop(lines, timerIndex + 1), "\n", null, null, null, 62);

    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < contentRaw.length();) {
      char charVal = contentRaw.charAt(i);
      // A '<' with no later '>' copies the rest of the text unchanged and ends the loop.
      if (charVal == '<') {
        int closeBracket = StringUtils.indexOfChar(contentRaw, '>', i + 1, 4);
        if (closeBracket < 0) {
          sb.append(contentRaw, i, contentRaw.length());
          break;
        }
        // The tag name is the trimmed inner text up to the first space, then up to the first tab,
        // with all slashes removed. So "</i>", "<br/>" and "<font color=red>" give "i", "br" and
        // "font".
        String tagName = StringUtils.substringBefore(StringUtils.substringBefore(StringUtils.trim(contentRaw.substring(i + 1, closeBracket)).toString(), ' '), '\t');
        String cleanTagName = StringUtils.removeChar(tagName, '/');
        Locale rootLocale = Locale.ROOT;
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        String lowerTag = BuilderUtils.toLowerCase(rootLocale, cleanTagName, rootLocale);
        if (lowerTag.equals("br")) {
          sb.append('\n');
        } else if (!allowedTags.contains(lowerTag)) {
          // Unknown tags such as "<ruby>" are copied with their brackets; allowed tags other than
          // br are dropped.
          sb.append(contentRaw, i, closeBracket + 1);
        }
        i = closeBracket + 1;
      } else {
        sb.append(contentRaw.charAt(i));
        i++;
      }
    }
    ActionHandler replacement = new ActionHandler((byte) 25);
    // References are decoded only after tags are removed, so "&lt;b&gt;" stays visible as "<b>".
    // convertAssText then applies ASS escapes and braces to SubRip text as well, trims each line
    // and drops blank ones.
    String textContent = convertAssText(0, entityPattern.replace(sb.toString(), replacement));
    String cleaned = StringUtils.isBlank(textContent) ? null : textContent;
    if (cleaned == null)
      return null;
    return new Cue(startTime, cleaned, endTime);
  }

  /**
   * Joins cues with equal text that overlap or follow within 80 ms and drops cues shorter than 80
   * ms. It keeps at most 4000 and returns them ordered by start, then by input position.
   */
  public static List<Cue> mergeCues(ArrayList<Cue> cues) {
    List<Cue> result;
    // Zero or one cue skips every step, and the given list itself is returned.
    if (cues.size() <= 1) {
      result = cues;
    } else {
      ArrayList<IndexedCue> merged = new ArrayList<>(cues.size());
      // Pairs each cue with its input position, which is used for the cap and as the final
      // tie-break.
      ArrayList<IndexedCue> indexedCues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cues, 10));
      int i = 0;
      for (Cue cue : cues) {
        int j = i + 1;
        // Guards against the position counter wrapping past Integer.MAX_VALUE.
        if (i < 0)
          ArrayUtils.throwIndexOverflow();
        Cue item = cue;
        indexedCues.add(new IndexedCue(item, i));
        i = j;
      }
      ActionHandler actionHandler = new ActionHandler((byte) 19);
      ActionHandler actionHandler2 = new ActionHandler((byte) 20);
      // Sorting by text, then start, puts cues with equal text next to each other in start order,
      // so only the last merged entry needs checking; the text order is case-sensitive.
      List<IndexedCue> sortedCues = CollectionContains.sortedWith(indexedCues, ComparatorUtils.compareBy(actionHandler, actionHandler2));
      for (IndexedCue current : sortedCues) {
        IndexedCue previous = (IndexedCue) CollectionContains.lastOrNull(merged);
        boolean shouldMerge = false;
        if (previous != null) {
          Cue prevData = previous.cue;
          Cue currentData = current.cue;
          if (prevData.text.equals(currentData.text)) {
            // "Hi" from 1000 to 2000 and "Hi" from 2080 to 3000 merge into 1000 to 3000; a second
            // cue starting at 2081 stays apart.
            if (currentData.start <= prevData.end + 80L)
              shouldMerge = true;
          }
        }
        if (shouldMerge) {
          int lastIdx = merged.size() - 1;
          Cue prevData = previous.cue;
          Cue currentData = current.cue;
          // The earlier start is kept, since the sort gives prevData.start <= currentData.start;
          // taking the later end means a cue lying inside another does not shorten it.
          Cue mergedCue = new Cue(prevData.start, prevData.text, Math.max(prevData.end, currentData.end));
          // The merged cue carries the smaller input position of the two.
          merged.set(lastIdx, new IndexedCue(mergedCue, Math.min(previous.index, current.index)));
        } else {
          merged.add(current);
        }
      }
      ArrayList<IndexedCue> filtered = new ArrayList<>();
      for (IndexedCue indexedCue : merged) {
        long diff = indexedCue.cue.end - indexedCue.cue.start;
        // Cues shorter than 80 ms are dropped here, for example one from 1000 to 1079.
        if (diff >= 80L) {
          filtered.add(indexedCue);
        }
      }
      // When every cue is under 80 ms, the unfiltered list is used, so this step never empties the
      // result.
      List<IndexedCue> source = filtered.isEmpty() ? merged : filtered;
      List<IndexedCue> finalCues;
      // Above 4000 cues, the 4000 with the lowest input positions are kept, not the earliest by
      // time.
      if (source.size() > 4000) {
        CueKey key11 = new CueKey((byte) 11);
        FilterLambda lambda = new FilterLambda(key11, (byte) 2);
        List<IndexedCue> sorted = CollectionContains.sortedWith(source, lambda);
        List<IndexedCue> capped = CollectionContains.take(sorted, 4000);
        finalCues = capped;
      } else {
        finalCues = source;
      }
      ActionHandler actionHandler3 = new ActionHandler((byte) 21);
      ActionHandler actionHandler4 = new ActionHandler((byte) 22);
      // Final order is by start time, then by input position.
      List<IndexedCue> finalSorted = CollectionContains.sortedWith(finalCues, ComparatorUtils.compareBy(actionHandler3, actionHandler4));
      ArrayList<Cue> finalCueList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(finalSorted, 10));
      for (IndexedCue ic : finalSorted) {
        finalCueList.add(ic.cue);
      }
      result = finalCueList;
    }
    return result;
  }

  /**
   * Returns milliseconds for the first timestamp-like match in text. It returns null when there is
   * none, when the hours do not fit an int, or when minutes or seconds exceed 59.
   */
  public static Long parseTimestamp(String text) {
    String input = StringUtils.trim(text).toString();
    MatchResult match = timestampPattern.find(input, 0);
    if (match == null)
      return null;
    List groups = (List) match.getGroupValues();
    String display = (String) groups.get(1);
    // The pattern sets no digit limit on hours, so toIntOrNull returns null on overflow instead of
    // throwing.
    Integer hours = ConfigReader.parseIntOrNull(display);
    if (hours == null)
      return null;
    int hourVal = hours.intValue();
    // One or two ASCII digits, so these parses never fail.
    int minutes = Integer.parseInt((String) ((List) match.getGroupValues()).get(2));
    int seconds = Integer.parseInt((String) ((List) match.getGroupValues()).get(3));
    if (minutes > 59 || seconds > 59)
      return null;
    String fraction = (String) ((List) match.getGroupValues()).get(4);
    // the fraction is padded on the right to three digits of milliseconds
    CharSequence paddedFraction;
    // The pattern allows at most three digits, so this branch keeps the fraction whole; shorter
    // ones get zeros, so "5" becomes "500" and "05" becomes "050".
    if (3 <= fraction.length()) {
      paddedFraction = fraction.subSequence(0, fraction.length());
    } else {
      StringBuilder padded = new StringBuilder(3);
      padded.append((CharSequence) fraction);
      int missing = 3 - fraction.length();
      if (1 <= missing) { 
        for (int idx = 1;; idx++) {
          padded.append('0');
          if (idx == missing)
            break;
        }
      }
      paddedFraction = padded;
    }
    // The arithmetic is in long; "01:02:03,4" gives 3,600,000 + 120,000 + 3,000 + 400 = 3,723,400.
    return Long.valueOf(
        hourVal * 3600000L + 
        minutes * 60000L + 
        seconds * 1000L + 
        Integer.parseInt(paddedFraction.toString()));
  }

  /**
   * Writes the "WEBVTT" header and a blank line, then each cue as a timing line, its text and a
   * blank line; an empty list gives just the header.
   */
  public static String buildWebVtt(List<Cue> cues) {
    StringBuilder builder = new StringBuilder("WEBVTT\n\n");
    CueKey comparator = new CueKey((byte) 10);
    // Ordered by start, then by end.
    List<Cue> sorted = CollectionContains.sortedWith(cues, comparator);
    for (Cue cue : sorted) {
      String start = formatTimestamp(cue.start);
      builder.append(start);
      builder.append(" --> ");
      String end = formatTimestamp(cue.end);
      builder.append(end);
      builder.append('\n');
      builder.append(cue.text);
      builder.append('\n');
      builder.append('\n');
    }
    String result = builder.toString();
    return result;
  }

  /**
   * 3,723,400 ms gives "01:02:03.400"; hours do not wrap, so 100 hours or more give three or more
   * digits.
   */
  public static String formatTimestamp(long ms) {
    long hours = ms / 3600000L;
    long minutes = ms / 60000L % 60L;
    long seconds = ms / 1000L % 60L;
    long millis = ms % 1000L;

    String hStr = StringUtils.padStart(2, String.valueOf(hours));
    String mStr = StringUtils.padStart(2, String.valueOf(minutes));
    String sStr = StringUtils.padStart(2, String.valueOf(seconds));
    String ms_str = StringUtils.padStart(3, String.valueOf(millis));

    return hStr + ":" + mStr + ":" + sStr + "." + ms_str;
  }

  /** Input format: ASS/SSA (ordinal 0) or SubRip (ordinal 1). */
  public enum SubtitleFormat { ASS, SRT }

  /** One cue, times in milliseconds. */
  public static final class Cue {
    public final long start;
    public final String text;
    public final long end;

    public Cue(long start, String text, long end) {
      this.start = start;
      this.text = text;
      this.end = end;
    }
  }

  /** A cue with its input position. */
  public static final class IndexedCue {
    public final Cue cue;
    /**
     * Position in the list mergeCues received; a merged cue carries the smaller position of its
     * parts.
     */
    public final int index;

    public IndexedCue(Cue cue, int index) {
      this.cue = cue;
      this.index = index;
    }
  }

  /** Column layout of an [Events] Format line. */
  public static final class DialogueFormat {
    /**
     * Number of comma-separated columns a Dialogue line is split into; the text column keeps any
     * extra commas.
     */
    public final int fieldCount;
    public final int startIndex;
    public final int endIndex;
    public final int textIndex;

    public DialogueFormat(int fieldCount, int startIndex, int endIndex, int textIndex) {
      this.fieldCount = fieldCount;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.textIndex = textIndex;
    }
  }

  // The tag lambdas, sequences and R8-outlined stdlib helpers the code above names.

  /** 19-22: sort keys of indexed cues; 23: line trim; 24: line as is; 25: a character reference's text. */
  static final class ActionHandler implements Function1 {
    /**
     * Selects which function invoke performs.
     */
    final byte tag;

    ActionHandler(byte tag) { this.tag = tag; }

    @Override
    public Object invoke(Object value) {
      switch (tag) {
        // Tags 19 and 20 are the keys of the first sort in mergeCues: text, then start.
        case 19: return ((IndexedCue) value).cue.text;
        case 20:
        // Tags 20 and 21 both give the start time; 22 gives the input position, which is the final
        // tie-break.
        case 21: return ((IndexedCue) value).cue.start;
        case 22: return ((IndexedCue) value).index;
        // Tag 23 trims a line, and tag 24 passes it through unchanged for joinToString.
        case 23: return StringsKt.trim((CharSequence) value).toString();
        case 24: return (CharSequence) value;
        default: {
          MatchResult match = (MatchResult) value;
          // Group 1 of entityPattern, such as "amp", "#65" or "#x41".
          String name = match.getGroupValues().get(1);
          if (!name.startsWith("#")) {
            return namedEntities.get(name);
          }
          boolean hex = name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X');
          // At most 7 decimal or 6 hex digits, so parseInt cannot overflow; "#65" and "#x41" both
          // give 65.
          int code = Integer.parseInt(name.substring(hex ? 2 : 1), hex ? 16 : 10);
          // Invalid code points and surrogates are left as written.
          if (!Character.isValidCodePoint(code) || (code >= 0xD800 && code <= 0xDFFF)) {
            return match.getValue();
          }
          // Code points above U+FFFF become a surrogate pair; "&#0;" gives NUL, which
          // convertAssText later turns into U+FFFD.
          return new String(Character.toChars(code));
        }
      }
    }
  }

  /** 10: cues by start, then end; 11: an indexed cue's input position. */
  static final class CueKey implements Comparator<Cue>, Function1<IndexedCue, Integer> {
    final byte tag;

    CueKey(byte tag) { this.tag = tag; }

    @Override
    public int compare(Cue a, Cue b) {
      // Used by buildWebVtt: orders by start, then by end.
      int byStart = Long.compare(a.start, b.start);
      return byStart != 0 ? byStart : Long.compare(a.end, b.end);
    }

    @Override
    public Integer invoke(IndexedCue cue) { return cue.index; }
  }

  /** Orders by the key the selector gives. */
  static final class FilterLambda implements Comparator<Object> {
    final Function1 selector;

    FilterLambda(Function1 selector, byte tag) { this.selector = selector; }

    @Override
    public int compare(Object a, Object b) {
      // compareValues orders null before non-null; otherwise it uses the keys' natural order.
      return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
  }

  /** Keeps non-blank lines. */
  static final class LineFilter implements Function1<String, Boolean> {
    static final LineFilter INSTANCE = new LineFilter();

    @Override
    public Boolean invoke(String line) { return !StringsKt.isBlank(line); }
  }

  static final class FilteredSequence implements Sequence<Object> {
    final Sequence<Object> filtered;

    FilteredSequence(Sequence<Object> source, boolean sendWhen, Function1 predicate) {
      // With sendWhen true, items the predicate accepts are kept, otherwise the rest are kept;
      // filtering runs lazily as the sequence is iterated.
      this.filtered = sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate);
    }

    @Override
    public Iterator<Object> iterator() { return filtered.iterator(); }
  }

  static final class Logger {
    /**
     * Logs at warning level under the tag "SubtitleConverter".
     */
    static void warn(String message) { android.util.Log.w("SubtitleConverter", message); }
  }

  static final class DebugShaderListener {
    /**
     * Reached for a format value convert has no branch for.
     */
    static void throwUnsupported() { throw new kotlin.NoWhenBranchMatchedException(); }
  }

  static final class ArrayUtils {
    /**
     * Thrown by mergeCues when its position counter has wrapped negative.
     */
    static void throwIndexOverflow() { throw new ArithmeticException("Index overflow has happened."); }
  }

  static final class BuilderUtils {
    static String toLowerCase(Locale locale, String value, Locale unused) { return value.toLowerCase(locale); }
  }

  static final class ComparatorUtils {
    /**
     * Compares by the first key, and by the second only on a tie.
     */
    static Comparator compareBy(Function1 first, Function1 second) { return ComparisonsKt.compareBy(first, second); }
  }

  static final class SequenceUtils {
    static String joinToString(Sequence sequence, String separator, Function1 transform, int defaults) {
      // A limit of -1 means no truncation, so every item is joined and "..." never appears.
      return SequencesKt.joinToString(sequence, separator, "", "", -1, "...", transform);
    }
  }

  static final class CollectionUtils {
    static int collectionSizeOrDefault(Iterable iterable, int fallback) {
      // For a non-collection the fallback serves only as an initial capacity.
      return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : fallback;
    }
  }

  static final class CollectionContains {
    static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }
    static Object getOrNull(int index, List list) { return CollectionsKt.getOrNull(list, index); }
    static Object lastOrNull(List list) { return CollectionsKt.lastOrNull(list); }
    static List drop(Iterable items, int count) { return CollectionsKt.drop(items, count); }
    static List take(Iterable items, int count) { return CollectionsKt.take(items, count); }
    static List sortedWith(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
    static String joinToString(Iterable items, String separator, Object prefix, Object postfix, Object transform, int defaults) {
      return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
  }

  static final class ConfigReader {
    static boolean keyEquals(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    /**
     * Returns null for non-numeric text or a value outside int range.
     */
    static Integer parseIntOrNull(String value) { return StringsKt.toIntOrNull(value); }
  }

  static final class LayoutHelper {
    static boolean charEquals(char a, char b, boolean ignoreCase) { return CharsKt.equals(a, b, ignoreCase); }
    /**
     * Kotlin isWhitespace also accepts Unicode space characters beyond ASCII.
     */
    static boolean isWhitespace(char c) { return CharsKt.isWhitespace(c); }
  }

  static final class StringUtils {
    static String removeAll(String value, String part) { return StringsKt.replace(value, part, "", false); }
    static boolean isBlank(String value) { return StringsKt.isBlank(value); }
    static CharSequence trim(String value) { return StringsKt.trim((CharSequence) value); }
    static boolean endsWith(String value, char c) { return StringsKt.endsWith(value, c, false); }
    /**
     * When c is absent, the whole value is returned.
     */
    static String substringBefore(String value, char c) { return StringsKt.substringBefore(value, c, value); }
    /**
     * Returns missing when c is absent; the char comes first in the argument order here.
     */
    static String substringAfter(char c, String value, String missing) { return StringsKt.substringAfter(value, c, missing); }
    /**
     * Splits at every occurrence, since limit 0 means no limit.
     */
    static List<String> splitChars(String value, char[] delimiters, int defaults) { return StringsKt.split(value, delimiters, false, 0); }
    static List<String> splitStrings(String value, String[] delimiters, int defaults) { return StringsKt.split(value, delimiters, false, 0); }
    /**
     * Index of c at or after from, or -1 when absent.
     */
    static int indexOfChar(String value, char c, int from, int defaults) { return StringsKt.indexOf(value, c, from, false); }
    /**
     * Searches backward from index from; returns -1 when none is found, including when from is
     * negative.
     */
    static int lastIndexOfChar(String value, char c, int from, int defaults) { return StringsKt.lastIndexOf(value, c, from, false); }
    static boolean contains(String value, String part, boolean ignoreCase) { return StringsKt.contains(value, part, ignoreCase); }
    static String removeChar(String value, char c) { return StringsKt.replace(value, String.valueOf(c), "", false); }
    /**
     * Adds leading '0's up to length; values already that long are unchanged.
     */
    static String padStart(int length, String value) { return StringsKt.padStart(value, length, '0'); }
  }
}
