/*
 * Describes a banner slot as a JCE struct: a width, a height, a position name and a visibility
 * byte at tags 0 to 3. All four tags are written on every call and read as required, so each one
 * must be present in the stream. ReqClickAD and ReqGetAD carry this struct as an optional field.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class BannerInfo extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.BannerInfo";
	}
	public int getWidth()
	{
		return width;
	}
	public void setWidth(int width)
	{
		this.width = width;
	}
	public int getHeight()
	{
		return height;
	}
	public void setHeight(int height)
	{
		this.height = height;
	}
	public String getPositionName()
	{
		return positionName;
	}
	public void setPositionName(String positionName)
	{
		this.positionName = positionName;
	}
	public byte getVisiable()
	{
		return visiable;
	}
	public void setVisiable(byte visiable)
	{
		this.visiable = visiable;
	}

	/**
	 * Initializers have already run, so a new banner is 0 by 0 with an empty name and visiable set
	 * to 1.
	 */
	public BannerInfo()
	{
		setWidth(width);
		setHeight(height);
		setPositionName(positionName);
		setVisiable(visiable);
	}
	public BannerInfo(int width, int height, String positionName, byte visiable)
	{
		setWidth(width);
		setHeight(height);
		setPositionName(positionName);
		setVisiable(visiable);
	}

	@Override
	public boolean equals(Object o)
	{
		BannerInfo other = (BannerInfo) o;
		if(!JceUtil.equals(width, other.width))
			return false;
		if(!JceUtil.equals(height, other.height))
			return false;
		if(!JceUtil.equals(positionName, other.positionName))
			return false;
		if(!JceUtil.equals(visiable, other.visiable))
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
	 * The tags and their order must match readFrom, where every tag is required.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(width, 0);
		_os.write(height, 1);
		_os.write(positionName, 2);
		_os.write(visiable, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		setWidth(_is.read(width, 0, true));
		setHeight(_is.read(height, 1, true));
		setPositionName(_is.readString(2, true));
		setVisiable(_is.read(visiable, 3, true));
	}


	/**
	 * The labels match the field names.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(width, "width");
		_ds.display(height, "height");
		_ds.display(positionName, "positionName");
		_ds.display(visiable, "visiable");
	}


		public int width = 0;
		public int height = 0;
		public String positionName = "";
		public byte visiable = 1;


}
