/*
 * Base screen for picking lottery numbers by remote control, holding the shared selection state,
 * the menu, the issue countdown and the purchase request; ball handling comes from setlistener and
 * OnBallSelectListener. onCreate binds views and starts GetnewBetting to find the issue on sale
 * for the caizhong type. Its reply starts either settime, whose per-second Timer task posts to
 * handler to refresh the title and re-query through QiHaoTast once time runs out, or the plain
 * settime3D cycle. Buying runs GetBetting only when lock is set and a user is logged in.
 * Selections travel between screens as one "YS:"-joined string that setInPut writes under the
 * ziwanfa key and SetLastNum parses back.
 */
package norbeNor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.Rotate3dAnimation;

import com.lanmeno.cc.R;
import com.yy.util.DateTool;
import com.yy.util.Getzhushu;
import com.yy.util.HtmlTool;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lanmeNo.frame;

import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.Ticket;
import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.BettingReader;
import tv.jalnevan.reader.GetBettingListReader;
import tv.jalnevan.reader.GetGPCInfoReader;
import tv.jalnevan.view.TVtoast;
import tv.jalnevan.view.zixuanview;

public class BaseSelectBallActivity extends BaseActivity{

	public TextView tishi,zhushu,title,rulebutton,split,qihao,wanfaname;//提示，注数，标题，规则，清空，期号，玩法名称
	public LinearLayout thisview;//主页面布局
	public LinearLayout ruleview;//菜单布局
	public LinearLayout menutest;
	public TextView touzhu;//购买
	public TextView beitou,zhuihao,shouyi,lastbutton,thisbutton;//倍投，追号，收益，最后一个菜单按钮，关闭菜单按钮
	public TextView menubutton1,menubutton2,menubutton3,menubutton4,menubutton5,menubutton6,menubutton7
		,menubutton8,menubutton9,menubutton10,menubutton11,menubutton12;//菜单的12个按钮控件
	public Boolean morebutton =false;
	/**
	 * Bet count for the current selection; nothing in this class derives it from the balls:
	 * SetLastNum restores it, clean zeroes it, and setTextzhushu, GetIsSelect and GetBetting read
	 * it.
	 */
	public long num=0;//注数
	/**
	 * Unit price per bet, put back to 2 by clean and overwritten by SetLastNum from the saved
	 * state.
	 */
	public int price=2;//单价
	public int BuyCount=1;//倍投；
	public int Stages=1;//期数
	/**
	 * Largest multiple offered in the beitou dialog; with 50 the last entry reads 50倍 and parses
	 * back to 50.
	 */
	public int MaxCount=50;//最大倍投
	public LinearLayout ViewPage1,ViewPage2;//两页
	public ImageView up,down;//向上向下箭头
	public String nowqihao;
	public SharedPreferences userInfo;
	public PrizeTime prizetime;
	/**
	 * Text form of the picked numbers; in the SSQ-style restore a "|" separates two ball groups,
	 * otherwise full-width commas separate one group per ball view.
	 */
	public String lotterynum="";
	/**
	 * Sub-play code; besides being sent with a bet, it is also the intent-extra key under which
	 * setInPut stores and SetLastNum reads this screen's serialized state.
	 */
	public String ziwanfa="00";
	public String type;
	public String toastmsg;
	public zixuanview balls1,balls2,balls3,balls4,balls5;//球布局
	public Rotate3dAnimation rotate;//菜单旋转动画
	/**
	 * Gates the buy button: only when true does a click start GetBetting, otherwise toastmsg is
	 * shown.
	 */
	public Boolean lock=false;//标识是否可以购买
	public Boolean menu=false;//标识是否弹出菜单的标识
	public List<zixuanview> balls=new ArrayList<zixuanview>();//球布局添加到集合
	private Timer timer;//计时器
	private TimerTask task;//计时器正在运行的任务
	/**
	 * Chooses between the issue countdown (settime) and the plain 50-tick cycle (settime3D), hides
	 * jiantou when true, and changes what DPAD_UP does.
	 */
	public Boolean isGPC=true;//标识是否是高频彩3D不同操作
	public ImageView newstishi;
	public String wanfa="";
	public Animation animation;
	public LinearLayout jiantou;
	public TVtoast toast;
	/**
	 * View that had focus when the menu key opened the menu, given focus back when the menu
	 * closes; when null, balls1.restartfocus() is used instead.
	 */
	public View focusview;
	
	/**
	 * Tick counter for settime3D, counted down once a second and set back to 50 by handler3d after
	 * it drops below zero.
	 */
	public int time3d=50;
	public List<Ticket> ticket=new ArrayList<Ticket>();
	
