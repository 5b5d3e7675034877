package com.velnelix.cgamex;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
