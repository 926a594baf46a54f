/*
 * Server reply to an ad-play report. It carries a byte result code at required JCE tag 0 and a
 * session ID at optional tag 1, which is written only when non-null.
 */
package MileRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResReportAdPlayInfo extends JceStruct {

    /**
     * 返回码
     */

    public byte code = 0;

    /**
     * 服务器会话ID
     */

    public String sid = "";

    public String className() {
        return "MileRio.ResReportAdPlayInfo";
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Leaves code at 0 and sid empty.
     */
    public ResReportAdPlayInfo() {
        setCode(this.code);
        setSid(this.sid);
    }

    public ResReportAdPlayInfo(byte code, String sid) {
        setCode(code);
        setSid(sid);
    }

    public boolean equals(Object o) {
        ResReportAdPlayInfo t = (ResReportAdPlayInfo) o;
        return (JceUtil.equals(this.code, t.code))
                && (JceUtil.equals(this.sid, t.sid));
    }

    /**
     * Shallow field copy via Object.clone; it returns null only if the superclass refuses to
     * clone.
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
        if (null != this.sid) {
            _os.write(this.sid, 1);
        }
    }

    /**
     * Assigns fields directly; the current code is passed to read as its fallback, and sid is read
     * as an optional string.
     */
    public void readFrom(JceInputStream _is) {
        this.code = _is.read(code, 0, true);
        this.sid = _is.readString(1, false);
    }

    /**
     * Labels match the field names and affect only the debug text.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.sid, "sid");
    }

}
