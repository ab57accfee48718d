/*
 * Checks how stored strings map back to enum constants. fromStorageValue accepts only the exact
 * constant name, so "Dark" and null fall back to SYSTEM, and an unknown value gets the enum's
 * default. fromId matches the short id, not the display name. Enum serial names are fully
 * qualified.
 */
package com.soltetor.model;

import static org.junit.Assert.assertEquals;

import com.soltetor.model.animelist.WatchStatus;
import com.soltetor.model.settings.HoldAction;
import com.soltetor.model.settings.SubtitleFontFamily;
import com.soltetor.model.settings.ThemeMode;
import org.junit.Test;

public class StoredEnumTest {
    @Test
    public void storedValuesMatchByNameOrIdAndFallBack() {
        assertEquals(ThemeMode.DARK, ThemeMode.Companion.fromStorageValue("DARK"));
        assertEquals(ThemeMode.SYSTEM, ThemeMode.Companion.fromStorageValue("Dark"));
        assertEquals(ThemeMode.SYSTEM, ThemeMode.Companion.fromStorageValue(null));
        assertEquals(HoldAction.FAST_FORWARD, HoldAction.Companion.fromStorageValue("gone"));
        assertEquals(SubtitleFontFamily.TREBUCHET, SubtitleFontFamily.Companion.fromId("trebuc"));
        assertEquals(SubtitleFontFamily.DEFAULT, SubtitleFontFamily.Companion.fromId("Trebuchet"));
    }

    @Test
    public void enumSerializerUsesTheQualifiedName() {
        assertEquals("com.soltetor.model.animelist.WatchStatus",
                WatchStatus.Companion.serializer().getDescriptor().getSerialName());
    }
}
