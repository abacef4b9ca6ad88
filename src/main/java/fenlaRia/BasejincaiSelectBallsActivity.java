/*
 * Base screen for picking football lottery matches with a TV remote. Getjczqbettinglist fetches
 * the match list, sorts it, groups it by day into list, and shows ten matches at a time on the
 * JCZQView tiles in allview. A tile's selection change runs SetListener's callback, which rebuilds
 * the pick string, the count of games and the pass mode, then asks JCZQsuanfa for the bet count
 * and prize range held in tick. The buying task submits that bet. The shared fields pager (day),
 * index (page per day), lock and tick tie the D-pad handling, the display and the purchase
 * together.
 */
package fenlaRia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.DateTool;
import com.yy.util.HtmlTool;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import lanmeNo.frame;

import norbeNor.AboutmeActivity;
import norbeNor.BaseActivity;
import norbeNor.ChongzhiActivity;
import norbeNor.LoginregisterActivity;
import norbeNor.LotteryRulesActivity;
import norbeNor.TouzhuManage;

import tv.com.yy.bean.FootBall;
import tv.com.yy.bean.JCZQSP;
import tv.com.yy.bean.JCZQattribute;
import tv.com.yy.bean.JCZQsuanfa;
import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.BettingReader;
import tv.jalnevan.reader.GetFootBallCompeteListReader;
import tv.jalnevan.view.JCZQView;
import tv.jalnevan.view.TVtoast;

