// Stand-in for the map renderer's map: keeps its my-location setting and renders nothing.
package com.google.android.gms.maps;

public final class GoogleMap {
	private boolean myLocationEnabled;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}
}
