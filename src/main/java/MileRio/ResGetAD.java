/*
 * Reply to an ad request, mapped to JCE tags 0 to 4: a byte result code, the list of returned ads,
 * optional system and app settings, and a session ID. Both the code and the ads list are required
 * when decoding. The settings structs and sid are optional and are written only when non-null. The
 * raw ArrayList gets its element type only from the one-element template built in readFrom, which
 * marks its elements as ADInfo.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ResGetAD extends JceStruct {

    /**
     * 返回码
     */

    public byte code = 0;

    /**
     * 返回的广告内容
     */

    public ArrayList ads = null;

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
        return "MileRio.ResGetAD";
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public ArrayList getAds() {
        return ads;
    }

    public void setAds(ArrayList ads) {
        this.ads = ads;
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
     * Starts with code 0, ads and both settings null, and sid empty.
     */
    public ResGetAD() {
        setCode(this.code);
        setAds(this.ads);
        setSysSettings(this.sysSettings);
        setAppSettings(this.appSettings);
        setSid(this.sid);
    }

    public ResGetAD(byte code, ArrayList ads, SysSettings sysSettings, AppSettings appSettings, String sid) {
        setCode(code);
        setAds(ads);
        setSysSettings(sysSettings);
        setAppSettings(appSettings);
        setSid(sid);
    }

    public boolean equals(Object o) {
        ResGetAD t = (ResGetAD) o;
        return (JceUtil.equals(this.code, t.code))
                && (JceUtil.equals(this.ads, t.ads))
                && (JceUtil.equals(this.sysSettings, t.sysSettings))
                && (JceUtil.equals(this.appSettings, t.appSettings))
                && (JceUtil.equals(this.sid, t.sid));
    }

    /**
     * Shallow copy, so the clone and the original share one ads list; adding or removing an ad
     * through either shows in both.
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

    /**
     * ads at tag 1 is written with no null check, matching its required read on the other side;
     * the later tags are dropped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        _os.write(this.ads, 1);
        if (null != this.sysSettings) {
            _os.write(this.sysSettings, 2);
        }
        if (null != this.appSettings) {
            _os.write(this.appSettings, 3);
        }
        if (null != this.sid) {
            _os.write(this.sid, 4);
        }
    }

    /**
     * Shared type templates for decoding tags 1, 2 and 3, built on the first readFrom and reused
     * by every later decode.
     */
    static ArrayList defaultAds;

    static SysSettings defaultSysSettings;

    static AppSettings defaultAppSettings;

    public void readFrom(JceInputStream _is) {
        this.code = _is.read(code, 0, true);
        if (null == defaultAds) {
            // The single ADInfo element lets the reader decode tag 1 as a list of ADInfo structs
            // instead of an untyped list.
            defaultAds = new ArrayList();
            defaultAds.add(new ADInfo());

        }
        // Tag 1 is required, so a reply without an ads list does not decode even when the code is
        // present.
        this.ads = (ArrayList) _is.read(defaultAds, 1, true);

        if (null == defaultSysSettings) {
            defaultSysSettings = new SysSettings();

        }
        this.sysSettings = (SysSettings) _is.read(defaultSysSettings, 2, false);
        if (null == defaultAppSettings) {
            defaultAppSettings = new AppSettings();

        }
        this.appSettings = (AppSettings) _is.read(defaultAppSettings, 3, false);
        this.sid = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.ads, "ads");
        _ds.display(this.sysSettings, "sysSettings");
        _ds.display(this.appSettings, "appSettings");
        _ds.display(this.sid, "sid");
    }

}
