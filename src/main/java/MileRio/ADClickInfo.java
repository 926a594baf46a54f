/*
 * Carries a clicked ad's id and verKey through a JCE stream, tag 0 for the id and tag 1 for the
 * key, and renders both through display.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The clicked ad: its id (required) and its verKey (optional).
 */
public final class ADClickInfo extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.ADClickInfo";
	}
	public void setAd_id(int ad_id)
	{
		this.ad_id = ad_id;
	}
	public void setVerKey(String verKey)
	{
		this.verKey = verKey;
	}

	/**
	 * Leaves ad_id at 0 and verKey at the empty string.
	 */
	public ADClickInfo()
	{
		setAd_id(ad_id);
		setVerKey(verKey);
	}
	public ADClickInfo(int ad_id, String verKey)
	{
		setAd_id(ad_id);
		setVerKey(verKey);
	}

	@Override
	public boolean equals(Object o)
	{
		ADClickInfo other = (ADClickInfo) o;
		if(!JceUtil.equals(ad_id, other.ad_id))
			return false;
		if(!JceUtil.equals(verKey, other.verKey))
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
		// A null verKey leaves tag 1 out; the default empty string is still written.
		if(verKey != null)
			_os.write(verKey, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		setAd_id(_is.read(ad_id, 0, true));
		// Tag 1 is read as optional, so a message without it does not fail here.
		setVerKey(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(ad_id, "ad_id");
		_ds.display(verKey, "verKey");
	}

		public int ad_id = 0;
		public String verKey = "";
}
