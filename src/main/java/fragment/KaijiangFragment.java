/*
 * Shows a lottery's draw history five records at a time in a list with up and down arrows.
 * allPrizes grows by pages of 30 records, which the getkaijiang task requests starting at offset
 * allPrizes.size(). nowshow is the five-record window that the adapter draws. up() and down()
 * return the lonum at which the neighbouring window starts, and showkaij rebuilds the window from
 * a lonum. type must be set through gettype before onCreateView starts the first fetch, because
 * the reader and getView both read it.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmeno.cc.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedList;
import java.util.List;

import norbeNor.kaijiangballs;

import tv.com.yy.bean.PrizeInfo;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.GetLotteryHistoryReader;

public class KaijiangFragment extends Fragment {
	ListView ssqlist;
	TextView loading;
	/**
	 * Cleared once a page returns fewer than five records, or none, so later paging stops
	 * fetching.
	 */
	boolean load = true;

	Myadepter adepter;
	/**
	 * When true, the next completed fetch replaces the window with the records starting at its
	 * count.
	 */
	boolean first = true;
	/**
	 * False while a fetch started by down() is running, so up() and down() return null until
	 * doComplet sets it again.
	 */
	boolean isclick = false;

	List<PrizeInfo> allPrizes = new LinkedList<PrizeInfo>();
	List<PrizeInfo> nowshow = new LinkedList<PrizeInfo>();
	ImageView up;
	ImageView down;
	String type;

	public void showkaij(String ID) {
		// With no more history to load the down arrow is hidden here, though jiantou below shows
		// it again if the window does not end at the last loaded record.
		if (!load)
			down.setVisibility(View.INVISIBLE);
		if (ID != null) {
			// An ID with no matching lonum leaves the window empty.
			nowshow.clear();
			for (int i = 0; i < allPrizes.size(); i++) {
				if (allPrizes.get(i).lonum.equals(ID)) {
					// Window starts at the matching record and spans five. Near the tail it is
					// pulled back, so with 12 records and a match at 9 it shows indexes 7 to 11.
					// With fewer than five records, it starts at 0.
					int start = i, end = start + 5;
					if (end > allPrizes.size()) {
						end = allPrizes.size();
						start = Math.max(end - 5, 0);
					}
					for (int j = start; j < end; j++) {
						nowshow.add(allPrizes.get(j));
					}
				}
			}

		}
		adepter.notifyDataSetChanged();
		jiantou();
		
	}
  
	
	
	
	public String up() {
		int key = 0;
		// Returns null while a fetch is pending or before any records are shown.
		if (isclick && nowshow.size() > 0&&allPrizes.size()>0) {
			for (int i = 0; i < allPrizes.size(); i++) {
				if (allPrizes.get(i).lonum.equals(nowshow.get(0).lonum)) {
					// Steps back one full window. A first shown record at index 7 gives key 2, and
					// at index 3 it clamps to 0 and hides the up arrow.
					key = i - 5;
					if (key < 0) {
						key = 0;
						up.setVisibility(View.INVISIBLE);
					} else {
						Animation translate_up = AnimationUtils.loadAnimation(getActivity(),
								R.anim.itemview_alpha_up);
						LayoutAnimationController lac = new LayoutAnimationController(translate_up);
						lac.setOrder(LayoutAnimationController.ORDER_REVERSE);
						lac.setDelay(0.1f);
						ssqlist.setLayoutAnimation(lac);
						up.setVisibility(View.VISIBLE);
					}
				}

			}

			return allPrizes.get(key).lonum;

		} else {
			return null;
		}

	}

	public String down() {
		int key;
		if (isclick && nowshow.size() > 0&&allPrizes.size()>0) {
			Animation translate_up = AnimationUtils.loadAnimation(getActivity(), R.anim.itemview_alpha_down);
			LayoutAnimationController lac = new LayoutAnimationController(translate_up);
			lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
			lac.setDelay(0.1f);
			ssqlist.setLayoutAnimation(lac);
			// key becomes the index after the last shown record. If that record is not found, key
			// stays at allPrizes.size() and the return below goes past the end.
			key = allPrizes.size();
			for (int i = 0; i < allPrizes.size(); i++) {
				if (allPrizes.get(i).lonum.equals(nowshow.get(nowshow.size() - 1).lonum)) {
					key = i + 1;
					if (key >= allPrizes.size()) {
						// At the end of the loaded data with more available, a fetch starts at
						// that index and resets first. Its doComplet then shows the new window:
						// after 30 records, count 30 gives indexes 30 to 34.
						if (load) {
							isclick = false;
							first = true;
							new getkaijiang(getActivity()).execute(key);
							return null;

						} else {
							key = allPrizes.size() - 1;
						}
					}
				}

			}
			return allPrizes.get(key).lonum;
		} else
			return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragmenkaijiang, null);
		ssqlist = (ListView) v.findViewById(R.id.kaijianglist);
		loading = (TextView) v.findViewById(R.id.loadingkaijiang);
		adepter = new Myadepter();
		ssqlist.setAdapter(adepter);
		up = (ImageView) v.findViewById(R.id.upjiant);
		up.setVisibility(View.INVISIBLE);
		down = (ImageView) v.findViewById(R.id.downjiant);
		new getkaijiang(getActivity()).execute();
		isclick = true;

		return v;
	}

	public class Myadepter extends BaseAdapter {
		@Override
		public int getCount() {
			return nowshow.size();
		}

		@Override
		public Object getItem(int position) {
			return nowshow.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(getActivity().getBaseContext()).inflate(R.layout.kaijiangitem, null);
			// Odd rows get the detail background, even rows the white one.
			if (position % 2 != 0)
				convertView.setBackgroundResource(R.drawable.xm_kjh_xiangqing_bg);
			else
				convertView.setBackgroundResource(R.drawable.xm_wdcp_white);
			kaijiangballs msg = (kaijiangballs) convertView.findViewById(R.id.ba);
			PrizeInfo p = nowshow.get(position);
			msg.setqihao(p.lonum + "期");
			msg.setdata(p.stime);
			msg.SetK3Color(R.color.black);
			// Type "0205" draws the K3 number layout, and every other type draws small balls.
			if (type.equals("0205"))
				msg.setK3num(p.locontent);
			else
				msg.setsmallballs(p.locontent);

			return convertView;
		}

	}

	private class getkaijiang extends ReaderTast<Integer, Boolean, Integer> {
		GetLotteryHistoryReader getkai;
		int count = 0;

		public getkaijiang(Activity activity) {
			super(activity);
			loading.setVisibility(View.VISIBLE);
		}

		@Override
		public void wancheng() {
			super.wancheng();
			loading.setVisibility(View.GONE);

		}

		@Override
		public Integer doReader(Integer... params) throws SocketTimeoutException, IOException, Exception {
			try {

				// The offset is the number of records already held, so each fetch appends the next
				// page of 30.
				getkai = new GetLotteryHistoryReader(type, allPrizes.size(), 30);
				// With no argument, as in onCreateView, params[0] throws inside this try and count
				// stays 0, so the first window starts at index 0.
				count = params[0];

			} catch (Exception e) {
				e.printStackTrace();
			}
			return getkai.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			// Shows records count to count+4, trimmed to the number returned when a short page
			// marks the end of history. An empty page keeps the window shown.
			int i = count, end = count + 5;

			try {
				if (getkai.getPrizeInfos() != null) {
					allPrizes.addAll(getkai.getPrizeInfos());
					if (getkai.getPrizeInfos().size() < 5) {
						load = false;
						end = count + getkai.getPrizeInfos().size();
						down.setVisibility(View.INVISIBLE);
					}

					if (first && i < end) {
						nowshow.clear();
						for (; i < end; i++) {
							nowshow.add(allPrizes.get(i));
						}
						first = false;
					}

				} else
					load = false;
				jiantou();
				adepter.notifyDataSetChanged();

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs even if the update above threw, so paging is always re-enabled.
			isclick = true;
		}

	}

	public void gettype(String type) {
		this.type = type;

	}

	public void jiantou() {
		if (nowshow.size() > 0&&allPrizes.size()>0) {
			// Compares the window's first and last records with the first and last loaded ones.
			// The down arrow is only ever made visible here and is hidden elsewhere.
			if (nowshow.get(0).equals(allPrizes.get(0)))
				up.setVisibility(View.INVISIBLE);
			else
				up.setVisibility(View.VISIBLE);
			if (!nowshow.get(nowshow.size() - 1).equals(allPrizes.get(allPrizes.size() - 1)))
				down.setVisibility(View.VISIBLE);
		}
	}

}
