/*
 * Runs a GPS speedometer screen: each fix from the GPS provider updates the coordinate, altitude,
 * top-speed and distance text, the speed readout and a needle image animated to an angle taken
 * from the speed, in km/h or mph. The activity is also the accelerometer listener, turning two
 * axis readings into pitch and roll text and tilting two indicator images, but only when position
 * is 1. Saved preferences pick the layout, needle, background, gauge face, units and screen-on
 * flag in onCreate, and showUserSettings reapplies background, gauge and units when the settings
 * screen returns. A launch counter in its own preferences file opens one-off dialogs, and the
 * camera flash serves as a torch toggled from a button. Location updates, the sensor listener and
 * the camera are taken in onCreate and onResume and given up in onPause and onDestroy, with
 * lastFix reset so paused time is not counted as travel unless runBackground keeps updates
 * running.
 */
package gps.coordinates.software;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.ECLAIR)
public class GPS extends FragmentActivity implements SensorEventListener {
	/**
	 * Request code passed by both the menu entry and the first-run dialog when they open
	 * UserSettingActivity; onActivityResult matches it to reapply the settings.
	 */
	private static final int RESULT_SETTINGS = 1;
	private SensorManager mSensorManager;
	public Camera camera;
	public Button button;
	public boolean m = false;
	/**
	 * True while the torch is lit; the toggle's worker threads set it, and onStop and onPause
	 * clear it.
	 */
	public boolean isLighOn = false;
	private boolean leaveCalled = false;
	private AdView adView;
	/**
	 * Both fields hold the default preferences; shareTS is read only for the sendTopSpeed flag.
	 */
	public SharedPreferences sharedPrefs, shareTS;
	public ImageView worldView, menuView, shareTopSpeedButton;
	private ImageView range, rrr;
	public Bitmap bmp2, rotatedBMP2, bmpDial, rotatedBMP2Dial, bmp2R,
			rotatedBMP2R;
	public BitmapDrawable bmd2, bmd2Dial, bmd2R;
	public RotateAnimation ra;
	private ImageView img;
	public ImageView imgDial;
	public boolean units = false;
	public OrientationEventListener or;
	public TextView Pitch, Roll;
	TextView Speed1;
	private float pitchDegree;
	/**
	 * Each of these three angles holds the end angle of the last animation on its image, so the
	 * next RotateAnimation starts where the previous one stopped instead of jumping back to 0.
	 */
	private float currentDegree = 0f;
	private float rollDegree = 0f;
	public TextView xCoor, zCoor;
	/**
	 * Highest speed seen so far, in whatever unit was active when it was recorded; nothing in this
	 * class resets it.
	 */
	public	float topSpeed = 0f;
	/**
	 * Set to 1 when the map cannot be obtained, which keeps the map button image from being set in
	 * onCreate.
	 */
	public	int mapCrash = 0;
	/**
	 * Gate for onSensorChanged: pitch and roll are drawn only when onCreate has set this to 1.
	 */
	public int position = 0;
	private SensorManager sensorManager;
	/**
	 * t is the time since the previous fix in hours (5 s is 5/3600 ≈ 0.00139), so s = v * t is the
	 * distance covered since that fix at speed v, in km or miles depending on units.
	 */
	public double s = 0.000, v = 0.000, t = (double) 1 / 60 / 60, totDist;	
	/** Time of the previous fix in ms, or 0 before the first fix and after updates were removed. */
	public long lastFix;
	/**
	 * Distance formatter with at most two decimals, so a totDist of 1.236 is shown as "1.24".
	 */
	public DecimalFormat df2 = new DecimalFormat("#.##");
	private TextView mTextView;

	/**
	 * Spinner shown while waiting; the first fix hides it.
	 */
	public ProgressBar mProgress;

	/**
	 * Truncates toward zero to one decimal: 12.37 becomes 123 after the int cast and then 12.3.
	 */
	private float round(float f) {
		f = (int) (f * 10);
		return f / 10;
	}

	double speed = -35;

