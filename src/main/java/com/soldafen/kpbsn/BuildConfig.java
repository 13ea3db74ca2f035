package com.soldafen.kpbsn;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
