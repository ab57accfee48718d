package unnamed;

/**
 * Marker type; adds no members beyond MetadataProvider.
 */
public interface MetadataSource extends MetadataProvider {}
