package com.dortanor.dortanor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Square gauge of a set diameter: the dial art is its background, and the needle is a child view
 * turned about the dial's centre. The scale is one full clockwise turn from 0 to 100, with 0
 * pointing straight down.
 */
public class GaugeView extends FrameLayout {
	private static final float MIN_VALUE = 0f, MAX_VALUE = 100f;
	private final View needle;
	private int diameter;
	private boolean needleAnimation;
	private int defTime, relTime;

	public GaugeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		needle = new View(context);
		addView(needle, new FrameLayout.LayoutParams(0, 0));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY);
		super.onMeasure(size, size);
	}

	public void setDiameter(int diameter) {
		this.diameter = diameter;
		requestLayout();
	}

	public int getDiameter() {
		return diameter;
	}

	public void setGaugeBackgroundResource(int resid) {
		setBackgroundResource(resid);
	}

	/**
	 * Sizes the needle width x height, centred across the dial's centre shifted by left, with its
	 * top edge top px below the centre, and turns it about the centre.
	 */
	public void createNeedle(int width, int height, int left, int top) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.leftMargin = (diameter - width) / 2 + left;
		params.topMargin = diameter / 2 + top;
		needle.setLayoutParams(params);
		needle.setPivotX(diameter / 2f - params.leftMargin);
		needle.setPivotY(diameter / 2f - params.topMargin);
	}

	public void setNeedleBackgroundResource(int resid) {
		needle.setBackgroundResource(resid);
	}

	public float getMinValue() {
		return MIN_VALUE;
	}

	/**
	 * Turns the needle to value. With animation on it turns over defTime ms when rising and
	 * relTime ms when falling; otherwise it jumps.
	 */
	public void setCurrentValue(float value) {
		float angle = (value - MIN_VALUE) * 360f / (MAX_VALUE - MIN_VALUE);
		needle.animate().cancel();
		if (needleAnimation) {
			needle.animate().rotation(angle)
					.setDuration(angle >= needle.getRotation() ? defTime : relTime);
		} else {
			needle.setRotation(angle);
		}
	}

	public void setAnimationTime(int defTime, int relTime) {
		this.defTime = defTime;
		this.relTime = relTime;
	}

	public void setNeedleAnimation(boolean needleAnimation) {
		this.needleAnimation = needleAnimation;
	}
}
