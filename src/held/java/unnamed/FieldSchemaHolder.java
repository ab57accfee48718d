/*
 * Holds one shared map schema with string keys and message values.
 */
package unnamed;

public abstract class FieldSchemaHolder {
    public static final MapFieldSchema STRING_TO_MESSAGE_MAP_SCHEMA =
            new MapFieldSchema(WireFieldType.STRING, WireFieldType.MESSAGE, DefaultMessage.getDefaultInstance());
}
