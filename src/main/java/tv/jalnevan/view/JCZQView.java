/*
 * Renders one selectable match row: a header with group name, code and times, plus three option
 * blocks, Win, Matched and Lost, whose selected state stands for the chosen outcomes. init
 * inflates the layout and hides the row through clean. SetView then fills the texts from a
 * JCZQattribute, restores the selection from either the handicap or the plain flag set, stores the
 * match key and index, installs click handlers and shows the row. Each click toggles one block and
 * reports the match key, the Getballsnum flags and the index to the registered WinOnClickListener.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.DateTool;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import tv.com.yy.bean.JCZQattribute;

public class JCZQView extends LinearLayout{

	public TextView  TeamName,TeamID,StartTime,EndTime,winrq,WinName,WinSP,MatchedName,MatchedSp,LostName,LostSp;
	public LinearLayout  Win,Lost,Matched;
	/**
	 * Match key copied by the last SetView; it stays empty until then and is what every click
	 * reports as ID.
	 */
	String ID="";
	/**
	 * Caller-supplied position from SetView, passed back unchanged to the listener.
	 */
	int Index=0;
	TVtoast toast;
	String msg;
	WinOnClickListener winonclicklistenser;
	/**
	 * Read only by the Win click handler: while true, an unselected Win cannot be selected and msg
	 * is toasted instead.
	 */
	Boolean islock=false;

	public void setlock(Boolean islock){
		this.islock=islock;
	}

	public void SetToast(String msg){
		this.msg=msg;

	}



	public JCZQView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public JCZQView(Context context) {
		super(context);
		init();
	}

	public void init(){
		// attachToRoot true makes the inflated children part of this view, which the findViewById
		// calls below rely on; clean runs last so the row starts blank until SetView.
		LayoutInflater.from(getContext()).inflate(R.layout.jczq_selectview, this,true);
		TeamName=(TextView) findViewById(R.id.teamname);
		TeamID=(TextView) findViewById(R.id.teamid);
		StartTime=(TextView) findViewById(R.id.starttime);
		winrq=(TextView) findViewById(R.id.winningnamerq);
		EndTime=(TextView) findViewById(R.id.endtime);
		WinName=(TextView) findViewById(R.id.winningname);
		WinSP=(TextView) findViewById(R.id.winningsp);
		LostName=(TextView) findViewById(R.id.lostname);
		LostSp=(TextView) findViewById(R.id.lostsp);
		MatchedName=(TextView) findViewById(R.id.Matchedname);
		MatchedSp=(TextView) findViewById(R.id.Matchedsp);
		Win=(LinearLayout) findViewById(R.id.winning);
		Lost=(LinearLayout) findViewById(R.id.lost);
		toast=new TVtoast(getContext());
		Matched=(LinearLayout) findViewById(R.id.Matched);
		clean();
	}

	public void restart(){
		this.Win.setSelected(false);
		this.Lost.setSelected(false);
		this.Matched.setSelected(false);
	}

	public void clean(){
		// INVISIBLE rather than GONE keeps the space, so an empty row keeps its height.
		TeamName.setVisibility(INVISIBLE);  
		TeamID.setVisibility(INVISIBLE);
		StartTime.setVisibility(INVISIBLE);
		EndTime.setVisibility(INVISIBLE);
		Win.setVisibility(INVISIBLE);
		Lost.setVisibility(INVISIBLE);
		Matched.setVisibility(INVISIBLE);
	}


	public void showview(){

		TeamName.setVisibility(VISIBLE);  
		TeamID.setVisibility(VISIBLE);
		StartTime.setVisibility(VISIBLE);
		EndTime.setVisibility(VISIBLE);
		Win.setVisibility(VISIBLE);
		Lost.setVisibility(VISIBLE);
		Matched.setVisibility(VISIBLE);
	}


	/**
	 * True when any of the three option blocks holds focus.
	 */
	public Boolean GetFocus(){

		if(!Win.isFocused()&&!Lost.isFocused()&&!Matched.isFocused()){

			return false;
		}
		else return true;


	}

	public Boolean GetIsSelected(){

		if(!Win.isSelected()&&!Lost.isSelected()&&!Matched.isSelected()){

			return false;
		}
		else return true;


	}



	/**
	 * Matched counts as neither left nor right.
	 */
	public Boolean GetLeftFocus(){
		if(Win.isFocused()){
			return true;
		}
		else return false;
	}
	public Boolean GetRightFocus(){
		if(Lost.isFocused()){
			return true;
		}
		else return false;
	}

	/**
	 * Order is Win, Matched, Lost, matching the First, Second and Third flags used in SetView; Win
	 * and Lost selected gives [true, false, true].
	 */
	public List<Boolean> Getballsnum(){

		List<Boolean> ss=new ArrayList<Boolean>();
		if(Win.isSelected())
			ss.add(true);
		else ss.add(false);
		if(Matched.isSelected())
			ss.add(true);
		else ss.add(false);
		if(Lost.isSelected())
			ss.add(true);
		else ss.add(false);

		return ss;

	}

	public void SetView(JCZQattribute attribute,Boolean isRQ,int index){
		this.TeamName.setText(attribute.data.groupname);

		try {
			// Weekday text from saleendtime followed by characters 8 to 10 of matchkey, so a key
			// ABCDEFGH123 ends in 123; a key shorter than 11 characters throws, and a
			// ParseException leaves TeamID with its old text.
			this.TeamID.setText(DateTool.getWeekString(DateTool.ConvertToDate(attribute.data.saleendtime), "周")+attribute.data.matchkey.substring(8,11));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		this.StartTime.setText(attribute.data.getPlayTime());
		this.EndTime.setText(attribute.data.getEndTime()+"截止");
		if(isRQ)
		{  

			// concederq must be non-null. A "0" handicap hides winrq.
			if(!attribute.data.concederq.equals("0")){

				// A negative handicap keeps its own sign, so -1 shows as (-1); a positive one gets
				// an explicit plus, so 1 shows as (+1), in a different colour list.
				if(attribute.data.concederq.startsWith("-")){
					winrq.setText("("+attribute.data.concederq+")");
					winrq.setTextColor(getResources().getColorStateList(R.color.text_red_white));
				}
				else{
					winrq.setText("(+"+attribute.data.concederq+")");
					winrq.setTextColor(getResources().getColorStateList(R.color.text_blue_white));
				}
				winrq.setVisibility(VISIBLE);
			}
			else winrq.setVisibility(GONE);

			// Handicap mode reads the rq rates and the Selectedrq flags, so the two play types
			// keep separate selections on the same attribute.
			this.WinName.setText(attribute.data.hometeam);
			this.WinSP.setText("胜"+ attribute.data.expectwinraterq);
			this.LostName.setText(attribute.data.awayteam);
			this.LostSp.setText("负"+attribute.data.expectloseraterq);
			this.MatchedSp.setText("平"+attribute.data.expectequalraterq);
			Win.setSelected(attribute.FirstSelectedrq);
			Lost.setSelected(attribute.ThirdSelectedrq);
			Matched.setSelected(attribute.SecondSelectedrq);
		}
		else { 
			// Hidden here so a reused row does not keep a handicap from an earlier handicap bind.
			winrq.setVisibility(GONE);
			this.WinSP.setText("胜"+ attribute.data.expectwinrate);
			this.WinName.setText(attribute.data.hometeam);
			this.LostName.setText(attribute.data.awayteam);
			this.LostSp.setText("负"+attribute.data.expectloserate);
			this.MatchedSp.setText("平"+attribute.data.expectequalrate);
			Win.setSelected(attribute.FirstSelected);
			Lost.setSelected(attribute.ThirdSelected);
			Matched.setSelected(attribute.SecondSelected);
		}
		this.MatchedName.setText("VS");
		this.ID=attribute.data.matchkey;
		Index=index;
		// Handlers are reinstalled on every bind, replacing the previous ones; they read ID and
		// Index from the fields at click time.
		SetonClickListener();
		showview();
	}

	/**
	 * Counts the selected blocks, from 0 to 3.
	 */
	public int getSelectNum(){
		int i=0;
		if(Win.isSelected())
			i++;
		if(Lost.isSelected())
			i++;
		if(Matched.isSelected())
			i++;
		return i;

	}

	public interface WinOnClickListener{
		public void OnClickSelectChange(String ID,List<Boolean> num,int index);
	}

	/**
	 * Only one listener is held; a later call replaces it, and null stops notifications.
	 */
	public void SetListener(WinOnClickListener onclicklistener){

		winonclicklistenser=onclicklistener;
	}


	public void SetonClickListener(){

		Win.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deselecting is always allowed; selecting is blocked while locked, and the
				// listener is notified even when the lock left the state unchanged.
				if(Win.isSelected()){
					Win.setSelected(false);
				}
				else{
					if(islock){
						if(!"".equals(msg)&&msg!=null)toast.showmsg(msg);
					}
					else
						Win.setSelected(true);
				}
				if(winonclicklistenser!=null)
					winonclicklistenser.OnClickSelectChange(ID, Getballsnum(),Index);
			}
		});  
		Matched.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Matched and Lost toggle on every click without reading islock.
				if(Matched.isSelected())
					Matched.setSelected(false);
				else 
					Matched.setSelected(true);
				if(winonclicklistenser!=null)
					winonclicklistenser.OnClickSelectChange(ID, Getballsnum(),Index);
			}
		});  
		Lost.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(Lost.isSelected())
					Lost.setSelected(false);
				else 
					Lost.setSelected(true);
				if(winonclicklistenser!=null)
					winonclicklistenser.OnClickSelectChange(ID, Getballsnum(),Index);
			}
		});  

	}



}
