/*
 * Checks GaugeView on its own, reading the needle back as the gauge's first and only child.
 * Rotation depends only on the value, so the scale test leaves the diameter at zero.
 */
package com.dortanor.dortanor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GaugeViewTest {
	private final GaugeView gauge = new GaugeView(RuntimeEnvironment.getApplication(), null);
	private final View needle = gauge.getChildAt(0);

	@Test
	public void theScaleIsOneClockwiseTurnFromTheMinimum() {
		gauge.setCurrentValue(50f);
		assertEquals(180f, needle.getRotation(), 0.001f);
		gauge.setCurrentValue(gauge.getMinValue());
		assertEquals(0f, needle.getRotation(), 0.001f);
		gauge.setCurrentValue(100f);
		assertEquals(360f, needle.getRotation(), 0.001f);
	}

	@Test
	public void theNeedleTurnsAboutTheDialCentre() {
		gauge.setDiameter(400);
		gauge.createNeedle(60, 160, 10, -30);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) needle.getLayoutParams();
		assertEquals(160, params.height);
		// With a 400 px dial, (400 − 60) / 2 + 10 = 180 and 400 / 2 − 30 = 170; the pivot makes up
		// the rest, so both sums below land on the centre, 200.
		assertEquals(180, params.leftMargin);
		assertEquals(170, params.topMargin);
		assertEquals(200f, params.leftMargin + needle.getPivotX(), 0.001f);
		assertEquals(200f, params.topMargin + needle.getPivotY(), 0.001f);
	}
}
