package cn.torrinia.Ianalyzer;

import java.net.Socket;

public interface ITools {
	public String socket(Socket socket) throws Exception;

	/**
	 * Sends the string as the reply; the implementation then closes the socket.
	 */
	public void sendMessageURL(Socket socket, String url) throws Exception;
}
