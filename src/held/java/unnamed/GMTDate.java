/*
 * Immutable GMT calendar snapshot that keeps broken-down fields next to a single timestamp.
 * Ordering looks only at the timestamp, while equality and hashing use all nine fields. One
 * constructor takes values directly and rejects null enums. The other is used by deserialization
 * and refuses to build unless every field was present.
 */
package unnamed;

@SerializableType
public final class GMTDate implements Comparable {
    public static final GMTDateCompanion Companion = new GMTDateCompanion();
    /**
     * Serializer slots are indexed by field position. Only index 3 (dayOfWeek) and index 6
     * (month), the two enum-typed fields, get lazily created entries; every other slot is null.
     */
    public static final Lazy[] $childSerializers = {null, null, null, ObjectUtils2.lazy(LockMode.PUBLICATION, new ChildSerializerProvider((byte) 2)), null, null, ObjectUtils2.lazy(LockMode.PUBLICATION, new ChildSerializerProvider((byte) 3)), null, null};

    static {
        // Runs once when the class is initialized; the returned value is discarded.
        GMTDates.of(0L);
    }

    // Deserialization constructor; seenFields is the bitmask of the fields that were present.
    public GMTDate(int seenFields, int seconds, int minutes, int hours, WeekDay dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp){
        // 0x1ff sets the low nine bits, one per field, so a single absent field fails the check: a
        // mask of 0x1fe, with seconds missing, does not equal 511. Bits above the ninth are masked
        // away and never matter.
        if (511 != (seenFields & 0x1ff)) {
            SerializationErrors.throwMissingFieldException(seenFields, 511, GMTDateSerializer.INSTANCE.getDescriptor());
            // The helper is not expected to return. If it did, throwing null raises a
            // NullPointerException, so construction still cannot complete with missing fields.
            throw null;
        }
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(Object other){
        // A non-GMTDate argument fails the cast with ClassCastException, and a null argument fails
        // the getClass call with NullPointerException.
        GMTDate that = (GMTDate) other;
        that.getClass();
        // Only timestamps decide the order. Two dates with equal timestamps but different field
        // values compare as 0 even though equals returns false for them.
        return ObjectUtils2.compare(timestamp, that.timestamp);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GMTDate)) {
            return false;
        }
        GMTDate that = (GMTDate) other;
        if (this.seconds != that.seconds) {
            return false;
        }
        if (this.minutes != that.minutes) {
            return false;
        }
        if (this.hours != that.hours) {
            return false;
        }
        // The enum fields are compared by identity, which is correct for enum constants.
        if (this.dayOfWeek != that.dayOfWeek) {
            return false;
        }
        if (this.dayOfMonth != that.dayOfMonth) {
            return false;
        }
        if (this.dayOfYear != that.dayOfYear) {
            return false;
        }
        if (this.month != that.month) {
            return false;
        }
        if (this.year != that.year) {
            return false;
        }
        return this.timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // Folds the fields from seconds outward, multiplying by 31 at each step, then adds the
        // timestamp hash. It reads exactly the fields that equals compares, so equal dates always
        // hash alike.
        return Long.hashCode(this.timestamp) + HashCombiner.combine(this.year, (this.month.hashCode() + HashCombiner.combine(this.dayOfYear, HashCombiner.combine(this.dayOfMonth, (this.dayOfWeek.hashCode() + HashCombiner.combine(this.hours, HashCombiner.combine(this.minutes, Integer.hashCode(this.seconds) * 31, 31), 31)) * 31, 31), 31)) * 31, 31);
    }

    @Override
    public String toString() {
        return "GMTDate(seconds=" + this.seconds + ", minutes=" + this.minutes + ", hours=" + this.hours + ", dayOfWeek=" + this.dayOfWeek + ", dayOfMonth=" + this.dayOfMonth + ", dayOfYear=" + this.dayOfYear + ", month=" + this.month + ", year=" + this.year + ", timestamp=" + this.timestamp + ')';
    }

    public GMTDate(int seconds, int minutes, int hours, WeekDay dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
        // Rejects a null dayOfWeek or month up front with NullPointerException; the
        // deserialization constructor does no such check.
        dayOfWeek.getClass();
        month.getClass();
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }
    public final int seconds;
    public final int minutes;
    public final int hours;
    public final WeekDay dayOfWeek;
    public final int dayOfMonth;
    public final int dayOfYear;
    public final Month month;
    public final int year;
    public final long timestamp;

}
