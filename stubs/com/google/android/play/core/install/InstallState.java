// Stand-in for Google Play's install state; no store runs here.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) { this.installStatus = installStatus; }

    /** The install status (11 = downloaded). */
    public int c() { return installStatus; }
}
