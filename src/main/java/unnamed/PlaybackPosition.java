/*
 * Immutable pair of a microsecond time and a position, with ZERO holding both at 0. Equality
 * requires the exact class and both fields equal.
 */
package unnamed;

public final class PlaybackPosition
{

	public static final PlaybackPosition ZERO;


	public final long position;

	
	public final long timeUs;
	
	
	static
	{
		PlaybackPosition DEFAULT_POSITION = new PlaybackPosition(0, 0);
		ZERO = DEFAULT_POSITION;
	}



	/**
	 * Takes timeUs first, then position.
	 */
	public PlaybackPosition(long timeUs, long position)
	{
		this.timeUs = timeUs;
		this.position = position;
	}



	@Override
	public final boolean equals(Object other)
	{
		PlaybackPosition positionI = this;
		
		PlaybackPosition otherPlaybackPosition;
		
		if (other == positionI)
		{
			return true;
		}
		else if (other != null && PlaybackPosition.class == other.getClass())
		{
			otherPlaybackPosition = (PlaybackPosition) other;
		}
		else
		{
			return false;
		}
		
		if (this.timeUs == otherPlaybackPosition.timeUs)
		{
			return (this.position == otherPlaybackPosition.position);
		}
		
		return false;
	}



	@Override
	public final int hashCode()
	{
		long pos = this.position;
		long time = this.timeUs;
		// The cast binds before the multiply, so only the low 32 bits of each field count. For
		// example, timeUs 1 and position 2 hash to 31 + 2 = 33.
		int iTime = (int) time * 31;
		int longHashCode = (int) pos;

		return longHashCode + iTime;
	}

	@Override
	public final String toString()
	{
		return BuilderUtils.appendValue(
				this.position,
				"]", new StringBuilder("[timeUs=")
						.append(this.timeUs)
						.append(", position="));
	}
}
