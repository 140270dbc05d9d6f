/*
 * Shows live GPS speed as three digit images, plus a text readout of latitude, longitude,
 * altitude, top speed and distance, in km/h or mph. onCreate reads the default shared preferences
 * to pick the layout, background and unit, adds an ad banner, and registers onLocationChange with
 * the GPS provider. Each fix goes through that listener. It turns the reported m/s into the chosen
 * unit, raises topSpeed, adds speed times the hours since the previous fix to totDist, and redraws
 * the text and digits. onPause stops updates and clears lastFix so paused time does not count as
 * travel, and onResume registers the listener again.
 */
package gps.coordinates.software;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DecimalFormat;

@SuppressLint("NewApi")
public class hud extends Activity 
{

	/**
	 * Highest converted speed seen so far, in whatever unit was active when it was raised. It is
	 * only ever raised, never reset, and nothing converts it when units flips.
	 */
	public float topSpeed = 0 ;
	
	private LocationManager locmgr = null;
	
	private SensorManager sensorManager;
	
	 /**
	  * Text readout that shows "Waiting for coordinates" until the first fix replaces it with the
	  * position block.
	  */
	 public TextView t1;
		
	 /**
	  * false means km/h and metres, true means mph and feet. onCreate and showUserSettings set it,
	  * and the listener reads it on every fix to choose its branch.
	  */
	 public boolean units = false;
	 
	 
	 /**
	  * Assigned only when the on-screen menu button is set up in onCreate, so it stays null on
	  * small screens and on devices with a hardware menu key.
	  */
	 public ImageView menuView;
	  
	 /**
	  * v is the latest speed in the active unit and s is the distance that fix added to totDist.
	  */
	 public double s = 0, v = 0;
	 
	 /**
	  * Request code that onActivityResult matches before calling showUserSettings.
	  */
	 private static final int RESULT_SETTINGS = 1;
	 
	 /**
	  * t is the time since the previous fix in hours (one second is 1/3600). Speed times t gives
	  * the distance covered since that fix, in the speed's own unit.
	  */
	 public double t = 0.000277777778,totDist;
	 
	 /** Time of the previous fix in ms, or 0 before the first fix and while paused. */
	 public long lastFix;
	 
	 /**
	  * Formats the distance with at most two decimals, so 1.234 prints as "1.23".
	  */
	 public DecimalFormat df2 = new DecimalFormat("#.##");
	 
	 
	 
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		 // Sets a default layout first, because the screenSize checks below may match no case. The
		 // default "NULL" has length 4, which none of them test.
		 setContentView(R.layout.hud);	
		 
		 
		    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		    
		    // The layout is chosen by the length of the stored string, not its text: lengths 1 and
		    // 2 keep hud, and length 3 switches to hud_tablet.
		    if (sharedPrefs.getString("screenSize", "NULL").length() == 1)
		    {
		    	setContentView(R.layout.hud);
		    }
		    else if (sharedPrefs.getString("screenSize", "NULL").length() == 2)
		    {
		    	setContentView(R.layout.hud);
		    }
		    else if (sharedPrefs.getString("screenSize", "NULL").length() == 3)
		    {
		    	setContentView(R.layout.hud_tablet);
		    }
		 
		locmgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		
	
