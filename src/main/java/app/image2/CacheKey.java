/*
 * Value key built from width, height and depth, with equality and hashing over all three fields,
 * so keys with equal values find the same hash-map entry.
 */
package app.image2;

public class CacheKey {

    private int width, height, depth;

    public CacheKey(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CacheKey cacheKey = (CacheKey) o;

        if (width != cacheKey.width) return false;
        if (height != cacheKey.height) return false;
        return depth == cacheKey.depth;

    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31; for example (2, 3, 4) gives
        // (2*31+3)*31+4 = 2019.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + depth;
        return result;
    }
}
