/*
 * Hosts a tabbed TV home screen inside an ActivityGroup: four focusable tab labels and a body
 * container that shows the decor view of a child activity started through the local activity
 * manager. Focus moving onto a tab calls select, which calls showview to swap in that tab's view
 * and then slides the body. The kaijiang window is built ahead of time and rebuilt after each
 * slide onto it. onCreate also starts background tasks for first-run reporting, version checking,
 * auto-login and the prize list, and these write their results into static fields of frame.
 * Pressing back twice within two seconds exits the process.
 */
package norbeNor;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.umeng.analytics.MobclickAgent;
import com.yy.util.HttpTool;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import lanmeNo.UpdateManager;
import lanmeNo.frame;

import tv.com.yy.bean.Upgrade;
import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.GetLotteryListReader;
import tv.jalnevan.reader.GetNewVersionReader;
import tv.jalnevan.reader.LoginReader;
import tv.jalnevan.reader.SendResourceReader;
import tv.jalnevan.view.TVtoast;

public class navigationActivity extends ActivityGroup  {

	TextView betting,kaijiang,mylottery,account;
	LinearLayout body;
	Boolean isfirst=true;
	/**
	 * Index of the tab last passed to select. It starts at 0 and decides the slide direction of
	 * the next change.
	 */
	int key=0;
	TVtoast toast;
	Animation translate;
	/**
	 * Run when the body's slide animation ends. select clears it before swapping views, and
	 * setLoadListener sets it.
	 */
	ToLoadListener Toloadlistener;
	
	ImageView zhongjiang;//是否中奖的图片

	/**
	 * Used only in onCreate, where it is emptied right after each add.
	 */
	List<View> vv=new LinkedList<View>();

	/**
	 * Window of the kaijiang child activity. showview reads it for tab 1, and each call to
	 * updatakaijiang replaces it.
	 */
	Window KaijiangWindow;
	public WindowManager wManager;
	public WindowManager.LayoutParams windowParams;

