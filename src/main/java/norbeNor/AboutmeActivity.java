/*
 * Shows a user's profile and bound bank card, switching one screen between a read-only view and an
 * edit form. onCreate reads the "wanshanway" extra: for "chongzhi" or "tixian" it takes the shared
 * frame.user and opens the form at once; otherwise a Loginloder task reloads the user and picks
 * init1 when isbangding is 1 or the placeholder init2. init3 starts a bankload task that fills
 * banks, and the bank picker only opens once that list is set. Saving checks the fields in order
 * and runs Bangdingcard, which updates frame.user and then opens ChongzhiActivity or
 * TixianActivity according to way, or falls back to init1.
 */
package norbeNor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.IDCard;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.List;

import lanmeNo.frame;

import tv.com.yy.bean.Bank;
import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.BandingCardReader;
import tv.jalnevan.reader.GetBankListReader;
import tv.jalnevan.reader.LoginReader;
import tv.jalnevan.view.TVtoast;

public class AboutmeActivity extends BaseActivity {
	 /**
	  * Read-only labels shown by init1 and init2 and hidden by init3.
	  */
	 TextView title,name,phone,ID,button,Ps,banktype,banknum,bankcity;
	 TextView banktypeXuan;
	 /**
	  * Input fields shown only by init3; their trimmed text is read when the save button is
	  * pressed.
	  */
	 EditText nameEdit,IDEdit,bankcityEdit,banknumEdit;
	 LinearLayout body1,body2;
	 /**
	  * Bank holds the bankId chosen in the picker, not the shown name, and saving is refused while
	  * it is null or empty; way is set once in onCreate and read again after a save to choose the
	  * next screen.
	  */
	 String Bank,BankNum,BankCity,truename,trueid,way;
	 User user;
	 TVtoast toast;
	 /**
	  * Null until bankload succeeds, and the bank picker ignores clicks while it is null.
	  */
	 List<Bank> banks;
	 /**
	  * Rebuilt from banks each time the picker opens, so index which in the dialog maps back to
	  * the same entry in banks.
	  */
	 String[] BANK_STRINGS;
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboume);
		toast = new TVtoast(this);
		findview();
		nameEdit.setClickable(false);
		IDEdit.setClickable(false);
		way = getIntent().getStringExtra("wanshanway");
		// These two callers skip the login reload and go straight to the edit form with the user
		// already held in frame.user.
		if(way.equals("chongzhi")||way.equals("tixian")){
			user = frame.user;
			user.setPwd(frame.user.getPwd());
			init3();
		}else{
			new Loginloder(this).execute();
		}
		// Each of the four focus listeners toggles the soft keyboard when its field gains focus
		// and hides it from that field's window when focus leaves.
		nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				if (hasFocus) {
					imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS); 
				} else {
					imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
				}
			}
		});
		IDEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				if (hasFocus) {
					imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS); 
				} else {
					imm.hideSoftInputFromWindow(IDEdit.getWindowToken(), 0);
				}
			}
		});
		banknumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				if (hasFocus) {
					imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS); 
				} else {
					imm.hideSoftInputFromWindow(banknumEdit.getWindowToken(), 0);
				}
			}
		});
		bankcityEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				if (hasFocus) {
					imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS); 
				} else {
					imm.hideSoftInputFromWindow(bankcityEdit.getWindowToken(), 0);
				}
			}
		});
		
	}
	/**
	 * Must run before any init method, since those all dereference the view fields set here.
	 */
	public void findview(){
		title = (TextView) findViewById(R.id.title);
		 name = (TextView) findViewById(R.id.name);
		 phone = (TextView) findViewById(R.id.phone);
		 ID = (TextView) findViewById(R.id.ID);
		 button = (TextView) findViewById(R.id.button);
		 Ps = (TextView) findViewById(R.id.Ps);
		 banktype = (TextView) findViewById(R.id.banktype);
		 banknum = (TextView) findViewById(R.id.banknum);
		 bankcity = (TextView) findViewById(R.id.bankcity);
		 nameEdit = (EditText) findViewById(R.id.nameshuru);
		 IDEdit = (EditText) findViewById(R.id.IDshu);
		 bankcityEdit = (EditText) findViewById(R.id.bankcityshu); 
		 banktypeXuan = (TextView) findViewById(R.id.banktypeshu);
		 banknumEdit = (EditText) findViewById(R.id.banknumshu);
		 body1 = (LinearLayout) findViewById(R.id.aboutmebody1);
		 body2 = (LinearLayout) findViewById(R.id.aboutmebody2);
	}
	
	/**
	 * Called at the end of every init method, so neither body is shown until a mode has set its
	 * labels and visibility.
	 */
	public void showbody(){
		body1.setVisibility(View.VISIBLE);
		body2.setVisibility(View.VISIBLE);
	}
	/**
	 * Read-only mode: fills the labels from user, hides every input and the button, and shows the
	 * hotline text.
	 */
	public void init1(){
		// An 18-character ID keeps characters 0-11, shows **** for 12-15, and keeps 16-17; a
		// 15-character one likewise hides the four before its last two.
		String id = user.idcard;
		if(user.idcard!=null){
		//隐藏身份证号第13到16位
		id = id.substring(0, id.length()-6)+"****"+id.substring(id.length()-2);
		}
		title.setText("个人资料");             //title的内容
		 name.setText(user.truename);          //真实姓名
		 phone.setText(user.name);             //登陆名
		 banktype.setText(user.bankname);      //开户银行
		 banknum.setText(user.bankaccount);    //银行卡号
		 bankcity.setText(user.bankadd);       //开户地
		 ID.setText(id);                  //身份证号
		 Ps.setVisibility(View.VISIBLE);       //客服热线电话的可视性
		 name.setVisibility(View.VISIBLE);
		 ID.setVisibility(View.VISIBLE);
		 banktype.setVisibility(View.VISIBLE);
		 banknum.setVisibility(View.VISIBLE);
		 bankcity.setVisibility(View.VISIBLE);
		 Ps.setText("客服热线：400-0000-000");  //客服热线
		 nameEdit.setVisibility(View.GONE);    //真实姓名输入框
		 IDEdit.setVisibility(View.GONE);      //身份证号输入框
		 button.setVisibility(View.GONE);      //按钮
		 bankcityEdit.setVisibility(View.GONE);//开户地选择框
		 banktypeXuan.setVisibility(View.GONE);//银行选择框
		 banknumEdit.setVisibility(View.GONE); //银行数输入框
		showbody();
	}
	/**
	 * Mode for an account without bound card details: dashes stand in for the missing values and
	 * the button opens the edit form through init3.
	 */
	public void init2(){
		title.setText("个人资料");             //title的内容
		 name.setText("-");          //真实姓名
		 phone.setText(user.name);             //登陆名
		 ID.setText("-");                  //身份证号
		 banktype.setText("-");      //开户银行
		 banknum.setText("-");    //银行卡号
		 bankcity.setText("-");       //开户地
		 Ps.setText("建议立即完善，以确保资金安全");
		 nameEdit.setVisibility(View.GONE);    //真实姓名输入框
		 IDEdit.setVisibility(View.GONE);      //身份证号输入框
		 bankcityEdit.setVisibility(View.GONE);//开户地选择框
		 banktypeXuan.setVisibility(View.GONE);//银行选择框
		 banknumEdit.setVisibility(View.GONE); //银行数输入框
		 button.setVisibility(View.VISIBLE);      //按钮
		 ID.setVisibility(View.VISIBLE);      //身份证号
		 banktype.setVisibility(View.VISIBLE);      //银行卡名称
		 banknum.setVisibility(View.VISIBLE);       //银行卡号
		 bankcity.setVisibility(View.VISIBLE);      //开户地
		 Ps.setVisibility(View.VISIBLE);
		 name.setVisibility(View.VISIBLE);		//真实姓名
		 button.setText("完善资料");
		 // Focus starts on the button so it is the first control reached by key navigation.
		 button.requestFocus();
		 button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				init3();
			}
		});
		showbody();
	}
	/**
	 * Edit mode; each call starts a new bank list load, so the picker may stay inert until that
	 * task has stored banks.
	 */
	public void init3(){
		title.setText("个人资料");             //title的内容
		new bankload(this).execute();
		 phone.setText(user.name);             //登陆名
		 banktypeXuan.setText("按确定键选择银行");
		 nameEdit.setVisibility(View.VISIBLE);    //真实姓名输入框
		 IDEdit.setVisibility(View.VISIBLE);      //身份证号输入框
		 button.setVisibility(View.VISIBLE);      //按钮
		 bankcityEdit.setVisibility(View.VISIBLE);//开户地选择框
		 banktypeXuan.setVisibility(View.VISIBLE);//银行选择框
		 banknumEdit.setVisibility(View.VISIBLE); //银行数输入框
		 Ps.setVisibility(View.GONE);       //客服热线电话的可视性
		 name.setVisibility(View.GONE);		//真实姓名
		 ID.setVisibility(View.GONE);      //身份证号
		 banktype.setVisibility(View.GONE);      //银行卡名称
		 banknum.setVisibility(View.GONE);       //银行卡号
		 bankcity.setVisibility(View.GONE);      //开户地
	     button.setText("保存");
	     nameEdit.requestFocus();
	     banktypeXuan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If the list has not loaded, or loading failed, the click has no effect.
				if(banks!=null){
					BANK_STRINGS=new String[banks.size()];
					for (int i = 0; i < banks.size(); i++) {
					BANK_STRINGS[i]=banks.get(i).name;
					}
					 new AlertDialog.Builder(AboutmeActivity.this)  
		                .setTitle("选择银行")
		                .setItems(BANK_STRINGS, new DialogInterface.OnClickListener() {  
		                     public void onClick(DialogInterface dialog, int which) { 
		                    	 // The stored id is what gets submitted; only the name is shown to
		                    	 // the user.
		                    	 Bank=banks.get(which).bankId;
		                         banktypeXuan.setText(BANK_STRINGS[which]);
		                     }  
		                })  
		                .create()  
		                .show(); 
				}
			}
		});
	     button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Checks run in order: name, ID via IDCard.IDCardValidate, card number, city,
				 // then bank; the first failure shows its message and stops, and a ParseException
				 // from the validator counts as an invalid ID.
				 truename = nameEdit.getText().toString().trim();
				 trueid=IDEdit.getText().toString().trim();
				 BankNum = banknumEdit.getText().toString().trim();
				 BankCity=bankcityEdit.getText().toString().trim();
				if(truename.equals("")){
					toast.showmsg("姓名不能为空!");
				}else{
					try {
						if(!new IDCard().IDCardValidate(trueid)){
							toast.showmsg("请填写正确的身份证!");
							return;
						}
					} catch (ParseException e) {
						toast.showmsg("请填写正确的身份证!");
						return;
					}
					if(BankNum.equals("")){
						toast.showmsg("卡号不能为空!");
					}else{
						if(BankCity.equals("")){
							toast.showmsg("开户地不能为空!");
						}else{
							if(Bank==null||Bank.equals("")){
								toast.showmsg("请选择银行!");
							}else{
								// Argument order must match params[0] to params[4] in
								// Bangdingcard, which passes them on to BandingCardReader in that
								// order.
								new Bangdingcard(AboutmeActivity.this).execute(Bank,BankNum,BankCity,truename,trueid);
							}
						}
					}
				}
			}
		});
		showbody();
	}

	/**
	 * Only logs centre and enter key presses on ACTION_DOWN; every event still goes to the default
	 * dispatch, so key handling is unchanged.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) 
        { 
			if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_CENTER){
				Log.i("KeyEvent", "KEYCODE_DPAD_CENTER");
			}
			if(event.getKeyCode()== KeyEvent.KEYCODE_ENTER){
				Log.i("KeyEvent", "KeyEvent.KEYCODE_ENTER");
			}
        } 
		return super.dispatchKeyEvent(event);
	}
	/**
	 * doReader builds a LoginReader from frame.user and returns its error code; on 0 doComplet
	 * replaces both user and frame.user with the fetched user, sets the password from the stored
	 * Authorization value through jiemi.getpwd, and picks init1 or init2; any other code shows the
	 * reader's message and closes the activity.
	 */
	private class Loginloder extends ReaderTast<String, Integer , Integer>{
		   LoginReader lo;
		    /**
		     * Read from the private "userInfo" preferences when the task is constructed.
		     */
		    SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			public Loginloder(Activity activity) {
				super(activity);
			}
			@Override
			public Integer doReader(String... params)
					throws SocketTimeoutException, IOException, Exception {
				lo = new LoginReader(frame.user);
				return lo.getErrorCode();
			}
			
			@Override
			public void doComplet(Integer result) {
				if (result == 0) {
					user = lo.getUser();
					user.setPwd(jiemi.getpwd(userInfo.getString("Authorization", null)));
					frame.user = user;
					frame.user.setPwd(jiemi.getpwd(userInfo.getString("Authorization", null)));
					if(user.isbangding==1){
						init1();
					}else{
						init2();
					}
				} else {
					toast.showmsg(lo.getErrorMsg());   
					finish();
				}
			}
		}
	/**
	 * Its only effect is storing banks when the reader reports 0; doComplet does nothing, so a
	 * failed load shows no message.
	 */
	private class bankload extends ReaderTast<Integer, Integer, Integer>{

		public bankload(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doReader(Integer... params) throws SocketTimeoutException, IOException, Exception {
			GetBankListReader reader = new GetBankListReader(0);
			if(reader.getErrorCode()==0){
				banks = reader.getBanks();
			}
			return reader.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			
		}
		
	}
	/**
	 * The constructor shows "正在提交..." and makes the button unclickable while the submit runs;
	 * doComplet restores the text and clickability on both success and failure.
	 */
	private class Bangdingcard extends ReaderTast<String, Integer , Integer>{
		BandingCardReader TVbang;
	    SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		public Bangdingcard(Activity activity) {
			super(activity);
			button.setText("正在提交...");
			button.setClickable(false);
		}
		@Override
		public Integer doReader(String... params)
				throws SocketTimeoutException, IOException, Exception {
			try {
				// If construction throws, the error is passed on to the task.
				TVbang = new BandingCardReader(user,params[0],params[1],params[2],params[3],params[4]);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			return TVbang.getErrorCode();
		}
		
		@Override
		public void doComplet(Integer result) {
			// On success the returned user replaces both user and frame.user before the next
			// screen is chosen from way.
			if (result == 0) {
				user = TVbang.getUser();
				user.setPwd(userInfo.getString("Authorization", null));
				frame.user = user;
				frame.user.setPwd(jiemi.getpwd(userInfo.getString("Authorization", null)));
				// For "chongzhi" and "tixian" the matching activity is started and this one is
				// closed; any other way stays here in read-only mode.
				if(way.equals("chongzhi")){
					Intent in = new Intent(AboutmeActivity.this,ChongzhiActivity.class);
					startActivity(in);
					finish();
				}else if(way.equals("tixian")){
					Intent in = new Intent(AboutmeActivity.this,TixianActivity.class);
					startActivity(in);
					finish();
				}else{
					init1();
				}
				
			} else {
				toast.showmsg(TVbang.getErrorMsg());
			}
			button.setText("完善资料");
			button.setClickable(true);
		}
	}

}
