/*
 * Turns a compass image to follow the device heading from the orientation sensor and names that
 * heading as one of 16 compass points. onCreate picks the background, the screen-on flag and the
 * image size from the default shared preferences. onResume registers for orientation events at
 * game rate and onPause unregisters, so onSensorChanged runs only while the screen is in the
 * foreground. Each event animates the image from the angle stored in currentDegree to the new one,
 * then stores the new angle for the next event.
 */
package gps.coordinates.software;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class compass extends Activity implements SensorEventListener {
	private ImageView image;
	/**
	 * Last angle the image was turned to, which is the negative of the heading; it is 0 until the
	 * first event arrives.
	 */
	private float currentDegree = 0f;
	private SensorManager mSensorManager;
	TextView tvHeading;
	public SharedPreferences sharedPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.compass);
		  image = (ImageView) findViewById(R.id.imageView1);
		  tvHeading = (TextView) findViewById(R.id.textView1);
		  mSensorManager =  (SensorManager) getSystemService(SENSOR_SERVICE);
		  sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		  // The background is chosen by the length of the stored string, not its content: lengths
		  // 1 to 7 map to seven drawables. The default "NULL" has length 4, so an unset preference
		  // gives the cloth background. Any other length keeps the background from the layout.
		  if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 1){
		  RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
		  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));}
		  if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 2){
		  RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
		  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.carb));}
		  if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 3){
		  RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
		  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.flame));}
		  if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 4){
		  RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
		  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.cloth));}
		  if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 5){
		  RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
		  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.deadspace));}
		  if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 6){
		  RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
		  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bubbles));}
		  if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 7){
		  RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
		  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_white));}
		  if (sharedPrefs.getBoolean("screenOn", true))
		  getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		  // With a default of true, an unset preference enlarges the image to 350 by 350 pixels;
		  // this takes effect because it is set before the first layout pass.
		  if (sharedPrefs.getBoolean("isTablet", true)){
		  ImageView imageTab = (ImageView)findViewById (R.id.imageView1);
		  imageTab.getLayoutParams().height = 350;
		  imageTab.getLayoutParams().width = 350;}
		 }
	@Override
	protected void onResume() {
	  super.onResume();
	  // This registration pairs with unregisterListener in onPause, so sensor events stop while
	  // the activity is hidden.
	  mSensorManager.registerListener(this,
		mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
		SensorManager.SENSOR_DELAY_GAME);
	 }
	@Override
	protected void onPause() {
	  super.onPause();
	  mSensorManager.unregisterListener(this);
	 }
	@Override
	public void onSensorChanged(SensorEvent event) {
	  // values[0] is the azimuth in degrees. It is rounded before the band checks; for example,
	  // 280.6 becomes 281, which falls in W-NW.
	  float degree = Math.round(event.values[0]);
	  String dir = "";
	  // The bands are half-open and adjoin each other, so exactly one matches any rounded value
	  // from 0 to 360, with 360 counted as N.
	  if (degree >= 259 && degree <281) dir = "W";
	  if (degree >= 281 && degree <303) dir = "W-NW";
	  if (degree >= 303 && degree <325) dir = "NW";
	  if (degree >= 325 && degree <349) dir = "N-NW";
	  if ((degree >= 349 && degree <=360) || (degree >=0 && degree <10)) dir = "N";
	  if (degree >= 10 && degree <34) dir = "N-NE";
	  if (degree >= 34 && degree <56) dir = "NE";
	  if (degree >= 56 && degree <79) dir = "E-NE";
	  if (degree >= 79 && degree <102) dir = "E";
	  if (degree >= 102 && degree <124) dir = "E-SE";
	  if (degree >= 124 && degree <146) dir = "SE";
	  if (degree >= 146 && degree <169) dir = "S-SE";
	  if (degree >= 169 && degree <191) dir = "S";
	  if (degree >= 191 && degree <213) dir = "S-SW";
	  if (degree >= 213 && degree <237) dir = "SW";
	  if (degree >= 237 && degree <259) dir = "W-SW";
	  tvHeading.setText("Heading: " + dir);
	  // The image rotates about its own centre from currentDegree to minus the heading; for
	  // example, a heading of 90 turns it to -90.
	  RotateAnimation ra = new RotateAnimation(
	  currentDegree, 
	  -degree,
	  Animation.RELATIVE_TO_SELF, 0.5f, 
	  Animation.RELATIVE_TO_SELF,
	  0.5f);
	  ra.setDuration(210);
	  // Without fillAfter, the image would jump back to its unrotated position when the 210 ms
	  // animation ends.
	  ra.setFillAfter(true);
	  image.startAnimation(ra);
	  // Stored so the next animation starts where this one ended instead of from 0.
	  currentDegree = -degree;

	  }
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
