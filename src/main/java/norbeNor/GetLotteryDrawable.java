/*
 * Maps a four-character lottery code to its icon drawable.
 */
package norbeNor;

import com.lanmeno.cc.R;

public class GetLotteryDrawable {
	public static int Getdrawable(String loCode) {
		int drawable = 0;
		// Exact string matches tried in order; e.g. "0100" gives czq_daletou, and any code not
		// listed gives 0. loCode must be non-null because equals is called on it.
		drawable = loCode.equals("0000") ? R.drawable.czq_shuangseqiu : loCode
				.equals("0100") ? R.drawable.czq_daletou : loCode
				.equals("0001") ? R.drawable.czq_3d : loCode.equals("0102") ? R.drawable.czq_pl3
				: loCode.equals("0103") ? R.drawable.czq_pl5 : loCode
						.equals("0101") ? R.drawable.czq_7xc : loCode
						.equals("0002") ? R.drawable.czq_7lc : loCode
						.equals("0201") ? R.drawable.czq_11yunduojin
						: loCode.equals("0202") ? R.drawable.czq_cqssc : loCode
								.equals("0203") ? R.drawable.czq_gd11x5
								: loCode.equals("0204") ? R.drawable.czq_jx11x5
										: loCode.equals("0003") ? R.drawable.czq_fc22x5
												: loCode.equals("0104") ? R.drawable.czq_tc22x5
														: loCode.equals("0205") ? R.drawable.czq_k3
																: loCode.equals("0300") ? R.drawable.czq_jczuqiu
																		: loCode.equals("0400") ? R.drawable.czq_bjdc
																				: loCode.equals("0200") ? R.drawable.czq_jxssc
																						: 0;
		return drawable;
	}
}
