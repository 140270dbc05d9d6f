package gps.coordinates.software;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
