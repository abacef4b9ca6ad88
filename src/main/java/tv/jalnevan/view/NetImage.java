/*
 * Image view that decodes its bitmap on an AsyncTask from the local cache file that
 * CacheUtil.getImagePath gives for the current url, optionally downsampled. setImageSource cancels
 * the previous task, clears the image and starts a new load, unless the url is unchanged, in which
 * case reLoad decides. recycle cancels loading, frees the bitmap and marks isRecycle. reLoad
 * restarts a load only after such a recycle and only when no load is running. The optional
 * NetCompelteLisner hears each finished load or reuse.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.yy.util.CacheUtil;

import java.util.Date;

import tv.jalnevan.app.NetLoad;

public class NetImage extends ImageView implements NetLoad {

	/**
	 * True once recycle freed the image; each finished load resets it to false.
	 */
	private boolean isRecycle;

	private LoadHttpSource tast;

	public String url;
	/**
	 * Set on the background thread when decoding starts and cleared on completion or recycle;
	 * reLoad checks it so it does not start a second task.
	 */
	private boolean isLoading;

	private Bitmap bitmap;

	private NetCompelteLisner netLisner;
	/**
	 * -1 means no placeholder is shown while loading.
	 */
	int defaultimage=-1;

	private Context context;
	public NetImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context =context;
	}

	public void setDefaultimage(int defaultimage) {
		this.defaultimage = defaultimage;
	}
	public NetImage(Context context) {
		this(context, null);
	}

	// 加载成功　设置动画
	Animation mAnimation = null;

	public void setLoadingAnimation() {
	}
	public void setImageSource(String url, int size) {
		if (this.url != null && url.equals(this.url))
			reLoad();
		else {
			setImageDrawable(null);
			if (tast != null) {
				tast.cancel(true);
			}
			this.url = url;
			tast = new LoadHttpSource(this, size);
			tast.execute("");

		}
	}

	/**
	 * The earlier task keeps running, so whichever task finishes last decides the bitmap.
	 */
	public void setImageSourceNoCancel(String url, int size) {
		this.url = url;
		tast = new LoadHttpSource(this, size);
		tast.execute("");

	}
	public void setImageSourceNoCancel(String url) {
		setImageSourceNoCancel(url, 1);
	}


	public void setImageSource(String url) {
		setImageSource(url, 1);
	}

	public boolean isRecycle() {
		return isRecycle;
	}

	public synchronized void setIsRecycle(boolean isR) {
		isRecycle = isR;
	}

	@Override
	public synchronized void recycle() {
		if (isRecycle) {
			isLoading = false;
			return;
		} else {
			if (!tast.isCancelled()) {
				tast.cancel(true);
				isLoading = false;
				setIsRecycle(true);
			}
			setImageBitmap(null);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				bitmap = null;
				setIsRecycle(true);
			}

			isLoading = false;
		}
	}



	public class LoadHttpSource extends AsyncTask<String, Integer, Bitmap> {
		private NetImage img;
		int size;

		public LoadHttpSource(NetImage img, int size) {
			this.img = img;
			this.size = size;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(defaultimage!=-1)
				img.setImageResource(defaultimage);
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			try {
				isLoading = true;
				String pathName = CacheUtil.getImagePath(context,url);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inDither = true;
				options.inPreferredConfig = null;
				// A value of 2 decodes at half width and half height, a quarter of the pixels.
				options.inSampleSize = size;

				// A missing or unreadable file yields null, and a swallowed OutOfMemoryError also
				// leaves null, which then clears the view.
				bitmap = BitmapFactory.decodeFile(pathName, options);
			} catch (OutOfMemoryError ex) {

			} catch (Exception e) {
				e.printStackTrace();
			}

			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			boolean isAnimation = true;

			// Replacing a live bitmap recycles the old one and skips the animation, so mAnimation
			// plays only on a first load or on one after recycle.
			if (!isRecycle && NetImage.this.bitmap != null) {
				NetImage.this.bitmap.recycle();
				isAnimation = false;
			}
			NetImage.this.bitmap = result;

			img.setIsRecycle(false);
			img.isLoading = false;

			img.setImageBitmap(result);

			if (netLisner != null) {
				netLisner.onComplete();
			}
			if (mAnimation != null && isAnimation)
				img.startAnimation(mAnimation);

		}

	}

	private long preTime = 0;

	// 监听控件被回收时候重新加载

	@Override
	public synchronized void reLoad() {
		if (!isRecycle) {
			if (netLisner != null)
				netLisner.onComplete();
			return;
		} else {
			if (bitmap == null || bitmap.isRecycled()) {
				if (!isLoading) {
					// A restart always decodes at sample size 1, whatever size the first load
					// used.
					tast = new LoadHttpSource(this, 1);
					tast.execute("");
				}
			} else {
				if (netLisner != null)
					netLisner.onComplete();
				setImageBitmap(bitmap);
			}

		}
	}

	/**
	 * True when called within 2500 ms of the previous call; every call moves preTime.
	 */
	private boolean isShort() {
		boolean result = true;
		long time = new Date().getTime();
		if (time - preTime > 2500)
			result = false;
		preTime = time;
		return result;
	}

	// 图片加载完成时的回调接口
	public interface NetCompelteLisner {
		void onComplete();
	}

	public void setNetLisner(NetCompelteLisner netLisner) {
		this.netLisner = netLisner;
	}
}
