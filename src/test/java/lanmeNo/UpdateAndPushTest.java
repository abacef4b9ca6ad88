/*
 * Drives the launcher's update check, the push receivers and the APK download against the shared
 * server replacement. Tests change HttpTool.SOURCE and the server's advertised version, and
 * tearDown puts both back, so the next test sees the app's own version and a source of xiaomi.
 */
package lanmeNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ProgressBar;

import com.lanmeno.cc.R;
import com.yy.util.HttpTool;

import host.App;
import norbeNor.Download;
import norbeNor.navigationActivity;
import tv.jalnevan.reader.SendResourceReader;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndPushTest {

	@After
	public void tearDown() {
		HttpTool.SOURCE = "xiaomi";
		App.server().setVersion(HttpTool.VERSION);
	}

	@Test
	public void newerVersionIsDownloadedWithProgressAndHandedToTheInstaller() {
		HttpTool.SOURCE = "market";
		App.server().setVersion("2.6.0");
		navigationActivity nav = App.start();
		App.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog found = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(found).getTitle().toString());
		found.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming replaces the dialog with a progress dialog; the test waits for that new
		// dialog before reading its progress bar.
		App.await(() -> ShadowAlertDialog.getLatestAlertDialog() != found);
		ProgressBar progress = (ProgressBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.update_progress);
		Intent[] install = new Intent[1];
		// The installer intent is the next activity the launcher starts; by then the progress bar
		// must read 100.
		App.await(() -> (install[0] = shadowOf(nav).getNextStartedActivity()) != null);
		assertEquals(100, progress.getProgress());
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
	}

	@Test
	public void sameVersionShowsNoDialog() {
		HttpTool.SOURCE = "market";
		// Only the version differs from the first test: tearDown left the server at
		// HttpTool.VERSION, so no dialog may appear within 500 ms.
		App.start();
		App.settle(500);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void pushBindingReachesTheNextRequestAndOtherPushesMarkNewMessages() {
		App.server();
		Intent bind = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		// The bind broadcast carries its JSON as bytes under content; the user_id inside it must
		// appear in the source field of the next request.
		bind.putExtra("content", "{\"response_params\":{\"appid\":\"a1\",\"channel_id\":\"c1\",\"user_id\":\"u42\"}}".getBytes());
		RuntimeEnvironment.getApplication().sendBroadcast(bind);
		App.settle(100);
		new SendResourceReader();
		assertTrue(App.server().lastSource(), App.server().lastSource().contains("/baidu_userid:u42"));

		// A MESSAGE broadcast sets the hasnewmsg flag in the userinfo preferences.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE"));
		App.settle(100);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0);
		assertTrue(prefs.getBoolean("hasnewmsg", false));
	}

	@Test
	public void aFailedApkDownloadSaysSoAndStartsNoInstaller() {
		navigationActivity nav = App.start();
		new Download(nav).execute("http://127.0.0.1:1/lemaocp2.apk"); // nothing listens there
		// The download fails, so the test waits for the progress dialog to close, then expects the
		// 网络异常 toast and no installer intent.
		App.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("网络异常", App.toast());
		assertNull(shadowOf(nav).getNextStartedActivity());
	}
}
