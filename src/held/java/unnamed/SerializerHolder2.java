/*
 * Returns the shared serializer gv1.a on every call.
 */
package unnamed;

public final class SerializerHolder2 {

	public final Serializer serializer() {
		return gv1.a;
	}
}
