// Stand-in for the MoPub SDK (com.mopub:mopub-sdk), which no registry here serves. Only the
// members the app calls.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
