package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.widget.p1_2;

import app.fontprovider.FontProviderEntry;
import app.fontresources.FontFileEntry;
import app.fontresources.FontRequestInfo;
import app.typeface.FontFamilyProviderBase;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds typefaces with the public Font and FontFamily builders. Every failure path returns null
 * instead of throwing.
 */
public final class FontProviderTypefaceFactory extends FontFamilyProviderBase {
    @Override // app.typeface.FontFamilyProviderBase
    public final Typeface createFromFontFamily(Context context, FontRequestInfo fontRequestInfo, Resources resources, int style) {
        Typeface typeface;
        try {
            FontFamily.Builder builder = null;
            // An entry whose font file fails to load is skipped. The first loaded font starts the
            // family and later ones are added to it.
            for (FontFileEntry fontFileEntry : fontRequestInfo.entries) {
                try {
                    p1_2.n();
                    Font.Builder fontBuilder = p1_2.f(resources, fontFileEntry.resourceId);
                    fontBuilder.setWeight(fontFileEntry.weight);
                    fontBuilder.setSlant(fontFileEntry.italic ? 1 : 0);
                    fontBuilder.setTtcIndex(fontFileEntry.ttcIndex);
                    fontBuilder.setFontVariationSettings(fontFileEntry.variationSettings);
                    Font font = fontBuilder.build();
                    if (builder == null) {
                        p1_2.y();
                        builder = p1_2.k(font);
                    } else {
                        FontFamilyBuilderHelper.addFont(builder, font);
                    }
                } catch (IOException unused) {
                }
            }
            // No entry loaded, so there is no family to build and the caller gets null.
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            p1_2.B();
            Typeface.CustomFallbackBuilder fallbackBuilder = p1_2.e(family);
            // The typeface takes the style of the family member closest to the requested style,
            // not the requested style itself.
            fallbackBuilder.setStyle(findBestFont(family, style).getStyle());
            typeface = fallbackBuilder.build();
            return typeface;
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override // app.typeface.FontFamilyProviderBase
    public final Typeface createFromFontInfo(Context context, FontProviderEntry[] fontProviderEntryArr, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int length = fontProviderEntryArr.length;
            FontFamily.Builder builder = null;
            int index = 0;
            // The index advances on every path, so a URI that is missing or unreadable is skipped,
            // not retried.
            while (index < length) {
                FontProviderEntry fontProviderEntry = fontProviderEntryArr[index];
                try {
                    // Opened read-only. The descriptor is closed whether or not building the font
                    // throws.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontProviderEntry.uri, "r", null);
                    if (openFileDescriptor == null) {
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                        index++;
                    } else {
                        try {
                            p1_2.n();
                            Font.Builder fontBuilder = p1_2.h(openFileDescriptor);
                            fontBuilder.setWeight(fontProviderEntry.weight);
                            fontBuilder.setSlant(fontProviderEntry.italic ? 1 : 0);
                            fontBuilder.setTtcIndex(fontProviderEntry.ttcIndex);
                            Font font = fontBuilder.build();
                            if (builder == null) {
                                p1_2.y();
                                builder = p1_2.k(font);
                            } else {
                                FontFamilyBuilderHelper.addFont(builder, font);
                            }
                        } catch (Throwable error) {
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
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
            p1_2.B();
            Typeface.CustomFallbackBuilder fallbackBuilder = p1_2.e(family);
            fallbackBuilder.setStyle(findBestFont(family, style).getStyle());
            return fallbackBuilder.build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override // app.typeface.FontFamilyProviderBase
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        // This factory always throws here; it only builds from families, provider entries or
        // resource ids.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override // app.typeface.FontFamilyProviderBase
    public final Typeface createFromResourceId(Context context, Resources resources, int resourceId, String name, int style) {
        Typeface typeface;
        try {
            p1_2.n();
            Font.Builder fontBuilder = p1_2.f(resources, resourceId);
            Font font = fontBuilder.build();
            p1_2.y();
            FontFamily family = p1_2.k(font).build();
            p1_2.B();
            Typeface.CustomFallbackBuilder fallbackBuilder = p1_2.e(family);
            // A single font, so the typeface uses that font's own style and the style argument is
            // ignored.
            fallbackBuilder.setStyle(font.getStyle());
            typeface = fallbackBuilder.build();
            return typeface;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // app.typeface.FontFamilyProviderBase
    public final FontProviderEntry matchFontInfo(int style, FontProviderEntry[] fontProviderEntryArr) {
        // Always throws; matching is done by findBestFont on a built family instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    public FontProviderTypefaceFactory() {
        super(5);
    }

    /**
     * Style bit 1 selects weight 700, otherwise 400, and bit 2 selects italic. The font with the
     * lowest styleDistance wins. On a tie the earlier font is kept, so index 0 wins when all are
     * equal.
     */
    public static Font findBestFont(FontFamily fontFamily, int style) {
        p1_2.D();
        FontStyle target = p1_2.l((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        Font best = p1_2.i(fontFamily);
        for (int index = 1; index < fontFamily.getSize(); index++) {
            Font font = fontFamily.getFont(index);
            if (styleDistance(target, font.getStyle()) < styleDistance(target, best.getStyle())) {
                best = font;
            }
        }
        return best;
    }

    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // Each full 100 of weight difference costs 1 and a slant mismatch costs 2. For a 700
        // upright target: 400 italic scores 3 + 2 = 5, 500 upright scores 2, 650 upright scores 0
        // through integer division.
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }
}
