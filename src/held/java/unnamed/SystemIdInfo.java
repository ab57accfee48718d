/*
 * Immutable value pairing a workSpecId string with generation and systemId integers. Two instances
 * are equal only when all three fields match, and hashCode and toString cover the same fields.
 */
package unnamed;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String str, int i, int i2) {
        // A null workSpecId fails here through getClass's NullPointerException, so the
        // workSpecId.hashCode call in hashCode cannot meet null.
        str.getClass();
        this.workSpecId = str;
        this.generation = i;
        this.systemId = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        if (!ObjectUtils2.areEqual(this.workSpecId, systemIdInfo.workSpecId)) {
            return false;
        }
        if (this.generation != systemIdInfo.generation) {
            return false;
        }
        return this.systemId == systemIdInfo.systemId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.systemId) + HashCombiner.addInt(this.generation, this.workSpecId.hashCode() * 31, 31);
    }

    public final String toString() {
        // joinWithInt receives generation and the label pieces; systemId and the closing
        // parenthesis are appended afterwards.
        StringBuilder sb = StringFormatter.joinWithInt(this.generation, "SystemIdInfo(workSpecId=", this.workSpecId, ", generation=", ", systemId=");
        return HashCombiner.appendIntAndClose(this.systemId, ")", sb);
    }
}
