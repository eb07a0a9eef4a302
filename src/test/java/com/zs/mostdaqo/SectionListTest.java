/*
 * Robolectric tests that walk the catalogue screens through Walk. A tap on a row goes down one
 * level: ActivityMain opens OtherActivity, which opens OtherActivitySec, which opens OtherActivity
 * again. The Back key and the back button go up one level, and the home button returns to
 * ActivityMain. Each check reads the title and the row names of the screen that was started.
 */
package com.zs.mostdaqo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionListTest {
	@Test
	public void tapOnHomeRowListsTheSection() throws Exception {
		Activity section = Walk.tap(Walk.home(), 0);
		assertTrue(section instanceof OtherActivity);
		assertEquals("生活常识", Walk.title(section));
		assertEquals(asList("饮食", "睡眠"), Walk.rows(section));
		for (View row : Walk.rowViews(section)) {
			// Section rows carry their icon in childImgId, not in the home row's directory_ImgId.
			assertNotNull(((ImageView) row.findViewById(R.id.childImgId)).getDrawable());
		}
	}

	@Test
	public void tapsWalkDownOneLevelEachInTurn() throws Exception {
		Activity entry = Walk.tap(Walk.tap(Walk.home(), 0), 0);
		assertTrue(entry instanceof OtherActivitySec);
		assertEquals("饮食", Walk.title(entry));
		assertEquals(asList("早餐", "午餐", "晚餐"), Walk.rows(entry));
		assertTrue(Walk.tap(entry, 0) instanceof OtherActivity);
	}

	@Test
	public void backKeyWalksUpToHome() throws Exception {
		// Home row 3 is 中医保健 and its row 1 is 药膳, so going up must list the two entries of 中医保健
		// again.
		Activity entry = Walk.tap(Walk.tap(Walk.home(), 3), 1);
		assertEquals("药膳", Walk.title(entry));
		Walk.back(entry);
		Activity section = Walk.next(entry);
		assertTrue(section instanceof OtherActivity);
		assertEquals("中医保健", Walk.title(section));
		assertEquals(asList("按摩", "药膳"), Walk.rows(section));
		Walk.back(section);
		assertTrue(Walk.next(section) instanceof ActivityMain);
	}

	@Test
	public void backAndHomeButtonsWalkUp() throws Exception {
		Activity entry = Walk.tap(Walk.tap(Walk.home(), 3), 1);
		Activity section = Walk.click(entry, R.id.backbutton);
		assertEquals("中医保健", Walk.title(section));
		assertEquals(asList("按摩", "药膳"), Walk.rows(section));
		assertTrue(Walk.click(section, R.id.backbutton) instanceof ActivityMain);

		entry = Walk.tap(Walk.tap(Walk.home(), 3), 1);
		assertTrue(Walk.click(entry, R.id.homebutton) instanceof ActivityMain);
		section = Walk.tap(Walk.home(), 3);
		assertTrue(Walk.click(section, R.id.homebutton) instanceof ActivityMain);
	}

	@Test
	public void backWalksUpPastALeafListedBeforeTheSection() throws Exception {
		// In the deep test catalogue a leaf is listed before the section 章; going up from 条 must
		// still land on 节 and then on 章.
		Activity list = Walk.tap(Walk.tap(Walk.deepSection(), 0), 0);
		assertEquals("条", Walk.title(list));
		Walk.back(list);
		Activity up = Walk.next(list);
		assertEquals("节", Walk.title(up));
		up = Walk.click(up, R.id.backbutton);
		assertEquals("章", Walk.title(up));
		assertTrue(Walk.click(up, R.id.backbutton) instanceof ActivityMain);
	}
}
