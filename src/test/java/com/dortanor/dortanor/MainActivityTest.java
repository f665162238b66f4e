/*
 * Drives the launcher activity through Robolectric and checks what the user sees: the dial style,
 * the speed, altitude and heading slots, the needle angle and the GPS banner, along with the
 * listeners, wake lock and intents tied to the lifecycle. Each test calls start(), then feeds GPS
 * fixes through the shadow LocationManager or orientation events through the shadow SensorManager,
 * and reads views by id. Work posted to the main looper is run with idle() or idleFor() before
 * each assertion. Preferences are written before start() or a resume so the activity picks them
 * up.
 */
package com.dortanor.dortanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private ActivityController<? extends Activity> controller;
	private MainActivity activity;
	/**
	 * Counts the fixes sent so far; fix() turns the count into a latitude so each location differs
	 * from the last.
	 */
	private int fixes;

	@Before
	public void needleJumps() {
		// The animation settings are tested on their own; elsewhere the needle jumps to its value.
		prefs(1500, 1500, false);
	}

	/** Starts the activity that the package manager gives as the launcher, as Android does. */
	private void start() throws Exception {
		// If no launcher activity is declared the intent is null and this line fails; the cast
		// below fails if the launcher is not MainActivity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start and resume and makes the window visible, so the gauge is
		// measured before any assertion.
		controller = Robolectric.buildActivity(cls, launch).setup();
		activity = (MainActivity) controller.get();
		idle();
	}

	/**
	 * commit() writes synchronously, so the values are stored before the next start() or resume
	 * reads them.
	 */
	private void prefs(int defTime, int relTime, boolean anim) {
		context.getSharedPreferences("gaugePrefs", Context.MODE_PRIVATE).edit()
				.putInt("defTime", defTime).putInt("relTime", relTime).putBoolean("anim", anim)
				.commit();
	}

	private static void idle() {
		// Runs every task already queued on the main looper without moving the clock; as the
		// animation test shows, this also completes a pending needle turn.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private LocationManager locationManager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	private Sensor addOrientationSensor() {
		// Tests that check the compass register this sensor before start(); the returned sensor is
		// needed to build events for it.
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
		return sensor;
	}

	private void fix(float metresPerSecond, double altitude) {
		// Updates were asked for at most every 4 s and 5 m, so each fix comes later and farther.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Location location = new Location(LocationManager.GPS_PROVIDER);
		// Each fix moves 0.001 degrees of latitude, about 111 m, well past the 5 m minimum
		// distance.
		location.setLatitude(++fixes / 1000.0);
		location.setSpeed(metresPerSecond);
		location.setAltitude(altitude);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		// Delivers the fix to the GPS listeners, the activity among them; idle() then runs the UI
		// work it posted.
		shadowOf(locationManager()).simulateLocation(location);
		idle();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private void tap(int id) {
		// performClick() fires even on a hidden view, so this check stops a test from tapping
		// something the user could not reach.
		assertEquals(View.VISIBLE, view(id).getVisibility());
		view(id).performClick();
	}

	private View button(int index) {
		// Children of buttonBar by position: the tests use 0 to toggle the style strip, 1 to rate
		// and 2 to share.
		return ((ViewGroup) view(R.id.buttonBar)).getChildAt(index);
	}

	private View thumbnail(int index) {
		// HSView holds one container; its children 0 to 3 pick dial styles and 4 and 5 pick root
		// backgrounds.
		return ((ViewGroup) ((ViewGroup) view(R.id.HSView)).getChildAt(0)).getChildAt(index);
	}

	private GaugeView gauge() {
		return (GaugeView) view(R.id.gaugeView1);
	}

	private float needle() {
		return gauge().getChildAt(0).getRotation();
	}

	private static int resId(View view) {
		// The shadow keeps the resource id a drawable was made from, which tells which style
		// resource is showing.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private int leftIconRes() {
		return shadowOf(((ImageView) view(R.id.leftIcon)).getDrawable()).getCreatedFromResId();
	}

	private int color(int id) {
		return context.getResources().getColor(id);
	}

	/** A table value in degrees: index lies between anchors a and b, step apart. */
	private static float angle(float a, float b, int step, int index) {
		// Multiplying by 3.6 turns a gauge value into degrees, 360 over the 0–100 scale; for
		// example, angle(33.3f, 41.4f, 20, 10) = (33.3 + 8.1 / 20 × 10) × 3.6 = 37.35 × 3.6 =
		// 134.46.
		return (a + (b - a) / step * index) * 3.6f;
	}

	@Test
	public void startsOnTheGaugeScreenFromTheLauncherIntent() throws Exception {
		start();
		assertEquals(R.drawable.ablue400new, resId(gauge()));
		assertEquals("Km/H", text(R.id.unitText));
		assertEquals(color(R.color.GoldColor), ((TextView) view(R.id.unitText)).getCurrentTextColor());
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// The dial is 35 px smaller than the shorter screen side, and onMeasure makes the width
		// equal to that diameter.
		int diameter = Math.min(metrics.widthPixels, metrics.heightPixels) - 35;
		assertEquals(diameter, gauge().getDiameter());
		assertEquals(diameter, gauge().getWidth());
		// The needle's height is the diameter divided by 2.4, truncated to an int.
		assertEquals((int) (diameter / 2.4), gauge().getChildAt(0).getHeight());
		// With no fix yet, the needle rests at 17.5 on the scale, which is 63 degrees.
		assertEquals(angle(17.5f, 25f, 20, 0), needle(), 0.01f);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(gpsListens());
		assertEquals(View.INVISIBLE, view(R.id.spinner1).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.HSView).getVisibility());
		assertEquals(View.GONE, view(R.id.emptyRelativeLayout).getVisibility());
	}

	@Test
	public void pauseStopsTheSensorGpsAndWakeLockAndResumeStartsThemAgain() throws Exception {
		addOrientationSensor();
		start();
		assertTrue(compassListens());
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		controller.pause();
		assertFalse(compassListens());
		assertFalse(wakeLock.isHeld());
		assertFalse(gpsListens());
		controller.resume();
		assertTrue(wakeLock.isHeld());
		assertTrue(gpsListens());
		controller.pause().stop().destroy();
		assertFalse(wakeLock.isHeld());
		assertFalse(gpsListens());
	}

	private boolean compassListens() {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		return shadowOf(sensors).hasListener(activity);
	}

	private boolean gpsListens() {
		return shadowOf(locationManager()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER)
				.contains(activity);
	}

	@Test
	public void adsRunThroughPauseResumeAndBack() throws Exception {
		start();
		controller.pause().resume();
		// Back finishes the activity; the test passes as long as no lifecycle step throws.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void aGpsFixWritesTheSpeedAndMovesTheNeedle() throws Exception {
		start();
		// Tapping leftText and then leftIcon switches the left slot to altitude, as the left-slot
		// test traces.
		tap(R.id.leftText);
		tap(R.id.leftIcon);
		fix(13.9f, 120);
		assertEquals("120 m", text(R.id.leftText));
		// 13.9 m/s × 3.6 = 50.04 km/h, shown as 50, and the needle goes to 134.46 degrees.
		assertEquals("50\n Km/H", text(R.id.rightText));
		assertEquals(angle(33.3f, 41.4f, 20, 10), needle(), 0.01f);
	}

	@Test
	public void theUnitToggleRewritesTheSpeedAndNeedle() throws Exception {
		start();
		fix(13.9f, 0);
		tap(R.id.unitText);
		assertEquals("Mi/H", text(R.id.unitText));
		// 50.04 km/h is about 31.1 mi/h, shown as 31; the needle moves to (25 + 8.3 / 20 × 11) ×
		// 3.6 ≈ 106.43 degrees.
		assertEquals("31\n Mi/H", text(R.id.rightText));
		assertEquals(angle(25f, 33.3f, 20, 11), needle(), 0.01f);
		tap(R.id.unitText);
		assertEquals("Km/H", text(R.id.unitText));
		assertEquals("50\n Km/H", text(R.id.rightText));
		tap(R.id.unitText);
		fix(0f, 0);
		assertEquals("0\n Mi/H", text(R.id.rightText));
		assertEquals(angle(17.5f, 25f, 20, 0), needle(), 0.01f);
	}

	@Test
	public void aStylePickedInMilesPutsTheNeedleAtTheMilesFigure() throws Exception {
		start();
		fix(13.9f, 0);
		tap(R.id.unitText);
		button(0).performClick();
		thumbnail(1).performClick();
		assertEquals("31\n Mi/H", text(R.id.rightText));
		// This dial style has its own table, so 31 mi/h lands at (22.0 + 3.1 / 10) × 3.6 ≈ 80.32
		// degrees instead of the default style's angle.
		assertEquals(angle(22.0f, 25.1f, 10, 1), needle(), 0.01f);
	}

	@Test
	public void theRightSlotCyclesIconMilesIconKilometres() throws Exception {
		start();
		String[] texts = { null, "0\n Mi/H", null, "0\n Km/H" };
		for (String expected : texts) {
			// The loop taps whichever right view is showing, so it follows the cycle from whatever
			// state the slot starts in.
			boolean iconShows = view(R.id.rightIcon).getVisibility() == View.VISIBLE;
			tap(iconShows ? R.id.rightIcon : R.id.rightText);
			if (expected == null) {
				assertEquals(View.VISIBLE, view(R.id.rightIcon).getVisibility());
				assertEquals(View.INVISIBLE, view(R.id.rightText).getVisibility());
			} else {
				assertEquals(View.GONE, view(R.id.rightIcon).getVisibility());
				assertEquals(expected, text(R.id.rightText));
				// substring(3) drops the digit, the newline and the space, so "0\n Mi/H" gives the
				// unit label "Mi/H".
				assertEquals(expected.substring(3), text(R.id.unitText));
			}
		}
	}

	@Test
	public void theLeftSlotCyclesFalconAltitudeCompassHeading() throws Exception {
		start();
		// A negative altitude is sent so the check below shows that −20 m is written as 0 m.
		fix(5f, -20);
		tap(R.id.leftText);
		assertEquals(View.VISIBLE, view(R.id.leftIcon).getVisibility());
		assertEquals(R.drawable.aafalcon, leftIconRes());
		tap(R.id.leftIcon);
		assertEquals("0 m", text(R.id.leftText));
		tap(R.id.leftText);
		assertEquals(R.drawable.aacompassmall, leftIconRes());
		tap(R.id.leftIcon);
		assertEquals(View.VISIBLE, view(R.id.leftText).getVisibility());
		assertEquals(View.GONE, view(R.id.leftIcon).getVisibility());
	}

	@Test
	public void altitudeModeKeepsTheCompassOffThroughResumeAndTheGpsCheck() throws Exception {
		addOrientationSensor();
		start();
		tap(R.id.leftText);
		tap(R.id.leftIcon);
		assertFalse(compassListens());
		controller.pause().resume();
		assertFalse(compassListens());
		// Calling the banner's click handler directly, as for R.id.emptyRelativeLayout, must not
		// restart the compass either.
		activity.aanogpsClick(view(R.id.emptyRelativeLayout));
		assertFalse(compassListens());
	}

	@Test
	public void anOrientationEventWritesTheHeading() throws Exception {
		Sensor sensor = addOrientationSensor();
		start();
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// The azimuths straddle sector edges: 23 reads N but 24 reads NE, and 338 reads NW but 339
		// reads N.
		float[] azimuths = { 45, 23, 24, 338, 339, 200 };
		String[] expected = { "NE\n45'", "N\n23'", "NE\n24'", "NW\n338'", "N\n339'", "S\n200'" };
		for (int i = 0; i < azimuths.length; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensor).setValues(new float[] { azimuths[i], 0, 0 }).build());
			assertEquals(expected[i], text(R.id.leftText));
		}
		assertTrue(compassListens());
	}

	@Test
	public void theSettingsButtonShowsAndHidesTheStyleStrip() throws Exception {
		start();
		button(0).performClick();
		assertEquals(View.VISIBLE, view(R.id.HSView).getVisibility());
		button(0).performClick();
		assertEquals(View.INVISIBLE, view(R.id.HSView).getVisibility());
	}

	@Test
	public void eachDialThumbnailSetsItsStyleAndClosesTheStrip() throws Exception {
		start();
		int[] dials = { R.drawable.ablue400new, R.drawable.awhites400new, R.drawable.aplainwhite400,
				R.drawable.aplainblack400new };
		int[] colors = { R.color.GoldColor, R.color.BlackColor, R.color.BlackColor, R.color.WhiteColor };
		int[] needles = { R.drawable.abigsilneedlenew1, R.drawable.awhitenewneedle1,
				R.drawable.absilneedle2, R.drawable.absilneedle2 };
		float[] zero = { 17.5f, 12.5f, 16.2f, 16.7f };
		// Runs from 3 down to 0, so each style is applied over a different one and the loop ends
		// on the default; the rest angle is the style's zero value × 3.6, for example 12.5 × 3.6 =
		// 45 degrees.
		for (int i = 3; i >= 0; i--) {
			button(0).performClick();
			thumbnail(i).performClick();
			assertEquals(dials[i], resId(gauge()));
			assertEquals(needles[i], resId(gauge().getChildAt(0)));
			assertEquals(color(colors[i]), ((TextView) view(R.id.unitText)).getCurrentTextColor());
			assertEquals(zero[i] * 3.6f, needle(), 0.01f);
			assertEquals(View.INVISIBLE, view(R.id.HSView).getVisibility());
		}
	}

	@Test
	public void theBackgroundThumbnailsSetTheRootBackground() throws Exception {
		start();
		button(0).performClick();
		// The background thumbnails close the strip just as the dial thumbnails do.
		thumbnail(5).performClick();
		assertEquals(R.drawable.wooden400, resId(view(R.id.rootlayout)));
		assertEquals(View.INVISIBLE, view(R.id.HSView).getVisibility());
		button(0).performClick();
		thumbnail(4).performClick();
		assertEquals(R.drawable.aanewblack123, resId(view(R.id.rootlayout)));
	}

	@Test
	public void theGpsBannerOpensTheSettingsUntilGpsIsOn() throws Exception {
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		start();
		// With GPS off, start() alone opens the location settings screen.
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());
		tap(R.id.emptyRelativeLayout);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());
		// After two seconds the banner is still up because GPS is still off; once GPS is enabled,
		// one more second is enough for the activity to hide it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, view(R.id.emptyRelativeLayout).getVisibility());
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, view(R.id.emptyRelativeLayout).getVisibility());
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		start();
		button(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.dortanor.dortanor", intent.getDataString());
	}

	@Test
	public void shareOpensAChooserForTheStoreLink() throws Exception {
		start();
		button(2).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("market://details?id=com.dortanor.dortanor", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void resumeAppliesTheNeedleAnimationSettings() throws Exception {
		// Animation is on, with 400 ms for rising turns and 100 ms for falling ones.
		prefs(400, 100, true);
		start();
		fix(13.9f, 0);
		float higher = angle(33.3f, 41.4f, 20, 10), lower = angle(25f, 33.3f, 20, 11);
		assertEquals(higher, needle(), 0.01f);
		tap(R.id.unitText);
		// Switching to miles lowers the target, so the needle still shows the old angle and the
		// turn uses the 100 ms falling time; idle() then completes it.
		assertEquals(higher, needle(), 0.01f);
		assertEquals(100, gauge().getChildAt(0).animate().getDuration());
		idle();
		assertEquals(lower, needle(), 0.01f);
		tap(R.id.unitText);
		// Switching back to kilometres raises the target again and uses the 400 ms rising time.
		assertEquals(400, gauge().getChildAt(0).animate().getDuration());
		idle();
		assertEquals(higher, needle(), 0.01f);
		prefs(400, 100, false);
		// With animation turned off, a pause and resume is enough for the next change to jump
		// without idle(), so resume rereads the settings.
		controller.pause().resume();
		tap(R.id.unitText);
		assertEquals(lower, needle(), 0.01f);
	}
}
