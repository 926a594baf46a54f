/*
 * Shows ad content in one of two forms: a single web page above a five-button toolbar, or an album
 * of web pages in a ViewFlipper with an indicator and a close button. onCreate picks the form from
 * the EFFECTIVE_TYPE extra. It reads the URL extra as a string list for an album and as one string
 * otherwise. ProgressChromeClient reads progressBar from this activity while a page loads.
 * openUrlInBrowser sends a link to the stock browser when that package is installed, or else to a
 * chooser, and onDestroy stops and destroys every page.
 */
package com.tencent.mobwin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.tencent.milerio.core.Log;
import com.tencent.milerio.core.ResourceManager;
import com.tencent.milerio.core.view.AdButton;
import com.tencent.milerio.core.view.ProgressImageView;
import com.tencent.milerio.utils.BitmapUtil;
import com.tencent.milerio.utils.ConvertUtils;

import java.util.ArrayList;

public class MobinWINBrowserActivity extends Activity {

	/**
	 * Used by openUrlInBrowser to address the stock browser directly when the package lookup finds
	 * it installed.
	 */
	public final static String BROWSER_PACKAGE = "com.android.browser";
	public final static String BROWSER_ACTIVITY = "com.android.browser.BrowserActivity";
	/**
	 * Side in dp of the square progress views in both modes, converted with ConvertUtils.dipToPx.
	 */
	final int buttonSize = 65;

	WebView webView;

	private final int MODE_DEFAULT = 0;
	private final int MODE_LIST = 1;
	private final int MODE_GRID = 2;
	private final int REQUEST_CODE = 21;

	/**
	 * Icon file names are indexed as normal, pressed, then disabled, matching the setImages
	 * argument order in initToolbar; the two-entry arrays have no disabled image.
	 */
	private String[] backIcons = { "back.png", "back_pressed.png",
			"back_disable.png" };
	private String[] forwardIcons = { "forward.png", "forward_pressed.png",
			"forward_disable.png" };
	private String[] jumpOutIcons = { "jumpout.png", "jumpout_pressed.png" };
	private String[] quitIcons = { "quit.png", "quit_pressed.png" };
	private String[] refreshIcons = { "refresh.png", "refresh_pressed.png" };

	AdButton backButton;
	AdButton forwardButton;
	private AdButton refreshButton;
	private AdButton jumpOutButton;
	private AdButton quitButton;


	ProgressImageView progressBar;
	/**
	 * Page of the single-page mode, saved in onSaveInstanceState so a recreated activity reloads
	 * it; it stays null in album mode.
	 */
	String url = null;
	/**
	 * Set from the URL extra only in album mode; its size becomes albumCount.
	 */
	private ArrayList<String> albumUrls = null;
	
	ViewFlipper flipper;
	
	ImageView albumIndicator;
	AdButton closeButton;
	private ArrayList<AlbumWebView> albumViews;
	
	RelativeLayout albumContainer;
	static boolean flagDisabled = false;
	static boolean flagEnabled = true;
	/**
	 * Passed with albumCount to createSegmentedBar when showAlbum draws the indicator.
	 */
	int currentIndex = 0;
	int albumCount = 0;


	/**
	 * Created in onCreate and handed to ResourceManager.attach.
	 */
	BrowserCallback callback = null;

	public final static int REQUEST_BACK = 11;
	public final static int REQUEST_FORWARD = 12;
	public final static int REQUEST_QUIT = 17;

	/**
	 * The listeners are built at field initialization, so they exist before initToolbar and
	 * showAlbum wire them to buttons; closeClickListener serves both the album close button and
	 * the toolbar quit button.
	 */
	private View.OnClickListener backClickListener = new BackClickListener(this);

	private View.OnClickListener forwardClickListener = new ForwardClickListener(this);

	private View.OnClickListener refreshClickListener = new RefreshClickListener(
			this);

	private View.OnClickListener jumpOutClickListener = new JumpOutClickListener(
			this);
	
	private View.OnClickListener closeClickListener = new CloseClickListener(this);

