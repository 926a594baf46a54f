/*
 * Describes the host app and the SDK as nine strings under tags 0 to 8 and the app_mode int under
 * tag 9, encoded by writeTo and decoded by readFrom with matching tags. Text fields start as empty
 * strings, so they are written unless a caller sets them to null, while app_mode is written every
 * time. display prints all ten fields in tag order, and equals compares all ten.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The host app and this SDK. Only app_mode (0 in test mode, 1 otherwise) is required; the text
 * fields are skipped when null.
 */
public final class AppInfo extends JceStruct
{

	public java.lang.String className()
	{
		return "MileRio.AppInfo";
	}
	public void setApp_id(String app_id)
	{
		this.app_id = app_id;
	}
	public void setApp_key(String app_key)
	{
		this.app_key = app_key;
	}
	public void setRelease_channel(String release_channel)
	{
		this.release_channel = release_channel;
	}
	public void setApp_name(String app_name)
	{
		this.app_name = app_name;
	}
	public void setApp_signature(String app_signature)
	{
		this.app_signature = app_signature;
	}
	public void setIntegrateId(String integrateId)
	{
		this.integrateId = integrateId;
	}
	public void setApp_version(String app_version)
	{
		this.app_version = app_version;
	}
	public void setAux_key(String aux_key)
	{
		this.aux_key = aux_key;
	}
	public void setSdk_version(String sdk_version)
	{
		this.sdk_version = sdk_version;
	}
	public void setApp_mode(int app_mode)
	{
		this.app_mode = app_mode;
	}

	/**
	 * Keeps the initial values: empty strings for the text and 1 for app_mode, the non-test mode.
	 */
	public AppInfo()
	{
		setApp_id(app_id);
		setApp_key(app_key);
		setRelease_channel(release_channel);
		setApp_name(app_name);
		setApp_signature(app_signature);
		setIntegrateId(integrateId);
		setApp_version(app_version);
		setAux_key(aux_key);
		setSdk_version(sdk_version);
		setApp_mode(app_mode);
	}
	/**
	 * Takes the fields in tag order, from app_id at tag 0 to app_mode at tag 9; null text
	 * arguments become absent tags on write.
	 */
	public AppInfo(String app_id, String app_key, String release_channel, String app_name, String app_signature, String integrateId, String app_version, String aux_key, String sdk_version, int app_mode)
	{
		setApp_id(app_id);
		setApp_key(app_key);
		setRelease_channel(release_channel);
		setApp_name(app_name);
		setApp_signature(app_signature);
		setIntegrateId(integrateId);
		setApp_version(app_version);
		setAux_key(aux_key);
		setSdk_version(sdk_version);
		setApp_mode(app_mode);
	}

	@Override
	public boolean equals(Object o)
	{
		AppInfo other = (AppInfo) o;
		if(!JceUtil.equals(app_id, other.app_id))
			return false;
		if(!JceUtil.equals(app_key, other.app_key))
			return false;
		if(!JceUtil.equals(release_channel, other.release_channel))
			return false;
		if(!JceUtil.equals(app_name, other.app_name))
			return false;
		if(!JceUtil.equals(app_signature, other.app_signature))
			return false;
		if(!JceUtil.equals(integrateId, other.integrateId))
			return false;
		if(!JceUtil.equals(app_version, other.app_version))
			return false;
		if(!JceUtil.equals(aux_key, other.aux_key))
			return false;
		if(!JceUtil.equals(sdk_version, other.sdk_version))
			return false;
		if(!JceUtil.equals(app_mode, other.app_mode))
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
	 * Tags go out in ascending order and must agree with readFrom; renumbering a field stops data
	 * written under the old number from decoding into it.
	 */
	public void writeTo(JceOutputStream _os)
	{
		// The null checks make each text field optional on the wire; an empty string is still sent
		// as a present tag.
		if(app_id != null)
			_os.write(app_id, 0);
		if(app_key != null)
			_os.write(app_key, 1);
		if(release_channel != null)
			_os.write(release_channel, 2);
		if(app_name != null)
			_os.write(app_name, 3);
		if(app_signature != null)
			_os.write(app_signature, 4);
		if(integrateId != null)
			_os.write(integrateId, 5);
		if(app_version != null)
			_os.write(app_version, 6);
		if(aux_key != null)
			_os.write(aux_key, 7);
		if(sdk_version != null)
			_os.write(sdk_version, 8);
		// As an int, app_mode has no null case, and readFrom requires it, so it is written
		// unconditionally.
		_os.write(app_mode, 9);
	}

	public void readFrom(JceInputStream _is)
	{
		// Text tags are read as optional, so a missing one does not fail the decode; only tag 9 is
		// mandatory.
		setApp_id(_is.readString(0, false));
		setApp_key(_is.readString(1, false));
		setRelease_channel(_is.readString(2, false));
		setApp_name(_is.readString(3, false));
		setApp_signature(_is.readString(4, false));
		setIntegrateId(_is.readString(5, false));
		setApp_version(_is.readString(6, false));
		setAux_key(_is.readString(7, false));
		setSdk_version(_is.readString(8, false));
		// The current app_mode is passed in with the true flag; a stream without tag 9 fails the
		// read.
		setApp_mode(_is.read(app_mode, 9, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(app_id, "app_id");
		_ds.display(app_key, "app_key");
		_ds.display(release_channel, "release_channel");
		_ds.display(app_name, "app_name");
		_ds.display(app_signature, "app_signature");
		_ds.display(integrateId, "integrateId");
		_ds.display(app_version, "app_version");
		_ds.display(aux_key, "aux_key");
		_ds.display(sdk_version, "sdk_version");
		_ds.display(app_mode, "app_mode");
	}

		/**
		 * Text fields default to the empty string rather than null, so all of them are sent unless
		 * cleared.
		 */
		public String app_id = "";
		public String app_key = "";
		//发布渠道
		public String release_channel = "";
		public String app_name = "";
		public String app_signature = "";
		public String integrateId = "";
		public String app_version = "";
		public String aux_key = "";
		public String sdk_version = "";
		public int app_mode = 1;
}
