/*
 * Models a province by its full and short name, plus a neighbor set that addNeighbor keeps
 * symmetric between both provinces.
 */
package city;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class Province {
    public final String name;
    public final String shortName;
    private final Set<Province> neighbors = new HashSet<>(10);

    public Province(String name, String shortName) {
        this.name = name;
        this.shortName = shortName;
    }

    public Set<Province> getNeighbors() {
        return new HashSet<>(neighbors);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(shortName);
    }

    public Province addNeighbor(Province neighbor) {
        // This check ends the mutual call: neighbor.addNeighbor(this) comes back here, finds the
        // neighbor already stored and returns, so the two calls do not recurse forever.
        if (neighbors.contains(neighbor)) {
            return this;
        }
        neighbors.add(neighbor);
        neighbor.addNeighbor(this);
        return this;
    }
}
