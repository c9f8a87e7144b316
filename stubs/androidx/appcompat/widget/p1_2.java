package androidx.appcompat.widget;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

/**
 * Stand-in for the library's outlined framework calls that FontProviderTypefaceFactory makes:
 * each one is the framework call itself. n, y, B and D mark the start of a builder chain and do
 * nothing.
 */
public final class p1_2 {
    public static void n() {
    }

    public static void y() {
    }

    public static void B() {
    }

    public static void D() {
    }

    public static Font.Builder f(Resources resources, int resourceId) {
        return new Font.Builder(resources, resourceId);
    }

    public static Font.Builder h(ParcelFileDescriptor descriptor) {
        return new Font.Builder(descriptor);
    }

    public static FontFamily.Builder k(Font font) {
        return new FontFamily.Builder(font);
    }

    public static Typeface.CustomFallbackBuilder e(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static FontStyle l(int weight, int slant) {
        return new FontStyle(weight, slant);
    }

    public static Font i(FontFamily family) {
        return family.getFont(0);
    }
}
