/*
 * Pairs an ad id with its view count and moves both through a JCE stream as ints under tags 0 and
 * 1, in the same order on write and read. equals is true only when both match.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Today's view count of one ad; both tags are required.
 */
public final class ADViewAccInfo extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.ADViewAccInfo";
	}
	public void setAd_id(int ad_id)
	{
		this.ad_id = ad_id;
	}
	public void setView_count(int view_count)
	{
		this.view_count = view_count;
	}

	/**
	 * The setters only store the zero initial values again, so an instance starts at ad 0 with 0
	 * views.
	 */
	public ADViewAccInfo()
	{
		setAd_id(ad_id);
		setView_count(view_count);
	}
	public ADViewAccInfo(int ad_id, int view_count)
	{
		setAd_id(ad_id);
		setView_count(view_count);
	}

	@Override
	public boolean equals(Object o)
	{
		ADViewAccInfo other = (ADViewAccInfo) o;
		if(!JceUtil.equals(ad_id, other.ad_id))
			return false;
		if(!JceUtil.equals(view_count, other.view_count))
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
		_os.write(view_count, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		setAd_id(_is.read(ad_id, 0, true));
		// Passing true makes tag 1 mandatory: a stream that carries only the id fails here rather
		// than leaving view_count at 0.
		setView_count(_is.read(view_count, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(ad_id, "ad_id");
		_ds.display(view_count, "view_count");
	}

		public int ad_id = 0;
		public int view_count = 0;
}
