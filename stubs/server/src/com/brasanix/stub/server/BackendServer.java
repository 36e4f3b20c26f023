/*
 * Stand-in for the app's backend servers, which can't be had here. A small working server written from the
 * app's own requests and parsers: it listens on 127.0.0.1 (port 80 unless -Dbackend.port says otherwise) and
 * serves every path the app names, for every host name in stubs/hosts (another loopback address, with a hosts file
 * that names it, lets two runs go on side by side). State lives in memory (Store), the app
 * catalogue and the places come from stubs/server/data.json, images are PNGs that it makes.
 * Start it alone with the README's command; the tests start it in their own JVM (BackendServer.ensureStarted).
 */
package com.brasanix.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public final class BackendServer {
	private static HttpServer server;
	private static Store store;

	public static void main(String[] args) throws Exception {
		ensureStarted();
		System.out.println("backend stand-in listening on " + System.getProperty("backend.address", "127.0.0.1") + ":" + port());
		Thread.currentThread().join();
	}

	static int port() {
		return Integer.getInteger("backend.port", 80);
	}

	/** Starts the server once per JVM, on -Dbackend.address (127.0.0.1 unless set), which stubs/hosts points at. */
	public static synchronized Store ensureStarted() throws IOException {
		if (store != null) {
			return store;
		}
		File data = new File(System.getProperty("backend.data", "stubs/server/data.json"));
		store = new Store(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
		InetAddress address = InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1"));
		server = HttpServer.create(new InetSocketAddress(address, port()), 50);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		}));
		server.createContext("/", BackendServer::handle);
		server.start();
		return store;
	}

	/** The running server's state, for tests that check what the server now holds. */
	public static Store store() {
		return store;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> p = new HashMap<>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/img/")) {
				send(ex, 200, "image/png", png(path.substring(5)));
			} else if (path.startsWith("/appstore/dl/") || path.startsWith("/publish/client/")) {
				download(ex, p, path);
			} else {
				String json = store.handle(path, p);
				if (json == null) {
					send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, "application/json; charset=UTF-8", gzip(json));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** Serves an app's (or the client's) file, honouring the Range header that resumed downloads send. */
	private static void download(HttpExchange ex, Map<String, String> p, String path) throws IOException {
		// the app appends its parameters to the file's URL after a "&" (no "?"), so they come in the path, after the name
		String raw = ex.getRequestURI().getRawPath();
		if (raw.contains("&")) {
			parseForm(raw.substring(raw.indexOf('&') + 1), p);
			path = path.substring(0, path.indexOf('&'));
		}
		byte[] file = path.startsWith("/appstore/dl/") ? store.appFile(path.substring(13), p) : store.clientFile();
		if (file == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		int from = 0;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			String start = range.substring(6, range.indexOf('-'));
			from = start.isEmpty() ? 0 : Math.min(Integer.parseInt(start), file.length);
		}
		byte[] part = java.util.Arrays.copyOfRange(file, from, file.length);
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		if (from > 0) {
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
		}
		ex.sendResponseHeaders(from > 0 ? 206 : 200, part.length == 0 ? -1 : part.length);
		// at a network's pace (8 KB every 8 ms), so that a stop or delete request reaches a running download
		try (OutputStream out = ex.getResponseBody()) {
			for (int i = 0; i < part.length; i += 8192) {
				out.write(part, i, Math.min(8192, part.length - i));
				out.flush();
				Thread.sleep(8);
			}
		} catch (IOException e) {
			// the app stopped reading: a paused or deleted download
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}

	/** The app reads every JSON answer through a GZIPInputStream (FileUtil.readEntity), so answers go gzipped. */
	private static byte[] gzip(String json) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
			zip.write(json.getBytes(StandardCharsets.UTF_8));
		}
		return out.toByteArray();
	}

	private static void parseForm(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	/** A plain square image whose colour follows its name, so that different pictures look different. */
	static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
		g.fillRect(0, 0, 48, 48);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
