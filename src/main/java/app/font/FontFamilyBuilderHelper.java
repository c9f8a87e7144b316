package app.font;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

/**
 * Adds a font to a family being built.
 */
public final class FontFamilyBuilderHelper {
    public static void addFont(FontFamily.Builder builder, Font font) {
        builder.addFont(font);
    }
}
