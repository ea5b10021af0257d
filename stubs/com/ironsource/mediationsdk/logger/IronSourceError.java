// Stand-in for the ironSource error; no network.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
