/*
 * Stand-in for the ad server, an ad service that is not rebuilt here: the JDK's HTTP server on
 * 127.0.0.1. It decodes each call with the MileRio structs and prints it, answers every function
 * from the ads of a small data file, and serves the ads' pictures and pages and the browser's art
 * from stubs/www. Built with the tests only, not packed into the library.
 */
package adserver;

import MileRio.ADInfo;
import MileRio.AppColorsSetting;
import MileRio.AppModeSetting;
import MileRio.AppRefreshSetting;
import MileRio.AppSettings;
import MileRio.ReqAppLaunch;
import MileRio.ReqClickAD;
import MileRio.ReqGetAD;
import MileRio.ReqReportAdPlayInfo;
import MileRio.ResAppLaunch;
import MileRio.ResClickAD;
import MileRio.ResGetAD;
import MileRio.ResReportAdPlayInfo;
import MileRio.SysSettings;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdServer {

	static final long SETTINGS_VERSION = 1;
	public static final int REFRESH_SECONDS = 5;
	static final Path WWW = Paths.get("stubs", "www");

	/** The function names and requests of the calls decoded so far, in order. */
	public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
	public final List<JceStruct> requests = Collections.synchronizedList(new ArrayList<>());
	public final String base;
	private final HttpServer server;
	private final ArrayList<ADInfo> ads = new ArrayList<>();
	private int sessions = 0;

	/**
	 * Arguments: the port, then the data file (stubs/ads.txt when left out).
	 */
	public static void main(String[] args) throws IOException {
		AdServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/ads.txt"));
		System.out.println("ad server at " + server.base);
	}

	/**
	 * Each line of the data file that is not blank or a # comment is one ad:
	 * id|type|words|picture|link|verKey|click effect|album pages, lists split by ';', paths
	 * relative to this server.
	 */
	public static AdServer start(int port, Path adsFile) throws IOException {
		AdServer s = new AdServer(port);
		for (String line : Files.readAllLines(adsFile, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] f = line.split("\\|", -1);
			ArrayList<String> pages = new ArrayList<>();
			for (String page : f[7].split(";"))
				if (!page.isEmpty())
					pages.add(s.base + page);
			s.ads.add(new ADInfo(Integer.parseInt(f[0]), Integer.parseInt(f[1]), new ArrayList<>(Arrays.asList(f[2].split(";"))),
					f[3].isEmpty() ? "" : s.base + f[3], f[4].isEmpty() ? "" : s.base + f[4], f[5], Integer.parseInt(f[6]), "", pages));
		}
		s.server.start();
		return s;
	}

	private AdServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + port + "/";
		server.createContext("/", this::handle);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] answer;
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				answer = answer(new JceInputStream(exchange.getRequestBody().readAllBytes()));
			} else {
				Path file = WWW.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
				answer = file.startsWith(WWW) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			}
		} catch (RuntimeException e) {
			System.out.println("undecodable call: " + e);
			answer = null;
		}
		exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
		if (answer != null)
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		exchange.close();
	}

	/**
	 * The reply to one call: its service name, function name and request struct at tags 0, 1, 2.
	 */
	private synchronized byte[] answer(JceInputStream in) {
		String service = in.readString(0, true);
		String function = in.readString(1, true);
		JceStruct request;
		switch (function) {
		case "activateApp":
		case "appLaunch":
			request = new ReqAppLaunch();
			break;
		case "get_ad":
			request = new ReqGetAD();
			break;
		case "click":
			request = new ReqClickAD();
			break;
		case "reportAdPlayInfo":
			request = new ReqReportAdPlayInfo();
			break;
		default:
			throw new IllegalArgumentException("unknown function " + function);
		}
		request = in.read(request, 2, true);
		System.out.println(service + "." + function + "\n" + request);
		calls.add(function);
		requests.add(request);
		String sid = "sid-" + (++sessions);
		JceStruct response;
		if (request instanceof ReqAppLaunch) {
			response = new ResAppLaunch((byte) 0, sysSettings(), appSettings(), sid);
		} else if (request instanceof ReqGetAD) {
			ReqGetAD req = (ReqGetAD) request;
			boolean stale = req.settingVersions == null || req.settingVersions.sysSettingsVersion < SETTINGS_VERSION
					|| req.settingVersions.appSettingsVersion < SETTINGS_VERSION;
			ArrayList<ADInfo> answer = new ArrayList<>(ads.subList(0, Math.min(req.adAmount, ads.size())));
			response = new ResGetAD((byte) (answer.isEmpty() ? 1 : 0), answer, stale ? sysSettings() : null,
					stale ? appSettings() : null, sid);
		} else if (request instanceof ReqClickAD) {
			response = new ResClickAD((byte) 0, sid);
		} else {
			response = new ResReportAdPlayInfo((byte) 0, sid);
		}
		return response.toByteArray();
	}

	private SysSettings sysSettings() {
		// Log level 3 is android.util.Log.DEBUG.
		return new SysSettings(true, SETTINGS_VERSION, null, base + "res/", 0, 0, 3, 0f, null);
	}

	private AppSettings appSettings() {
		return new AppSettings(true, SETTINGS_VERSION, 0, new AppRefreshSetting(false, REFRESH_SECONDS),
				new AppModeSetting(true, 0), new AppColorsSetting(false, "#FFFFFF", "#FFE082", "#1A237E", "230"));
	}
}
