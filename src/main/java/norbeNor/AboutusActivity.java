/*
 * Shows an about screen whose layout and content depend on HttpTool.SOURCE: "baishitong" picks a
 * separate layout and ignores the back key, and "xiaomi" shows one block while hiding another. The
 * version label appends HttpTool.VERSION. The NetImage starts hidden; the start task fetches
 * upgrade data and points it at frame.erwei followed by the first upgrade's url, or at a fixed
 * fallback address when the reader reports an error.
 */
package norbeNor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.HttpTool;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import lanmeNo.frame;

import tv.com.yy.bean.Upgrade;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.GetNewVersionReader;
import tv.jalnevan.view.NetImage;
import tv.jalnevan.view.TVtoast;

public class AboutusActivity extends BaseActivity {
	 NetImage jalnevan;
	 TextView banben,xiaomivis;
	 LinearLayout xiaomigone;
	 TVtoast toast;
	 List<Upgrade> data = new ArrayList<Upgrade>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(HttpTool.SOURCE.equals("baishitong")){
			setContentView(R.layout.table_aboutus);
		}else{
			setContentView(R.layout.aboutus);
		}
		banben=(TextView)findViewById(R.id.banben);
		xiaomivis=(TextView)findViewById(R.id.xiaomivisbility);
		xiaomigone = (LinearLayout)findViewById(R.id.xiaomigone);
		if(HttpTool.SOURCE.equals("xiaomi")){
			xiaomivis.setVisibility(View.VISIBLE);
			xiaomigone.setVisibility(View.GONE);
		}else{
			xiaomivis.setVisibility(View.GONE);
			xiaomigone.setVisibility(View.VISIBLE);
		}
		jalnevan = (NetImage) findViewById(R.id.lemaodownload);
		jalnevan.setVisibility(View.GONE);
		banben.setText("示例彩票 TV"+HttpTool.VERSION);
	}

	@Override
	public void onBackPressed() {
		// With SOURCE "baishitong" the back key does nothing, so another route is needed to leave
		// this screen.
		if(!HttpTool.SOURCE.equals("baishitong")){
			super.onBackPressed();
		}
	}
	private class start extends ReaderTast<String, String , Integer>{
		GetNewVersionReader qidong;
		public start(Activity activity) {
			super(activity);
		}
		@Override
		public Integer doReader(String... params) throws SocketTimeoutException, IOException, Exception {
			qidong = new GetNewVersionReader();
			return qidong.getErrorCode();
		}
		@Override
		public void doComplet(Integer result) {
			if (result==0) {
				
				data.clear();
				data.addAll(qidong.getUpgrade());
				// Only the first upgrade entry is used, so the list must hold at least one item
				// when the code is 0.
				jalnevan.setImageSource(frame.erwei+data.get(0).url);
			} else {
				toast.showmsg(qidong.getErrorMsg());
				jalnevan.setImageSource(frame.erwei+"http://www.app.example/cpapk/cp.apk");
			}
		}
	}
}
