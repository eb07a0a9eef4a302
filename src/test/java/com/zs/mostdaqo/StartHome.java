package com.zs.mostdaqo;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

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
		ListActivity home = (ListActivity) Robolectric.buildActivity(launcher, launch)
				.setup().get();
		ListAdapter rows = home.getListAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			TextView name = (TextView) rows.getView(i, null, home.getListView())
					.findViewById(R.id.directory_nameId);
			System.out.println(name.getText());
		}
	}
}
