/*
 * Holds a type byte, latitude, longitude and altitude ints and an optional byte array, encoded
 * under JCE tags 0 to 4. The four numbers are always written and required on read, and the array
 * is sent only when non-null. readFrom uses a shared one-byte array only to pick the byte-array
 * read.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * GPS position in millionths of a degree. vLBSKeyData (tag 4) is optional.
 */
public final class GPS extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.GPS";
	}
	public void setEType(byte eType)
	{
		this.eType = eType;
	}
	public void setILat(int iLat)
	{
		this.iLat = iLat;
	}
	public void setILon(int iLon)
	{
		this.iLon = iLon;
	}
	public void setIAlt(int iAlt)
	{
		this.iAlt = iAlt;
	}
	public void setVLBSKeyData(byte[] vLBSKeyData)
	{
		this.vLBSKeyData = vLBSKeyData;
	}

	/**
	 * Starts with zero coordinates and a null vLBSKeyData, so a default GPS writes no tag 4.
	 */
	public GPS()
	{
		setEType(eType);
		setILat(iLat);
		setILon(iLon);
		setIAlt(iAlt);
		setVLBSKeyData(vLBSKeyData);
	}
	public GPS(byte eType, int iLat, int iLon, int iAlt, byte[] vLBSKeyData)
	{
		setEType(eType);
		setILat(iLat);
		setILon(iLon);
		setIAlt(iAlt);
		setVLBSKeyData(vLBSKeyData);
	}

	@Override
	public boolean equals(Object o)
	{
		GPS other = (GPS) o;
		if(!JceUtil.equals(eType, other.eType))
			return false;
		if(!JceUtil.equals(iLat, other.iLat))
			return false;
		if(!JceUtil.equals(iLon, other.iLon))
			return false;
		if(!JceUtil.equals(iAlt, other.iAlt))
			return false;
		if(!JceUtil.equals(vLBSKeyData, other.vLBSKeyData))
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
		_os.write(eType, 0);
		_os.write(iLat, 1);
		_os.write(iLon, 2);
		_os.write(iAlt, 3);
		if(vLBSKeyData != null)
			_os.write(vLBSKeyData, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setEType(_is.read(eType, 0, true));
		setILat(_is.read(iLat, 1, true));
		setILon(_is.read(iLon, 2, true));
		setIAlt(_is.read(iAlt, 3, true));
		// The static array is created once, on the first read, and reused by later reads of every
		// GPS instance; it serves to select the byte[] overload of read.
		if (null == defaultVLBSKeyData)
		{
			defaultVLBSKeyData = new byte[1];
		}
		// Tag 4 is optional, so a stream without it still decodes the four required numbers.
		setVLBSKeyData((byte[])_is.read(defaultVLBSKeyData, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(eType, "eType");
		_ds.display(iLat, "iLat");
		_ds.display(iLon, "iLon");
		_ds.display(iAlt, "iAlt");
		_ds.display(vLBSKeyData, "vLBSKeyData");
	}

		public byte eType = 0;
		public int iLat = 0;
		public int iLon = 0;
		public int iAlt = 0;
		/**
		 * It is null, not an empty array, that makes writeTo skip tag 4.
		 */
		public byte[] vLBSKeyData = null;
		static byte[] defaultVLBSKeyData;
}
