/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): no ad network is
 * reachable here, so every load reports an error to its listener and nothing is ever shown.
 */
package com.facebook.ads;

public interface Ad {
}
