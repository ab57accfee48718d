/*
 * Wraps one MonotonicClock reading and derives elapsed time and ordering from saturated
 * differences. The two extreme long readings are treated as infinite.
 */
package unnamed;

public final class MonotonicMark implements TimeReading, Comparable
{

	public final long reading;



	public MonotonicMark(long reading)
	{
		this.reading = reading;
	}



	@Override
	public final long elapsed()
	{
		return elapsedSince(this.reading);
	}


	@Override
	public final int compareTo(Object that)
	{
		MonotonicMark mark = (MonotonicMark) that;
		long diff = differenceBetween(this.reading, mark.reading);
		return TimeSpan.compare(diff, 0);
	}

	public static final long differenceBetween(long thisReading, long other)
	{
		long otherReading = other;

		int mode = MonotonicClock.mode;

		// readings of Long.MAX_VALUE and Long.MIN_VALUE are saturated
		if ((otherReading - 1) >>> 1 == 4611686018427387903L)
		{
			// Two equal infinite readings differ by 0. Otherwise the result is the negated
			// infinity of other, whatever thisReading is.
			if (thisReading == otherReading)
			{
				TimeSpanCompanion companion = TimeSpan.companion;
				return 0;
			}
			return TimeSpan.negate(SaturatedMath.signedInfinity(otherReading));
		}
		else
		{
			if ((thisReading - 1) >>> 1 == 4611686018427387903L)
			{
				return SaturatedMath.signedInfinity(thisReading);
			}
			return SaturatedMath.saturatingDifference(thisReading, otherReading);
		}
	}

	public static long elapsedSince(long thisM)
	{
		long now = MonotonicClock.read();

		// An infinite mark returns the negation of its own infinity and does not use now.
		if ((thisM - 1) >>> 1 == 4611686018427387903L)
		{
			long nanos = SaturatedMath.signedInfinity(thisM);
			return TimeSpan.negate(nanos);
		}
		return SaturatedMath.saturatingDifference(now, thisM);
	}


	@Override
	public final boolean equals(Object other)
	{
		return other instanceof MonotonicMark
				&& ((MonotonicMark) other).reading == this.reading;
	}


	@Override
	public final int hashCode()
	{
		return Long.hashCode(this.reading);
	}


	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder("ValueTimeMark(reading=");
		long value = this.reading;
		builder.append(value);
		builder.append(")");
		return builder.toString();
	}


}
