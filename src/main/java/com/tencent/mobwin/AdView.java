/*
 * Hosts a banner ad as a centered child of a RelativeLayout and relays ad outcomes to an optional
 * listener. Each constructor settles the display values first: theme defaults, explicit colors or
 * XML attributes, or else app, layout and channel keys. It then initializes DeviceUtils and builds
 * the banner. notifyFailed and notifyAdReceived forward to the listener given to setAdListener,
 * and do nothing while none is set.
 */
package com.tencent.mobwin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.milerio.core.BannerAdView;
import com.tencent.milerio.core.Log;
import com.tencent.milerio.core.a.DeviceUtils;
import com.tencent.milerio.core.a.ViewTheme;

public final class AdView extends RelativeLayout {
		
	/**
	 * Null until setAdListener is called; both notify methods check it before every call.
	 */
	private AdListener listener;
	
	private static final String LOG_TAG = "AdView:";
	
	/**
	 * Joined with the host app's package name to form the XML namespace that the attribute
	 * constructors read their custom values from.
	 */
	private String resNamespace="http://milerio.android.com/apk/res/";

	public AdView(Context context) {
		super(context);
		ViewTheme theme = ViewTheme.create();
        this.init(context, theme.textColor, theme.bgColor, theme.borderColor, theme.alpha);
	}
	
	/**
	 * Explicit values; init still clamps alpha to the range 0 to 255.
	 */
	public AdView(Context context, int textColor, int bgColor, int outlineColor, int alpha) {
        super(context);
        this.init(context, textColor, bgColor, outlineColor, alpha);
    }
	
	/**
	 * Each attribute is read in its own try block. A missing attribute yields null, and
	 * Color.parseColor or Integer.parseInt throws on it, so only that one value keeps its theme
	 * default while the others may still come from XML.
	 */
	public AdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		String packageName=context.getPackageName();
		String uri=resNamespace+packageName;
		
	    ViewTheme theme = ViewTheme.create();
        int textColor = theme.textColor;
        try
        {
            textColor=Color.parseColor(attrs.getAttributeValue(uri, "backColor"));
        }
        catch(Exception e) { }
        int outlineColor = theme.borderColor;
        try
        {
            outlineColor=Color.parseColor(attrs.getAttributeValue(uri, "textColor"));
        }
        catch(Exception e) { }
        int alpha = theme.alpha;
        try
        {
            alpha=Integer.parseInt(attrs.getAttributeValue(uri, "backAlpha"));
        }
        catch(Exception e) { }
        int bgColor = theme.bgColor;
        try
        {
            bgColor=Color.parseColor(attrs.getAttributeValue(uri, "titleColor"));
        }
        catch(Exception e) { }
        this.init(context, textColor, bgColor, outlineColor, alpha);
	}
	
	/**
	 * Same namespace lookup and same per-value fallback to the theme as the three-argument
	 * constructor.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewTheme theme = ViewTheme.create();
		String packageName=context.getPackageName();
		String uri=resNamespace+packageName;
        int textColor = theme.textColor;
        try
        {
            textColor=Color.parseColor(attrs.getAttributeValue(uri, "backColor"));
        }
        catch(Exception e) { }
        int outlineColor = theme.borderColor;
        try
        {
            outlineColor=Color.parseColor(attrs.getAttributeValue(uri, "textColor"));
        }
        catch(Exception e) { }
        int alpha = theme.alpha;
        try
        {
            alpha=Integer.parseInt(attrs.getAttributeValue(uri, "backAlpha"));
        }
        catch(Exception e) { }
        int bgColor = theme.bgColor;
        try
        {
            bgColor=Color.parseColor(attrs.getAttributeValue(uri, "titleColor"));
        }
        catch(Exception e) { }
        this.init(context, textColor, bgColor, outlineColor, alpha);
	}
	
	/**
	 * Passes the keys straight to the banner instead of colors; an exception during setup is
	 * printed and leaves the view without a child.
	 */
	public AdView(Context context, String appKey,String layoutId,String channelId) {
        super(context);
        try {
        	
        	DeviceUtils.init(context);
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            BannerAdView ad=new BannerAdView(context, this, appKey, layoutId,channelId);
            rllp.addRule(CENTER_IN_PARENT);
            addView(ad, rllp);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Clamps alpha, initializes DeviceUtils before the banner is constructed, then adds the banner
	 * centered at its wrapped size. For example, alpha 300 becomes 255 and -20 becomes 0. A
	 * failure is printed and the layout stays empty.
	 */
	private void init(Context context,
            int textColor, int bgColor, int outlineColor, int alpha) {
        if(alpha < 0) alpha = 0;
        else if(alpha > 255) alpha = 255;

        try {
            DeviceUtils.init(context);
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            BannerAdView ad = new BannerAdView(context, this, textColor, bgColor, outlineColor, alpha);
            rllp.addRule(CENTER_IN_PARENT);
            addView(ad, rllp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Logs the event code and forwards it to onReceiveFailed; an exception thrown by the listener
	 * is caught and printed instead of reaching the caller.
	 */
	public void notifyFailed(int event) {
        if(listener != null) {
            try {
               Log.error("Error", "event "+event);
               listener.onReceiveFailed(event);
            }
            catch (Exception e) {     
            	e.printStackTrace();
            }
        }
    }

	/**
	 * Forwards to onReceiveAd, catching and printing an exception thrown by the listener.
	 */
	public void notifyAdReceived() {
        if(listener != null) {
            try {
               listener.onReceiveAd();
            }
            catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }
	
    public void setAdListener(AdListener listener)
    {
       this.listener = listener;
    }
    
    public AdListener getAdListener(){
    	return listener;
    }
    /**
     * 获得SDK的版本号
     */
    public static String getSDKVersion(){
    	
    	return BannerAdView.getSdkVersion();
    }
    
}
