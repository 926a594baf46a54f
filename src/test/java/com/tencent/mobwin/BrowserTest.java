/*
 * Drives MobinWINBrowserActivity in both of its modes. A single URL extra gives a web view with a
 * toolbar, whose buttons are found by child index. Robolectric's WebView loads nothing, so the
 * test pushes history entries itself and calls the client's start and finish hooks through
 * loaded(). An EFFECTIVE_TYPE of _ALBUM with a URL list gives a flipper of AlbumWebViews, one per
 * page, flipped by synthetic swipes and tracked through the highlighted segment of the indicator.
 */
package com.tencent.mobwin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	static ActivityController<MobinWINBrowserActivity> open(Intent intent) {
		// setup() takes the activity through create, start and resume, so its views exist on
		// return.
		return Robolectric.buildActivity(MobinWINBrowserActivity.class, intent).setup();
	}

	static Intent browse() {
		return new Intent(RuntimeEnvironment.getApplication(), MobinWINBrowserActivity.class);
	}

	static String nextOpenedUrl() {
		// Outside links go through a chooser, and the wrapped VIEW intent in EXTRA_INTENT holds
		// the url. Each call takes the next started intent off the queue.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
	}

	/** What the web view tells its client when it has moved to url. */
	static void loaded(MobinWINBrowserActivity browser, String url) {
		// The shadow web view never calls its client itself, so this plays the start-then-finish
		// pair that MainWebViewClient reacts to.
		android.webkit.WebViewClient client = shadowOf(browser.webView).getWebViewClient();
		client.onPageStarted(browser.webView, url, null);
		client.onPageFinished(browser.webView, url);
	}

	@Test
	public void toolbarWalksTheHistoryReloadsJumpsOutAndQuits() {
		ActivityController<MobinWINBrowserActivity> controller = open(browse().putExtra("URL", "http://h/1"));
		MobinWINBrowserActivity browser = controller.get();
		ShadowWebView web = shadowOf(browser.webView);
		assertEquals("http://h/1", web.getLastLoadedUrl());
		// The shadow's back and forward follow only entries pushed here. This gives a history of
		// two pages with h/2 current.
		web.pushEntryToHistory("http://h/1");
		browser.webView.loadUrl("http://h/2");
		web.pushEntryToHistory("http://h/2");
		loaded(browser, "http://h/2");
		assertEquals("http://h/2", browser.url);
		assertTrue(browser.backButton.isEnabled());
		assertFalse(browser.forwardButton.isEnabled());

		// Back moves the shadow's history at once, but the buttons change only after loaded()
		// reports the new page.
		browser.backButton.performClick();
		assertEquals("http://h/1", browser.webView.getUrl());
		loaded(browser, "http://h/1");
		assertFalse(browser.backButton.isEnabled());
		assertTrue(browser.forwardButton.isEnabled());
		browser.forwardButton.performClick();
		assertEquals("http://h/2", browser.webView.getUrl());
		// The hardware back key also walks the history and reports the key as handled.
		assertTrue(browser.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals("http://h/1", browser.webView.getUrl());
		loaded(browser, "http://h/1");

		// The toolbar is the second child of the web view's grandparent. Children 4, 6 and 8 are
		// refresh, open outside and close.
		LinearLayout toolbar = (LinearLayout) ((ViewGroup) browser.webView.getParent().getParent()).getChildAt(1);
		toolbar.getChildAt(4).performClick();
		assertEquals(1, web.getReloadInvocations());
		toolbar.getChildAt(6).performClick();
		assertEquals("http://h/1", nextOpenedUrl());
		// A download is not fetched in place: its URL goes out through the same chooser.
		web.getDownloadListener().onDownloadStart("http://h/file.apk", "", "", "application/octet-stream", 10);
		assertEquals("http://h/file.apk", nextOpenedUrl());

		browser.webView.loadUrl("http://h/3");
		loaded(browser, "http://h/3");
		MobinWINBrowserActivity recreated = controller.recreate().get();
		assertEquals("http://h/3", shadowOf(recreated.webView).getLastLoadedUrl());
		LinearLayout newToolbar = (LinearLayout) ((ViewGroup) recreated.webView.getParent().getParent()).getChildAt(1);
		newToolbar.getChildAt(8).performClick();
		assertTrue(recreated.isFinishing());
	}

	@Test
	public void progressImageTurnsWhileLoadingAndNoUrlEndsTheScreen() {
		MobinWINBrowserActivity browser = open(browse().putExtra("URL", "http://h/1")).get();
		// At 40% the progress image is visible and animating. At 100% it is hidden and its
		// animation is cleared.
		shadowOf(browser.webView).getWebChromeClient().onProgressChanged(browser.webView, 40);
		assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
		assertNotNull(browser.progressBar.getAnimation());
		shadowOf(browser.webView).getWebChromeClient().onProgressChanged(browser.webView, 100);
		assertEquals(View.GONE, browser.progressBar.getVisibility());
		assertNull(browser.progressBar.getAnimation());

		// An intent without a URL extra finishes the screen at once.
		assertTrue(open(browse()).get().isFinishing());
	}

	static void swipe(View page, float fromX, float toX) {
		// A down and an up at y=100 with no moves in between, so only the x distance travelled
		// decides a flip.
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	static int highlighted(MobinWINBrowserActivity album) {
		Bitmap indicator = ((BitmapDrawable) album.albumIndicator.getDrawable()).getBitmap();
		// Samples the centre of each segment for the pixel 0xFF00D8FF and returns -1 when no
		// segment matches. For example, a bitmap 300 wide over 3 pages gives a segment of 100,
		// sampled at x=50, 150 and 250.
		int segment = indicator.getWidth() / album.albumCount;
		for (int i = 0; i < album.albumCount; i++)
			if (indicator.getPixel(segment * i + segment / 2, indicator.getHeight() / 2) == 0xFF00D8FF)
				return i;
		return -1;
	}

	@Test
	public void albumShowsAPagePerUrlFlipsOnASwipeAndCloses() {
		ArrayList<String> urls = new ArrayList<>(List.of("http://h/p1", "http://h/p2", "http://h/p3"));
		ActivityController<MobinWINBrowserActivity> controller = open(browse().putExtra("EFFECTIVE_TYPE", "_ALBUM")
				.putStringArrayListExtra("URL", urls));
		MobinWINBrowserActivity album = controller.get();
		// One flipper child per URL, each a container whose first child is the AlbumWebView
		// loading that URL.
		assertEquals(3, album.flipper.getChildCount());
		List<AlbumWebView> pages = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			pages.add((AlbumWebView) ((ViewGroup) album.flipper.getChildAt(i)).getChildAt(0));
			assertEquals(urls.get(i), shadowOf(pages.get(i)).getLastLoadedUrl());
		}
		assertEquals(0, highlighted(album));

		int shown = album.flipper.getDisplayedChild();
		// A 20 px drag is too short to flip. A 250 px right-to-left drag moves to the next page,
		// and left-to-right moves back.
		swipe(pages.get(0), 300, 280);
		assertEquals(shown, album.flipper.getDisplayedChild());
		swipe(pages.get(0), 300, 50);
		assertEquals(shown + 1, album.flipper.getDisplayedChild());
		assertEquals(1, album.currentIndex);
		assertEquals(1, highlighted(album));
		swipe(pages.get(1), 50, 300);
		assertEquals(shown, album.flipper.getDisplayedChild());
		// Swiping back from the first page wraps round to the last, index 2.
		swipe(pages.get(0), 50, 300);
		assertEquals(2, album.currentIndex);
		assertEquals(2, highlighted(album));

		AlbumWebView page = pages.get(2);
		// The page's own chrome client shows its progress view at 30%, and AlbumWebViewClient
		// hides it when the page finishes.
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 30);
		assertEquals(View.VISIBLE, page.getProgressView().getVisibility());
		shadowOf(page).getWebViewClient().onPageFinished(page, urls.get(2));
		assertEquals(View.GONE, page.getProgressView().getVisibility());

		assertSame(album.albumContainer, album.closeButton.getParent());
		album.closeButton.performClick();
		assertTrue(album.isFinishing());
		// Destroying the activity must destroy the web view of every page.
		controller.destroy();
		for (AlbumWebView each : pages)
			assertTrue(shadowOf(each).wasDestroyCalled());
	}
}
