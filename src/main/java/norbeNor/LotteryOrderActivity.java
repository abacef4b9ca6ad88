/*
 * Shows one order's details. onCreate binds the views, then starts getlotteryoder, whose doReader
 * builds a UserLotteryInfoReader from frame.user and the "ID" intent extra and returns its error
 * code. On code 0 with a non-null order, doComplet stores it in order and calls init, which fills
 * every label from it. Any other code shows the reader's error message as a toast. The loading
 * label is shown from the task's construction until wancheng.
 */
package norbeNor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.GetRightNum;
import com.yy.util.Getzhushu;
import com.yy.util.LotteryType;
import com.yy.util.NewRightNum;

import java.io.IOException;
import java.net.SocketTimeoutException;

import lanmeNo.frame;

import tv.com.yy.bean.Order;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.UserLotteryInfoReader;
import tv.jalnevan.view.TVtoast;

public class LotteryOrderActivity extends BaseActivity {

	/**
	 * 状态
	 */
	TextView statename;
	/**
	 * 投注内容
	 */
	TextView locontent;
	/**
	 * 开奖结果
	 */
	TextView ktime;
	/**
	 * 奖金
	 */
	TextView winbal;
	/**
	 * 加载
	 */
	TextView loading;
	/**
	 * 具体期号
	 */
	TextView lonum;

	/**
	 * 金额
	 */
	TextView amount;
	/**
	 * 投注时间
	 */
	TextView time;
	/**
	 * 投注的倍率
	 */
	TextView beitou;
	/**
	 * 追号
	 */
	TextView zhuihao;
	/**
	 * 彩种
	 */
	TextView lotteryname;
	/**
	 * 订单ID
	 */
	TextView ID;
	/**
	 * 注数
	 */
	TextView zhushu;

	TVtoast toast;

	/*
	 * 状态的文字
	 */
	TextView zhuangtaiwenzi;

	/**
	 * 订单项目
	 */
	Order order;

	UserLotteryInfoReader lotteryoder;

	TextView tou;

	kaijiangballs kainum;

