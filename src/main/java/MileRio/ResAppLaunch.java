/*
 * Carries the reply to an app launch: a byte result code, optional system and app settings, and a
 * server session ID, encoded as JCE tags 0 to 3. Only the code at tag 0 is required on decode. The
 * settings structs and sid are written only when non-null and read as optional.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResAppLaunch extends JceStruct {

    /**
     * 返回码
     */

    public byte code = 0;

    /**
     * 系统设置
     */

    public SysSettings sysSettings = null;

    /**
     * app相关设置
     */

    public AppSettings appSettings = null;

    /**
     * 服务器会话ID
     */

    public String sid = "";

    public String className() {
        return "MileRio.ResAppLaunch";
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public SysSettings getSysSettings() {
        return sysSettings;
    }

    public void setSysSettings(SysSettings sysSettings) {
        this.sysSettings = sysSettings;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public void setAppSettings(AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Runs each field's initializer value through its setter, leaving code 0, both settings null
     * and sid empty.
     */
    public ResAppLaunch() {
        setCode(this.code);
        setSysSettings(this.sysSettings);
        setAppSettings(this.appSettings);
        setSid(this.sid);
    }

    public ResAppLaunch(byte code, SysSettings sysSettings, AppSettings appSettings, String sid) {
        setCode(code);
        setSysSettings(sysSettings);
        setAppSettings(appSettings);
        setSid(sid);
    }

    public boolean equals(Object o) {
        ResAppLaunch t = (ResAppLaunch) o;
        return (JceUtil.equals(this.code, t.code))
                && (JceUtil.equals(this.sysSettings, t.sysSettings))
                && (JceUtil.equals(this.appSettings, t.appSettings))
                && (JceUtil.equals(this.sid, t.sid));
    }

    /**
     * Shallow copy, so the clone shares the same SysSettings and AppSettings objects as the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (null != this.sysSettings) {
            _os.write(this.sysSettings, 1);
        }
        if (null != this.appSettings) {
            _os.write(this.appSettings, 2);
        }
        if (null != this.sid) {
            _os.write(this.sid, 3);
        }
    }

    /**
     * Type templates for decoding tags 1 and 2, created lazily on the first readFrom and shared by
     * all instances.
     */
    static SysSettings defaultSysSettings;

    static AppSettings defaultAppSettings;

    /**
     * Assigns each decoded value through its setter, which here only stores it, so this matches
     * direct field assignment.
     */
    public void readFrom(JceInputStream _is) {
        setCode(_is.read(code, 0, true));
        if (null == defaultSysSettings) {
            defaultSysSettings = new SysSettings();

        }
        setSysSettings((SysSettings) _is.read(defaultSysSettings, 1, false));
        if (null == defaultAppSettings) {
            defaultAppSettings = new AppSettings();

        }
        setAppSettings((AppSettings) _is.read(defaultAppSettings, 2, false));
        setSid(_is.readString(3, false));
    }

    /**
     * Writes the four fields under labels equal to their field names, for debug text only.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.sysSettings, "sysSettings");
        _ds.display(this.appSettings, "appSettings");
        _ds.display(this.sid, "sid");
    }

}
