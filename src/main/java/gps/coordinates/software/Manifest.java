/*
 * Exposes the app's maps-receive permission name as a compile-time string constant.
 */
package gps.coordinates.software;

public final class Manifest { 
    public static final class permission {
        public static final String MAPS_RECEIVE="gps.coordinates.software.permission.MAPS_RECEIVE";
    }
}
