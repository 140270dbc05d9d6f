/*
 * Resolves the launcher activity from the manifest at run time instead of naming a class. It then
 * prints through a depth-first walk of the window's views in child order, where a hidden view
 * keeps its whole subtree out of the output.
 */
package gps.coordinates.software;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, its host here: the activity of the manifest's MAIN/LAUNCHER
 * intent, then with -Dfix=lat,lon,speedInMetresPerSecond,altitude one GPS fix. Prints the texts
 * the screen shows and the title of any dialog on top. Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity returns null when the manifest has no launcher activity, and the next
		// line then throws.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		String fix = System.getProperty("fix", "");
		if (!fix.isEmpty()) {
			// The property must hold four comma-separated numbers in this order, as in
			// -Dfix=51.5,-0.1,10,100; fewer parts throw ArrayIndexOutOfBoundsException and a
			// non-number throws NumberFormatException.
			String[] v = fix.split(",");
			GPSTest.fix(Double.parseDouble(v[0]), Double.parseDouble(v[1]), Float.parseFloat(v[2]),
					Double.parseDouble(v[3]));
		}
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		print(activity.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog on top: " + shadowOf(dialog).getTitle() + " ==");
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped and the rest are trimmed, so padded readouts such as "\n Waiting
		// for coordinates" print without blank lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText().toString().trim());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
