/*
 * Shows the play rules for the lottery type code passed in the "caizhong" intent extra. findview
 * reads the extra and binds the views before init uses them. init sets both titles from
 * LotteryType.getName and picks a pair of rule images for the code, and dispatchKeyEvent turns the
 * D-pad up and down keys into scrolling.
 */
package norbeNor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.LotteryType;

public class LotteryRulesActivity extends BaseActivity {
	/**
	 * 规则图片
	 */
	ImageView rules1, rules2;
	/**
	 * 规则标题
	 */
	TextView ruletitle, title;
	/**
	 * 彩种
	 */
	String type;

	/**
	 * Scrolled only from dispatchKeyEvent.
	 */
	ScrollView scrollview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lotteryrule);
		findview();
		init();
	}

	public void findview() {
		type = getIntent().getStringExtra("caizhong");
		title = (TextView) findViewById(R.id.title);
		ruletitle = (TextView) findViewById(R.id.wanfatitle);
		rules2 = (ImageView) findViewById(R.id.wanfatu);
		rules1 = (ImageView) findViewById(R.id.ruletu1);
		scrollview = (ScrollView) findViewById(R.id.rulescroll);
	}

	public void init() {
		if (!"".equals(type) || type != null) {
			title.setText(LotteryType.getName(type));
			ruletitle.setText(LotteryType.getName(type) + "玩法规则");
		}
		// Codes 0001 and 0102 share one image pair, as do 0201, 0203 and 0204. A code not listed
		// here leaves both images with their layout backgrounds.
		if ("0100".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_dlt1);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_dlt2);
		} else if ("0000".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_ssq1);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_ssq2);
		} else if ("0001".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_3d1);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_3d2);
		} else if ("0102".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_3d1);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_3d2);
		} else if ("0103".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_pl51);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_pl52);
		} else if ("0101".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_qxc1);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_qxc2);
		} else if ("0002".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_qlc1);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_qlc2);
		} else if ("0201".equals(type) || "0204".equals(type)
				|| "0203".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_11xuan51);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_11xuan52);
		} else if ("0202".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_cqssc1);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_cqssc2);
		}  else if ("0205".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_xk31);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_xk32);
		} else if ("0200".equals(type)) {
			rules1.setBackgroundResource(R.drawable.mcp_menu_rule_xssc1);
			rules2.setBackgroundResource(R.drawable.mcp_menu_rule_xssc2);
		}
	}
	/**
	 * D-pad up scrolls to the top and D-pad down to a fixed y of 2000 px. Returning true consumes
	 * both the press and the release of those keys, so the default focus movement never runs for
	 * them; all other keys take the normal path.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP) {
			scrollview.smoothScrollTo(0, 0);
		} else if (event.getKeyCode()==KeyEvent.KEYCODE_DPAD_DOWN) {
			scrollview.smoothScrollTo(0, 2000);
		}else{
			return super.dispatchKeyEvent(event);
		}
		return true;
	}
}
