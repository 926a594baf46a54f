/*
 * Carries an app's colour settings as a JCE struct. It holds a flag for whether the SDK defaults
 * apply, plus the title colour, text colour, banner background colour and banner opacity, all as
 * strings. writeTo and readFrom share tags 1 to 5, and only the flag at tag 1 is required on read.
 * The string tags are written only when they are non-null. AppSettings holds an instance of this
 * struct at its own tag 6.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppColorsSetting extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.AppColorsSetting";
	}
	public boolean isUseSDKDefault()
	{
		return isUseSDKDefault;
	}
	public void setUseSDKDefault(boolean isUseSDKDefault)
	{
		this.isUseSDKDefault = isUseSDKDefault;
	}
	public String getTitleColor()
	{
		return titleColor;
	}
	public void setTitleColor(String titleColor)
	{
		this.titleColor = titleColor;
	}
	public String getWordsColor()
	{
		return wordsColor;
	}
	public void setWordsColor(String wordsColor)
	{
		this.wordsColor = wordsColor;
	}
	public String getBannerBgColor()
	{
		return bannerBgColor;
	}
	public void setBannerBgColor(String bannerBgColor)
	{
		this.bannerBgColor = bannerBgColor;
	}
	public String getBannerBgOpacity()
	{
		return bannerBgOpacity;
	}
	public void setBannerBgOpacity(String bannerBgOpacity)
	{
		this.bannerBgOpacity = bannerBgOpacity;
	}

	/**
	 * Initializers have already run, so this leaves isUseSDKDefault true and every colour string
	 * empty.
	 */
	public AppColorsSetting()
	{
		setUseSDKDefault(isUseSDKDefault);
		setTitleColor(titleColor);
		setWordsColor(wordsColor);
		setBannerBgColor(bannerBgColor);
		setBannerBgOpacity(bannerBgOpacity);
	}
	public AppColorsSetting(boolean isUseSDKDefault, String titleColor, String wordsColor, String bannerBgColor, String bannerBgOpacity)
	{
		setUseSDKDefault(isUseSDKDefault);
		setTitleColor(titleColor);
		setWordsColor(wordsColor);
		setBannerBgColor(bannerBgColor);
		setBannerBgOpacity(bannerBgOpacity);
	}

	/**
	 * Compares the flag first and then each colour string with JceUtil.equals, returning false at
	 * the first difference.
	 */
	@Override
	public boolean equals(Object o)
	{
		AppColorsSetting other = (AppColorsSetting) o;
		if(!JceUtil.equals(isUseSDKDefault, other.isUseSDKDefault))
			return false;
		if(!JceUtil.equals(titleColor, other.titleColor))
			return false;
		if(!JceUtil.equals(wordsColor, other.wordsColor))
			return false;
		if(!JceUtil.equals(bannerBgColor, other.bannerBgColor))
			return false;
		if(!JceUtil.equals(bannerBgOpacity, other.bannerBgOpacity))
			return false;
		return true;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Tag numbering starts at 1. The flag is always written, and each colour string is omitted
	 * when it is null.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(isUseSDKDefault, 1);
		if(titleColor != null)
			_os.write(titleColor, 2);
		if(wordsColor != null)
			_os.write(wordsColor, 3);
		if(bannerBgColor != null)
			_os.write(bannerBgColor, 4);
		if(bannerBgOpacity != null)
			_os.write(bannerBgOpacity, 5);
	}

	public void readFrom(JceInputStream _is)
	{
		// The current flag is the fallback value, but tag 1 is required, so the stream must supply
		// it; the colour tags 2 to 5 are optional.
		setUseSDKDefault(_is.read(isUseSDKDefault, 1, true));
		setTitleColor(_is.readString(2, false));
		setWordsColor(_is.readString(3, false));
		setBannerBgColor(_is.readString(4, false));
		setBannerBgOpacity(_is.readString(5, false));
	}


	/**
	 * The labels match the field names.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(isUseSDKDefault, "isUseSDKDefault");
		_ds.display(titleColor, "titleColor");
		_ds.display(wordsColor, "wordsColor");
		_ds.display(bannerBgColor, "bannerBgColor");
		_ds.display(bannerBgOpacity, "bannerBgOpacity");
	}


		//是否应用SDK默认设置
		public boolean isUseSDKDefault = true;
		//标题颜色
		public String titleColor = "";
		//正文颜色
		public String wordsColor = "";
		//Banner背景色
		public String bannerBgColor = "";
		//Banner背景透明度
		public String bannerBgOpacity = "";


}
