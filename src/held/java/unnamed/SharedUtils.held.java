package unnamed;

import com.soltetor.model.Status;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.soltetor.android.R;

import io.ktor.client.engine.cio.CIOEngineContainer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public abstract class SharedUtils {
    public static final TypographyKey LARGE_LABEL_FONT = TypographyKey.LabelSmall;
    public static final ShapeKey LARGE_SHAPE = ShapeKey.CornerFull;
    public static final float LARGE_SIZE = 16.0F;
    public static final ShapeKey SHAPE = LARGE_SHAPE;
    public static final float SIZE = 6.0F;
    public static final ComposableLambda2 DEFAULT_CONTENT = new ComposableLambda2(1634408285, false, new ContentBlock((byte) 11));
    public static final int[] VALUE_CODES = new int[]{13, 15, 14};
    public static final DefaultEntry DEFAULT_ENTRY = new DefaultEntry();
    // Brand codes accepted as MP4 file types.
    public static final int[] knownBrandCodes = new int[]{1769172845, 1769172786, 1769172787, 1769172788, 1769172789,
            1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121,
            862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417,
            1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final ApiFeature CLIENT_TELEMETRY = new ApiFeature(1L, "CLIENT_TELEMETRY");
    public static final ApiFeature CLIENT_NOTIFICATION_TELEMETRY = new ApiFeature(1L, "CLIENT_NOTIFICATION_TELEMETRY");
    public static final ApiFeature[] FEATURES = new ApiFeature[]{CLIENT_TELEMETRY, CLIENT_NOTIFICATION_TELEMETRY};

    /**
     * Builds a character tree over the items, using lengthOf for an item's length and charAt(item,
     * index) for its char at an index. The root has char '\0' and no items ending at it. An empty
     * list signals no-such-element.
     */
    public static BottomSheetHolder buildCharTree(List list, SuspendFunction1 lengthOf, Function2 charAt) {
        list.getClass();
        Iterator iterator = list.iterator();
        Object longest;
        // Finding a longest item doubles as the emptiness test: longest stays null only for an
        // empty list.
        if (!iterator.hasNext()) {
            longest = null;
        } else {
            longest = iterator.next();
            if (iterator.hasNext()) {
                Comparable longestLength = (Comparable) lengthOf.invoke(longest);
                do {
                    Object candidate = iterator.next();
                    Comparable candidateLength = (Comparable) lengthOf.invoke(candidate);
                    if (longestLength.compareTo(candidateLength) < 0) {
                        longest = candidate;
                        longestLength = candidateLength;
                    }
                } while (iterator.hasNext());
            }
        }
        if (longest != null) {
            ((Number) lengthOf.invoke(longest)).intValue();
            if (!list.isEmpty()) {
                Iterator entries = list.iterator();
                while (entries.hasNext()) {
                    // Each tree level consumes one char, so a zero-length item has no node to end
                    // at. Any such item makes the whole build return null.
                    if (((Number) lengthOf.invoke(entries.next())).intValue() == 0) {
                        Logger.error("There should be no empty entries");
                        return null;
                    }
                }
            }
            ArrayList children = new ArrayList<>();
            // Example: "ab", "ac" and "b" give root children 'a' and 'b'. 'a' has children 'b' and
            // 'c', ending "ab" and "ac"; 'b' ends "b".
            buildCharTreeLevel(children, list, 0, lengthOf, charAt);
            children.trimToSize();
            return new BottomSheetHolder(new CharTreeNode('\0', EmptyListHolder.EMPTY, children), (byte) 6);
        }
        ErrorUtils.throwNoSuchElement("Unable to build char tree from an empty list");
        return null;
    }

    /**
     * Adds one node per distinct char at index i to arrayList. Precondition: every item has a
     * length greater than i. The LinkedHashMap keeps children in first-seen input order.
     */
    public static void buildCharTreeLevel(ArrayList arrayList, List list, int i, SuspendFunction1 lengthOf, Function2 charAt) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object item : list) {
            Character prefixChar = (Character) charAt.invoke(item, Integer.valueOf(i));
            Object entry = linkedHashMap.get(prefixChar);
            if (entry == null) {
                entry = new ArrayList();
                linkedHashMap.put(prefixChar, entry);
            }
            ((List) entry).add(item);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Character ch = (Character) entry2.getKey();
            List<Object> group = (List) entry2.getValue();
            int depth = i + 1;
            ArrayList children = new ArrayList<>();
            // Only items longer than depth descend. Items whose length equals depth end at this
            // node, which keeps the recursion's precondition.
            ArrayList longer = new ArrayList();
            for (Object item2 : group) {
                if (((Number) lengthOf.invoke(item2)).intValue() > depth) {
                    longer.add(item2);
                }
            }
            buildCharTreeLevel(children, longer, depth, lengthOf, charAt);
            // Child lists never grow after building, so spare capacity is dropped.
            children.trimToSize();
            ArrayList ending = new ArrayList();
            for (Object item3 : group) {
                if (((Number) lengthOf.invoke(item3)).intValue() == depth) {
                    ending.add(item3);
                }
            }
            arrayList.add(new CharTreeNode(ch.charValue(), ending, children));
        }
    }

    /**
     * The sum is formed in long so overflow shows up as a change on narrowing: 2147483647 + 1 =
     * 2147483648, which narrows to -2147483648 and throws.
     */
    public static int checkedAdd3(int a, int b) {
        long result = (long) a + b;
        int narrowed = (int) result;
        if (result != narrowed) {
            throw new ArithmeticException(StringsKt2.concatTwoInts("overflow: checkedAdd(", a, ", ", b, ")"));
        }
        return narrowed;
    }

    /**
     * The array must have at least three elements.
     */
    public static boolean allComponentsEqual(float[] array) {
        return array[0] == array[1] && array[1] == array[2];
    }

    /**
     * Each long packs two floats, the first in the high 32 bits and the second in the low 32. The
     * smaller ratio makes the scaled size fit the target on both axes: 200x100 into 100x100 gives
     * min(0.5, 1.0) = 0.5. A zero size component gives Infinity, or NaN when the target component
     * is also 0.
     */
    public static final float fitScale(long size, long target) {
        return Math.min(Float.intBitsToFloat((int) (target >> 32)) / Float.intBitsToFloat((int) (size >> 32)),
                Float.intBitsToFloat((int) (target & 0xffffffffL)) / Float.intBitsToFloat((int) (size & 0xffffffffL)));
    }

    /**
     * Strings under 16384 chars are encoded in one call. Longer ones are streamed in 8192-char
     * chunks, so the full encoded byte array never exists at once. Malformed or unmappable input
     * is replaced, not thrown.
     */
    public static final void writeStringChunked(FileOutputStream fileOutputStream, String str, Charset charset) throws IOException {
        if (str.length() < 16384) {
            byte[] bytes = str.getBytes(charset);
            fileOutputStream.write(bytes);
            return;
        }
        CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        // The byte buffer holds one full char chunk: ceil(maxBytesPerChar) << 13 is that figure
        // times 8192. For UTF-8, maxBytesPerChar is 3.0, giving 24576 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate((int) (float) Math.ceil(encoder.maxBytesPerChar()) << 13);
        // Number of chars carried over from the previous chunk.
        int carried = 0;
        int start = 0;
        while (start < str.length()) {
            // The chunk is shortened by the carried char so carried + count never exceeds the
            // 8192-char buffer.
            int count = Math.min(8192 - carried, str.length() - start);
            int end = start + count;
            char[] chars = charBuffer.array();
            // New chars are copied after the carried one, which already sits at index 0.
            str.getChars(start, end, chars, carried);
            charBuffer.limit(carried + count);
            // endOfInput is true only for the last chunk, so the encoder may hold back a trailing
            // high surrogate until its low half arrives. Any result other than underflow logs and
            // stops, and the rest of the string is not written.
            if (!encoder.encode(charBuffer, byteBuffer, end == str.length()).isUnderflow()) {
                Logger.warn("Check failed.");
                break;
            }
            fileOutputStream.write(byteBuffer.array(), 0, byteBuffer.position());
            // An unconsumed char left in the buffer is carried into the next chunk. Only one char
            // is kept.
            carried = charBuffer.position() != charBuffer.limit() ? 1 : 0;
            if (carried != 0) {
                // Relative get() reads the leftover at the current position, and the absolute put
                // moves it to index 0 before clear().
                charBuffer.put(0, charBuffer.get());
            }
            charBuffer.clear();
            byteBuffer.clear();
            start = end;
        }
    }

    /**
     * Emits one event covering [timeUs(i), timeUs(i+1)) with the cues active at timeUs(i). Empty
     * cue lists emit nothing, and zero or negative durations are dropped.
     */
    public static void emitSegment(TrackTimeline timeline, int i, Consumer2 output) {
        long timeUs = timeline.timeUs(i);
        List cues = timeline.listAt(timeUs);
        if (cues.isEmpty()) {
            return;
        }
        // The last index has no following time to end a segment, so non-empty cues there are an
        // illegal state.
        if (i == timeline.size() - 1) {
            ProtoErrors.illegalState();
            return;
        }
        long durationUs = timeline.timeUs(i + 1) - timeline.timeUs(i);
        if (durationUs > 0) {
            output.accept(new CueEvent(timeUs, durationUs, cues));
        }
    }

    /**
     * Emits cue events for every segment from startTimeUs onward. When outputAllCues is set, it
     * then wraps around to emit the segments before it as well.
     */
    public static void emitRange(TrackTimeline timeline, ScanRange range, Consumer2 output) {
        int startIndex;
        long startTimeUs = range.startTimeUs;
        // The start value -9223372036854775807 starts at index 0 and never emits a partial
        // segment.
        if (startTimeUs == -9223372036854775807L) {
            startIndex = 0;
        } else {
            startIndex = timeline.indexOf(startTimeUs);
            // Not found (-1) is treated as past the last entry, so the forward loop emits nothing.
            if (startIndex == -1) {
                startIndex = timeline.size();
            }
            // When the entry just before startIndex lies exactly at startTimeUs, the walk starts
            // from it, so that segment is emitted whole instead of as a partial one.
            if (startIndex > 0 && timeline.timeUs(startIndex - 1) == startTimeUs) {
                startIndex--;
            }
        }
        boolean emittedPartial = false;
        if (startTimeUs != -9223372036854775807L && startIndex < timeline.size()) {
            List cues = timeline.listAt(startTimeUs);
            long nextTimeUs = timeline.timeUs(startIndex);
            // When startTimeUs falls inside a segment, its tail is emitted first, from startTimeUs
            // up to the next boundary, using the cues active at startTimeUs.
            if (!cues.isEmpty() && startTimeUs < nextTimeUs) {
                emittedPartial = true;
                output.accept(new CueEvent(startTimeUs, nextTimeUs - startTimeUs, cues));
            }
        }
        for (int i = startIndex; i < timeline.size(); i++) {
            emitSegment(timeline, i, output);
        }
        if (range.outputAllCues) {
            if (emittedPartial) {
                // After a partial emit, startIndex is stepped back to the segment that was split.
                // The wrap-around loop stops before it, and its head is emitted last.
                startIndex--;
            }
            for (int i2 = 0; i2 < startIndex; i2++) {
                emitSegment(timeline, i2, output);
            }
            if (emittedPartial) {
                List cues = timeline.listAt(startTimeUs);
                long segmentStartUs = timeline.timeUs(startIndex);
                // The head of the split segment runs from its own start to startTimeUs. For a
                // segment at 10 and a start at 15, this emits 10 with a duration of 5.
                output.accept(new CueEvent(segmentStartUs, startTimeUs - timeline.timeUs(startIndex), cues));
            }
        }
    }

    /**
     * Loops because read may return fewer bytes than asked. Returns null with a warning if the
     * stream ends first; i = 0 returns an empty array.
     */
    public static byte[] readFully(InputStream inputStream, int i) throws IOException {
        byte[] bytes = new byte[i];
        int offset = 0;
        while (offset < i) {
            int read = inputStream.read(bytes, offset, i - offset);
            if (read < 0) {
                Logger.warn(BuilderUtils.withPrefix(i, "Not enough bytes to read: "));
                return null;
            }
            offset += read;
        }
        return bytes;
    }

    /**
     * Writes the low i bytes of value, least significant first: 0x1234 with i = 2 writes 34 12.
     * Meaningful for i from 0 to 8.
     */
    public static void writeLongLE(OutputStream outputStream, long value, int i) throws IOException {
        byte[] bytes = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            bytes[i2] = (byte) (255 & (value >> (i2 * 8)));
        }
        outputStream.write(bytes);
    }

    public static void writeShortLE(ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException {
        writeLongLE(byteArrayOutputStream, i, 2);
    }

    public static long readLongLE(InputStream inputStream, int i) throws IOException {
        byte[] bytes = readFully(inputStream, i);
        long value = 0;
        for (int i2 = 0; i2 < i; i2++) {
            // Masking with 255 stops sign extension of each byte: 34 12 reads back as 0x1234. With
            // i = 8 the result may be negative.
            value += (long) (bytes[i2] & 255) << (i2 * 8);
        }
        return value;
    }

    /**
     * Inflates exactly compressedSize input bytes into an array of uncompressedSize bytes. Early
     * end of stream, corrupt data, a byte-count mismatch or an unfinished stream all throw
     * IllegalStateException.
     */
    public static byte[] inflateBytes(FileInputStream fileInputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        byte[] bytes;
        try {
            bytes = new byte[uncompressedSize];
            byte[] chunk = new byte[2048];
            int totalBytesRead = 0;
            int inflated = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                int read = fileInputStream.read(chunk);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(chunk, 0, read);
                try {
                    inflated += inflater.inflate(bytes, inflated, uncompressedSize - inflated);
                    totalBytesRead += read;
                } catch (DataFormatException e3) {
                    String message = e3.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            // The bytes read must equal compressedSize exactly; reading past it fails as well.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() frees the inflater's native memory on every path.
            inflater.end();
        }
        return bytes;
    }

    public static byte[] deflate(byte[] bArr) throws IOException {
        // Level 1 favours speed over ratio.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(bArr);
        } finally {
            // A DeflaterOutputStream built with a caller's Deflater does not end it on close, so
            // it is ended here. try-with-resources closes the stream first, so the output is
            // complete before toByteArray.
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    // Walks the top-level boxes of an MP4 stream to decide whether it is a supported file.
    public static SniffResult readMp4Header(ExtractorInput extractorInput, boolean z) throws IOException {
        long length = extractorInput.getLength();
        int searchLength = (int) (length != -1L && length <= 4096L ? length : 4096L);
        ParsableByteArray buffer = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented;
        while (true) {
            if (bytesSearched >= searchLength) {
                isFragmented = false;
                break;
            }
            buffer.reserve(8);
            if (!extractorInput.tryReadFully(buffer.data, 0, 8, true)) {
                isFragmented = false;
                break;
            }
            long atomSize = buffer.readUnsignedLong();
            int atomType = buffer.readInt();
            int headerSize;
            // Per the MP4 box layout, a size of 1 means a 64-bit size follows the type, making the
            // header 16 bytes.
            if (atomSize == 1L) {
                extractorInput.peekFully(buffer.data, 8, 8);
                headerSize = 16;
                buffer.skipBytes(16);
                atomSize = buffer.readLongValue();
            } else {
                // A size of 0 means the box runs to the end of the stream. Its size can only be
                // derived when the length is known. The +8 adds back the header already consumed.
                if (atomSize == 0L) {
                    long endPosition = extractorInput.getLength();
                    if (endPosition != -1L) {
                        atomSize = endPosition - extractorInput.getPosition() + 8L;
                    }
                }
                headerSize = 8;
            }
            long headerSizeLong = headerSize;
            // A size smaller than its header is a parse failure. The one exception is this type
            // with an 8-byte header, which is clamped to the header size and treated as empty.
            if (atomSize < headerSizeLong) {
                if (atomType != 1718773093 || headerSize != 8) {
                    return new ParseFailure(atomType, atomSize, headerSize);
                }
                atomSize = headerSizeLong;
            }
            bytesSearched += headerSize;
            // These two types extend the search window by their full size, capped at the stream
            // length. Only the first skips its body, so the next read takes its first child.
            if (atomType == 1836019574 || atomType == 1970628964) {
                searchLength += (int) atomSize;
                if (length != -1L && searchLength > length) {
                    searchLength = (int) length;
                }
                if (atomType == 1836019574) {
                    continue;
                }
            }
            // For these types the loop continues straight into the body, so their contents are
            // read as further boxes.
            if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                continue;
            }
            // Either of these types ends the walk and marks the stream as fragmented.
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }
            if (atomType == 1835295092) {
                foundGoodFileType = true;
            }
            // The walk stops without failing if a box of this type exceeds 1,000,000 bytes, or if
            // the box would reach or pass the search limit.
            if ((atomType == 1937007212 && atomSize > 1000000L) || bytesSearched + atomSize - headerSizeLong >= searchLength) {
                isFragmented = false;
                break;
            }
            int atomDataSize = (int) (atomSize - headerSizeLong);
            bytesSearched += atomDataSize;
            // This box holds a major brand, a 4-byte field that is skipped, then 4-byte compatible
            // brands. Fewer than 8 data bytes cannot hold the first two fields.
            if (atomType == 1718909296) {
                if (atomDataSize < 8) {
                    return new ParseFailure(atomType, atomDataSize, 8);
                }
                buffer.reserve(atomDataSize);
                extractorInput.peekFully(buffer.data, 0, atomDataSize);
                int majorBrand = buffer.readInt();
                int[] brands = SharedUtils.knownBrandCodes;
                // Any brand whose top 24 bits equal 3368816 is accepted whatever its last byte.
                // Other brands must appear in knownBrandCodes.
                boolean majorKnown = (majorBrand >>> 8) == 3368816;
                if (!majorKnown) {
                    // The bound 29 is the length of knownBrandCodes and must change with it.
                    for (int j = 0; j < 29; j++) {
                        if (brands[j] == majorBrand) {
                            majorKnown = true;
                            break;
                        }
                    }
                }
                if (majorKnown) {
                    foundGoodFileType = true;
                }
                buffer.skipBytesAligned(4);
                int compatibleCount = buffer.bytesLeft() / 4;
                int[] compatibleBrands;
                // Compatible brands are read only when the major brand was not accepted. Reading
                // stops at the first accepted brand, leaving later slots of the array zero.
                if (!foundGoodFileType && compatibleCount > 0) {
                    compatibleBrands = new int[compatibleCount];
                    for (int k = 0; k < compatibleCount; k++) {
                        int brand = buffer.readInt();
                        compatibleBrands[k] = brand;
                        boolean known = (brand >>> 8) == 3368816;
                        if (!known) {
                            for (int m = 0; m < 29; m++) {
                                if (brands[m] == brand) {
                                    known = true;
                                    break;
                                }
                            }
                        }
                        if (known) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                } else {
                    compatibleBrands = null;
                }
                if (!foundGoodFileType) {
                    // The file is rejected here, carrying the major brand and the compatible
                    // brands read so far.
                    return new TaskSource2(compatibleBrands, majorBrand);
                }
            } else if (atomDataSize != 0) {
                extractorInput.skipFully(atomDataSize);
            }
        }
        // Null is the success result: a good file type was found and the fragmentation seen
        // matches z. A mismatch returns CONTINUE or END depending on what was found.
        if (!foundGoodFileType) {
            return TaggedHandler.UNKNOWN_BOX;
        }
        if (z != isFragmented) {
            return isFragmented ? ParseOutcome.CONTINUE : ParseOutcome.END;
        }
        return null;
    }

    public static String readFileText(File file) throws IOException {
        Charset charset = CharsetDefaults.DEFAULT_CHARSET;
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String fully;
        try {
            fully = NetworkUtils.readFully(inputStreamReader);
        } catch (Throwable th) {
            IoUtils.closeFinally(inputStreamReader, th);
            throw th;
        }
        inputStreamReader.close();
        return fully;
    }

    public static void writeFileText(File file, String str) throws IOException {
        Charset charset = CharsetDefaults.DEFAULT_CHARSET;
        file.getClass();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            writeStringChunked(fileOutputStream, str, charset);
        } catch (Throwable th) {
            IoUtils.closeFinally(fileOutputStream, th);
            throw th;
        }
        fileOutputStream.close();
    }

    /**
     * The format is: short magic -21521, short version 1, int entry count, then per entry a type
     * tag byte, the value, and the key as UTF. The value comes before its key.
     */
    public static byte[] toByteArray(DataBundle dataBundle) {
        dataBundle.getClass();
        HashMap map = dataBundle.values;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            byte[] byteArray;
            try {
                dataOutputStream.writeShort(-21521);
                dataOutputStream.writeShort(1);
                dataOutputStream.writeInt(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    writeValue(dataOutputStream, (String) entry.getKey(), entry.getValue());
                }
                dataOutputStream.flush();
                // The size cap is checked after all entries are written. The IllegalStateException
                // escapes, because only IOException is caught below.
                if (dataOutputStream.size() > 10240) {
                    throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
                }
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                IoUtils.closeFinally(dataOutputStream, th);
                throw th;
            }
            dataOutputStream.close();
            return byteArray;
        } catch (IOException e) {
            ConfigSource.getInstance().errorWithThrowable(LogTags.TAG, "Error in Data#toByteArray: ", e);
            // An IOException yields an empty array, which fromByteArray reads back as
            // DataBundle.EMPTY.
            return new byte[0];
        }
    }

    /**
     * Type tags: 0 null, 1 Boolean, 2 Byte, 3 Integer, 4 Long, 5 Float, 6 Double, 7 String, 8–14
     * boxed arrays of the same types in that order. readValue must use the same table.
     */
    public static final void writeValue(DataOutputStream dataOutputStream, String str, Object obj) throws IOException {
        if (obj == null) {
            dataOutputStream.writeByte(0);
        } else if (obj instanceof Boolean) {
            dataOutputStream.writeByte(1);
            dataOutputStream.writeBoolean(((Boolean) obj).booleanValue());
        } else if (obj instanceof Byte) {
            dataOutputStream.writeByte(2);
            dataOutputStream.writeByte(((Number) obj).byteValue());
        } else if (obj instanceof Integer) {
            dataOutputStream.writeByte(3);
            dataOutputStream.writeInt(((Number) obj).intValue());
        } else if (obj instanceof Long) {
            dataOutputStream.writeByte(4);
            dataOutputStream.writeLong(((Number) obj).longValue());
        } else if (obj instanceof Float) {
            dataOutputStream.writeByte(5);
            dataOutputStream.writeFloat(((Number) obj).floatValue());
        } else if (obj instanceof Double) {
            dataOutputStream.writeByte(6);
            dataOutputStream.writeDouble(((Number) obj).doubleValue());
        } else if (obj instanceof String) {
            dataOutputStream.writeByte(7);
            // writeUTF fails with an IOException when the modified UTF-8 form exceeds 65535 bytes.
            dataOutputStream.writeUTF((String) obj);
        } else if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            KClass kClass = Reflection.getKClass(objArr.getClass());
            int i;
            if (kClass.equals(Reflection.getKClass(Boolean[].class))) {
                i = 8;
            } else if (kClass.equals(Reflection.getKClass(Byte[].class))) {
                i = 9;
            } else if (kClass.equals(Reflection.getKClass(Integer[].class))) {
                i = 10;
            } else if (kClass.equals(Reflection.getKClass(Long[].class))) {
                i = 11;
            } else if (kClass.equals(Reflection.getKClass(Float[].class))) {
                i = 12;
            } else if (kClass.equals(Reflection.getKClass(Double[].class))) {
                i = 13;
            } else if (kClass.equals(Reflection.getKClass(String[].class))) {
                i = 14;
            } else {
                Logger.error(StringsKt2.concat("Unsupported value type ", Reflection.getKClass(objArr.getClass()).getQualifiedName()));
                return;
            }
            dataOutputStream.writeByte(i);
            dataOutputStream.writeInt(objArr.length);
            for (Object obj2 : objArr) {
                // Null or wrongly typed elements are written as false, 0 or 0.0. They read back as
                // those values, not as null.
                if (i == 8) {
                    Boolean value = obj2 instanceof Boolean ? (Boolean) obj2 : null;
                    dataOutputStream.writeBoolean(value != null ? value.booleanValue() : false);
                } else if (i == 9) {
                    Byte value2 = obj2 instanceof Byte ? (Byte) obj2 : null;
                    dataOutputStream.writeByte(value2 != null ? (int) value2.byteValue() : 0);
                } else if (i == 10) {
                    Integer value3 = obj2 instanceof Integer ? (Integer) obj2 : null;
                    dataOutputStream.writeInt(value3 != null ? value3.intValue() : 0);
                } else if (i == 11) {
                    Long value4 = obj2 instanceof Long ? (Long) obj2 : null;
                    dataOutputStream.writeLong(value4 != null ? value4.longValue() : 0L);
                } else if (i == 12) {
                    Float value5 = obj2 instanceof Float ? (Float) obj2 : null;
                    dataOutputStream.writeFloat(value5 != null ? value5.floatValue() : 0.0f);
                } else if (i == 13) {
                    Double value6 = obj2 instanceof Double ? (Double) obj2 : null;
                    dataOutputStream.writeDouble(value6 != null ? value6.doubleValue() : 0.0d);
                } else if (i == 14) {
                    String value7 = obj2 instanceof String ? (String) obj2 : null;
                    if (value7 == null) {
                        // Null strings are written as this marker, and readValue turns the marker
                        // back into null.
                        value7 = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d";
                    }
                    dataOutputStream.writeUTF(value7);
                }
            }
        } else {
            Logger.error(StringsKt2.concat("Unsupported value type ", Reflection.getKClass(obj.getClass()).getSimpleName()));
            return;
        }
        dataOutputStream.writeUTF(str);
    }

    /**
     * Accepts two formats: Java object serialization, which holds key then value, and the tagged
     * format from toByteArray, which holds value then key. Input over 10240 bytes returns null;
     * empty input returns EMPTY.
     */
    public static DataBundle fromByteArray(byte[] bArr) {
        bArr.getClass();
        if (bArr.length > 10240) {
            Logger.warn("Data cannot occupy more than 10240 bytes when serialized");
            return null;
        }
        if (bArr.length == 0) {
            return DataBundle.EMPTY;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            byte[] header = new byte[2];
            byteArrayInputStream.read(header);
            // Java serialization stream magic.
            boolean isSerialized = header[0] == -84 && header[1] == -19;
            // ByteArrayInputStream's default mark is offset 0, so reset() rewinds over the two
            // peeked bytes.
            byteArrayInputStream.reset();
            if (isSerialized) {
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                try {
                    int count = objectInputStream.readInt();
                    for (int i2 = 0; i2 < count; i2++) {
                        linkedHashMap.put(objectInputStream.readUTF(), objectInputStream.readObject());
                    }
                } catch (Throwable th) {
                    IoUtils.closeFinally(objectInputStream, th);
                    throw th;
                }
                objectInputStream.close();
            } else {
                DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
                try {
                    short magic = dataInputStream.readShort();
                    if (magic == -21521) {
                        short version = dataInputStream.readShort();
                        if (version != 1) {
                            Logger.fail(BuilderUtils.withPrefix(version, "Unsupported version number: "));
                        }
                    } else {
                        Logger.fail(BuilderUtils.withPrefix(magic, "Magic number doesn't match: "));
                    }
                    int count = dataInputStream.readInt();
                    for (int i4 = 0; i4 < count; i4++) {
                        // The value is read before its key, matching the order writeValue uses.
                        Serializable value = readValue(dataInputStream, dataInputStream.readByte());
                        linkedHashMap.put(dataInputStream.readUTF(), value);
                    }
                } catch (Throwable th2) {
                    IoUtils.closeFinally(dataInputStream, th2);
                    throw th2;
                }
                dataInputStream.close();
            }
        } catch (IOException e) {
            ConfigSource.getInstance().errorWithThrowable(LogTags.TAG, "Error in Data#fromByteArray: ", e);
        } catch (ClassNotFoundException e2) {
            ConfigSource.getInstance().errorWithThrowable(LogTags.TAG, "Error in Data#fromByteArray: ", e2);
        }
        return new DataBundle(linkedHashMap);
    }

    /**
     * Reads one value for a tag written by writeValue. Unknown tags log a warning and return null
     * without consuming any bytes.
     */
    public static final Serializable readValue(DataInputStream dataInputStream, byte b) throws IOException {
        if (b == 0) {
            return null;
        }
        if (b == 1) {
            return Boolean.valueOf(dataInputStream.readBoolean());
        }
        if (b == 2) {
            return Byte.valueOf(dataInputStream.readByte());
        }
        if (b == 3) {
            return Integer.valueOf(dataInputStream.readInt());
        }
        if (b == 4) {
            return Long.valueOf(dataInputStream.readLong());
        }
        if (b == 5) {
            return Float.valueOf(dataInputStream.readFloat());
        }
        if (b == 6) {
            return Double.valueOf(dataInputStream.readDouble());
        }
        if (b == 7) {
            return dataInputStream.readUTF();
        }
        int i = 0;
        if (b == 8) {
            int size = dataInputStream.readInt();
            Boolean[] boolArr = new Boolean[size];
            while (i < size) {
                boolArr[i] = Boolean.valueOf(dataInputStream.readBoolean());
                i++;
            }
            return boolArr;
        }
        if (b == 9) {
            int size = dataInputStream.readInt();
            Byte[] bArr = new Byte[size];
            while (i < size) {
                bArr[i] = Byte.valueOf(dataInputStream.readByte());
                i++;
            }
            return bArr;
        }
        if (b == 10) {
            int size = dataInputStream.readInt();
            Integer[] numArr = new Integer[size];
            while (i < size) {
                numArr[i] = Integer.valueOf(dataInputStream.readInt());
                i++;
            }
            return numArr;
        }
        if (b == 11) {
            int size = dataInputStream.readInt();
            Long[] lArr = new Long[size];
            while (i < size) {
                lArr[i] = Long.valueOf(dataInputStream.readLong());
                i++;
            }
            return lArr;
        }
        if (b == 12) {
            int size = dataInputStream.readInt();
            Float[] fArr = new Float[size];
            while (i < size) {
                fArr[i] = Float.valueOf(dataInputStream.readFloat());
                i++;
            }
            return fArr;
        }
        if (b == 13) {
            int size = dataInputStream.readInt();
            Double[] dArr = new Double[size];
            while (i < size) {
                dArr[i] = Double.valueOf(dataInputStream.readDouble());
                i++;
            }
            return dArr;
        }
        if (b == 14) {
            int size = dataInputStream.readInt();
            String[] strArr = new String[size];
            while (i < size) {
                String strUtf = dataInputStream.readUTF();
                // The marker string written for null elements is mapped back to null.
                if (Intrinsics.areEqual(strUtf, "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")) {
                    strUtf = null;
                }
                strArr[i] = strUtf;
                i++;
            }
            return strArr;
        }
        Logger.warn(BuilderUtils.withPrefix(b, "Unsupported type "));
        return null;
    }

    public static final long computeOffset(GestureSample sample, boolean z) {
        long previous = sample.previousPosition;
        long offset = VectorUtils.minus(sample.position, previous);
        // Returns zero while the sample is down, unless z is set.
        return (z || !sample.isDown()) ? offset : 0L;
    }

    /**
     * A positive finite value whose significand has a single set bit is an exact power of two: 0.5
     * and 8.0 pass, 3.0 does not.
     */
    public static boolean isPowerOfTwoDouble(double d) {
        if (d > 0.0d && DoubleUtils.isFinite(d)) {
            long significand = DoubleUtils.getSignificand(d);
            if ((significand & (significand - 1L)) == 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The mode is fixed to CEILING, so only that branch runs: 8.0 gives 3, 9.0 gives 4, and 0.75
     * gives 0.
     */
    public static int log2Ceiling(double d) {
        RoundingMode mode = RoundingMode.CEILING;
        boolean roundUp = false;
        Checks.checkArgument("x must be positive and finite", d > 0.0d && DoubleUtils.isFinite(d));
        int exponent = Math.getExponent(d);
        if (Math.getExponent(d) >= -1022) {
            switch (mode) {
                case UNNECESSARY:
                    checkRoundingExact(isPowerOfTwoDouble(d));
                    break;
                case FLOOR:
                    break;
                case CEILING:
                    roundUp = !isPowerOfTwoDouble(d);
                    break;
                case DOWN:
                    if (exponent < 0) {
                        roundUp = true;
                    }
                    roundUp &= !isPowerOfTwoDouble(d);
                    break;
                case UP:
                    if (exponent >= 0) {
                        roundUp = true;
                    }
                    roundUp &= !isPowerOfTwoDouble(d);
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN: {
                    double significand = Double.longBitsToDouble(Double.doubleToRawLongBits(d) & 0xfffffffffffffL | 0x3ff0000000000000L);
                    // The significand is rebuilt into [1, 2). Squaring it and comparing with 2
                    // tells whether it lies above the square root of 2.
                    if (significand * significand > 2.0d) {
                        roundUp = true;
                    }
                    break;
                }
                default:
                    ProtoErrors.unreachable();
                    return 0;
            }
            return roundUp ? exponent + 1 : exponent;
        }
        // Subnormal values: scale by 2^52 first.
        return log2Ceiling(d * 4.503599627370496E15d) - 52;
    }

    /**
     * With the mode fixed to UNNECESSARY, powers of two give their exponent (8 gives 3), while
     * other positive values such as 6 throw ArithmeticException. Values of 0 or below log an error
     * and return 0.
     */
    public static int log2Int(int i) {
        RoundingMode roundingMode = RoundingMode.UNNECESSARY;
        if (i > 0) {
            switch (roundingMode) {
                case UNNECESSARY:
                    checkRoundingExact(i > 0 & (i & (i - 1)) == 0);
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(i - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int leadingZeros = Integer.numberOfLeadingZeros(i);
                    return 31 - leadingZeros + (((-1257966797 >>> leadingZeros) - i) >>> 31);
                }
                default:
                    ProtoErrors.unreachable();
                    return 0;
            }
            return 31 - Integer.numberOfLeadingZeros(i);
        }
        Logger.error(StringsKt2.concatWithInt(i, "x (", ") must be > 0"));
        return 0;
    }

    /**
     * True for finite values with no fractional bits: 3.0 and 0.0 pass, 2.5 does not.
     */
    public static boolean isExactFloatValue(double d) {
        return DoubleUtils.isFinite(d) && (d == 0.0d || 52 - Long.numberOfTrailingZeros(DoubleUtils.getSignificand(d)) <= Math.getExponent(d));
    }

    public static void checkRoundingExact(boolean z) {
        if (!z) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * The message reads like "count (-1) must be >= 0" for str "count".
     */
    public static void requireNonNegative(long j, String str) {
        if (j < 0) {
            throw new IllegalArgumentException(new StringBuilder(str).append(" (").append(j).append(") must be >= 0").toString());
        }
    }

    /**
     * Integer division rounded toward positive infinity: 7/2 gives 4, -7/2 gives -3. A divisor of
     * zero throws.
     */
    public static int divideCeiling(int i, int i2) {
        RoundingMode mode = RoundingMode.CEILING;
        if (i2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = i / i2;
        int remainder = i - (i2 * quotient);
        if (remainder != 0) {
            // (i ^ i2) >> 31 is 0 for matching signs and -1 otherwise. OR-ing with 1 turns that
            // into +1 or -1, the sign of the true quotient.
            int signum = (i ^ i2) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    checkRoundingExact(remainder == 0);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRemainder = Math.abs(remainder);
                    int cmp = absRemainder - (Math.abs(i2) - absRemainder);
                    if (cmp == 0) {
                        return quotient;
                    }
                    if (cmp > 0) {
                        break;
                    }
                    return quotient;
                }
                default:
                    ProtoErrors.unreachable();
                    return 0;
            }
            quotient += signum;
        }
        return quotient;
    }

    /**
     * Runs the fetch on executor. The future's tag stays StringFormatter.class until execute
     * succeeds; a rejected task fails the future instead of throwing.
     */
    public static final BottomSheetHolder startFetch(FetchSource fetchSource, String key, Executor executor, Function0 t) {
        Unit unit = Unit.INSTANCE;
        executor.getClass();
        ResultHolder result = new ResultHolder(0);
        FutureHolder holder = new FutureHolder();
        holder.pendingFuture = new ChainedFuture();
        FutureCompleter futureCompleter = new FutureCompleter(holder);
        holder.completer = futureCompleter;
        holder.tag = StringFormatter.class;
        try {
            executor.execute(new FetchTask(fetchSource, key, t, result, holder));
            holder.tag = unit;
        } catch (Exception e) {
            futureCompleter.future.fail(e);
        }
        return new BottomSheetHolder(result, futureCompleter);
    }

    /**
     * The tag defaults to the resolver's class and is replaced only by a non-null tag from
     * attachCompleter. Exceptions from attachCompleter fail the future and are not thrown.
     */
    public static FutureCompleter toFuture(FutureResolver resolver) {
        FutureHolder holder = new FutureHolder();
        holder.pendingFuture = new ChainedFuture();
        FutureCompleter futureCompleter = new FutureCompleter(holder);
        holder.completer = futureCompleter;
        holder.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(holder);
            if (tag != null) {
                holder.tag = tag;
            }
            return futureCompleter;
        } catch (Exception e) {
            futureCompleter.future.fail(e);
            return futureCompleter;
        }
    }

    public static final boolean isHandleBeyondEnd(GestureSample sample) {
        return !sample.isDown() && !sample.atEnd && sample.atStart;
    }

    public static final boolean isSelectionEnd(GestureSample sample) {
        return !sample.atEnd && sample.atStart;
    }

    public static final boolean isSelectionStart(GestureSample sample) {
        return !sample.isDown() && sample.atEnd && !sample.atStart;
    }

    public static final boolean isHandleOnlyBeforeEnd(GestureSample sample) {
        return sample.atEnd && !sample.atStart;
    }


    public abstract void dispatch();

    /**
     * size packs two ints, and slop packs two floats, in the high and low halves. Slop widens the
     * bounds only when direction is 1; otherwise it is multiplied by zero. With size 100x50, slop
     * 8 and direction 1, x may range over [-8, 108].
     */
    public static final boolean isOutsideBounds(GestureSample sample, long size, long slop) {
        boolean reverse = sample.direction == 1;
        long position = sample.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        float f = (reverse ? 1 : 0) * Float.intBitsToFloat((int) (slop >> 32));
        float f2 = (reverse ? 1 : 0) * Float.intBitsToFloat((int) (slop & 0xFFFFFFFFL));
        return x < (-f) | x > ((float) ((int) (size >> 32))) + f | y < (-f2) | y > ((float) ((int) (size & 0xFFFFFFFFL))) + f2;
    }

    /**
     * No signing keys means failure and null. Redirects and retries are turned off on the signed
     * client.
     */
    public static HttpSession buildPlaybackClient(HttpClient2 client, Map<String, String> map, Priority priority, boolean z) {
        client.getClass();
        map.getClass();
        priority.getClass();
        PlaybackSigning signing = TaggedHandler.parseSigningKeys(TaggedHandler.VARIANT_SIXTEEN, priority, z);
        if (signing == null) {
            SerializationUtils.fail("Unsupported or expired Punch playback plan");
            return null;
        }
        HttpClientBuilder builder = client.builder();
        builder.dispatcher = ComposeNodeKeys.DEFAULT_DISPATCHER;
        builder.followRedirects = false;
        builder.retryOnFailure = false;
        TaggedHolder3 handler = new TaggedHolder3(client, (byte) 28);
        // The cached response is cleared whenever the response handler is replaced.
        if (handler != builder.responseHandler) {
            builder.cachedResponse = null;
        }
        builder.responseHandler = handler;
        InterceptorHolder interceptor = new InterceptorHolder(signing, (byte) 2);
        builder.interceptors.add(interceptor);
        HttpClient2 signedClient = new HttpClient2(builder);
        PrefetchRequest request = new PrefetchRequest(signedClient);
        AbstractMap headers = new LinkedHashMap();
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            key.getClass();
            // Credentials and app-internal headers are not forwarded.
            if (!key.equalsIgnoreCase("Authorization") && !key.equalsIgnoreCase("Proxy-Authorization") && !key.equalsIgnoreCase("Cookie") && !key.equalsIgnoreCase("X-API-Key") && !ConfigReader.startsWithIgnoreCase(key, "X-SolteTor-", true)) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        request.replaceAll(headers);
        return new HttpSession(request, signing);
    }

    public static final void renderRequestBlock(EpisodeSlot slot, SuspendFunction1 onResult, Composer composer, int changed) {
        Object[] keys = new Object[]{slot};
        // Bits 4–6 of changed describe onResult. The block is rebuilt when onResult is reported or
        // found changed, or when nothing is remembered yet.
        boolean invalid = (((changed & 112) ^ 48) > 32 && composer.changed(onResult)) || (changed & 48) == 32;
        Object rememberedValue = composer.rememberedValue();
        if (invalid || rememberedValue == Composition.EMPTY) {
            rememberedValue = new ComposableHolder(onResult, (byte) 8);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 block = (Function0) rememberedValue;
        int typeHash = ArrayHolder.class.getName().hashCode();
        Object[] keysCopy = Arrays.copyOf(keys, 1);
        IoUtils.runBlock(new Envelope(keysCopy, composer.compositionKey, typeHash), block, composer, 0);
    }

    /**
     * True when luminance lies strictly between 0 and 0.9; the value 16 is always excluded.
     */
    public static final boolean isTranslucentColor(long j) {
        return j != 16 && ColorFormat.luminanceOf(j) > 0.0f && ColorFormat.luminanceOf(j) < 0.9f;
    }

    /**
     * Each parameter takes three bits of dirty. Parameters not already marked in changed are
     * compared with the composer to set their bits.
     */
    public static final void renderItemRow(EpisodeSlot player, ImageSpec modifier, int i, LongCombiner sizeMapper, boolean enabled, ComposableLambda2 overlay, Composer composer, int changed) {
        composer.startRestartGroup(2125407251);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(player) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInt(i) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(sizeMapper) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changedInstance(overlay) ? 131072 : 65536;
        }
        // When every parameter is reported unchanged, the body is skipped and the previous output
        // is kept.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            int dirtyEnabled = dirty & 14 | dirty >> 9 & 112;
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = Composition.EMPTY;
            if (rememberedValue == empty) {
                PlayerStateHolder created = new PlayerStateHolder(enabled);
                rememberedValue = created;
                created.setPlayer(player);
                composer.updateRememberedValue(rememberedValue);
            }
            PlayerStateHolder state = (PlayerStateHolder) rememberedValue;
            boolean playerChanged = composer.changedInstance(state) | composer.changedInstance(player);
            Object rememberedValue2 = composer.rememberedValue();
            // The player effect is rebuilt when the state holder or the player instance changes.
            if (playerChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ParamAction(state, player, null, (byte) 21);
                composer.updateRememberedValue(rememberedValue2);
            }
            CombineKt.rememberEffect((Function2) rememberedValue2, composer, player);
            Boolean enabledKey = enabled;
            boolean enabledChanged = composer.changedInstance(state) | ((((dirtyEnabled & 112) ^ 48) > 32 && composer.changedBoolean(enabled)) || (dirtyEnabled & 48) == 32);
            Object rememberedValue3 = composer.rememberedValue();
            if (enabledChanged || rememberedValue3 == empty) {
                rememberedValue3 = new TaskCoroutine2(state, enabled, null);
                composer.updateRememberedValue(rememberedValue3);
            }
            CombineKt.rememberEffect((Function2) rememberedValue3, composer, enabledKey);
            ColorValue value = (ColorValue) state.sizeState.getValue();
            int dirtyModifier = dirty >> 3 & 14 | dirty >> 6 & 112;
            ComponentContext componentContext = (ComponentContext) composer.consume(CompositionLocals.LOCAL_THEME);
            ImageSpec wrapped = Spacing.wrapContentSize(Spacing.CENTER, 3);
            ImageSpec base = ModifierCompanion.INSTANCE;
            ImageSpec sized;
            // Both branches open a group with its own key, so switching between them replaces the
            // slots and does not reuse them.
            if (value == null) {
                composer.startReplaceableGroup(-753667123);
                composer.endReplaceableGroup(false);
                sized = null;
            } else {
                composer.startReplaceableGroup(-753667122);
                long color = value.color;
                boolean sizeChanged = composer.changed(componentContext) | composer.changedLong(color) | ((((dirtyModifier & 112) ^ 48) > 32 && composer.changed(sizeMapper)) || (dirtyModifier & 48) == 32);
                Object rememberedValue4 = composer.rememberedValue();
                if (sizeChanged || rememberedValue4 == empty) {
                    rememberedValue4 = new ThemeSizeLambda(componentContext, sizeMapper, color);
                    composer.updateRememberedValue(rememberedValue4);
                }
                sized = ModifierEffects.launchModifier(base, (Interceptor) rememberedValue4);
                composer.endReplaceableGroup(false);
            }
            PaddingModifier.apply(player, modifier.then(wrapped.then(sized != null ? sized : base)), i, composer, dirty & 0x38e);
            if ((Boolean) state.visibleState.getValue()) {
                composer.startReplaceableGroup(1600449148);
                overlay.invoke(composer, Integer.valueOf(dirty >> 15 & 14));
            } else {
                composer.startReplaceableGroup(1597348559);
            }
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RenderItemRowContent(player, modifier, i, sizeMapper, enabled, overlay, changed);
        }
    }

    /**
     * Appends the JVM type descriptor: int[][] becomes "[[I", String becomes "Ljava/lang/String;".
     * One '[' is added per array dimension before the element type.
     */
    public static final void appendTypeDescriptor(StringBuilder sb, Class<?> clazz) {
        while (clazz.isArray()) {
            sb.append("[");
            clazz = clazz.getComponentType();
            clazz.getClass();
        }
        if (clazz.equals(Void.TYPE)) {
            sb.append("V");
            return;
        }
        if (clazz.equals(Integer.TYPE)) {
            sb.append("I");
            return;
        }
        if (clazz.equals(Long.TYPE)) {
            sb.append("J");
            return;
        }
        if (clazz.equals(Short.TYPE)) {
            sb.append("S");
            return;
        }
        if (clazz.equals(Byte.TYPE)) {
            sb.append("B");
            return;
        }
        if (clazz.equals(Boolean.TYPE)) {
            sb.append("Z");
            return;
        }
        if (clazz.equals(Character.TYPE)) {
            sb.append("C");
            return;
        }
        if (clazz.equals(Float.TYPE)) {
            sb.append("F");
        } else if (clazz.equals(Double.TYPE)) {
            sb.append("D");
        } else {
            sb.append("L");
            sb.append(clazz.getName().replace('.', '/'));
            sb.append(";");
        }
    }

    /**
     * Bits in defaults mark which optional parameters take defaults: 0x10 confirm text, 0x20
     * dismiss text, 0x80 destructive, 0x100 container colour, 0x200 content colour, 0x400 confirm
     * colour, 0x800 dismiss colour, 0x4000 onDismissed.
     */
    public static final void showConfirmDialog(boolean visible, String title, String text, ImageSpec modifier, String confirmText, String dismissText, boolean dismissible, boolean destructive, long containerColor, long contentColor, long confirmColor, long dismissColor, Function0 onConfirm, Function0 onDismiss, Function0 onDismissed, Composer composer, int changed, int changed1, int defaults) {
        title.getClass();
        text.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(657651513);
        int dirty = ((changed & 6) == 0 ? changed | (composer.changedBoolean(visible) ? 4 : 2) : changed) | (composer.changed(title) ? 32 : 16) | (composer.changed(text) ? 256 : 128) | 0xc00;
        String confirmLabel = confirmText;
        int confirmBits = (defaults & 0x10) == 0 && composer.changed(confirmText) ? 16384 : 8192;
        String dismissLabel = dismissText;
        dirty = dirty | confirmBits | ((defaults & 0x20) == 0 && composer.changed(dismissText) ? 131072 : 65536);
        int destructiveDefault = defaults & 0x80;
        dirty = destructiveDefault != 0 ? dirty | 0xd80000 : dirty | 0x180000 | (composer.changedBoolean(destructive) ? 8388608 : 4194304);
        dirty |= (defaults & 0x100) == 0 && composer.changedLong(containerColor) ? 67108864 : 33554432;
        int contentColorDefault = defaults & 0x200;
        if (contentColorDefault != 0) {
            dirty |= 0x30000000;
        } else {
            dirty |= composer.changedLong(contentColor) ? 536870912 : 268435456;
        }
        int dirty1 = changed1 | ((defaults & 0x400) == 0 && composer.changedLong(confirmColor) ? 4 : 2) | ((defaults & 0x800) == 0 && composer.changedLong(dismissColor) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128);
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        int onDismissedDefault = defaults & 0x4000;
        if (onDismissedDefault != 0) {
            dirty1 |= 0x6000;
        } else {
            dirty1 |= composer.changedInstance(onDismissed) ? 16384 : 8192;
        }
        ImageSpec resolvedModifier;
        Function0 resolvedOnDismissed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            composer.startDefaults();
            EmptyMarker empty = Composition.EMPTY;
            // When defaults were already resolved in an earlier pass and are still valid, the
            // caller's values are kept and only the dirty bits are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x100) != 0) {
                    dirty &= 0xf1ffffff;
                }
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
                if ((defaults & 0x800) != 0) {
                    dirty1 &= ~0x70;
                }
                resolvedModifier = modifier;
                resolvedOnDismissed = onDismissed;
            } else {
                if ((defaults & 0x10) != 0) {
                    confirmLabel = StringResources.stringResource(R.string.confirm, composer);
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dismissLabel = StringResources.stringResource(R.string.cancel, composer);
                    dirty &= ~0x70000;
                }
                destructive = destructiveDefault != 0 ? false : destructive;
                if ((defaults & 0x100) != 0) {
                    containerColor = ColorTokens.SURFACE;
                    dirty &= 0xf1ffffff;
                }
                if (contentColorDefault != 0) {
                    contentColor = ColorFormat.DEFAULT_COLOR;
                }
                if ((defaults & 0x400) != 0) {
                    confirmColor = ((DimensionTokens) composer.consume(ThemeLocals.LOCAL)).onSurface;
                    dirty1 &= ~0xe;
                }
                if ((defaults & 0x800) != 0) {
                    dismissColor = ((DimensionTokens) composer.consume(ThemeLocals.LOCAL)).primary;
                    dirty1 &= ~0x70;
                }
                ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
                if (onDismissedDefault != 0) {
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        // The default onDismissed is remembered, so the instance stays the same
                        // across recompositions.
                        rememberedValue = new DefaultAction((byte) 18);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    resolvedOnDismissed = (Function0) rememberedValue;
                } else {
                    resolvedOnDismissed = onDismissed;
                }
                resolvedModifier = defaultModifier;
                dismissible = true;
            }
            composer.endDefaults();
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new MutableBooleanHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableBooleanHolder holder = (MutableBooleanHolder) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = ParcelWriter.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState2 dismissedState = (MutableState2) rememberedValue3;
            Boolean visibleKey = visible;
            MutableState target = holder.targetState;
            MutableState current = holder.currentState;
            target.setValue(visibleKey);
            Boolean visibleKey2 = visible;
            Boolean resolved = holder.resolvedState();
            Object currentValue = current.getValue();
            int dirtyVisible = dirty & 0xe;
            boolean effectChanged = dirtyVisible == 4 | composer.changedInstance(holder) | (0xe000 & dirty1) == 16384;
            Object rememberedValue4 = composer.rememberedValue();
            if (effectChanged || rememberedValue4 == empty) {
                rememberedValue4 = new CoroutineBlock(visible, holder, resolvedOnDismissed, dismissedState, null);
                composer.updateRememberedValue(rememberedValue4);
            }
            CombineKt.rememberEffectTriple(visibleKey2, resolved, currentValue, (Function2) rememberedValue4, composer);
            // The dialog stays composed while visible is true or the holder's current state is
            // still true.
            if (!visible && !(Boolean) current.getValue()) {
                composer.startReplaceableGroup(-1535840055);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1543222457);
                boolean handlerChanged = dirtyVisible == 4 | (dirty & 0x1c00000) == 8388608 | (dirty1 & 0x1c00) == 2048;
                Object rememberedValue5 = composer.rememberedValue();
                if (handlerChanged || rememberedValue5 == empty) {
                    rememberedValue5 = new ConfirmHandler(visible, destructive, onDismiss, (byte) 3);
                    composer.updateRememberedValue(rememberedValue5);
                }
                DialogHost.show((Function0) rememberedValue5, new DialogProperties(true, false, false, false, 228),
                        ComposableLambdas.rememberComposableLambda(157855851,
                                new ConfirmContent(holder, onDismiss, visible, destructive, resolvedModifier, title, text, dismissible, dismissLabel, confirmColor, dismissColor, confirmLabel, containerColor, contentColor, onConfirm), composer),
                        composer, 432);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedOnDismissed = onDismissed;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ConfirmDialogContent(visible, title, text, resolvedModifier, confirmLabel, dismissLabel, dismissible, destructive, containerColor, contentColor, confirmColor, dismissColor, onConfirm, onDismiss, resolvedOnDismissed, changed, changed1, defaults);
        }
    }

    /**
     * The window effect is rebuilt only when the host window instance changes. The window is null
     * when no WindowHost ancestor exists.
     */
    public static final void bindWindow(int i, Composer composer) {
        composer.startRestartGroup(-320231828);
        if (composer.shouldExecute(i & 1, i != 0)) {
            View view = (View) composer.consume(ContextKeyBase.LOCAL_VIEW);
            // Find the closest view up the hierarchy that owns a window.
            WindowHost windowHost = null;
            while (view != null) {
                if (view instanceof WindowHost) {
                    windowHost = (WindowHost) view;
                    break;
                }
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            Window window = windowHost != null ? windowHost.getHostWindow() : null;
            boolean changed = composer.changedInstance(window);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composition.EMPTY) {
                rememberedValue = new WindowCallback(window, (byte) 14);
                composer.updateRememberedValue(rememberedValue);
            }
            CombineKt.disposableEffect(window, (SuspendFunction1) rememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeDispatcher(i, (byte) 16);
        }
    }


    /**
     * The simple class name can be null, so "CIO" is the fallback.
     */
    public static final String engineName(EngineContainer container) {
        ((CIOEngineContainer) container).getClass();
        String name = Reflection.getKClass(CioFactory.class).getSimpleName();
        return name == null ? "CIO" : name;
    }
}
