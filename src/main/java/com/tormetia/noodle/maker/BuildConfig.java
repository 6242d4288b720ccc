package com.tormetia.noodle.maker;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
