/*
 * Pairs an optional GPS with an optional Cell as nested JCE structs under tags 0 and 1. writeTo
 * drops whichever is null, and readFrom accepts a stream with either, both or neither.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Where the device is: GPS and cell, each optional.
 */
public final class UserLocation extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.UserLocation";
	}
	public void setGps(GPS gps)
	{
		this.gps = gps;
	}
	public void setCell(Cell cell)
	{
		this.cell = cell;
	}

	/**
	 * Both parts start null, so a new UserLocation writes an empty struct until gps or cell is
	 * set.
	 */
	public UserLocation()
	{
		setGps(gps);
		setCell(cell);
	}
	public UserLocation(GPS gps, Cell cell)
	{
		setGps(gps);
		setCell(cell);
	}

	@Override
	public boolean equals(Object o)
	{
		UserLocation other = (UserLocation) o;
		if(!JceUtil.equals(gps, other.gps))
			return false;
		if(!JceUtil.equals(cell, other.cell))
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
		if(gps != null)
			_os.write(gps, 0);
		if(cell != null)
			_os.write(cell, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Templates are built once on the first read and shared by all later reads; they select
		// the struct type decoded at each tag.
		if (null == defaultGps)
		{
			defaultGps = new GPS();
		}
		setGps((GPS)_is.read(defaultGps, 0, false));
		if (null == defaultCell)
		{
			defaultCell = new Cell();
		}
		setCell((Cell)_is.read(defaultCell, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(gps, "gps");
		_ds.display(cell, "cell");
	}

		public GPS gps = null;
		public Cell cell = null;
		static GPS defaultGps;
		static Cell defaultCell;
}
