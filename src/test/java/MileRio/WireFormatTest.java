/*
 * Writes the MileRio request and response structs to JCE bytes and reads them back, checking that
 * the result is equal. The other tests probe the reader's edges: a missing required tag or garbage
 * input must throw, absent optional tags keep their defaults, and tags the reader does not use are
 * skipped. The last test checks the nested, tab-indented labels of toString. readBack and request
 * are shared by the tests.
 */
package MileRio;

import static org.junit.Assert.*;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WireFormatTest {

	/**
	 * Serialises the struct and reads the bytes into the given instance, which is returned so one
	 * assertEquals covers both directions.
	 */
	static <T extends JceStruct> T readBack(JceStruct written, T into) {
		into.readFrom(new JceInputStream(written.toByteArray()));
		return into;
	}

	static ReqGetAD request() {
		// Negative shorts and bytes and -1L check that signed values survive the zigzag decoding.
		UserInfo user = new UserInfo("brand", "maker", "model", "Android 15", "imei", "-", "imsi", "mac", "zh",
				-1L, (short) 320, (short) -470, (short) 160, (byte) 1, (byte) -1, (byte) 0, "wifi", "10.0.0.2");
		AppInfo app = new AppInfo("0", "key", "channel", "app", "sig", "slot", "1.2", "", "1.0", 0);
		ArrayList views = new ArrayList(Arrays.asList(new ADViewAccInfo(101, 3), new ADViewAccInfo(102, 1)));
		ArrayList clicks = new ArrayList(Arrays.asList(new ADClickAccInfo(101, 1)));
		// The GPS bytes {1, -2} later appear in toString as the hex 01FE.
		UserLocation loc = new UserLocation(new GPS((byte) 0, 39900000, -116400000, 50, new byte[] { 1, -2 }),
				new Cell(65535, 4, (short) 460, (short) 0));
		// Long.MAX_VALUE zigzags to 2^64-2, which needs ten 7-bit varint groups, the longest the
		// reader handles.
		return new ReqGetAD(user, app, 0, 4, views, clicks, loc, new SettingVersions(1L, Long.MAX_VALUE),
				new BannerInfo(320, 44, "slot", (byte) 1), "sid-1");
	}

	@Test
	public void requestAndResponseReadBackEqual() {
		ReqGetAD req = request();
		assertEquals(req, readBack(req, new ReqGetAD()));

		// Key -2 puts a signed integer key in the map's round trip.
		HashMap icons = new HashMap();
		icons.put(1, "a.png");
		icons.put(-2, "b.png");
		HashMap res = new HashMap();
		res.put("bg", "bg.png");
		// The second ad has an empty list and a list holding only "", so zero-length lists and
		// strings are read back too.
		ArrayList ads = new ArrayList(Arrays.asList(
				new ADInfo(101, 0, new ArrayList(Arrays.asList("title", "words")), "pic", "link", "k", 1, "more",
						new ArrayList(Arrays.asList("p1", "p2"))),
				new ADInfo(102, 1, new ArrayList(), "", "", "", 3, "", new ArrayList(Arrays.asList("")))));
		ResGetAD answer = new ResGetAD((byte) 0, ads,
				new SysSettings(true, 7L, icons, "http://res/", 4, 60, 3, 0.25f, res),
				new AppSettings(true, 2L, 1, new AppRefreshSetting(false, 5), new AppModeSetting(false, 2),
						new AppColorsSetting(false, "#FFFFFF", "#000000", "#123456", "200")), "sid-2");
		assertEquals(answer, readBack(answer, new ResGetAD()));
	}

	@Test
	public void missingRequiredTagFailsTheRead() {
		// Tags 0, 1 and 3 are written and tag 2 is left out. While looking for tag 2, find meets
		// tag 3 first, and because the field is required it throws IllegalStateException.
		JceOutputStream os = new JceOutputStream();
		os.write(320, 0);
		os.write(44, 1);
		os.write((byte) 1, 3);
		try {
			new BannerInfo().readFrom(new JceInputStream(os.toByteArray()));
			fail("positionName (tag 2) is required");
		} catch (IllegalStateException expected) {
		}
		try {
			// The first byte 'n' is 0x6E, read as type 14 with tag 6. Any RuntimeException is
			// accepted here, since the check that fails depends on how ResGetAD reads its first
			// field.
			new ResGetAD().readFrom(new JceInputStream("not a struct".getBytes()));
			fail("garbage has no code");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void absentOptionalTagsKeepDefaultsAndUnknownTagsAreSkipped() {
		JceOutputStream os = new JceOutputStream();
		os.write(new BannerInfo(), 0);
		os.write(new ArrayList(Arrays.asList("x")), 0);
		os.write(false, 1);
		// Tag 20 is above 14, so its head takes a second byte. The struct and the list at tag 0
		// must be skipped whole: the struct up to its end marker, the list element by element.
		os.write(3.5f, 20);
		AppRefreshSetting refresh = new AppRefreshSetting();
		refresh.readFrom(new JceInputStream(os.toByteArray()));
		assertFalse(refresh.isUseSDKDefault);
		assertEquals(0, refresh.refreshInterval);

		// The three sub-values are null, so the read-back falls back: a missing optional sid reads
		// as "", and sysSettings comes back as an instance with isModified false.
		ResAppLaunch launch = readBack(new ResAppLaunch((byte) 2, null, null, null), new ResAppLaunch());
		assertEquals(2, launch.code);
		assertEquals("", launch.sid);
		assertFalse(launch.sysSettings.isModified);
	}

	@Test
	public void displayShowsEachLabelNested() {
		// Each nesting level adds one tab. A struct opens with "{", a two-item list shows "2, [",
		// and a byte array prints as hex.
		String shown = request().toString();
		for (String label : new String[] { "user_info: {", "\tbrand: brand", "view_count_list: 2, [",
				"\t\tview_count: 3", "settingVerions: {", "vLBSKeyData: 01FE", "sid: sid-1" })
			assertTrue(label, shown.contains(label));
	}
}
