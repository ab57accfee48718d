/*
 * Holds two packed color integers, named BLACK and WHITE, on a single shared instance.
 */
package com.soltetor.model.settings;

public final class SubtitleArgbColor {
    public static final int BLACK = -16777216;

    public static final SubtitleArgbColor INSTANCE = new SubtitleArgbColor();
    public static final int WHITE = -1;

    private SubtitleArgbColor() {
    }
}
