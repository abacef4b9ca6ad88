/*
 * Static fields shared across screens: the logged-in user, login, purchase, navigation and
 * first-run flags, the selected play way and the latest draw results. Any class can read or
 * overwrite them.
 */
package lanmeNo;

import java.util.List;

import norbeNor.navigationActivity;

import tv.com.yy.bean.PrizeInfo;
import tv.com.yy.bean.User;

public class frame {
	public static User user;
	public static boolean Islogin = false;
	public static boolean Isbuy = false;
	public static boolean Iswans = false;
	public static navigationActivity cc;
	public static boolean isnavigtion = true;
	public static boolean isfirst = true;
	public static boolean isfirstmenu = true;
	public static boolean iskai = true;
	public static boolean isbuy = true;

	public static String SelectWay;

	// 开奖结果
	public static List<PrizeInfo> prizeinfos = null;

	/**
	 * Prefix for a chart-service request for a 400x400 QR code; the text to encode is appended
	 * after chl=.
	 */
	public static String erwei = "https://chart.googleapis.com/chart?cht=qr&chld=H&chs=400x400&chl=";
	
}
