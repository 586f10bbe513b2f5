package com.zenvotec.sdk.api;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvotec.sdk.api";
    public static final String BUILD_TYPE = "af14go930MTK";
}
