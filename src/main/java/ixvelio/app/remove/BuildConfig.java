package ixvelio.app.remove;

/** The build-type constants the Android build generates, written by hand for this release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
