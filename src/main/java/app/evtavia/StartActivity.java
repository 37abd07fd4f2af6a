/*
 * Splash screen that switches the window to RGBA_8888, hides the title, shows the start layout
 * and, on a fresh launch, posts StartRedirect to run after 2000 ms.
 */
package app.evtavia;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class StartActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start);

		// 首次启动时延迟跳转
		if (savedInstanceState == null) {

			Handler h = new Handler();
			h.postDelayed(new StartRedirect(this), 2000);

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// A recreated instance gets this bundle back, so savedInstanceState is non-null and no
		// second redirect is posted.
		outState.putBoolean("started", true);
		super.onSaveInstanceState(outState);
	}

}
