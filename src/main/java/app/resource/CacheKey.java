/*
 * Wraps one string; with no equals or hashCode, two keys are equal only if they are the same
 * object.
 */
package app.resource;

/**
 * The key a BitmapResource is cached under.
 */
public class CacheKey {
    private final String key;

    public CacheKey(String key) {
        this.key = key;
    }
}
