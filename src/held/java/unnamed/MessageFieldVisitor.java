/*
 * Declares six callbacks that each take a field number, a PeriodId table entry and a LoadData
 * output. Four of them also take a DataSpec, one takes a position, and onWriteFailure also takes
 * an IOException and a boolean.
 */
package unnamed;

import java.io.IOException;

public interface MessageFieldVisitor {
    void writeFieldWithPosition(int fieldNumber, PeriodId tableEntry,
            DataSpec dataSpec, LoadData output, int position);

    void writeFieldHeader(int fieldNumber, PeriodId tableEntry, LoadData output);

    void writeFieldPacked(int fieldNumber, PeriodId tableEntry, LoadData output);

    void writeFieldWithValue(int fieldNumber, PeriodId tableEntry,
            DataSpec dataSpec, LoadData output);

    void writeRepeatedField(int fieldNumber, PeriodId tableEntry,
            DataSpec dataSpec, LoadData output);

    void onWriteFailure(int fieldNumber, PeriodId tableEntry, DataSpec dataSpec,
            LoadData output, IOException e,
            boolean in);
}
