package format;

/** The format of a track. */
public class TrackFormat {
}
