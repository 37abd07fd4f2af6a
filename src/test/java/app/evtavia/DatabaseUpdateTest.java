/*
 * Runs a local HTTP server and drives AboutActivity's option1 update flow in three cases. With no
 * db_version, it expects the already-latest toast. With a newer version but missing files, it
 * expects a failure alert and no change to the stored version. With real files, it expects both
 * files saved byte for byte and the new version stored and shown.
 */
package app.evtavia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.entity.AppConfig;
import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpdateTest {

	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	@Test
	public void newerDbVersionDownloadsBothFilesAndSavesVersion() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port, which is read back from getAddress() when
		// building base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Paths under /missing/ answer 404, which makes the first download fail; every other
			// path returns a small known body from served().
			if (exchange.getRequestURI().getPath().startsWith("/missing/")) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] body = served(exchange.getRequestURI().getPath().substring(1));
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

		// Without db_version, the update check reports that the database is already up to date.
		cn.waps.c.a(ctx).setParameter("db_version", null);
		a.findViewById(R.id.option1).performClick();
		assertEquals("数据库目前已为最新版本！", ShadowToast.getTextOfLatestToast());

		// Code 12 is newer than the stored 10, so the click asks to update.
		cn.waps.c.a(ctx).setParameter("db_version", "12|2.1.150101|新短信");
		a.baseUrl = base + "missing/";
		a.findViewById(R.id.option1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String failed = "数据库更新失败，请稍后再试！";
		// The download runs on a background thread, so the test waits until the failure alert's
		// message appears.
		waitFor(() -> failed.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(failed, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A failed run leaves both the stored code 10 and the displayed name 2.0.140121 unchanged.
		assertEquals(10, new DataStore().loadConfig(ctx).getDbVersionCode());
		assertEquals("2.0.140121", SettingsTest.text(a, R.id.TV_DBVersion));

		a.baseUrl = base;
		a.findViewById(R.id.option1).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The prompt shows the version name and the text after the second |.
		assertEquals("数据库有新版本2.1.150101，更新吗？\n新短信", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "2.1.150101".equals(SettingsTest.text(a, R.id.TV_DBVersion)));

		// Each file must be saved under its own name in app storage, with exactly the bytes
		// served.
		for (String name : new String[] { "SmsDB.xml", "sms_category.xml" })
			assertArrayEquals(served(name), Files.readAllBytes(ctx.getFileStreamPath(name).toPath()));
		AppConfig config = new DataStore().loadConfig(ctx);
		assertEquals(12, config.getDbVersionCode());
		assertEquals("2.1.150101", config.getDbVersionName());
		assertEquals("2.1.150101", SettingsTest.text(a, R.id.TV_DBVersion));
		assertEquals("恭喜，数据库已更新到最新版本！",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * Polls for up to 10 seconds and returns quietly on timeout, so the assertion that follows
	 * reports the failure.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		do {
			// Idling the main looper delivers the task's onProgressUpdate and onPostExecute
			// callbacks, which would otherwise stay queued.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		} while (!done.getAsBoolean() && System.currentTimeMillis() < end);
	}

	private static byte[] served(String name) {
		return ("<served>" + name + "</served>").getBytes(StandardCharsets.UTF_8);
	}
}
