/*
 * Keeps eight fields with defaults and one default instance, registered with LiteMessage when the
 * class loads. dynamicMethod maps request codes to a byte flag, schema info built from that
 * instance, a new instance, an ImmutableInstance wrapper or the default instance itself.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessage
{

	private static final ConfigMessage2 DEFAULT_INSTANCE ;


	private String name = "";
	private String description = "";
	private int level ;
	private int count ;
	private int flags ;
	private boolean enabled ;
	private int mode ;
	private int limit ;



	static
	{
		ConfigMessage2 instance = new ConfigMessage2();
		DEFAULT_INSTANCE = instance;
		LiteMessage.register(ConfigMessage2.class, instance);
	}





	@Override
	public final Object dynamicMethod(int method, LiteMessage message)
	{
		// Code 1 maps to case 0 and codes 3 to 6 map to cases 2 to 5. Code 2 and every other value
		// reach the default, where throw null raises a NullPointerException.
		switch (method -1)
		{

			case 0:

				return (byte) 1;

			case 2:

				Object[] objArr = new Object[]{
						"", "",
						"", "",
						"", LevelEnumVerifier.INSTANCE,
						"", CountEnumVerifier.INSTANCE,
						"", FlagsEnumVerifier.INSTANCE,
						"", ModeEnumVerifier.INSTANCE};


				ConfigMessage2 defaultInstance = ConfigMessage2.DEFAULT_INSTANCE;




				return new MessageSchemaInfo(defaultInstance,
						"",
						objArr);
			case 3:

				return new ConfigMessage2();

			case 4:

				return new ImmutableInstance(ConfigMessage2.DEFAULT_INSTANCE);

			case 5:

				return ConfigMessage2.DEFAULT_INSTANCE;

			default:

				throw null;
		}
	}




}
