/*
 * Stand-in for the ad network SDK's StartAppAd, which no registry here serves. It calls no network
 * and shows nothing: load() holds one placeholder ad, and show() and doHome() use it up and report
 * whether there was one.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	private boolean loaded;

	public StartAppAd(Context context) {
	}

	public void load() {
		loaded = true;
	}

	public boolean show() {
		boolean shown = loaded;
		loaded = false;
		return shown;
	}

	public boolean doHome() {
		return show();
	}
}
