/*
 * Immutable DRM settings built from a DrmSchemeConfigBuilder. toBuilder turns a config back into a
 * builder, so a changed copy is made by editing the builder and constructing again. Two configs
 * are equal when every field matches, with the key set id compared by content, and hashCode mixes
 * the same fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeConfig {
    public final UUID uuid;
    public final byte[] keySetId;
    public final HeaderMap licenseHeaders;
    public final boolean multiSession;
    public final boolean forceSessionUse;
    public final boolean playClearContent;
    public final ItemList sessionKeys;
    public final Uri licenseUri;
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public static final String KEY_7;

    public DrmSchemeConfig(DrmSchemeConfigBuilder builder) {
        // The precondition handed to Checks.check allows forceSessionUse to be true only when a
        // licenseUri is given.
        Checks.check(!builder.forceSessionUse || ((Uri) builder.licenseUri != null));
        UUID uuid = (UUID) builder.uuid;
        // uuid is required: getClass throws NullPointerException when the builder left it null.
        uuid.getClass();
        this.uuid = uuid;
        this.licenseUri = (Uri) builder.licenseUri;
        this.licenseHeaders = (HeaderMap) builder.licenseHeaders;
        this.multiSession = builder.multiSession;
        this.forceSessionUse = builder.forceSessionUse;
        this.playClearContent = builder.playClearContent;
        this.sessionKeys = (ItemList) builder.sessionKeys;
        byte[] keySetId = (byte[]) builder.keySetId;
        // keySetId is copied so that later writes to the builder's array do not reach this config;
        // a null array stays null.
        this.keySetId = keySetId != null ?
                Arrays.copyOf(keySetId, keySetId.length) : null;
    }

    public final DrmSchemeConfigBuilder toBuilder() {
        DrmSchemeConfigBuilder builder = new DrmSchemeConfigBuilder(0);
        builder.uuid = this.uuid;
        builder.licenseUri = this.licenseUri;
        builder.licenseHeaders = this.licenseHeaders;
        builder.multiSession = this.multiSession;
        builder.playClearContent = this.playClearContent;
        builder.forceSessionUse = this.forceSessionUse;
        builder.sessionKeys = this.sessionKeys;
        // The stored array itself goes into the builder, and building from that builder copies it
        // again in the constructor.
        builder.keySetId = this.keySetId;
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrmSchemeConfig)) {
            return false;
        } else {
            DrmSchemeConfig config = (DrmSchemeConfig) other;
            // uuid and sessionKeys are compared with equals directly. licenseUri and
            // licenseHeaders use Objects.equals, so null matches null. keySetId is compared
            // element by element.
            return this.uuid.equals(config.uuid)
                    && Objects.equals(this.licenseUri, config.licenseUri)
                    && Objects.equals(this.licenseHeaders, config.licenseHeaders)
                    && this.multiSession == config.multiSession
                    && this.forceSessionUse == config.forceSessionUse
                    && this.playClearContent == config.playClearContent
                    && this.sessionKeys.equals(config.sessionKeys)
                    && Arrays.equals(this.keySetId, config.keySetId);
        }
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the same order as equals with the 31-multiplier scheme, booleans
        // count as 1 or 0, and keySetId is hashed by content, so configs that are equal under
        // equals hash alike.
        int result = uuid.hashCode();
        result = 31 * result + (licenseUri != null ?
                licenseUri.hashCode() : 0);
        result = 31 * result + licenseHeaders.hashCode();
        result = 31 * result + (multiSession ? 1 : 0);
        result = 31 * result + (forceSessionUse ? 1 : 0);
        result = 31 * result + (playClearContent ? 1 : 0);
        result = 31 * result + sessionKeys.hashCode();
        result = 31 * result + Arrays.hashCode(keySetId);
        return result;
    }

    static {
        String tag = ThreadNames.tag;
        // The eight keys are the strings "0" through "7".
        KEY_0 = "0";
        KEY_1 = "1";
        KEY_2 = "2";
        KEY_3 = "3";
        KEY_4 = "4";
        KEY_5 = "5";
        KEY_6 = "6";
        KEY_7 = "7";
    }
}
