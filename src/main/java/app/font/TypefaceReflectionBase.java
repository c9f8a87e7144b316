package app.font;

import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Holds the legacy android.graphics.FontFamily class and the hidden Typeface method that a
 * subclass finds for it.
 */
public abstract class TypefaceReflectionBase {
    public Class familyType;
    public Method createMethod;

    public TypefaceReflectionBase() {
        try {
            familyType = Class.forName("android.graphics.FontFamily");
            createMethod = findMethod(familyType);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("TypefaceReflectionBase", "Unable to collect necessary methods for class " + e.getClass().getName(), e);
        }
    }

    public abstract Typeface createTypeface(Object family);

    public abstract Method findMethod(Class cls) throws NoSuchMethodException;
}
