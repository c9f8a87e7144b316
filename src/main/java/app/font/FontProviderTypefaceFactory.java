/*
 * Builds platform Typeface objects from a list of font resources, from content-provider font
 * entries, or from a single resource, using the android.graphics.fonts builders. Each list path
 * turns every readable entry into a Font and gathers them into one FontFamily. It then wraps that
 * family in a CustomFallbackBuilder whose default style is the member closest to the requested
 * style flags. findBestFont and styleDistance make that choice and hold no state. Stream-based
 * creation and matchFontInfo throw instead of returning a result.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import app.fontprovider.FontProviderEntry;
import app.fontresources.FontFileEntry;
import app.fontresources.FontRequestInfo;
import app.typeface.FontFamilyProviderBase;

import java.io.IOException;
import java.io.InputStream;

public final class FontProviderTypefaceFactory extends FontFamilyProviderBase {
    /**
     * Returns null when no entry yields a font or when any exception other than a per-entry
     * IOException occurs.
     */
    @Override // app.typeface.FontFamilyProviderBase
    public final Typeface createFromFontFamily(Context context, FontRequestInfo fontRequestInfo, Resources resources, int style) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileEntry fontFileEntry : fontRequestInfo.entries) {
                // An IOException from this entry only skips it. Any other exception escapes to the
                // outer catch, and the whole call returns null.
                try {
                    Font.Builder fontBuilder = new Font.Builder(resources, fontFileEntry.resourceId);
                    fontBuilder.setWeight(fontFileEntry.weight);
                    fontBuilder.setSlant(fontFileEntry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
                    fontBuilder.setTtcIndex(fontFileEntry.ttcIndex);
                    fontBuilder.setFontVariationSettings(fontFileEntry.variationSettings);
                    Font font = fontBuilder.build();
                    // FontFamily.Builder can only be created from a first font, so builder stays
                    // null until an entry succeeds and doubles as the check that anything loaded.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            Typeface.CustomFallbackBuilder fallbackBuilder = new Typeface.CustomFallbackBuilder(family);
            // The default style is copied from the best-matching member rather than built directly
            // from the style flags.
            fallbackBuilder.setStyle(findBestFont(family, style).getStyle());
            return fallbackBuilder.build();
        } catch (Exception unused2) {
            return null;
        }
    }

    /**
     * Assembles the family the same way, but reads each font from a descriptor opened on the
     * entry's URI. No variation settings are applied here, and an entry with no descriptor is
     * skipped.
     */
    @Override // app.typeface.FontFamilyProviderBase
    public final Typeface createFromFontInfo(Context context, FontProviderEntry[] fontProviderEntryArr, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int length = fontProviderEntryArr.length;
            FontFamily.Builder builder = null;
            int index = 0;
            while (index < length) {
                FontProviderEntry fontProviderEntry = fontProviderEntryArr[index];
                try {
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontProviderEntry.uri, "r", null);
                    if (openFileDescriptor == null) {
                        index++;
                    } else {
                        try {
                            Font.Builder fontBuilder = new Font.Builder(openFileDescriptor);
                            fontBuilder.setWeight(fontProviderEntry.weight);
                            fontBuilder.setSlant(fontProviderEntry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
                            fontBuilder.setTtcIndex(fontProviderEntry.ttcIndex);
                            Font font = fontBuilder.build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (Throwable error) {
                            // The descriptor is closed on failure too. A close failure is attached
                            // as suppressed, so the original error is the one rethrown.
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        // An IOException from this close lands in the catch below and only
                        // advances the index, even though the font was already added.
                        openFileDescriptor.close();
                        index++;
                    }
                } catch (IOException unused) {
                    index++;
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            Typeface.CustomFallbackBuilder fallbackBuilder = new Typeface.CustomFallbackBuilder(family);
            fallbackBuilder.setStyle(findBestFont(family, style).getStyle());
            return fallbackBuilder.build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override // app.typeface.FontFamilyProviderBase
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Wraps one resource font in a single-member family whose default style is the font's own
     * style. Any failure returns null.
     */
    @Override // app.typeface.FontFamilyProviderBase
    public final Typeface createFromResourceId(Context context, Resources resources, int resourceId, String name, int style) {
        try {
            Font.Builder fontBuilder = new Font.Builder(resources, resourceId);
            Font font = fontBuilder.build();
            FontFamily family = new FontFamily.Builder(font).build();
            Typeface.CustomFallbackBuilder fallbackBuilder = new Typeface.CustomFallbackBuilder(family);
            fallbackBuilder.setStyle(font.getStyle());
            return fallbackBuilder.build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // app.typeface.FontFamilyProviderBase
    public final FontProviderEntry matchFontInfo(int style, FontProviderEntry[] fontProviderEntryArr) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    public FontProviderTypefaceFactory() {
        super(5);
    }

    /**
     * Maps the BOLD bit to weight 700 and the ITALIC bit to italic slant, then scans from index 0.
     * It replaces the best font only on a strictly smaller distance, so ties keep the earlier
     * font. Example: BOLD|ITALIC against 400 upright, 700 upright and 400 italic gives distances
     * 5, 2 and 3, and picks 700 upright.
     */
    public static Font findBestFont(FontFamily fontFamily, int style) {
        FontStyle target = new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        Font best = fontFamily.getFont(0);
        for (int index = 1; index < fontFamily.getSize(); index++) {
            Font font = fontFamily.getFont(index);
            if (styleDistance(target, font.getStyle()) < styleDistance(target, best.getStyle())) {
                best = font;
            }
        }
        return best;
    }

    /**
     * Weight gap counts in whole hundreds, truncated by integer division, plus 2 for a slant
     * mismatch; 450 upright against 400 upright scores 0.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }
}
