/*
 * Starts the server replacement, finds the launcher activity by asking the package manager for the
 * MAIN/LAUNCHER intent of this package, and builds it in a 1280×720 landscape window without touch
 * mode. Once the betting tab's coverflow is visible and the looper has run a little longer, it
 * prints the visible texts gathered by collect and draws the decor view into a PNG; native
 * graphics mode makes that drawing produce real pixels.
 */
package host;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmeno.cc.R;

/**
 * The start command (README "Start"): the server replacement, the launcher the manifest names, the texts
 * on its screen and a screenshot in target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		System.out.println("server replacement on 127.0.0.1:" + App.server().port());
		Context ctx = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
		ActivityInfo launcher = ctx.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
		System.out.println("launcher: " + launcher.name);
		new Instrumentation().setInTouchMode(false);
		Activity a = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class),
				main.setClassName(ctx, launcher.name)).setup().get();
		// The betting tab is the first child of the body container; the wait needs its coverflow
		// view.
		View betting = ((ViewGroup) a.findViewById(R.id.body)).getChildAt(0).findViewById(R.id.lotteryitem1);
		App.await(() -> betting.findViewById(R.id.coverflow).getVisibility() == View.VISIBLE);
		// The extra 300 ms lets work posted after the coverflow appears finish before the screen
		// is read.
		App.settle(300);
		View screen = a.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(screen, texts);
		System.out.print(texts);
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot " + shot.getWidth() + "x" + shot.getHeight() + ": " + png.getAbsolutePath());
	}

	/** Shown texts in view order; a shown image that stands for a word gives it in brackets. */
	static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// An empty TextView adds nothing, and since it is no ViewGroup nothing below it is
		// visited.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(((TextView) v).getText()).append('\n');
		} else if (v instanceof ImageView && v.getContentDescription() != null) {
			out.append('[').append(v.getContentDescription()).append("]\n");
		} else if (v instanceof ViewGroup) {
			// Children are visited depth first in index order, which sets the order of the output.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
