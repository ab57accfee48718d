/*
 * Byte-level helpers for video streams. clampAvcLevel scans an H.264 Annex B buffer for sequence
 * parameter sets and parses each far enough to get its frame size in macroblocks and its
 * reference-frame count. It then picks the lowest entry in levelLimits that fits both, and raises
 * the stored level_idc in place when that level is higher. findTsSyncOffset finds where MPEG
 * transport stream packets start by checking for the sync byte at 188-byte steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class AvcLevels {
    // profile_idc values whose SPS carries chroma format, bit depth and scaling matrix fields
    public static final Set highProfileIds;
    // level_idc with its maximum frame size and DPB size in macroblocks, ascending
    public static final List levelLimits;


    /**
     * Modifies data in place within the window from offset to offset + frameLength, clipped to the
     * array length. Returns how many level bytes it rewrote, 0 when no SPS needed a change.
     */
    public static int clampAvcLevel(byte[] data, int offset, int frameLength) {
        int pos = offset;
        int end = Math.min(data.length, frameLength + pos);
        int replacements = 0;
        // Stopping 8 bytes short of the end keeps the start-code checks and the NAL header read in
        // bounds.
        while (pos < end - 8) {
            byte first = data[pos];
            startCode:
            {
                // Accepts both the 3-byte 00 00 01 and the 4-byte 00 00 00 01 start codes.
                // Anything else leaves the labeled block and advances one byte at the bottom of
                // the loop.
                if (first == 0 && data[pos + 1] == 0 && data[pos + 2] == 1) {
                    pos += 3;
                } else {
                    if (first != 0 || data[pos + 1] != 0 || data[pos + 2] != 0 || data[pos + 3] != 1) {
                        break startCode;
                    }
                    pos += 4;
                }
                // NAL unit type 7 is a sequence parameter set
                if ((data[pos] & 31) == 7) {
                    // The body starts after the one-byte NAL header.
                    int bodyStart = pos + 1;
                    int scanLimit = end - 3;
                    int nalEnd = bodyStart;
                    // The NAL unit ends at the next 3- or 4-byte start code. If none starts before
                    // end - 3, it runs to the end of the window; that limit keeps the reads up to
                    // nalEnd + 3 in bounds.
                    while (true) {
                        if (nalEnd >= scanLimit) {
                            nalEnd = end;
                            break;
                        } else if (data[nalEnd] == 0 && data[nalEnd + 1] == 0 && (data[nalEnd + 2] == 1 || (data[nalEnd + 2] == 0 && data[nalEnd + 3] == 1))) {
                            break;
                        } else {
                            nalEnd++;
                        }
                    }
                    // drop emulation prevention bytes (00 00 03 becomes 00 00)
                    ArrayList<Integer> epb = new ArrayList<>();
                    while (bodyStart < nalEnd) {
                        // The 3-byte check is bounded by nalEnd, so a trailing 00 00 is kept as
                        // data; the sequence 00 00 03 01 yields 00 00 01.
                        if (bodyStart + 2 >= nalEnd || data[bodyStart] != 0 || data[bodyStart + 1] != 0 || data[bodyStart + 2] != 3) {
                            epb.add(Integer.valueOf(data[bodyStart] & 255));
                            bodyStart++;
                        } else {
                            epb.add(0);
                            epb.add(0);
                            bodyStart += 3;
                        }
                    }
                    List<Integer> rbsp = epb;
                    // Fields are read in SPS order, and each read returns null when the bits run
                    // out. Any null leaves the parse block with bestLevel still null, so that SPS
                    // is not rewritten.
                    BitReader bsp = new BitReader(rbsp);
                    Integer profileIdc = bsp.readBits(8);
                    Integer bestLevel = null;
                    parse:
                    {
                        if (profileIdc != null) {
                            Integer constraintFlags = bsp.readBits(8);
                            if (constraintFlags != null) {
                                Integer levelIdc = bsp.readBits(8);
                                // The unsigned Exp-Golomb value here is seq_parameter_set_id,
                                // which is read only to move past it.
                                if (levelIdc != null && bsp.readUnsignedExpGolomb() != null) {
                                    // High profiles insert chroma_format_idc, then a
                                    // separate_colour_plane flag when it is 3, then the luma and
                                    // chroma bit depths and the transform-bypass flag.
                                    if (highProfileIds.contains(profileIdc)) {
                                        Integer chromaFormatIdc = bsp.readUnsignedExpGolomb();
                                        if (chromaFormatIdc == null) {
                                            break parse;
                                        }
                                        int chromaFormat = chromaFormatIdc;
                                        if ((chromaFormat == 3 && bsp.readBits(1) == null) || bsp.readUnsignedExpGolomb() == null || bsp.readUnsignedExpGolomb() == null || bsp.readBits(1) == null) {
                                            break parse;
                                        }
                                        Integer seqScalingMatrixPresent = bsp.readBits(1);
                                        if (seqScalingMatrixPresent != null && seqScalingMatrixPresent.intValue() == 1) {
                                            // 4:4:4 chroma carries 12 scaling lists, otherwise 8.
                                            // The first six are 4x4 lists of 16 entries and the
                                            // rest are 8x8 lists of 64.
                                            int scalingListCount = chromaFormat == 3 ? 12 : 8;
                                            for (int listIndex = 0; listIndex < scalingListCount; listIndex++) {
                                                Integer seqScalingListPresent = bsp.readBits(1);
                                                if (seqScalingListPresent != null && seqScalingListPresent.intValue() == 1) {
                                                    int listLength = listIndex < 6 ? 16 : 64;
                                                    int lastScale = 8;
                                                    int nextScale = 8;
                                                    for (int entry = 0; entry < listLength; entry++) {
                                                        // Once nextScale reaches 0, no further deltas are
                                                        // read for that list. For example, lastScale 8 with
                                                        // delta -8 gives 0 and ends reading that list.
                                                        if (nextScale != 0) {
                                                            Integer deltaScale = bsp.readSignedExpGolomb();
                                                            if (deltaScale == null) {
                                                                break parse;
                                                            }
                                                            // Adding 256 before the modulo keeps negative sums
                                                            // in range: delta -10 with lastScale 8 gives (-2 +
                                                            // 256) % 256 = 254.
                                                            nextScale = ((deltaScale.intValue() + lastScale) + 256) % 256;
                                                        }
                                                        if (nextScale != 0) {
                                                            lastScale = nextScale;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Skips log2_max_frame_num_minus4; the next value is
                                    // pic_order_cnt_type.
                                    if (bsp.readUnsignedExpGolomb() != null) {
                                        Integer pocType = bsp.readUnsignedExpGolomb();
                                        if (pocType != null) {
                                            int pocTypeValue = pocType;
                                            if (pocTypeValue != 0) {
                                                // Type 1 carries a flag, two signed offsets and a
                                                // cycle of signed offsets. Type 0 instead has a
                                                // single lsb-length field, and type 2 has no extra
                                                // fields.
                                                if (pocTypeValue == 1) {
                                                    if (bsp.readBits(1) == null || bsp.readSignedExpGolomb() == null || bsp.readSignedExpGolomb() == null) {
                                                        break parse;
                                                    }
                                                    Integer numRefFramesInPocCycle = bsp.readUnsignedExpGolomb();
                                                    if (numRefFramesInPocCycle == null) {
                                                        break parse;
                                                    }
                                                    int cycleLength = numRefFramesInPocCycle;
                                                    for (int cycleIndex = 0; cycleIndex < cycleLength; cycleIndex++) {
                                                        if (bsp.readSignedExpGolomb() == null) {
                                                            break parse;
                                                        }
                                                    }
                                                }
                                            } else if (bsp.readUnsignedExpGolomb() == null) {
                                                break parse;
                                            }
                                            Integer numRefFrames = bsp.readUnsignedExpGolomb();
                                            if (numRefFrames != null) {
                                                int refFrames = numRefFrames;
                                                // Skips the gaps_in_frame_num_allowed flag before
                                                // the picture dimensions.
                                                if (bsp.readBits(1) != null) {
                                                    Integer picWidthInMbsMinus1 = bsp.readUnsignedExpGolomb();
                                                    if (picWidthInMbsMinus1 != null) {
                                                        int widthInMbs = picWidthInMbsMinus1.intValue() + 1;
                                                        Integer picHeightInMapUnitsMinus1 = bsp.readUnsignedExpGolomb();
                                                        if (picHeightInMapUnitsMinus1 != null) {
                                                            int heightInMapUnits = picHeightInMapUnitsMinus1.intValue() + 1;
                                                            Integer frameMbsOnlyFlag = bsp.readBits(1);
                                                            if (frameMbsOnlyFlag != null) {
                                                                // Height is given in map units, which are doubled
                                                                // when frame_mbs_only is 0. For a 1920x1088
                                                                // progressive stream, width 119 + 1 = 120 and height
                                                                // 67 + 1 = 68 give 8160 macroblocks.
                                                                int maxFrameSize = widthInMbs * heightInMapUnits * (2 - frameMbsOnlyFlag.intValue());
                                                                // The reference-frame count is treated as at least
                                                                // 1. With 4 reference frames, 8160 * 4 = 32640 fits
                                                                // level 40 (8192, 32768) but not level 32, whose
                                                                // frame limit is 5120.
                                                                int maxDpbSize = maxFrameSize * (refFrames < 1 ? 1 : refFrames);
                                                                // first (lowest) level whose limits fit this stream
                                                                Iterator it = levelLimits.iterator();
                                                                Object candidate;
                                                                while (true) {
                                                                    if (!it.hasNext()) {
                                                                        candidate = null;
                                                                        break;
                                                                    }
                                                                    candidate = it.next();
                                                                    AvcLevelLimit lv = (AvcLevelLimit) candidate;
                                                                    if (maxFrameSize <= lv.maxFrameSize && maxDpbSize <= lv.maxDpbSize) {
                                                                        break;
                                                                    }
                                                                }
                                                                AvcLevelLimit match = (AvcLevelLimit) candidate;
                                                                if (match != null) {
                                                                    bestLevel = Integer.valueOf((int) match.level);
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
                        }
                    }
                    // level_idc is the third byte after the NAL header; only raise it, up to 4.1
                    pos += 3;
                    int currentLevel = data[pos] & 255;
                    // A stored level of 31 with a computed 40 becomes 40. A computed level above
                    // 41, such as 42, or one not above the stored level leaves the byte unchanged.
                    if (bestLevel != null && bestLevel.intValue() > currentLevel && bestLevel.intValue() <= 41) {
                        data[pos] = (byte) bestLevel.intValue();
                        replacements++;
                    }
                    // Scanning resumes at the next start code, and continue skips the one-byte
                    // advance.
                    pos = nalEnd;
                    continue;
                }
            }
            // Also reached after a non-SPS NAL header, so scanning moves on from the byte after
            // it.
            pos++;
        }
        return replacements;
    }

    /**
     * Returns the first offset at which the bytes at offset, +188, +376, +564 and +752 all equal
     * 71 (0x47), or null. Data shorter than 940 bytes returns null. A non-null expectedOffset
     * restricts the candidates to offsets whose difference from it is a multiple of 188: expected
     * 400 tests 24, 212 and 400.
     */
    public static Integer findTsSyncOffset(byte[] data, Long expectedOffset) {
        int syncPackets = 5;
        int packetSize = 188;
        int prefixTolerance = 65536;
        if (data.length < syncPackets * packetSize) {
            return null;
        }
        // At most 65536 offsets are tried, and never so far that the fifth packet's first byte
        // would fall outside data. With 1000 bytes the limit is 60.
        int searchLimit = Math.min(prefixTolerance, data.length - (syncPackets * packetSize));
        if (searchLimit < 0) {
            return null;
        }
        int offset = 0;
        while (true) {
            if (expectedOffset == null || (expectedOffset.longValue() - offset) % 188 == 0) {
                IntRange packetIndices = RangesKt.until(0, syncPackets);
                boolean allSynced = packetIndices.isEmpty();
                if (!allSynced) {
                    IntIterator it = packetIndices.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            allSynced = true;
                            break;
                        } else if (data[(it.nextInt() * 188) + offset] != 71) {
                            // every sampled packet must start with the 0x47 sync byte
                            allSynced = false;
                            break;
                        }
                    }
                }
                if (allSynced) {
                    return Integer.valueOf(offset);
                }
            }
            // searchLimit itself is tested before giving up.
            if (offset == searchLimit) {
                return null;
            }
            offset++;
        }
    }

    static {
        Set profiles = SetsKt.hashSetOf(new Integer[]{Integer.valueOf(44), 83, 86, 100, 110, 118, 122, 128, 134, 135, 138, 139, 244});
        highProfileIds = profiles;
        // Level values are ten times the level number. Several entries share limits, for example
        // 12, 13 and 20, or 40 and 41, so the ascending scan always picks the lowest of equal
        // entries.
        List limits = CollectionsKt.listOf(new AvcLevelLimit[]{new AvcLevelLimit(10, 99, 396), new AvcLevelLimit(11, 396, 900), new AvcLevelLimit(12, 396, 2376), new AvcLevelLimit(13, 396, 2376), new AvcLevelLimit(20, 396, 2376), new AvcLevelLimit(21, 792, 4752), new AvcLevelLimit(22, 1620, 8100), new AvcLevelLimit(30, 1620, 8100), new AvcLevelLimit(31, 3600, 18000), new AvcLevelLimit(32, 5120, 20480), new AvcLevelLimit(40, 8192, 32768), new AvcLevelLimit(41, 8192, 32768), new AvcLevelLimit(42, 8704, 34816), new AvcLevelLimit(50, 22080, 110400), new AvcLevelLimit(51, 36864, 184320)});
        levelLimits = limits;
    }

    /** An H.264 level_idc with its maximum frame size and DPB size, in macroblocks. */
    static final class AvcLevelLimit {
        final int level;
        final int maxFrameSize;
        final int maxDpbSize;

        AvcLevelLimit(int level, int maxFrameSize, int maxDpbSize) {
            this.level = level;
            this.maxFrameSize = maxFrameSize;
            this.maxDpbSize = maxDpbSize;
        }
    }
}