	/**
	 * Upgrade entries gathered by the start task. The upgrade dialog reads the first entry.
	 */
	List<Upgrade> list = new ArrayList<Upgrade>();
	@Override
	protected void onResume() {
		super.onResume();
		// Reports resume and pause to MobclickAgent so the analytics session follows this
		// activity.
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wManager = (WindowManager) getSystemService(WINDOW_SERVICE);

		windowParams = new WindowManager.LayoutParams();
		SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
		setContentView(R.layout.navigation);
		// Publishes this activity and the stored first-buy and first-menu flags through frame's
		// static fields before any child activity starts.
		frame.cc=this;
		frame.isfirst=userInfo.getBoolean("isfirstbuy", true);
		frame.isfirstmenu=userInfo.getBoolean("isfirstmenu", true);
		// Must run before any use of the tab, body or zhongjiang views below.
		findview();
		// Starts the first tab's child activity under the id that showview uses later. The
		// returned decor view is added to vv and cleared at once, so vv stays empty and only the
		// started child remains.
		if(HttpTool.SOURCE.equals("baishitong")){
			vv.add(getLocalActivityManager().startActivity("kaijiang", new Intent(this,Kaijiangactivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
			vv.clear();
		}else{
			vv.add(getLocalActivityManager().startActivity("betting", new Intent(this,buying.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
			vv.clear();
		}
		
		// The flag is written false right after the report task starts, not when it ends, so the
		// report is tried on the first launch only, whether or not it succeeds.
		boolean firststart=userInfo.getBoolean("firststart", true);
		if(firststart){
			new SendSourceTast(this).execute();
			userInfo.edit().putBoolean("firststart", false).commit();
		}
		if(!HttpTool.SOURCE.equals("xiaomi")){
			new start(this).execute();
		}
		toast=new TVtoast(this);
		body.removeAllViews();
		// The "baishitong" source shows only the draw tab and an "about" tab. Betting and account
		// are hidden, and mylottery opens index 4 in place of 2. init() is not called here, so the
		// draw window that showview(1) shows is built first.
		if(HttpTool.SOURCE.equals("baishitong")){
			updatakaijiang();
			showview(1);
				// Its focus listener is set only afterwards by initbaishitong, so this focus
				// change calls no select, and key stays 0 while tab 1 is shown.
				kaijiang.requestFocus();
			mylottery.setText("关于");
			betting.setVisibility(View.GONE);
			account.setVisibility(View.GONE);
			initbaishitong();
			
		}else{
		showview(0);
		// Both branches call init. With autoLogin set, the login task runs in the background, so
		// tabs 2 and 3 show login screens until the task sets frame.user.
		if(userInfo.getBoolean("autoLogin", false)){
			new Loginloder(this).execute();
			init();
		}else{
			init();
		}
		// init has already set the betting listener, so this fires select(0). Since key is already
		// 0, nothing is swapped or animated.
		betting.requestFocus();
		}
		// The prize list is fetched on every start, whatever the source.
		new Getlottery(this).execute();
	}
	/**
	 * Starts the Kaijiangactivity child under the id "kaijiang" and keeps its window for showview.
	 * select calls it again after each slide onto tab 1.
	 */
	public void updatakaijiang(){
		KaijiangWindow=getLocalActivityManager().startActivity("kaijiang", new Intent(this,Kaijiangactivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
	}
	/**
	 * Looks up the four tab labels, the body container and the zhongjiang image, and draws the
	 * labels in fake bold.
	 */
	public void findview(){
		betting=(TextView) findViewById(R.id.betting);
		kaijiang=(TextView) findViewById(R.id.kaijiang);
		mylottery=(TextView) findViewById(R.id.mylottery);
		account=(TextView) findViewById(R.id.account);
		body=(LinearLayout) findViewById(R.id.body);
		zhongjiang=(ImageView) findViewById(R.id.zhongjiang);
		betting.getPaint().setFakeBoldText(true);
		kaijiang.getPaint().setFakeBoldText(true);
		mylottery.getPaint().setFakeBoldText(true);
		account.getPaint().setFakeBoldText(true);
		
	}
	/**
	 * Callback that select runs when the body's slide ends, if one is set.
	 */
	public interface ToLoadListener{
		public void onToLoadListener();
	}
	
	/**
	 * Switches the body to tab i with a slide whose direction comes from key minus i. Example:
	 * from key 3 to tab 1, 3-1=2 is above 0, so the right-slide animation is used; from 0 to 2
	 * gives the left one. When i equals key, nothing is shown or animated. key is updated in every
	 * case.
	 */
	public void select(final int i){
		isfirst=false;
		if(key-i!=0){
			if(key-i>0){
				translate = AnimationUtils.loadAnimation(this, R.anim.itemview_translate_right);
				
			}else if(key-i<0){
				translate = AnimationUtils.loadAnimation(this, R.anim.itemview_translate_left);
			}
			// Cleared before showview, so only a listener set through setLoadListener from here on
			// runs when the slide ends.
			Toloadlistener=null;
			showview(i);
			body.setAnimation(translate);
			translate.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					 if(Toloadlistener!=null){
		                  Toloadlistener.onToLoadListener();
		             	}
					 // After a slide onto tab 1 ends, updatakaijiang runs again and replaces
					 // KaijiangWindow.
					 if(i==1){
							updatakaijiang();
						 }
							
				}
			});
			body.startAnimation(translate);
		}
		key=i;
	}
	
	/**
	 * Focus listeners for the two visible tabs of the baishitong source. kaijiang maps to tab 1,
	 * and mylottery, labelled as the about tab, maps to tab 4.
	 */
	public void initbaishitong(){
		kaijiang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					kaijiang.setSelected(true);
					mylottery.setSelected(false);
					select(1);
				}
			}
		});
		
		mylottery.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					mylottery.setSelected(true);
					kaijiang.setSelected(false);
					select(4);
				}
				
			}
		});
	}
	/**
	 * updatakaijiang must run before any focus change, because showview(1) reads KaijiangWindow;
	 * the baishitong path builds it in onCreate instead.
	 */
	public void init(){
		updatakaijiang();
		betting.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					select(0);
					betting.setSelected(true);
					kaijiang.setSelected(false);
					mylottery.setSelected(false);
					account.setSelected(false);
				}
			}
		});
		
		kaijiang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					kaijiang.setSelected(true);
					betting.setSelected(false);
					mylottery.setSelected(false);
					account.setSelected(false);
					select(1);
				}
			}
		});
		
		// Here mylottery maps to tab 2, unlike tab 4 under the baishitong source.
		mylottery.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					mylottery.setSelected(true);
					betting.setSelected(false);
					kaijiang.setSelected(false);
					account.setSelected(false);
					select(2);
				}
				
			}
		});
		
		account.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					select(3);
					account.setSelected(true);
					betting.setSelected(false);
					kaijiang.setSelected(false);
					mylottery.setSelected(false);
				}
				
			}
		});
	}
	
	/**
	 * Replaces body with the view for tab i. An index outside 0 to 4 leaves view null. Tabs 2 and 3
	 * show a login screen while frame.user is null.
	 */
	public void showview(int i){
		
		body.removeAllViews();
		View view = null;
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		if(i==0){
			// Tab 0 starts the buying child with NO_HISTORY on each showing, while tabs 2 to 4 use
			// CLEAR_TOP.
			view=getLocalActivityManager().startActivity("betting", new Intent(this,buying.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)).getDecorView();
		}else if(i==1){
			// Tab 1 starts no activity here. It reuses the window from updatakaijiang, so
			// KaijiangWindow must already be set.
			view=KaijiangWindow.getDecorView();
		}else if(i==2){
			if(frame.user!=null){
				view=getLocalActivityManager().startActivity("mylottery", new Intent(this,MyLotteryactivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			}else{
				view=getLocalActivityManager().startActivity("MylotteryLogin", new Intent(this,MylotteryLogin.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			}
			
		}else if(i==3){
			if(frame.user!=null){
				view=getLocalActivityManager().startActivity("account", new Intent(this,AccountActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			}else{
				view=getLocalActivityManager().startActivity("LoginActivity", new Intent(this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			}
			
		}else if(i==4){
			view=getLocalActivityManager().startActivity("TableAboutme", new Intent(this,AboutusActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		}
		body.addView(view, lp);
	}
	
	/**
	 * Time in milliseconds of the last back press that showed the exit hint, 0 at start.
	 */
	long lasttime=0;
	long cachetime=0;
	public boolean dispatchKeyEvent(final KeyEvent event) {

		boolean handled=false;
		// A DPAD_DOWN sets the selected state on whichever tab label has focus, so the label keeps
		// it once focus moves down into the body.
		if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_DOWN){
			if(betting.isFocused()){
				betting.setSelected(true);
			}else if(kaijiang.isFocused()){
				kaijiang.setSelected(true);
			}else if(mylottery.isFocused()){
				mylottery.setSelected(true);
			}else if(account.isFocused()){
				account.setSelected(true);
			}

		}
		if(event.getAction()==KeyEvent.ACTION_DOWN||event.getAction()==KeyEvent.ACTION_UP){
			if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
				// Only the key-up of BACK is acted on, and its key-down goes to the superclass.
				// Example: a press at 10000 ms shows the hint and stores 10000. A second press at
				// 11500 ms is 1500 ms later, under 2000, so System.exit runs.
				if(event.getAction()==KeyEvent.ACTION_UP){
					long time=Calendar.getInstance().getTime().getTime();
					if((time-lasttime)<2000){
						System.exit(0);
					}else{
						if(frame.isnavigtion){
							toast.showmsg("再按一次退出应用");
							lasttime=time;
						}else{
							// While frame.isnavigtion is false, this press only sets it true and
							// returns false without passing the event to the superclass. The next
							// press then shows the hint.
							frame.isnavigtion=true;
							return handled;
						}
					}
					handled=true;
				}
			}
		}
		if(handled==true){
			return handled;
		}
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * doReader builds a GetLotteryListReader off the UI thread and returns its error code.
	 * doComplet copies the reader's list into frame.prizeinfos.
	 */
	private class Getlottery extends ReaderTast<Integer, Integer, Integer>{
		GetLotteryListReader getlottery;
		public Getlottery(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doReader(Integer... params) throws SocketTimeoutException,
				IOException, Exception {
			getlottery=new GetLotteryListReader();
			return getlottery.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			// The shared list is replaced only when the reader produced a list, so a failed fetch
			// keeps the previous entries.
			if(getlottery.getPrizeInfos()!=null){
				frame.prizeinfos.clear();
				frame.prizeinfos.addAll(getlottery.getPrizeInfos());
			}
		}
	}

	/**
	 * Logs in with the name and password stored in userInfo. The stored Authorization value goes
	 * through jiemi.getpwd before it is used.
	 */
	private class Loginloder extends ReaderTast<String, Integer, Integer>{
		LoginReader lo;
		String pwd;
		User user;
		public Loginloder(Activity activity) {
			super(activity);
		}
		SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
		@Override
		public Integer doReader(String... params) throws SocketTimeoutException,
				IOException, Exception {
			pwd=jiemi.getpwd(userInfo.getString("Authorization", null));
			lo=new LoginReader(userInfo.getString("name", null), pwd);
			return lo.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			// On success, the user is kept only if autoLogin is still set when the task ends;
			// otherwise frame.user is cleared. The zhongjiang image shows when winCnt parses above
			// 0, and a non-numeric winCnt makes parseInt throw.
			if(result==0){
				if(userInfo.getBoolean("autoLogin",false)){
					user=lo.getUser();
					user.setPwd(pwd);
					frame.user=user;
					frame.user.setPwd(user.getPwd());
					if(Integer.parseInt(user.winCnt)>0){
						zhongjiang.setVisibility(View.VISIBLE);
					}else{
						zhongjiang.setVisibility(View.GONE);
					}
				}else{
					user=null;
					frame.user=user;
				}
			}else{
				// A failed login shows the reader's message and leaves frame.user unchanged.
				toast.showmsg(lo.getErrorMsg());
			}
			
		}
		/**
		 * 完成后执行的操作
		 */
		@Override
		public void wancheng() {
			
			super.wancheng();
		}
	}
	
	/**
	 * Shows a network-error dialog. Both buttons finish this activity, and the settings button
	 * first opens a system settings screen.
	 */
	public void Exception(){

		AlertDialog.Builder alert=new AlertDialog.Builder(this);
		alert.setTitle("网络异常")
					.setMessage("网络信号差或无网络，请检查网络设置")
					.setPositiveButton("退出", new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
							
						}
					})
					.setNegativeButton("去设置", new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Above API 10 the general settings screen opens; on older releases
							// the wireless settings screen opens.
							if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ){
							      //3.0以上打开设置界面
							      startActivity( new Intent( android.provider.Settings. ACTION_SETTINGS));
							     } else {
							      startActivity( new Intent( android.provider.Settings. ACTION_WIRELESS_SETTINGS));
							     }
							 finish();
						}
					});
		alert.create().show();
	}
	
	/**
	 * Sets the callback for the end of the current slide. The next select clears it before
	 * swapping views, so it has to be set again for each switch.
	 */
	public void setLoadListener(ToLoadListener Toloadlistener){
		this.Toloadlistener=Toloadlistener;
	}
	/**
	 * Checks for a newer version. When the reader reports one, its upgrades are appended to list,
	 * and a dialog offers to run UpdateManager on the first entry. Cancel only closes the dialog.
	 */
	private class start extends ReaderTast<String, String, Integer> {

		GetNewVersionReader qidong;
		public start(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doReader(String... params) throws SocketTimeoutException,
		IOException, Exception {

			qidong=new GetNewVersionReader();
			return qidong.getErrorCode();
		}

		final SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
		
		@Override
		protected void onException() {
			super.onException();
			
		}
		@Override
		public void doComplet(Integer result) {
			if(result==0){
				if(qidong.isNew()){
					list.addAll(qidong.getUpgrade());
					new AlertDialog.Builder(navigationActivity.this).setTitle("发现新版本").setMessage(list.get(0).info)
					.setPositiveButton("立即升级",new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							new UpdateManager(navigationActivity.this,list.get(0)).checkUpdate();
							
						}
					})
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
						}
					}).create().show();
				}
			}
		}
	}
	
	/**
	 * Builds a SendResourceReader in the background and does not read it. doReader always returns
	 * 0 and doComplet does nothing. onCreate runs it only while the firststart flag is true.
	 */
	public class SendSourceTast extends ReaderTast<Integer, Integer, Integer>{
		public SendSourceTast(Activity activity) {
			super(activity);
		}
		@Override
		public Integer doReader(Integer... params) throws SocketTimeoutException,
				IOException, Exception {
			
			new SendResourceReader();
			return 0;
		}
		@Override
		public void doComplet(Integer result) {
		}
		
	}
}
