package unnamed;

import java.util.Random;

/**
 * Holder of a default seed.
 */
public abstract class SeedHolder
{
	/**
	 * Default seed; never gets changed.
	 */
	public final static int DEFAULT_SEED;

	static {
		// Because it is assigned in a static block, DEFAULT_SEED is not a compile-time constant,
		// so reading it runs this initializer.
		DEFAULT_SEED = 0;
		// the generated value is discarded
		new Random().nextInt();
	}
}
