package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import app.fontprovider.FontProviderEntry;
import app.fontresources.FontRequestInfo;

import java.io.InputStream;

/**
 * The ways a typeface factory builds a Typeface: from a font family resource, from font provider
 * entries, from a stream or from a single font resource.
 */
public abstract class FontFamilyProviderBase {
    public final int kind;

    public FontFamilyProviderBase(int kind) {
        this.kind = kind;
    }

    public abstract Typeface createFromFontFamily(Context context, FontRequestInfo fontRequestInfo, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontProviderEntry[] fontProviderEntryArr, int style);

    public abstract Typeface createFromStream(Context context, InputStream inputStream);

    public abstract Typeface createFromResourceId(Context context, Resources resources, int resourceId, String name, int style);

    public abstract FontProviderEntry matchFontInfo(int style, FontProviderEntry[] fontProviderEntryArr);
}