	@Override
	protected void onResume() {
		// Coming back with the menu still open, for example from the rules screen started from the
		// menu, closes it and restores the earlier focus.
		if(ruleview.getVisibility()==View.VISIBLE){
			if(focusview!=null){
				focusview.requestFocus();
			}else{
				balls1.restartfocus();
			}
			ruleview.setVisibility(View.GONE);
			menu=false;
		}
		super.onResume();
	}
	@Override
	protected void onDestroy() {//把计时器销毁
		super.onDestroy();
		// Cancelling the Timer stops whichever countdown task is scheduled, so it posts nothing
		// more to handler or handler3d.
		timer.cancel();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// type is the lottery code used to choose the layout, match the issue in GetnewBetting,
		// query QiHaoTast and build preference keys; "0205" selects k3_selectballs.
		type=getIntent().getStringExtra("caizhong");
		if("0205".equals(type)){//根据不同的彩种设置不同的布局
			setContentView(R.layout.k3_selectballs);
		}else{
			setContentView(R.layout.base_selectballs);
		}
		// The Timer must exist before GetnewBetting replies, because its doComplet schedules on it
		// through settime or settime3D; findview must come before init, which dereferences the
		// bound views.
		timer=new Timer();//把定义好的计时器初始化
		findview();
		new GetnewBetting(this).execute();//查询现在正在销售的彩种期号
		frame.isbuy=false;//重置是否购买完成的标识
		// init calls listeners on thisbutton and lastbutton, which findview never assigns, so both
		// must already be set when init runs.
		init();
	}
	
