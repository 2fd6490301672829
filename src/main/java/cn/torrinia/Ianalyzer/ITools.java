package cn.torrinia.Ianalyzer;

import java.net.Socket;

public interface ITools {
	public String readRequestLine(Socket socket) throws Exception;

	/**
	 * Sends the message as the reply; the implementation then closes the socket.
	 */
	public void sendMessageURL(Socket socket, String message) throws Exception;
}
