/*
 * Holds an ad id and a click count and converts them to and from a JCE stream under tags 0 and 1.
 * writeTo and readFrom must use the same tag for each field, and equals compares both values.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Today's click count of one ad; both tags are required.
 */
public final class ADClickAccInfo extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.ADClickAccInfo";
	}
	public void setAd_id(int ad_id)
	{
		this.ad_id = ad_id;
	}
	public void setClick_count(int click_count)
	{
		this.click_count = click_count;
	}

	/**
	 * Field initializers have already run, so these setters store the zeros again and the defaults
	 * stand.
	 */
	public ADClickAccInfo()
	{
		setAd_id(ad_id);
		setClick_count(click_count);
	}
	public ADClickAccInfo(int ad_id, int click_count)
	{
		setAd_id(ad_id);
		setClick_count(click_count);
	}

	@Override
	public boolean equals(Object o)
	{
		ADClickAccInfo other = (ADClickAccInfo) o;
		if(!JceUtil.equals(ad_id, other.ad_id))
			return false;
		if(!JceUtil.equals(click_count, other.click_count))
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
		_os.write(ad_id, 0);
		_os.write(click_count, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Each read is given the current field value, and the true flag makes a missing tag fail
		// the read instead of keeping the zero.
		setAd_id(_is.read(ad_id, 0, true));
		setClick_count(_is.read(click_count, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(ad_id, "ad_id");
		_ds.display(click_count, "click_count");
	}

		public int ad_id = 0;
		public int click_count = 0;
}
