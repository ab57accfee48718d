/*
 * Pins how resolveAudioTrackKey normalises keys. Codes are trimmed and lowercased, three-letter
 * codes are shortened, and names are mapped or turned into slugs. When nothing usable is given,
 * the third argument decides, so DUB gives en and sub gives ja.
 */
package com.soltetor.model.download

import org.junit.Assert.assertEquals
import org.junit.Test

class AudioTrackKeyTest {
    @Test
    fun audioKeysAreNormalisedSoTracksFromDifferentSourcesCompare() {
        assertEquals("pt-br", OfflineDownloadMetadataKt.resolveAudioTrackKey(" pt-BR ", null, "sub"))
        assertEquals("en", OfflineDownloadMetadataKt.resolveAudioTrackKey("eng", null, "sub"))
        assertEquals("es", OfflineDownloadMetadataKt.resolveAudioTrackKey(null, "Spanish", "sub"))
        assertEquals("spanish-latin", OfflineDownloadMetadataKt.resolveAudioTrackKey("  ", "Spanish (Latin)", "sub"))
        assertEquals("en", OfflineDownloadMetadataKt.resolveAudioTrackKey(null, null, "DUB"))
        assertEquals("ja", OfflineDownloadMetadataKt.resolveAudioTrackKey(null, "---", "sub"))
    }
}
