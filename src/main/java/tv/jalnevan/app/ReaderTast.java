package tv.jalnevan.app;

import java.io.IOException;
import java.net.SocketTimeoutException;

import lanmeNo.frame;

import tv.jalnevan.view.TVtoast;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Runs doReader off the UI thread. On the UI thread afterwards, wancheng always runs, then doComplet
 * when doReader returned, or onException when it threw.
 */
public abstract class ReaderTast<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	protected Activity activity;
	protected ExceptionType exceptionType;

	public ReaderTast(Activity activity) {
		this.activity = activity;
	}

	public abstract Result doReader(Params... params) throws SocketTimeoutException, IOException, Exception;

	public abstract void doComplet(Result result);

	/**
	 * 完成后执行的操作
	 */
	public void wancheng() {
	}

	/**
	 * A connection failure offers the network settings; any other failure shows its kind.
	 */
	protected void onException() {
		// Timeouts and IO errors go to frame.cc while it is alive. Other failures, or a finishing
		// frame.cc, fall back to a toast.
		if (exceptionType != ExceptionType.Exception && frame.cc != null && !frame.cc.isFinishing()) {
			frame.cc.Exception();
		} else if (activity != null) {
			new TVtoast(activity).showmsg(exceptionType == ExceptionType.SocketTimeoutException ? "连接超时"
					: exceptionType == ExceptionType.IOException ? "网络IO异常" : "其他异常");
		}
	}

	/**
	 * This is final so the work stays in doReader. Any failure becomes a null result plus
	 * exceptionType.
	 */
	@Override
	protected final Result doInBackground(Params... params) {
		// SocketTimeoutException is an IOException, so it must be caught first.
		try {
			return doReader(params);
		} catch (SocketTimeoutException e) {
			exceptionType = ExceptionType.SocketTimeoutException;
		} catch (IOException e) {
			exceptionType = ExceptionType.IOException;
		} catch (Exception e) {
			exceptionType = ExceptionType.Exception;
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Result result) {
		// The finally block runs the outcome even if wancheng throws.
		try {
			wancheng();
		} finally {
			// exceptionType is set only on failure, so a null returned by doReader still reaches
			// doComplet.
			if (exceptionType != null) {
				onException();
			} else {
				doComplet(result);
			}
		}
	}
}
