/*
 * Runs a Bomap on a new thread, using the first argument as the port or 12345 otherwise.
 */
package cn.torrinia;

import cn.torrinia.analyzerImpl.Bomap;

public class Main {
	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 12345;
		new Thread(new Bomap(port)).start();
	}
}
