// Stand-in for the game's push server: listens on 127.0.0.1 and queues the query of each request it gets.
package pushserver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;

public class PushServer extends LinkedBlockingQueue<String> {
	public final String url;

	public PushServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			add(exchange.getRequestURI().getRawQuery());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
