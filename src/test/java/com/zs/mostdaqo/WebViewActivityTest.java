/*
 * Robolectric tests of the page screen: which asset URL a leaf opens, how the previous and next
 * buttons step through the numbered jk pages, and what Back from a page does. backFromPage hands
 * the result over by hand. It records the request the opener sent, presses Back on the page, and
 * feeds the page's result back to the opener, which must then list its own level again.
 */
package com.zs.mostdaqo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	private static String url(Activity page) {
		// The shadow reports the URL last passed to the WebView, so each check sees the latest
		// load.
		return shadowOf((WebView) page.findViewById(R.id.webvShowId)).getLastLoadedUrl();
	}

	@Test
	public void leafOpensItsPage() throws Exception {
		Activity section = Walk.tap(Walk.home(), 0);
		// 睡眠, a leaf on the second level, through OtherActivitySec
		Activity page = Walk.next(Walk.tap(section, 1));
		assertEquals("file:///android_asset/html/jk/jk4.htm", url(page));
		// 早餐, a leaf on the third level, through OtherActivity
		page = Walk.next(Walk.tap(Walk.tap(Walk.tap(Walk.home(), 0), 0), 0));
		assertEquals("file:///android_asset/html/jk/jk1.htm", url(page));
	}

	@Test
	public void previousAndNextStepThroughThePages() {
		Intent intent = new Intent().putExtra("webViewFile", "jk/jk1.htm");
		Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		page.findViewById(R.id.previousbutton).performClick();
		assertEquals("已经到第一页", ShadowToast.getTextOfLatestToast());
		assertEquals("file:///android_asset/html/jk/jk1.htm", url(page));
		// Starting from jk1, each next click raises the number by one, up to jk28; one more click
		// only shows a toast and keeps jk28.
		for (int n = 2; n <= 28; n++) {
			page.findViewById(R.id.nextbutton).performClick();
			assertEquals("file:///android_asset/html/jk/jk" + n + ".htm", url(page));
		}
		page.findViewById(R.id.nextbutton).performClick();
		assertEquals("已经到最后一页", ShadowToast.getTextOfLatestToast());
		assertEquals("file:///android_asset/html/jk/jk28.htm", url(page));
		page.findViewById(R.id.previousbutton).performClick();
		assertEquals("file:///android_asset/html/jk/jk27.htm", url(page));
	}

	/** Opens the page that the opener started, presses Back and hands the result to the opener. */
	private static void backFromPage(Activity opener) throws Exception {
		// The intent is peeked rather than taken, so Walk.next can still take the same intent.
		Intent request = shadowOf(opener).peekNextStartedActivity();
		Activity page = Walk.next(opener);
		Walk.back(page);
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		// The result is handed over here so that the opener's result handler runs with the request
		// it started.
		shadowOf(opener).receiveResult(request, Activity.RESULT_OK,
				shadowOf(page).getResultIntent());
	}

	@Test
	public void backFromPageListsTheOpenersLevelAgain() throws Exception {
		// 睡眠 was opened by OtherActivitySec
		Activity sec = Walk.tap(Walk.tap(Walk.home(), 0), 1);
		backFromPage(sec);
		assertEquals("生活常识", Walk.title(sec));
		assertEquals(asList("饮食", "睡眠"), Walk.rows(sec));
		// 早餐 was opened by OtherActivity
		Activity other = Walk.tap(Walk.tap(Walk.tap(Walk.home(), 0), 0), 0);
		backFromPage(other);
		assertEquals("饮食", Walk.title(other));
		assertEquals(asList("早餐", "午餐", "晚餐"), Walk.rows(other));
	}

	@Test
	public void backFromADeepPageWalksUpPastALeafListedBeforeTheSection() throws Exception {
		// 款 is opened by OtherActivitySec
		Activity sec = Walk.tap(Walk.tap(Walk.tap(Walk.deepSection(), 0), 0), 0);
		// After the page closes, sec must still show 条, and Back then keeps walking up two levels.
		backFromPage(sec);
		assertEquals("条", Walk.title(sec));
		Walk.back(sec);
		Activity up = Walk.next(sec);
		assertEquals("节", Walk.title(up));
		Walk.back(up);
		assertEquals("章", Walk.title(Walk.next(up)));
	}
}