	String s;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lotteryorder);
		toast = new TVtoast(this);
		findview();
		// Must follow findview, because the task constructor makes the loading label visible, so
		// loading must already be bound.
		new getlotteryoder(this).execute();
	}

	public void findview() {
		statename = (TextView) findViewById(R.id.zhuangtaioder);
		locontent = (TextView) findViewById(R.id.TZneirong);
		ktime = (TextView) findViewById(R.id.KJjieguo);
		winbal = (TextView) findViewById(R.id.jiangjin);
		loading = (TextView) findViewById(R.id.loadinglotteryorder);
		lotteryname = (TextView) findViewById(R.id.type);
		lonum = (TextView) findViewById(R.id.qihaooder);
		amount = (TextView) findViewById(R.id.TZjine);
		time = (TextView) findViewById(R.id.TZtime);
		beitou = (TextView) findViewById(R.id.beitou);
		zhuihao = (TextView) findViewById(R.id.zhuihao);
		ID = (TextView) findViewById(R.id.orderid);
		zhushu = (TextView) findViewById(R.id.zhushu);
		kainum = (kaijiangballs) findViewById(R.id.kainum);
		zhuangtaiwenzi = (TextView) findViewById(R.id.zhuangtaiwenzi);
		tou = (TextView) findViewById(R.id.toutitle);
		// Stays hidden until init finds bet content to show under it.
		tou.setVisibility(View.GONE);
	}

	public void init() {

		statename.setText("状态：");
		zhuangtaiwenzi.setText(order.statename);

		// With no buycount, the multiplier label keeps its layout text.
		if (order.buycount != null) {

			beitou.setText("倍数：" + order.buycount + "倍");
		}

		if (order.tracestr == null || "".equals(order.tracestr)) {
			zhuihao.setText("追号：-");
		} else {
			zhuihao.setText("追号：" + order.tracestr);
		}

		// With prizeinfo, its locontent fills the ball view and the bet content is rendered
		// against it. Without it, the header shows the draw time ptime and the balls are hidden.
		if (order.prizeinfo != null) {
			ktime.setText("开奖结果：");

			kainum.setsmallballs(order.prizeinfo.locontent);
		
			if (order.locontent != null) {
				tou.setVisibility(View.VISIBLE);
				Boolean is3d;
				if ("0".equals(order.type3d)) {
					is3d = false;
				} else {
					is3d = true;
				}
				// Content containing "$" for loNo 0000, 0100 or 0002 goes to NewRightNum, and
				// everything else goes to GetRightNum. The two helpers take the same five values
				// in different orders, so check the argument order when editing either call.
				if (order.locontent.contains("$")
						&& (order.loNo.equals("0000")
								|| order.loNo.equals("0100") || order.loNo
									.equals("0002"))) {
					locontent.setText(new NewRightNum().getRightNum(
							order.loNo, order.type3d, order.locontent,
							order.prizeinfo.locontent, order.orderstate));
				} else {
					locontent.setText(new GetRightNum().GetRightnum(
							order.locontent, order.prizeinfo.locontent,
							order.loNo, order.type3d, order.orderstate));
				}
			}
		} else {
			ktime.setText("开奖结果：" + order.ptime + "开奖");
			kainum.setsmallballs("0");
			// INVISIBLE rather than GONE, so the ball view keeps its space in the layout.
			kainum.setVisibility(View.INVISIBLE);
			if (order.locontent != null) {
				tou.setVisibility(View.VISIBLE);
				// True only when type3d is "9". The content is split on the full-width comma, each
				// part goes through Getzhushu.int_daxiao, and the results are joined with tabs,
				// leaving a trailing tab: "a，b" gives int_daxiao("a") + "\t" + int_daxiao("b") +
				// "\t".
				if ("09".equals("0" + order.type3d)) {
					String text = "";
					String[] parts = order.locontent.split("，");
					if (parts != null) {
						for (int i = 0; i < parts.length; i++) {
							text += Getzhushu.int_daxiao(parts[i]) + "\t";
						}
						locontent.setText(text);
					}
				} else {
					if (order.loNo.equals("0000") || order.loNo.equals("0100")
							|| order.loNo.equals("0002")) {
						// Content containing "$" is formatted by LotteryType.getDantuoLocontent.
						// Other content only has each "|" turned into "+", so "x|y" shows as
						// "x+y".
						if (order.locontent.contains("$")) {

							locontent.setText(LotteryType
									.getDantuoLocontent(order.locontent));
						} else {

							locontent
									.setText(order.locontent.replace("|", "+"));
						}
					} else {
						s = order.locontent.replace("，", "\t");
						s = s.replace("|", "+");

						locontent.setText(order.locontent.replace("|", "+"));
					}
				}

			}
		}
		// Order states 2 and 3 show the prize amount; MyLotteryactivity uses the same two states
		// to show the amount in red.
		if (order.orderstate == 2 || order.orderstate == 3) {

			winbal.setText("奖金：" + order.winbal + "元");
		} else {

			winbal.setText("奖金：-");
		}
		// A non-empty playName takes precedence over lotteryname.
		if (order.playName == null || "".equals(order.playName)) {
			lotteryname.setText("彩种：" + order.lotteryname);
		} else {
			lotteryname.setText("彩种：" + order.playName);
		}
		lonum.setVisibility(View.VISIBLE);
		lonum.setText("期号：" + order.lonum + "期");
		amount.setText("金额：" + order.amount + "元");
		time.setText("时间：" + order.time);
		ID.setText("订单ID：" + order.id);
		zhushu.setText("注数：" + order.notenum + "注");
	}

	public String kaijiang(String kaijiangh, String touzhuh) {
		String ss = "";
		String[] kai = kaijiangh.split("|");
		touzhuh.split("|");
		for (int i = 0; i < kai[0].split("，").length; i++) {
		}
		return ss;
	}

	private class getlotteryoder extends ReaderTast<String, Integer, Integer> {

		public getlotteryoder(Activity act) {
			super(act);
			loading.setVisibility(View.VISIBLE);
		}

		@Override
		public void wancheng() {
			super.wancheng();
			loading.setVisibility(View.GONE);
		}

		@Override
		public Integer doReader(String... params) throws SocketTimeoutException,
				IOException, Exception {
			lotteryoder = new UserLotteryInfoReader(frame.user,
					getIntent().getStringExtra("ID"));
			return lotteryoder.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				// A success code with no order leaves the labels at their layout defaults, and
				// wancheng still hides the loading label.
				if (lotteryoder.getOrder() != null) {
					order = lotteryoder.getOrder();
					init();
				}
			} else {
				toast.showmsg(lotteryoder.getErrorMsg());
			}
		}

	}
}
