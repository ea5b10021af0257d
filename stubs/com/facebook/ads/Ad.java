// Stand-in for the Audience Network ad type; no network.
package com.facebook.ads;

public interface Ad {
}
