/*
 * Tests the settings screen as GPS reaches it, through the first-start dialog and the settings
 * menu item, and checks that its choices take effect once GPS gets control back. tap and choose
 * drive the preference list as a user would, so each choice goes through the preference's own
 * dialog and is stored in the default shared preferences that GPS reads.
 */
package gps.coordinates.software;

import static gps.coordinates.software.GPSTest.fix;
import static gps.coordinates.software.GPSTest.menu;
import static gps.coordinates.software.GPSTest.prefs;
import static gps.coordinates.software.GPSTest.resId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

	private static UserSettingActivity open(Intent intent) {
		assertEquals(UserSettingActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(UserSettingActivity.class, intent).setup().get();
	}

	/** Taps the row of the preference with this key, as a user would. */
	private static void tap(UserSettingActivity s, String key) {
		ListView list = s.getListView();
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// The rows of a PreferenceActivity list are the Preference objects themselves, so
			// their key identifies the row.
			if (key.equals(((Preference) rows.getItem(i)).getKey())) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// A key that is not on the screen fails the test instead of quietly tapping nothing.
		throw new AssertionError("no preference " + key);
	}

	/** Taps a row of the preference's list, then the choice at this index in its dialog. */
	private static void choose(UserSettingActivity s, String key, int index) {
		tap(s, key);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(d).clickOnItem(index);
		// The preference closes its dialog with a post that the dialog window here never runs.
		d.dismiss();
		// Idling runs the work the click and dismiss posted, before the caller reads what was
		// stored.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensFromMenuAndFirstStartDialogWithEveryKeyTheAppReads() {
		GPS gps = GPSTest.start();
		ShadowDialog.getLatestDialog().findViewById(R.id.settings).performClick();
		open(shadowOf(gps).getNextStartedActivity());
		menu(gps, R.id.menu_settings);
		UserSettingActivity s = open(shadowOf(gps).getNextStartedActivityForResult().intent);
		for (String key : new String[] {"prefSendReport", "screenOn", "runBackground", "showPos", "promptGps",
				"sendTopSpeed"}) {
			assertTrue(key, s.findPreference(key) != null);
		}
		String[] lists = {"prefSyncFrequency", "gauge", "dile", "screenSize"};
		int[] sizes = {7, 3, 7, 3};
		for (int i = 0; i < lists.length; i++) {
			CharSequence[] values = ((ListPreference) s.findPreference(lists[i])).getEntryValues();
			assertEquals(lists[i], sizes[i], values.length);
			for (int n = 0; n < values.length; n++) {
				// Entry value n has n + 1 characters, as in "1", "22" and "333", which is how the
				// other tests pick choices by string.
				assertEquals(n + 1, values[n].length());
			}
		}
		// Each value is read with the opposite fallback, so this passes only if opening the screen
		// stored screenOn, promptGps and showPos as true and runBackground as false.
		assertTrue(prefs().getBoolean("screenOn", false) && prefs().getBoolean("promptGps", false)
				&& prefs().getBoolean("showPos", false) && !prefs().getBoolean("runBackground", true));
	}

	@Test
	public void choicesMadeThereReachGpsOnReturn() {
		prefs().edit().putBoolean("prefSendReport", false).commit();
		GPS gps = GPSTest.start();
		menu(gps, R.id.menu_settings);
		Intent intent = shadowOf(gps).getNextStartedActivityForResult().intent;
		UserSettingActivity s = open(intent);
		// Index 5 stores the six-character value, which GPS turns into the bubbles background.
		choose(s, "prefSyncFrequency", 5);
		// The tap turns prefSendReport from false to true, so 10 m/s later shows as 22 mph.
		tap(s, "prefSendReport");
		s.finish();
		// Even a cancelled result makes GPS apply the changed settings again.
		shadowOf(gps).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertEquals(R.drawable.bubbles, resId(gps.findViewById(R.id.bg).getBackground()));
		fix(10f, 0);
		assertEquals("22 mph", gps.t2.getText().toString());
	}

	@Test
	public void tabletScreenSizeGivesGpsTheTabletLayoutOnItsNextStart() {
		UserSettingActivity s = open(new Intent(GPSTest.start(), UserSettingActivity.class));
		// Index 2 stores "333", and the next GPS start lays out its dial 440 wide.
		choose(s, "screenSize", 2);
		assertEquals("333", prefs().getString("screenSize", ""));
		assertEquals(440, GPSTest.start().findViewById(R.id.imageView1).getLayoutParams().width);
	}
}
