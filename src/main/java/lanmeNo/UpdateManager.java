/*
 * Downloads upgrade.url into an APK in the cache directory, shows the progress and then opens the
 * package installer. checkUpdate builds the dialog and progress bar, chooses apkFile and starts
 * downloadApkThread. That thread writes the shared progress and posts DOWNLOAD or DOWNLOAD_FINISH
 * to mHandler. mHandler updates the bar, or dismisses the dialog and calls installApk. The
 * dialog's cancel button sets cancelUpdate, which the download loop reads.
 */
package lanmeNo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lanmeno.cc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tv.com.yy.bean.Upgrade;

/**
 * Downloads a new version with a progress dialog and hands it to the installer.
 */
public class UpdateManager {
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;

	private Context mContext;
	private Upgrade upgrade;
	private File apkFile;
	/**
	 * Written by the download thread and read by mHandler when it handles each DOWNLOAD message.
	 */
	private int progress;
	private boolean cancelUpdate = false;
	private ProgressBar mProgress;
	private Dialog mDownloadDialog;

	/**
	 * A Handler built without a Looper argument binds to the constructing thread's Looper, so the
	 * manager must be created on the UI thread for the dialog and bar calls.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD:
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				mDownloadDialog.dismiss();
				installApk();
				break;
			}
		}
	};

	public UpdateManager(Context context, Upgrade upgrade) {
		this.mContext = context;
		this.upgrade = upgrade;
	}

	public void checkUpdate() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_updating);
		View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);
		builder.setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				cancelUpdate = true;
			}
		});
		mDownloadDialog = builder.create();
		mDownloadDialog.show();
		// Falls back to the internal cache when external storage is unavailable.
		apkFile = new File(mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir()
				: mContext.getCacheDir(), "lemaocp2.apk");
		new downloadApkThread().start();
	}

	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(upgrade.url).openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(apkFile);
				int count = 0;
				byte buf[] = new byte[1024];
				int numread;
				// Cancellation is checked before each 1 KB read, so a cancel stops the loop after
				// at most one more chunk.
				while (!cancelUpdate && (numread = is.read(buf)) > 0) {
					count += numread;
					// For example, 512000 of 1024000 bytes gives 50.
					progress = (int) (((float) count / length) * 100);
					mHandler.sendEmptyMessage(DOWNLOAD);
					fos.write(buf, 0, numread);
				}
				fos.close();
				is.close();
				// After a cancel the partial file stays on disk and no install is started.
				if (!cancelUpdate) {
					mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
				}
			} catch (Exception e) {
				// Failures are only logged, so DOWNLOAD_FINISH is not posted and nothing is
				// installed.
				e.printStackTrace();
			}
		}
	}

	private void installApk() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// NEW_TASK lets startActivity work when mContext is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}
}
