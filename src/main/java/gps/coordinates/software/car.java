/*
 * Shows live GPS speed for a car. onCreate reads the unit preference into units, sets up the
 * display and registers onLocationChange for GPS fixes at most once a second or every 10 metres;
 * onPause removes that registration and onResume adds it back. Each fix converts the speed from
 * metres per second into km/h or mph and raises topSpeed when the new speed is higher. It then
 * splits the whole-number speed into three digit images beside a unit image. The screen-on
 * preference is applied in onCreate and again in onResume, so a change made on another screen
 * takes effect when the user returns here.
 */
package gps.coordinates.software;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class car extends Activity
{
	/**
	 * Starts with the waiting message and is set to an empty string on each fix, so the message
	 * disappears once the first fix arrives.
	 */
	public TextView t1;
	public int HUD1 = 123;
	/**
	 * Highest speed this activity instance has seen, in the unit units selected. A new instance
	 * starts again from 0.
	 */
	public float topSpeed = 0;
	/**
	 * false means km/h and true means mph; only onCreate sets it, from "prefSendReport".
	 */
	public boolean units = false;
	private static final int RESULT_SETTINGS = 1;
	private LocationManager locmgr = null;
	private SensorManager sensorManager = null;
	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car);
		
		locmgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		sensorManager = (SensorManager)getSystemService (Context.SENSOR_SERVICE);
		// onResume registers the same listener again, and registering the same listener replaces
		// its earlier request rather than adding a second one.
		locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER,1000,10,onLocationChange);	
		t1 = (TextView) findViewById(R.id.text);
		t1.setText ("\n Waiting for coordinates");
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// This adds the keep-screen-on flag whatever "screenOn" holds; onResume clears it again
		// when "screenOn" is false.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The two checks use different defaults. When a value is stored, both checks agree, so
		// only one branch runs. When nothing is stored, the first check sees false and picks km/h,
		// then the second sees true and switches to mph, so an unset preference ends in mph.
		if ((sharedPrefs.getBoolean("prefSendReport", false)) == false){this.units = false;
		((ImageView) findViewById(R.id.un)).setImageResource(R.drawable.kmh1);}
        if (sharedPrefs.getBoolean("prefSendReport", true)){this.units = true;
		((ImageView) findViewById(R.id.un)).setImageResource(R.drawable.mph1);}
        // The default of true keeps the screen on when "screenOn" has never been saved.
        if (sharedPrefs.getBoolean("screenOn", true))
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
	}
	
	public void onPause() {
		super.onPause();
		// Removing the listener stops GPS fixes and display updates while the activity is not in
		// the foreground; onResume starts them again.
		locmgr.removeUpdates(onLocationChange);
    }

    public void onResume() {
    	
    	 SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
         // The preference is read on every resume. Both the add and the clear are needed because
         // onCreate already added the flag, so a false setting has to remove it actively.
         if (sharedPrefs.getBoolean("screenOn", true))
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	
    	super.onResume();
		// Pairs with removeUpdates in onPause so that fixes resume after the screen comes back.
		locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER,1000,10,onLocationChange);
    }
	
    /**
     * This one listener object is passed to every register and remove call; removeUpdates only
     * stops the requests made with this same instance.
     */
    LocationListener onLocationChange = new LocationListener()
	{
	@Override
	public void onLocationChanged(Location loc) 
	{
		// The branch is chosen by units. Both branches take the same steps and differ only in the
		// conversion factor and the unit image.
		if (units == false)
		{
			((ImageView) findViewById(R.id.un)).setImageResource(R.drawable.kmh1);
		int hundreds, tens, ones;
		DecimalFormat df = new DecimalFormat("#");
		// "#" rounds to a whole number with no grouping separators, and "#.###" keeps up to three
		// decimals for latitude and longitude.
		DecimalFormat df1 = new DecimalFormat("#.###");
		boolean hasSpeed = loc.hasSpeed();
        // getSpeed is in metres per second, and multiplying by 3600/1000 gives km/h; for example,
        // 25 m/s becomes 90 km/h.
        float spd = loc.getSpeed()*3600/1000;
        // topSpeed only ever rises. It stores the unrounded value, which is rounded only when
        // formatted.
        if(spd > topSpeed){topSpeed = loc.getSpeed()*3600/1000;}
        String top = "\nTop Speed: "+df.format(topSpeed)+" km/h";
        String message;
        message = " Lat: "+df1.format(loc.getLatitude())+"\n Long: "+ df1.format(loc.getLongitude())+ 
        "\n Alt: "+df.format(loc.getAltitude()-38)+" m"+"\n Top speed: "+df.format(topSpeed)+" km/h";
        String speed = "";
        t1.setText(speed);
        speed = "";
        speed = speed+df.format(loc.getSpeed()*3600/1000);
        speed= speed+" km/h";
        locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER,1000,10,onLocationChange);
        
        // split the speed into its digits for the three HUD images
        int HUD = Integer.parseInt(df.format(loc.getSpeed()*3600/1000));
        ones = HUD%10;
        tens = HUD/10%10;
        // The final %10 keeps only the hundreds digit, so speeds of 1000 or more show just their
        // last three digits; for example, 1234 shows as 234.
        hundreds = HUD/100%10;
        
        // imageView3 holds the ones digit, imageView2 the tens and imageView1 the hundreds. Each
        // digit from 0 to 9 matches exactly one of its ten checks, so each image is set once per
        // fix.
        if (ones == 0){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.zero1);}
        if (ones == 1){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.one1);}
        if (ones == 2){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.two1);}
        if (ones == 3){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.three1);}
        if (ones == 4){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.four1);}
        if (ones == 5){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.five1);}
        if (ones == 6){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.six1);}
        if (ones == 7){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.seven1);}
        if (ones == 8){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.eight1);}
        if (ones == 9){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.nine1);}
        if (tens == 0){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.zero1);}
        if (tens == 1){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.one1);}
        if (tens == 2){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.two1);}
        if (tens == 3){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.three1);}
        if (tens == 4){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.four1);}
        if (tens == 5){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.five1);}
        if (tens == 6){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.six1);}
        if (tens == 7){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.seven1);}
        if (tens == 8){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.eight1);}
        if (tens == 9){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.nine1);}
        if (hundreds == 0){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.zero1);}
        if (hundreds == 1){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.one1);}
        if (hundreds == 2){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.two1);}
        if (hundreds == 3){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.three1);}
        if (hundreds == 4){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.four1);}
        if (hundreds == 5){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.five1);}
        if (hundreds == 6){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.six1);}
        if (hundreds == 7){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.seven1);}
        if (hundreds == 8){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.eight1);}
        if (hundreds == 9){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.nine1);}
		}
		// This mph branch mirrors the km/h branch above step for step.
		if (units == true)
		{((ImageView) findViewById(R.id.un)).setImageResource(R.drawable.mph1);
	int hundreds, tens, ones;
	DecimalFormat df = new DecimalFormat("#");
	DecimalFormat df1 = new DecimalFormat("#.###");
	boolean hasSpeed = loc.hasSpeed();
    // The factor 22369/10000 is 2.2369 mph per m/s; for example, 25 m/s gives 55.9225, which the
    // "#" format shows as 56.
    float spd = loc.getSpeed()*22369/10000;
    if(spd > topSpeed){topSpeed = loc.getSpeed()*22369/10000;}
    String top = "\nTop Speed: "+df.format(topSpeed)+" km/h";
    String message;
    message = " Lat: "+df1.format(loc.getLatitude())+"\n Long: "+ df1.format(loc.getLongitude())+ 
    "\n Alt: "+df.format(loc.getAltitude()-38)+" m"+"\n Top speed: "+df.format(topSpeed)+" km/h";
    String speed = "";
    t1.setText(speed);
    speed = "";
    speed = speed+df.format(loc.getSpeed()*22369/10000);
    speed= speed+" km/h";
    locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER,1000,10,onLocationChange);
    
    // split the speed into its digits for the three HUD images
    int HUD = Integer.parseInt(df.format(loc.getSpeed()*22369/10000));
    ones = HUD%10;
    tens = HUD/10%10;
    hundreds = HUD/100%10;
    
    if (ones == 0){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.zero1);}
    if (ones == 1){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.one1);}
    if (ones == 2){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.two1);}
    if (ones == 3){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.three1);}
    if (ones == 4){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.four1);}
    if (ones == 5){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.five1);}
    if (ones == 6){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.six1);}
    if (ones == 7){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.seven1);}
    if (ones == 8){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.eight1);}
    if (ones == 9){((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.nine1);}
    if (tens == 0){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.zero1);}
    if (tens == 1){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.one1);}
    if (tens == 2){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.two1);}
    if (tens == 3){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.three1);}
    if (tens == 4){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.four1);}
    if (tens == 5){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.five1);}
    if (tens == 6){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.six1);}
    if (tens == 7){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.seven1);}
    if (tens == 8){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.eight1);}
    if (tens == 9){((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.nine1);}
    if (hundreds == 0){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.zero1);}
    if (hundreds == 1){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.one1);}
    if (hundreds == 2){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.two1);}
    if (hundreds == 3){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.three1);}
    if (hundreds == 4){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.four1);}
    if (hundreds == 5){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.five1);}
    if (hundreds == 6){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.six1);}
    if (hundreds == 7){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.seven1);}
    if (hundreds == 8){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.eight1);}
    if (hundreds == 9){((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.nine1);}
		}
	}

	@Override
	public void onProviderDisabled(String provider) 
	{
		// This toast is the only notice given when GPS is switched off; switching it back on shows
		// nothing.
		Toast.makeText(getApplicationContext(), "Gps Disabled", Toast.LENGTH_SHORT ).show();
	}

	@Override
	public void onProviderEnabled(String provider) 
	{
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{
	}
	};
}
