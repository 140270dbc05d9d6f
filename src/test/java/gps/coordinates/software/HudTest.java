/*
 * Tests hud, the digital speed screen, by opening it as the app does from GPS's HUD menu item,
 * then pushing fixes and reading its digit, unit and readout views. CarTest also uses its open and
 * assertDigits helpers, since car shows speed with the same three digit image ids, hundreds to
 * ones, plus a unit image whose view id the caller passes.
 */
package gps.coordinates.software;

import static gps.coordinates.software.GPSTest.fix;
import static gps.coordinates.software.GPSTest.image;
import static gps.coordinates.software.GPSTest.menu;
import static gps.coordinates.software.GPSTest.next;
import static gps.coordinates.software.GPSTest.prefs;
import static gps.coordinates.software.GPSTest.resId;
import static gps.coordinates.software.GPSTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.ads.AdView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
public class HudTest {

	/** Opens hud as GPS does, from its HUD menu item. */
	static hud open() {
		GPS gps = GPSTest.start();
		menu(gps, R.id.hud);
		Intent intent = next(gps);
		// Checking the target class first makes wrong menu wiring fail here instead of inside the
		// built activity.
		assertEquals(hud.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(hud.class, intent).setup().get();
	}

	/** Checks the hundreds, tens and ones digit images and the unit image of hud or car. */
	static void assertDigits(Activity a, int unitView, int hundreds, int tens, int ones, int unit) {
		assertEquals(hundreds, image(a, R.id.imageView1));
		assertEquals(tens, image(a, R.id.imageView2));
		assertEquals(ones, image(a, R.id.imageView3));
		assertEquals(unit, image(a, unitView));
	}

	@Test
	public void opensFromGpsAndShowsDigitsUnitAndReadoutPerFix() {
		prefs().edit().putBoolean("prefSendReport", false).commit();
		hud h = open();
		assertEquals("\n Waiting for coordinates", text(h, R.id.text));
		assertTrue(((RelativeLayout) h.findViewById(R.id.autoDroid1)).getChildAt(0) instanceof AdView);
		// 27.8 m/s times 3.6 is 100.08 km/h, shown as 1, 0 and 0, with 100 as the top speed.
		fix(27.8f, 100);
		assertDigits(h, R.id.imageView4, R.drawable.one, R.drawable.zero, R.drawable.zero, R.drawable.kmh);
		assertEquals(" Lat: 51.507\n Long: -0.128\n Alt: 62 m\n Top speed: 100 km/h\n Dist: 0 km", text(h, R.id.text));
		// As in GPSTest, 5 s at 10 m/s with no change of position adds 50 m, shown as 0.05 km.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		fix(10f, 100);
		assertTrue(text(h, R.id.text).endsWith("Dist: 0.05 km"));
	}

	@Test
	public void milesPerHourShowsMphDigitsAndFeet() {
		prefs().edit().putBoolean("prefSendReport", true).commit();
		hud h = open();
		assertEquals(R.drawable.mph, image(h, R.id.imageView4));
		fix(27.8f, 100);
		// In mph, 27.8 m/s is about 62.2, shown as 0, 6 and 2, with 62 as the top speed.
		assertDigits(h, R.id.imageView4, R.drawable.zero, R.drawable.six, R.drawable.two, R.drawable.mph);
		assertEquals(" Lat: 51.507\n Long: -0.128\n Alt: 203 ft\n Top speed: 62 mph\n Dist: 0 mi", text(h, R.id.text));
	}

	@Test
	public void tabletScreenSizeUsesTheTabletLayoutAndBackgroundFollowsTheSetting() {
		// "333" is the third screen size and "7777777" the seventh background, since list values
		// differ only in length.
		prefs().edit().putString("screenSize", "333").putString("prefSyncFrequency", "7777777").commit();
		hud h = open();
		assertEquals(120, h.findViewById(R.id.imageView1).getLayoutParams().width);
		assertEquals(R.drawable.back_white, resId(h.findViewById(R.id.bg).getBackground()));
	}

	@Test
	public void menuOpensAboutAndCompassAndAnalogueGoesBack() {
		ShadowViewConfiguration.setHasPermanentMenuKey(false);
		hud h = open();
		assertEquals(R.drawable.menu, image(h, R.id.menuView));
		menu(h, R.id.aboutt);
		Intent about = next(h);
		assertEquals(about.class.getName(), about.getComponent().getClassName());
		about a = Robolectric.buildActivity(about.class, about).setup().get();
		ViewGroup content = a.findViewById(android.R.id.content);
		// The first view inside the about layout's first child group holds the page text.
		TextView page = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(page.getText().toString().startsWith("GPS Speedometer\n\nShows your speed"));
		menu(h, R.id.compass);
		assertEquals(compass.class.getName(), next(h).getComponent().getClassName());
		menu(h, R.id.analogue);
		// The analogue item leaves hud by finishing it.
		assertTrue(h.isFinishing());
	}

	@Test
	public void tappingTheCarImageOpensCar() {
		hud h = open();
		h.findViewById(R.id.imageView6).performClick();
		assertEquals(car.class.getName(), next(h).getComponent().getClassName());
	}

	@Test
	public void gpsTurnedOffShowsToast() {
		Robolectric.buildActivity(hud.class).setup();
		// Turning the provider off after hud has started, then idling, delivers the
		// provider-disabled callback that shows the toast.
		shadowOf(GPSTest.locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("Gps Disabled"));
	}
}
