// Stand-in for the Audience Network ad error; no network.
package com.facebook.ads;

public class AdError {
}
