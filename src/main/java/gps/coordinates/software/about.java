package gps.coordinates.software;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from the hud menu: a plain text about the app.
 */
public class about extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
