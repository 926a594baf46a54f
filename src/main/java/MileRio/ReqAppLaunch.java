/*
 * Bundles a request from a UserInfo and an AppInfo, then an optional UserLocation, SettingVersions
 * and sid string, under tags 0 to 4. The nested structs are written as JCE fields, so UserInfo,
 * AppInfo, UserLocation with its GPS and Cell, and SettingVersions all go out in one message.
 * readFrom rebuilds them from static template instances of each type.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request of appLaunch and of activateApp. userInfo and appInfo (tags 0-1) are required; loc,
 * settingVersions and sid (tags 2-4) are optional.
 */
public final class ReqAppLaunch extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.ReqAppLaunch";
	}
	public void setUserInfo(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}
	public void setAppInfo(AppInfo appInfo)
	{
		this.appInfo = appInfo;
	}
	public void setLoc(UserLocation loc)
	{
		this.loc = loc;
	}
	public void setSettingVersions(SettingVersions settingVersions)
	{
		this.settingVersions = settingVersions;
	}
	public void setSid(String sid)
	{
		this.sid = sid;
	}

	/**
	 * All object fields start null and sid starts empty, so an instance from this constructor
	 * writes only tag 4 until userInfo and appInfo are set.
	 */
	public ReqAppLaunch()
	{
		setUserInfo(userInfo);
		setAppInfo(appInfo);
		setLoc(loc);
		setSettingVersions(settingVersions);
		setSid(sid);
	}
	public ReqAppLaunch(UserInfo userInfo, AppInfo appInfo, UserLocation loc, SettingVersions settingVersions, String sid)
	{
		setUserInfo(userInfo);
		setAppInfo(appInfo);
		setLoc(loc);
		setSettingVersions(settingVersions);
		setSid(sid);
	}

	@Override
	public boolean equals(Object o)
	{
		ReqAppLaunch other = (ReqAppLaunch) o;
		if(!JceUtil.equals(userInfo, other.userInfo))
			return false;
		if(!JceUtil.equals(appInfo, other.appInfo))
			return false;
		if(!JceUtil.equals(loc, other.loc))
			return false;
		if(!JceUtil.equals(settingVersions, other.settingVersions))
			return false;
		if(!JceUtil.equals(sid, other.sid))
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
		// Every field is skipped when null, including userInfo and appInfo; since readFrom here
		// demands tags 0 and 1, callers must set both before writing.
		if(userInfo != null)
			_os.write(userInfo, 0);
		if(appInfo != null)
			_os.write(appInfo, 1);
		if(loc != null)
			_os.write(loc, 2);
		if(settingVersions != null)
			_os.write(settingVersions, 3);
		if(sid != null)
			_os.write(sid, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		// Each template is created once on the first read and shared by all later reads; it tells
		// the stream which struct type to decode at that tag.
		if (null == defaultUserInfo)
		{
			defaultUserInfo = new UserInfo();
		}
		setUserInfo((UserInfo)_is.read(defaultUserInfo, 0, true));
		if (null == defaultAppInfo)
		{
			defaultAppInfo = new AppInfo();
		}
		setAppInfo((AppInfo)_is.read(defaultAppInfo, 1, true));
		if (null == defaultLoc)
		{
			defaultLoc = new UserLocation();
		}
		// loc and settingVersions are optional, so a request without them still decodes.
		setLoc((UserLocation)_is.read(defaultLoc, 2, false));
		if (null == defaultSettingVersions)
		{
			defaultSettingVersions = new SettingVersions();
		}
		setSettingVersions((SettingVersions)_is.read(defaultSettingVersions, 3, false));
		setSid(_is.readString(4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The labels here are user_info and app_info, not the Java field names, so search
		// displayed output by those.
		_ds.display(userInfo, "user_info");
		_ds.display(appInfo, "app_info");
		_ds.display(loc, "loc");
		_ds.display(settingVersions, "settingVersions");
		_ds.display(sid, "sid");
	}

		public UserInfo userInfo = null;
		public AppInfo appInfo = null;
		public UserLocation loc = null;
		public SettingVersions settingVersions = null;
		public String sid = "";
		static UserInfo defaultUserInfo;
		static AppInfo defaultAppInfo;
		static UserLocation defaultLoc;
		static SettingVersions defaultSettingVersions;
}
