/*
 * Declares lookups that report whether an object is present and at what index.
 */
package app.font;

public interface FontItemMatcher {
    boolean contains(Object obj);

    int indexOf(Object obj);
}
