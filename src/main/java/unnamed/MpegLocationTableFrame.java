/*
 * Holds the values of an ID3 MPEG location lookup table frame, created under the frame ID "MLLT".
 * These are the frame, byte and millisecond spacing between reference points, plus two arrays of
 * per-reference byte and millisecond deviations. equals and hashCode both compare the arrays by
 * content, so two frames built from equal values match and hash alike.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.Arrays;

public final class MpegLocationTableFrame extends Id3Frame {
  public final int bytesBetweenReferences;
  public final int millisecondsBetweenReferences;
  public final int[] bytesDeviations;
  public final int[] millisecondsDeviations;
  public final int framesBetweenReferences;

  /**
   * The frame count comes first here though it is declared last; the arrays are stored as passed,
   * not copied, so later changes to them show in equals and hashCode.
   */
  public MpegLocationTableFrame(int framesBetweenReferences, int bytesBetweenReferences, int millisecondsBetweenReferences, int[] bytesDeviations, int[] millisecondsDeviations) {
    super("MLLT");
    this.framesBetweenReferences = framesBetweenReferences;
    this.bytesBetweenReferences = bytesBetweenReferences;
    this.millisecondsBetweenReferences = millisecondsBetweenReferences;
    this.bytesDeviations = bytesDeviations;
    this.millisecondsDeviations = millisecondsDeviations;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && getClass() == other.getClass()) {
      MpegLocationTableFrame that = (MpegLocationTableFrame)other;
      return this.framesBetweenReferences == that.framesBetweenReferences && this.bytesBetweenReferences == that.bytesBetweenReferences && this.millisecondsBetweenReferences == that.millisecondsBetweenReferences && Arrays.equals(this.bytesDeviations, that.bytesDeviations) && Arrays.equals(this.millisecondsDeviations, that.millisecondsDeviations);
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Folds each field in with factor 31 from seed 17, in the order equals checks them;
    // Arrays.hashCode hashes by content, which agrees with Arrays.equals.
    int result = 17;
    result = 31 * result + this.framesBetweenReferences;
    result = 31 * result + this.bytesBetweenReferences;
    result = 31 * result + this.millisecondsBetweenReferences;
    result = 31 * result + Arrays.hashCode(this.bytesDeviations);
    result = 31 * result + Arrays.hashCode(this.millisecondsDeviations);
    return result;
  }
}