	/**
	 * With morebutton set, focus on any of menubutton8 to 12 shows page two with only the up
	 * arrow, other focus shows page one with only the down arrow; without morebutton only page one
	 * shows and both arrows stay hidden.
	 */
	public void setmenubutton(){//设置菜单按钮显示
		if(morebutton){
			if(menubutton11.isFocused()||menubutton10.isFocused()||menubutton9.isFocused()||menubutton8.isFocused()||menubutton12.isFocused()){
				ViewPage1.setVisibility(View.GONE);
				ViewPage2.setVisibility(View.VISIBLE);
				down.setVisibility(View.INVISIBLE);
				up.setVisibility(View.VISIBLE);
			}else{
				ViewPage1.setVisibility(View.VISIBLE);
				ViewPage2.setVisibility(View.GONE);
				down.setVisibility(View.VISIBLE);
				up.setVisibility(View.INVISIBLE);
			}
		}else{
			ViewPage1.setVisibility(View.VISIBLE);
			ViewPage2.setVisibility(View.GONE);
			down.setVisibility(View.INVISIBLE);
			up.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Each menubuttonN field is bound to the id one higher (menubutton1 to R.id.menubutton2)
	 * because R.id.menubutton1 is the rules button; the five ball views enter balls in order, so
	 * part i of a comma split in SetLastNum goes to ball view i+1.
	 */
	public void findview(){
		toast=new TVtoast(getBaseContext());
		zhuihao=(TextView)findViewById(R.id.zhuihao);
		beitou=(TextView)findViewById(R.id.beitou);
		tishi=(TextView)findViewById(R.id.tishititle);
		rulebutton=(TextView)findViewById(R.id.menubutton1);
		ruleview=(LinearLayout)findViewById(R.id.setballmenu);
		title=(TextView)findViewById(R.id.title);
		newstishi=(ImageView)findViewById(R.id.newstishi);
		menutest=(LinearLayout)findViewById(R.id.menuttt);
		touzhu=(TextView)findViewById(R.id.select_buy);
		wanfaname=(TextView)findViewById(R.id.wanfaname);
		qihao=(TextView)findViewById(R.id.qihao);
		jiantou=(LinearLayout)findViewById(R.id.selectjiantou);
		split=(TextView)findViewById(R.id.split);
		zhushu=(TextView)findViewById(R.id.select_zhushu);
		thisview=(LinearLayout)findViewById(R.id.selectballsview);
		menubutton1=(TextView)findViewById(R.id.menubutton2);
		menubutton2=(TextView)findViewById(R.id.menubutton3);
		menubutton3=(TextView)findViewById(R.id.menubutton4);
		menubutton4=(TextView)findViewById(R.id.menubutton5);
		menubutton5=(TextView)findViewById(R.id.menubutton6);
		menubutton6=(TextView)findViewById(R.id.menubutton7);
		menubutton7=(TextView)findViewById(R.id.menubutton8);
		menubutton8=(TextView)findViewById(R.id.menubutton9);
		menubutton9=(TextView)findViewById(R.id.menubutton10);
		menubutton10=(TextView)findViewById(R.id.menubutton11);
		menubutton11=(TextView)findViewById(R.id.menubutton12);
		menubutton12=(TextView)findViewById(R.id.menubutton13);
		ViewPage1=(LinearLayout)findViewById(R.id.viewpage1);
		ViewPage2=(LinearLayout)findViewById(R.id.viewpage2);
		up=(ImageView)findViewById(R.id.menu_up);
		down=(ImageView)findViewById(R.id.menu_down);
		up.setVisibility(View.INVISIBLE);
		down.setVisibility(View.INVISIBLE);
		balls1=(zixuanview)findViewById(R.id.balls1);
		balls2=(zixuanview)findViewById(R.id.balls2);
		balls3=(zixuanview)findViewById(R.id.balls3);
		balls4=(zixuanview)findViewById(R.id.balls4);
		balls5=(zixuanview)findViewById(R.id.balls5);
		balls.add(balls1);
		balls.add(balls2);
		balls.add(balls3);
		balls.add(balls4);
		balls.add(balls5);
	}
	/**
	 * Runs one 400 ms, 360-degree Rotate3dAnimation on menutest, kept at its end state; the local
	 * names are swapped against their values, so the third argument gets width/2 and the fourth
	 * height/2, the view's centre.
	 */
	public void rotatemenu(){;//旋转动画
		float centerX = (float) menutest.getHeight() / 2;
        float centerY = (float) menutest.getWidth() / 2;
        rotate = new Rotate3dAnimation(0, 360, centerY, centerX, 0,true);
        rotate.setDuration(400);
        rotate.setFillAfter(true);
        menutest.startAnimation(rotate);
	}
	
	
	public void init(){//基本设置
		userInfo=getSharedPreferences("userInfo", MODE_PRIVATE);//获的用户相关信息
		zhushu.setVisibility(View.INVISIBLE);//隐藏注数显示
		wanfaname.getPaint().setFakeBoldText(true);//设置加粗字体
		wanfaname.setText(wanfa);
		title.setText("买彩票");
		zhushu.setTextColor(this.getResources().getColor(R.color.black));//设置字体颜色
		setlistener();//监听设置
		// setlistener runs first, so OnBallSelectListener must be assigned by then or null is
		// attached to every ball view.
		for (int i = 0; i < balls.size(); i++) {
			balls.get(i).setOnBallSelectListener(OnBallSelectListener);//给球布局设置监听
		}
		if(isGPC){
			jiantou.setVisibility(View.GONE);
		}
		// frame.isfirstmenu is cleared, and saved as isfirstmenu, the first time the menu key
		// opens the menu.
		if(frame.isfirstmenu)//第一次打开菜单前显示提示
			newstishi.setVisibility(View.VISIBLE);
		touzhu.setOnClickListener(new View.OnClickListener() {//购买按钮监听
			@Override
			public void onClick(View v) {
				// A purchase needs lock true and a logged-in frame.user; GetBetting's constructor
				// then disables the button until its wancheng enables it again.
				if(lock){//判断是否点击或选择了号码
					if(frame.user!=null){//判断是否已经登录
						new GetBetting(BaseSelectBallActivity.this).execute();//购买
					}else{
						toast.showmsg("请先登录");
						Intent in=new Intent(getBaseContext(), LoginregisterActivity.class);
						startActivity(in);
					}
				}else{
					toast.showmsg(toastmsg);
				}
			}
		});
		rulebutton.setOnClickListener(new View.OnClickListener() {//菜单里规则按钮
			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),LotteryRulesActivity.class);
				in.putExtra("caizhong", type);
				startActivity(in);
			}
		});
		split.setOnClickListener(new View.OnClickListener() {//清空按钮
			@Override
			public void onClick(View v) {
				clean();
			}
		});
		zhuihao.setOnClickListener(new View.OnClickListener() {//设置追号的监听
			@Override
			public void onClick(View v) {
				final String list[] ={"1期","2期","3期","4期","5期","10期","25期","50期"};
			    new AlertDialog.Builder(BaseSelectBallActivity.this).setTitle("选择追号期数")
			    .setItems(list, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int which) {
			   	    // Drops the trailing 期 and parses the rest, e.g. "25期" gives Stages 25; the
			   	    // total is redrawn only when num>0, so an empty selection keeps the count line
			   	    // hidden.
			   	    Stages=Integer.parseInt(list[which].substring(0, list[which].length()-1));
			   	    zhuihao.setText("买"+Stages+"期");
					if(num>0){//判断是否已经选择了号码
						setTextzhushu();
					}
			    }
			    }).create().show();
			}
		});
		beitou.setOnClickListener(new View.OnClickListener() {//设置倍数的监听
			@Override
			public void onClick(View v) {
				final String list[] ={"1倍","2倍","3倍","4倍","5倍","10倍","25倍",MaxCount+"倍"};
			    new AlertDialog.Builder(BaseSelectBallActivity.this).setTitle("选择购买倍数")
			    .setItems(list, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int which) {
			   	    // Same parse as the stages dialog: "10倍" gives BuyCount 10, and the last entry
			   	    // follows MaxCount.
			   	    BuyCount=Integer.parseInt(list[which].substring(0, list[which].length()-1));
			   	    beitou.setText("投"+BuyCount+"倍");
			   	    if(num>0){//判断是否已经选择了号码
						setTextzhushu();
					}
			    }
			    }).create().show();
			}
		});
		thisbutton.setOnClickListener(new View.OnClickListener() {//关闭菜单按钮
			@Override
			public void onClick(View v) {
				ruleview.setVisibility(View.GONE);
				balls1.restartfocus();
				menu=false;
			}
		});
		lastbutton.setOnFocusChangeListener(new View.OnFocusChangeListener() {//最后一个菜单按钮的监听
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(lastbutton.isFocused()){
					// With no page below, the down arrow is hidden while lastbutton has focus;
					// dispatchKeyEvent also swallows DPAD_DOWN there.
					down.setVisibility(View.INVISIBLE);//最后一个按钮获得焦点时隐藏向下指向的标识
				}
			}
		});
	}
	
	public void settime(){//设置刷新期号
		if(prizetime!=null){
			// A new issue query (the latest issue after a stopped one) replaces the running
			// countdown rather than adding a second one to it.
			if(task!=null){
				task.cancel();
			}
			// The task starts one second later and then runs each second on the Timer thread; UI
			// work is left to handler. It reads the prizetime field on every tick, so when
			// QiHaoTast swaps in a new object the same task counts that one down.
			timer.scheduleAtFixedRate(task=new TimerTask(){
				public void run(){//每一秒更新一次剩余时间
					// For loNo 0300, 0400 or 0500 the tick does nothing: no decrement and no
					// message.
					if(!prizetime.loNo.equals("0300")&&!prizetime.loNo.equals("0400")&&!prizetime.loNo.equals("0500")){
						prizetime.remain--;
						// Below zero the title shows the fetching text until a QiHaoTast reply
						// brings a new remain; e.g. remain 0 becomes -1 on the next tick.
						if(prizetime.remain<0){
							prizetime.remainString="正在获取数据";
						}else{
							try {
								Log.i("xxxx", ""+prizetime.remain);
								prizetime.remainString=prizetime.name+" "+" 第"+nowqihao+"期"+" "+DateTool.getGPCRemainTime(prizetime.remain);
							} catch (ParseException e) {
									e.printStackTrace();
								}
						}
						handler.sendMessage(new android.os.Message());
					}
				}
			},1000, 1000);
		}else{
			// With no issue known yet, QiHaoTast is asked for type; its first reply, finding
			// prizetime null, calls settime again.
			new QiHaoTast(this).execute(type);
		}
	}
	/**
	 * Replaces any running task by one that decrements time3d each second and pings handler3d; it
	 * never touches prizetime, so the title keeps the text GetnewBetting set.
	 */
	public void settime3D(){
		if(task!=null){
			task.cancel();
		}
		timer.scheduleAtFixedRate(task=new TimerTask() {
			@Override
			public void run() {
				time3d--;
				handler3d.sendMessage(new android.os.Message());
			}
		}, 1000, 1000);
	}
	public void setStartAnimation(){//底部标识移动动画
		animation=AnimationUtils.loadAnimation(this, R.anim.itemview_translate_down);
		// Once this load animation ends, setJiantouAnimation may start the arrow hint.
		thisview.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				setJiantouAnimation();
			}
		});
	}
	public void setJiantouAnimation(){//设置底部标识向上移动动画
		if(userInfo.getBoolean("isfirstbuy", true)){//判断是不是第一次购买
			// Bounces jiantou 20 px up and back: 400 ms per pass, 5 repeats in reverse mode, so
			// six passes or 2.4 s, only while isfirstbuy is true (its default until a purchase
			// succeeds).
			Animation an = new TranslateAnimation(0, 0, 0, -20);
			an.setDuration(400);
			an.setRepeatCount(5);
			an.setRepeatMode(Animation.REVERSE);
			jiantou.setAnimation(an);
		}
	}
	
	public void SetLastNum(Boolean IsSSQType){//设置之前已经选好的号码
		// The saved value splits on "YS:" into eight labelled fields in setInPut's order: 0
		// lotterynum, 1 num, 2 BuyCount, 3 Stages, 4 price, 5 ziwanfa, 6 zhushu visibility, 7
		// type; each label is removed with replace before use, e.g. "BuyCount2" gives 2.
		if(getIntent().getStringExtra(ziwanfa)!=null){
			String []fields=getIntent().getStringExtra(ziwanfa).split("YS:");
			lotterynum=fields[0].replace("lotterynum", "");
			// For type 0205, the fixed lists of sub-plays 01 and 07 get five spaces instead of
			// full-width commas, so the non-SSQ branch hands each whole string to balls1; sub-play
			// 03 only drops the * after each doubled digit.
			if(fields[7].replace("type", "").equals("0205")){//添加不同投注方式时的特殊情况
				if(fields[5].replace("ziwanfa", "").equals("01")&&lotterynum.equals("111，222，333，444，555，666")){
					lotterynum="111     222     333     444     555     666";
				}else if(fields[5].replace("ziwanfa", "").equals("07")&&lotterynum.equals("123，234，345，456")){
					lotterynum="123     234     345     456";
				}else if(fields[5].replace("ziwanfa", "").equals("03")){
					lotterynum=lotterynum.replace("11*", "11").replace("22*", "22").replace("33*", "33")
							.replace("44*", "44").replace("55*", "55").replace("66*", "66");
				}
			}
			Log.i("lotterynum", lotterynum);
			if(lotterynum!=null){
				// SSQ-style text splits on "|": two parts fill balls1 and balls2, any other count
				// gives parts[0] to balls1 through the two-argument SetBallsNum.
				if(IsSSQType){
					String parts[]=lotterynum.split("\\|");
					if(parts.length==2){
						balls1.SetBallsNum(parts[0]);
						balls2.SetBallsNum(parts[1]);
					}else{
						balls1.SetBallsNum(parts[0], true);
					}
				}else{
					String parts[]=lotterynum.split("，");
					for (int i = 0; i < parts.length; i++) {
						balls.get(i).SetBallsNum(parts[i]);
					}
				}
			}
			// The saved price, stages and multiple replace the current ones and the button labels
			// are refreshed, so a restored screen shows the same total.
			price=Integer.parseInt(fields[4].replace("price", ""));
			Stages=Integer.parseInt(fields[3].replace("Stages", ""));
			BuyCount=Integer.parseInt(fields[2].replace("BuyCount", ""));
			zhuihao.setText("买"+Stages+"期");
			beitou.setText("投"+BuyCount+"倍");
			ziwanfa=fields[5].replace("ziwanfa", "");
			type=fields[7].replace("type", "");
			// Field 6 is zhushu's visibility at save time, which setTextzhushu makes VISIBLE only
			// for num>0, so num and lock come back only for a screen that showed a count.
			if(Integer.parseInt(fields[6].replace("zhushu", ""))==View.VISIBLE){
				num=Integer.parseInt(fields[1].replace("num", ""));
				if(num>0){
					lock=true;
				}
				setTextzhushu();
			}
		}
	}
	
	/**
	 * Total = price × num × BuyCount × Stages, e.g. 2 × 3 bets × 5 × 10 stages = 300, shown in red
	 * between black text; the line is hidden while num is 0.
	 */
	public void setTextzhushu(){//设置注数显示
		HtmlTool htmltool=new HtmlTool();
		htmltool.AddColor("#000000", "您已选择"+num+"注，共");
		htmltool.AddColor("#c41414", "￥"+price*num*BuyCount*Stages);
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		if(num>0)
			zhushu.setVisibility(View.VISIBLE);
		else
			zhushu.setVisibility(View.INVISIBLE);
	}
	/**
	 * Runs once per settime tick. While remain stays negative it starts a QiHaoTast on every tick
	 * until a reply raises remain; prizetime is not null then, so that reply schedules no second
	 * task. The menu spins whenever remain is a multiple of 30 (60, 30, 0, -30), and qihao gets
	 * remainString.
	 */
	private Handler handler=new Handler(){//计时器启动的任务
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(prizetime.remain<0){
				new QiHaoTast(BaseSelectBallActivity.this).execute(prizetime.loNo);
			}
			if(prizetime.remain%30==0)
				rotatemenu();
			updatatitle();
		};
	};
	/**
	 * time3d runs from 50 down to 0 and -1 is put back to 50; spins happen at 30 and 0, so a cycle
	 * lasts 51 ticks with spins 20 and 50 ticks in.
	 */
	private Handler handler3d=new Handler(){//计时器启动的任务
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(time3d<0)
				time3d=50;
			if(time3d%30==0)
				rotatemenu();
		};
	};
	
	public void updatatitle(){
		if(qihao!=null){
			qihao.setText(prizetime.remainString);
		}
	}

	/**
	 * A selection exists when num>0 or lotterynum still has a character after removing spaces,
	 * full-width commas and "|"; e.g. "，|，" counts as none. BACK uses this to decide whether to
	 * ask for a second press.
	 */
	public Boolean GetIsSelect(){//判断是否已经选择了球
		String stripped="";
		if(lotterynum!=null){
			stripped=lotterynum.trim().replace("，", "").replace("\\|", "").replace("|", "").replace(" ", "");
		}
		if(num>0){
			return true;
		}else if((lotterynum!=null&&!"".equals(lotterynum))){
			if(stripped!=null&&!"".equals(stripped)){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	/**
	 * Every ball view is reset and given setlock(true); price, multiple, stages and num return to
	 * their defaults while ziwanfa and type stay, so a later setInPut saves an empty selection for
	 * the same sub-play.
	 */
	public void clean(){//清空所有设置
		for (int i = 0; i < balls.size(); i++) {
			balls.get(i).reset();
			balls.get(i).setlock(true);
		}
		price=2;
		lotterynum="";
		num=0;
		BuyCount=1;
		Stages=1;
		lock=false;
		zhuihao.setText("买"+Stages+"期");
		beitou.setText("投"+BuyCount+"倍");
		zhushu.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {//监听返回按钮和菜单按钮及向上向下按钮
		// Only ACTION_DOWN is inspected; whatever is not consumed below still reaches the default
		// dispatch, so focus moves after a page swap.
		if(event.getAction()==KeyEvent.ACTION_DOWN){
			if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP){
				// Outside countdown mode, UP from the first row of balls1 opens the SSQ screen
				// with all saved selections through setInPut and finishes this one.
				if(!isGPC){
					if(balls1.GetIsFirst()){
						Intent in=new Intent(BaseSelectBallActivity.this.getBaseContext(),SSQ.class);
						setInPut(in);
						finish();
					}
				}else{
					// Moving up from menubutton8 shows page one again; menubutton8 is asked for
					// focus after the swap and the event then goes on to the default dispatch.
					if(menubutton8.isFocused()){
						ViewPage1.setVisibility(View.VISIBLE);//第一页显示
						ViewPage2.setVisibility(View.GONE);//第二页隐藏
						menubutton8.requestFocus();
						down.setVisibility(View.VISIBLE);//向下指向标识显示
						up.setVisibility(View.INVISIBLE);//向上指向标识不显示
					}
				}
			}
			if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_DOWN){
				// DOWN on lastbutton is consumed so focus stays in the menu; from menubutton7, the
				// last button outside setmenubutton's page-two set, page two is shown.
				if(lastbutton.isFocused()){
					return true;
				}else if(menubutton7.isFocused()){
					ViewPage1.setVisibility(View.GONE);//第一页隐藏
					ViewPage2.setVisibility(View.VISIBLE);//第二页显示
					menubutton7.requestFocus();
					down.setVisibility(View.INVISIBLE);//向下指向标识不显示
					up.setVisibility(View.VISIBLE);//向上指向标识显示
				}
			}
			if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
				long n=Calendar.getInstance().getTime().getTime();
				// An open menu is closed and focus restored. Otherwise, with a selection and at
				// least 2 s since the last warning, a press-again toast is shown and the time
				// stored; a press within 2 s, or with nothing selected, gets default handling.
				// E.g. presses at 10.0 s and 11.5 s: the first warns, the second passes through.
				if((n-lasttime>=2000&&GetIsSelect())||menu){//两秒内重复按则退出
					if(!menu){
						toast.showmsg("再按一次返回首页");
						lasttime=n;
						return true;
					}else{
						if(menu){//说明此时菜单已经弹出
							ruleview.setVisibility(View.GONE);
							if(focusview!=null){
								focusview.requestFocus();
							}else{
								balls1.restartfocus();
							}
							menu=false;
							return true;
						}
					}
				}else{
					return super.dispatchKeyEvent(event);
				}
			}
			if(event.getKeyCode()==KeyEvent.KEYCODE_MENU){
				// MENU toggles ruleview; opening stores the focused view, moves focus to
				// thisbutton, picks the page and clears the first-menu hint in memory and in
				// preferences.
				if(ruleview.getVisibility()==View.VISIBLE){
					ruleview.setVisibility(View.GONE);
					if(focusview!=null){
						focusview.requestFocus();
					}else{
						balls1.restartfocus();
					}
					menu=false;
					return true;
				}else{
					focusview=this.getCurrentFocus();
					thisbutton.requestFocus();
					setmenubutton();
					ruleview.setVisibility(View.VISIBLE);
					newstishi.setVisibility(View.GONE);
					frame.isfirstmenu=false;
					userInfo.edit().putBoolean("isfirstmenu", false).commit();
					menu=true;
					return true;
				}
			}
		}
		return super.dispatchKeyEvent(event);
	};
	/**
	 * 回调事件：球选择完成后的操作
	 */
	public zixuanview.BallSelectListener OnBallSelectListener;
	
	public void setlistener(){};//监听事件各种类型靠自己特殊设置
	
	/**
	 * Copies saved-selection extras keyed "00" to "12" from this screen's intent so every
	 * sub-play's state travels on, then writes the current state last under the ziwanfa key,
	 * replacing any copied value with that key, and starts the target.
	 */
	public void setInPut(Intent in){
		if(getIntent().getStringExtra("00")!=null)
			in.putExtra("00", getIntent().getStringExtra("00"));
		if(getIntent().getStringExtra("01")!=null)
			in.putExtra("01", getIntent().getStringExtra("01"));
		if(getIntent().getStringExtra("02")!=null)
			in.putExtra("02", getIntent().getStringExtra("02"));
		if(getIntent().getStringExtra("03")!=null)
			in.putExtra("03", getIntent().getStringExtra("03"));
		if(getIntent().getStringExtra("04")!=null)
			in.putExtra("04", getIntent().getStringExtra("04"));
		if(getIntent().getStringExtra("05")!=null)
			in.putExtra("05", getIntent().getStringExtra("05"));
		if(getIntent().getStringExtra("06")!=null)
			in.putExtra("06", getIntent().getStringExtra("06"));
		if(getIntent().getStringExtra("07")!=null)
			in.putExtra("07", getIntent().getStringExtra("07"));
		if(getIntent().getStringExtra("08")!=null)
			in.putExtra("08", getIntent().getStringExtra("08"));
		if(getIntent().getStringExtra("09")!=null)
			in.putExtra("09", getIntent().getStringExtra("09"));
		if(getIntent().getStringExtra("10")!=null)
			in.putExtra("10", getIntent().getStringExtra("10"));
		if(getIntent().getStringExtra("11")!=null)
			in.putExtra("11", getIntent().getStringExtra("11"));
		if(getIntent().getStringExtra("12")!=null)
			in.putExtra("12", getIntent().getStringExtra("12"));
		in.putExtra("caizhong", type);//彩种
		in.putExtra("ziwanfa", ziwanfa);//子玩法
		in.putExtra(ziwanfa, "lotterynum"+lotterynum+"YS:num"+num+"YS:BuyCount"+BuyCount+"YS:Stages"
				+Stages+"YS:price"+price+"YS:ziwanfa"+ziwanfa+"YS:zhushu"+zhushu.getVisibility()+"YS:type"+type);//设置存储的内容
		startActivity(in);//打开目标页面
	}
	public void SaveWay(){
		// Keeps the last sub-play for this lottery under type+"wanfa"; called after a successful
		// bet.
		userInfo.edit().putString(type+"wanfa", ziwanfa).commit();
	}
	/**
	 * Time in ms of the last BACK warning; starting at 0, the first press with a selection always
	 * warns.
	 */
	long lasttime=0;
	
	//获取彩种期号的线程
	public class QiHaoTast extends ReaderTast<String, Integer, Integer>
	{
		public QiHaoTast(Activity activity) {
			super(activity);
		}
		/**
		 * Set in doReader and read in doComplet, which treats error code 0 as success.
		 */
		GetGPCInfoReader GPC;
		@Override
		public  Integer doReader(String... params) throws SocketTimeoutException,
		IOException, Exception {
			try {
				// params[0] is type when called from settime, or prizetime.loNo when called from
				// handler.
				GPC=new GetGPCInfoReader(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return GPC.getErrorCode();
		}
		@Override
		public  void doComplet(Integer result) {
			if(result==0){
				// With no issue from the issue list, this first answer starts the countdown.
				Boolean first=prizetime==null;
				prizetime=GPC.getPrizeTime();
				// nowqihao follows the new issue number, so the countdown text shows it from the
				// next tick.
				nowqihao=prizetime.lonum;
				// No countdown is started for a screen that is already finishing.
				if(first&&!isFinishing()){
					settime();
				}
			}else{
				toast.showmsg(GPC.getErrorMsg());
			}
		}
	}
	
	
	//购买的线程
	public class GetBetting extends ReaderTast<Integer, Integer, Integer>
	{
		public GetBetting(Activity activity) {
			super(activity);
			// Runs on the thread creating the task, so the button is disabled before the request;
			// wancheng restores text and clickability.
			touzhu.setText("正在购买...");
			touzhu.setClickable(false);
		}
		User user;
		BettingReader getbetting;
		List<PrizeTime> prizeinfos=new LinkedList<PrizeTime>();
		@Override
		public  Integer doReader(Integer... params) throws SocketTimeoutException,
		IOException, Exception {
			try {
				// Sub-play 09 converts lotterynum with Getzhushu.daxiao_int before sending, and
				// the field keeps the converted text.
				if(ziwanfa.equals("09")){
					lotterynum=Getzhushu.daxiao_int(lotterynum);
				}
				// The request carries the total num × price × BuyCount × Stages, Stages-1, the
				// multiple, the bet count, nowqihao, the numbers, type and ziwanfa.
				getbetting = new BettingReader(frame.user, TouzhuManage.getLotteryInfo(num*price*BuyCount*Stages,Stages-1,BuyCount,(int)num, nowqihao,
						lotterynum, type, 0,ziwanfa));
				Log.i("getbetting", TouzhuManage.getLotteryInfo(num*price, Stages,BuyCount,(int)num, nowqihao,lotterynum, type, 0,ziwanfa));
			} catch (Exception e) {
				e.printStackTrace();
				// Logged and rethrown to whatever called doReader rather than returning a code.
				throw e;
			}
			return getbetting.getErrorCode();
		}
		@Override
		public void wancheng() {
			super.wancheng();
			touzhu.setText("购买");
			touzhu.setClickable(true);
		}
		@Override
		public  void doComplet(Integer result) {
			try {
				if(result==0){
					// On success the returned user replaces frame.user with the previous password
					// copied over; the selection is cleared and free plus isfirstbuy false are
					// saved, which also stops the arrow hint.
					user=getbetting.getUser();
					user.setPwd(frame.user.getPwd());
					frame.user=user;
					frame.Isbuy=true;
					clean();
					userInfo.edit().putString(type+"SelectWay", "free").commit();//记录选择的购买方式
					frame.SelectWay="free";
					userInfo.edit().putBoolean("isfirstbuy", false).commit();//记录不是第一次购买
					frame.isfirst=false;
					zhushu.setVisibility(View.INVISIBLE);
					toast.showmsg("投注成功！");
					SaveWay();
				}else if(result==10010){
					// Code 10010 offers a dialog whose positive button reruns GetnewBetting; the
					// selection is not cleared, so after the refresh it can be bought again with
					// the new nowqihao.
					new AlertDialog.Builder(BaseSelectBallActivity.this).setTitle("该期已经停止销售，购买最新一期？").setMessage("")
					   .setPositiveButton("购买", new DialogInterface.OnClickListener() {
					     public void onClick(DialogInterface dialog, int which) {
					    	 new GetnewBetting(BaseSelectBallActivity.this).execute();
					     }
					   }).setNegativeButton("取消", null).create().show();
				}else if(result==10016){
					// Code 10016 opens recharge when idcard and truename are both non-empty,
					// otherwise the profile screen with wanshanway=chongzhi.
					if(frame.user.idcard!=null&&frame.user.truename!=null&&!"".equals(frame.user.idcard)&&!"".equals(frame.user.truename)){
						toast.showmsg("余额不足，请充值。");
						Intent in=new Intent(BaseSelectBallActivity.this,ChongzhiActivity.class);
						startActivity(in);
					}else{
						toast.showmsg("请先完善资料，以便完成充值");
						Intent in=new Intent(BaseSelectBallActivity.this,AboutmeActivity.class);
						in.putExtra("wanshanway", "chongzhi");
						startActivity(in);
					}
				}else{
					toast.showmsg(getbetting.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	//获取最新期号的线程
	public class GetnewBetting extends ReaderTast<Integer, Integer, Integer>
	{
		public GetnewBetting(Activity activity) {
			super(activity);
		}
		GetBettingListReader newgetbetting;
		List<PrizeTime> prizeinfos=new LinkedList<PrizeTime>();
		@Override
		public  Integer doReader(Integer... params) throws SocketTimeoutException,
		IOException, Exception {
			try {
				newgetbetting=new GetBettingListReader();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return newgetbetting.getErrorCode();
		}
		@Override
		public  void doComplet(Integer result) {
			try {
				// A non-zero code only shows its message; any list returned is still processed.
				if(result!=0){
					toast.showmsg(newgetbetting.getErrorMsg());
				}
				if(newgetbetting.getPrizeTime()!=null){
					prizeinfos=newgetbetting.getPrizeTime();
					// Scanning never stops early, so among entries whose loNo equals type the last
					// wins; with no match prizetime and nowqihao keep their old values, and
					// settime falls back to QiHaoTast if prizetime is null.
					for (int i = 0; i < prizeinfos.size(); i++) {
						if(prizeinfos.get(i).loNo.equals(type)){
							nowqihao=prizeinfos.get(i).lonum;
							prizetime=prizeinfos.get(i);
						}
					}
					// Countdown mode starts settime; otherwise settime3D runs and the title gets
					// the issue without remaining time. Either way the menu spins once right away.
					if(isGPC){
						settime();
					}else{
						settime3D();
						qihao.setText(prizetime.name+" "+" 第"+nowqihao+"期");
					}
					qihao.setVisibility(View.VISIBLE);
					rotatemenu();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	

}