		// Asks the GPS provider for fixes at most every 1000 ms and only after at least 10 m of
		// movement. Every fix goes to onLocationChange.
		locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000,10,onLocationChange);
		
		t1=(TextView)findViewById(R.id.text);
		
		t1.setText("\n Waiting for coordinates");
		
		// The banner is kept in adView so onDestroy can release it.
		this.adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		
		// The banner is added to the RelativeLayout with id autoDroid1 of whichever layout was set
		// above.
		RelativeLayout layout=(RelativeLayout)findViewById(R.id.autoDroid1);
	       layout.addView(this.adView);
	       
	       
	       this.adView.loadAd(new AdRequest());
	       
	       
	       
	       PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
	       
	       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	       
	       
	       
	     
	   	// Tapping this image opens the car activity.
	   	final ImageView one=(ImageView)findViewById(R.id.imageView6);
			one.setOnClickListener(new View.OnClickListener() 
	    	{public void onClick(View v) 
	    	 {Intent myintent2 = new Intent(hud.this,car.class);
			  startActivity(myintent2);}
			    	});
       
			    // screenOn defaults to true, so the keep-screen-on flag is added when the key has
			    // never been stored.
			    if (sharedPrefs.getBoolean("screenOn", true))
			    {
			    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			    }
			    
			    
			    // The background is chosen by the length of prefSyncFrequency. Lengths 1 to 7 each
			    // map to one drawable, and because the lengths exclude each other at most one
			    // block runs. The default "NULL" has length 4 and selects cloth.
			    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 1)
			    {
			    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
			    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
			    } 
			    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 2)
			    {
			    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
			    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.carb));
			    }
			    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 3)
			    {
			    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
			    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.flame));
			    }
			    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 4)
			    {
			    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
			    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.cloth));
			    }
			    
			    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 5)
			    {
			    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
			    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.deadspace));
			    }
			    
			    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 6)
			    {
			    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
			    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bubbles));
			    } 
			    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 7)
			    {
			    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
			    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_white));
			    }
			    
			    // With no stored prefSendReport, this test passes using the default false and sets
			    // km/h. The next test then also passes using its default true, so a missing key
			    // ends as mph.
			    if (!sharedPrefs.getBoolean("prefSendReport", false)) 
			    {
					units = false;
					
					ImageView iv = (ImageView)findViewById(R.id.imageView4);
	            	iv.setImageResource(R.drawable.kmh);
				}
			    
				// Runs after the km/h block, so whenever both tests pass, this one decides units
				// and the unit image.
				if (sharedPrefs.getBoolean("prefSendReport", true))
				{
					units = true;
					
					ImageView iv = (ImageView)findViewById(R.id.imageView4);
	            	iv.setImageResource(R.drawable.mph);
				}
			    
			    
			    // Build.VERSION.SDK is a string, so it is parsed before being compared with API
			    // level 15.
			    if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) 
				 {
					    // Masks the screen-size bits of the configuration and checks for the small
					    // size class. Only larger screens get the on-screen menu button.
					    boolean small = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL);
					  
					    if(!small)
					    {
					        if(!ViewConfiguration.get(getBaseContext()).hasPermanentMenuKey())
					        {
					        	// No hardware menu key: show an on-screen menu button
					        	menuView = (ImageView) findViewById(R.id.menuView);
			                    menuView.setImageResource(R.drawable.menu);
			                    menuView.setOnClickListener(new View.OnClickListener() {
			                          public void onClick(View v) {
			                                  openOptionsMenu();
			                          }
			                    });
					        }
					    }
					   
					}
	}

	/**
	 * Created when the activity object is built, before onCreate, so the same listener instance is
	 * registered at startup, on every fix, and in onResume, and is removed in onPause.
	 */
	LocationListener onLocationChange=new LocationListener() 
	{
        public void onLocationChanged(Location loc) 
        {
		       // Location times are in ms. With a previous fix at 5000 and this one at 10000, t =
		       // 5000 / 3600000 ≈ 0.00139 h. When lastFix is 0 (first fix, or first fix after a
		       // pause), t is 0 and the fix adds no distance.
		       t = lastFix == 0 ? 0 : (loc.getTime() - lastFix) / 3600000.0;
		       lastFix = loc.getTime();
		       // Exactly one branch runs per fix, since nothing in the km/h branch changes units.
		       // Each branch sets the unit image again, so a change to units shows on the next
		       // fix.
		       if(units == false)
		       {
		           ImageView iv = (ImageView)findViewById(R.id.imageView4);
		           iv.setImageResource(R.drawable.kmh);
		           
		           DecimalFormat df = new DecimalFormat("#");
		           DecimalFormat df1 = new DecimalFormat("#.###");
		           loc.hasSpeed();
		             // getSpeed is in m/s, and ×3600/1000 gives km/h. For example, 10 m/s is 36
		             // km/h.
		             if(loc.getSpeed()*3600/1000 > topSpeed)
		             {
		              topSpeed = (loc.getSpeed()*3600/1000);
		             }
		             
		             
		             final String top = "\nTop Speed: " + df.format(topSpeed) + " km/h";
		                    
		            
                     
                        v = loc.getSpeed()*3600/1000;
                        // A fix adds the travel since the previous one. At 36 km/h for 5 s, s = 36 ×
                        // 5 / 3600 = 0.05 km is added to totDist.
                        s = v*t;
                        totDist += s;
		                     
                        String latlong;
		          
		             
   		                // "#.###" keeps up to three decimals, so 51.50735 shows as 51.507. The
   		                // separator follows the default locale.
   		                String latitude = " Lat: " + df1.format(loc.getLatitude());
   		                
   		                String longitude =  "\n Long: " + df1.format(loc.getLongitude());
   		             
   		                // 38 is subtracted from the reported altitude before it is shown, and "#"
   		                // rounds to whole metres. A reported 100 m shows as "62 m".
   		                String altitude = "\n Alt: " + df.format(loc.getAltitude()-38) + " m";
   		             
   		                String topSpeeds = "\n Top speed: " + df.format(topSpeed) + " km/h";
   		             
   		     
   		                // Rebuilds the whole block from this fix. Lat, long and alt come from the
   		                // current location, while top speed and distance come from the running
   		                // fields.
   		                latlong =  latitude + longitude + altitude + topSpeeds + "\n Dist: " + df2.format(totDist) + " km";
   		     
                        t1.setText(latlong);
                       
                                    
                        // Registers the same listener again with the same 1000 ms and 10 m limits.
                        // For a listener that is already registered, LocationManager replaces the
                        // existing request rather than adding a second one.
                        locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000,10,onLocationChange);
                       
                        // split the speed into units, tens and hundreds digits
                        int HUD = Integer.parseInt(df.format(loc.getSpeed()*3600/1000));
                        // HUD is the speed rounded to a whole number by "#". For 123 this gives i
                        // = 3, j = 2, k = 1. For 57, k is 0 and the hundreds image shows zero. For
                        // 1234, k is 2 and the thousands digit is not shown.
                        int i = HUD % 10;
                        int j = (HUD / 10) % 10;
               		    int k = (HUD / 100) % 10;
               		
               		
               		    // For a non-negative speed each digit is 0 to 9, so exactly one of these
               		    // ten tests sets imageView3, the units digit.
               		    if(i == 0) {
               			    ImageView iv1 = (ImageView)findViewById(R.id.imageView3);
               			    iv1.setImageResource(R.drawable.zero);
               		   }
               		   if(i == 1){
               			    ImageView iv2=(ImageView)findViewById(R.id.imageView3);
               			    iv2.setImageResource(R.drawable.one);
               		   }
               		   if(i== 2){
               			    ImageView iv3=(ImageView)findViewById(R.id.imageView3);
               			    iv3.setImageResource(R.drawable.two);
               		    }
               		   if(i == 3){
               			    ImageView iv4=(ImageView)findViewById(R.id.imageView3);
               			    iv4.setImageResource(R.drawable.three);
               		    }
               		   
               		   if(i == 4){
                           	ImageView iv4=(ImageView)findViewById(R.id.imageView3);
                           	iv4.setImageResource(R.drawable.four);
                      }
                      if(i == 5){
                     	    ImageView iv5=(ImageView)findViewById(R.id.imageView3);
                     	    iv5.setImageResource(R.drawable.five);
                      }
                      
                      if(i == 6){
                    	    ImageView iv6=(ImageView)findViewById(R.id.imageView3);
                    	    iv6.setImageResource(R.drawable.six);
                      }
                      if(i == 7){
                    	    ImageView iv7=(ImageView)findViewById(R.id.imageView3);
                     	    iv7.setImageResource(R.drawable.seven);
                      }
                      if(i == 8){
                     	    ImageView iv8=(ImageView)findViewById(R.id.imageView3);
                     	    iv8.setImageResource(R.drawable.eight);
                      }
                      if(i == 9){
                     	    ImageView iv9=(ImageView)findViewById(R.id.imageView3);
                      	    iv9.setImageResource(R.drawable.nine);
                     }
                      
               		   // The same mapping for the tens digit j, drawn in imageView2.
               		   if(j == 0){
               			   ImageView iv1=(ImageView)findViewById(R.id.imageView2);
               			   iv1.setImageResource(R.drawable.zero);
               		   }
               		   if(j == 1){
               			   ImageView iv2=(ImageView)findViewById(R.id.imageView2);
               			   iv2.setImageResource(R.drawable.one);
               		   }
               		   if(j == 2){
               			   ImageView iv3=(ImageView)findViewById(R.id.imageView2);
               			   iv3.setImageResource(R.drawable.two);
               		   }
               		   if(j == 3){
               			   ImageView iv4=(ImageView)findViewById(R.id.imageView2);
               			   iv4.setImageResource(R.drawable.three);
               		   }
               		   if(j == 4){
               			   ImageView iv4=(ImageView)findViewById(R.id.imageView2);
               			   iv4.setImageResource(R.drawable.four);
               		   }
               		   if(j == 5){
               			   ImageView iv5=(ImageView)findViewById(R.id.imageView2);
               			   iv5.setImageResource(R.drawable.five);
               		   }
               		   if(j == 6){
               			   ImageView iv6=(ImageView)findViewById(R.id.imageView2);
               			   iv6.setImageResource(R.drawable.six);
               		   }
               		   if(j == 7){
               			   ImageView iv7=(ImageView)findViewById(R.id.imageView2);
               			   iv7.setImageResource(R.drawable.seven);
               		   }
               		   if(j == 8){
               			   ImageView iv8=(ImageView)findViewById(R.id.imageView2);
               			   iv8.setImageResource(R.drawable.eight);
               		   }
               		   if(j == 9){
               			   ImageView iv9=(ImageView)findViewById(R.id.imageView2);
               			   iv9.setImageResource(R.drawable.nine);
               		   }
               		
               		   // The same mapping for the hundreds digit k, drawn in imageView1.
               		   if(k == 0){
               			   ImageView iv1=(ImageView)findViewById(R.id.imageView1);
               			   iv1.setImageResource(R.drawable.zero);
               		   }
               		   if(k == 1){
               			   ImageView iv2=(ImageView)findViewById(R.id.imageView1);
               			   iv2.setImageResource(R.drawable.one);
               		   }
               		   if(k == 2){
               			   ImageView iv3=(ImageView)findViewById(R.id.imageView1);
               			   iv3.setImageResource(R.drawable.two);
               		   }
               		   if(k == 3){
               			   ImageView iv4=(ImageView)findViewById(R.id.imageView1);
               			   iv4.setImageResource(R.drawable.three);
               		   }
               		   if(k == 4){
               			   ImageView iv4=(ImageView)findViewById(R.id.imageView1);
               			   iv4.setImageResource(R.drawable.four);
               		   }
               		   if(k == 5){
               			   ImageView iv5=(ImageView)findViewById(R.id.imageView1);
               			   iv5.setImageResource(R.drawable.five);
               		   }
               		   if(k == 6){
               			   ImageView iv6=(ImageView)findViewById(R.id.imageView1);
               			   iv6.setImageResource(R.drawable.six);
               		   }
               		   if(k == 7){
               			   ImageView iv7=(ImageView)findViewById(R.id.imageView1);
               			   iv7.setImageResource(R.drawable.seven);
               		   }
               		   if(k == 8){
               			   ImageView iv8=(ImageView)findViewById(R.id.imageView1);
               			   iv8.setImageResource(R.drawable.eight);
               		   }
               		   if(k == 9){
               			   ImageView iv9=(ImageView)findViewById(R.id.imageView1);
               			   iv9.setImageResource(R.drawable.nine);
               		   }
        
		}
			
		// The mph branch repeats the km/h steps with mph, feet and miles. topSpeed and totDist are
		// shared with the km/h branch and are not converted.
		if(units == true)
		{
			
				        ImageView iv = (ImageView)findViewById(R.id.imageView4);
				        iv.setImageResource(R.drawable.mph);
				
				        DecimalFormat df = new DecimalFormat("#");
				        DecimalFormat df1 = new DecimalFormat("#.###");
				        loc.hasSpeed();
				        // 22369/10000 is 2.2369 mph per m/s, so 10 m/s gives 22.369 mph, which
				        // shows as 22 through "#".
				        if(loc.getSpeed()*22369/10000 > topSpeed){
					        topSpeed = (loc.getSpeed()*22369/10000);
					        }
					
					
					final String top = "\nTop Speed: " +df.format(topSpeed) + " mph";
					      // Distance added here is in miles. At 30 mph for 6 s, t = 6/3600 and s =
					      // 0.05 mi.
					      v = loc.getSpeed()*22369/10000;
					      s = v*t;
					      totDist += s;
					
					
					String latlong;
   		             
   		             
	                String latitude = " Lat: " + df1.format(loc.getLatitude());
	                
	                String longitude =  "\n Long: " + df1.format(loc.getLongitude());
	             
	                // Same 38 offset as the metric branch, then ×3.28 to feet. A reported 100 m
	                // gives 62 × 3.28 = 203.36, shown as "203 ft".
	                String altitude = "\n Alt: " + df.format((loc.getAltitude()-38)*3.28) + " ft";
	             
	                String topSpeeds = "\n Top speed: " + df.format(topSpeed) + " mph";
	             
	     
	                latlong =  latitude + longitude + altitude + topSpeeds + "\n Dist: " + df2.format(totDist) + " mi";
	     
	                t1.setText(latlong);
	                
					
					// Same re-registration as in the km/h branch, with identical limits.
					locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000,10,onLocationChange);
					

					// split the speed into units, tens and hundreds digits
					int HUD = Integer.parseInt(df.format(loc.getSpeed()*22369/10000));
		               // Same digit split as the km/h branch, applied to the speed rounded in mph.
		               int i = HUD % 10;
		               int j = (HUD / 10) % 10;
		               int k = (HUD / 100) % 10;
		               
		               // Units digit to imageView3, one matching test per value 0 to 9.
		               if(i == 0) {
		            	   ImageView iv1 = (ImageView)findViewById(R.id.imageView3);
		            	   iv1.setImageResource(R.drawable.zero);
		               }
		               if(i == 1){
		            	   ImageView iv2=(ImageView)findViewById(R.id.imageView3);
		            	   iv2.setImageResource(R.drawable.one);
		               }
		               if(i== 2){
		            	   ImageView iv3=(ImageView)findViewById(R.id.imageView3);
		            	   iv3.setImageResource(R.drawable.two);
		               }
		               if(i == 3){
		            	   ImageView iv4=(ImageView)findViewById(R.id.imageView3);
		            	   iv4.setImageResource(R.drawable.three);
		               }
		               if(i == 4){
		            	   ImageView iv4=(ImageView)findViewById(R.id.imageView3);
		            	   iv4.setImageResource(R.drawable.four);
		               }
		               if(i == 5){
		            	   ImageView iv5=(ImageView)findViewById(R.id.imageView3);
		            	   iv5.setImageResource(R.drawable.five);
		               }
		               if(i == 6){
		            	   ImageView iv6=(ImageView)findViewById(R.id.imageView3);
		            	   iv6.setImageResource(R.drawable.six);
		               }
		               if(i == 7){
		            	   ImageView iv7=(ImageView)findViewById(R.id.imageView3);
		            	   iv7.setImageResource(R.drawable.seven);
		               }
		               if(i == 8){
		            	   ImageView iv8=(ImageView)findViewById(R.id.imageView3);
		            	   iv8.setImageResource(R.drawable.eight);
		               }
		               if(i == 9){
		            	   ImageView iv9=(ImageView)findViewById(R.id.imageView3);
		            	   iv9.setImageResource(R.drawable.nine);
		               }
		               
		               // Tens digit to imageView2.
		               if(j == 0){
		            	   ImageView iv1=(ImageView)findViewById(R.id.imageView2);
		            	   iv1.setImageResource(R.drawable.zero);
		               }
		               if(j == 1){
		            	   ImageView iv2=(ImageView)findViewById(R.id.imageView2);
		            	   iv2.setImageResource(R.drawable.one);
		               }
		               if(j == 2){
		            	   ImageView iv3=(ImageView)findViewById(R.id.imageView2);
		            	   iv3.setImageResource(R.drawable.two);
		               }
		               if(j == 3){
		            	   ImageView iv4=(ImageView)findViewById(R.id.imageView2);
		            	   iv4.setImageResource(R.drawable.three);
		               }
		               if(j == 4){
		            	   ImageView iv4=(ImageView)findViewById(R.id.imageView2);
		            	   iv4.setImageResource(R.drawable.four);
		               }
		               if(j == 5){
		            	   ImageView iv5=(ImageView)findViewById(R.id.imageView2);
		            	   iv5.setImageResource(R.drawable.five);
		               }
		               if(j == 6){
		            	   ImageView iv6=(ImageView)findViewById(R.id.imageView2);
		            	   iv6.setImageResource(R.drawable.six);
		               }
		               if(j == 7){
		            	   ImageView iv7=(ImageView)findViewById(R.id.imageView2);
		            	   iv7.setImageResource(R.drawable.seven);
		               }
		               if(j == 8){
		            	   ImageView iv8=(ImageView)findViewById(R.id.imageView2);
		            	   iv8.setImageResource(R.drawable.eight);
		               }
		               if(j == 9){
		            	   ImageView iv9=(ImageView)findViewById(R.id.imageView2);
		            	   iv9.setImageResource(R.drawable.nine);
		               }
		               
		               // Hundreds digit to imageView1. Speeds of 1000 or more wrap, because only k
		               // modulo 10 is used.
		               if(k == 0){
		            	   ImageView iv1=(ImageView)findViewById(R.id.imageView1);
		            	   iv1.setImageResource(R.drawable.zero);
		               }
		               if(k == 1){
		            	   ImageView iv2=(ImageView)findViewById(R.id.imageView1);
		            	   iv2.setImageResource(R.drawable.one);
		               }
		               if(k == 2){
		            	   ImageView iv3=(ImageView)findViewById(R.id.imageView1);
		            	   iv3.setImageResource(R.drawable.two);
		               }
		               if(k == 3){
		            	   ImageView iv4=(ImageView)findViewById(R.id.imageView1);
		            	   iv4.setImageResource(R.drawable.three);
		               }
		               if(k == 4){
		            	   ImageView iv4=(ImageView)findViewById(R.id.imageView1);
		            	   iv4.setImageResource(R.drawable.four);
		               }
		               if(k == 5){
		            	   ImageView iv5=(ImageView)findViewById(R.id.imageView1);
		            	   iv5.setImageResource(R.drawable.five);
		               }
		               if(k == 6){
		            	   ImageView iv6=(ImageView)findViewById(R.id.imageView1);
		            	   iv6.setImageResource(R.drawable.six);
		               }
		               if(k == 7){
		            	   ImageView iv7=(ImageView)findViewById(R.id.imageView1);
		            	   iv7.setImageResource(R.drawable.seven);
		               }
		               if(k == 8){
		            	   ImageView iv8=(ImageView)findViewById(R.id.imageView1);
		            	   iv8.setImageResource(R.drawable.eight);
		               }
		               if(k == 9){
		            	   ImageView iv9=(ImageView)findViewById(R.id.imageView1);
		            	   iv9.setImageResource(R.drawable.nine);
		               }
			}
		}

		// Shows a short toast when the GPS provider is switched off. Updates stay registered, so
		// fixes resume through the same listener when it comes back.
		@Override
		public void onProviderDisabled(String provider) 
		{
		Toast.makeText(getApplicationContext(), "Gps Disabled" , Toast.LENGTH_SHORT).show();
		}

		// Nothing happens when the provider is switched back on.
		@Override
		public void onProviderEnabled(String provider) 
		{
		}

		// Provider status changes are not used.
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) 
		{
		}
	};  
	  
	/**
	 * Removing the listener stops fixes while the activity is not in front. Zeroing lastFix makes
	 * the first fix after resuming use t = 0, so the time spent paused is not added as distance.
	 */
	public void onPause() 
	{
		super.onPause();
	    locmgr.removeUpdates(onLocationChange);
	    lastFix = 0;
	}
	
	/**
	 * Re-reads screenOn on every resume, so a change made in another screen takes effect here.
	 * Then the GPS request is registered again.
	 */
	public void onResume()
	{
		
		 SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (sharedPrefs.getBoolean("screenOn", true))
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else
		{
			// onCreate adds the flag whatever "screenOn" holds.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
     

       super.onResume();
       // Registers the listener again with the same limits as in onCreate, restoring the updates
       // that onPause removed.
       locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000,10,onLocationChange);
       

		
   }
	
	/**
	 * Fills the options menu from menu1. Returning true lets it be shown, either from the hardware
	 * key or from the on-screen button that calls openOptionsMenu.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.layout.menu1, menu);
        
        
		return true;
    }    	
	

	 /**
	  * aboutt opens the about screen, analogue closes this activity, and compass opens the compass
	  * screen. Every item, including ids not listed, returns true.
	  */
	 @Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.aboutt:
	    	Intent myintent3 = new Intent(hud.this,about.class);
	    	startActivity(myintent3);
	      break;
	    case R.id.analogue:
	      finish();
	      break;
	    case R.id.compass:
	    	Intent myintent2 = new Intent(hud.this,compass.class);
	    	startActivity(myintent2);
	        }
	    return true;
	  }
	 
	 /**
	  * Only request code 1 (RESULT_SETTINGS) triggers showUserSettings; other codes stop after the
	  * superclass call.
	  */
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        switch (requestCode) {
	            case RESULT_SETTINGS:
	                showUserSettings();
	                break;

	        }

	    }
	 
	 
	  /**
	   * Re-applies the background and units from the stored preferences without rebuilding the
	   * layout. Lengths 1 to 6 are mapped here. The unit image is not touched, because the next
	   * fix sets it again.
	   */
	  private void showUserSettings() {
	        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

	       
		    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 1)
		    {
		    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
		    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
		    } 
		    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 2)
		    {
		    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
		    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.carb));
		    }
		    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 3)
		    {
		    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
		    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.flame));
		    }
		    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 4)
		    {
		    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
		    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.cloth));
		    }
		    
		    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 5)
		    {
		    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
		    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.deadspace));
		    }
		    
		    if (sharedPrefs.getString("prefSyncFrequency", "NULL").length() == 6)
		    {
		    	RelativeLayout rl = (RelativeLayout)findViewById(R.id.bg);
		    	rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bubbles));
		    }
		    
		    // Same default behaviour as in onCreate: with no stored value both tests pass, and
		    // units ends true.
		    if (!sharedPrefs.getBoolean("prefSendReport", false)) 
		    {
				units = false;
			}
		    
			if (sharedPrefs.getBoolean("prefSendReport", true)) 
			{
				units = true;
			}


    }
	  /**
	   * Holds the banner created in onCreate so it can be destroyed with the activity.
	   */
	  private AdView adView;
	
	  /**
	   * The null check covers a destroy that happens before onCreate has assigned the banner. The
	   * banner is released before the superclass tears the activity down.
	   */
	  public void onDestroy() {
	    if (this.adView != null) {
	      this.adView.destroy();
	    }
	    super.onDestroy();
	  }
}
