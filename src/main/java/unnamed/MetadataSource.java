package unnamed;

import androidx.media3.common.Metadata;

/**
 * Marker type; adds no members beyond Metadata.Entry.
 */
public interface MetadataSource extends Metadata.Entry {}
