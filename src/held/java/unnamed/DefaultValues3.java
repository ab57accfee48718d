/*
 * Creates, when the class loads, a shared DefaultSpec from byte 8 and a size value from SizeUtil.
 */
package unnamed;

public abstract class DefaultValues3
{

	public static final DefaultSpec defaultSpec;


	public static final long defaultSize;



	static
	{
		DefaultSpec spec = new DefaultSpec((byte) 8);
		defaultSpec = spec;
		defaultSize = SizeUtil.create(
				0, 0,
				0, 0,
				15);
	}

}
