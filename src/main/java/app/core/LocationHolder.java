/*
 * Keeps one shared, mutable LocationInfo in a static field for app-wide access.
 */
package app.core;

public final class LocationHolder {

    public static final LocationHolder instance = null;

    public static LocationInfo info = new LocationInfo();
}
