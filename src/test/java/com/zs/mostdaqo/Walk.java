package com.zs.mostdaqo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zs.constant.Contact;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test helper: taps, keys and buttons as a user gives them, and starts each activity that the
 * app hands on.
 */
final class Walk {
	static ActivityMain home() {
		return Robolectric.buildActivity(ActivityMain.class).setup().get();
	}

	/** The section 章 of a test catalogue whose first top entry is a leaf, as the home list opens it. */
	static Activity deepSection() {
		Intent intent = new Intent().putExtra("backNode", Contact.homePage).putExtra("showNode", "章")
				.putExtra("xmlDir", "directoryxml/deep_directory.xml");
		return Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
	}

	/** Starts the activity that {@code from} started last. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> cls = Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static Activity tap(Activity list, int position) throws ClassNotFoundException {
		ListView view = ((ListActivity) list).getListView();
		view.performItemClick(null, position, position);
		return next(list);
	}

	static Activity click(Activity activity, int buttonId) throws ClassNotFoundException {
		activity.findViewById(buttonId).performClick();
		return next(activity);
	}

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The row views of a list screen. */
	static List<View> rowViews(Activity list) {
		ListView view = ((ListActivity) list).getListView();
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			rows.add(view.getAdapter().getView(i, null, view));
		}
		return rows;
	}

	/** The names that the rows show. */
	static List<String> rows(Activity list) {
		List<String> names = new ArrayList<String>();
		for (View row : rowViews(list)) {
			TextView name = row.findViewById(R.id.directory_nameId);
			if (name == null) {
				name = row.findViewById(R.id.directory_ChildId);
			}
			names.add(name.getText().toString());
		}
		return names;
	}

	static String title(Activity list) {
		return ((TextView) list.findViewById(R.id.homeMsgTitleId)).getText().toString();
	}
}