	private DownloadListener downloadListener = new DownloadListenerImpl(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (callback == null) {
			callback = new BrowserCallback(this);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		// Attaches the resource manager before either builder below fetches bitmaps through
		// ResourceManager.getInstance().
		ResourceManager.attach(this, callback);
		
		String type = getIntent().getStringExtra("EFFECTIVE_TYPE");
		
		// Only the exact value "_ALBUM" selects the album; a missing value or any other value
		// opens the single-page browser.
		if(type != null && type.equals("_ALBUM")){
			
			if(albumUrls == null){
				
				albumUrls = getIntent().getStringArrayListExtra("URL");
			}
			
			// Without the list extra, albumCount stays 0 and the flipper is built with no pages.
			if(albumUrls != null){
				albumCount =albumUrls.size(); 
			}
			initAlbum();
			showAlbum();
			
		}else{
			// Order matters: initToolbar adds webView to its container, so initWebView must run
			// first, and restoreUrl then loads the page into it.
			initWebView();
			initToolbar();
			restoreUrl(savedInstanceState);
		}
	}



	/**
	 * Reads URL from the intent on a fresh start and from the saved bundle on recreation, then
	 * loads it. If no URL is found, or webView was never built as in album mode, the activity
	 * finishes at once. For example, an intent without a URL extra closes the browser right after
	 * creation.
	 */
	public void restoreUrl(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			url = getIntent().getStringExtra("URL");
		} else {
			url = savedInstanceState.getString("URL");
		}

		if (url != null && webView != null) {
			webView.loadUrl(url);
		} else {
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under the same key the intent uses, so restoreUrl reads both sources the same way.
		outState.putString("URL", url);
		super.onSaveInstanceState(outState);
	}


	/**
	 * Builds the page view with JavaScript, zoom controls and the download listener; it is not
	 * attached here, because initToolbar places it in the layout.
	 */
	private void initWebView() {
		webView = new WebView(this);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setDownloadListener(downloadListener);
		webView.getSettings().setJavaScriptEnabled(true);
		WebSettings settings = webView.getSettings(); 
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
	}
	/**
	 * Builds one page per album URL, in list order. Each page sits in its own full-size
	 * RelativeLayout with its progress view centered over it at buttonSize dp, and the layout goes
	 * into the flipper at index i. albumViews keeps the pages so releaseWebView can destroy them.
	 * For example, three URLs give flipper children at indices 0, 1 and 2.
	 */
	private void initAlbum(){
		flipper=new ViewFlipper(this);
		albumViews=new ArrayList<>();
		RelativeLayout.LayoutParams flipParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
		
		for(int i=0;i<albumCount;i++){
			RelativeLayout layout=new RelativeLayout(this);
			RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
			AlbumWebView page=new AlbumWebView(this, this);
			page.setInitialScale(100);
			page.setWebViewClient(new AlbumWebViewClient(this));
			page.getSettings().setJavaScriptEnabled(true);
			page.setBackgroundColor(Color.BLACK);
			page.setWebChromeClient(new AlbumChromeClient(this));
			//设置出现缩放工具 
			page.getSettings().setBuiltInZoomControls(true);
			//设置可以支持缩放 
			page.getSettings().setSupportZoom(true);
			page.loadUrl(albumUrls.get(i));
			layout.addView(page,layoutParams);
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ConvertUtils.dipToPx(buttonSize, this),ConvertUtils.dipToPx(buttonSize, this));
			
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			// The progress view starts hidden and is added after the page, so it draws above it.
			page.getProgressView().setVisibility(View.GONE);
			albumViews.add(page);
			layout.addView(page.getProgressView(),params);
			flipper.addView(layout, i,flipParams);
		}
	}
	
	/**
	 * Stacks the flipper, the indicator and the close button in one container and makes it the
	 * content view; it must follow initAlbum, which creates the flipper.
	 */
	void showAlbum(){
		albumContainer=new RelativeLayout(this);
		RelativeLayout.LayoutParams albumContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		albumContainer.addView(flipper,albumContainerParams);
		// Indicator bitmap built at 75 by 12 from albumCount and currentIndex.
		Bitmap indicator=BitmapUtil.createSegmentedBar(75, 12, albumCount, currentIndex, this);
		albumIndicator=new ImageView(this);
		albumIndicator.setImageBitmap(indicator);
		RelativeLayout.LayoutParams indicatorParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Portrait screens, where width is less than height, lift the indicator 90dp from the
		// bottom and all others 40dp; for example, a 720 by 1280 screen gets the 90dp margin.
		if(ConvertUtils.getScreenWidth(this)<ConvertUtils.getScreenHeight(this)){
			indicatorParams.setMargins(0, 0, 0,ConvertUtils.dipToPx(90, this));
		}else{
			indicatorParams.setMargins(0, 0, 0,ConvertUtils.dipToPx(40, this));
		}
		
		albumContainer.addView(albumIndicator,indicatorParams);
		closeButton=new AdButton(this);
		Bitmap albumCloseIcon = ResourceManager.getInstance().getBitmap( "close_album.png",0 );
		Bitmap albumCloseIconPressed = ResourceManager.getInstance().getBitmap( "close_album_pressed.png",0 );
		
		// The close button sits in the top right corner, over the pages.
		closeButton.setCloseImages(albumCloseIcon, albumCloseIconPressed, null);
		closeButton.setOnClickListener(closeClickListener);
		// 10dp of padding on each side enlarges the view, and so the touch area, around the close
		// image.
		closeButton.setPadding(ConvertUtils.dipToPx(10, this), ConvertUtils.dipToPx(10, this), ConvertUtils.dipToPx(10, this), ConvertUtils.dipToPx(10, this));
		RelativeLayout.LayoutParams closeParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		albumContainer.addView(closeButton,closeParams);
		
		setContentView(albumContainer);	
	

}
	/**
	 * The web view fills a weighted container above an 80dp toolbar of five equal-weight buttons
	 * separated by 2px dividers.
	 */
	void initToolbar() {
		// Heights in dp of the toolbar body, of the strip laid over the bottom of the page, and of
		// each divider.
		int bodyHeight = 80;
		int headerHeight = 12;
		int dividerHeight = 76;
		LinearLayout layout = new LinearLayout(this);

		layout.setBackgroundColor(Color.WHITE);
		layout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout container = new RelativeLayout(this);
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// Weight 1 gives the page container the height left after the fixed body. For example, in
		// an 800px tall layout at density 1.5 the body takes 120px and the container 680px.
		containerParams.weight = 1f;
		container.setBackgroundColor(0xff666666);
		layout.addView(container, containerParams);

		RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		container.addView(webView, webViewParams);

		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
				ConvertUtils.dipToPx(buttonSize, this), ConvertUtils.dipToPx(buttonSize, this));
		progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		progressBar = new ProgressImageView(this);
		Bitmap processIcon = ResourceManager.getInstance().getBitmap("process_bar.png",0);
		progressBar.setImageBitmap(processIcon);
		// Hidden until ProgressChromeClient reports progress below 100.
		progressBar.setVisibility(View.GONE);
		container.addView(progressBar, progressParams);

		RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				ConvertUtils.dipToPx(headerHeight, this));
		LinearLayout header = new LinearLayout(this);
		Bitmap headerIcon = ResourceManager.getInstance().getBitmap( "toolbar_header.png",0 );
		// Aligned to the container bottom, so the strip overlays the lowest 12dp of the page just
		// above the toolbar body.
		headParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		headParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		header.setBackgroundDrawable(new BitmapDrawable(headerIcon));
		container.addView(header, headParams);

		LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, ConvertUtils.dipToPx(bodyHeight, this));
		LinearLayout body = new LinearLayout(this);
		body.setOrientation(LinearLayout.HORIZONTAL);
		body.setGravity(Gravity.CENTER_VERTICAL);
		Bitmap bodyIcon = ResourceManager.getInstance().getBitmap( "toolbar_body.png",0 );
		body.setBackgroundDrawable(new BitmapDrawable(bodyIcon));
		layout.addView(body, bodyParams);

		LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		backParams.weight = 1f;
		backButton = new AdButton(this);
		Bitmap backIconPressed = ResourceManager.getInstance().getBitmap(backIcons[1],0);
		Bitmap backIcon = ResourceManager.getInstance().getBitmap( backIcons[0],0 );
		Bitmap backIconDisabled = ResourceManager.getInstance().getBitmap( backIcons[2],0);
		backButton.setImages(backIcon, backIconPressed, backIconDisabled);
		backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		backButton.setOnClickListener(backClickListener);
		body.addView(backButton, backParams);

		Bitmap divideIcon = ResourceManager.getInstance().getBitmap("divideline.png",0 );
		// Divider width is 2 raw pixels, not converted through dipToPx like its 76dp height.
		LinearLayout.LayoutParams dividerParamsLeft = new LinearLayout.LayoutParams(
				2, ConvertUtils.dipToPx(dividerHeight, this));
		ImageView leftDivider = new ImageView(this);
		leftDivider.setBackgroundDrawable(new BitmapDrawable(divideIcon));
		body.addView(leftDivider, dividerParamsLeft);

		LinearLayout.LayoutParams forwardParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		forwardParams.weight = 1f;
		forwardButton = new AdButton(this);
		Bitmap forwardIconPressed = ResourceManager.getInstance().getBitmap( forwardIcons[1],0 );
		Bitmap forwardIcon = ResourceManager.getInstance().getBitmap(  forwardIcons[0],0 );
		Bitmap forwardIconDisabled = ResourceManager.getInstance().getBitmap( forwardIcons[2],0);
		forwardButton.setImages(forwardIcon, forwardIconPressed,
				forwardIconDisabled);
		forwardButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		forwardButton.setOnClickListener(forwardClickListener);
		body.addView(forwardButton, forwardParams);

		LinearLayout.LayoutParams dividerParamsCenter = new LinearLayout.LayoutParams(
				2, ConvertUtils.dipToPx(dividerHeight, this));
		ImageView centerDivider = new ImageView(this);
		centerDivider.setBackgroundDrawable(new BitmapDrawable(divideIcon));
		body.addView(centerDivider, dividerParamsCenter);

		LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		refreshParams.weight = 1f;
		refreshButton = new AdButton(this);
		Bitmap refreshIconPressed = ResourceManager.getInstance().getBitmap(  refreshIcons[1],0 );
		Bitmap refreshIcon = ResourceManager.getInstance().getBitmap(  refreshIcons[0],0 );
		// Refresh, jump-out and quit get no disabled image; only back and forward have one.
		refreshButton.setImages(refreshIcon, refreshIconPressed, null);
		refreshButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		refreshButton.setOnClickListener(refreshClickListener);
		body.addView(refreshButton, refreshParams);

		LinearLayout.LayoutParams dividerParamsRight = new LinearLayout.LayoutParams(
				2, ConvertUtils.dipToPx(dividerHeight, this));
		ImageView rightDivider = new ImageView(this);
		rightDivider.setBackgroundDrawable(new BitmapDrawable(divideIcon));
		body.addView(rightDivider, dividerParamsRight);

		LinearLayout.LayoutParams jumpOutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		jumpOutParams.weight = 1f;
		jumpOutButton = new AdButton(this);
		Bitmap jumpOutIconPressed = ResourceManager.getInstance().getBitmap(  jumpOutIcons[1],0 );
		Bitmap jumpOutIcon = ResourceManager.getInstance().getBitmap(  jumpOutIcons[0],0 );
		jumpOutButton.setImages(jumpOutIcon, jumpOutIconPressed, null);
		jumpOutButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		jumpOutButton.setOnClickListener(jumpOutClickListener);
		body.addView(jumpOutButton, jumpOutParams);

		
		LinearLayout.LayoutParams dividerParamsQuit = new LinearLayout.LayoutParams(
				2, ConvertUtils.dipToPx(dividerHeight, this));
		ImageView quitDivider = new ImageView(this);
		quitDivider.setBackgroundDrawable(new BitmapDrawable(divideIcon));
		body.addView(quitDivider, dividerParamsQuit);
		
		LinearLayout.LayoutParams quitParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		quitParams.weight = 1f;
		quitButton = new AdButton(this);
		Bitmap quitIconPressed = ResourceManager.getInstance().getBitmap(  quitIcons[1],0 );
		Bitmap quitIcon = ResourceManager.getInstance().getBitmap(  quitIcons[0],0 );
		quitButton.setImages(quitIcon, quitIconPressed, null);
		quitButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		body.addView(quitButton, quitParams);
		
		quitButton.setOnClickListener(closeClickListener);
		
		setContentView(layout);
	}


	/**
	 * The back key first steps back through the page history. When there is no history left, or in
	 * album mode where webView is null, the default key handling runs.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null
				&& webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}


	/**
	 * Wraps a VIEW intent for the URL in a system chooser so the user picks the app; a null
	 * argument makes it return without doing anything.
	 */
	static void openInChooser(String url, Context context) {
		if (url == null || context == null) {
			return;
		}
		Uri uri = Uri.parse(url);
		Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
				uri), "请选择浏览器");
		if (chooser != null) {
			context.startActivity(chooser);
		}
	}

	/**
	 * Looks up the stock browser package. When the package is absent the lookup throws, the
	 * exception is swallowed and packageInfo stays null. The finally block then opens the URL in
	 * that browser's activity if it was found, or else through openInChooser; for example, a
	 * device without that package shows the chooser.
	 */
	public static void openUrlInBrowser(String url, Context context) {
		Log.debug("SDK", "download"+url);
		if (url == null || context == null) {
			return;
		}
		PackageInfo packageInfo = null;
		try {
			packageInfo = context
					.getPackageManager()
					.getPackageInfo(
							BROWSER_PACKAGE,
							0);
		} catch (Exception e) {
		} finally {
			if (packageInfo != null) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				intent.setClassName(BROWSER_PACKAGE,
						BROWSER_ACTIVITY);
				context.startActivity(intent);
			} else {
				openInChooser(url, context);
			}
		}
	}



	/**
	 * Stops loading and clears the cache before destroy, then stops and destroys the album's
	 * pages; setting the fields to null makes a second call do nothing.
	 */
	private void releaseWebView() {
		if (webView != null) {
			webView.stopLoading();
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
		if (albumViews != null) {
			for (WebView page : albumViews) {
				page.stopLoading();
				page.destroy();
			}
			albumViews = null;
		}
	}

	/**
	 * super.onDestroy runs first, then the pages are stopped and destroyed and the toolbar buttons
	 * are released.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseWebView();
		backButton = null;
		forwardButton = null;
		refreshButton = null;
		jumpOutButton = null;
		quitButton = null;
	}
}
