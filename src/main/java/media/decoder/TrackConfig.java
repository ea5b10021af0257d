/*
 * Immutable track description with value equality over all five fields. It requires a non-empty id
 * and a primary format, while the secondary format is optional and at least one of the two sizes
 * must be zero.
 */
package media.decoder;

import android.text.TextUtils;

import java.util.Objects;

import format.TrackFormat;
import util.Checks;

public final class TrackConfig {
    public final String trackId;
    public final TrackFormat primary;
    public final TrackFormat secondary;
    public final int firstSize;
    public final int secondSize;

    public TrackConfig(String trackId,
                       TrackFormat primary,
                       TrackFormat secondary,
                       int firstSize,
                       int secondSize) {
        // Passes only when at least one size is zero: 0 and 4 pass, 2 and 4 do not.
        Checks.checkArgument(firstSize == 0 || secondSize == 0);
        // TextUtils.isEmpty is true for null or zero length, so both are rejected.
        if (TextUtils.isEmpty(trackId)) {
            throw new IllegalArgumentException();
        } else {
            this.trackId = trackId;
            this.primary = Objects.requireNonNull(primary);
            this.secondary = secondary;
            this.firstSize = firstSize;
            this.secondSize = secondSize;
        }
    }

    public boolean equals( Object o) {
        if (this == o) {
            return true;
        } else if (o != null && TrackConfig.class == o.getClass()) {
            TrackConfig other = (TrackConfig)o;
            // secondary may be null, so it goes through Objects.equals, while the non-null trackId
            // and primary use equals directly.
            return this.firstSize == other.firstSize && this.secondSize == other.secondSize && this.trackId.equals(other.trackId) && this.primary.equals(other.primary) && Objects.equals(this.secondary, other.secondary);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses the same five fields as equals, so equal configs hash alike; a null secondary adds
        // 0.
        int result = 17;
        result = result * 31 + this.firstSize;
        result = result * 31 + this.secondSize;
        result = result * 31 + this.trackId.hashCode();
        result = result * 31 + this.primary.hashCode();
        result = result * 31 + Objects.hashCode(this.secondary);
        return result;
    }
}
