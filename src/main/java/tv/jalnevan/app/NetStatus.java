/*
 * Checks the active network and, when none is usable, shows a dialog offering to open wireless
 * settings; subclasses supply doNoNet for the decline path.
 */
package tv.jalnevan.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

public abstract class NetStatus {
	private Activity mActivity;

	public NetStatus(Activity pActivity) {
		mActivity = pActivity;
	}

	public boolean netWorkStatus() {
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		cwjManager.getActiveNetworkInfo();
		if (cwjManager.getActiveNetworkInfo() != null)
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		// The dialog does not block, so netWorkStatus returns false at once and the user's choice
		// is handled later in the button callbacks.
		if (!netSataus) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
					.setTitle("没有可用的网络").setMessage("是否对网络进行设置？");
			builder.setPositiveButton("是",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// On releases 4.0.1 to 4.0.3 the settings screen is not launched; on
							// every release the activity is finished afterward.
							if (!Build.VERSION.RELEASE.equals("4.0.1")
									&& !Build.VERSION.RELEASE.equals("4.0.2")
									&& !Build.VERSION.RELEASE.equals("4.0.3")) {
								Intent mIntent = new Intent("/");
								ComponentName comp = new ComponentName(
										"com.android.settings",
										"com.android.settings.WirelessSettings");
								mIntent.setComponent(comp);
								// The "/" action passed to the constructor is replaced here, so
								// the intent is VIEW aimed at the explicit WirelessSettings
								// component.
								mIntent.setAction("android.intent.action.VIEW");
								mActivity.startActivityForResult(mIntent, 0);
							}
							mActivity.finish();
						}
					});
			builder.setNeutralButton("否",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.cancel();
							doNoNet();
						}
					}).show();
		}
		return netSataus;

	}

	public abstract void doNoNet();

}
