/*
 * Holds one advertisement record as a JCE struct and converts it to and from the tagged binary
 * form of JceOutputStream and JceInputStream. Each field owns a fixed tag from 0 to 8, and writeTo
 * and readFrom must use the same numbers. Tags 0 to 5 are read as required and tags 6 to 8 as
 * optional, so a peer may leave out the click-effect fields. The prototype lists used for reading
 * are created on the first read and shared by every instance through static fields.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ADInfo extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.ADInfo";
	}
	public int getAdId()
	{
		return adId;
	}
	public void setAdId(int adId)
	{
		this.adId = adId;
	}
	public int getAdType()
	{
		return adType;
	}
	public void setAdType(int adType)
	{
		this.adType = adType;
	}
	public ArrayList getAdWords()
	{
		return adWords;
	}
	public void setAdWords(ArrayList adWords)
	{
		this.adWords = adWords;
	}
	public String getAdPic()
	{
		return adPic;
	}
	public void setAdPic(String adPic)
	{
		this.adPic = adPic;
	}
	public String getAdLink()
	{
		return adLink;
	}
	public void setAdLink(String adLink)
	{
		this.adLink = adLink;
	}
	public String getVerKey()
	{
		return verKey;
	}
	public void setVerKey(String verKey)
	{
		this.verKey = verKey;
	}
	public int getAdClickEffective()
	{
		return adClickEffective;
	}
	public void setAdClickEffective(int adClickEffective)
	{
		this.adClickEffective = adClickEffective;
	}
	public String getClickEffectiveAdditional()
	{
		return clickEffectiveAdditional;
	}
	public void setClickEffectiveAdditional(String clickEffectiveAdditional)
	{
		this.clickEffectiveAdditional = clickEffectiveAdditional;
	}
	public ArrayList getClickEffectiveAdditionalList()
	{
		return clickEffectiveAdditionalList;
	}
	public void setClickEffectiveAdditionalList(ArrayList clickEffectiveAdditionalList)
	{
		this.clickEffectiveAdditionalList = clickEffectiveAdditionalList;
	}

	/**
	 * Field initializers have already run, so each setter re-stores its own default and the result
	 * is the values declared at the bottom of the class.
	 */
	public ADInfo()
	{
		setAdId(adId);
		setAdType(adType);
		setAdWords(adWords);
		setAdPic(adPic);
		setAdLink(adLink);
		setVerKey(verKey);
		setAdClickEffective(adClickEffective);
		setClickEffectiveAdditional(clickEffectiveAdditional);
		setClickEffectiveAdditionalList(clickEffectiveAdditionalList);
	}
	public ADInfo(int adId, int adType, ArrayList adWords, String adPic, String adLink, String verKey, int adClickEffective, String clickEffectiveAdditional, 
			ArrayList clickEffectiveAdditionalList)
	{
		setAdId(adId);
		setAdType(adType);
		setAdWords(adWords);
		setAdPic(adPic);
		setAdLink(adLink);
		setVerKey(verKey);
		setAdClickEffective(adClickEffective);
		setClickEffectiveAdditional(clickEffectiveAdditional);
		setClickEffectiveAdditionalList(clickEffectiveAdditionalList);
	}

	/**
	 * Compares the fields in tag order with JceUtil.equals and returns false at the first one that
	 * differs.
	 */
	@Override
	public boolean equals(Object o)
	{
		ADInfo other = (ADInfo) o;
		if(!JceUtil.equals(adId, other.adId))
			return false;
		if(!JceUtil.equals(adType, other.adType))
			return false;
		if(!JceUtil.equals(adWords, other.adWords))
			return false;
		if(!JceUtil.equals(adPic, other.adPic))
			return false;
		if(!JceUtil.equals(adLink, other.adLink))
			return false;
		if(!JceUtil.equals(verKey, other.verKey))
			return false;
		if(!JceUtil.equals(adClickEffective, other.adClickEffective))
			return false;
		if(!JceUtil.equals(clickEffectiveAdditional, other.clickEffectiveAdditional))
			return false;
		if(!JceUtil.equals(clickEffectiveAdditionalList, other.clickEffectiveAdditionalList))
			return false;
		return true;
	}

	/**
	 * Delegates to the inherited clone; if that throws CloneNotSupportedException, the assertion
	 * fires only when assertions are enabled, and otherwise null is returned.
	 */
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
	 * Tags 0 to 6 are written on every call, while tags 7 and 8 are skipped when null, which
	 * matches their optional handling in readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(adId, 0);
		_os.write(adType, 1);
		_os.write(adWords, 2);
		_os.write(adPic, 3);
		_os.write(adLink, 4);
		_os.write(verKey, 5);
		_os.write(adClickEffective, 6);
		if(clickEffectiveAdditional != null)
			_os.write(clickEffectiveAdditional, 7);
		if(clickEffectiveAdditionalList != null)
			_os.write(clickEffectiveAdditionalList, 8);
	}

	public void readFrom(JceInputStream _is)
	{
		// The current field value is passed as the fallback, but tags 0 and 1 are required, so the
		// stream must carry them.
		setAdId(_is.read(adId, 0, true));
		setAdType(_is.read(adType, 1, true));
		// The single empty-string element tells the JCE reader which element type to decode for
		// the list at tag 2; the prototype is built once and kept in a static field.
		if (null == defaultAdWords)
		{
			defaultAdWords = new ArrayList();

			defaultAdWords.add("");
		}
		setAdWords((ArrayList)_is.read(defaultAdWords, 2, true));
		setAdPic(_is.readString(3, true));
		setAdLink(_is.readString(4, true));
		setVerKey(_is.readString(5, true));
		// Tag 6 is optional, so when it is absent the passed current value is kept; on a fresh
		// instance that value is 0.
		setAdClickEffective(_is.read(adClickEffective, 6, false));
		setClickEffectiveAdditional(_is.readString(7, false));
		// Uses the same prototype pattern as tag 2, here for the optional string list at tag 8.
		if (null == defaultClickEffectiveAdditionalList)
		{
			defaultClickEffectiveAdditionalList = new ArrayList();

			defaultClickEffectiveAdditionalList.add("");
		}
		setClickEffectiveAdditionalList((ArrayList)_is.read(defaultClickEffectiveAdditionalList, 8, false));
	}


	/**
	 * Appends each field with a label at indent level _level; some labels use snake_case, such as
	 * ad_id, instead of the field name.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(adId, "ad_id");
		_ds.display(adType, "ad_type");
		_ds.display(adWords, "ad_words");
		_ds.display(adPic, "ad_pic");
		_ds.display(adLink, "ad_link");
		_ds.display(verKey, "ver_key");
		_ds.display(adClickEffective, "ad_click_effective");
		_ds.display(clickEffectiveAdditional, "clickEffectiveAdditional");
		_ds.display(clickEffectiveAdditionalList, "clickEffectiveAdditionalList");
	}


		//广告id
		public int adId = 0;
		//广告类型
		public int adType = 0;
		//广告内容
		public ArrayList adWords = null;
		//图片地址
		public String adPic = "";
		//链接地址
		public String adLink = "";
		/**
		 * Tag 5, read as a required string.
		 */
		public String verKey = "";
		//广告的点击生效类型
		public int adClickEffective = 0;
		//广告点击生效类型的附加信息
		public String clickEffectiveAdditional = "";
		//广告点击生效类型的附加信息列表
		public ArrayList clickEffectiveAdditionalList = null;
		static int defaultAdId;
		/**
		 * Prototype list for tag 2, built lazily, shared by all instances and used only as a type
		 * template in readFrom.
		 */
		static ArrayList defaultAdWords;
		static int defaultAdType;
		static ArrayList defaultClickEffectiveAdditionalList;

}
