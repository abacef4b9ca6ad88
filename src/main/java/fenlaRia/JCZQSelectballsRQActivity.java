/*
 * Selection screen for handicap win-draw-lose football bets. On creation it fetches the betting
 * list in the background. It sets its play labels and flags before the base init runs, and it lets
 * the user pick a pass-combination type from options sized by the number of selected games. The
 * chosen option is turned into a ticket count through JCZQsuanfa.
 */
package fenlaRia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import java.util.ArrayList;
import java.util.List;

import tv.com.yy.bean.JCZQsuanfa;

public class JCZQSelectballsRQActivity extends BasejincaiSelectBallsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The fetch task is bound to this activity and starts only after the base onCreate has
		// completed.
		new BasejincaiSelectBallsActivity.Getjczqbettinglist(this).execute();
	}

	@Override
	public void findview() {
		super.findview();
		 thisbutton=(TextView)findViewById(R.id.menubutton3);

	}

	@Override
	public void init() {
		// wanfa, ziwanfa and isRQ are set before the super.init call at the end of this method, so
		// the base init sees the handicap settings.
		wanfa = "让球胜平负";
		ziwanfa = "01";
		isRQ=true;

		menubutton1.setText("胜平负");
		thisbutton.setText("让球胜平负");
		menubutton1.setVisibility(View.VISIBLE);
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(JCZQSelectballsRQActivity.this,
						JCZQSelectballsActivity.class);
			}
		});
		guoguan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Row k of GGstr lists the options for k+2 games, which is why the dialog reads
				// index games - 2. With 3 games it offers 3串1, 3串3 and 3串4.
				List<String[]> GGstr = new ArrayList<String[]>();
				GGstr.add(new String[] { "2串1" });
				GGstr.add(new String[] { "3串1", "3串3", "3串4" });
				GGstr.add(new String[] { "4串1", "4串4", "4串5", "4串6", "4串11" });
				GGstr.add(new String[] { "5串1", "5串5", "5串6", "5串10", "5串16",
						"5串20", "5串26" });
				GGstr.add(new String[] { "6串1", "6串6", "6串7", "6串15", "6串20",
						"6串22", "6串35", "6串42", "6串50", "6串57" });
				GGstr.add(new String[] { "7串1", "7串7", "7串8", "7串21", "7串35",
						"7串120" });
				GGstr.add(new String[] { "8串1", "8串8", "8串9", "8串28", "8串56",
						"8串70", "8串247" });
				if (games > 1) {
					new AlertDialog.Builder(JCZQSelectballsRQActivity.this)
							.setTitle("选择过关方式").setItems(GGstr.get(games - 2),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
											// The label has 串 replaced by *, so 3串4 reaches
											// GetJCZQnum as 3*4. The count is shown only when the
											// returned ticket has num above zero.
											GGWay = GGstr.get(games - 2)[which]
													.replace("串", "*");
											tick = new JCZQsuanfa().GetJCZQnum(
													selectedballs, GGWay);
											guoguan.setText(GGstr.get(games - 2)[which]);
											if (tick.num > 0)
												setTextzhushu();
										}
									}).create().show();
				} else
					toast.showmsg(toastmsg);
			}
		});
		super.init();
	}
}
