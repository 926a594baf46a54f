/*
 * Holds whether SDK defaults apply and a play mode int, written to a JCE stream under tags 1 and
 * 2; no field uses tag 0.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Play mode setting. isUseSDKDefault (tag 1) is required, while playMode (tag 2) is optional.
 */
public final class AppModeSetting extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.AppModeSetting";
	}
	public void setIsUseSDKDefault(boolean isUseSDKDefault)
	{
		this.isUseSDKDefault = isUseSDKDefault;
	}
	public void setPlayMode(int playMode)
	{
		this.playMode = playMode;
	}

	/**
	 * Starts with isUseSDKDefault true and playMode 0, since the setters store the initial values
	 * again.
	 */
	public AppModeSetting()
	{
		setIsUseSDKDefault(isUseSDKDefault);
		setPlayMode(playMode);
	}
	public AppModeSetting(boolean isUseSDKDefault, int playMode)
	{
		setIsUseSDKDefault(isUseSDKDefault);
		setPlayMode(playMode);
	}

	@Override
	public boolean equals(Object o)
	{
		AppModeSetting other = (AppModeSetting) o;
		// Compares the flag first, then the play mode; both must match.
		if(!JceUtil.equals(isUseSDKDefault, other.isUseSDKDefault))
			return false;
		if(!JceUtil.equals(playMode, other.playMode))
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

	public void writeTo(JceOutputStream _os)
	{
		// Both fields are primitives, so both tags are always written, even though readFrom treats
		// tag 2 as optional.
		_os.write(isUseSDKDefault, 1);
		_os.write(playMode, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		setIsUseSDKDefault(_is.read(isUseSDKDefault, 1, true));
		// The current playMode is passed along; with the false flag a missing tag 2 does not fail
		// the read.
		setPlayMode(_is.read(playMode, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(isUseSDKDefault, "isUseSDKDefault");
		_ds.display(playMode, "playMode");
	}

		//是否应用SDK默认设置
		public boolean isUseSDKDefault = true;
		//播放模式
		public int playMode = 0;
}
