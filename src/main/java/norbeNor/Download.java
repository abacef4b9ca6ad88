/*
 * Downloads a file over HTTP into lemaocp2.apk and then opens it with the package installer. The
 * spinner dialog appears when the task is built, so construction must happen on the UI thread. The
 * background step copies the response into external storage when it is mounted, else into the
 * download cache directory. The completion step rebuilds the same path by the same check.
 */
package norbeNor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import tv.jalnevan.view.TVtoast;

public class Download extends AsyncTask<String, Integer, Integer> {
	ProgressDialog pBar;
	Activity activity;
	HttpClient client = new DefaultHttpClient();
	HttpResponse response;
	TVtoast toast;

	public Download(Activity activity) {
		this.activity = activity;
		toast  = new TVtoast(this.activity);
		pBar = new ProgressDialog(this.activity);
		pBar.setTitle("正在下载");
		pBar.setMessage("请稍候...");
		pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pBar.show();
	}

	@Override
	protected Integer doInBackground(String... params) {
		HttpGet get = new HttpGet(params[0]);
		InputStream is;
		File file;
		FileOutputStream out = null;
		try {
			response = client.execute(get);

			HttpEntity entity = response.getEntity();
			entity.getContentLength();

			is = entity.getContent();
			if (is != null) {
				// The target folder depends on whether external storage reports MEDIA_MOUNTED at
				// this moment.
				if(Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED))
				{
				file = new File(Environment.getExternalStorageDirectory(),
						"lemaocp2.apk");
				}else{
					file = new File(Environment.getDownloadCacheDirectory(),
							"lemaocp2.apk");
				}
				out = new FileOutputStream((file));
				byte[] buf = new byte[1024];
				int ch = -1;
				int count = 0;
				// Copies in 1024-byte chunks until read returns -1.
				while ((ch = is.read(buf)) != -1) {
					out.write(buf, 0, ch);
					count += ch;
				}
			}
			out.flush();
			if (out != null) {
				out.close();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// Any non-null value marks success; protocol and I/O failures return null, which
		// onPostExecute turns into an error toast.
		return get.hashCode();
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		pBar.cancel();
		if (result == null) {
			toast.showmsg("网络异常");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The storage check is repeated here to point the ACTION_VIEW intent at the same file. The
		// installer MIME type is set, and a toast is added when it falls back to internal storage.
		if(Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
		intent.setDataAndType(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), "lemaocp2.apk")),
				"application/vnd.android.package-archive");
		}
		else
		{
			toast.showmsg("未检测到SD卡，应用将下载到您手机内存中。");
			intent.setDataAndType(Uri.fromFile(new File(Environment
					.getDownloadCacheDirectory(), "lemaocp2.apk")),
					"application/vnd.android.package-archive");
		}
		activity.startActivity(intent);
	}
}
