/*
 * Drives the car screen the way the app reaches it: GPS opens hud, and a tap on hud's car image
 * starts car with an intent. The tests then push fixes and read which digit and unit images car
 * shows, using helpers shared with GPSTest and HudTest.
 */
package gps.coordinates.software;

import static gps.coordinates.software.GPSTest.fix;
import static gps.coordinates.software.GPSTest.image;
import static gps.coordinates.software.GPSTest.prefs;
import static gps.coordinates.software.HudTest.assertDigits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Looper;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarTest {

	private static car open() {
		hud h = HudTest.open();
		h.findViewById(R.id.imageView6).performClick();
		// GPSTest.next returns the intent the tap started, so car is built from exactly what hud
		// sent.
		return Robolectric.buildActivity(car.class, GPSTest.next(h)).setup().get();
	}

	@Test
	public void fixShowsBigDigitsAndKmhUnit() {
		prefs().edit().putBoolean("prefSendReport", false).commit();
		car c = open();
		assertEquals(R.drawable.kmh1, image(c, R.id.un));
		// 25 m/s times 3.6 is 90 km/h, shown as the digits 0, 9 and 0.
		fix(25f, 0);
		assertDigits(c, R.id.un, R.drawable.zero1, R.drawable.nine1, R.drawable.zero1, R.drawable.kmh1);
		assertEquals("", c.t1.getText().toString());
	}

	@Test
	public void unsetUnitsGiveMphDigits() {
		car c = open();
		// With prefSendReport unset, 25 m/s comes out as about 55.9 mph, shown as 0, 5 and 6.
		fix(25f, 0);
		assertDigits(c, R.id.un, R.drawable.zero1, R.drawable.five1, R.drawable.six1, R.drawable.mph1);
	}

	@Test
	public void screenOnOffLetsTheScreenSleep() {
		prefs().edit().putBoolean("screenOn", false).commit();
		car c = open();
		assertEquals(0, c.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void gpsTurnedOffShowsToast() {
		Robolectric.buildActivity(car.class).setup();
		shadowOf(GPSTest.locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("Gps Disabled"));
	}
}
