/*
 * Server-pushed configuration: a modified flag and latest version, maps of effective icons and
 * banner resources, an embedded-browser resource URL, an ad view limit, a resource clear interval,
 * a log level and a minimum display ratio. writeTo and readFrom map these to JCE tags 1 through 9,
 * with tag 0 unused. Only the isModified flag at tag 1 is required when decoding. The two raw Map
 * fields get their key and value types only from the one-entry template maps that readFrom builds
 * lazily and every instance shares.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SysSettings extends JceStruct {

    /**
     * 是否有设置更新
     */

    public boolean isModified = false;

    /**
     * 设置最新版本号
     */

    public long latestVersion = 0L;

    /**
     * 有效图标列表
     */

    public Map effectiveIcons = null;

    /**
     * 原生内嵌浏览器将要使用的资源文件夹URL
     */

    public String embedBrowserResDirUrl = "";

    /**
     * 支持的最大广告播放数
     */

    public int maxAdViews = 0;

    /**
     * 资源清除时间间隔
     */

    public int resClearInterval = 0;

    /**
     * 日志级别
     */

    public int level = 0;

    /**
     * 最小显示比率
     */

    public float minDisplayRatio = 0f;

    /**
     * banner资源信息
     */

    public Map bannerResMap = null;

    public String className() {
        return "MileRio.SysSettings";
    }

    public boolean isModified() {
        return isModified;
    }

    public void setIsModified(boolean isModified) {
        this.isModified = isModified;
    }

    public long getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(long latestVersion) {
        this.latestVersion = latestVersion;
    }

    public Map getEffectiveIcons() {
        return effectiveIcons;
    }

    public void setEffectiveIcons(Map effectiveIcons) {
        this.effectiveIcons = effectiveIcons;
    }

    public String getEmbedBrowserResDirUrl() {
        return embedBrowserResDirUrl;
    }

    public void setEmbedBrowserResDirUrl(String embedBrowserResDirUrl) {
        this.embedBrowserResDirUrl = embedBrowserResDirUrl;
    }

    public int getMaxAdViews() {
        return maxAdViews;
    }

    public void setMaxAdViews(int maxAdViews) {
        this.maxAdViews = maxAdViews;
    }

    public int getResClearInterval() {
        return resClearInterval;
    }

    public void setResClearInterval(int resClearInterval) {
        this.resClearInterval = resClearInterval;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getMinDisplayRatio() {
        return minDisplayRatio;
    }

    public void setMinDisplayRatio(float minDisplayRatio) {
        this.minDisplayRatio = minDisplayRatio;
    }

    public Map getBannerResMap() {
        return bannerResMap;
    }

    public void setBannerResMap(Map bannerResMap) {
        this.bannerResMap = bannerResMap;
    }

    /**
     * Leaves isModified false, the numbers zero, both maps null and the URL empty.
     */
    public SysSettings() {
        setIsModified(this.isModified);
        setLatestVersion(this.latestVersion);
        setEffectiveIcons(this.effectiveIcons);
        setEmbedBrowserResDirUrl(this.embedBrowserResDirUrl);
        setMaxAdViews(this.maxAdViews);
        setResClearInterval(this.resClearInterval);
        setLevel(this.level);
        setMinDisplayRatio(this.minDisplayRatio);
        setBannerResMap(this.bannerResMap);
    }

    public SysSettings(boolean isModified, long latestVersion, Map effectiveIcons, String embedBrowserResDirUrl, int maxAdViews, int resClearInterval, int level, float minDisplayRatio, Map bannerResMap) {
        setIsModified(isModified);
        setLatestVersion(latestVersion);
        setEffectiveIcons(effectiveIcons);
        setEmbedBrowserResDirUrl(embedBrowserResDirUrl);
        setMaxAdViews(maxAdViews);
        setResClearInterval(resClearInterval);
        setLevel(level);
        setMinDisplayRatio(minDisplayRatio);
        setBannerResMap(bannerResMap);
    }

    public boolean equals(Object o) {
        SysSettings t = (SysSettings) o;
        return (JceUtil.equals(this.isModified, t.isModified))
                && (JceUtil.equals(this.latestVersion, t.latestVersion))
                && (JceUtil.equals(this.effectiveIcons, t.effectiveIcons))
                && (JceUtil.equals(this.embedBrowserResDirUrl, t.embedBrowserResDirUrl))
                && (JceUtil.equals(this.maxAdViews, t.maxAdViews))
                && (JceUtil.equals(this.resClearInterval, t.resClearInterval))
                && (JceUtil.equals(this.level, t.level))
                && (JceUtil.equals(this.minDisplayRatio, t.minDisplayRatio))
                && (JceUtil.equals(this.bannerResMap, t.bannerResMap));
    }

    /**
     * Shallow copy, so both maps are shared between the clone and the original.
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
     * Starts at tag 1. The boolean, long, int and float fields are always written, while the two
     * maps and the URL string are skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.isModified, 1);
        _os.write(this.latestVersion, 2);
        if (null != this.effectiveIcons) {
            _os.write(this.effectiveIcons, 3);
        }
        if (null != this.embedBrowserResDirUrl) {
            _os.write(this.embedBrowserResDirUrl, 4);
        }
        _os.write(this.maxAdViews, 5);
        _os.write(this.resClearInterval, 6);
        _os.write(this.level, 7);
        _os.write(this.minDisplayRatio, 8);
        if (null != this.bannerResMap) {
            _os.write(this.bannerResMap, 9);
        }
    }

    /**
     * Templates for the map reads at tags 3 and 9, created on the first decode and shared across
     * instances.
     */
    static Map defaultEffectiveIcons;

    static Map defaultBannerResMap;

    /**
     * Reads tags 1 to 9 in order, and each optional primitive uses its current value as the
     * fallback. Decoding into an instance whose maxAdViews is 5 keeps 5 when tag 5 is absent.
     */
    public void readFrom(JceInputStream _is) {
        // Only tag 1 is required; input without it does not decode, even if all other tags are
        // present.
        this.isModified = _is.read(isModified, 1, true);
        this.latestVersion = _is.read(latestVersion, 2, false);
        if (null == defaultEffectiveIcons) {
            defaultEffectiveIcons = new HashMap();
            // The Integer key and String value of this entry tell the reader to decode tag 3 as a
            // map from integers to strings.
            Integer iconKey = 0;
            String iconValue = "";
            defaultEffectiveIcons.put(iconKey, iconValue);

        }
        this.effectiveIcons = (Map) _is.read(defaultEffectiveIcons, 3, false);
        this.embedBrowserResDirUrl = _is.readString(4, false);
        this.maxAdViews = _is.read(maxAdViews, 5, false);
        this.resClearInterval = _is.read(resClearInterval, 6, false);
        this.level = _is.read(level, 7, false);
        this.minDisplayRatio = _is.read(minDisplayRatio, 8, false);
        if (null == defaultBannerResMap) {
            defaultBannerResMap = new HashMap();
            // This template entry types tag 9 as a map from strings to strings.
            String bannerKey = "";
            String bannerValue = "";
            defaultBannerResMap.put(bannerKey, bannerValue);

        }
        this.bannerResMap = (Map) _is.read(defaultBannerResMap, 9, false);
    }

    /**
     * Labels here are for text output only, so the upper-case MAXADVIEWS label has no effect on
     * the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.isModified, "isModified");
        _ds.display(this.latestVersion, "latestVersion");
        _ds.display(this.effectiveIcons, "effectiveIcons");
        _ds.display(this.embedBrowserResDirUrl, "embedBrowserResDirUrl");
        _ds.display(this.maxAdViews, "MAXADVIEWS");
        _ds.display(this.resClearInterval, "resClearInterval");
        _ds.display(this.level, "level");
        _ds.display(this.minDisplayRatio, "minDisplayRatio");
        _ds.display(this.bannerResMap, "bannerResMap");
    }

}