public class BasejincaiSelectBallsActivity extends BaseActivity{
	TextView title,split,beitou,zhushu,shouyi,touzhu,qihao,guoguan,gamesnum,thisbutton,menubutton1,menubutton2,rulebutton;
	LinearLayout nextday,lastday,jiange,ballsview,ruleview;
	ImageView leftjian,rightjian;
	JCZQView jcview1,jcview2,jcview3,jcview4,jcview5,jcview6,jcview7,jcview8,jcview9,jcview10;
	/**
	 * Set true once at least two games are picked, or a restored state has bets; the buy button
	 * only submits while it is true and otherwise shows toastmsg.
	 */
	Boolean lock = false;
	RelativeLayout qihaotitle;
	JCZQView.WinOnClickListener ClickListener;
	TextView loading;
	TVtoast toast;
	String wanfa;
	Animation translate;
	/**
	 * True while the rule menu (ruleview) is open; the back and menu keys check it before anything
	 * else.
	 */
	Boolean menu = false;
	String type = "0300";
	/**
	 * Chooses which trio of flags the selection callback writes (the rq set or the plain set), and
	 * is passed to every tile and match wrapper.
	 */
	Boolean isRQ;
	/**
	 * Picked matches' getballs() strings joined with a full-width comma; games is derived by
	 * splitting it.
	 */
	String lotterynum = "";
	String noqihao = "";
	String ziwanfa;//初始注项
	/**
	 * Pass mode written as "N*1"; the display swaps "*" for "串", so "3*1" shows as "3串1".
	 */
	String GGWay = "2*1";//过关方式
	String toastmsg ="至少选择2场比赛";
	int games = 0 ;
	/**
	 * Multiplier applied to both the cost and the prize range; MaxCount is the largest choice the
	 * multiplier dialog offers.
	 */
	int BuyCount = 1;
	int MaxCount = 50;
	/**
	 * Bet count (num) and the min/max prize factors (minsp, maxsp) from the last JCZQsuanfa run;
	 * restart replaces it with an empty instance.
	 */
	JCZQSP tick= new JCZQSP();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jczq_selectball);
		// findview must come first, because init sets text and listeners on the views it looks up.
		findview();
		init();
	}
	public void findview(){
		jcview1 = (JCZQView)this.findViewById(R.id.JCZQselect1);
		jcview2 = (JCZQView)this.findViewById(R.id.JCZQselect2);
		jcview3 = (JCZQView)this.findViewById(R.id.JCZQselect3);
		jcview4 = (JCZQView)this.findViewById(R.id.JCZQselect4);
		jcview5 = (JCZQView)this.findViewById(R.id.JCZQselect5);
		jcview6 = (JCZQView)this.findViewById(R.id.JCZQselect6);
		jcview7 = (JCZQView)this.findViewById(R.id.JCZQselect7);
		jcview8 = (JCZQView)this.findViewById(R.id.JCZQselect8);
		jcview9 = (JCZQView)this.findViewById(R.id.JCZQselect9);
		jcview10 = (JCZQView)this.findViewById(R.id.JCZQselect10);
		ballsview = (LinearLayout)findViewById(R.id.jczqballsview);
		qihaotitle = (RelativeLayout)this.findViewById(R.id.qihaotitle);
		nextday = (LinearLayout)this.findViewById(R.id.nextday);
		loading = (TextView)this.findViewById(R.id.loading);
		jiange = (LinearLayout)this.findViewById(R.id.jiange);
		lastday = (LinearLayout)this.findViewById(R.id.lastday);
		leftjian = (ImageView)findViewById(R.id.leftjiantou);
		rightjian = (ImageView)findViewById(R.id.rightjiantou);	
		rulebutton =(TextView)this.findViewById(R.id.menubutton1);
		ruleview = (LinearLayout)this.findViewById(R.id.setballmenu);
		menubutton1 =(TextView)this.findViewById(R.id.menubutton2);
		menubutton2 =(TextView)this.findViewById(R.id.menubutton3);
		// Tiles are added in the order 1,6,2,7,…,5,10. Even positions form the left column and odd
		// ones the right, with 0/1 as the top row and 8/9 as the bottom row; GetFocus relies on
		// this order.
		allview.add(jcview1);allview.add(jcview6);
		allview.add(jcview2);allview.add(jcview7);
		allview.add(jcview3);allview.add(jcview8);
		allview.add(jcview4);allview.add(jcview9);
		allview.add(jcview5);allview.add(jcview10);
		for(int i=0;i< allview.size();i++){
			allview.get(i).SetToast("最多选择8场比赛");
		}
		qihao = (TextView)this.findViewById(R.id.qihao);
		title = (TextView)this.findViewById(R.id.jctitle);
		split = (TextView)this.findViewById(R.id.split);
		beitou = (TextView)this.findViewById(R.id.beitou);
		guoguan = (TextView)this.findViewById(R.id.guoguan);
		touzhu = (TextView)this.findViewById(R.id.select_buy);
		shouyi = (TextView)this.findViewById(R.id.shouyi);
		gamesnum=(TextView)this.findViewById(R.id.changshu);
		zhushu =(TextView)this.findViewById(R.id.select_zhushu);
		toast = new TVtoast(getBaseContext());
	}
	public void init(){
		title.setText("竞彩足球  "+wanfa);
		zhushu.setText(toastmsg);
		
		thisbutton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				ruleview.setVisibility(View.GONE);
				allview.get(0).Win.requestFocus();
				menu = false;
			}			
		});
		split.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				restart();
			}			
		});
		rulebutton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),LotteryRulesActivity.class);
				in.putExtra("caizhong", type);
				startActivity(in);
			}		
		});
		beitou.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				 // Every label ends in "倍", so cutting the last character leaves the number: "25倍"
				 // gives 25, and the last entry gives MaxCount (50 by default).
				 final String[] list2 = {"1倍","2倍","3倍","4倍","5倍","10倍","25倍",MaxCount+"倍"};  
				    new AlertDialog.Builder(BasejincaiSelectBallsActivity.this).setTitle("选择购买倍数").setItems(list2,
				       new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog,int which) {
								BuyCount = Integer.parseInt(list2[which].substring(0,list2[which].length()-1));
					            beitou.setText("投"+BuyCount+"倍");
					            // Only refresh the totals when bets exist; with zero bets the
					            // prompt text stays.
					            if(tick.num>0){
					            	setTextzhushu();
					            }
							}
				})
				      .create()
				      .show();
			}			
		});
		touzhu.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(lock){
				  // A null frame.user means no one is logged in, so the login screen opens instead
				  // of a purchase.
				  if(frame.user == null){//未登录
				  	toast.showmsg("请先登录");
				   Intent in = new Intent(getBaseContext(),LoginregisterActivity.class );
				   startActivity(in);
				  }else{//已登录
					  new buying(BasejincaiSelectBallsActivity.this).execute();// 购买号码
				  }
				}else{
					toast.showmsg(toastmsg);//跳出提示语
				}
				
			}			
		});
	}
	
	/**
	 * Packs the state into one extra keyed by ziwanfa. The fields are separated by "YS:" and each
	 * starts with its name, for example
	 * "lotterynumXYS:num3YS:BuyCount2YS:price2YS:ziwanfaZYS:zhushu0YS:type0300".
	 */
	public void Input(Intent in ){
		in.putExtra("caizhong", type);
		in.putExtra("ziwanfa", ziwanfa);
		in.putExtra(ziwanfa, "lotterynum"+lotterynum+"YS:"+"num"+tick.num+"YS:"+"BuyCount"+BuyCount+"YS:"+"price"+price+"YS:"+"ziwanfa"+ziwanfa+"YS:"+"zhushu"+zhushu.getVisibility()+"YS:"+"type"+type);
	}
	public void SetLastNum(){
		// Looks up the extra under the current ziwanfa, so ziwanfa must already hold the same key
		// Input used.
		if(this.getIntent().getStringExtra(ziwanfa) != null){
			// Indexes 0 to 6 must match the field order written by Input; index 5 (zhushu
			// visibility) is not read here. A string with fewer than seven fields throws
			// ArrayIndexOutOfBoundsException.
			String in[] = this.getIntent().getStringExtra(ziwanfa).split("YS:");//自定义字符串
			lotterynum =in[0].replace("lotterynum", "");
			Log.i("lotterynum",lotterynum);
			price =Integer.parseInt(in[3].replace("price", ""));
			BuyCount =Integer.parseInt(in[2].replace("BuyCount", ""));
			beitou.setText("投"+BuyCount+"倍");
			// ziwanfa is reassigned only after the lookup above has used the old value as the key.
			ziwanfa =in[4].replace("ziwanfa", "");
			type =in[6].replace("type", "");
			tick.num = Integer.parseInt(in[1].replace("num", ""));
			if(tick.num>0){
				lock= true;
			}
			setTextzhushu();
		}
	}
	/**
	 * The cost is num*price*BuyCount; 6 bets at price 2 with 3 times gives ￥36. The prize range is
	 * minsp and maxsp times the same BuyCount*price, formatted with two decimals.
	 */
	public void setTextzhushu(){
		  HtmlTool htmltool = new HtmlTool();
		  htmltool.AddColor("#000000","已选"+tick.num+"注，共");
		  htmltool.AddColor("#c41414","￥"+tick.num*price*BuyCount);
		  htmltool.AddColor("#000000","元");
		  zhushu.setText(htmltool.ToSpannedText());
		  guoguan.setText("过关:"+GGWay.replace("*", "串"));
		  if(games >1){
			  zhushu.setVisibility(View.VISIBLE);
			  shouyi.setText("理论奖金"+df.format(tick.minsp*BuyCount*price)+"~"+df.format(tick.maxsp*BuyCount*price)+"元");
			  shouyi .setVisibility(View.VISIBLE);
		  }else{
			  // With fewer than two games the prompt replaces the cost text set above, so only the
			  // pass mode stays updated.
			  zhushu.setText(toastmsg);
			  shouyi .setVisibility(View.GONE);
		  }
	}
	/**
	 * Updates the arrows. The day arrows hide on the first or last day. The page arrows use
	 * index.get(pager) as the page within the day: with 23 matches on page 2, (2+1)*10=30≥23 hides
	 * the right arrow.
	 */
	public void jiantou(){
		if(list.size()>0){
			if(pager == 0){
				lastday.setVisibility(View.INVISIBLE);
			}else{
				lastday.setVisibility(View.VISIBLE);
			}
			if(pager == list.size() -1){
				nextday.setVisibility(View.INVISIBLE);
			}else{
				nextday.setVisibility(View.VISIBLE);
			}
			if(index.get(pager)==0){
				leftjian.setVisibility(View.INVISIBLE);
			}else{
				leftjian.setVisibility(View.VISIBLE);
			}
			if((index.get(pager)+1)*10>=list.get(pager).size()){
				rightjian.setVisibility(View.INVISIBLE);
			}else{
				rightjian.setVisibility(View.VISIBLE);
			}
		}
	}

	public void SetListener(){
		ClickListener = new JCZQView.WinOnClickListener(){
			@Override
			public void OnClickSelectChange(String id,List<Boolean> SelectNum,int index) {//获取选中的数据
				lotterynum ="";
				selectedballs.clear();
				int j;
				for( j = 0 ;j< list.get(index).size();j++){
					if(id.equals(list.get(index).get(j).data.matchkey)){
						if(isRQ){
							list.get(index).get(j).FirstSelectedrq = SelectNum.get(0);
							list.get(index).get(j).SecondSelectedrq = SelectNum.get(1);
							list.get(index).get(j).ThirdSelectedrq = SelectNum.get(2);
						}else{
							list.get(index).get(j).FirstSelected = SelectNum.get(0);
							list.get(index).get(j).SecondSelected = SelectNum.get(1);
							list.get(index).get(j).ThirdSelected = SelectNum.get(2);
						}
					}
				}
				for(int i = 0 ;i < list.size();i++){
					for(j = 0 ;j< list.get(i).size();j++){
						if(list.get(i).get(j).GetIsSelected()){
							lotterynum +=list.get(i).get(j).getballs()+"，";
							selectedballs.add(list.get(i).get(j));
						}
					}
				}
				if(!"".equals(lotterynum)){
					lotterynum = lotterynum.substring(0,lotterynum.length()-1);
					// The game count is the number of comma-separated pieces, so it equals the
					// number of selected matches.
					games =lotterynum.split("，").length;
				}else{
					zhushu.setText(toastmsg);
				}
				// With 2 to 7 games, the pass mode follows the count unless it already starts with
				// that number. For example, 3 games with "2*1" become "3*1", and the tiles are
				// told setlock(false).
				if(games > 1 && games <8){
					if(!GGWay.startsWith(games+"")){//选项是默认过关不等于已选场次
						GGWay=games+"*1";
					}
					tick =new JCZQsuanfa().GetJCZQnum(selectedballs, GGWay);
					setTextzhushu();
					lock = true;//启动投注按钮
					setlock(false);
				}else{
					// With 8 or more games, the bet is still computed and buying allowed, but
					// every tile gets setlock(true); these are the tiles carrying the at-most-8
					// message.
					if(games>7){
						if(!GGWay.startsWith(games+"")){//选项是默认过关不等于已选场次
							GGWay=games+"*1";
						}
						tick =new JCZQsuanfa().GetJCZQnum(selectedballs, GGWay);
						setTextzhushu();
						setlock(true);
						lock = true;//启动投注按钮
					}else{
						// Below two games the pass mode falls back to "2*1" and buying is
						// disabled.
						GGWay="2*1";
						lock=false;
						zhushu.setText(toastmsg);
						shouyi .setVisibility(View.GONE);
					}
				}
				gamesnum.setText("已选"+games+"场");
			}
		};
		// The same listener instance serves all ten tiles.
		for(int i = 0 ;i< allview.size();i++){//为每一个页面加监听器
			allview.get(i).SetListener(ClickListener);
		}
	}
	
	public void SaveWay(){
		// Stores the play option ziwanfa under the lottery type key in the "userInfo" preferences.
		SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
		userInfo.edit().putString(type, ziwanfa).commit();
	}
	/**
	 * Tells whether focus sits on an edge tile for the given direction: the odd (right column)
	 * tiles for "Right", the even ones for "Left", 0/1 for "Up" and 8/9 for "Down". Any other
	 * string gives false.
	 */
	public Boolean GetFocus(String drap){
		if(drap.equals("Right")){
			if(!allview.get(1).GetRightFocus()&&!allview.get(3).GetRightFocus()&&!allview.get(5).GetRightFocus()&&!allview.get(7).GetRightFocus()&&!allview.get(9).GetRightFocus()){
				return false;
			}else{
				return true;
			}
		}
		if(drap.equals("Up")){
			if(!allview.get(0).GetFocus()&&!allview.get(1).GetFocus()){
				return false;
			}else{
				return true;
			}
		}
		if(drap.equals("Down")){
			if(!allview.get(8).GetFocus()&&!allview.get(9).GetFocus()){
				return false;
			}else{
				return true;
			}
		}
		if(drap.equals("Left")){
			if(!allview.get(0).GetLeftFocus()&&!allview.get(2).GetLeftFocus()&&!allview.get(4).GetLeftFocus()&&!allview.get(6).GetLeftFocus()&&!allview.get(8).GetLeftFocus()){
				return false;
			}else{
				return true;
			}
		}
		return false;
	}
	/**
	 * Clears the flags in every match wrapper and tile, then resets the counters and totals. GGWay
	 * and BuyCount are kept.
	 */
	public void restart(){
		for(int i = 0 ;i< list.size();i++){
			for(int j = 0;j<list.get(i).size();j++){
				list.get(i).get(j).restart();
			}
		}
		for(int i = 0 ;i< allview.size();i++){
			allview.get(i).restart();
		}
		lotterynum = "";
		games = 0;
		lock =false;
		tick= new JCZQSP();
		allview.get(0).Win.requestFocus();
		shouyi.setVisibility(View.INVISIBLE);
		zhushu.setText(toastmsg);
	}
	/**
	 * Hides all tiles, then fills min(10, matches left) from position index*10 of the current day.
	 * For example, 23 matches on page 2 fill 3 tiles and leave 7 hidden.
	 */
	public void selectview(){
		for(int i = 0 ;i< allview.size();i++){
			allview.get(i).setVisibility(View.INVISIBLE);
		}
		int size ;
		if(allview.size()<list.get(pager).size()-index.get(pager)*10){
			size = allview.size();
		}else{
			size = list.get(pager).size()-index.get(pager)*10;
		}
		for(int i = 0 ;i< size;i++){
			allview.get(i).SetView(list.get(pager).get(index.get(pager)*10+i),isRQ,pager);
			allview.get(i).setVisibility(View.VISIBLE);
		}
		try {
			// The header shows the first match's date, the weekday of its sale end time, and the
			// day's match count; a bad date only gets logged.
			qihao.setText(list.get(pager).get(0).data.getData()+"  "+DateTool.getWeekString(DateTool.ConvertToDate(list.get(pager).get(0).data.saleendtime), "星期")+"  "+list.get(pager).size()+"场比赛");
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		
		// Only key-down events are handled, and only once a list has loaded; everything else goes
		// to the default dispatch.
		if(event.getAction() == KeyEvent.ACTION_DOWN && list.size()>0){
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {//向下按键
				if(qihaotitle.isFocused()){
					allview.get(0).Win.requestFocus();
					jiantou();
					return true;
				}
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {//向左按键
				// On the date header, left and right switch days. Elsewhere they turn the page
				// within the day, but only when a tile on that edge has focus and a page exists in
				// that direction.
				if(qihaotitle.isFocused()){
					if(pager > 0){
						pager--;
						jiantou();
						translate = AnimationUtils.loadAnimation(this, R.anim.itemview_translate_right);
						selectview();
						return true;
					}
				}else{
					if(GetFocus("Left")&& index.get(pager)>0 ){
						int i = index.get(pager)-1;
						// Removing and re-adding at pager replaces that day's page number in
						// place.
						index.remove(pager);
						index.add(pager, i);
						jiantou();
						translate = AnimationUtils.loadAnimation(this, R.anim.itemview_translate_right);
						selectview();
						return true;
					}
				}
				
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
				if(GetFocus("Up") ){
					
				}
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {//向右
				if(qihaotitle.isFocused()){
					if(pager < list.size() -1){
						pager ++;
						selectview();
						jiantou();
						translate = AnimationUtils.loadAnimation(this, R.anim.itemview_translate_left);
						return true;
					}
				}else{
					if(GetFocus("Right") &&(index.get(pager)+1)*10<list.get(pager).size()){
						int i = index.get(pager)+1;
						index.remove(pager);
						index.add(pager, i);
						selectview();
						jiantou();
						translate = AnimationUtils.loadAnimation(this, R.anim.itemview_translate_left);
						return true;
					}
				}
			}
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
				Calendar c = Calendar.getInstance();
				long n = c.getTime().getTime();

				// Reads as (two seconds passed and something selected) or menu open. An open menu
				// is closed first. With picks, the first press only warns and a second press
				// within two seconds leaves. With no picks, back leaves at once.
				if ((n - lasttime) >= 2000 && GetisSelect()||menu) {
					if(!menu){
						toast.showmsg("再按一次返回首页");
						lasttime = n;
						return true;
					}else if(menu){
						ruleview.setVisibility(View.GONE);
						allview.get(0).Win.requestFocus();
						menu = false;
						return true;
					}
				}else
					return super.dispatchKeyEvent(event);		
			}
			// The menu key toggles the rule menu and always consumes the event.
			if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				if(ruleview.getVisibility()==View.VISIBLE){
					ruleview.setVisibility(View.GONE);
					allview.get(0).Win.requestFocus();
					menu = false;
				}else{
					thisbutton.requestFocus();
					ruleview.setVisibility(View.VISIBLE);
					menu = true;
				}
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	public Boolean GetisSelect(){
		// Returns true at the first selected match on any day.
		for(int i = 0 ;i< list.size();i++){
			for(int j = 0 ;j< list.get(i).size();j++){
				if(list.get(i).get(j).GetIsSelected()){
					return true;
				}
			}
		}
		return false;
	}
	public void setlock(Boolean islock){
		for(int i = 0 ;i< allview.size();i++){
			allview.get(i).setlock(islock);
		}
	}
	/**
	 * Sets a layout animation on the ball container that plays the fade-up on its children in
	 * order, each starting 0.2 of the animation length after the previous one.
	 */
	public void donghua(){
		Animation translate_up = AnimationUtils.loadAnimation(this, R.anim.itemview_alpha_up);
		LayoutAnimationController lac = new LayoutAnimationController(translate_up);
		lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
		lac.setDelay(0.2f);
		ballsview.setLayoutAnimation(lac);
	}
	
	List<FootBall> footBalls;
	List<JCZQattribute> selectedballs = new LinkedList<JCZQattribute>();
	/**
	 * One page number per day, parallel to list; the loader fills it with zeros.
	 */
	List<Integer> index = new ArrayList<Integer>();
	/**
	 * Matches grouped by day; pager indexes the outer list.
	 */
	List<List<JCZQattribute>> list = new ArrayList<List<JCZQattribute>>();
	/**
	 * Flat staging list the loader fills and then empties while grouping.
	 */
	List<JCZQattribute> data =new ArrayList<JCZQattribute>();
	List<JCZQView> allview = new ArrayList<JCZQView>();
	DecimalFormat df = new DecimalFormat("#.00");
	int pager = 0 ; //当前页
	int price = 2;//价格
	/**
	 * Time in milliseconds of the last back press that showed the leave warning.
	 */
	long lasttime = 0;
	/**
	 * Loads the match list. The constructor clears the old lists and shows the loading text;
	 * doReader fetches; doComplet builds the days and redraws.
	 */
	public class Getjczqbettinglist extends ReaderTast<String, Integer, Integer> {
			GetFootBallCompeteListReader getFootBallCompeteListReader;
			public Getjczqbettinglist(Activity activity) {
				super(activity);
				list.clear();
				index.clear();
				data.clear();
				jiange.setVisibility(View.INVISIBLE);
				loading.setVisibility(View.VISIBLE);
			}
			
			public void doComplet(Integer reslut) {
				if(reslut == 0){
					//结果返回成功
					footBalls =getFootBallCompeteListReader.getFootBall();
					Comparator<FootBall>c =new Comparator<FootBall>(){
						@Override
						public int compare(FootBall o1, FootBall o2) {
							// Sorting by matchkey fixes the order of matches inside each day group
							// built below.
							return o1.matchkey.compareTo(o2.matchkey.toString());
						}
					};
					Collections.sort(footBalls, c);
					for(int i=0;i<footBalls.size();i++){
						JCZQattribute tt = new JCZQattribute();
						tt.data=footBalls.get(i);
						tt.FirstSelected=false;
						tt.SecondSelected=false;
						tt.ThirdSelected=false;
						tt.FirstSelectedrq=false;
						tt.SecondSelectedrq=false;
						tt.ThirdSelectedrq=false;
						// Each wrapper starts with all six flags off and takes the screen's
						// current isRQ.
						tt.setRQ(isRQ);
						data.add(tt);
					}
					// Takes the first remaining item's key, copies all items with that key into
					// one day, then removes them. The removal scan restarts at 0 after each
					// removal. Each pass removes at least the first item, so the loop ends with
					// data empty.
					while(data.size()>0){
						List<JCZQattribute> temp =new ArrayList<JCZQattribute>();
						JCZQattribute tt = data.get(0);
						for(int i = 0 ;i<data.size();i++){
							if(tt.data.getKey().equals(data.get(i).data.getKey())){
								temp.add(data.get(i));
							}
						}
						for(int i = 0 ;i<data.size();){
							if(tt.data.getKey().equals(data.get(i).data.getKey())){
								data.remove(data.get(i));
								i = 0 ;
							}else{
								i++;
							}
						}
						list.add(temp);
					}
					for(int i = 0 ;i< list.size();i++){
						index.add(0);
					}
					// Tiles are filled before the listener is attached and the arrows are set.
					selectview();
					SetListener();
					jiantou();
				}
				else
					toast.showmsg(getFootBallCompeteListReader.getErrorMsg());	
			}
			
			public Integer doReader(String... params) throws SocketTimeoutException, IOException, Exception {
				getFootBallCompeteListReader = new GetFootBallCompeteListReader("00");
				return getFootBallCompeteListReader.getErrorCode();
			}
			/**
			 * Restores the divider and hides the loading text.
			 */
			public void wancheng() {
				super.wancheng();
				jiange.setVisibility(View.VISIBLE);
				loading.setVisibility(View.INVISIBLE);
			}
		}
	/**
	 * 购买号码
	 * 
	 */

	public class buying extends ReaderTast<String, Integer, Integer> {
		BettingReader getbetting;
		List<PrizeTime> prizeinfos = new LinkedList<PrizeTime>();
		User user ;
		public buying(Activity activity) {
			super(activity);
			// Disables the button while the request runs; wancheng enables it again.
			touzhu .setText("正在购买...");
			touzhu.setClickable(false);
		}

		public void wancheng() {
			super.wancheng();
			touzhu .setText("购买");
			touzhu.setClickable(true);
		}
		public Integer doReader(String... params) throws SocketTimeoutException,IOException, Exception {
			
			// Casting to long before multiplying keeps the cost num*price*BuyCount from
			// overflowing int.
			getbetting =new BettingReader(frame.user, TouzhuManage.getLotteryInfo((long)tick.num * price*BuyCount,0,1,tick.num,"",lotterynum,type,GGWay,0,ziwanfa));
	        Log.i("tick", TouzhuManage.getLotteryInfo((long)tick.num * price*BuyCount,0,1,tick.num,"",lotterynum,type,GGWay,0,ziwanfa));
			return getbetting.getErrorCode();
		}
		/**
		 * On 0 the returned user replaces frame.user while keeping the stored password, the picks
		 * are cleared, and the play option is saved. 10010 offers a fresh list, and 10016 sends
		 * the user to a profile or top-up screen. Any other code shows the server message, and
		 * exceptions here are only printed.
		 */
		public void doComplet(Integer reslut){
			try {
				if(reslut == 0){
					user = getbetting.getUser();
					user.setPwd(frame.user.getPwd());
					frame.user = user;
					frame.Isbuy = true;//表示用户已经购买过
					restart();
					getSharedPreferences("userInfo", MODE_PRIVATE);
					zhushu.setVisibility(View.INVISIBLE);
					toast.showmsg("投注成功！");					
					SaveWay();
				}else if(reslut == 10010){   //该期已停止销售
					AlertDialog.Builder dialog = new AlertDialog.Builder(BasejincaiSelectBallsActivity.this);
					dialog.setTitle("该期已经停止销售，购买最新一期？");
					dialog.setMessage("");
					dialog.setPositiveButton("购买", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							// The old picks go with the old matches, and the new list opens on its
							// first day.
							restart();
							pager = 0;
							new Getjczqbettinglist(BasejincaiSelectBallsActivity.this).execute();// 刷新列表
						}
					});
					dialog.setNegativeButton("取消", null);
					dialog.create().show();
				}else if(reslut == 10016){//余额不足
					// Top-up requires both an ID number and a real name; if either is missing or
					// empty, the profile screen opens with the "chongzhi" marker.
					if(frame.user.idcard == null ||  frame.user.truename == null  ||  "".equals(frame.user.idcard)||  "".equals(frame.user.truename)){
						toast.showmsg("请先完善资料，以便完成充值");
						Intent in = new Intent(BasejincaiSelectBallsActivity.this,AboutmeActivity.class);
						in.putExtra("wanshanway", "chongzhi");
						startActivity(in);
					}else{
						toast.showmsg("余额不足，请充值。");
						Intent in =new Intent(BasejincaiSelectBallsActivity.this,ChongzhiActivity.class);
						startActivity(in);
					}
				}
				else{
					toast.showmsg(getbetting.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