	public TextView t1, t2, t3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A layout must be set before any findViewById below; the screenSize preference may
		// replace it next.
		setContentView(R.layout.activity_gps);
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The preference value is matched by its length only: 1 picks the small layout, 2 the
		// normal one, 3 the tablet one. With no saved value the default "NULL" has length 4, so
		// activity_gps from above stays.
		if (sharedPrefs.getString("screenSize", "NULL").length() == 1) {
			setContentView(R.layout.activity_gps_small);
		}
		if (sharedPrefs.getString("screenSize", "NULL").length() == 2) {
			setContentView(R.layout.activity_gps);
		}
		if (sharedPrefs.getString("screenSize", "NULL").length() == 3) {
			setContentView(R.layout.activity_gps_tablet);
		}
		
		// locmgr must be assigned here because requestLocationUpdates further down uses it.
		locmgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// Starts accelerometer events to onSensorChanged at the normal delay; onPause unregisters
		// and onResume registers again.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		Speed1 = (TextView) findViewById(R.id.Speed1);
		shareTopSpeedButton = (ImageView) findViewById(R.id.tsb);
		
		// Build.VERSION.SDK is a string, so it is parsed before comparing with API level 15; the
		// map dialog and its button exist only from that level on.
		if (Integer.valueOf(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				displayMap = new Dialog(this);
				displayMap.setTitle("MAP");
				displayMap.setContentView(R.layout.dialoguemaps);
				displayMap.setCancelable(true);
				final Button buttcl = (Button) displayMap
						.findViewById(R.id.btclose);
				buttcl.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// change visibility of dialog
						displayMap.cancel();
					}
				});
			
				SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.map);
				// getMap or setMyLocationEnabled may throw; the toast and mapCrash = 1 mark the
				// map as unusable, but the mapview click below still opens the dialog.
				try {
					mapp = fm.getMap();
					mapp.setMyLocationEnabled(true);
				}catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Can't get map", Toast.LENGTH_SHORT).show();
					mapCrash =1;
				}
			
				ImageView imm = (ImageView) findViewById(R.id.mapview);
				imm.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						displayMap.show();
					}
				});
			}
		
		// Launch counter kept apart from the settings file: each onCreate adds 1 and commits
		// before reading it back, so the dialogs below fire only on the creation where the count
		// is exactly 1, 5 or 10.
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		SharedPreferences.Editor e = myPrefs.edit();
		int countOne = myPrefs.getInt("someValue", 0);
		e.putInt("someValue", countOne + 1);
		e.commit();
		// This will get the updated data.
		int count = myPrefs.getInt("someValue", 0);
		// First creation: information dialog whose settings button goes through RESULT_SETTINGS,
		// so closing the settings screen reapplies background and units.
		if (count == 1) {

			this.dialogOne = new Dialog(this);
			dialogOne.setTitle("Some information about the app");
			dialogOne.setContentView(R.layout.agreement);
			dialogOne.setCancelable(true);
			dialogOne.show();
			final Button button = (Button) dialogOne.findViewById(R.id.btOk);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogOne.cancel();
				}
			});
			final Button settings = (Button) dialogOne.findViewById(R.id.settings);
			settings.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(GPS.this, UserSettingActivity.class);
					startActivityForResult(i, RESULT_SETTINGS);

				}
			});
			final ImageView image1 = (ImageView) dialogOne
					.findViewById(R.id.coun);
			// Opens a store page through a market: URI; if no app handles it, startActivity throws
			// and nothing here catches it.
			image1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri
							.parse("market://details?id=com.example.otherapp"));
					startActivity(intent);

				}
			});

		}
		// Fifth creation: share dialog. The yes image and imageView1 send the same plain-text
		// store link through a chooser, no closes it, and stars and imageView2 open the store
		// page.
		if (count == 5) {
			this.dialogTwo = new Dialog(this);
			dialogTwo.setTitle("Share with friends!");
			dialogTwo.setContentView(R.layout.share);
			dialogTwo.setCancelable(true);
			dialogTwo.show();

			final ImageView image2 = (ImageView) dialogTwo.findViewById(R.id.yes);
			image2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// A failure to start the chooser only shows a toast; the dialog is closed
					// either way.
					try {
						Intent shareApp = new Intent(android.content.Intent.ACTION_SEND);
						shareApp.setType("text/plain");
						shareApp.putExtra(android.content.Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=gps.coordinates.software");
						startActivity(Intent.createChooser(shareApp,"Share with"));
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Application not found", Toast.LENGTH_SHORT).show();
					}
					dialogTwo.cancel();
				}
			});


			final ImageView image6 = (ImageView) dialogTwo.findViewById(R.id.imageView1);
			image6.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						Intent shareApp = new Intent(android.content.Intent.ACTION_SEND);
						shareApp.setType("text/plain");
						shareApp.putExtra(android.content.Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=gps.coordinates.software");
						startActivity(Intent.createChooser(shareApp,"Share with"));
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Application not found", Toast.LENGTH_SHORT).show();
					}
					dialogTwo.cancel();
				}
			});

			final ImageView image3 = (ImageView) dialogTwo.findViewById(R.id.no);
			image3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialogTwo.cancel();
				}
			});

			final ImageView image4 = (ImageView) dialogTwo.findViewById(R.id.stars);
			image4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse("market://details?id=gps.coordinates.software"));
					startActivity(intent);
				}
			});

			final ImageView image5 = (ImageView) dialogTwo
					.findViewById(R.id.imageView2);
			image5.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri
							.parse("market://details?id=gps.coordinates.software"));
					startActivity(intent);
				}
			});

		}

		// Tenth creation: dialog whose two images open the same web address, each closing the
		// dialog afterwards, while no just closes it.
		if (count == 10) {
			this.dialogThree = new Dialog(this);
			dialogThree.setTitle("promo-site.example");
			dialogThree.setContentView(R.layout.gecko);
			dialogThree.setCancelable(true);
			dialogThree.show();

			final ImageView image1 = (ImageView) dialogThree
					.findViewById(R.id.geckoo);
			image1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse("http://promo-site.example/"));
						startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Application not found", Toast.LENGTH_SHORT).show();
					}
					dialogThree.cancel();
				}
			});

			final ImageView image2 = (ImageView) dialogThree.findViewById(R.id.yes);
			image2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse("http://promo-site.example/"));
						startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Application not found", Toast.LENGTH_SHORT).show();
					}
					dialogThree.cancel();
				}
			});

			final ImageView image3 = (ImageView) dialogThree.findViewById(R.id.no);
			image3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialogThree.cancel();
				}
			});
		}
		
		// only on screens that are not small
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL) {
			// The map button image is set only on API 15 and up with a working map; otherwise the
			// view keeps whatever the layout gives it.
			if (Integer.valueOf(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				if (mapCrash == 0) {
					worldView = (ImageView) findViewById(R.id.mapview);
					worldView.setImageResource(R.drawable.map_button);
				}
			}
		}

		if (Integer.valueOf(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL) {
				// An on-screen menu button is added only when the device has no hardware menu key,
				// on API 15 and up and screens that are not small.
				if (android.view.ViewConfiguration.get(getBaseContext())
						.hasPermanentMenuKey() == false) {
					menuView = (ImageView) findViewById(R.id.menuView);
					menuView.setImageResource(R.drawable.menu_button);
					menuView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							openOptionsMenu();
						}
					});
				}
			}
		}

		// Asks for GPS fixes at most every 1000 ms and only after 10 m of movement.
		locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000,
				10, onLocationChange);
		mProgress = (ProgressBar) findViewById(R.id.progressBar1);

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		// Banner ad added to the autoDroid1 container and loaded at once.
		adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.autoDroid1);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		shareTS = PreferenceManager.getDefaultSharedPreferences(this);
		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		t3 = (TextView) findViewById(R.id.t3);
		// Placeholder text that the first fix replaces.
		t1.setText("\n Waiting for coordinates");
		int i = 0;
		// i and kmh are both 0 here, so the needle bitmap below starts unrotated.
		int kmh = 0;
		img = (ImageView) findViewById(R.id.imageView2);
		bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.speed2);
		 
		// The dile preference picks the needle image by string length, 1 to 7. With no saved
		// value, "NULL" has length 4 and the needlegreen image is used.
		if (sharedPrefs.getString("dile", "NULL").length() == 1) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.speed2); 
		}
		if (sharedPrefs.getString("dile", "NULL").length() == 2) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.speeeed2); 
		}
		
		if (sharedPrefs.getString("dile", "NULL").length() == 3) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.speedwhite); 
		}
		if (sharedPrefs.getString("dile", "NULL").length() == 4) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.needlegreen); 
		}
		
		if (sharedPrefs.getString("dile", "NULL").length() == 5) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.needlet); 
		}
		if (sharedPrefs.getString("dile", "NULL").length() == 6) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.needletredglossy); 
		}
		if (sharedPrefs.getString("dile", "NULL").length() == 7) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.glossygreen); 
		}

		
		// The bitmap is copied once with a 0° matrix; later speed changes rotate the ImageView
		// through animations, not the bitmap.
		int w = bmp2.getWidth();
		int h = bmp2.getHeight();

		Matrix mtx = new Matrix();
		mtx.postRotate(i + kmh);

		rotatedBMP2 = Bitmap.createBitmap(bmp2, 0, 0, w, h, mtx, true);
		bmd2 = new BitmapDrawable(rotatedBMP2);
		img.setImageDrawable(bmd2);

		// The torch is set up only on devices reporting a camera flash.
		if (getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH)) {
			PackageManager pm = getPackageManager();
			// This return ends onCreate early, so the background, units, screen-on flag, GPS
			// prompt and position steps below do not run in that case.
			if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) == false) {
				Log.e("err",
						"Device has no camera!");
				return;
			}
			try {
			// The camera is held from here until onPause releases it; onResume opens it again.
			camera = Camera.open();
			// These parameters are read once and reused by both toggle branches to switch the
			// flash mode.
			final Camera.Parameters p = camera.getParameters();
			final ImageView image2 = (ImageView) findViewById(R.id.test);
			image2.setImageResource(R.drawable.green_button);
			image2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (isLighOn) {
						try {
							// The camera calls run on a new thread and set isLighOn there, while
							// the button image changes at once on the UI thread.
							Thread cameraThread = new Thread(
									new Runnable() {
										public void run() {
											Log.i("info", "TORCH IS OFF!");
											p.setFlashMode(Parameters.FLASH_MODE_OFF);
											camera.setParameters(p);
											camera.stopPreview();
											isLighOn = false;

										}
									});
							cameraThread.start();
							((ImageView) findViewById(R.id.test))
									.setImageResource(R.drawable.green_button);
						} catch (Exception e) {
							Toast.makeText(
									getApplicationContext(),
									"Can't initialize FLASH",
									Toast.LENGTH_SHORT).show();
						}

					} else {

						// Torch mode needs the preview running, so the flash mode is set before
						// startPreview; the off branch does the reverse with stopPreview.
						Thread cameraThread = new Thread(new Runnable() {
							public void run() {
								Log.i("info", "TORCH IS ON!");
								p.setFlashMode(Parameters.FLASH_MODE_TORCH);
								camera.setParameters(p);
								camera.startPreview();
								isLighOn = true;
							}
						});
						cameraThread.start();
						((ImageView) findViewById(R.id.test))
								.setImageResource(R.drawable.red_button);
					}
				}
			});
			} catch (RuntimeException busy) {
				// Another app holds the camera: the torch stays off and the screen still starts.
				Toast.makeText(getApplicationContext(),
						"Can't initialize camera", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"Device has no flash", Toast.LENGTH_SHORT).show();
		}
		
		// prefSyncFrequency selects the background by string length, 1 to 7; with no saved value,
		// "NULL" has length 4 and the cloth background is used.
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 1) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.back));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 2) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.carb));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 3) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.flame));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 4) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.cloth));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 5) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.deadspace));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 6) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bubbles));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 7) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.back_white));
		}
		// The two unit checks use opposite defaults. Saved false runs only this block, saved true
		// runs only the next, and with nothing saved both run, so units ends true with the mph
		// faces. The gauge preference picks a face by length 1 to 3, and its default length of 4
		// leaves the layout's own image.
		if (sharedPrefs.getBoolean("prefSendReport", false) == false) {
			units = false;
			if (sharedPrefs.getString("gauge", "NULL").length() == 3) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.sp_white);
			}
			if (sharedPrefs.getString("gauge", "NULL").length() == 2) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.speedoo2);
			}
			if (sharedPrefs.getString("gauge", "NULL").length() == 1) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.speedoo1);
			}
		}
		if (sharedPrefs.getBoolean("prefSendReport", true)) {
			units = true;
			if (sharedPrefs.getString("gauge", "NULL").length() == 3) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.sp_white_mph);
			}
			if (sharedPrefs.getString("gauge", "NULL").length() == 2) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.speedoom2);
			}
			if (sharedPrefs.getString("gauge", "NULL").length() == 1) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.speedoom1);
			}
		}
		
		// Keeps the display on while this window is visible unless screenOn is saved as false.
		if (sharedPrefs.getBoolean("screenOn", true)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
		boolean gps_enabled = false;
		gps_enabled = locmgr.isProviderEnabled(LocationManager.GPS_PROVIDER);	
		
		// Offers the location settings screen when GPS is off, unless promptGps is saved as false.
		if ( sharedPrefs.getBoolean("promptGps", true) && !gps_enabled ) {
			this.enableGps	= new Dialog(this);
			enableGps.setTitle("Gps off!");
			enableGps.setContentView(R.layout.enablegps);
			enableGps.setCancelable(true);			
			enableGps.show();
			final Button button = (Button) enableGps.findViewById(R.id.cancel);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					enableGps.cancel();
				}
			});
			final Button enable = (Button) enableGps.findViewById(R.id.enableGps);
			enable.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent gpsOptionsIntent = new Intent(
				            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);                
				    startActivity(gpsOptionsIntent);
				}
			});			
		}
		// Pitch and roll are enabled on all but small screens unless showPos is saved as false.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL) {
			if (sharedPrefs.getBoolean("showPos", true)) {
				position = 1;
			}
		}

	}
	
	 /**
	  * With runBackground on, location updates survive onPause, so they are removed here as well.
	  */
	 @Override
	    public void onDestroy(){
	        if(adView != null)
	            adView.destroy();
	        // With "runBackground" the updates outlive onPause; they end with the activity.
	        locmgr.removeUpdates(onLocationChange);
	        super.onDestroy();
	    }

	public Dialog dialogThree, dialogOne,
			dialogTwo, displayMap,enableGps;
	public GoogleMap mapp;
	
	@Override
	public void onStart() {
		super.onStart();
		// Analytics start and stop are paired between onStart and onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Turns the torch off and resets its button when a camera is still held at this point.
		if (camera != null) {
			final Camera.Parameters p = camera.getParameters();
			Log.i("info", "TORCH IS OFF!");
			p.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(p);
			camera.stopPreview();
			isLighOn = false;
			((ImageView) findViewById(R.id.test)).setImageResource(R.drawable.green_button);
		}
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Called for each accelerometer event while the listener is registered; with position other
	 * than 1 the event is ignored.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		
		if (position == 1) {


			Pitch = (TextView)findViewById(R.id.pitch);
			Roll  = (TextView)findViewById(R.id.roll);
			String pitch = "Pitch: ";
			Pitch.setText(pitch);
			String roll = "Roll: ";
			Pitch.setText(roll);
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

				// Axis readings are scaled by 10 and shown as degrees: a value of 9.81 on the
				// third axis gives 98.1, printed as "98°", and the range image turns to -98.1°.
				float z4 = event.values[2] * 10;
				float x4 = event.values[0] * 10;

				int i4 = 0;
				xCoor = (TextView) findViewById(R.id.pitch);
				zCoor = (TextView) findViewById(R.id.roll);
				range = (ImageView) findViewById(R.id.range);
				range.setImageResource(R.drawable.rr);
				// Rotates about the image centre from the last pitch angle; setFillAfter keeps the
				// final pose once the 210 ms run ends.
				RotateAnimation ra = new RotateAnimation(pitchDegree, i4
						+ (-1 * z4), Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				ra.setDuration(210);
				ra.setFillAfter(true);
				range.startAnimation(ra);
				pitchDegree = (i4 + (-1 * z4));
				rrr = (ImageView) findViewById(R.id.rrr);
				rrr.setImageResource(R.drawable.rrr);
				RotateAnimation raa = new RotateAnimation(rollDegree, i4
						+ (-1 * x4), Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				raa.setDuration(210);
				raa.setFillAfter(true);
				rrr.startAnimation(raa);
				// Stored so the next roll animation starts from here, like pitchDegree above.
				rollDegree = (i4 + (-1 * x4));
				DecimalFormat df = new DecimalFormat("#");
				xCoor.setText("\n Pitch: \n " + df.format(z4) + "° ");
				zCoor.setText("\n Roll: \n " + df.format(x4) + "° ");
			}
			
		}
	}

	private LocationManager locmgr = null;
	/**
	 * Handles each GPS fix: one branch per unit system updates text, top speed, distance, the
	 * share button and the needle.
	 */
	LocationListener onLocationChange = new LocationListener() {
		public void onLocationChanged(Location loc) {
			// Hides the waiting spinner on the first fix.
			mProgress.setVisibility(View.GONE);
			// The first fix after start or after onPause resets lastFix gives t = 0 and adds no
			// distance; fixes 5000 ms apart give 5000 / 3600000 ≈ 0.00139 h.
			t = lastFix == 0 ? 0 : (loc.getTime() - lastFix) / 3600000.0;
			lastFix = loc.getTime();

			
			if (units == false) {
				DecimalFormat df = new DecimalFormat("#");
				DecimalFormat df1 = new DecimalFormat("#.###");
				
				double lat = loc.getLatitude();
				double longi = loc.getLongitude();
				
				loc.hasSpeed();
				// Speed in m/s times 3.6 is km/h: 25 m/s gives 90 km/h, which becomes the new top
				// speed if higher.
				if (loc.getSpeed() * 3600 / 1000 > topSpeed) {
					topSpeed = (loc.getSpeed() * 3600 / 1000);

				}
				String top = "\nTop Speed: "+df.format(topSpeed)+" km/h";
				// Each fix adds the travel since the previous fix at the current speed. At 72 km/h
				// for 5 s that is 72 * 5 / 3600 = 0.1 km. totDist is never reset or converted between
				// units.
				v =loc.getSpeed() * 3600 / 1000;
				s = v* t;		
				totDist += s;

	   // Latitude and longitude keep up to three decimals, so 52.52345 shows as "52.523"; the
	   // altitude shown is the fix altitude less 38, rounded to whole metres.
	   String latlong = " Lat: "+ df1.format(lat)+"\n Long: "+ df1.format(longi)+"\n Alt: " + df.format((loc.getAltitude()-38)) +" m"
	   		+"\n Top speed: " +df.format(topSpeed)+" km/h"
	   		+"\n Dist: " + df2.format(totDist)+" km";
				
	   t1.setText(latlong);
				String speedd = df.format(loc.getSpeed() * 3600 / 1000)
						+ " km/h";
				t2.setText(speedd);
				// Requests updates again with the same listener and the same 1000 ms and 10 m
				// limits on every fix.
				locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						1000, 10, onLocationChange);

				LatLng coor = new LatLng(lat, longi);
				if (shareTS.getBoolean("sendTopSpeed", true) == true) {
					// The share-top-speed button appears only when the current speed is below 1
					// km/h and is cleared above 1 km/h, so exactly 1 leaves it as it was.
					if (loc.getSpeed() * 3600 / 1000 < 1) {
						shareTopSpeedButton
								.setImageResource(R.drawable.topspeed);
						shareTopSpeedButton
								.setOnClickListener(new OnClickListener() {
									public void onClick(View arg0) {
										try {
											Intent shareApp = new Intent(android.content.Intent.ACTION_SEND);
											shareApp.setType("text/plain");
											shareApp.putExtra(
													android.content.Intent.EXTRA_TEXT,
													"My top speed: "
															+ topSpeed
															+ " km /h\n\n "
															+ "https://play.google.com/store/apps/details?id=gps.coordinates.software");
											startActivity(Intent.createChooser(
													shareApp, "Share with"));
										} catch (Exception e) {
											Toast.makeText(
													getApplicationContext(),
													"Application not found",
													Toast.LENGTH_SHORT).show();
										}

									}
								});
					}
					if (loc.getSpeed() * 3600 / 1000 > 1) {
						shareTopSpeedButton.setImageDrawable(null);
					}
					if (shareTS.getBoolean("sendTopSpeed", true) == false) {
						shareTopSpeedButton.setImageDrawable(null);
					}
				}

				// 1 / 0.277 ≈ 3.61 turns m/s into roughly km/h, and that number is used as the
				// needle angle in degrees. 10 m/s gives 36.1°. The mph branch uses mph instead.
				float kmh =  round((float) (loc.getSpeed() / 0.277));
				ra = new RotateAnimation(currentDegree, kmh,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				ra.setDuration(210);
				ra.setFillAfter(true);
				img.startAnimation(ra);
				// Stored so the next fix animates from the angle reached now.
				currentDegree = kmh;
			}
			
			if (units == true) {
				DecimalFormat df = new DecimalFormat("#");
				DecimalFormat df1 = new DecimalFormat("#.###");
				
				double lat = loc.getLatitude();
				double longi = loc.getLongitude();
				
				loc.hasSpeed();
				// 22369 / 10000 = 2.2369 mph per m/s: 25 m/s gives 55.92 mph.
				if (loc.getSpeed() * 22369 / 10000 > topSpeed) {
					topSpeed = (loc.getSpeed() * 22369 / 10000);

				}
				String top = "\nTop Speed: "+df.format(topSpeed)+" mph";
				v =loc.getSpeed() * 22369 / 10000;
				s = v* t;		
				totDist += s;				

 // The altitude less 38 is multiplied by 3.28 to give feet: a fix at 100 m shows (100 - 38) * 3.28
 // = 203.36, printed as "203 ft".
 String latlong = " Lat: "+ df1.format(lat)+"\n Long: "+ df1.format(longi)+"\n Alt: " + df.format((loc.getAltitude()-38)*3.28) +" ft"
 +"\n Top speed: " +df.format(topSpeed)+" mph"
 +"\n Dist: " + df2.format(totDist)+" mi";

t1.setText(latlong);
				String speedd = df.format(loc.getSpeed() * 22369 / 10000)
						+ " mph";
				t2.setText(speedd);
				locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						1000, 10, onLocationChange);

				LatLng coor = new LatLng(lat, longi);
				if (shareTS.getBoolean("sendTopSpeed", true) == true) {
					// The share button threshold is still the speed converted to km/h, even in the
					// mph branch.
					if (loc.getSpeed() * 3600 / 1000 < 1) {
						shareTopSpeedButton
								.setImageResource(R.drawable.topspeed);
						shareTopSpeedButton
								.setOnClickListener(new OnClickListener() {
									public void onClick(View arg0) {
										try {
											Intent shareApp = new Intent(android.content.Intent.ACTION_SEND);
											shareApp.setType("text/plain");
											shareApp.putExtra(
													android.content.Intent.EXTRA_TEXT,
													"My top speed: "
															+ topSpeed
															+ " mph"
															+ "\n\n "
															+ "https://play.google.com/store/apps/details?id=gps.coordinates.software");
											startActivity(Intent.createChooser(
													shareApp, "Share with"));
										} catch (Exception e) {
											Toast.makeText(
													getApplicationContext(),
													"Application not found",
													Toast.LENGTH_SHORT).show();
										}

									}
								});
					}
					if (loc.getSpeed() * 3600 / 1000 > 1) {
						shareTopSpeedButton.setImageDrawable(null);
					}
					if (shareTS.getBoolean("sendTopSpeed", true) == false) {
						shareTopSpeedButton.setImageDrawable(null);
					}
				}

				// On the mph dial face the needle angle in degrees is the speed in mph.
				float mph =  round(loc.getSpeed() * 22369 / 10000);
				// Same animation as the km/h branch, from currentDegree to the truncated mph
				// value.
				ra = new RotateAnimation(currentDegree, mph,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				ra.setDuration(210);
				ra.setFillAfter(true);
				img.startAnimation(ra);
				currentDegree = mph;
			}

			
		}

		// Only shows a toast; fixes resume when the provider is enabled again since the listener
		// stays registered.
		public void onProviderDisabled(String prov) {
			Toast.makeText(getApplicationContext(), "Gps Disabled",
					Toast.LENGTH_SHORT).show();

		}

		public void onProviderEnabled(String prov) {

		}

		public void onStatusChanged(String prov, int status, Bundle extras) {

		}

	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The options menu is inflated from the menu resource and handled in
		// onOptionsItemSelected.
		inflater.inflate(R.layout.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_settings:
			// The result returns to onActivityResult under RESULT_SETTINGS, which reapplies
			// background and units.
			Intent i = new Intent(this, UserSettingActivity.class);
			startActivityForResult(i, RESULT_SETTINGS);
			break;

		case R.id.hud:
			Intent myintent3 = new Intent(GPS.this, hud.class);
			startActivity(myintent3);
			break;
		case R.id.exit:
			// Finishes the activity and ends the process.
			finish();
			System.exit(0);
			super.onDestroy();
			break;
		}

		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code triggers showUserSettings, so a cancelled settings screen still re-reads
		// the preferences.
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case RESULT_SETTINGS:
			showUserSettings();
			break;

		}

	}

	/**
	 * Reapplies the background, gauge face and units with the same length-based rules as onCreate;
	 * layout and needle image are not re-read here.
	 */
	private void showUserSettings() {
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 1) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.back));
		}

		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 2) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.carb));
		}

		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 3) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.flame));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 4) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.cloth));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 5) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.deadspace));
		}
		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 6) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bubbles));
		}

		if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 7) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.bg);
			rl.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.back_white));
		}

		// As in onCreate, the opposite defaults mean an unsaved prefSendReport ends in mph.
		if (sharedPrefs.getBoolean("prefSendReport", false) == false) {
			units = false;
			if (sharedPrefs.getString("gauge", "NULL").length() == 3) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.sp_white);
			}
			if (sharedPrefs.getString("gauge", "NULL").length() == 2) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.speedoo2);
			}
			if (sharedPrefs.getString("gauge", "NULL").length() == 1) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.speedoo1);
			}
		}
		if (sharedPrefs.getBoolean("prefSendReport", true)) {
			units = true;
			if (sharedPrefs.getString("gauge", "NULL").length() == 3) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.sp_white_mph);
			}
			if (sharedPrefs.getString("gauge", "NULL").length() == 2) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.speedoom2);
			}
			if (sharedPrefs.getString("gauge", "NULL").length() == 1) {
				ImageView image = (ImageView) findViewById(R.id.imageView1);
				image.setImageResource(R.drawable.speedoom1);
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops accelerometer events while the screen is not in front.
		mSensorManager.unregisterListener(this);
		// Without runBackground, location updates stop here and lastFix goes back to 0, so the
		// first fix after resuming counts no distance for the paused time.
		if (!sharedPrefs.getBoolean("runBackground", false)) {
		locmgr.removeUpdates(onLocationChange);
		lastFix = 0;
		}
		if (camera != null) {
			// The camera is released so other apps can open it; the torch is off afterwards, so
			// its state and button image are reset.
			camera.release();
			camera = null;
			isLighOn = false;
			if (getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA_FLASH)) {
				((ImageView) findViewById(R.id.test)).setImageResource(R.drawable.green_button);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reopens the camera released in onPause; a failure only shows a toast and leaves camera
		// null.
		if (camera == null) {
			try {
				camera = Camera.open();
				final Parameters p2 = camera.getParameters();
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Can't initialize camera", Toast.LENGTH_SHORT).show();
			}
		}
			
			// Location updates and the accelerometer listener start again with the same limits as
			// in onCreate.
			locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000,10, onLocationChange);
			locmgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);	
			sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);

			// The keep-screen-on flag is applied again on each resume, following the current
			// screenOn preference.
			if (sharedPrefs.getBoolean("screenOn", true)) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		
	}

}
