// Stand-in for Google Play's in-app update options; no store runs here.
package appupdate;

public class UpdateOptions {
    public final int appUpdateType;

    private UpdateOptions(int appUpdateType) { this.appUpdateType = appUpdateType; }

    public static UpdateOptions of(int appUpdateType) { return new UpdateOptions(appUpdateType); }
}
