/*
 * Bundles an app's configuration as a JCE struct: a modified flag, a version number, a play status
 * and three nested setting structs for refresh, mode and colours. writeTo and readFrom share tags
 * 1 to 6, and tag 1 is the only one required on read. The nested structs at tags 4 to 6 are
 * written only when they are non-null. Each nested struct is read through a prototype instance
 * that is built once per type and kept in a static field. equals and display walk the same six
 * fields in tag order.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppSettings extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.AppSettings";
	}
	public boolean isModified()
	{
		return isModified;
	}
	public void setModified(boolean isModified)
	{
		this.isModified = isModified;
	}
	public long getLatestVersion()
	{
		return latestVersion;
	}
	public void setLatestVersion(long latestVersion)
	{
		this.latestVersion = latestVersion;
	}
	public int getAppPlayStatus()
	{
		return appPlayStatus;
	}
	public void setAppPlayStatus(int appPlayStatus)
	{
		this.appPlayStatus = appPlayStatus;
	}
	public AppRefreshSetting getAppRefreshSetting()
	{
		return appRefreshSetting;
	}
	public void setAppRefreshSetting(AppRefreshSetting appRefreshSetting)
	{
		this.appRefreshSetting = appRefreshSetting;
	}
	public AppModeSetting getAppModeSetting()
	{
		return appModeSetting;
	}
	public void setAppModeSetting(AppModeSetting appModeSetting)
	{
		this.appModeSetting = appModeSetting;
	}
	public AppColorsSetting getAppColorsSetting()
	{
		return appColorsSetting;
	}
	public void setAppColorsSetting(AppColorsSetting appColorsSetting)
	{
		this.appColorsSetting = appColorsSetting;
	}

	/**
	 * Field initializers have already run, so this leaves isModified false, latestVersion and
	 * appPlayStatus 0, and the three nested settings null.
	 */
	public AppSettings()
	{
		setModified(isModified);
		setLatestVersion(latestVersion);
		setAppPlayStatus(appPlayStatus);
		setAppRefreshSetting(appRefreshSetting);
		setAppModeSetting(appModeSetting);
		setAppColorsSetting(appColorsSetting);
	}
	public AppSettings(boolean isModified, long latestVersion, int appPlayStatus, AppRefreshSetting appRefreshSetting, AppModeSetting appModeSetting, 
			AppColorsSetting appColorsSetting)
	{
		setModified(isModified);
		setLatestVersion(latestVersion);
		setAppPlayStatus(appPlayStatus);
		setAppRefreshSetting(appRefreshSetting);
		setAppModeSetting(appModeSetting);
		setAppColorsSetting(appColorsSetting);
	}

	@Override
	public boolean equals(Object o)
	{
		AppSettings other = (AppSettings) o;
		if(!JceUtil.equals(isModified, other.isModified))
			return false;
		if(!JceUtil.equals(latestVersion, other.latestVersion))
			return false;
		if(!JceUtil.equals(appPlayStatus, other.appPlayStatus))
			return false;
		if(!JceUtil.equals(appRefreshSetting, other.appRefreshSetting))
			return false;
		if(!JceUtil.equals(appModeSetting, other.appModeSetting))
			return false;
		if(!JceUtil.equals(appColorsSetting, other.appColorsSetting))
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
	 * Tags 1 to 3 are written on every call, while a null nested setting is left out of the
	 * stream.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(isModified, 1);
		_os.write(latestVersion, 2);
		_os.write(appPlayStatus, 3);
		if(appRefreshSetting != null)
			_os.write(appRefreshSetting, 4);
		if(appModeSetting != null)
			_os.write(appModeSetting, 5);
		if(appColorsSetting != null)
			_os.write(appColorsSetting, 6);
	}

	/**
	 * Only tag 1 is required. For tags 2 and 3 the current field values are the fallbacks, so a
	 * stream that holds just tag 1 leaves latestVersion and appPlayStatus at 0 on a fresh
	 * instance.
	 */
	public void readFrom(JceInputStream _is)
	{
		setModified(_is.read(isModified, 1, true));
		setLatestVersion(_is.read(latestVersion, 2, false));
		setAppPlayStatus(_is.read(appPlayStatus, 3, false));
		// The prototype only tells the reader which struct type to decode at tag 4; it is created
		// on the first read and reused afterwards.
		if (null == defaultAppRefreshSetting)
		{
			defaultAppRefreshSetting = new AppRefreshSetting();
		}
		setAppRefreshSetting((AppRefreshSetting)_is.read(defaultAppRefreshSetting, 4, false));
		if (null == defaultAppModeSetting)
		{
			defaultAppModeSetting = new AppModeSetting();
		}
		setAppModeSetting((AppModeSetting)_is.read(defaultAppModeSetting, 5, false));
		if (null == defaultAppColorsSetting)
		{
			defaultAppColorsSetting = new AppColorsSetting();
		}
		setAppColorsSetting((AppColorsSetting)_is.read(defaultAppColorsSetting, 6, false));
	}


	/**
	 * Nested structs are passed to the displayer at the same level as the scalar fields.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(isModified, "isModified");
		_ds.display(latestVersion, "latestVersion");
		_ds.display(appPlayStatus, "appPlayStatus");
		_ds.display(appRefreshSetting, "appRefreshSetting");
		_ds.display(appModeSetting, "appModeSetting");
		_ds.display(appColorsSetting, "appColorsSetting");
	}


		//			   是否有最新配置
		public boolean isModified = false;
		//			   最新配置版本号
		public long latestVersion = 0;
		//				 应用播放状态
		public int appPlayStatus = 0;
		//			   刷新设置
		public AppRefreshSetting appRefreshSetting = null;
		//			   广告播放模式设置
		public AppModeSetting appModeSetting = null;
		//			   颜色设置
		public AppColorsSetting appColorsSetting = null;
		static int defaultAppPlayStatus;
		/**
		 * Prototypes for tags 4 to 6, built lazily, shared by every instance and used only as type
		 * templates during readFrom.
		 */
		static AppRefreshSetting defaultAppRefreshSetting;
		static AppModeSetting defaultAppModeSetting;
		static AppColorsSetting defaultAppColorsSetting;


}
