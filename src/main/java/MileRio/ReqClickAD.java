/*
 * Groups user, app and click details, plus an optional location, banner and sid, into one JCE
 * struct. writeTo and readFrom share tags 0 to 5. The first three nested structs are always
 * written and read as required, while location, banner and sid are written only when non-null and
 * read as optional. Nested structs are decoded through prototype instances that are created once
 * and kept in static fields.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqClickAD extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.ReqClickAD";
	}
	public UserInfo getUserInfo()
	{
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}
	public AppInfo getAppInfo()
	{
		return appInfo;
	}
	public void setAppInfo(AppInfo appInfo)
	{
		this.appInfo = appInfo;
	}
	public ADClickInfo getClickInfo()
	{
		return clickInfo;
	}
	public void setClickInfo(ADClickInfo clickInfo)
	{
		this.clickInfo = clickInfo;
	}
	public UserLocation getLoc()
	{
		return loc;
	}
	public void setLoc(UserLocation loc)
	{
		this.loc = loc;
	}
	public BannerInfo getBannerInfo()
	{
		return bannerInfo;
	}
	public void setBannerInfo(BannerInfo bannerInfo)
	{
		this.bannerInfo = bannerInfo;
	}
	public String getSid()
	{
		return sid;
	}
	public void setSid(String sid)
	{
		this.sid = sid;
	}

	/**
	 * Field initializers have already run, so a new request has every nested struct null and sid
	 * empty. userInfo, appInfo and clickInfo are written without a null check, so set them before
	 * calling writeTo.
	 */
	public ReqClickAD()
	{
		setUserInfo(userInfo);
		setAppInfo(appInfo);
		setClickInfo(clickInfo);
		setLoc(loc);
		setBannerInfo(bannerInfo);
		setSid(sid);
	}
	public ReqClickAD(UserInfo userInfo, AppInfo appInfo, ADClickInfo clickInfo, UserLocation loc, BannerInfo bannerInfo, String sid)
	{
		setUserInfo(userInfo);
		setAppInfo(appInfo);
		setClickInfo(clickInfo);
		setLoc(loc);
		setBannerInfo(bannerInfo);
		setSid(sid);
	}

	@Override
	public boolean equals(Object o)
	{
		ReqClickAD other = (ReqClickAD) o;
		if(!JceUtil.equals(userInfo, other.userInfo))
			return false;
		if(!JceUtil.equals(appInfo, other.appInfo))
			return false;
		if(!JceUtil.equals(clickInfo, other.clickInfo))
			return false;
		if(!JceUtil.equals(loc, other.loc))
			return false;
		if(!JceUtil.equals(bannerInfo, other.bannerInfo))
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

	/**
	 * Tags 0 to 2 are written unconditionally, and the remaining three are skipped when null.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(userInfo, 0);
		_os.write(appInfo, 1);
		_os.write(clickInfo, 2);
		if(loc != null)
			_os.write(loc, 3);
		if(bannerInfo != null)
			_os.write(bannerInfo, 4);
		if(sid != null)
			_os.write(sid, 5);
	}

	public void readFrom(JceInputStream _is)
	{
		// Each prototype is created only on the first read and then reused; it tells the reader
		// which struct type to decode at that tag.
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
		if (null == defaultClickInfo)
		{
			defaultClickInfo = new ADClickInfo();
		}
		setClickInfo((ADClickInfo)_is.read(defaultClickInfo, 2, true));
		if (null == defaultLocation)
		{
			defaultLocation = new UserLocation();
		}
		// Tags 3 and 4 are optional, so a stream without location or banner data still decodes.
		setLoc((UserLocation)_is.read(defaultLocation, 3, false));
		if (null == defaultBannerInfo)
		{
			defaultBannerInfo = new BannerInfo();
		}
		setBannerInfo((BannerInfo)_is.read(defaultBannerInfo, 4, false));
		setSid(_is.readString(5, false));
	}


	/**
	 * Some labels use snake_case, such as user_info, while others match the field name.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userInfo, "user_info");
		_ds.display(appInfo, "app_info");
		_ds.display(clickInfo, "click_info");
		_ds.display(loc, "loc");
		_ds.display(bannerInfo, "bannerInfo");
		_ds.display(sid, "sid");
	}


		//用户信息
		public UserInfo userInfo = null;
		//App信息
		public AppInfo appInfo = null;
		//广告点击的相关信息
		public ADClickInfo clickInfo = null;
		//当前地理位置
		public UserLocation loc = null;
		//Banner广告条带信息
		public BannerInfo bannerInfo = null;
		//SID
		public String sid = "";
		/**
		 * Prototypes built lazily, used only as type templates in readFrom and shared by every
		 * instance.
		 */
		static UserInfo defaultUserInfo;
		static AppInfo defaultAppInfo;
		static ADClickInfo defaultClickInfo;
		static UserLocation defaultLocation;
		static BannerInfo defaultBannerInfo;


}
