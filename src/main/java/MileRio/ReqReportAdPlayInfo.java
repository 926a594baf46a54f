/*
 * Holds one ad-playback report and converts it to and from the tagged JCE wire form. The report
 * covers the requesting user and app, the previous and current ad IDs with their session IDs, play
 * duration and cost, a result code, and an optional location and banner. writeTo emits each field
 * under a fixed numeric tag from 0 to 11, and readFrom decodes by those same tags. The tag, not
 * the field name or order, is what ties the two sides together. Tags 0 to 4 are read as required
 * and the rest as optional, and the four static default* instances are created lazily on first
 * decode and shared by every instance.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqReportAdPlayInfo extends JceStruct {

    /**
     * 用户信息
     */

    public UserInfo userInfo = null;

    /**
     * app信息
     */

    public AppInfo appInfo = null;

    /**
     * 上一个广告的ID
     */

    public int preAdId = 0;

    /**
     * 本次请求的广告id
     */

    public int curAdId = 0;

    /**
     * 播放时长, 秒
     */

    public int playingSeconds = 0;

    /**
     * 地理位置纪录
     */

    public UserLocation loc = null;

    /**
     * 播放耗时, 毫秒
     */

    public int costMillSeconds = 0;

    /**
     * 广告播放结果码
     */

    public int adPlayResultCode = 0;

    /**
     * SDK时间戳
     */

    public String sdkTimeStamp = "";

    /**
     * banner信息
     */

    public BannerInfo bannerInfo = null;

    /**
     * currentadid对应的sid
     */

    public String sid = "";

    /**
     * preadid对应的sid
     */

    public String preSid = "";

    /**
     * Returns the struct name as a fixed literal, so moving or renaming the class does not change
     * what this reports.
     */
    public String className() {
        return "MileRio.ReqReportAdPlayInfo";
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public int getPreAdId() {
        return preAdId;
    }

    public void setPreAdId(int preAdId) {
        this.preAdId = preAdId;
    }

    public int getCurAdId() {
        return curAdId;
    }

    public void setCurAdId(int curAdId) {
        this.curAdId = curAdId;
    }

    public int getPlayingSeconds() {
        return playingSeconds;
    }

    public void setPlayingSeconds(int playingSeconds) {
        this.playingSeconds = playingSeconds;
    }

    public UserLocation getLoc() {
        return loc;
    }

    public void setLoc(UserLocation loc) {
        this.loc = loc;
    }

    public int getCostMillSeconds() {
        return costMillSeconds;
    }

    public void setCostMillSeconds(int costMillSeconds) {
        this.costMillSeconds = costMillSeconds;
    }

    public int getAdPlayResultCode() {
        return adPlayResultCode;
    }

    public void setAdPlayResultCode(int adPlayResultCode) {
        this.adPlayResultCode = adPlayResultCode;
    }

    public String getSdkTimeStamp() {
        return sdkTimeStamp;
    }

    public void setSdkTimeStamp(String sdkTimeStamp) {
        this.sdkTimeStamp = sdkTimeStamp;
    }

    public BannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public void setBannerInfo(BannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getPreSid() {
        return preSid;
    }

    public void setPreSid(String preSid) {
        this.preSid = preSid;
    }

    /**
     * Passes each field's initializer value back through its setter, so a new instance ends with
     * the declared defaults: null nested structs, zero numbers and empty strings.
     */
    public ReqReportAdPlayInfo() {
        setUserInfo(this.userInfo);
        setAppInfo(this.appInfo);
        setPreAdId(this.preAdId);
        setCurAdId(this.curAdId);
        setPlayingSeconds(this.playingSeconds);
        setLoc(this.loc);
        setCostMillSeconds(this.costMillSeconds);
        setAdPlayResultCode(this.adPlayResultCode);
        setSdkTimeStamp(this.sdkTimeStamp);
        setBannerInfo(this.bannerInfo);
        setSid(this.sid);
        setPreSid(this.preSid);
    }

    /**
     * Stores every argument as given; a null loc, bannerInfo, sdkTimeStamp, sid or preSid later
     * makes writeTo leave out that tag.
     */
    public ReqReportAdPlayInfo(UserInfo userInfo, AppInfo appInfo, int preAdId, int curAdId, int playingSeconds, UserLocation loc, int costMillSeconds, int adPlayResultCode, String sdkTimeStamp, BannerInfo bannerInfo, String sid, String preSid) {
        setUserInfo(userInfo);
        setAppInfo(appInfo);
        setPreAdId(preAdId);
        setCurAdId(curAdId);
        setPlayingSeconds(playingSeconds);
        setLoc(loc);
        setCostMillSeconds(costMillSeconds);
        setAdPlayResultCode(adPlayResultCode);
        setSdkTimeStamp(sdkTimeStamp);
        setBannerInfo(bannerInfo);
        setSid(sid);
        setPreSid(preSid);
    }

    /**
     * Compares all twelve fields pairwise with JceUtil.equals in tag order and is true only when
     * every pair matches.
     */
    public boolean equals(Object o) {
        ReqReportAdPlayInfo t = (ReqReportAdPlayInfo) o;
        return (JceUtil.equals(this.userInfo, t.userInfo))
                && (JceUtil.equals(this.appInfo, t.appInfo))
                && (JceUtil.equals(this.preAdId, t.preAdId))
                && (JceUtil.equals(this.curAdId, t.curAdId))
                && (JceUtil.equals(this.playingSeconds, t.playingSeconds))
                && (JceUtil.equals(this.loc, t.loc))
                && (JceUtil.equals(this.costMillSeconds, t.costMillSeconds))
                && (JceUtil.equals(this.adPlayResultCode, t.adPlayResultCode))
                && (JceUtil.equals(this.sdkTimeStamp, t.sdkTimeStamp))
                && (JceUtil.equals(this.bannerInfo, t.bannerInfo))
                && (JceUtil.equals(this.sid, t.sid))
                && (JceUtil.equals(this.preSid, t.preSid));
    }

    /**
     * Makes a shallow copy with Object.clone, so the copy shares the same UserInfo, AppInfo,
     * UserLocation and BannerInfo objects as the original.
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
     * userInfo, appInfo and the int fields are written unconditionally. loc, sdkTimeStamp,
     * bannerInfo, sid and preSid are skipped when null, so their tag is simply absent for the
     * reader's optional handling.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userInfo, 0);
        _os.write(this.appInfo, 1);
        _os.write(this.preAdId, 2);
        _os.write(this.curAdId, 3);
        _os.write(this.playingSeconds, 4);
        if (null != this.loc) {
            _os.write(this.loc, 5);
        }
        _os.write(this.costMillSeconds, 6);
        _os.write(this.adPlayResultCode, 7);
        if (null != this.sdkTimeStamp) {
            _os.write(this.sdkTimeStamp, 8);
        }
        if (null != this.bannerInfo) {
            _os.write(this.bannerInfo, 9);
        }
        if (null != this.sid) {
            _os.write(this.sid, 10);
        }
        if (null != this.preSid) {
            _os.write(this.preSid, 11);
        }
    }

    /**
     * Shared templates handed to JceInputStream.read so it knows which struct type to decode for
     * tags 0, 1, 5 and 9.
     */
    static UserInfo defaultUserInfo;

    static AppInfo defaultAppInfo;

    static UserLocation defaultUserLocation;

    static BannerInfo defaultBannerInfo;

    /**
     * Decodes tags in ascending order from 0 to 11. For each int field the current value is passed
     * as the fallback for an absent tag, so if costMillSeconds is 40 and tag 6 is missing, it
     * stays 40.
     */
    public void readFrom(JceInputStream _is) {
        // Each template is built on the first decode and reused by all later ones.
        if (null == defaultUserInfo) {
            defaultUserInfo = new UserInfo();

        }
        // Tags 0 to 4 are read with the required flag set, so input lacking any of them does not
        // decode into this struct.
        this.userInfo = (UserInfo) _is.read(defaultUserInfo, 0, true);
        if (null == defaultAppInfo) {
            defaultAppInfo = new AppInfo();

        }
        this.appInfo = (AppInfo) _is.read(defaultAppInfo, 1, true);
        this.preAdId = _is.read(preAdId, 2, true);
        this.curAdId = _is.read(curAdId, 3, true);
        this.playingSeconds = _is.read(playingSeconds, 4, true);
        if (null == defaultUserLocation) {
            defaultUserLocation = new UserLocation();

        }
        // From tag 5 onward every read is optional, so a report written with a null loc still
        // decodes.
        this.loc = (UserLocation) _is.read(defaultUserLocation, 5, false);
        this.costMillSeconds = _is.read(costMillSeconds, 6, false);
        this.adPlayResultCode = _is.read(adPlayResultCode, 7, false);
        this.sdkTimeStamp = _is.readString(8, false);
        if (null == defaultBannerInfo) {
            defaultBannerInfo = new BannerInfo();

        }
        this.bannerInfo = (BannerInfo) _is.read(defaultBannerInfo, 9, false);
        this.sid = _is.readString(10, false);
        this.preSid = _is.readString(11, false);
    }

    /**
     * Renders the fields in tag order under labels such as user_info and costmillseconds; these
     * labels affect only the text output, never the wire format.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "user_info");
        _ds.display(this.appInfo, "app_info");
        _ds.display(this.preAdId, "pre_ad_id");
        _ds.display(this.curAdId, "cur_ad_id");
        _ds.display(this.playingSeconds, "playingSeconds");
        _ds.display(this.loc, "loc");
        _ds.display(this.costMillSeconds, "costmillseconds");
        _ds.display(this.adPlayResultCode, "adPlayResultCode");
        _ds.display(this.sdkTimeStamp, "sdkTimeStamp");
        _ds.display(this.bannerInfo, "bannerInfo");
        _ds.display(this.sid, "sid");
        _ds.display(this.preSid, "pre_sid");
    }

}
