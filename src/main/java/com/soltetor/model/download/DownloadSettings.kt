/*
 * Immutable download preferences: a Wi-Fi-only flag plus an optional external location URI and
 * name.
 */
package com.soltetor.model.download

data class DownloadSettings(
    val downloadOverWifiOnly: Boolean = false,
    val externalLocationUri: String? = null,
    val externalLocationName: String = DEFAULT_EXTERNAL_LOCATION,
) {
    /**
     * This depends only on the URI being null; the location name is ignored.
     */
    val usesDefaultExternalLocation: Boolean
        get() = externalLocationUri == null

    companion object {
        const val DEFAULT_EXTERNAL_LOCATION = "Downloads/SolteTor"
    }
}
