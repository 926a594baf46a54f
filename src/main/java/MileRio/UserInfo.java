/*
 * Collects device and network details and moves them through a JCE stream: nine strings under tags
 * 0 to 8, a long and six small numbers under tags 9 to 15, and two more strings under tags 16 and
 * 17. Text fields start as empty strings, so each is written unless set to null, and every tag is
 * optional on read. equals walks all eighteen fields in tag order and stops at the first
 * difference.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Device and user description sent with each request. Text fields are optional and skipped when
 * null; the numbers are always written. Which fields are filled depends on the security level.
 */
public final class UserInfo extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.UserInfo";
	}
	/**
	 * Setters store the value as given; passing null here, or to any text setter, removes that tag
	 * from the next writeTo.
	 */
	public void setBrand(String brand)
	{
		this.brand = brand;
	}
	public void setManufacturer(String manufacturer)
	{
		this.manufacturer = manufacturer;
	}
	public void setModel(String model)
	{
		this.model = model;
	}
	public void setOs(String os)
	{
		this.os = os;
	}
	public void setImei(String imei)
	{
		this.imei = imei;
	}
	public void setMeid(String meid)
	{
		this.meid = meid;
	}
	public void setImsi(String imsi)
	{
		this.imsi = imsi;
	}
	public void setMac(String mac)
	{
		this.mac = mac;
	}
	public void setLanguage(String language)
	{
		this.language = language;
	}
	public void setPhone_number(long phone_number)
	{
		this.phone_number = phone_number;
	}
	public void setScreen_x(short screen_x)
	{
		this.screen_x = screen_x;
	}
	public void setScreen_y(short screen_y)
	{
		this.screen_y = screen_y;
	}
	public void setDm(short dm)
	{
		this.dm = dm;
	}
	public void setTel_support(byte tel_support)
	{
		this.tel_support = tel_support;
	}
	public void setWifi_support(byte wifi_support)
	{
		this.wifi_support = wifi_support;
	}
	public void setLwp_support(byte lwp_support)
	{
		this.lwp_support = lwp_support;
	}
	public void setNet_type(String net_type)
	{
		this.net_type = net_type;
	}
	public void setIp(String ip)
	{
		this.ip = ip;
	}

	/**
	 * Re-stores the initial values: empty strings, zero numbers, and 0 in the three support bytes.
	 */
	public UserInfo()
	{
		setBrand(brand);
		setManufacturer(manufacturer);
		setModel(model);
		setOs(os);
		setImei(imei);
		setMeid(meid);
		setImsi(imsi);
		setMac(mac);
		setLanguage(language);
		setPhone_number(phone_number);
		setScreen_x(screen_x);
		setScreen_y(screen_y);
		setDm(dm);
		setTel_support(tel_support);
		setWifi_support(wifi_support);
		setLwp_support(lwp_support);
		setNet_type(net_type);
		setIp(ip);
	}
	/**
	 * Parameters run in tag order, 0 to 17; a swapped pair of same-typed strings compiles but puts
	 * values under the wrong tags.
	 */
	public UserInfo(String brand, String manufacturer, String model, String os, String imei, String meid, String imsi, String mac, String language, long phone_number, short screen_x, short screen_y, short dm, byte tel_support, byte wifi_support, byte lwp_support, String net_type, String ip)
	{
		setBrand(brand);
		setManufacturer(manufacturer);
		setModel(model);
		setOs(os);
		setImei(imei);
		setMeid(meid);
		setImsi(imsi);
		setMac(mac);
		setLanguage(language);
		setPhone_number(phone_number);
		setScreen_x(screen_x);
		setScreen_y(screen_y);
		setDm(dm);
		setTel_support(tel_support);
		setWifi_support(wifi_support);
		setLwp_support(lwp_support);
		setNet_type(net_type);
		setIp(ip);
	}

	@Override
	public boolean equals(Object o)
	{
		UserInfo other = (UserInfo) o;
		if(!JceUtil.equals(brand, other.brand))
			return false;
		if(!JceUtil.equals(manufacturer, other.manufacturer))
			return false;
		if(!JceUtil.equals(model, other.model))
			return false;
		if(!JceUtil.equals(os, other.os))
			return false;
		if(!JceUtil.equals(imei, other.imei))
			return false;
		if(!JceUtil.equals(meid, other.meid))
			return false;
		if(!JceUtil.equals(imsi, other.imsi))
			return false;
		if(!JceUtil.equals(mac, other.mac))
			return false;
		if(!JceUtil.equals(language, other.language))
			return false;
		if(!JceUtil.equals(phone_number, other.phone_number))
			return false;
		if(!JceUtil.equals(screen_x, other.screen_x))
			return false;
		if(!JceUtil.equals(screen_y, other.screen_y))
			return false;
		if(!JceUtil.equals(dm, other.dm))
			return false;
		if(!JceUtil.equals(tel_support, other.tel_support))
			return false;
		if(!JceUtil.equals(wifi_support, other.wifi_support))
			return false;
		if(!JceUtil.equals(lwp_support, other.lwp_support))
			return false;
		if(!JceUtil.equals(net_type, other.net_type))
			return false;
		if(!JceUtil.equals(ip, other.ip))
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
		// Tags must be written in ascending order and match readFrom; a text field set to null
		// leaves its tag out of the message.
		if(brand != null)
			_os.write(brand, 0);
		if(manufacturer != null)
			_os.write(manufacturer, 1);
		if(model != null)
			_os.write(model, 2);
		if(os != null)
			_os.write(os, 3);
		if(imei != null)
			_os.write(imei, 4);
		if(meid != null)
			_os.write(meid, 5);
		if(imsi != null)
			_os.write(imsi, 6);
		if(mac != null)
			_os.write(mac, 7);
		if(language != null)
			_os.write(language, 8);
		// The numeric fields from tag 9 to 15 are primitives with no absent state, so they are
		// always written, 0 included.
		_os.write(phone_number, 9);
		// screen_x and screen_y are shorts, so a width or height above 32767 cannot be stored
		// here.
		_os.write(screen_x, 10);
		_os.write(screen_y, 11);
		_os.write(dm, 12);
		_os.write(tel_support, 13);
		_os.write(wifi_support, 14);
		_os.write(lwp_support, 15);
		if(net_type != null)
			_os.write(net_type, 16);
		if(ip != null)
			_os.write(ip, 17);
	}

	public void readFrom(JceInputStream _is)
	{
		// Every tag is read as optional, so a sender may omit any field without failing this read.
		setBrand(_is.readString(0, false));
		setManufacturer(_is.readString(1, false));
		setModel(_is.readString(2, false));
		setOs(_is.readString(3, false));
		setImei(_is.readString(4, false));
		setMeid(_is.readString(5, false));
		setImsi(_is.readString(6, false));
		setMac(_is.readString(7, false));
		setLanguage(_is.readString(8, false));
		// Numeric reads pass the current field value with its type, which picks the long, short or
		// byte overload matching each setter.
		setPhone_number(_is.read(phone_number, 9, false));
		setScreen_x(_is.read(screen_x, 10, false));
		setScreen_y(_is.read(screen_y, 11, false));
		setDm(_is.read(dm, 12, false));
		setTel_support(_is.read(tel_support, 13, false));
		setWifi_support(_is.read(wifi_support, 14, false));
		setLwp_support(_is.read(lwp_support, 15, false));
		// net_type and ip follow the numbers on the wire, at tags 16 and 17, though they are
		// strings like tags 0 to 8.
		setNet_type(_is.readString(16, false));
		setIp(_is.readString(17, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		// display prints every field, phone_number and imei among them, so its output carries
		// everything the struct holds.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(brand, "brand");
		_ds.display(manufacturer, "manufacturer");
		_ds.display(model, "model");
		_ds.display(os, "os");
		_ds.display(imei, "imei");
		_ds.display(meid, "meid");
		_ds.display(imsi, "imsi");
		_ds.display(mac, "mac");
		_ds.display(language, "language");
		_ds.display(phone_number, "phone_number");
		_ds.display(screen_x, "screen_x");
		_ds.display(screen_y, "screen_y");
		_ds.display(dm, "dm");
		_ds.display(tel_support, "tel_support");
		_ds.display(wifi_support, "wifi_support");
		_ds.display(lwp_support, "lwp_support");
		_ds.display(net_type, "net_type");
		_ds.display(ip, "ip");
	}

		//品牌
		public String brand = "";
		//厂商
		public String manufacturer = "";
		//机型
		public String model = "";
		//操作系统
		public String os = "";
		/**
		 * imei, meid, imsi and mac are text like the others and are written whenever non-null.
		 */
		public String imei = "";
		public String meid = "";
		public String imsi = "";
		public String mac = "";
		//语言
		public String language = "";
		//手机号
		public long phone_number = 0;
		public short screen_x = 0;
		public short screen_y = 0;
		//屏幕密度
		public short dm = 0;
		//1 supported, -1 not, 0 unknown
		public byte tel_support = 0;
		public byte wifi_support = 0;
		public byte lwp_support = 0;
		//网络类型
		public String net_type = "";
		/**
		 * ip is a string, not a number, so any address text the caller sets is sent unchanged.
		 */
		public String ip = "";
}
