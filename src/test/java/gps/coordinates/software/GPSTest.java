/*
 * Tests the main speedometer screen, GPS, and holds the static helpers that the other screen tests
 * import. A test sets preferences first, because GPS reads them when it starts. It then builds
 * GPS, pushes fixes or sensor events through shadowed system services, and idles the main looper
 * so the listeners run before the assertions read views or fields. Most checks compare the
 * resource id a drawable was created from rather than its pixels. A launch counter kept in myPrefs
 * decides which start dialog appears, and the BusyCamera shadow makes opening the camera fail.
 */
package gps.coordinates.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.time.Duration;
import com.google.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GPSTest {

	static SharedPreferences prefs() {
		// The settings screen writes to this store, and the tests put options here before building
		// a screen.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static LocationManager locations() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/** Delivers one GPS fix to the listeners, as the location service would. */
	static void fix(float metresPerSecond, double altitude) {
		// Every short fix lands on this one position, yet the distance shown still grows between
		// fixes, as the 0.05 km checks show.
		fix(51.50735, -0.12776, metresPerSecond, altitude);
	}

	static void fix(double latitude, double longitude, float metresPerSecond, double altitude) {
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLatitude(latitude);
		loc.setLongitude(longitude);
		loc.setAltitude(altitude);
		loc.setSpeed(metresPerSecond);
		// The fix time follows the shadow clock, so advancing that clock between two fixes gives
		// them a real time gap.
		loc.setTime(ShadowSystem.currentTimeMillis());
		shadowOf(locations()).simulateLocation(loc);
		// Delivery goes through the main looper, and idling it runs the listeners before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int resId(android.graphics.drawable.Drawable d) {
		// Robolectric records which resource a drawable was inflated from, so tests compare
		// R.drawable ids.
		return shadowOf(d).getCreatedFromResId();
	}

	static int image(Activity a, int id) {
		return resId(((ImageView) a.findViewById(id)).getDrawable());
	}

	static String text(Activity a, int id) {
		return ((android.widget.TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Stores the app's launch counter as if it had already started this many times, and GPS picks
	 * its start dialog from it; launches(4) gives the fifth start.
	 */
	static void launches(int before) {
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
				.putInt("someValue", before).commit();
	}

	static GPS start() {
		return Robolectric.buildActivity(GPS.class).setup().get();
	}

	static Dialog dialog() {
		// This is the latest dialog Robolectric recorded, shown or not, so callers check isShowing
		// themselves.
		return ShadowDialog.getLatestDialog();
	}

	static String title(Dialog d) {
		return shadowOf(d).getTitle().toString();
	}

	static Intent next(Activity a) {
		// Each call takes the next intent from the activity's queue of started intents, so
		// repeated calls return them in order.
		return shadowOf(a).getNextStartedActivity();
	}

	/** Builds the activity's options menu and picks one item, as a tap in the menu would. */
	static void menu(Activity a, int item) {
		// performPanelIdentifierAction returns false when no item handled the id, so a missing or
		// unhandled menu item fails here.
		assertTrue(a.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0));
	}

	@Test
	public void startShowsWaitingTextDialNeedleAndAdBanner() {
		GPS a = start();
		assertEquals("\n Waiting for coordinates", a.t1.getText().toString());
		assertEquals(R.drawable.speedoo1, image(a, R.id.imageView1));
		assertTrue(((ImageView) a.findViewById(R.id.imageView2)).getDrawable() != null);
		assertTrue(((RelativeLayout) a.findViewById(R.id.autoDroid1)).getChildAt(0) instanceof AdView);
		// The progress spinner stays visible until the first fix arrives.
		assertEquals(View.VISIBLE, a.mProgress.getVisibility());
	}

	@Test
	public void fixShowsSpeedPositionTopSpeedAndDistanceInKmhOrMph() {
		prefs().edit().putBoolean("prefSendReport", false).commit();
		GPS a = start();
		// 10 m/s times 3.6 gives 36 km/h; with no earlier fix the top speed is also 36 and the
		// distance 0.
		fix(10f, 100);
		assertEquals("36 km/h", a.t2.getText().toString());
		assertEquals(" Lat: 51.507\n Long: -0.128\n Alt: 62 m\n Top speed: 36 km/h\n Dist: 0 km",
				a.t1.getText().toString());
		// Five seconds later, a second fix at 10 m/s and the same position adds 10 × 5 = 50 m,
		// shown as 0.05 km.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		fix(10f, 100);
		assertTrue(a.t1.getText().toString().endsWith("Dist: 0.05 km"));
		assertEquals(View.GONE, a.mProgress.getVisibility());
		// After a fix, the needle animation GPS keeps in ra is the one running on the needle
		// image.
		assertTrue(a.ra != null && a.findViewById(R.id.imageView2).getAnimation() == a.ra);

		prefs().edit().putBoolean("prefSendReport", true).commit();
		GPS b = start();
		fix(10f, 100);
		// With prefSendReport true, 10 m/s is about 22.37 mph, shown as 22, and the needle
		// animation targets 22.3 degrees.
		assertEquals("22 mph", b.t2.getText().toString());
		assertEquals(" Lat: 51.507\n Long: -0.128\n Alt: 203 ft\n Top speed: 22 mph\n Dist: 0 mi",
				b.t1.getText().toString());
		assertEquals(22.3f, (float) ReflectionHelpers.getField(b.ra, "mToDegrees"), 0.001f);
	}

	@Test
	public void gpsTurnedOffShowsToast() {
		start();
		shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Gps Disabled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareTopSpeedAppearsWhenStoppedAndSharesTheTopSpeed() {
		prefs().edit().putBoolean("prefSendReport", false).commit();
		GPS a = start();
		// A fix at rest makes the share button show its image.
		fix(0f, 0);
		ImageView tsb = a.findViewById(R.id.tsb);
		assertEquals(R.drawable.topspeed, resId(tsb.getDrawable()));
		tsb.performClick();
		Intent chooser = next(a);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text carries the top speed, 0.0 here because the only fix was at rest.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My top speed: 0.0 km /h"));
		fix(5f, 0);
		// Once a fix reports movement, the button's image is cleared again.
		assertNull(tsb.getDrawable());
	}

	@Test
	public void shareTopSpeedStaysHiddenWhenTheSettingIsOff() {
		prefs().edit().putBoolean("sendTopSpeed", false).commit();
		GPS a = start();
		fix(0f, 0);
		assertNull(((ImageView) a.findViewById(R.id.tsb)).getDrawable());
	}

	@Test
	public void accelerometerShowsPitchAndRoll() {
		Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(accel);
		GPS a = start();
		shadowOf(sm).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {1f, 0f, 9.81f}).build());
		assertEquals("\n Pitch: \n 98° ", text(a, R.id.pitch));
		assertEquals("\n Roll: \n 10° ", text(a, R.id.roll));
		assertEquals(R.drawable.rr, image(a, R.id.range));
		assertEquals(R.drawable.rrr, image(a, R.id.rrr));
		assertTrue(a.findViewById(R.id.range).getAnimation() != null);
	}

	@Test
	public void torchTogglesTheFlash() throws Exception {
		// Without these two features GPS reports that there is no flash, as
		// deviceWithoutFlashSaysSo checks.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		GPS a = start();
		ImageView torch = a.findViewById(R.id.test);
		assertEquals(R.drawable.green_button, resId(torch.getDrawable()));
		torch.performClick();
		assertEquals(R.drawable.red_button, resId(torch.getDrawable()));
		// The light flag can change after the click returns, so the loop waits up to 100 × 20 ms =
		// 2 s before asserting.
		for (int i = 0; i < 100 && !a.isLighOn; i++) {
			Thread.sleep(20);
		}
		assertTrue(a.isLighOn);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, a.camera.getParameters().getFlashMode());
		torch.performClick();
		assertEquals(R.drawable.green_button, resId(torch.getDrawable()));
		for (int i = 0; i < 100 && a.isLighOn; i++) {
			Thread.sleep(20);
		}
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, a.camera.getParameters().getFlashMode());
	}

	/** Camera.open as it fails while another app holds the camera. */
	@Implements(Camera.class)
	public static class BusyCamera {
		@Implementation
		protected static Camera open() {
			// Robolectric runs this instead of Camera.open in any test that lists this class in
			// @Config shadows.
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void busyCameraStillStartsTheScreen() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		GPS a = start();
		// A failed camera open is reported with a toast, while the rest of the screen still loads
		// with its default cloth background.
		assertTrue(ShadowToast.showedToast("Can't initialize camera"));
		assertEquals(R.drawable.cloth, resId(a.findViewById(R.id.bg).getBackground()));
	}

	@Test
	public void deviceWithoutFlashSaysSo() {
		start();
		assertTrue(ShadowToast.showedToast("Device has no flash"));
	}

	@Test
	public void mapButtonOpensTheMapDialogAndCloseClosesIt() {
		GPS a = start();
		assertEquals(R.drawable.map_button, image(a, R.id.mapview));
		a.findViewById(R.id.mapview).performClick();
		assertTrue(a.displayMap.isShowing());
		// Opening the map dialog also turns on the map's my-location layer.
		assertTrue(a.mapp.isMyLocationEnabled());
		a.displayMap.findViewById(R.id.btclose).performClick();
		assertFalse(a.displayMap.isShowing());
	}

	@Test
	public void menuOpensSettingsAndHud() {
		// With no hardware menu key, the on-screen menu button opens a popup list, and its rows
		// are read below.
		ShadowViewConfiguration.setHasPermanentMenuKey(false);
		GPS a = start();
		assertEquals(R.drawable.menu_button, image(a, R.id.menuView));
		a.findViewById(R.id.menuView).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		android.widget.ListAdapter items = ((android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView()).getAdapter();
		assertEquals("Settings HUD Exit", items.getItem(0) + " " + items.getItem(1) + " " + items.getItem(2));
		menu(a, R.id.menu_settings);
		org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(UserSettingActivity.class.getName(), settings.intent.getComponent().getClassName());
		// Request code 1 is the code GPS's result handler gets back when settings returns.
		assertEquals(1, settings.requestCode);
		menu(a, R.id.hud);
		assertEquals(hud.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void menuExitFinishesAndEndsTheProcess() {
		GPS a = start();
		// System.exit would end the test JVM, so a SecurityManager whose checkExit throws turns
		// the exit into a catchable exception that carries the status.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission keeps the rest of the test running, so only the exit
			// is blocked.
			@Override
			public void checkPermission(java.security.Permission p) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		String exit = null;
		try {
			menu(a, R.id.exit);
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			// Restoring in finally keeps the throwing manager out of later tests, even when the
			// assertion fails.
			System.setSecurityManager(old);
		}
		assertEquals("exit 0", exit);
		assertTrue(a.isFinishing());
	}

	@Test
	public void settingsResultReappliesBackgroundUnitsAndDial() {
		GPS a = start();
		menu(a, R.id.menu_settings);
		Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
		// "333" and "22" are the third and second values of their lists; the returned result makes
		// GPS apply the flame background and the speedoo2 dial, and switch to km/h.
		prefs().edit().putString("prefSyncFrequency", "333").putBoolean("prefSendReport", false)
				.putString("gauge", "22").commit();
		shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
		assertEquals(R.drawable.flame, resId(a.findViewById(R.id.bg).getBackground()));
		assertEquals(R.drawable.speedoo2, image(a, R.id.imageView1));
		assertFalse(a.units);
	}

	@Test
	public void firstStartShowsInformationDialog() {
		// With no launch count stored, this is a first start.
		GPS a = start();
		Dialog d = dialog();
		assertEquals("Some information about the app", title(d));
		d.findViewById(R.id.settings).performClick();
		assertEquals(UserSettingActivity.class.getName(), next(a).getComponent().getClassName());
		d.findViewById(R.id.coun).performClick();
		assertEquals("market://details?id=com.example.otherapp", next(a).getDataString());
		d.findViewById(R.id.btOk).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void fifthStartAsksToShareOrRate() {
		launches(4);
		GPS a = start();
		Dialog d = dialog();
		assertEquals("Share with friends!", title(d));
		// The yes button and the share image both share the store page.
		for (int id : new int[] {R.id.yes, R.id.imageView1}) {
			d.findViewById(id).performClick();
			Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("https://play.google.com/store/apps/details?id=gps.coordinates.software",
					share.getStringExtra(Intent.EXTRA_TEXT));
		}
		for (int id : new int[] {R.id.stars, R.id.imageView2}) {
			d.findViewById(id).performClick();
			assertEquals("market://details?id=gps.coordinates.software", next(a).getDataString());
		}
		// The earlier taps may have closed the dialog, so showing it again means the check below
		// proves that the no button closes it.
		d.show();
		d.findViewById(R.id.no).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void tenthStartShowsThePromoAndOtherStartsNone() {
		launches(9);
		GPS a = start();
		Dialog d = dialog();
		assertEquals("promo-site.example", title(d));
		for (int id : new int[] {R.id.geckoo, R.id.yes}) {
			d.findViewById(id).performClick();
			assertEquals("http://promo-site.example/", next(a).getDataString());
		}
		d.show();
		d.findViewById(R.id.no).performClick();
		assertFalse(d.isShowing());

		// Clearing the recorded dialog lets the following start prove that it opens none.
		ShadowDialog.reset();
		start();
		assertNull(dialog());
	}

	@Test
	public void gpsOffPromptsToEnableIt() {
		// A stored count of 1 means this is not a first start, so the latest dialog is the GPS
		// prompt rather than the information dialog.
		launches(1);
		shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		GPS a = start();
		Dialog d = dialog();
		assertEquals("Gps off!", title(d));
		d.findViewById(R.id.enableGps).performClick();
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(a).getAction());
		d.findViewById(R.id.cancel).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void lookFollowsTheSettingLengths() {
		// List values differ only in length, so "22", "1" and "333" pick the second, first and
		// third choices; runBackground true keeps fixes arriving while GPS is paused.
		prefs().edit().putString("prefSyncFrequency", "22").putString("dile", "1").putString("gauge", "333")
				.putBoolean("prefSendReport", false).putString("screenSize", "1").putBoolean("screenOn", false)
				.putBoolean("runBackground", true).commit();
		ActivityController<GPS> c = Robolectric.buildActivity(GPS.class).setup();
		GPS a = c.get();
		assertEquals(R.drawable.carb, resId(a.findViewById(R.id.bg).getBackground()));
		assertEquals(R.drawable.speed2, shadowOf(a.bmp2).getCreatedFromResId());
		assertEquals(R.drawable.sp_white, image(a, R.id.imageView1));
		assertEquals(200, a.findViewById(R.id.imageView1).getLayoutParams().width);
		assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// While paused with runBackground on, a 10 m/s fix still updates the speed to 36 km/h.
		c.pause();
		fix(10f, 0);
		assertEquals("36 km/h", a.t2.getText().toString());
		// After destroy, a 20 m/s fix leaves the text at 36 km/h, so updates stop there.
		c.stop().destroy();
		fix(20f, 0);
		assertEquals("36 km/h", a.t2.getText().toString());
	}

	@Test
	public void unsetLookGivesClothNeedleGreenMphAndKeepsScreenOn() {
		ActivityController<GPS> c = Robolectric.buildActivity(GPS.class).setup();
		GPS a = c.get();
		assertEquals(R.drawable.cloth, resId(a.findViewById(R.id.bg).getBackground()));
		assertEquals(R.drawable.needlegreen, shadowOf(a.bmp2).getCreatedFromResId());
		assertTrue(a.units);
		// The dial is 280 wide by default, against 200 when screenSize is "1".
		assertEquals(280, a.findViewById(R.id.imageView1).getLayoutParams().width);
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// With runBackground unset, a fix that arrives while paused leaves the speed text empty.
		c.pause();
		fix(10f, 0);
		assertEquals("", a.t2.getText().toString());
	}
}
