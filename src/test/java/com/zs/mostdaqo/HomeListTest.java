/*
 * Robolectric tests of the home screen. They check the rows that ActivityMain lists and the
 * drawable each row's icon was created from. They also check the exit dialog that Back raises: its
 * negative button keeps the activity, and its positive button finishes it.
 */
package com.zs.mostdaqo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
	@Test
	public void homeListShowsSectionsWithTheirIcons() {
		ActivityMain home = Walk.home();
		assertEquals(asList("生活常识", "体育运动", "娱乐休闲", "中医保健", "其他"), Walk.rows(home));
		int[] icons = { R.drawable.shqs, R.drawable.tyqs, R.drawable.ylqqs, R.drawable.zjqs,
				R.drawable.qt };
		List<View> rows = Walk.rowViews(home);
		// Rows and icons are paired by position, so the loop also checks the row order.
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = rows.get(i).findViewById(R.id.directory_ImgId);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void backAsksBeforeLeavingHome() {
		ActivityMain home = Walk.home();
		Walk.back(home);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work posted by the click before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());

		// A second Back raises a new dialog, which is again fetched as the latest one.
		Walk.back(home);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
}
