// Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not available here.
package com.google.android.ump;

/** The parameters of a consent information update (no debug settings in this stand-in). */
public class ConsentRequestParameters {
    public ConsentRequestParameters() {
    }
}
