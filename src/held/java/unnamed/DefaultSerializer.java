package unnamed;

import java.util.Map;

/**
 * DEFAULT uses FormatDefinition.DEFAULT with flags 0.
 */
public final class DefaultSerializer extends BaseSerializer {
    public static final DefaultSerializer DEFAULT = new DefaultSerializer(FormatDefinition.DEFAULT, 0);

    @Override
    public final Map getMap() {
        return contents;
    }

    public DefaultSerializer(FormatDefinition formatDefinition, int flags) {
        super(formatDefinition, flags);
    }

    @Override
    public final SerializerFactory getFactory() {
        return contents;
    }
}
