/*
 * Starts the server once through Main.main on a port found free, then talks to it over raw sockets
 * with hand-written HTTP GET requests. Each request reads the whole reply until the server closes
 * the connection. The tests check that a /url path returns a 200 reply with a JSON term list, and
 * that other paths are closed with no bytes.
 */
package cn.torrinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 makes the system pick a free port. The socket closes before main binds it again.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// main returns once the thread starts, so the server may not be listening yet; connect
		// retries for that.
		Main.main(new String[] { String.valueOf(port) });
	}

	@Test
	public void serverAnswersUrlRequestWithTerms() throws Exception {
		String reply = request("/url" + URLEncoder.encode("中华人民共和国成立了，我爱北京天安门", "UTF-8"));
		assertTrue(reply, reply.startsWith("HTTP/1.1 200 OK"));
		// Cutting at the first '{' skips the status line and headers.
		assertEquals("{\"url\":[\"中华人民共和国\",\"立了\",\"北京\",\"天安门\"]}", reply.substring(reply.indexOf('{')).trim());
		// Encoded spaces, as %20 or +, stay inside the text.
		reply = request("/url" + URLEncoder.encode("北京 天安门", "UTF-8") + "%20" + URLEncoder.encode("中华人民共和国", "UTF-8"));
		assertEquals("{\"url\":[\"北京\",\"天安门\",\"中华人民共和国\"]}", reply.substring(reply.indexOf('{')).trim());
	}

	@Test
	public void requestsWithoutReplyAreClosed() throws Exception {
		assertEquals("", request("/favicon.ico"));
		assertEquals("", request("/abcdef"));
		assertEquals("", request("/ur"));
	}

	private static String request(String path) throws Exception {
		try (Socket socket = connect()) {
			socket.setSoTimeout(30000);
			OutputStream out = socket.getOutputStream();
			out.write(("GET " + path + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.flush();
			// readAllBytes blocks until the server closes, so an empty string means a close
			// without a reply. The 30 s timeout stops a hung server from stalling the test.
			return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static Socket connect() throws Exception {
		for (int i = 0;; i++) {
			try {
				return new Socket("127.0.0.1", port);
			} catch (ConnectException e) {
				// This allows 51 attempts with 100 ms pauses, so the server gets about 5 seconds
				// to come up.
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}
}
