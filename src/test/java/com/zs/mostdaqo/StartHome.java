package com.zs.mostdaqo;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): Robolectric stands in for the device. It starts the manifest's
 * launcher activity and prints the rows that the home list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zs.mostdaqo");
		Class<? extends Activity> launcher = Class.forName(
				launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		for (String row : Walk.rows(home)) {
			System.out.println(row);
		}
	}
}
