/*
 * Holds two ints, iCellId and iLac, and two shorts, shMcc and shMnc, and writes them to a JCE
 * stream under tags 0 to 3 in declaration order. readFrom reads the same tags back and rejects a
 * stream missing any of them.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Serving cell; all four tags are required.
 */
public final class Cell extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.Cell";
	}
	public void setICellId(int iCellId)
	{
		this.iCellId = iCellId;
	}
	public void setILac(int iLac)
	{
		this.iLac = iLac;
	}
	public void setShMcc(short shMcc)
	{
		this.shMcc = shMcc;
	}
	public void setShMnc(short shMnc)
	{
		this.shMnc = shMnc;
	}

	/**
	 * Leaves all four fields at 0, which writeTo still sends as present tags.
	 */
	public Cell()
	{
		setICellId(iCellId);
		setILac(iLac);
		setShMcc(shMcc);
		setShMnc(shMnc);
	}
	public Cell(int iCellId, int iLac, short shMcc, short shMnc)
	{
		setICellId(iCellId);
		setILac(iLac);
		setShMcc(shMcc);
		setShMnc(shMnc);
	}

	@Override
	public boolean equals(Object o)
	{
		Cell other = (Cell) o;
		if(!JceUtil.equals(iCellId, other.iCellId))
			return false;
		if(!JceUtil.equals(iLac, other.iLac))
			return false;
		if(!JceUtil.equals(shMcc, other.shMcc))
			return false;
		if(!JceUtil.equals(shMnc, other.shMnc))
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
		// The writes follow tags 0 to 3 in ascending order, the same order readFrom reads them.
		_os.write(iCellId, 0);
		_os.write(iLac, 1);
		_os.write(shMcc, 2);
		_os.write(shMnc, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		setICellId(_is.read(iCellId, 0, true));
		setILac(_is.read(iLac, 1, true));
		// Passing the short field selects the short overload of read, so the decoded value comes
		// back as a short for setShMcc.
		setShMcc(_is.read(shMcc, 2, true));
		setShMnc(_is.read(shMnc, 3, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCellId, "iCellId");
		_ds.display(iLac, "iLac");
		_ds.display(shMcc, "shMcc");
		_ds.display(shMnc, "shMnc");
	}

		public int iCellId = 0;
		public int iLac = 0;
		public short shMcc = 0;
		public short shMnc = 0;
}
