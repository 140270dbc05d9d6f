/*
 * Feeds orientation sensor events to the compass screen and checks the heading name it writes and
 * the angle its card image ends up turned to, plus the background picked by prefSyncFrequency. The
 * shadow SensorManager gets the sensor before the activity starts, so the screen has one to listen
 * to.
 */
package gps.coordinates.software;

import static gps.coordinates.software.GPSTest.prefs;
import static gps.coordinates.software.GPSTest.resId;
import static gps.coordinates.software.GPSTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

	/** The angle the image is turned to once its animation has ended. */
	private static float turned(ImageView image) {
		Animation a = image.getAnimation();
		// The animation needs sizes before it can compute a transformation, and asking for it at
		// its own duration from a start time of 0 gives its final state.
		a.initialize(100, 100, 100, 100);
		Transformation t = new Transformation();
		a.setStartTime(0);
		a.getTransformation(a.getDuration(), t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		// In a rotation matrix the skew-Y entry is the sine and the scale-X entry the cosine, so
		// atan2 recovers the angle, folded into -180 to 180 degrees.
		return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
	}

	@Test
	public void namesTheHeadingAndTurnsTheCard() {
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(orientation);
		compass c = Robolectric.buildActivity(compass.class).setup().get();
		ImageView card = c.findViewById(R.id.imageView1);
		assertEquals(350, card.getLayoutParams().width);
		String[] names = {"NE", "N", "S-SW", "W-NW"};
		float[] degrees = {45f, 359.6f, 200f, 290f};
		// Each turn is minus the heading, folded into that range: -200 becomes 160, -290 becomes
		// 70, and -359.6 becomes 0.4, which is within the 0.5 tolerance of 0.
		float[] turns = {-45f, 0f, 160f, 70f};
		for (int i = 0; i < names.length; i++) {
			shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
					.setValues(new float[] {degrees[i], 0f, 0f}).build());
			assertEquals("Heading: " + names[i], text(c, R.id.textView1));
			assertEquals(turns[i], turned(card), 0.5f);
		}
	}

	@Test
	public void backgroundFollowsTheSetting() {
		// "1" is the first, one-character value of this list setting.
		prefs().edit().putString("prefSyncFrequency", "1").commit();
		compass c = Robolectric.buildActivity(compass.class).setup().get();
		assertEquals(R.drawable.back, resId(c.findViewById(R.id.bg).getBackground()));
	}
}
