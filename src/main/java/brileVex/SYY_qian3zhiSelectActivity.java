/*
 * Drives the screen for picking three numbered positions, one grid each for the positions titled
 * 万位, 千位 and 百位, and turns the picks into a bet count and a bet string. findview binds the current
 * and last menu buttons and the play label. init then sets up the three grids, the prompt and the
 * menu, wires each menu button to open another play screen and close this one, and finally calls
 * setonlyineball. Each grid's own listener, installed there, passes its picks to DeleteBall on the
 * other two grids and recomputes num, lotterynum and lock on every change.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_qian3zhiSelectActivity extends BaseSelectBallActivity
{

	/**
	 * The base lookup runs first. This screen then binds thisbutton to the view with id
	 * menubutton12 and lastbutton to menubutton13, and sets the wanfa label used for this play.
	 */
	@Override
	public void findview()
	{
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton12);
		lastbutton = (TextView) findViewById(R.id.menubutton13);
		wanfa = "前三直选：";
	}

	@Override
	public void init()
	{
		// 是否做更多按钮
		morebutton = true;
		// morebutton is assigned before this call, so anything the base init reads from it already
		// sees true.
		super.init();
		ziwanfa = "04";

		// All three grids get identical setattr arguments, so the three positions are set up the
		// same way.
		balls1.setattr(11, 11, 1, 1, "big");
		balls2.setattr(11, 11, 1, 1, "big");
		balls3.setattr(11, 11, 1, 1, "big");

		balls1.SetHorTitle("万位");
		balls2.SetHorTitle("千位");
		balls3.SetHorTitle("百位");
		SetLastNum(false);

		// The prompt tells the user each position needs at least one number with no repeats; the
		// listeners below only set lock once all three positions are non-empty.
		toastmsg = "每位至少选1个号且不重复，单注奖金1170元";
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		// 左分区
		menubutton1.setText("任选二");
		menubutton2.setText("任选三");
		menubutton3.setText("任选四");
		menubutton4.setText("任选五");
		menubutton5.setText("任选六");
		menubutton6.setText("任选七");
		menubutton7.setText("任选八");
		// 右分区
		menubutton8.setText("前一");
		menubutton9.setText("前二直选");
		menubutton10.setText("前二组选");
		thisbutton.setText("前三直选");
		menubutton12.setText("前三组选");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton12.setVisibility(View.VISIBLE);

		// 左侧导航
		menubutton1.setOnClickListener(new View.OnClickListener()
		{

			// Every navigation handler has this shape: build an Intent for the target play screen,
			// hand it to setInPut, then call finish() so this activity ends.
			@Override
			public void onClick(View v)
			{
				// 任选二
				Intent in = new Intent(getBaseContext(),
						SYY_ren2SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 任选三
				Intent in = new Intent(getBaseContext(),
						SYY_ren3SelectActivity.class);
				setInPut(in);
				finish();
			}
		});

		menubutton3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 任选四
				Intent in = new Intent(getBaseContext(),
						SYY_ren4SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton4.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 任选五
				Intent in = new Intent(getBaseContext(),
						SYY_ren5SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton5.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 任选六
				Intent in = new Intent(getBaseContext(),
						SYY_ren6SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 任选七
				Intent in = new Intent(getBaseContext(),
						SYY_ren7SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton7.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 任选八
				Intent in = new Intent(getBaseContext(),
						SYY_ren8SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		// 右侧导航
		menubutton8.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 前一
				Intent in = new Intent(getBaseContext(),
						SYY_qian1SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton9.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 前二直选
				Intent in = new Intent(getBaseContext(),
						SYY_qian2zhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton10.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 前二组选
				Intent in = new Intent(getBaseContext(),
						SYY_qian2zuSelectActivity.class);
				setInPut(in);
				finish();
			}
		});

		menubutton12.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 前三组选
				Intent in = new Intent(getBaseContext(),
						SYY_qian3zuSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		// Runs last, after the grids have their settings and titles, so the per-grid listeners are
		// installed on fully configured grids.
		setonlyineball();
	}

	/**
	 * Gives each grid its own listener instead of one shared one, so a change knows which grid it
	 * came from. That grid's selection is passed to DeleteBall on the other two grids before
	 * anything is counted. The three bodies differ only in which grid is the source.
	 */
	public void setonlyineball()
	{
		zixuanview.BallSelectListener OnBallSelectListener1 = new zixuanview.BallSelectListener()
		{

			@Override
			public void OnBallSelectChange(long geshu)
			{
				// The other grids are reconciled before counting, so the sizes read on the next
				// line already reflect that call.
				balls3.DeleteBall(balls1.getballs(), true);
				balls2.DeleteBall(balls1.getballs(), true);
				// num is the straight-play bet count, the product of the three selection sizes.
				// For example, 2, 3 and 1 picks give 2*3*1 = 6, and any empty grid makes it 0.
				num = balls1.getballsnum() * balls2.getballsnum()
						* balls3.getballsnum();
				// lotterynum joins the three grids in position order with a full-width comma,
				// after turning each grid's own full-width commas into spaces. For example, grids
				// returning "01，02", "03" and "04" give "01 02，03，04".
				lotterynum = balls1.getballs().replace("，", " ") + "，"
						+ balls2.getballs().replace("，", " ") + "，"
						+ balls3.getballs().replace("，", " ");
				// The count is shown and lock set true only when all three positions hold at least
				// one number. Otherwise the count view is hidden and lock cleared, though num and
				// lotterynum have still been updated above.
				if (balls1.getballsnum() > 0 && balls2.getballsnum() > 0
						&& balls3.getballsnum() > 0)
				{
					setTextzhushu();
					lock = true;
				} else
				{
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);
				}
			}
		};

		zixuanview.BallSelectListener OnBallSelectListener2 = new zixuanview.BallSelectListener()
		{

			@Override
			public void OnBallSelectChange(long geshu)
			{
				// Same steps as the first listener, with grid 2 as the source, so grids 1 and 3
				// are reconciled against it.
				balls1.DeleteBall(balls2.getballs(), true);
				balls3.DeleteBall(balls2.getballs(), true);
				num = balls1.getballsnum() * balls2.getballsnum()
						* balls3.getballsnum();
				lotterynum = balls1.getballs().replace("，", " ") + "，"
						+ balls2.getballs().replace("，", " ") + "，"
						+ balls3.getballs().replace("，", " ");
				if (balls1.getballsnum() > 0 && balls2.getballsnum() > 0
						&& balls3.getballsnum() > 0)
				{

					setTextzhushu();
					lock = true;
				} else
				{
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);
				}
			}

		};

		zixuanview.BallSelectListener OnBallSelectListener3 = new zixuanview.BallSelectListener()
		{

			@Override
			public void OnBallSelectChange(long geshu)
			{
				// Same steps again, with grid 3 as the source reconciling grids 1 and 2.
				balls1.DeleteBall(balls3.getballs(), true);
				balls2.DeleteBall(balls3.getballs(), true);
				num = balls1.getballsnum() * balls2.getballsnum()
						* balls3.getballsnum();
				lotterynum = balls1.getballs().replace("，", " ") + "，"
						+ balls2.getballs().replace("，", " ") + "，"
						+ balls3.getballs().replace("，", " ");
				if (balls1.getballsnum() > 0 && balls2.getballsnum() > 0
						&& balls3.getballsnum() > 0)
				{
					setTextzhushu();
					lock = true;
				} else
				{
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);
				}
			}

		};

		// Each grid gets the listener that treats that grid as the source of the change.
		balls1.setOnBallSelectListener(OnBallSelectListener1);
		balls2.setOnBallSelectListener(OnBallSelectListener2);
		balls3.setOnBallSelectListener(OnBallSelectListener3);
	}
}
