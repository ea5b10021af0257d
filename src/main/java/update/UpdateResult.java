package update;

/** The result of an update check. */
public class UpdateResult {
}
