package com.quadalin.yangthecat;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
