// Stand-in for the Mintegral ads SDK (com.mbridge.msdk), not served here. It has no settings and loads no ad.
// c is the SDK's controller; b() is the app id it was started with (none here).
package com.mbridge.msdk.foundation.controller;

public final class c {
    private static final c instance = new c();
    private String appId = "";

    public static c m() {
        return instance;
    }

    public String b() {
        return appId;
    }
}
