// Stand-in for the AppLovin SDK configuration; no network.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
