/*
 * Splits text into terms with IKAnalyzer and handles a one-request HTTP exchange over a raw
 * socket. participle builds a new analyzer for each call and walks its token stream, keeping only
 * terms longer than one character. readRequestLine returns the first line the client sends.
 * sendMessageURL writes a JSON response and then closes both the stream and the socket, so a
 * socket cannot be used after the reply.
 */
package cn.torrinia.analyzerImpl;

import cn.torrinia.Ianalyzer.IAnalysis;

import java.io.PrintStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.wltea.analyzer.lucene.IKAnalyzer;

public class AnalysisImpl implements IAnalysis {
	static Logger log = Logger.getLogger(AnalysisImpl.class);

	@Override
	public List<String> participle(String content, boolean useSmart) {
		List<String> list = new ArrayList<String>();
		try {
			IKAnalyzer analyzer = new IKAnalyzer(useSmart);
			TokenStream tokenStream = analyzer.tokenStream("title", content);
			tokenStream.addAttribute(CharTermAttribute.class);
			// Lucene requires reset before the first incrementToken, and end then close after the
			// last one.
			tokenStream.reset();
			while (tokenStream.incrementToken()) {
				CharTermAttribute termAttribute = tokenStream.getAttribute(CharTermAttribute.class);
				String term = termAttribute.toString();
				// A one-character term is dropped, so input made only of such terms gives an empty
				// list.
				if (term.length() > 1) {
					list.add(term);
				}
			}
			tokenStream.end();
			tokenStream.close();
			analyzer.close();
		} catch (Exception e) {
			log.info(e.getMessage());
		}
		return list;
	}

	@Override
	public String readRequestLine(Socket socket) throws Exception {
		log.info("连接已建立。端口号：" + socket.getPort());
		Scanner scanner = new Scanner(socket.getInputStream());
		String text = "";
		// If the client sends nothing, the empty string is returned.
		if (scanner.hasNext()) {
			text = scanner.nextLine();
		}
		return text;
	}

	@Override
	public void sendMessageURL(Socket socket, String message) throws Exception {
		PrintStream out = null;
		try {
			out = new PrintStream(socket.getOutputStream());
			out.println("HTTP/1.1 200 OK");
			out.println("Content-type: application/json;");
			// The blank line ends the header block, so message becomes the body.
			out.println();
			out.println(message);
			out.flush();
		} catch (Exception e) {
			log.info(e.getMessage());
		} finally {
			if (out != null) {
				out.close();
			}
			if (socket != null) {
				socket.close();
			}
		}
	}
}
