package com.solmevel.apps.root.sacred_hymns_2;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solmevel.apps.root.sacred_hymns_2";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 16;
    public static final String VERSION_NAME = "3.1.1";

    public static final String SECURE_TOKEN = "YOUR_SECURE_TOKEN";
    public static final boolean IS_DEBUG_BUILD = false;
}
