/*
 * Shows a top-up screen with six amount buttons and a QR image. Focusing a button starts a
 * chongzhi task for that amount. The task asks SetUserAccbalReader for frame.user, reads back a
 * payment URL and renders it as a 300×300 QR code into eweima. Reader errors and image failures
 * show a toast.
 */
package norbeNor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import lanmeNo.frame;

import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.SetUserAccbalReader;
import tv.jalnevan.view.NetImage;
import tv.jalnevan.view.TVtoast;

public class ChongzhiActivity extends BaseActivity {
	TextView CZ20;
	TextView CZ30;
	TextView CZ50;
	TextView CZ100;
	TextView CZ200;
	TextView CZ500;
	TVtoast toast;
	NetImage eweima;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chongzhi);
		toast = new TVtoast(this);
		findview();
		init();
	}

	public void findview() {
		CZ20 = (TextView) findViewById(R.id.chongzhi20);
		CZ30 = (TextView) findViewById(R.id.chongzhi30);
		CZ50 = (TextView) findViewById(R.id.chongzhi50);
		CZ100 = (TextView) findViewById(R.id.chongzhi100);
		CZ200 = (TextView) findViewById(R.id.chongzhi200);
		CZ500 = (TextView) findViewById(R.id.chongzhi500);
		eweima =(NetImage) findViewById(R.id.chongzhiewei);
	}

	public void init() {
		// The QR for 20 is requested explicitly because CZ20 takes focus before its listener is
		// attached, so that first focus fires nothing.
		new chongzhi(ChongzhiActivity.this).execute("20");
		CZ20.requestFocus();
		CZ20.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Checking isFocused makes only focus gain start a request. Each gain starts a
				// fresh task, so moving back and forth requests the code again.
				if (CZ20.isFocused()) {
					new chongzhi(ChongzhiActivity.this).execute("20");
				}
			}
		});
		CZ30.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (CZ30.isFocused()) {
					new chongzhi(ChongzhiActivity.this).execute("30");
				}
			}
		});
		CZ50.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (CZ50.isFocused()) {
					new chongzhi(ChongzhiActivity.this).execute("50");
				}
			}
		});
		CZ100.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (CZ100.isFocused()) {
					new chongzhi(ChongzhiActivity.this).execute("100");
				}
			}
		});
		CZ200.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (CZ200.isFocused()) {
					new chongzhi(ChongzhiActivity.this).execute("200");
				}
			}
		});
		CZ500.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (CZ500.isFocused()) {
					new chongzhi(ChongzhiActivity.this).execute("500");
				}
			}
		});
	}
	/**
	 * params[0] is the amount string passed to execute. The reader also gets the fixed argument 2.
	 */
	private class chongzhi extends ReaderTast< String, Integer, Integer>
	{
		String url;
		SetUserAccbalReader setuser;
		public chongzhi(Activity activity) {
			super(activity);
		}
		@Override
		public Integer doReader(String... params) throws SocketTimeoutException,
				IOException, Exception {
			setuser = new SetUserAccbalReader(frame.user, params[0], 2);
			return setuser.getErrorCode();
		}
		@Override
		public void doComplet(Integer result) {
			// On code 0 the URL is drawn into eweima; if drawing throws, the "网络异常" toast is shown
			// instead. Other codes show the reader's error message.
			if(result==0)
			{
				url = setuser.getZFBUrlQRcodeString();
				try {
					SetQRcode.createImage(url, eweima, 300, 300);
				} catch (Exception e) {
					toast.showmsg("网络异常");
				}
			}else
			{
				toast.showmsg(setuser.getErrorMsg());
			}
		}
	}
}
