/*
 * Shows a speedometer screen that turns GPS fixes into a needle position and a speed readout in
 * Km/H or Mi/H. It can also show a compass heading or the altitude in the left slot. Each fix from
 * onLocationChanged stores whole speeds in both units, writes the right-hand text and calls
 * loadStyle with the style code and the shown unit's speed. loadStyle builds that style's lookup
 * table from speed to gauge value and passes the entry to gv. The fields style, speedOperation,
 * speedValueKm, speedValueMiles, showAltitude and the two icon counters are shared by the click
 * handlers, the location callback and the sensor callback. onResume and onPause pair up to start
 * and stop sensor listening, GPS updates and the wake lock, and a one-hour timer polls until GPS
 * is on and then hides the GPS banner.
 */
package com.dortanor.dortanor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.sql.Time;

/**
 * Receives its own location and sensor callbacks, so the registrations in onCreate, onResume and
 * enableSensors all pass this object. Every callback and click handler runs on the UI thread and
 * looks up its views by id each time.
 */
public class MainActivity extends Activity implements LocationListener,
		SensorEventListener {
	/**
	 * Last whole azimuth written to the left text, kept so onSensorChanged rewrites it only when
	 * the reading changes. It starts at 0, so a first reading of exactly 0 writes nothing until
	 * the heading moves.
	 */
	private int previousDegreeValue = 0;
	/**
	 * Labels for the style spinner's adapter. The spinner listener ignores which entry was picked
	 * and reloads the current style code.
	 */
	String[] Spinnerstyles = { "Style1", "Style2", "Style3", "Style4" };
	/**
	 * The last fix's whole speed in each unit. speedValueKm is capped to 0 to 240.
	 */
	int speedValueKm = 0, speedValueMiles = 0;
	/**
	 * Fetched in onCreate only to build the wake lock below.
	 */
	PowerManager pm = null;
	/**
	 * Created and first acquired in onCreate, released in onPause, acquired again in onResume, and
	 * released once more in onDestroy.
	 */
	PowerManager.WakeLock wl = null;
	/**
	 * Reassigned from the system service by onCreate, SetGPS and RemoveBanner. onResume and
	 * onPause call it directly, so onCreate must have set it first.
	 */
	LocationManager locationManager = null;
	/**
	 * Looked up in onCreate after setContentView. SetGPS and enableSensors run before that lookup
	 * and do not touch it, but loadStyle and every handler that reaches it must run after it.
	 */
	GaugeView gv;
	/**
	 * Read in onResume for the needle's animation settings. This class only reads the keys
	 * defTime, relTime and anim and never writes them.
	 */
	SharedPreferences gaugePrefs;
	RelativeLayout root;
	Spinner styleSpinner;
	double startSeconds;
	double endSeconds;
	/**
	 * Counts taps on the right icon. rightIconClick resets it to 0 once it reaches 4, so it cycles
	 * through four states.
	 */
	int rightIconCounter = 0;
	/**
	 * Same four-state cycle for the left icon, driven by leftIconClick.
	 */
	int leftIconCounter = 0;
	/**
	 * Selects the switch case in loadStyle, from 0 to 3. It starts at 1, the case that uses the
	 * 161-entry table and caps speed at 160.
	 */
	int style = 1;
	static int speedValue = 0;
	/**
	 * Whole metres from the last fix that carried a speed, clamped to at least 0. It is static, so
	 * it outlives this activity instance.
	 */
	static int altitude = 0;
	/**
	 * While true, the left text shows altitude on each fix and enableSensors returns before
	 * registering the compass.
	 */
	boolean showAltitude = false;
	boolean showCompass = false;
	/**
	 * Either "Km/H" or "Mi/H". Every check compares it ignoring case, and anything other than Km/H
	 * is treated as miles.
	 */
	String speedOperation = "Km/H";
	/**
	 * Fetched again on each enableSensors call. onPause and disableSensors unregister from
	 * whatever instance it holds.
	 */
	private SensorManager mSensorManager;
	/**
	 * Null when the device has no orientation sensor. onDestroy checks it before unregistering.
	 */
	private Sensor orientationSensor;
	ProgressDialog progressDialog = null;
	/**
	 * Smaller screen side in pixels, set in onCreate. The gauge gets 35 pixels less.
	 */
	int diameter;
	float increaseSpeedValue = 0.0f;

	/**
	 * Shows the loaded StartAppAd once on the first back press and drops the reference, so later
	 * presses go straight to the default back behaviour. onResume makes a new ad while the field
	 * is null.
	 */
	@Override
	public void onBackPressed() {
		if (startAppAd != null) {
			startAppAd.show();
			startAppAd = null;
		}
		super.onBackPressed();
	}

	/**
	 * Restores Km/H and the compass flag when speedOperation is null or blank. The field starts as
	 * "Km/H", so on a fresh onCreate the branch is skipped.
	 */
	private void SetDefaults() {
		if (speedOperation == null || speedOperation.trim().equals("")) {
			speedOperation = "Km/H";
			showCompass = true;
		}
	}

	/**
	 * Click handler that opens a share chooser for plain text. The app's store link, built from
	 * the package name, is used as both subject and body.
	 */
	public void smailClick(View view) {
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("text/plain");
		email.putExtra(Intent.EXTRA_SUBJECT, "market://details?id="
				+ getBaseContext().getPackageName());
		email.putExtra(Intent.EXTRA_TEXT, "market://details?id="
				+ getBaseContext().getPackageName());
		// If no app can take the intent, startActivity throws and the empty catch drops it, so the
		// tap does nothing.
		try {
			// the user can choose the email client
			startActivity(Intent.createChooser(email, "EMail"));

		} catch (Exception ex) {
		}
	}

	/**
	 * Switch Background to black
	 * 
	 * @param view
	 */
	public void ChangeScreenToBlack(View view) {
		// Changing the background also flips the style chooser, so picking a background from the
		// open chooser closes it.
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootlayout);
		rootLayout.setBackgroundResource(R.drawable.aanewblack123);
		ToggleDialView();
	}

	/**
	 * Switch background to Wood
	 * 
	 * @param view
	 */
	public void ChangeScreenToWood(View view) {
		// Same as the black background handler, with the wooden drawable.
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootlayout);
		rootLayout.setBackgroundResource(R.drawable.wooden400);
		ToggleDialView();
	}

	/**
	 * Shows or hides the dial view
	 * 
	 * @param view
	 */
	public void settingClick(View view) {
		ToggleDialView();
	}

	/**
	 * Shows and hides dial view
	 */
	public void ToggleDialView() {
		// Any state other than VISIBLE, including GONE, becomes VISIBLE. Hiding uses INVISIBLE, so
		// the chooser keeps its layout space.
		HorizontalScrollView dialView = (HorizontalScrollView) findViewById(R.id.HSView);
		if (dialView.getVisibility() == View.VISIBLE) {
			dialView.setVisibility(View.INVISIBLE);
		} else {
			dialView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rate this app
	 */
	public void RateApp(View view) {
		// Opens the market: URI for this package. When no app handles that scheme, the exception
		// is swallowed and nothing opens.
		try {
			Uri uri = Uri.parse("market://details?id="
					+ getBaseContext().getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(goToMarket);
		} catch (Exception ex) {
		}
	}

	/**
	 * Set Style
	 * 
	 * @param view
	 */
	public void s1DialClick(View view) {
		// The s1 to s4 handlers set style codes 1, 0, 3 and 2, not 1 to 4. The needle is redrawn
		// with the value of the unit shown, and the toggle then closes the chooser.
		style = 1;// blue
		UpdateSpeedUnits();
		ToggleDialView();
	}

	/**
	 * Set Style
	 * 
	 * @param view
	 */
	public void s2DialClick(View view) {
		style = 0;
		UpdateSpeedUnits();
		ToggleDialView();
	}

	/**
	 * Set Style
	 * 
	 * @param view
	 */
	public void s3DialClick(View view) {
		style = 3;// white
		UpdateSpeedUnits();
		ToggleDialView();
	}

	/**
	 * set style
	 * 
	 * @param view
	 */
	public void s4DialClick(View view) {
		style = 2;// black
		UpdateSpeedUnits();
		ToggleDialView();
	}

	/**
	 * The ad is made and loaded in onCreate, or in onResume whenever this is null. onBackPressed
	 * clears it after showing it, and onPause clears it when doHome returns true.
	 */
	private StartAppAd startAppAd = null;
	/**
	 * Counts down one hour in one-second ticks. SetGPS and RemoveBanner cancel it and null it once
	 * GPS is on, and onDestroy cancels it if it still exists.
	 */
	private CountDownTimer waitTimer = null;
	private int fullscreenAdShow = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The field is always null here on a new instance. The check mirrors onResume, which
		// recreates the ad after it was consumed.
		if (startAppAd == null) {
			startAppAd = new StartAppAd(this);
			startAppAd.load();// load the ad
		}

		// SetGPS runs first and may open the location settings screen when GPS is off. The compass
		// is registered next, then the polling timer starts so the banner hides once the user
		// turns GPS on.
		SetGPS();
		enableSensors();
		SetTimer();
		try {
			startSeconds = (new Time(System.currentTimeMillis())).getSeconds();
		} catch (Exception ex) {
		}
		// speedOperation already holds "Km/H" at this point, so this call leaves the fields as
		// they are.
		SetDefaults();
		locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		// Register the listener with the Location Manager to receive location
		// updates
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// Fixes are requested at most every 4000 ms and only after at least 5 m of movement. Each
		// fix arrives in onLocationChanged, which needs gv, and gv is looked up on the next line,
		// before any callback can run on this thread.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				4000, 5, this);
		// Everything below uses gv, so this lookup must stay after setContentView and before
		// loadStyle and setDiameter.
		gv = (GaugeView) findViewById(R.id.gaugeView1);
		root = (RelativeLayout) findViewById(R.id.rootlayout);

		styleSpinner = (Spinner) findViewById(R.id.spinner1);

		pm = (PowerManager) getSystemService(POWER_SERVICE);
		// SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while the activity is in front. It is
		// released in onPause and taken again in onResume; without reference counting each
		// release undoes any number of acquires.
		wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		wl.setReferenceCounted(false);
		wl.acquire();

		gaugePrefs = getSharedPreferences("gaugePrefs", MODE_PRIVATE);
		// Parks the value at the view's minimum first. loadStyle then sets it again to the chosen
		// style's entry for speed 0, for example 17.5 for style 1.
		gv.setCurrentValue(gv.getMinValue());

		// Draws the starting style with speed 0, which sets the background, unit label, needle and
		// a resting value.
		loadStyle(style, 0);

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, Spinnerstyles);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		styleSpinner.setAdapter(spinnerArrayAdapter);

		// The spinner is hidden here and nothing in this class makes it visible again.
		styleSpinner.setVisibility(View.INVISIBLE);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// Takes the smaller side, so the round gauge fits in either orientation. On a 720 by 1280
		// screen the diameter is 720 and the gauge gets 685.
		if (displaymetrics.heightPixels > displaymetrics.widthPixels) {
			diameter = displaymetrics.widthPixels;
		} else {
			diameter = displaymetrics.heightPixels;
		}

		// The 35-pixel reduction leaves a margin around the dial. Later createNeedle calls read
		// the reduced value back through getDiameter.
		gv.setDiameter(diameter - 35);

		styleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Ignores position and id and reloads the current style code with speed 0, so the
				// needle drops to rest until the next fix.
				loadStyle(style, 0);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	/**
	 * Checks every second for an hour and hides the GPS banner once GPS is on
	 */
	private void SetTimer() {
		// Polls once a second for up to 3,600,000 ms. Nothing restarts the timer when it runs out,
		// so a GPS switch-on after that hour is picked up only through SetGPS.
		long startTime = 60 * 60 * 1000;// 1 hour
		long interval = 1000;
		waitTimer = new CountDownTimer(startTime, interval) {
			@Override
			public void onTick(long millisUntilFinished) {
				// An exception in RemoveBanner, for example from the view lookup, is swallowed so
				// the countdown keeps ticking.
				try {
					RemoveBanner();
				} catch (Exception e) {
				}
			}

			@Override
			public void onFinish() {
			}
		}.start();

	}

	/**
	 * Called on each tick. Once GPS is on, it hides the banner, registers the compass and stops
	 * the timer, so later ticks do not repeat the work.
	 */
	private void RemoveBanner() {
		locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		boolean enabled = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (enabled) {
			((RelativeLayout) findViewById(R.id.emptyRelativeLayout))
					.setVisibility(View.GONE);
			enableSensors();
			try {
				// Cancelling from inside onTick ends the countdown, and setting the field to null
				// keeps onDestroy from cancelling it again. The catch covers the case where the
				// field is already null.
				waitTimer.cancel();
				waitTimer = null;
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on each resume, so values in these preferences take effect without restarting the
		// activity. Both times default to 1500 and the animation flag defaults to true.
		gaugePrefs = getSharedPreferences("gaugePrefs", MODE_PRIVATE);
		gv.setAnimationTime(gaugePrefs.getInt("defTime", 1500),
				gaugePrefs.getInt("relTime", 1500));
		gv.setNeedleAnimation(gaugePrefs.getBoolean("anim", true));
		// Replaces an ad used by onBackPressed or dropped in onPause after doHome returned true.
		if (startAppAd == null) {
			startAppAd = new StartAppAd(this);
			startAppAd.load();// load the ad
		}
		// Undoes onPause: the compass, the wake lock and the GPS updates come back, with the same
		// 4000 ms and 5 m limits as onCreate.
		enableSensors();
		wl.acquire();
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				4000, 5, this);
	}

	/**
	 * Redraws the gauge for one style code and one whole speed in the shown unit. Each case sets
	 * the background and needle drawables and the unit label and its colour. It then builds a
	 * fresh table that maps each whole speed to a gauge value and passes the entry for this speed
	 * to gv. A code outside 0 to 3 matches no case and changes nothing. The table is rebuilt on
	 * every call, which means on every fix and every unit or style change.
	 */
	void loadStyle(int style, int speed) {
		TextView unitText = (TextView) findViewById(R.id.unitText);

		// The codes follow the s1 to s4 handlers: 1 for s1, 0 for s2, 3 for s3 and 2 for s4.
		switch (style) {
		case 0:
			gv.setGaugeBackgroundResource(R.drawable.awhites400new);
			unitText.setTextColor(getResources().getColor(R.color.BlackColor));
			if (speedOperation != null && speedOperation.trim()
					.equalsIgnoreCase("Km/H"))
				unitText.setText("Km/H");
			else
				unitText.setText("Mi/H");
			// The needle size and offset scale with the gauge diameter and are truncated to int.
			// At a diameter of 685 this gives 112, 285, 0 and -59.
			gv.createNeedle(
					(int) (gv.getDiameter() / 6.1),
					(int) (gv.getDiameter() / 2.4),
					0,
					(int) (-(gv.getDiameter() / 11.5)));
			gv.setNeedleBackgroundResource(R.drawable.awhitenewneedle1);

			// Speeds from 0 to 240 match the table's 241 entries. A speed above 240 skips the
			// lookup and leaves the needle where it was.
			if (speed >= 0 && speed <= 240) {
				// Anchors are set at every tenth index, and the nine entries between two anchors
				// are filled on a straight line between them. Example: the step from 12.5 to 15.4
				// is 0.29, so index 5 holds about 13.95.
				float[] steelWhitespeedValues = new float[241];
				float diffValue;
				float initialvalue;
				initialvalue = steelWhitespeedValues[0] = 12.5f;
				// The anchor for index 10 is stored inside the expression, so it exists before the
				// fill below and before the next block reads it as its start.
				diffValue = ((steelWhitespeedValues[10] = 15.4f) - initialvalue) / 10.0f;
				steelWhitespeedValues[1] = initialvalue + diffValue * 1;
				steelWhitespeedValues[2] = initialvalue + diffValue * 2;
				steelWhitespeedValues[3] = initialvalue + diffValue * 3;
				steelWhitespeedValues[4] = initialvalue + diffValue * 4;
				steelWhitespeedValues[5] = initialvalue + diffValue * 5;
				steelWhitespeedValues[6] = initialvalue + diffValue * 6;
				steelWhitespeedValues[7] = initialvalue + diffValue * 7;
				steelWhitespeedValues[8] = initialvalue + diffValue * 8;
				steelWhitespeedValues[9] = initialvalue + diffValue * 9;

				// Each block starts from the anchor the previous block stored. Reordering the
				// blocks would read an index still at its default 0.0f and tilt the whole segment.
				initialvalue = steelWhitespeedValues[10];
				diffValue = ((steelWhitespeedValues[20] = 18.8f) - initialvalue) / 10.0f;
				steelWhitespeedValues[11] = initialvalue + diffValue * 1;
				steelWhitespeedValues[12] = initialvalue + diffValue * 2;
				steelWhitespeedValues[13] = initialvalue + diffValue * 3;
				steelWhitespeedValues[14] = initialvalue + diffValue * 4;
				steelWhitespeedValues[15] = initialvalue + diffValue * 5;
				steelWhitespeedValues[16] = initialvalue + diffValue * 6;
				steelWhitespeedValues[17] = initialvalue + diffValue * 7;
				steelWhitespeedValues[18] = initialvalue + diffValue * 8;
				steelWhitespeedValues[19] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[20];
				diffValue = ((steelWhitespeedValues[30] = 22.0f) - initialvalue) / 10.0f;
				steelWhitespeedValues[21] = initialvalue + diffValue * 1;
				steelWhitespeedValues[22] = initialvalue + diffValue * 2;
				steelWhitespeedValues[23] = initialvalue + diffValue * 3;
				steelWhitespeedValues[24] = initialvalue + diffValue * 4;
				steelWhitespeedValues[25] = initialvalue + diffValue * 5;
				steelWhitespeedValues[26] = initialvalue + diffValue * 6;
				steelWhitespeedValues[27] = initialvalue + diffValue * 7;
				steelWhitespeedValues[28] = initialvalue + diffValue * 8;
				steelWhitespeedValues[29] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[30];
				diffValue = ((steelWhitespeedValues[40] = 25.1f) - initialvalue) / 10.0f;
				steelWhitespeedValues[31] = initialvalue + diffValue * 1;
				steelWhitespeedValues[32] = initialvalue + diffValue * 2;
				steelWhitespeedValues[33] = initialvalue + diffValue * 3;
				steelWhitespeedValues[34] = initialvalue + diffValue * 4;
				steelWhitespeedValues[35] = initialvalue + diffValue * 5;
				steelWhitespeedValues[36] = initialvalue + diffValue * 6;
				steelWhitespeedValues[37] = initialvalue + diffValue * 7;
				steelWhitespeedValues[38] = initialvalue + diffValue * 8;
				steelWhitespeedValues[39] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[40];
				diffValue = ((steelWhitespeedValues[50] = 28.1f) - initialvalue) / 10.0f;
				steelWhitespeedValues[41] = initialvalue + diffValue * 1;
				steelWhitespeedValues[42] = initialvalue + diffValue * 2;
				steelWhitespeedValues[43] = initialvalue + diffValue * 3;
				steelWhitespeedValues[44] = initialvalue + diffValue * 4;
				steelWhitespeedValues[45] = initialvalue + diffValue * 5;
				steelWhitespeedValues[46] = initialvalue + diffValue * 6;
				steelWhitespeedValues[47] = initialvalue + diffValue * 7;
				steelWhitespeedValues[48] = initialvalue + diffValue * 8;
				steelWhitespeedValues[49] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[50];
				diffValue = ((steelWhitespeedValues[60] = 31.4f) - initialvalue) / 10.0f;
				steelWhitespeedValues[51] = initialvalue + diffValue * 1;
				steelWhitespeedValues[52] = initialvalue + diffValue * 2;
				steelWhitespeedValues[53] = initialvalue + diffValue * 3;
				steelWhitespeedValues[54] = initialvalue + diffValue * 4;
				steelWhitespeedValues[55] = initialvalue + diffValue * 5;
				steelWhitespeedValues[56] = initialvalue + diffValue * 6;
				steelWhitespeedValues[57] = initialvalue + diffValue * 7;
				steelWhitespeedValues[58] = initialvalue + diffValue * 8;
				steelWhitespeedValues[59] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[60];
				diffValue = ((steelWhitespeedValues[70] = 34.4f) - initialvalue) / 10.0f;
				steelWhitespeedValues[61] = initialvalue + diffValue * 1;
				steelWhitespeedValues[62] = initialvalue + diffValue * 2;
				steelWhitespeedValues[63] = initialvalue + diffValue * 3;
				steelWhitespeedValues[64] = initialvalue + diffValue * 4;
				steelWhitespeedValues[65] = initialvalue + diffValue * 5;
				steelWhitespeedValues[66] = initialvalue + diffValue * 6;
				steelWhitespeedValues[67] = initialvalue + diffValue * 7;
				steelWhitespeedValues[68] = initialvalue + diffValue * 8;
				steelWhitespeedValues[69] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[70];
				diffValue = ((steelWhitespeedValues[80] = 37.6f) - initialvalue) / 10.0f;
				steelWhitespeedValues[71] = initialvalue + diffValue * 1;
				steelWhitespeedValues[72] = initialvalue + diffValue * 2;
				steelWhitespeedValues[73] = initialvalue + diffValue * 3;
				steelWhitespeedValues[74] = initialvalue + diffValue * 4;
				steelWhitespeedValues[75] = initialvalue + diffValue * 5;
				steelWhitespeedValues[76] = initialvalue + diffValue * 6;
				steelWhitespeedValues[77] = initialvalue + diffValue * 7;
				steelWhitespeedValues[78] = initialvalue + diffValue * 8;
				steelWhitespeedValues[79] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[80];
				diffValue = ((steelWhitespeedValues[90] = 40.8f) - initialvalue) / 10.0f;
				steelWhitespeedValues[81] = initialvalue + diffValue * 1;
				steelWhitespeedValues[82] = initialvalue + diffValue * 2;
				steelWhitespeedValues[83] = initialvalue + diffValue * 3;
				steelWhitespeedValues[84] = initialvalue + diffValue * 4;
				steelWhitespeedValues[85] = initialvalue + diffValue * 5;
				steelWhitespeedValues[86] = initialvalue + diffValue * 6;
				steelWhitespeedValues[87] = initialvalue + diffValue * 7;
				steelWhitespeedValues[88] = initialvalue + diffValue * 8;
				steelWhitespeedValues[89] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[90];
				diffValue = ((steelWhitespeedValues[100] = 44.0f) - initialvalue) / 10.0f;
				steelWhitespeedValues[91] = initialvalue + diffValue * 1;
				steelWhitespeedValues[92] = initialvalue + diffValue * 2;
				steelWhitespeedValues[93] = initialvalue + diffValue * 3;
				steelWhitespeedValues[94] = initialvalue + diffValue * 4;
				steelWhitespeedValues[95] = initialvalue + diffValue * 5;
				steelWhitespeedValues[96] = initialvalue + diffValue * 6;
				steelWhitespeedValues[97] = initialvalue + diffValue * 7;
				steelWhitespeedValues[98] = initialvalue + diffValue * 8;
				steelWhitespeedValues[99] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[100];
				diffValue = ((steelWhitespeedValues[110] = 47.1f) - initialvalue) / 10.0f;
				steelWhitespeedValues[101] = initialvalue + diffValue * 1;
				steelWhitespeedValues[102] = initialvalue + diffValue * 2;
				steelWhitespeedValues[103] = initialvalue + diffValue * 3;
				steelWhitespeedValues[104] = initialvalue + diffValue * 4;
				steelWhitespeedValues[105] = initialvalue + diffValue * 5;
				steelWhitespeedValues[106] = initialvalue + diffValue * 6;
				steelWhitespeedValues[107] = initialvalue + diffValue * 7;
				steelWhitespeedValues[108] = initialvalue + diffValue * 8;
				steelWhitespeedValues[109] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[110];
				diffValue = ((steelWhitespeedValues[120] = 50.23f) - initialvalue) / 10.0f;
				steelWhitespeedValues[111] = initialvalue + diffValue * 1;
				steelWhitespeedValues[112] = initialvalue + diffValue * 2;
				steelWhitespeedValues[113] = initialvalue + diffValue * 3;
				steelWhitespeedValues[114] = initialvalue + diffValue * 4;
				steelWhitespeedValues[115] = initialvalue + diffValue * 5;
				steelWhitespeedValues[116] = initialvalue + diffValue * 6;
				steelWhitespeedValues[117] = initialvalue + diffValue * 7;
				steelWhitespeedValues[118] = initialvalue + diffValue * 8;
				steelWhitespeedValues[119] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[120];
				diffValue = ((steelWhitespeedValues[130] = 53.5f) - initialvalue) / 10.0f;
				steelWhitespeedValues[121] = initialvalue + diffValue * 1;
				steelWhitespeedValues[122] = initialvalue + diffValue * 2;
				steelWhitespeedValues[123] = initialvalue + diffValue * 3;
				steelWhitespeedValues[124] = initialvalue + diffValue * 4;
				steelWhitespeedValues[125] = initialvalue + diffValue * 5;
				steelWhitespeedValues[126] = initialvalue + diffValue * 6;
				steelWhitespeedValues[127] = initialvalue + diffValue * 7;
				steelWhitespeedValues[128] = initialvalue + diffValue * 8;
				steelWhitespeedValues[129] = initialvalue + diffValue * 9;

				initialvalue = steelWhitespeedValues[130];
				diffValue = ((steelWhitespeedValues[140] = 56.6f) - initialvalue) / 10.0f;
				steelWhitespeedValues[131] = initialvalue + diffValue * 1;
				steelWhitespeedValues[132] = initialvalue + diffValue * 2;
				steelWhitespeedValues[133] = initialvalue + diffValue * 3;
				steelWhitespeedValues[134] = initialvalue + diffValue * 4;
				steelWhitespeedValues[135] = initialvalue + diffValue * 5;
				steelWhitespeedValues[136] = initialvalue + diffValue * 6;
				steelWhitespeedValues[137] = initialvalue + diffValue * 7;
				steelWhitespeedValues[138] = initialvalue + diffValue * 8;
				steelWhitespeedValues[139] = initialvalue + diffValue * 9;
				// The pattern continues unchanged up to index 240, and the anchor values grow
				// unevenly, so each ten-unit segment has its own step.
				initialvalue = steelWhitespeedValues[140];
				diffValue = ((steelWhitespeedValues[150] = 59.8f) - initialvalue) / 10.0f;
				steelWhitespeedValues[141] = initialvalue + diffValue * 1;
				steelWhitespeedValues[142] = initialvalue + diffValue * 2;
				steelWhitespeedValues[143] = initialvalue + diffValue * 3;
				steelWhitespeedValues[144] = initialvalue + diffValue * 4;
				steelWhitespeedValues[145] = initialvalue + diffValue * 5;
				steelWhitespeedValues[146] = initialvalue + diffValue * 6;
				steelWhitespeedValues[147] = initialvalue + diffValue * 7;
				steelWhitespeedValues[148] = initialvalue + diffValue * 8;
				steelWhitespeedValues[149] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[150];
				diffValue = ((steelWhitespeedValues[160] = 62.8f) - initialvalue) / 10.0f;
				steelWhitespeedValues[151] = initialvalue + diffValue * 1;
				steelWhitespeedValues[152] = initialvalue + diffValue * 2;
				steelWhitespeedValues[153] = initialvalue + diffValue * 3;
				steelWhitespeedValues[154] = initialvalue + diffValue * 4;
				steelWhitespeedValues[155] = initialvalue + diffValue * 5;
				steelWhitespeedValues[156] = initialvalue + diffValue * 6;
				steelWhitespeedValues[157] = initialvalue + diffValue * 7;
				steelWhitespeedValues[158] = initialvalue + diffValue * 8;
				steelWhitespeedValues[159] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[160];
				diffValue = ((steelWhitespeedValues[170] = 66.0f) - initialvalue) / 10.0f;
				steelWhitespeedValues[161] = initialvalue + diffValue * 1;
				steelWhitespeedValues[162] = initialvalue + diffValue * 2;
				steelWhitespeedValues[163] = initialvalue + diffValue * 3;
				steelWhitespeedValues[164] = initialvalue + diffValue * 4;
				steelWhitespeedValues[165] = initialvalue + diffValue * 5;
				steelWhitespeedValues[166] = initialvalue + diffValue * 6;
				steelWhitespeedValues[167] = initialvalue + diffValue * 7;
				steelWhitespeedValues[168] = initialvalue + diffValue * 8;
				steelWhitespeedValues[169] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[170];
				diffValue = ((steelWhitespeedValues[180] = 69.1f) - initialvalue) / 10.0f;
				steelWhitespeedValues[171] = initialvalue + diffValue * 1;
				steelWhitespeedValues[172] = initialvalue + diffValue * 2;
				steelWhitespeedValues[173] = initialvalue + diffValue * 3;
				steelWhitespeedValues[174] = initialvalue + diffValue * 4;
				steelWhitespeedValues[175] = initialvalue + diffValue * 5;
				steelWhitespeedValues[176] = initialvalue + diffValue * 6;
				steelWhitespeedValues[177] = initialvalue + diffValue * 7;
				steelWhitespeedValues[178] = initialvalue + diffValue * 8;
				steelWhitespeedValues[179] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[180];
				diffValue = ((steelWhitespeedValues[190] = 72.3f) - initialvalue) / 10.0f;
				steelWhitespeedValues[181] = initialvalue + diffValue * 1;
				steelWhitespeedValues[182] = initialvalue + diffValue * 2;
				steelWhitespeedValues[183] = initialvalue + diffValue * 3;
				steelWhitespeedValues[184] = initialvalue + diffValue * 4;
				steelWhitespeedValues[185] = initialvalue + diffValue * 5;
				steelWhitespeedValues[186] = initialvalue + diffValue * 6;
				steelWhitespeedValues[187] = initialvalue + diffValue * 7;
				steelWhitespeedValues[188] = initialvalue + diffValue * 8;
				steelWhitespeedValues[189] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[190];
				diffValue = ((steelWhitespeedValues[200] = 75.2f) - initialvalue) / 10.0f;
				steelWhitespeedValues[191] = initialvalue + diffValue * 1;
				steelWhitespeedValues[192] = initialvalue + diffValue * 2;
				steelWhitespeedValues[193] = initialvalue + diffValue * 3;
				steelWhitespeedValues[194] = initialvalue + diffValue * 4;
				steelWhitespeedValues[195] = initialvalue + diffValue * 5;
				steelWhitespeedValues[196] = initialvalue + diffValue * 6;
				steelWhitespeedValues[197] = initialvalue + diffValue * 7;
				steelWhitespeedValues[198] = initialvalue + diffValue * 8;
				steelWhitespeedValues[199] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[200];
				diffValue = ((steelWhitespeedValues[210] = 78.5f) - initialvalue) / 10.0f;
				steelWhitespeedValues[201] = initialvalue + diffValue * 1;
				steelWhitespeedValues[202] = initialvalue + diffValue * 2;
				steelWhitespeedValues[203] = initialvalue + diffValue * 3;
				steelWhitespeedValues[204] = initialvalue + diffValue * 4;
				steelWhitespeedValues[205] = initialvalue + diffValue * 5;
				steelWhitespeedValues[206] = initialvalue + diffValue * 6;
				steelWhitespeedValues[207] = initialvalue + diffValue * 7;
				steelWhitespeedValues[208] = initialvalue + diffValue * 8;
				steelWhitespeedValues[209] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[210];
				diffValue = ((steelWhitespeedValues[220] = 81.4f) - initialvalue) / 10.0f;
				steelWhitespeedValues[211] = initialvalue + diffValue * 1;
				steelWhitespeedValues[212] = initialvalue + diffValue * 2;
				steelWhitespeedValues[213] = initialvalue + diffValue * 3;
				steelWhitespeedValues[214] = initialvalue + diffValue * 4;
				steelWhitespeedValues[215] = initialvalue + diffValue * 5;
				steelWhitespeedValues[216] = initialvalue + diffValue * 6;
				steelWhitespeedValues[217] = initialvalue + diffValue * 7;
				steelWhitespeedValues[218] = initialvalue + diffValue * 8;
				steelWhitespeedValues[219] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[220];
				diffValue = ((steelWhitespeedValues[230] = 84.6f) - initialvalue) / 10.0f;
				steelWhitespeedValues[221] = initialvalue + diffValue * 1;
				steelWhitespeedValues[222] = initialvalue + diffValue * 2;
				steelWhitespeedValues[223] = initialvalue + diffValue * 3;
				steelWhitespeedValues[224] = initialvalue + diffValue * 4;
				steelWhitespeedValues[225] = initialvalue + diffValue * 5;
				steelWhitespeedValues[226] = initialvalue + diffValue * 6;
				steelWhitespeedValues[227] = initialvalue + diffValue * 7;
				steelWhitespeedValues[228] = initialvalue + diffValue * 8;
				steelWhitespeedValues[229] = initialvalue + diffValue * 9;
				initialvalue = steelWhitespeedValues[230];
				// Index 240 gets only its anchor and no fill, which completes the 241 entries.
				diffValue = ((steelWhitespeedValues[240] = 87.8f) - initialvalue) / 10.0f;
				steelWhitespeedValues[231] = initialvalue + diffValue * 1;
				steelWhitespeedValues[232] = initialvalue + diffValue * 2;
				steelWhitespeedValues[233] = initialvalue + diffValue * 3;
				steelWhitespeedValues[234] = initialvalue + diffValue * 4;
				steelWhitespeedValues[235] = initialvalue + diffValue * 5;
				steelWhitespeedValues[236] = initialvalue + diffValue * 6;
				steelWhitespeedValues[237] = initialvalue + diffValue * 7;
				steelWhitespeedValues[238] = initialvalue + diffValue * 8;
				steelWhitespeedValues[239] = initialvalue + diffValue * 9;
				// With the guard above, the index is always 0 to 240. The catch also absorbs any
				// exception from gv.
				try {
					gv.setCurrentValue(steelWhitespeedValues[speed]);
				} catch (Exception ex) {
				}

			}
			break;
		case 1:

			// This case scales 0 to 160, with anchors every 20 units.
			gv.setGaugeBackgroundResource(R.drawable.ablue400new);

			if (speedOperation != null && speedOperation.trim()
					.equalsIgnoreCase("Km/H"))
				unitText.setText("Km/H");
			else
				unitText.setText("Mi/H");
			gv.createNeedle(
					(int) (gv.getDiameter() / 6.1),
					(int) (gv.getDiameter() / 2.4),
					0,
					(int) (-(gv.getDiameter() / 8.0)));
			gv.setNeedleBackgroundResource(R.drawable.abigsilneedlenew1);

			// Looks up the same unit TextView again before setting its colour, here gold.
			unitText = (TextView) findViewById(R.id.unitText);
			unitText.setTextColor(getResources().getColor(R.color.GoldColor));

			// This style's table covers only 0 to 160, so a faster speed pins the needle at 160.
			speed = speed > 160 ? 160 : speed;
			if (speed >= 0 && speed <= 160) {
				// 161 entries with a step computed over 20 indices. Example: the step from 17.5 to
				// 25 is 0.375, so index 10 holds 21.25 and index 20 holds 25.
				float[] steelBluespeedValues = new float[161];
				float diffValue;
				float initialvalue;
				initialvalue = steelBluespeedValues[0] = 17.5f;
				steelBluespeedValues[20] = 25f;
				diffValue = (steelBluespeedValues[20] - initialvalue) / 20.0f;
				steelBluespeedValues[1] = initialvalue + diffValue * 1;
				steelBluespeedValues[2] = initialvalue + diffValue * 2;
				steelBluespeedValues[3] = initialvalue + diffValue * 3;
				steelBluespeedValues[4] = initialvalue + diffValue * 4;
				steelBluespeedValues[5] = initialvalue + diffValue * 5;
				steelBluespeedValues[6] = initialvalue + diffValue * 6;
				steelBluespeedValues[7] = initialvalue + diffValue * 7;
				steelBluespeedValues[8] = initialvalue + diffValue * 8;
				steelBluespeedValues[9] = initialvalue + diffValue * 9;
				steelBluespeedValues[10] = initialvalue + diffValue * 10;
				steelBluespeedValues[11] = initialvalue + diffValue * 11;
				steelBluespeedValues[12] = initialvalue + diffValue * 12;
				steelBluespeedValues[13] = initialvalue + diffValue * 13;
				steelBluespeedValues[14] = initialvalue + diffValue * 14;
				steelBluespeedValues[15] = initialvalue + diffValue * 15;
				steelBluespeedValues[16] = initialvalue + diffValue * 16;
				steelBluespeedValues[17] = initialvalue + diffValue * 17;
				steelBluespeedValues[18] = initialvalue + diffValue * 18;
				steelBluespeedValues[19] = initialvalue + diffValue * 19;

				// The next anchor is set before its segment is computed, so the fill below uses
				// the stored index 40.
				steelBluespeedValues[40] = 33.3f;
				initialvalue = steelBluespeedValues[20];
				diffValue = (steelBluespeedValues[40] - initialvalue) / 20.0f;
				steelBluespeedValues[21] = initialvalue + diffValue * 1;
				steelBluespeedValues[22] = initialvalue + diffValue * 2;
				steelBluespeedValues[23] = initialvalue + diffValue * 3;
				steelBluespeedValues[24] = initialvalue + diffValue * 4;
				steelBluespeedValues[25] = initialvalue + diffValue * 5;
				steelBluespeedValues[26] = initialvalue + diffValue * 6;
				steelBluespeedValues[27] = initialvalue + diffValue * 7;
				steelBluespeedValues[28] = initialvalue + diffValue * 8;
				steelBluespeedValues[29] = initialvalue + diffValue * 9;
				steelBluespeedValues[30] = initialvalue + diffValue * 10;
				steelBluespeedValues[31] = initialvalue + diffValue * 11;
				steelBluespeedValues[32] = initialvalue + diffValue * 12;
				steelBluespeedValues[33] = initialvalue + diffValue * 13;
				steelBluespeedValues[34] = initialvalue + diffValue * 14;
				steelBluespeedValues[35] = initialvalue + diffValue * 15;
				steelBluespeedValues[36] = initialvalue + diffValue * 16;
				steelBluespeedValues[37] = initialvalue + diffValue * 17;
				steelBluespeedValues[38] = initialvalue + diffValue * 18;
				steelBluespeedValues[39] = initialvalue + diffValue * 19;

				steelBluespeedValues[60] = 41.4f;
				initialvalue = steelBluespeedValues[40];
				diffValue = (steelBluespeedValues[60] - initialvalue) / 20.0f;
				steelBluespeedValues[41] = initialvalue + diffValue * 1;
				steelBluespeedValues[42] = initialvalue + diffValue * 2;
				steelBluespeedValues[43] = initialvalue + diffValue * 3;
				steelBluespeedValues[44] = initialvalue + diffValue * 4;
				steelBluespeedValues[45] = initialvalue + diffValue * 5;
				steelBluespeedValues[46] = initialvalue + diffValue * 6;
				steelBluespeedValues[47] = initialvalue + diffValue * 7;
				steelBluespeedValues[48] = initialvalue + diffValue * 8;
				steelBluespeedValues[49] = initialvalue + diffValue * 9;
				steelBluespeedValues[50] = initialvalue + diffValue * 10;
				steelBluespeedValues[51] = initialvalue + diffValue * 11;
				steelBluespeedValues[52] = initialvalue + diffValue * 12;
				steelBluespeedValues[53] = initialvalue + diffValue * 13;
				steelBluespeedValues[54] = initialvalue + diffValue * 14;
				steelBluespeedValues[55] = initialvalue + diffValue * 15;
				steelBluespeedValues[56] = initialvalue + diffValue * 16;
				steelBluespeedValues[57] = initialvalue + diffValue * 17;
				steelBluespeedValues[58] = initialvalue + diffValue * 18;
				steelBluespeedValues[59] = initialvalue + diffValue * 19;

				steelBluespeedValues[80] = 49.8f;
				initialvalue = steelBluespeedValues[60];
				diffValue = (steelBluespeedValues[80] - initialvalue) / 20.0f;
				steelBluespeedValues[61] = initialvalue + diffValue * 1;
				steelBluespeedValues[62] = initialvalue + diffValue * 2;
				steelBluespeedValues[63] = initialvalue + diffValue * 3;
				steelBluespeedValues[64] = initialvalue + diffValue * 4;
				steelBluespeedValues[65] = initialvalue + diffValue * 5;
				steelBluespeedValues[66] = initialvalue + diffValue * 6;
				steelBluespeedValues[67] = initialvalue + diffValue * 7;
				steelBluespeedValues[68] = initialvalue + diffValue * 8;
				steelBluespeedValues[69] = initialvalue + diffValue * 9;
				steelBluespeedValues[70] = initialvalue + diffValue * 10;
				steelBluespeedValues[71] = initialvalue + diffValue * 11;
				steelBluespeedValues[72] = initialvalue + diffValue * 12;
				steelBluespeedValues[73] = initialvalue + diffValue * 13;
				steelBluespeedValues[74] = initialvalue + diffValue * 14;
				steelBluespeedValues[75] = initialvalue + diffValue * 15;
				steelBluespeedValues[76] = initialvalue + diffValue * 16;
				steelBluespeedValues[77] = initialvalue + diffValue * 17;
				steelBluespeedValues[78] = initialvalue + diffValue * 18;
				steelBluespeedValues[79] = initialvalue + diffValue * 19;

				steelBluespeedValues[100] = 58.15f;
				initialvalue = steelBluespeedValues[80];
				diffValue = (steelBluespeedValues[100] - initialvalue) / 20.0f;
				steelBluespeedValues[81] = initialvalue + diffValue * 1;
				steelBluespeedValues[82] = initialvalue + diffValue * 2;
				steelBluespeedValues[83] = initialvalue + diffValue * 3;
				steelBluespeedValues[84] = initialvalue + diffValue * 4;
				steelBluespeedValues[85] = initialvalue + diffValue * 5;
				steelBluespeedValues[86] = initialvalue + diffValue * 6;
				steelBluespeedValues[87] = initialvalue + diffValue * 7;
				steelBluespeedValues[88] = initialvalue + diffValue * 8;
				steelBluespeedValues[89] = initialvalue + diffValue * 9;
				steelBluespeedValues[90] = initialvalue + diffValue * 10;
				steelBluespeedValues[91] = initialvalue + diffValue * 11;
				steelBluespeedValues[92] = initialvalue + diffValue * 12;
				steelBluespeedValues[93] = initialvalue + diffValue * 13;
				steelBluespeedValues[94] = initialvalue + diffValue * 14;
				steelBluespeedValues[95] = initialvalue + diffValue * 15;
				steelBluespeedValues[96] = initialvalue + diffValue * 16;
				steelBluespeedValues[97] = initialvalue + diffValue * 17;
				steelBluespeedValues[98] = initialvalue + diffValue * 18;
				steelBluespeedValues[99] = initialvalue + diffValue * 19;

				steelBluespeedValues[120] = 66.05f;
				initialvalue = steelBluespeedValues[100];
				diffValue = (steelBluespeedValues[120] - initialvalue) / 20.0f;
				steelBluespeedValues[101] = initialvalue + diffValue * 1;
				steelBluespeedValues[102] = initialvalue + diffValue * 2;
				steelBluespeedValues[103] = initialvalue + diffValue * 3;
				steelBluespeedValues[104] = initialvalue + diffValue * 4;
				steelBluespeedValues[105] = initialvalue + diffValue * 5;
				steelBluespeedValues[106] = initialvalue + diffValue * 6;
				steelBluespeedValues[107] = initialvalue + diffValue * 7;
				steelBluespeedValues[108] = initialvalue + diffValue * 8;
				steelBluespeedValues[109] = initialvalue + diffValue * 9;
				steelBluespeedValues[110] = initialvalue + diffValue * 10;
				steelBluespeedValues[111] = initialvalue + diffValue * 11;
				steelBluespeedValues[112] = initialvalue + diffValue * 12;
				steelBluespeedValues[113] = initialvalue + diffValue * 13;
				steelBluespeedValues[114] = initialvalue + diffValue * 14;
				steelBluespeedValues[115] = initialvalue + diffValue * 15;
				steelBluespeedValues[116] = initialvalue + diffValue * 16;
				steelBluespeedValues[117] = initialvalue + diffValue * 17;
				steelBluespeedValues[118] = initialvalue + diffValue * 18;
				steelBluespeedValues[119] = initialvalue + diffValue * 19;

				steelBluespeedValues[140] = 74.0f;
				initialvalue = steelBluespeedValues[120];
				diffValue = (steelBluespeedValues[140] - initialvalue) / 20.0f;
				steelBluespeedValues[121] = initialvalue + diffValue * 1;
				steelBluespeedValues[122] = initialvalue + diffValue * 2;
				steelBluespeedValues[123] = initialvalue + diffValue * 3;
				steelBluespeedValues[124] = initialvalue + diffValue * 4;
				steelBluespeedValues[125] = initialvalue + diffValue * 5;
				steelBluespeedValues[126] = initialvalue + diffValue * 6;
				steelBluespeedValues[127] = initialvalue + diffValue * 7;
				steelBluespeedValues[128] = initialvalue + diffValue * 8;
				steelBluespeedValues[129] = initialvalue + diffValue * 9;
				steelBluespeedValues[130] = initialvalue + diffValue * 10;
				steelBluespeedValues[131] = initialvalue + diffValue * 11;
				steelBluespeedValues[132] = initialvalue + diffValue * 12;
				steelBluespeedValues[133] = initialvalue + diffValue * 13;
				steelBluespeedValues[134] = initialvalue + diffValue * 14;
				steelBluespeedValues[135] = initialvalue + diffValue * 15;
				steelBluespeedValues[136] = initialvalue + diffValue * 16;
				steelBluespeedValues[137] = initialvalue + diffValue * 17;
				steelBluespeedValues[138] = initialvalue + diffValue * 18;
				steelBluespeedValues[139] = initialvalue + diffValue * 19;

				steelBluespeedValues[160] = 82.0f;
				initialvalue = steelBluespeedValues[140];
				diffValue = (steelBluespeedValues[160] - initialvalue) / 20.0f;
				steelBluespeedValues[141] = initialvalue + diffValue * 1;
				steelBluespeedValues[142] = initialvalue + diffValue * 2;
				steelBluespeedValues[143] = initialvalue + diffValue * 3;
				steelBluespeedValues[144] = initialvalue + diffValue * 4;
				steelBluespeedValues[145] = initialvalue + diffValue * 5;
				steelBluespeedValues[146] = initialvalue + diffValue * 6;
				steelBluespeedValues[147] = initialvalue + diffValue * 7;
				steelBluespeedValues[148] = initialvalue + diffValue * 8;
				steelBluespeedValues[149] = initialvalue + diffValue * 9;
				steelBluespeedValues[150] = initialvalue + diffValue * 10;
				steelBluespeedValues[151] = initialvalue + diffValue * 11;
				steelBluespeedValues[152] = initialvalue + diffValue * 12;
				steelBluespeedValues[153] = initialvalue + diffValue * 13;
				steelBluespeedValues[154] = initialvalue + diffValue * 14;
				steelBluespeedValues[155] = initialvalue + diffValue * 15;
				steelBluespeedValues[156] = initialvalue + diffValue * 16;
				steelBluespeedValues[157] = initialvalue + diffValue * 17;
				steelBluespeedValues[158] = initialvalue + diffValue * 18;
				steelBluespeedValues[159] = initialvalue + diffValue * 19;
				// The clamp and guard keep the index within 0 to 160.
				try {
					gv.setCurrentValue(steelBluespeedValues[speed]);
				} catch (Exception ex) {
				}
			}
			break;
		// Selected by the s4 handler. It uses a white unit label and a needle offset of diameter
		// divided by 12.1.
		case 2:

			gv.setGaugeBackgroundResource(R.drawable.aplainblack400new);

			if (speedOperation != null && speedOperation.trim()
					.equalsIgnoreCase("Km/H"))
				unitText.setText("Km/H");
			else
				unitText.setText("Mi/H");

			unitText = (TextView) findViewById(R.id.unitText);
			unitText.setTextColor(getResources().getColor(R.color.WhiteColor));

			// At a diameter of 685 the fourth argument is -56, against -59 in case 0 and -85 in
			// case 1.
			gv.createNeedle(
					(int) (gv.getDiameter() / 6.1),
					(int) (gv.getDiameter() / 2.4),
					0,
					(int) (-(gv.getDiameter() / 12.1)));

			// Cases 2 and 3 share this needle drawable and needle geometry and differ in
			// background, label colour and table values.
			gv.setNeedleBackgroundResource(R.drawable.absilneedle2);

			// As in case 0, a speed above 240 leaves the needle unchanged.
			if (speed >= 0 && speed <= 240) {
				// Built the same way as case 0, with values starting at 16.7. Example: index 15
				// sits halfway from 19.3 to 21.9 and holds 20.6.
				float[] plainBlackValues = new float[241];
				float diffValue;
				float initialvalue;
				initialvalue = plainBlackValues[0] = 16.7f;
				diffValue = ((plainBlackValues[10] = 19.3f) - initialvalue) / 10.0f;
				plainBlackValues[1] = initialvalue + diffValue * 1;
				plainBlackValues[2] = initialvalue + diffValue * 2;
				plainBlackValues[3] = initialvalue + diffValue * 3;
				plainBlackValues[4] = initialvalue + diffValue * 4;
				plainBlackValues[5] = initialvalue + diffValue * 5;
				plainBlackValues[6] = initialvalue + diffValue * 6;
				plainBlackValues[7] = initialvalue + diffValue * 7;
				plainBlackValues[8] = initialvalue + diffValue * 8;
				plainBlackValues[9] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[10];
				diffValue = ((plainBlackValues[20] = 21.9f) - initialvalue) / 10.0f;
				plainBlackValues[11] = initialvalue + diffValue * 1;
				plainBlackValues[12] = initialvalue + diffValue * 2;
				plainBlackValues[13] = initialvalue + diffValue * 3;
				plainBlackValues[14] = initialvalue + diffValue * 4;
				plainBlackValues[15] = initialvalue + diffValue * 5;
				plainBlackValues[16] = initialvalue + diffValue * 6;
				plainBlackValues[17] = initialvalue + diffValue * 7;
				plainBlackValues[18] = initialvalue + diffValue * 8;
				plainBlackValues[19] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[20];
				diffValue = ((plainBlackValues[30] = 24.6f) - initialvalue) / 10.0f;
				plainBlackValues[21] = initialvalue + diffValue * 1;
				plainBlackValues[22] = initialvalue + diffValue * 2;
				plainBlackValues[23] = initialvalue + diffValue * 3;
				plainBlackValues[24] = initialvalue + diffValue * 4;
				plainBlackValues[25] = initialvalue + diffValue * 5;
				plainBlackValues[26] = initialvalue + diffValue * 6;
				plainBlackValues[27] = initialvalue + diffValue * 7;
				plainBlackValues[28] = initialvalue + diffValue * 8;
				plainBlackValues[29] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[30];
				diffValue = ((plainBlackValues[40] = 27.3f) - initialvalue) / 10.0f;
				plainBlackValues[31] = initialvalue + diffValue * 1;
				plainBlackValues[32] = initialvalue + diffValue * 2;
				plainBlackValues[33] = initialvalue + diffValue * 3;
				plainBlackValues[34] = initialvalue + diffValue * 4;
				plainBlackValues[35] = initialvalue + diffValue * 5;
				plainBlackValues[36] = initialvalue + diffValue * 6;
				plainBlackValues[37] = initialvalue + diffValue * 7;
				plainBlackValues[38] = initialvalue + diffValue * 8;
				plainBlackValues[39] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[40];
				diffValue = ((plainBlackValues[50] = 30.0f) - initialvalue) / 10.0f;
				plainBlackValues[41] = initialvalue + diffValue * 1;
				plainBlackValues[42] = initialvalue + diffValue * 2;
				plainBlackValues[43] = initialvalue + diffValue * 3;
				plainBlackValues[44] = initialvalue + diffValue * 4;
				plainBlackValues[45] = initialvalue + diffValue * 5;
				plainBlackValues[46] = initialvalue + diffValue * 6;
				plainBlackValues[47] = initialvalue + diffValue * 7;
				plainBlackValues[48] = initialvalue + diffValue * 8;
				plainBlackValues[49] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[50];
				diffValue = ((plainBlackValues[60] = 32.7f) - initialvalue) / 10.0f;
				plainBlackValues[51] = initialvalue + diffValue * 1;
				plainBlackValues[52] = initialvalue + diffValue * 2;
				plainBlackValues[53] = initialvalue + diffValue * 3;
				plainBlackValues[54] = initialvalue + diffValue * 4;
				plainBlackValues[55] = initialvalue + diffValue * 5;
				plainBlackValues[56] = initialvalue + diffValue * 6;
				plainBlackValues[57] = initialvalue + diffValue * 7;
				plainBlackValues[58] = initialvalue + diffValue * 8;
				plainBlackValues[59] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[60];
				diffValue = ((plainBlackValues[70] = 35.6f) - initialvalue) / 10.0f;
				plainBlackValues[61] = initialvalue + diffValue * 1;
				plainBlackValues[62] = initialvalue + diffValue * 2;
				plainBlackValues[63] = initialvalue + diffValue * 3;
				plainBlackValues[64] = initialvalue + diffValue * 4;
				plainBlackValues[65] = initialvalue + diffValue * 5;
				plainBlackValues[66] = initialvalue + diffValue * 6;
				plainBlackValues[67] = initialvalue + diffValue * 7;
				plainBlackValues[68] = initialvalue + diffValue * 8;
				plainBlackValues[69] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[70];
				diffValue = ((plainBlackValues[80] = 38.4f) - initialvalue) / 10.0f;
				plainBlackValues[71] = initialvalue + diffValue * 1;
				plainBlackValues[72] = initialvalue + diffValue * 2;
				plainBlackValues[73] = initialvalue + diffValue * 3;
				plainBlackValues[74] = initialvalue + diffValue * 4;
				plainBlackValues[75] = initialvalue + diffValue * 5;
				plainBlackValues[76] = initialvalue + diffValue * 6;
				plainBlackValues[77] = initialvalue + diffValue * 7;
				plainBlackValues[78] = initialvalue + diffValue * 8;
				plainBlackValues[79] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[80];
				diffValue = ((plainBlackValues[90] = 41.3f) - initialvalue) / 10.0f;
				plainBlackValues[81] = initialvalue + diffValue * 1;
				plainBlackValues[82] = initialvalue + diffValue * 2;
				plainBlackValues[83] = initialvalue + diffValue * 3;
				plainBlackValues[84] = initialvalue + diffValue * 4;
				plainBlackValues[85] = initialvalue + diffValue * 5;
				plainBlackValues[86] = initialvalue + diffValue * 6;
				plainBlackValues[87] = initialvalue + diffValue * 7;
				plainBlackValues[88] = initialvalue + diffValue * 8;
				plainBlackValues[89] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[90];
				diffValue = ((plainBlackValues[100] = 44.6f) - initialvalue) / 10.0f;
				plainBlackValues[91] = initialvalue + diffValue * 1;
				plainBlackValues[92] = initialvalue + diffValue * 2;
				plainBlackValues[93] = initialvalue + diffValue * 3;
				plainBlackValues[94] = initialvalue + diffValue * 4;
				plainBlackValues[95] = initialvalue + diffValue * 5;
				plainBlackValues[96] = initialvalue + diffValue * 6;
				plainBlackValues[97] = initialvalue + diffValue * 7;
				plainBlackValues[98] = initialvalue + diffValue * 8;
				plainBlackValues[99] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[100];
				diffValue = ((plainBlackValues[110] = 46.9f) - initialvalue) / 10.0f;
				plainBlackValues[101] = initialvalue + diffValue * 1;
				plainBlackValues[102] = initialvalue + diffValue * 2;
				plainBlackValues[103] = initialvalue + diffValue * 3;
				plainBlackValues[104] = initialvalue + diffValue * 4;
				plainBlackValues[105] = initialvalue + diffValue * 5;
				plainBlackValues[106] = initialvalue + diffValue * 6;
				plainBlackValues[107] = initialvalue + diffValue * 7;
				plainBlackValues[108] = initialvalue + diffValue * 8;
				plainBlackValues[109] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[110];
				diffValue = ((plainBlackValues[120] = 49.7f) - initialvalue) / 10.0f;
				plainBlackValues[111] = initialvalue + diffValue * 1;
				plainBlackValues[112] = initialvalue + diffValue * 2;
				plainBlackValues[113] = initialvalue + diffValue * 3;
				plainBlackValues[114] = initialvalue + diffValue * 4;
				plainBlackValues[115] = initialvalue + diffValue * 5;
				plainBlackValues[116] = initialvalue + diffValue * 6;
				plainBlackValues[117] = initialvalue + diffValue * 7;
				plainBlackValues[118] = initialvalue + diffValue * 8;
				plainBlackValues[119] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[120];
				diffValue = ((plainBlackValues[130] = 52.6f) - initialvalue) / 10.0f;
				plainBlackValues[121] = initialvalue + diffValue * 1;
				plainBlackValues[122] = initialvalue + diffValue * 2;
				plainBlackValues[123] = initialvalue + diffValue * 3;
				plainBlackValues[124] = initialvalue + diffValue * 4;
				plainBlackValues[125] = initialvalue + diffValue * 5;
				plainBlackValues[126] = initialvalue + diffValue * 6;
				plainBlackValues[127] = initialvalue + diffValue * 7;
				plainBlackValues[128] = initialvalue + diffValue * 8;
				plainBlackValues[129] = initialvalue + diffValue * 9;

				initialvalue = plainBlackValues[130];
				diffValue = ((plainBlackValues[140] = 55.5f) - initialvalue) / 10.0f;
				plainBlackValues[131] = initialvalue + diffValue * 1;
				plainBlackValues[132] = initialvalue + diffValue * 2;
				plainBlackValues[133] = initialvalue + diffValue * 3;
				plainBlackValues[134] = initialvalue + diffValue * 4;
				plainBlackValues[135] = initialvalue + diffValue * 5;
				plainBlackValues[136] = initialvalue + diffValue * 6;
				plainBlackValues[137] = initialvalue + diffValue * 7;
				plainBlackValues[138] = initialvalue + diffValue * 8;
				plainBlackValues[139] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[140];
				diffValue = ((plainBlackValues[150] = 58.4f) - initialvalue) / 10.0f;
				plainBlackValues[141] = initialvalue + diffValue * 1;
				plainBlackValues[142] = initialvalue + diffValue * 2;
				plainBlackValues[143] = initialvalue + diffValue * 3;
				plainBlackValues[144] = initialvalue + diffValue * 4;
				plainBlackValues[145] = initialvalue + diffValue * 5;
				plainBlackValues[146] = initialvalue + diffValue * 6;
				plainBlackValues[147] = initialvalue + diffValue * 7;
				plainBlackValues[148] = initialvalue + diffValue * 8;
				plainBlackValues[149] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[150];
				diffValue = ((plainBlackValues[160] = 61.3f) - initialvalue) / 10.0f;
				plainBlackValues[151] = initialvalue + diffValue * 1;
				plainBlackValues[152] = initialvalue + diffValue * 2;
				plainBlackValues[153] = initialvalue + diffValue * 3;
				plainBlackValues[154] = initialvalue + diffValue * 4;
				plainBlackValues[155] = initialvalue + diffValue * 5;
				plainBlackValues[156] = initialvalue + diffValue * 6;
				plainBlackValues[157] = initialvalue + diffValue * 7;
				plainBlackValues[158] = initialvalue + diffValue * 8;
				plainBlackValues[159] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[160];
				diffValue = ((plainBlackValues[170] = 64.1f) - initialvalue) / 10.0f;
				plainBlackValues[161] = initialvalue + diffValue * 1;
				plainBlackValues[162] = initialvalue + diffValue * 2;
				plainBlackValues[163] = initialvalue + diffValue * 3;
				plainBlackValues[164] = initialvalue + diffValue * 4;
				plainBlackValues[165] = initialvalue + diffValue * 5;
				plainBlackValues[166] = initialvalue + diffValue * 6;
				plainBlackValues[167] = initialvalue + diffValue * 7;
				plainBlackValues[168] = initialvalue + diffValue * 8;
				plainBlackValues[169] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[170];
				diffValue = ((plainBlackValues[180] = 67.0f) - initialvalue) / 10.0f;
				plainBlackValues[171] = initialvalue + diffValue * 1;
				plainBlackValues[172] = initialvalue + diffValue * 2;
				plainBlackValues[173] = initialvalue + diffValue * 3;
				plainBlackValues[174] = initialvalue + diffValue * 4;
				plainBlackValues[175] = initialvalue + diffValue * 5;
				plainBlackValues[176] = initialvalue + diffValue * 6;
				plainBlackValues[177] = initialvalue + diffValue * 7;
				plainBlackValues[178] = initialvalue + diffValue * 8;
				plainBlackValues[179] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[180];
				diffValue = ((plainBlackValues[190] = 69.9f) - initialvalue) / 10.0f;
				plainBlackValues[181] = initialvalue + diffValue * 1;
				plainBlackValues[182] = initialvalue + diffValue * 2;
				plainBlackValues[183] = initialvalue + diffValue * 3;
				plainBlackValues[184] = initialvalue + diffValue * 4;
				plainBlackValues[185] = initialvalue + diffValue * 5;
				plainBlackValues[186] = initialvalue + diffValue * 6;
				plainBlackValues[187] = initialvalue + diffValue * 7;
				plainBlackValues[188] = initialvalue + diffValue * 8;
				plainBlackValues[189] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[190];
				diffValue = ((plainBlackValues[200] = 72.8f) - initialvalue) / 10.0f;
				plainBlackValues[191] = initialvalue + diffValue * 1;
				plainBlackValues[192] = initialvalue + diffValue * 2;
				plainBlackValues[193] = initialvalue + diffValue * 3;
				plainBlackValues[194] = initialvalue + diffValue * 4;
				plainBlackValues[195] = initialvalue + diffValue * 5;
				plainBlackValues[196] = initialvalue + diffValue * 6;
				plainBlackValues[197] = initialvalue + diffValue * 7;
				plainBlackValues[198] = initialvalue + diffValue * 8;
				plainBlackValues[199] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[200];
				diffValue = ((plainBlackValues[210] = 75.5f) - initialvalue) / 10.0f;
				plainBlackValues[201] = initialvalue + diffValue * 1;
				plainBlackValues[202] = initialvalue + diffValue * 2;
				plainBlackValues[203] = initialvalue + diffValue * 3;
				plainBlackValues[204] = initialvalue + diffValue * 4;
				plainBlackValues[205] = initialvalue + diffValue * 5;
				plainBlackValues[206] = initialvalue + diffValue * 6;
				plainBlackValues[207] = initialvalue + diffValue * 7;
				plainBlackValues[208] = initialvalue + diffValue * 8;
				plainBlackValues[209] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[210];
				diffValue = ((plainBlackValues[220] = 78.5f) - initialvalue) / 10.0f;
				plainBlackValues[211] = initialvalue + diffValue * 1;
				plainBlackValues[212] = initialvalue + diffValue * 2;
				plainBlackValues[213] = initialvalue + diffValue * 3;
				plainBlackValues[214] = initialvalue + diffValue * 4;
				plainBlackValues[215] = initialvalue + diffValue * 5;
				plainBlackValues[216] = initialvalue + diffValue * 6;
				plainBlackValues[217] = initialvalue + diffValue * 7;
				plainBlackValues[218] = initialvalue + diffValue * 8;
				plainBlackValues[219] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[220];
				diffValue = ((plainBlackValues[230] = 81.2f) - initialvalue) / 10.0f;
				plainBlackValues[221] = initialvalue + diffValue * 1;
				plainBlackValues[222] = initialvalue + diffValue * 2;
				plainBlackValues[223] = initialvalue + diffValue * 3;
				plainBlackValues[224] = initialvalue + diffValue * 4;
				plainBlackValues[225] = initialvalue + diffValue * 5;
				plainBlackValues[226] = initialvalue + diffValue * 6;
				plainBlackValues[227] = initialvalue + diffValue * 7;
				plainBlackValues[228] = initialvalue + diffValue * 8;
				plainBlackValues[229] = initialvalue + diffValue * 9;
				initialvalue = plainBlackValues[230];
				// Last anchor, 84.1 for speed 240.
				diffValue = ((plainBlackValues[240] = 84.1f) - initialvalue) / 10.0f;
				plainBlackValues[231] = initialvalue + diffValue * 1;
				plainBlackValues[232] = initialvalue + diffValue * 2;
				plainBlackValues[233] = initialvalue + diffValue * 3;
				plainBlackValues[234] = initialvalue + diffValue * 4;
				plainBlackValues[235] = initialvalue + diffValue * 5;
				plainBlackValues[236] = initialvalue + diffValue * 6;
				plainBlackValues[237] = initialvalue + diffValue * 7;
				plainBlackValues[238] = initialvalue + diffValue * 8;
				plainBlackValues[239] = initialvalue + diffValue * 9;
				try {
					gv.setCurrentValue(plainBlackValues[speed]);
				} catch (Exception ex) {
				}
			}
			break;
		// Selected by the s3 handler, with a black unit label and the same needle as case 2.
		case 3:

			gv.setGaugeBackgroundResource(R.drawable.aplainwhite400);

			if (speedOperation != null && speedOperation.trim()
					.equalsIgnoreCase("Km/H"))
				unitText.setText("Km/H");
			else
				unitText.setText("Mi/H");

			gv.createNeedle(
					(int) (gv.getDiameter() / 6.1),
					(int) (gv.getDiameter() / 2.4),
					0,
					(int) (-(gv.getDiameter() / 12.1)));
			gv.setNeedleBackgroundResource(R.drawable.absilneedle2);

			unitText = (TextView) findViewById(R.id.unitText);
			unitText.setTextColor(getResources().getColor(R.color.BlackColor));

			if (speed >= 0 && speed <= 240) {
				// Same shape as the other 241-entry tables, starting at 16.2. Example: index 25 is
				// halfway from 21.6 to 24.5, giving 23.05.
				float[] plainWhitespeedValues = new float[241];
				float diffValue;
				float initialvalue;
				initialvalue = plainWhitespeedValues[0] = 16.2f;
				diffValue = ((plainWhitespeedValues[10] = 18.9f) - initialvalue) / 10.0f;
				plainWhitespeedValues[1] = initialvalue + diffValue * 1;
				plainWhitespeedValues[2] = initialvalue + diffValue * 2;
				plainWhitespeedValues[3] = initialvalue + diffValue * 3;
				plainWhitespeedValues[4] = initialvalue + diffValue * 4;
				plainWhitespeedValues[5] = initialvalue + diffValue * 5;
				plainWhitespeedValues[6] = initialvalue + diffValue * 6;
				plainWhitespeedValues[7] = initialvalue + diffValue * 7;
				plainWhitespeedValues[8] = initialvalue + diffValue * 8;
				plainWhitespeedValues[9] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[10];
				diffValue = ((plainWhitespeedValues[20] = 21.6f) - initialvalue) / 10.0f;
				plainWhitespeedValues[11] = initialvalue + diffValue * 1;
				plainWhitespeedValues[12] = initialvalue + diffValue * 2;
				plainWhitespeedValues[13] = initialvalue + diffValue * 3;
				plainWhitespeedValues[14] = initialvalue + diffValue * 4;
				plainWhitespeedValues[15] = initialvalue + diffValue * 5;
				plainWhitespeedValues[16] = initialvalue + diffValue * 6;
				plainWhitespeedValues[17] = initialvalue + diffValue * 7;
				plainWhitespeedValues[18] = initialvalue + diffValue * 8;
				plainWhitespeedValues[19] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[20];
				diffValue = ((plainWhitespeedValues[30] = 24.5f) - initialvalue) / 10.0f;
				plainWhitespeedValues[21] = initialvalue + diffValue * 1;
				plainWhitespeedValues[22] = initialvalue + diffValue * 2;
				plainWhitespeedValues[23] = initialvalue + diffValue * 3;
				plainWhitespeedValues[24] = initialvalue + diffValue * 4;
				plainWhitespeedValues[25] = initialvalue + diffValue * 5;
				plainWhitespeedValues[26] = initialvalue + diffValue * 6;
				plainWhitespeedValues[27] = initialvalue + diffValue * 7;
				plainWhitespeedValues[28] = initialvalue + diffValue * 8;
				plainWhitespeedValues[29] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[30];
				diffValue = ((plainWhitespeedValues[40] = 27.1f) - initialvalue) / 10.0f;
				plainWhitespeedValues[31] = initialvalue + diffValue * 1;
				plainWhitespeedValues[32] = initialvalue + diffValue * 2;
				plainWhitespeedValues[33] = initialvalue + diffValue * 3;
				plainWhitespeedValues[34] = initialvalue + diffValue * 4;
				plainWhitespeedValues[35] = initialvalue + diffValue * 5;
				plainWhitespeedValues[36] = initialvalue + diffValue * 6;
				plainWhitespeedValues[37] = initialvalue + diffValue * 7;
				plainWhitespeedValues[38] = initialvalue + diffValue * 8;
				plainWhitespeedValues[39] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[40];
				diffValue = ((plainWhitespeedValues[50] = 29.9f) - initialvalue) / 10.0f;
				plainWhitespeedValues[41] = initialvalue + diffValue * 1;
				plainWhitespeedValues[42] = initialvalue + diffValue * 2;
				plainWhitespeedValues[43] = initialvalue + diffValue * 3;
				plainWhitespeedValues[44] = initialvalue + diffValue * 4;
				plainWhitespeedValues[45] = initialvalue + diffValue * 5;
				plainWhitespeedValues[46] = initialvalue + diffValue * 6;
				plainWhitespeedValues[47] = initialvalue + diffValue * 7;
				plainWhitespeedValues[48] = initialvalue + diffValue * 8;
				plainWhitespeedValues[49] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[50];
				diffValue = ((plainWhitespeedValues[60] = 32.8f) - initialvalue) / 10.0f;
				plainWhitespeedValues[51] = initialvalue + diffValue * 1;
				plainWhitespeedValues[52] = initialvalue + diffValue * 2;
				plainWhitespeedValues[53] = initialvalue + diffValue * 3;
				plainWhitespeedValues[54] = initialvalue + diffValue * 4;
				plainWhitespeedValues[55] = initialvalue + diffValue * 5;
				plainWhitespeedValues[56] = initialvalue + diffValue * 6;
				plainWhitespeedValues[57] = initialvalue + diffValue * 7;
				plainWhitespeedValues[58] = initialvalue + diffValue * 8;
				plainWhitespeedValues[59] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[60];
				diffValue = ((plainWhitespeedValues[70] = 35.7f) - initialvalue) / 10.0f;
				plainWhitespeedValues[61] = initialvalue + diffValue * 1;
				plainWhitespeedValues[62] = initialvalue + diffValue * 2;
				plainWhitespeedValues[63] = initialvalue + diffValue * 3;
				plainWhitespeedValues[64] = initialvalue + diffValue * 4;
				plainWhitespeedValues[65] = initialvalue + diffValue * 5;
				plainWhitespeedValues[66] = initialvalue + diffValue * 6;
				plainWhitespeedValues[67] = initialvalue + diffValue * 7;
				plainWhitespeedValues[68] = initialvalue + diffValue * 8;
				plainWhitespeedValues[69] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[70];
				diffValue = ((plainWhitespeedValues[80] = 38.6f) - initialvalue) / 10.0f;
				plainWhitespeedValues[71] = initialvalue + diffValue * 1;
				plainWhitespeedValues[72] = initialvalue + diffValue * 2;
				plainWhitespeedValues[73] = initialvalue + diffValue * 3;
				plainWhitespeedValues[74] = initialvalue + diffValue * 4;
				plainWhitespeedValues[75] = initialvalue + diffValue * 5;
				plainWhitespeedValues[76] = initialvalue + diffValue * 6;
				plainWhitespeedValues[77] = initialvalue + diffValue * 7;
				plainWhitespeedValues[78] = initialvalue + diffValue * 8;
				plainWhitespeedValues[79] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[80];
				diffValue = ((plainWhitespeedValues[90] = 41.5f) - initialvalue) / 10.0f;
				plainWhitespeedValues[81] = initialvalue + diffValue * 1;
				plainWhitespeedValues[82] = initialvalue + diffValue * 2;
				plainWhitespeedValues[83] = initialvalue + diffValue * 3;
				plainWhitespeedValues[84] = initialvalue + diffValue * 4;
				plainWhitespeedValues[85] = initialvalue + diffValue * 5;
				plainWhitespeedValues[86] = initialvalue + diffValue * 6;
				plainWhitespeedValues[87] = initialvalue + diffValue * 7;
				plainWhitespeedValues[88] = initialvalue + diffValue * 8;
				plainWhitespeedValues[89] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[90];
				diffValue = ((plainWhitespeedValues[100] = 44.4f) - initialvalue) / 10.0f;
				plainWhitespeedValues[91] = initialvalue + diffValue * 1;
				plainWhitespeedValues[92] = initialvalue + diffValue * 2;
				plainWhitespeedValues[93] = initialvalue + diffValue * 3;
				plainWhitespeedValues[94] = initialvalue + diffValue * 4;
				plainWhitespeedValues[95] = initialvalue + diffValue * 5;
				plainWhitespeedValues[96] = initialvalue + diffValue * 6;
				plainWhitespeedValues[97] = initialvalue + diffValue * 7;
				plainWhitespeedValues[98] = initialvalue + diffValue * 8;
				plainWhitespeedValues[99] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[100];
				diffValue = ((plainWhitespeedValues[110] = 47.3f) - initialvalue) / 10.0f;
				plainWhitespeedValues[101] = initialvalue + diffValue * 1;
				plainWhitespeedValues[102] = initialvalue + diffValue * 2;
				plainWhitespeedValues[103] = initialvalue + diffValue * 3;
				plainWhitespeedValues[104] = initialvalue + diffValue * 4;
				plainWhitespeedValues[105] = initialvalue + diffValue * 5;
				plainWhitespeedValues[106] = initialvalue + diffValue * 6;
				plainWhitespeedValues[107] = initialvalue + diffValue * 7;
				plainWhitespeedValues[108] = initialvalue + diffValue * 8;
				plainWhitespeedValues[109] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[110];
				diffValue = ((plainWhitespeedValues[120] = 50.2f) - initialvalue) / 10.0f;
				plainWhitespeedValues[111] = initialvalue + diffValue * 1;
				plainWhitespeedValues[112] = initialvalue + diffValue * 2;
				plainWhitespeedValues[113] = initialvalue + diffValue * 3;
				plainWhitespeedValues[114] = initialvalue + diffValue * 4;
				plainWhitespeedValues[115] = initialvalue + diffValue * 5;
				plainWhitespeedValues[116] = initialvalue + diffValue * 6;
				plainWhitespeedValues[117] = initialvalue + diffValue * 7;
				plainWhitespeedValues[118] = initialvalue + diffValue * 8;
				plainWhitespeedValues[119] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[120];
				diffValue = ((plainWhitespeedValues[130] = 53.1f) - initialvalue) / 10.0f;
				plainWhitespeedValues[121] = initialvalue + diffValue * 1;
				plainWhitespeedValues[122] = initialvalue + diffValue * 2;
				plainWhitespeedValues[123] = initialvalue + diffValue * 3;
				plainWhitespeedValues[124] = initialvalue + diffValue * 4;
				plainWhitespeedValues[125] = initialvalue + diffValue * 5;
				plainWhitespeedValues[126] = initialvalue + diffValue * 6;
				plainWhitespeedValues[127] = initialvalue + diffValue * 7;
				plainWhitespeedValues[128] = initialvalue + diffValue * 8;
				plainWhitespeedValues[129] = initialvalue + diffValue * 9;

				initialvalue = plainWhitespeedValues[130];
				diffValue = ((plainWhitespeedValues[140] = 56.0f) - initialvalue) / 10.0f;
				plainWhitespeedValues[131] = initialvalue + diffValue * 1;
				plainWhitespeedValues[132] = initialvalue + diffValue * 2;
				plainWhitespeedValues[133] = initialvalue + diffValue * 3;
				plainWhitespeedValues[134] = initialvalue + diffValue * 4;
				plainWhitespeedValues[135] = initialvalue + diffValue * 5;
				plainWhitespeedValues[136] = initialvalue + diffValue * 6;
				plainWhitespeedValues[137] = initialvalue + diffValue * 7;
				plainWhitespeedValues[138] = initialvalue + diffValue * 8;
				plainWhitespeedValues[139] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[140];
				diffValue = ((plainWhitespeedValues[150] = 58.9f) - initialvalue) / 10.0f;
				plainWhitespeedValues[141] = initialvalue + diffValue * 1;
				plainWhitespeedValues[142] = initialvalue + diffValue * 2;
				plainWhitespeedValues[143] = initialvalue + diffValue * 3;
				plainWhitespeedValues[144] = initialvalue + diffValue * 4;
				plainWhitespeedValues[145] = initialvalue + diffValue * 5;
				plainWhitespeedValues[146] = initialvalue + diffValue * 6;
				plainWhitespeedValues[147] = initialvalue + diffValue * 7;
				plainWhitespeedValues[148] = initialvalue + diffValue * 8;
				plainWhitespeedValues[149] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[150];
				diffValue = ((plainWhitespeedValues[160] = 61.8f) - initialvalue) / 10.0f;
				plainWhitespeedValues[151] = initialvalue + diffValue * 1;
				plainWhitespeedValues[152] = initialvalue + diffValue * 2;
				plainWhitespeedValues[153] = initialvalue + diffValue * 3;
				plainWhitespeedValues[154] = initialvalue + diffValue * 4;
				plainWhitespeedValues[155] = initialvalue + diffValue * 5;
				plainWhitespeedValues[156] = initialvalue + diffValue * 6;
				plainWhitespeedValues[157] = initialvalue + diffValue * 7;
				plainWhitespeedValues[158] = initialvalue + diffValue * 8;
				plainWhitespeedValues[159] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[160];
				diffValue = ((plainWhitespeedValues[170] = 64.7f) - initialvalue) / 10.0f;
				plainWhitespeedValues[161] = initialvalue + diffValue * 1;
				plainWhitespeedValues[162] = initialvalue + diffValue * 2;
				plainWhitespeedValues[163] = initialvalue + diffValue * 3;
				plainWhitespeedValues[164] = initialvalue + diffValue * 4;
				plainWhitespeedValues[165] = initialvalue + diffValue * 5;
				plainWhitespeedValues[166] = initialvalue + diffValue * 6;
				plainWhitespeedValues[167] = initialvalue + diffValue * 7;
				plainWhitespeedValues[168] = initialvalue + diffValue * 8;
				plainWhitespeedValues[169] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[170];
				diffValue = ((plainWhitespeedValues[180] = 67.5f) - initialvalue) / 10.0f;
				plainWhitespeedValues[171] = initialvalue + diffValue * 1;
				plainWhitespeedValues[172] = initialvalue + diffValue * 2;
				plainWhitespeedValues[173] = initialvalue + diffValue * 3;
				plainWhitespeedValues[174] = initialvalue + diffValue * 4;
				plainWhitespeedValues[175] = initialvalue + diffValue * 5;
				plainWhitespeedValues[176] = initialvalue + diffValue * 6;
				plainWhitespeedValues[177] = initialvalue + diffValue * 7;
				plainWhitespeedValues[178] = initialvalue + diffValue * 8;
				plainWhitespeedValues[179] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[180];
				diffValue = ((plainWhitespeedValues[190] = 70.3f) - initialvalue) / 10.0f;
				plainWhitespeedValues[181] = initialvalue + diffValue * 1;
				plainWhitespeedValues[182] = initialvalue + diffValue * 2;
				plainWhitespeedValues[183] = initialvalue + diffValue * 3;
				plainWhitespeedValues[184] = initialvalue + diffValue * 4;
				plainWhitespeedValues[185] = initialvalue + diffValue * 5;
				plainWhitespeedValues[186] = initialvalue + diffValue * 6;
				plainWhitespeedValues[187] = initialvalue + diffValue * 7;
				plainWhitespeedValues[188] = initialvalue + diffValue * 8;
				plainWhitespeedValues[189] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[190];
				diffValue = ((plainWhitespeedValues[200] = 73.1f) - initialvalue) / 10.0f;
				plainWhitespeedValues[191] = initialvalue + diffValue * 1;
				plainWhitespeedValues[192] = initialvalue + diffValue * 2;
				plainWhitespeedValues[193] = initialvalue + diffValue * 3;
				plainWhitespeedValues[194] = initialvalue + diffValue * 4;
				plainWhitespeedValues[195] = initialvalue + diffValue * 5;
				plainWhitespeedValues[196] = initialvalue + diffValue * 6;
				plainWhitespeedValues[197] = initialvalue + diffValue * 7;
				plainWhitespeedValues[198] = initialvalue + diffValue * 8;
				plainWhitespeedValues[199] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[200];
				diffValue = ((plainWhitespeedValues[210] = 75.8f) - initialvalue) / 10.0f;
				plainWhitespeedValues[201] = initialvalue + diffValue * 1;
				plainWhitespeedValues[202] = initialvalue + diffValue * 2;
				plainWhitespeedValues[203] = initialvalue + diffValue * 3;
				plainWhitespeedValues[204] = initialvalue + diffValue * 4;
				plainWhitespeedValues[205] = initialvalue + diffValue * 5;
				plainWhitespeedValues[206] = initialvalue + diffValue * 6;
				plainWhitespeedValues[207] = initialvalue + diffValue * 7;
				plainWhitespeedValues[208] = initialvalue + diffValue * 8;
				plainWhitespeedValues[209] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[210];
				diffValue = ((plainWhitespeedValues[220] = 78.6f) - initialvalue) / 10.0f;
				plainWhitespeedValues[211] = initialvalue + diffValue * 1;
				plainWhitespeedValues[212] = initialvalue + diffValue * 2;
				plainWhitespeedValues[213] = initialvalue + diffValue * 3;
				plainWhitespeedValues[214] = initialvalue + diffValue * 4;
				plainWhitespeedValues[215] = initialvalue + diffValue * 5;
				plainWhitespeedValues[216] = initialvalue + diffValue * 6;
				plainWhitespeedValues[217] = initialvalue + diffValue * 7;
				plainWhitespeedValues[218] = initialvalue + diffValue * 8;
				plainWhitespeedValues[219] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[220];
				diffValue = ((plainWhitespeedValues[230] = 81.2f) - initialvalue) / 10.0f;
				plainWhitespeedValues[221] = initialvalue + diffValue * 1;
				plainWhitespeedValues[222] = initialvalue + diffValue * 2;
				plainWhitespeedValues[223] = initialvalue + diffValue * 3;
				plainWhitespeedValues[224] = initialvalue + diffValue * 4;
				plainWhitespeedValues[225] = initialvalue + diffValue * 5;
				plainWhitespeedValues[226] = initialvalue + diffValue * 6;
				plainWhitespeedValues[227] = initialvalue + diffValue * 7;
				plainWhitespeedValues[228] = initialvalue + diffValue * 8;
				plainWhitespeedValues[229] = initialvalue + diffValue * 9;
				initialvalue = plainWhitespeedValues[230];
				diffValue = ((plainWhitespeedValues[240] = 83.9f) - initialvalue) / 10.0f;
				plainWhitespeedValues[231] = initialvalue + diffValue * 1;
				plainWhitespeedValues[232] = initialvalue + diffValue * 2;
				plainWhitespeedValues[233] = initialvalue + diffValue * 3;
				plainWhitespeedValues[234] = initialvalue + diffValue * 4;
				plainWhitespeedValues[235] = initialvalue + diffValue * 5;
				plainWhitespeedValues[236] = initialvalue + diffValue * 6;
				plainWhitespeedValues[237] = initialvalue + diffValue * 7;
				plainWhitespeedValues[238] = initialvalue + diffValue * 8;
				plainWhitespeedValues[239] = initialvalue + diffValue * 9;
				// The guard above keeps the index within 0 to 240.
				try {
					gv.setCurrentValue(plainWhitespeedValues[speed]);
				} catch (Exception ex) {
				}
			}
			break;
		}
	}

	private Location GetLastBestLocation() {
		Location netLocation = null;

		try {
			LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);

			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L,
					0.0f, this);
			netLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

		} catch (Exception ex) {
		}
		return netLocation;
	}

	/**
	 * Runs for each GPS fix and updates both unit values, the altitude and the right-hand text. It
	 * then redraws the gauge for the unit in speedOperation.
	 */
	@Override
	public void onLocationChanged(Location location) {
		// A fix without speed changes nothing, not even the altitude.
		if (location.hasSpeed()) {
			// Location.getSpeed() reports metres per second. Both units convert from it before
			// the fraction is cut off, so 13.9 m/s shows as 31 Mi/H and 50 Km/H.
			speedValueMiles = (int) (location.getSpeed() * 2.2369363f);
			// Km/H caps at 240, which is the last index of the 241-entry tables for styles 0, 2
			// and 3. At 70 m/s, 252 is capped to 240.
			speedValueKm = ((int) (location.getSpeed() * 3.6f) <= 240) ? (int) (location.getSpeed() * 3.6f) : 240;
			// Negative altitudes, for example -12, are stored as 0.
			altitude = (int) location.getAltitude();
			altitude = altitude > 0 ? altitude : 0;
			// Only in altitude mode. Otherwise the left text belongs to the compass, and writing
			// here would overwrite the heading.
			if (showAltitude) {
				TextView leftText = (TextView) findViewById(R.id.leftText);
				leftText.setText(altitude + " m");
			}

			// The lowercase h still matches the stored "Km/H", because the comparison ignores
			// case.
			if (speedOperation != null
					&& speedOperation.trim().equalsIgnoreCase("Km/h")) {
				TextView rightText = (TextView) findViewById(R.id.rightText);
				rightText.setText((speedValueKm) + "\n Km/H");
				loadStyle(style, speedValueKm);
			} else {
				// A reading of 0 is shown too, so the text and needle drop to zero when stopped.
				if (speedValueMiles >= 0) {
					TextView rightText = (TextView) findViewById(R.id.rightText);
					rightText.setText((speedValueMiles) + "\n Mi/H");
					loadStyle(style, speedValueMiles);
				}
			}

		}
	}

	/**
	 * Flips the unit and redraws from the last stored speeds, so the needle moves at once instead
	 * of waiting for the next fix.
	 */
	public void ToggleSpeedUnits(View view) {
		if (speedOperation.equalsIgnoreCase("Km/H")) {
			speedOperation = "Mi/H";
			TextView rightText = (TextView) findViewById(R.id.rightText);
			rightText.setText((speedValueMiles) + "\n Mi/H");
			loadStyle(style, speedValueMiles);
		} else {
			speedOperation = "Km/H";
			TextView rightText = (TextView) findViewById(R.id.rightText);
			rightText.setText((speedValueKm) + "\n Km/H");
			loadStyle(style, speedValueKm);
		}
	}

	/**
	 * Each tap advances a four-step cycle. Taps 0 and 2 only show an icon, the falcon or the small
	 * compass, with the text hidden. Tap 1 switches to altitude mode and tap 3 switches back to
	 * the compass.
	 */
	public void leftIconClick(View view) {
		// The reset comes before the branch, so after the fourth tap the counter of 4 becomes 0
		// and the cycle starts over.
		if (leftIconCounter >= 4) {
			leftIconCounter = 0;
		}
		TextView leftText = (TextView) findViewById(R.id.leftText);
		leftText.setVisibility(View.INVISIBLE);

		ImageView leftImage = (ImageView) findViewById(R.id.leftIcon);
		if (leftIconCounter == 0) {

			leftImage.setImageResource(R.drawable.aafalcon);
			leftImage.setVisibility(View.VISIBLE);
		} else if (leftIconCounter == 1) {
			// Entering altitude mode unregisters the compass, so no sensor event overwrites the
			// altitude, and shows the last stored altitude at once.
			showAltitude = true;
			showCompass = false;
			disableSensors();
			leftImage.setVisibility(View.GONE);
			leftText.setVisibility(View.VISIBLE);
			leftText.setText(altitude + " m");
		} else if (leftIconCounter == 2) {

			leftImage.setImageResource(R.drawable.aacompassmall);
			leftImage.setVisibility(View.VISIBLE);
		} else if (leftIconCounter == 3) {
			// Going back to the compass registers the sensor again. The left text still shows the
			// altitude until the first sensor event with a different reading.
			showAltitude = false;
			showCompass = true;
			enableSensors();
			leftImage.setVisibility(View.GONE);
			leftText.setVisibility(View.VISIBLE);
		}

		leftIconCounter++;
	}

	/**
	 * Shares SetGPS, so a tap opens the location settings when GPS is off and hides the banner
	 * when it is on.
	 */
	public void aanogpsClick(View view) {

		SetGPS();// open gps settings
	}

	/**
	 * Applies the current style's label colour and unit, then redraws from the stored speed, with
	 * the same colours as loadStyle. The s1 to s4 handlers call it after changing style so that
	 * the new table gets the current speed at once.
	 */
	private void UpdateSpeedUnits() {
		TextView unitText = (TextView) findViewById(R.id.unitText);
		if (style == 0) {
			unitText.setTextColor(getResources().getColor(R.color.BlackColor));
		} else if (style == 1) {
			unitText.setTextColor(getResources().getColor(R.color.GoldColor));
		} else if (style == 2) {
			unitText.setTextColor(getResources().getColor(R.color.WhiteColor));
		} else if (style == 3) {
			unitText.setTextColor(getResources().getColor(R.color.BlackColor));
		}

		// Unlike onLocationChanged, this reads speedOperation without a null check, which relies
		// on it always holding one of the two strings.
		if (speedOperation.equalsIgnoreCase("Km/H")) {
			unitText.setText("Km/H");
			TextView rightText = (TextView) findViewById(R.id.rightText);
			rightText.setText((speedValueKm) + "\n Km/H");
			loadStyle(style, speedValueKm);
		} else {
			unitText.setText("Mi/H");
			TextView rightText = (TextView) findViewById(R.id.rightText);
			rightText.setText((speedValueMiles) + "\n Mi/H");
			loadStyle(style, speedValueMiles);
		}
	}

	/**
	 * Four-step cycle like the left icon. Taps 0 and 2 show the speed icon with the text hidden,
	 * tap 1 switches to miles and tap 3 switches to kilometres, each shown in the right text.
	 */
	public void rightIconClick(View view) {

		// A counter of 4 wraps to 0 before the branch, so the fifth tap repeats the first step.
		if (rightIconCounter >= 4) {
			rightIconCounter = 0;
		}
		TextView rightText = (TextView) findViewById(R.id.rightText);
		rightText.setVisibility(View.INVISIBLE);

		ImageView rightImage = (ImageView) findViewById(R.id.rightIcon);
		if (rightIconCounter == 0) {

			rightImage.setImageResource(R.drawable.aaspeedsmall);
			rightImage.setVisibility(View.VISIBLE);
		} else if (rightIconCounter == 1) {
			rightImage.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			speedOperation = "Mi/H";
			UpdateSpeedUnits();
		} else if (rightIconCounter == 2) {

			rightImage.setImageResource(R.drawable.aaspeedsmall);
			rightImage.setVisibility(View.VISIBLE);
		} else if (rightIconCounter == 3) {
			rightImage.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			speedOperation = "Km/H";
			UpdateSpeedUnits();
		}

		rightIconCounter++;
	}

	/**
	 * gives a message to make the GPS ON and open the GPS settings
	 */
	private void SetGPS() {
		// The same check as RemoveBanner. When GPS is off it shows the banner and opens the system
		// location settings. When it is on it hides the banner, registers the compass and stops
		// the polling timer.
		locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		boolean enabled = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		// Check if enabled and if not send user to the GPS settings
		if (!enabled) {
			((RelativeLayout) findViewById(R.id.emptyRelativeLayout))
					.setVisibility(View.VISIBLE);
			// Starting the settings screen pauses this activity, so onPause and then onResume run
			// when the user returns.
			Intent intent = new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(intent);
		} else {
			((RelativeLayout) findViewById(R.id.emptyRelativeLayout))
					.setVisibility(View.GONE);
			enableSensors();
			// From onCreate this runs before SetTimer, so the field is still null and the catch
			// absorbs the exception. The timer started afterwards then stops itself on its first
			// tick through RemoveBanner.
			try {
				waitTimer.cancel();
				waitTimer = null;
			} catch (Exception e) {
			}
		}
	}

	private void showInformation(String message) {
	}

	/**
	 * Shows a short toast
	 * 
	 * @param message
	 */
	private void newshowInformation(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onProviderDisabled(String provider) {
		// Called when the provider is disabled by the user.
	}

	@Override
	public void onProviderEnabled(String provider) {
		// Called when the provider is enabled by the user.
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Paired with onResume. Both sensor and location listening stop, so no callback reaches the
	 * views while the activity is in the background.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Sensor and GPS updates and the wake lock stop while paused and start again in onResume.
		mSensorManager.unregisterListener(this);
		locationManager.removeUpdates(this);
		wl.release();
		// When doHome returns true, the ad reference is dropped, and onResume then builds and
		// loads a new one.
		if (startAppAd != null) {
			if (startAppAd.doHome()) {
				startAppAd = null;
			}
		}
	}

	/**
	 * Unregistering again is harmless after onPause. The null check skips it on devices where no
	 * orientation sensor was found.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (orientationSensor != null)
			mSensorManager.unregisterListener(this);

		// onPause has already released the lock; without reference counting this does nothing.
		wl.release();
		// The GPS check timer would otherwise tick on against this activity's views.
		if (waitTimer != null)
			waitTimer.cancel();
	}

	/**
	 * Fetches the sensor service again and registers this listener on each call. It is called from
	 * onCreate, onResume, the GPS checks and every sensor event. In altitude mode it registers
	 * nothing, as the compass would overwrite the altitude. On a device without the orientation
	 * sensor, every other call shows the long toast.
	 */
	public void enableSensors() {
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		if (showAltitude)
			return;

		orientationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		if (orientationSensor != null) {
			mSensorManager.registerListener(this, orientationSensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		} else {
			Toast.makeText(MainActivity.this,
					"ORIENTATION Sensor not found", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Removes this listener from every sensor on the manager fetched last. It is used by altitude
	 * mode and around each compass event.
	 */
	public void disableSensors() {
		mSensorManager.unregisterListener(this);
	}

	/**
	 * Turns each orientation event into one of eight compass labels plus the whole-degree azimuth,
	 * written to the left text. The listener is taken off for the update and put back by
	 * enableSensors at the end, so nothing is registered in altitude mode.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float azimuth = event.values[0];
			// The listener is removed before the text update and registered again at the end of
			// the branch. If altitude mode began in between, enableSensors returns early and the
			// compass stays off.
			disableSensors();
			int degree = (int) azimuth;
			String degreeText = "N";
			// Each named sector spans 45 degrees, and everything above 338 or up to 23 is N. For
			// example 24 gives NE, 200 gives S and 350 gives N.
			if (degree <= 338 && degree > 23) {
				if (degree > 23 && degree <= 68)
					degreeText = "NE";
				else if (degree > 68 && degree <= 113)
					degreeText = "E";
				else if (degree > 113 && degree <= 158)
					degreeText = "SE";
				else if (degree > 158 && degree <= 203)
					degreeText = "S";
				else if (degree > 203 && degree <= 248)
					degreeText = "SW";
				else if (degree > 248 && degree <= 293)
					degreeText = "W";
				else if (degree > 293 && degree <= 338)
					degreeText = "NW";
			} else
				degreeText = "N";
			// Writes only when the whole degree changes. Readings that round down to the same
			// degree, such as 100.2 and 100.9, write nothing.
			if (previousDegreeValue != degree) {
				TextView leftText = (TextView) findViewById(R.id.leftText);
				// This writes into the same leftText used for altitude. Altitude mode unregisters
				// the sensors, and enableSensors registers nothing while it lasts.
				leftText.setText(degreeText + "\n" + degree + "'");
				previousDegreeValue = degree;
			}
			// Registers the orientation listener again, unless altitude mode is on.
			enableSensors();
		}

	}
}
