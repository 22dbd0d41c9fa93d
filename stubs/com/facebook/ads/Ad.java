// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk),
// which no registry here serves. Only the members the app calls.
package com.facebook.ads;

public interface Ad {
}
