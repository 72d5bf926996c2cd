package CRUSH.AX.V5;

import android.app.Activity;

import androidx.annotation.support.LoadContext;
import androidx.annotation.support.Listener;
import androidx.annotation.support.Response;
import androidx.annotation.support.Sink;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

public class RequestNetwork {

	private static final Listener dispatcher = new Listener();

	private Activity activity;

	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}

	public void startRequestNetwork(String method, String url, final String tag, final RequestListener requestListener) {
		Sink sink = new Sink() {
			@Override
			public void onResponse(LoadContext context, final Response response) {
				final HashMap<String, Object> headers = new HashMap<String, Object>(response.headers);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						requestListener.onResponse(tag, response.body, headers);
					}
				});
			}

			@Override
			public void onFailure(LoadContext context, final IOException e) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						requestListener.onErrorResponse(tag, e.getMessage());
					}
				});
			}
		};
		try {
			new LoadContext(dispatcher, method, new URL(url)).enqueue(sink);
		} catch (IOException e) {
			sink.onFailure(null, e);
		}
	}

	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

		void onErrorResponse(String tag, String message);
	}
}
