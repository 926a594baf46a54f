/*
 * Groups user and app details, an ad type, an amount, lists of accumulated view and click counts,
 * and an optional location, setting versions, banner and sid into one JCE struct. writeTo and
 * readFrom share tags 0 to 9. Tags 0 to 5 are always written and read as required, while tags 6 to
 * 9 are written only when non-null and read as optional. Nested structs and list element types are
 * decoded through prototypes that are created once and kept in static fields. equals and display
 * follow the same ten fields in tag order.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReqGetAD extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.ReqGetAD";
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
	public int getAdType()
	{
		return adType;
	}
	public void setAdType(int adType)
	{
		this.adType = adType;
	}
	public int getAdAmount()
	{
		return adAmount;
	}
	public void setAdAmount(int adAmount)
	{
		this.adAmount = adAmount;
	}
	public ArrayList getViewCountList()
	{
		return viewCountList;
	}
	public void setViewCountList(ArrayList viewCountList)
	{
		this.viewCountList = viewCountList;
	}
	public ArrayList getClickCountList()
	{
		return clickCountList;
	}
	public void setClickCountList(ArrayList clickCountList)
	{
		this.clickCountList = clickCountList;
	}
	public UserLocation getLoc()
	{
		return loc;
	}
	public void setLoc(UserLocation loc)
	{
		this.loc = loc;
	}
	public SettingVersions getSettingVersions()
	{
		return settingVersions;
	}
	public void setSettingVersions(SettingVersions settingVersions)
	{
		this.settingVersions = settingVersions;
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
	 * Initializers have already run, so a new request has null nested structs and lists, adType
	 * and adAmount 0, and sid empty. Tags 0 to 5 are written without null checks, so the structs
	 * and lists at those tags need values before writeTo.
	 */
	public ReqGetAD()
	{
		setUserInfo(userInfo);
		setAppInfo(appInfo);
		setAdType(adType);
		setAdAmount(adAmount);
		setViewCountList(viewCountList);
		setClickCountList(clickCountList);
		setLoc(loc);
		setSettingVersions(settingVersions);
		setBannerInfo(bannerInfo);
		setSid(sid);
	}
	public ReqGetAD(UserInfo userInfo, AppInfo appInfo, int adType, int adAmount, ArrayList viewCountList, ArrayList clickCountList, UserLocation loc, 
			SettingVersions settingVersions, BannerInfo bannerInfo, String sid)
	{
		setUserInfo(userInfo);
		setAppInfo(appInfo);
		setAdType(adType);
		setAdAmount(adAmount);
		setViewCountList(viewCountList);
		setClickCountList(clickCountList);
		setLoc(loc);
		setSettingVersions(settingVersions);
		setBannerInfo(bannerInfo);
		setSid(sid);
	}

	/**
	 * Returns false at the first of the ten fields that differs, checked in tag order.
	 */
	@Override
	public boolean equals(Object o)
	{
		ReqGetAD other = (ReqGetAD) o;
		if(!JceUtil.equals(userInfo, other.userInfo))
			return false;
		if(!JceUtil.equals(appInfo, other.appInfo))
			return false;
		if(!JceUtil.equals(adType, other.adType))
			return false;
		if(!JceUtil.equals(adAmount, other.adAmount))
			return false;
		if(!JceUtil.equals(viewCountList, other.viewCountList))
			return false;
		if(!JceUtil.equals(clickCountList, other.clickCountList))
			return false;
		if(!JceUtil.equals(loc, other.loc))
			return false;
		if(!JceUtil.equals(settingVersions, other.settingVersions))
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
	 * Tags 0 to 5 go out on every call, while loc, settingVersions, bannerInfo and sid are left
	 * out when null.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(userInfo, 0);
		_os.write(appInfo, 1);
		_os.write(adType, 2);
		_os.write(adAmount, 3);
		_os.write(viewCountList, 4);
		_os.write(clickCountList, 5);
		if(loc != null)
			_os.write(loc, 6);
		if(settingVersions != null)
			_os.write(settingVersions, 7);
		if(bannerInfo != null)
			_os.write(bannerInfo, 8);
		if(sid != null)
			_os.write(sid, 9);
	}

	/**
	 * The required tags come first: a stream must carry the user, app, type, amount and both count
	 * lists.
	 */
	public void readFrom(JceInputStream _is)
	{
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
		setAdType(_is.read(adType, 2, true));
		setAdAmount(_is.read(adAmount, 3, true));
		// The one ADViewAccInfo element serves as a template that tells the reader the element
		// type of the list at tag 4.
		if (null == defaultViewCountList)
		{
			defaultViewCountList = new ArrayList();

			ADViewAccInfo info = new ADViewAccInfo();
			defaultViewCountList.add(info);
		}
		setViewCountList((ArrayList)_is.read(defaultViewCountList, 4, true));
		// Uses the same template pattern for the click count list at tag 5, with an ADClickAccInfo
		// element.
		if (null == defaultClickCountList)
		{
			defaultClickCountList = new ArrayList();

			ADClickAccInfo info = new ADClickAccInfo();
			defaultClickCountList.add(info);
		}
		setClickCountList((ArrayList)_is.read(defaultClickCountList, 5, true));
		// Tags 6 to 8 hold optional structs, and their prototypes are also created only on the
		// first read.
		if (null == defaultLocation)
		{
			defaultLocation = new UserLocation();
		}
		setLoc((UserLocation)_is.read(defaultLocation, 6, false));
		if (null == defaultSettingVersions)
		{
			defaultSettingVersions = new SettingVersions();
		}
		setSettingVersions((SettingVersions)_is.read(defaultSettingVersions, 7, false));
		if (null == defaultBannerInfo)
		{
			defaultBannerInfo = new BannerInfo();
		}
		setBannerInfo((BannerInfo)_is.read(defaultBannerInfo, 8, false));
		setSid(_is.readString(9, false));
	}


	/**
	 * The labels mix snake_case, such as ad_amount, with camelCase names.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userInfo, "user_info");
		_ds.display(appInfo, "app_info");
		_ds.display(adType, "ad_type");
		_ds.display(adAmount, "ad_amount");
		_ds.display(viewCountList, "view_count_list");
		_ds.display(clickCountList, "click_count_list");
		_ds.display(loc, "loc");
		_ds.display(settingVersions, "settingVerions");
		_ds.display(bannerInfo, "bannerInfo");
		_ds.display(sid, "sid");
	}


		//用户信息
		public UserInfo userInfo = null;
		//App信息
		public AppInfo appInfo = null;
		//广告类型
		public int adType = 0;
		//广告数量
		public int adAmount = 0;
		//累计展示数
		public ArrayList viewCountList = null;
		//累计点击数
		public ArrayList clickCountList = null;
		//当前地理位置
		public UserLocation loc = null;
		//配置版本
		public SettingVersions settingVersions = null;
		//Banner广告条带信息
		public BannerInfo bannerInfo = null;
		//SID
		public String sid = "";
		/**
		 * Templates for readFrom, built lazily and shared by every instance; each of the two lists
		 * holds one element that fixes its element type.
		 */
		static UserInfo defaultUserInfo;
		static AppInfo defaultAppInfo;
		static int defaultAdAmount;
		static ArrayList defaultViewCountList;
		static ArrayList defaultClickCountList;
		static UserLocation defaultLocation;
		static SettingVersions defaultSettingVersions;
		static BannerInfo defaultBannerInfo;


}
