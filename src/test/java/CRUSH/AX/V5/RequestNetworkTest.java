package CRUSH.AX.V5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestNetworkTest {

	private HttpServer server;
	private String base;
	private final List<String> heard = new ArrayList<>();
	private final RequestNetwork.RequestListener listener = new RequestNetwork.RequestListener() {
		@Override
		public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
			assertEquals(Looper.getMainLooper(), Looper.myLooper());
			heard.add("response " + tag + " " + response + " " + responseHeaders.get("X-test"));
		}

		@Override
		public void onErrorResponse(String tag, String message) {
			assertEquals(Looper.getMainLooper(), Looper.myLooper());
			heard.add("error " + tag);
		}
	};

	@Before
	public void serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/hello");
			byte[] body = (found ? "hello" : "nothing here").getBytes("UTF-8");
			exchange.getResponseHeaders().add("X-test", "set");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String request(String url) throws Exception {
		new RequestNetwork(Robolectric.setupActivity(MainActivity.class)).startRequestNetwork("GET", url, "A", listener);
		for (int i = 0; i < 200 && heard.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return heard.get(0);
	}

	@Test
	public void getAnswersWithBodyAndHeaders() throws Exception {
		assertEquals("response A hello set", request(base + "/hello"));
	}

	@Test
	public void errorStatusIsStillAResponse() throws Exception {
		assertEquals("response A nothing here set", request(base + "/missing"));
	}

	@Test
	public void unreachableServerIsAnError() throws Exception {
		int closedPort;
		try (ServerSocket closed = new ServerSocket(0)) {
			closedPort = closed.getLocalPort();
		}
		assertEquals("error A", request("http://127.0.0.1:" + closedPort + "/"));
	}
}
