/*
 * Creates a Typeface through a hidden static Typeface factory reached by reflection, using the
 * familyType and createMethod fields held by the base class. findMethod resolves
 * createFromFamiliesWithDefault for an array of the given class. createTypeface wraps one object
 * in such an array and invokes the method statically. Reflection failures come back unchecked.
 */
package app.font;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceApi21Helper extends TypefaceReflectionBase {
    @Override // app.font.TypefaceReflectionBase
    public final Typeface createTypeface(Object obj) {
        try {
            Object newInstance = Array.newInstance(this.familyType, 1);
            Array.set(newInstance, 0, obj);
            return (Typeface) this.createMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // app.font.TypefaceReflectionBase
    public final Method findMethod(Class cls) throws NoSuchMethodException {
        // The one-element array exists only to obtain the array class used as the parameter type.
        Object newInstance = Array.newInstance(cls, 1);
        Class<?> familiesType = newInstance.getClass();
        Class<?> intType = Integer.TYPE;
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", familiesType, String.class, intType, intType);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
