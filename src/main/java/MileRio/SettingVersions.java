/*
 * Holds two long version numbers, sys first and app second, and moves them through a JCE stream
 * under tags 0 and 1. Both are written every time and both are required on read. equals compares
 * the two longs, and display prints them under their field names.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Versions of the sys and app settings that the SDK holds; the server sends newer ones.
 */
public final class SettingVersions extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.SettingVersions";
	}
	public void setSysSettingsVersion(long sysSettingsVersion)
	{
		this.sysSettingsVersion = sysSettingsVersion;
	}
	public void setAppSettingsVersion(long appSettingsVersion)
	{
		this.appSettingsVersion = appSettingsVersion;
	}

	/**
	 * Both versions start at 0 because the setters store the initial values again.
	 */
	public SettingVersions()
	{
		setSysSettingsVersion(sysSettingsVersion);
		setAppSettingsVersion(appSettingsVersion);
	}
	public SettingVersions(long sysSettingsVersion, long appSettingsVersion)
	{
		setSysSettingsVersion(sysSettingsVersion);
		setAppSettingsVersion(appSettingsVersion);
	}

	@Override
	public boolean equals(Object o)
	{
		SettingVersions other = (SettingVersions) o;
		if(!JceUtil.equals(sysSettingsVersion, other.sysSettingsVersion))
			return false;
		if(!JceUtil.equals(appSettingsVersion, other.appSettingsVersion))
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
		_os.write(sysSettingsVersion, 0);
		_os.write(appSettingsVersion, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// The long field passed in selects the long overload of read, so values beyond the int
		// range come back without narrowing.
		setSysSettingsVersion(_is.read(sysSettingsVersion, 0, true));
		setAppSettingsVersion(_is.read(appSettingsVersion, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sysSettingsVersion, "sysSettingsVersion");
		_ds.display(appSettingsVersion, "appSettingsVersion");
	}

		/**
		 * 0 is also what this class sends when no version has been set.
		 */
		public long sysSettingsVersion = 0;
		public long appSettingsVersion = 0;
}
