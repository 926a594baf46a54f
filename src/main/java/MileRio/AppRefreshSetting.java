/*
 * Carries a refresh setting as a JCE struct: a flag for using the SDK default at tag 1 and an int
 * refresh interval at tag 2, and both are always written. On read only tag 1 is required; if tag 2
 * is missing, refreshInterval keeps its current value, which is 0 on a fresh instance.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppRefreshSetting extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.AppRefreshSetting";
	}
	public boolean isUseSDKDefault()
	{
		return isUseSDKDefault;
	}
	public void setUseSDKDefault(boolean isUseSDKDefault)
	{
		this.isUseSDKDefault = isUseSDKDefault;
	}
	public int getRefreshInterval()
	{
		return refreshInterval;
	}
	public void setRefreshInterval(int refreshInterval)
	{
		this.refreshInterval = refreshInterval;
	}

	/**
	 * Re-stores the initializer values, so a new instance has isUseSDKDefault true and
	 * refreshInterval 0.
	 */
	public AppRefreshSetting()
	{
		setUseSDKDefault(isUseSDKDefault);
		setRefreshInterval(refreshInterval);
	}
	public AppRefreshSetting(boolean isUseSDKDefault, int refreshInterval)
	{
		setUseSDKDefault(isUseSDKDefault);
		setRefreshInterval(refreshInterval);
	}

	/**
	 * Returns false as soon as the flag or the interval differs.
	 */
	@Override
	public boolean equals(Object o)
	{
		AppRefreshSetting other = (AppRefreshSetting) o;
		if(!JceUtil.equals(isUseSDKDefault, other.isUseSDKDefault))
			return false;
		if(!JceUtil.equals(refreshInterval, other.refreshInterval))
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
		_os.write(isUseSDKDefault, 1);
		_os.write(refreshInterval, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		setUseSDKDefault(_is.read(isUseSDKDefault, 1, true));
		setRefreshInterval(_is.read(refreshInterval, 2, false));
	}


	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(isUseSDKDefault, "isUseSDKDefault");
		_ds.display(refreshInterval, "refreshInterval");
	}


		//是否应用SDK默认设置
		public boolean isUseSDKDefault = true;
		//刷新间隔
		public int refreshInterval = 0;


}
