/*
 * Runs a single-threaded socket server on the given port. run opens the ServerSocket once and
 * calls server in a loop, and each call handles exactly one connection. The request line is parsed
 * by keyWord. Only a "url" key leads to smart-mode tokenizing, comma joining and a JSON reply. If
 * binding the port fails, run returns at once.
 */
package cn.torrinia.analyzerImpl;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Bomap implements Runnable {
	static Logger log = Logger.getLogger(Bomap.class);
	private Analysis analysis;
	private int port = 12345;

	public Bomap(int port) {
		this.port = port;
		// The field has no initializer, so this is always true and an Analysis is always created.
		if (analysis == null) {
			analysis = new Analysis();
		}
	}

	public void server(ServerSocket serverSocket) {
		// The accepted socket is closed on every path, also when no reply is sent.
		try (Socket socket = serverSocket.accept()) {
			String requestLine = analysis.readRequestLine(socket);
			// Favicon requests are closed without any reply.
			if (requestLine.contains("favicon.ico")) {
				return;
			}
			Map<String, String> map = analysis.keyWord(requestLine);
			// A request without the "url" key gets no reply; the socket is still closed when the
			// try block exits.
			if (map.get("url") != null) {
				List<String> list = analysis.participle(map.get("url"), true);
				String text = analysis.listToString(list, ",");
				log.info("分析的数据-->" + text);
				analysis.sendMessageURL(socket, analysis.json(text, ","));
			}
			// Each handled connection delays the next accept by half a second.
			Thread.sleep(500);
		} catch (Exception e) {
			log.info(e.getMessage());
		}
	}

	@Override
	public void run() {
		boolean listening = true;
		ServerSocket serverSocket = null;
		try {
			serverSocket = new ServerSocket(port);
		} catch (IOException e) {
			log.info(e.getMessage());
			listening = false;
		}
		// listening never changes inside the loop, and server catches its own exceptions, so the
		// thread keeps serving once the port is bound.
		while (listening) {
			server(serverSocket);
		}
	}
}
