/*
 * Static lookup tables and helpers for lottery codes. Each lottery has a four-digit string code
 * and an int type equal to that code's numeric value, and each play has a two-digit code whose
 * meaning depends on the lottery. The convert and convertWanFa pairs move between the string and
 * int forms. Many of the other methods parse a string code first and then pick a Chinese display
 * name, a menu index or a category answer through chained ternaries or switches. Codes that cannot
 * be parsed become -1, so they fall through to empty, null or default results. Every member is
 * static and holds no mutable state, so calls need no particular order.
 */
package com.yy.util;

/**
 * 彩种类型定义
 */
@SuppressWarnings("deprecation")
public class LotteryType
{
	/**
	 * Each lottery is defined as a pair: a string code and an int type whose value is that code
	 * parsed as an integer, for example "0400" and 400. The rest of the class depends on this
	 * pairing to translate in both directions.
	 */
	public static final String BJDC = "0400";
	public static final int BJDC_TYPE = 400;
	public static final String CQSSC = "0202";
	public static final int CQSSC_TYPE = 202;
	public static final String DLT = "0100";
	public static final int DLT_TYPE = 100;
	public static final String GD11X5 = "0203";
	public static final int GD11X5_TYPE = 203;
	/**
	 * JCLQ has only a string code. Calling convert(500) returns null and getName(500) returns "",
	 * because neither mapping lists 500.
	 */
	public static final String JCLQ = "0500";
	public static final String JCZQ = "0300";
	public static final int JCZQ_TYPE = 300;
	public static final String JX11X5 = "0204";
	public static final int JX11X5_TYPE = 204;
	public static final String K3 = "0205";
	public static final int K3_TYPE = 205;
	public static final String PAISAN = "0102";
	public static final int PAISAN_TYPE = 102;
	public static final String PAIWU = "0103";
	public static final int PAIWU_TYPE = 103;
	public static final int PV = 1;
	public static final String QLC = "0002";
	public static final int QLC_TYPE = 2;
	public static final String QXC = "0101";
	public static final int QXC_TYPE = 101;
	public static final String SSC = "0200";
	public static final int SSC_TYPE = 200;
	public static final String SSQ = "0000";
	public static final int SSQ_TYPE = 0;
	public static final String SYY = "0201";
	public static final int SYY_TYPE = 201;
	public static final String TC225 = "0104";
	public static final int TC225_TYPE = 104;
	public static final String THREED = "0001";
	public static final int THREED_TYPE = 1;
	public static final String TWOXFIVE = "0003";
	public static final int TWOXFIVE_TYPE = 3;
	/**
	 * Play codes are two-digit strings, and their meaning depends on the lottery. Several names
	 * share one value. For example, "09" is WANFA_9, WANFA_DXDS and WANFA_REN6, so a play code
	 * only means something alongside its lottery code.
	 */
	public static final String WANFA_0 = "00";
	public static final String WANFA_1 = "01";
	public static final String WANFA_10 = "10";
	public static final String WANFA_11 = "11";
	public static final String WANFA_12 = "12";
	public static final String WANFA_2 = "02";
	public static final String WANFA_3 = "03";
	public static final String WANFA_4 = "04";
	public static final String WANFA_5 = "05";
	public static final String WANFA_6 = "06";
	public static final String WANFA_7 = "07";
	public static final String WANFA_8 = "08";
	public static final String WANFA_9 = "09";
	public static final String WANFA_DEFALT = "00";
	/**
	 * These two play codes are not numeric, so convertWanFa(String) turns them into -1.
	 */
	public static final String WANFA_DESKTOP = "desktop";
	public static final String WANFA_DXDS = "09";
	public static final String WANFA_JIFEN = "jifen";
	/**
	 * The numeric value of each K3 code matches the playType index that getPlayTypeName uses for
	 * K3. For example, WANFA_K3_3BT "05" is index 5, which is 三不同号.
	 */
	public static final String WANFA_K3_2BT = "06";
	public static final String WANFA_K3_2TD = "04";
	public static final String WANFA_K3_2TF = "03";
	public static final String WANFA_K3_3BT = "05";
	public static final String WANFA_K3_3LHT = "07";
	public static final String WANFA_K3_3TD = "02";
	public static final String WANFA_K3_3TT = "01";
	public static final String WANFA_K3_JF = "08";
	public static final String WANFA_K3_ZHEZHI = "00";
	public static final String WANFA_LIANGXHEZ = "07";
	public static final String WANFA_LIANGXZUX = "06";
	public static final String WANFA_LIANGXZX = "05";
	public static final String WANFA_QIAN1 = "00";
	public static final String WANFA_QIAN2 = "01";
	public static final String WANFA_QIAN2_ZU = "02";
	public static final String WANFA_QIAN3 = "04";
	public static final String WANFA_QIAN3_ZU = "05";
	public static final String WANFA_REN2 = "03";
	public static final String WANFA_REN3 = "06";
	public static final String WANFA_REN4 = "07";
	public static final String WANFA_REN5 = "08";
	public static final String WANFA_REN6 = "09";
	public static final String WANFA_REN7 = "10";
	public static final String WANFA_REN8 = "11";
	public static final String WANFA_SANXZ3 = "03";
	public static final String WANFA_SANXZ6 = "04";
	public static final String WANFA_SANXZX = "02";
	public static final String WANFA_WUXTX = "01";
	public static final String WANFA_WUXZX = "00";
	public static final String WANFA_YIX = "08";
	
	/**
	 * Both isGPC overloads scan this array. It holds exactly the types 200 to 205, which are the
	 * codes that start with "02".
	 */
	public static final int[] gpcSupport = { SSC_TYPE, CQSSC_TYPE, SYY_TYPE,
			GD11X5_TYPE, JX11X5_TYPE, K3_TYPE };
	
	/**
	 * Sixteen of the int type constants appear here. BJDC_TYPE is the only _TYPE constant that is
	 * left out.
	 */
	public static final int[] allSupport = { SSQ_TYPE, THREED_TYPE, QLC_TYPE,
			TWOXFIVE_TYPE, DLT_TYPE, QXC_TYPE, PAISAN_TYPE, PAIWU_TYPE,
			TC225_TYPE, SSC_TYPE, CQSSC_TYPE, SYY_TYPE, GD11X5_TYPE,
			JX11X5_TYPE, K3_TYPE, JCZQ_TYPE };
	
	/**
	 * These match the first two digits of the lottery codes: "00" for 0000–0003, "01" for
	 * 0100–0104 and "02" for 0200–0205. Because new String creates separate instances, comparing
	 * them to a literal with == gives false, so they must be compared with equals.
	 */
	public static final String FC = new String("00");
	public static final String TC = new String("01");
	public static final String GPC = new String("02");
	
	public static boolean isGPC(int loType)
	{
		// The method runs a linear scan that stops at the first match. Any type outside
		// gpcSupport, including -1, gives false.
		boolean isgpc = false;
		for (int i = 0; i < gpcSupport.length; i++)
		{
			if (loType == gpcSupport[i])
			{
				isgpc = true;
				break;
			}
		}
		return isgpc;
	}
	
	public static boolean isGPC(String loNo)
	{
		// An unparsable code such as "abc" becomes -1 and returns false. For "0205", the code
		// parses to 205, which is in gpcSupport, so the result is true.
		int loType = convert(loNo);
		boolean isgpc = false;
		for (int i = 0; i < gpcSupport.length; i++)
		{
			if (loType == gpcSupport[i])
			{
				isgpc = true;
				break;
			}
		}
		return isgpc;
	}
	
	public static String getName(String loNo)
	{
		// For example, "0102" parses to 102, which gives 排列三. Unparsable input becomes -1 and
		// gives "".
		return getName(convert(loNo));
	}
	
	public static String getName(int loType)
	{
		// Any type not listed in this chain, including -1 and 500, gives the empty string rather
		// than null.
		return loType == 0 ? "双色球" : loType == 1 ? "3D" : loType == 2
				? "七乐彩"
				: loType == 3 ? "22选5"
						: loType == 100
								? "大乐透"
								: loType == 101
										? "七星彩"
										: loType == 103
												? "排列五"
												: loType == 102
														? "排列三"
														: loType == 104
																? "22选5"
																: loType == 200
																		? "新时时彩"
																		: loType == 201
																				? "十一运夺金"
																				: loType == 202
																						? "重庆时时彩"

																						: loType == 203
																								? "广东十一选五"

																								: loType == 204
																										? "十一选五"
																										: loType == 300
																												? "竞彩足球"
																												: loType == 400
																														? "足球单场"
																														: loType == 205
																																? "新快3"
																																: "";
	}
	
	/**
	 * 获取断拖票的样式
	 */
	public static String getDantuoLocontent(String locontent)
	{
		// The method first turns each "$" into ")" and adds "(" at the front. Trace
		// "01,02$03,04|05$06": it becomes "(01,02)03,04|05)06". The second "|" segment contains
		// ")", so "|" becomes "+(", giving "(01,02)03,04+(05)06". Trace "01$03|05,06": it becomes
		// "(01)03|05,06", and since "05,06" has no ")", the result is "(01)03+05,06". A null
		// locontent throws NullPointerException.
		String loc = "(" + locontent.replace("$", ")");
		if (loc.contains("|"))
		{
			// Only the segment right after the first "|" is checked. Every "|" in the string is
			// then replaced the same way.
			if (loc.split("\\|")[1].contains(")"))
			{
				loc = loc.replace("|", "+(");
			}
			else
			{
				loc = loc.replace("|", "+");
			}
		}
		return loc;
	}
	
	/**
	 * 获取3D玩法类型名称
	 * 
	 * @param type
	 * @return
	 */
	public static String get3dTypeName(int type)
	{
		// Types other than 1 to 3 return null here. getPlayTypeName, by contrast, falls back to
		// the lottery name.
		return type == 1 ? "3D直选" : type == 2 ? "3D组三" : type == 3
				? "3D组六"
				: null;
	}
	
	/**
	 * 获取玩法名字
	 */
	public static String getPlayTypeName(int loType, int playType)
	{
		// Each playType index equals the numeric value of the matching WANFA code. For example,
		// SSC index 9 is WANFA_DXDS "09" and 11x5 index 3 is WANFA_REN2 "03", so the output of
		// convertWanFa(String) can be passed in directly.
		String name = "";
		switch (loType)
		{
			case LotteryType.THREED_TYPE:
				// For 3D and 排列三 the indices start at 1. A playType of 0 therefore gives the plain
				// lottery name.
				name = playType == 1 ? "3D直选" : playType == 2 ? "3D组三"
						: playType == 3 ? "3D组六" : getName(loType);
				break;
			case LotteryType.PAISAN_TYPE:
				name = playType == 1 ? "排列三直选" : playType == 2 ? "排列三组三"
						: playType == 3 ? "排列三组六" : getName(loType);
				break;
			case LotteryType.SSC_TYPE:
				// Any index outside 0 to 9 falls back to getName(loType). For example, SSC with 10
				// gives 新时时彩.
				name = playType == 0 ? "新时时彩-五星直选" : playType == 1
						? "新时时彩-五星通选"
						: playType == 2 ? "新时时彩-三星直选" : playType == 3
								? "新时时彩-三星组三"
								: playType == 4 ? "新时时彩-三星组六" : playType == 5
										? "新时时彩-二星直选"
										: playType == 6
												? "新时时彩-二星组选"
												: playType == 7
														? "新时时彩-二星和值"
														: playType == 8
																? "新时时彩-一星"
																: playType == 9
																		? "新时时彩-大小单双"
																		: getName(loType);
				break;
			case LotteryType.JX11X5_TYPE:
				// The three 11x5 lotteries use the same indices 0 to 11 and differ only in their
				// name prefix. Index 12 or higher falls back to the lottery name.
				name = playType == 0 ? "十一选五-前一"
						: playType == 1 ? "十一选五-前二直选"
								: playType == 2 ? "十一选五-前二组选"
										: playType == 3 ? "十一选五-任二"
												: playType == 4
														? "十一选五-前三直选"
														: playType == 5
																? "十一选五-前三组选"
																: playType == 6
																		? "十一选五-任三"
																		: playType == 7
																				? "十一选五-任四"
																				: playType == 8
																						? "十一选五-任五"
																						: playType == 9
																								? "十一选五-任六"
																								: playType == 10
																										? "十一选五-任七"
																										: playType == 11
																												? "十一选五-任八"
																												: getName(loType);
				break;
			case LotteryType.GD11X5_TYPE:
				name = playType == 0 ? "广东十一选五-前一"
						: playType == 1 ? "广东十一选五-前二直选"
								: playType == 2 ? "广东十一选五-前二组选"
										: playType == 3 ? "广东十一选五-任二"
												: playType == 4
														? "广东十一选五-前三直选"
														: playType == 5
																? "广东十一选五-前三组选"
																: playType == 6
																		? "广东十一选五-任三"
																		: playType == 7
																				? "广东十一选五-任四"
																				: playType == 8
																						? "广东十一选五-任五"
																						: playType == 9
																								? "广东十一选五-任六"
																								: playType == 10
																										? "广东十一选五-任七"
																										: playType == 11
																												? "广东十一选五-任八"
																												: getName(loType);
				break;
			case LotteryType.SYY_TYPE:
				name = playType == 0 ? "十一运-前一"
						: playType == 1 ? "十一运-前二直选"
								: playType == 2 ? "十一运-前二组选"
										: playType == 3 ? "十一运-任二"
												: playType == 4
														? "十一运-前三直选"
														: playType == 5
																? "十一运-前三组选"
																: playType == 6
																		? "十一运-任三"
																		: playType == 7
																				? "十一运-任四"
																				: playType == 8
																						? "十一运-任五"
																						: playType == 9
																								? "十一运-任六"
																								: playType == 10
																										? "十一运-任七"
																										: playType == 11
																												? "十一运-任八"
																												: getName(loType);
				break;
			case LotteryType.CQSSC_TYPE:
				name = playType == 0 ? "重庆时时彩-五星直选"
						: playType == 1 ? "重庆时时彩-五星通选"
								: playType == 2 ? "重庆时时彩-三星直选"
										: playType == 3 ? "重庆时时彩-三星组三"
												: playType == 4
														? "重庆时时彩-三星组六"
														: playType == 5
																? "重庆时时彩-二星直选"
																: playType == 6
																		? "重庆时时彩-二星组选"
																		: playType == 7
																				? "重庆时时彩-二星和值"
																				: playType == 8
																						? "重庆时时彩-一星"
																						: playType == 9
																								? "重庆时时彩-大小单双"
																								: getName(loType);
				break;
			case LotteryType.K3_TYPE:
				// K3 indices run from 0 to 7. Index 8, the WANFA_K3_JF code, falls back to 新快3.
				name = playType == 0 ? "新快3-和值"
						: playType == 1 ? "新快3-三同号通选"
								: playType == 2 ? "新快3-三同号单选" : playType == 3
										? "新快3-二同号复选"
										: playType == 4 ? "新快3-二同号单选"
												: playType == 5 ? "新快3-三不同号"
														: playType == 6
																? "新快3-二不同号"
																: playType == 7
																		? "新快3-三连号通选"
																		: getName(loType);
				break;
			default:
				// Lotteries that have no play-level names, such as SSQ or DLT, always get their
				// plain lottery name.
				name = getName(loType);
				break;
		}
		return name;
	}
	
	public static String getTitleName(int lotype)
	{
		String title = "";
		// Only SSC_TYPE gives 新时时彩. Every other value, including non-SSC types, gives 重庆时时彩.
		if (lotype == SSC_TYPE)
			title = "新时时彩";
		else
			title = "重庆时时彩";
		return title;
	}
	
	public static String getK3TitleName(String playNo)
	{
		// Unlike convertWanFa(String), this parse is not guarded. A non-numeric or null playNo
		// throws NumberFormatException. For example, "02" parses to 2, which gives 新快3-三同号.
		int play = Integer.parseInt(playNo);
		String title = "新快3";
		switch (play)
		{
			case 0:
				title += "-和值";
				break;
			case 1:
			case 2:
				title += "-三同号";
				break;
			case 3:
			case 4:
				title += "-二同号";
				break;
			case 5:
				title += "-三不同号";
				break;
			case 6:
				title += "-二不同号";
				break;
			case 7:
				title += "-三连号通选";
				break;
			// Values with no case, such as 8, leave the bare 新快3 title.
			default:
				break;
		}
		return title;
	}
	
	public static String get11X5TitleName(int lotype)
	{
		String title = "";
		// SYY_TYPE and GD11X5_TYPE get their own titles. Every other value gives 十一选五.
		if (lotype == SYY_TYPE)
			title = "十一运";
		else if (lotype == GD11X5_TYPE)
		{
			title = "广东十一选五";
		}
		else
			title = "十一选五";
		return title;
	}
	
	/**
	 * 七星彩位数
	 * 
	 * @param position
	 * @return
	 */
	public static String getQXCWei(int position)
	{
		// Anything outside 0 to 13 gives null.
		return position == 0 ? "第一位" : position == 1 ? "第二位"
				: position == 2 ? "第三位" : position == 3 ? "第四位"
						: position == 4 ? "第五位" : position == 5 ? "第六位"
								: position == 6 ? "第七位" : position == 7
										? "第八位"
										: position == 8
												? "第九位"
												: position == 9
														? "第十位"
														: position == 10
																? "第十一位"
																: position == 11
																		? "第十二位"
																		: position == 12
																				? "第十三位"
																				: position == 13
																						? "第十四位"
																						: null;
	}
	
	/**
	 * 胆拖时时彩位数
	 * 
	 * @param position
	 * @return
	 */
	public static String getSSCWei(int position)
	{
		// Positions 0 to 4 map to the five digit places from ten-thousands down to units. Any
		// other position gives null.
		return position == 0 ? "万位" : position == 1 ? "千位" : position == 2
				? "百位" : position == 3 ? "十位" : position == 4 ? "个位" : null;
	}
	
	/**
	 * 根据彩种type转成对应的彩种ID号
	 * 
	 * @param loType
	 * @return
	 */
	public static String convert(int loType)
	{
		// This is the inverse of convert(String) for the seventeen listed types. For example,
		// convert(205) gives "0205", and parsing that back gives 205. Unlisted types give null.
		return loType == 0 ? LotteryType.SSQ
				: loType == 1 ? LotteryType.THREED
						: loType == 2 ? LotteryType.QLC
								: loType == 3 ? LotteryType.TWOXFIVE
										: loType == 100
												? LotteryType.DLT
												: loType == 101
														? LotteryType.QXC
														: loType == 102
																? LotteryType.PAISAN
																: loType == 103
																		? LotteryType.PAIWU
																		: loType == 104
																				? LotteryType.TC225
																				: loType == 200
																						? LotteryType.SSC
																						: loType == 201
																								? LotteryType.SYY
																								: loType == 202
																										? LotteryType.CQSSC
																										: loType == 204
																												? LotteryType.JX11X5
																												: loType == 203
																														? LotteryType.GD11X5
																														: loType == 300
																																? LotteryType.JCZQ
																																: loType == 400
																																		? LotteryType.BJDC
																																		: loType == 205
																																				? LotteryType.K3
																																				: null;
	}
	
	public static int convert(String loNo)
	{
		// The -1 sentinel cannot be a lottery type, so callers that compare it against the
		// constants get no match. A null loNo also throws NumberFormatException inside parseInt,
		// which is caught here, so it likewise ends as -1.
		int parseInt = -1;
		try
		{
			parseInt = Integer.parseInt(loNo);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		return parseInt;
	}
	
	/**
	 * 根据playType转译成对应的playNo
	 * 
	 * @param playType
	 * @return
	 */
	public static String convertWanFa(int playType)
	{
		// The method maps 0 to 12 onto the zero-padded two-digit codes. Values outside that range
		// give null.
		return playType == 0 ? LotteryType.WANFA_0
				: playType == 1 ? LotteryType.WANFA_1
						: playType == 2 ? LotteryType.WANFA_2
								: playType == 3 ? LotteryType.WANFA_3
										: playType == 4 ? LotteryType.WANFA_4
												: playType == 5
														? LotteryType.WANFA_5
														: playType == 6
																? LotteryType.WANFA_6
																: playType == 7
																		? LotteryType.WANFA_7
																		: playType == 8
																				? LotteryType.WANFA_8
																				: playType == 9
																						? LotteryType.WANFA_9
																						: playType == 10
																								? LotteryType.WANFA_10
																								: playType == 11
																										? LotteryType.WANFA_11
																										: playType == 12
																												? LotteryType.WANFA_12
																												: null;
	}
	
	public static int convertWanFa(String playNo)
	{
		// Leading zeros parse normally, so "05" gives 5. A non-numeric code such as "desktop" is
		// caught, its stack trace is printed, and -1 is returned.
		int parseInt = -1;
		try
		{
			parseInt = Integer.parseInt(playNo);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		return parseInt;
	}
	
	public static String getPlayName()
	{
		return "";
	}
	
	public static String cast(String strategy)
	{
		// Each pass replaces one digit on its own. Because the replacements are Chinese characters
		// and not digits, later passes never touch earlier output. For example, "13,24" becomes
		// "小单,大双". Other digits stay as they are.
		return strategy.replaceAll("1", "小").replaceAll("2", "大").replaceAll(
				"3", "单").replaceAll("4", "双");
	}
	
	/**
	 * 时时彩大小单双转成中文
	 * 
	 * @param loType
	 * @param playNo
	 * @return
	 */
	public static String cast(String strategy, int loType, String playNo)
	{
		// Only SSC and CQSSC with play code "09" are translated. Thanks to short-circuit
		// evaluation, playNo is read only when loType matches, so a null playNo throws only in
		// that case.
		strategy = ((loType == SSC_TYPE || loType == CQSSC_TYPE)
				&& playNo.equals(LotteryType.WANFA_DXDS))
						? cast(strategy)
						: strategy;
		return strategy;
	}
	
	public static boolean hasMoreWanfa(String loNo)
	{
		int lotype = convert(loNo);
		// The method returns false only for the six listed lotteries. Everything else returns
		// true, including unknown codes that parse to -1, such as "0001", which becomes 1 and
		// gives true.
		return !(lotype == SSQ_TYPE || lotype == QLC_TYPE
				|| lotype == TWOXFIVE_TYPE || lotype == PAIWU_TYPE
				|| lotype == QXC_TYPE || lotype == TC225_TYPE);
	}
	
	public static int wanFaTOMenu(String loNo, String playType)
	{
		// The menu index defaults to 0. Any lottery or play code that no branch matches ends up as
		// 0. loNo must be the exact four-digit code, so "205" does not match "0205".
		int i = 0;
		if (loNo.equals(LotteryType.K3))
		{
			// For K3, paired codes share one index: "01" and "02" give 2, "03" and "04" give 4.
			// Index 6 is never produced, and "08" gives 7.
			if (playType.equals(LotteryType.WANFA_0))
				i = 0;
			else if (playType.equals(LotteryType.WANFA_K3_3LHT))
				i = 1;
			else if (playType.equals(LotteryType.WANFA_K3_3TD)
					|| playType.equals(LotteryType.WANFA_K3_3TT))
				i = 2;
			else if (playType.equals(LotteryType.WANFA_K3_3BT))
				i = 3;
			else if (playType.equals(LotteryType.WANFA_K3_2TD)
					|| playType.equals(LotteryType.WANFA_K3_2TF))
				i = 4;
			else if (playType.equals(LotteryType.WANFA_K3_2BT))
				i = 5;
			else if (playType.equals(LotteryType.WANFA_K3_JF))
				i = 7;
		}
		else if (loNo.equals(LotteryType.GD11X5)
				|| loNo.equals(LotteryType.JX11X5)
				|| loNo.equals(LotteryType.SYY))
		{
			// Because of the negation, REN2 "03" keeps index 0. REN3 to REN8 ("06" to "11") give 1
			// to 6, "00" gives 7, "01" and "02" give 8, and "04" and "05" give 9. Unlisted codes
			// such as "12" stay at 0.
			if (!playType.equals(LotteryType.WANFA_REN2))
				if (playType.equals(LotteryType.WANFA_REN3))
					i = 1;
				else if (playType.equals(LotteryType.WANFA_REN4))
					i = 2;
				else if (playType.equals(LotteryType.WANFA_REN5))
					i = 3;
				else if (playType.equals(LotteryType.WANFA_REN6))
					i = 4;
				else if (playType.equals(LotteryType.WANFA_REN7))
					i = 5;
				else if (playType.equals(LotteryType.WANFA_REN8))
					i = 6;
				else if (playType.equals(LotteryType.WANFA_0))
					i = 7;
				else if (playType.equals(LotteryType.WANFA_1)
						|| playType.equals(LotteryType.WANFA_2))
					i = 8;
				else if (playType.equals(LotteryType.WANFA_4)
						|| playType.equals(LotteryType.WANFA_5))
					i = 9;
		}
		else
		{
			if (loNo.equals(LotteryType.CQSSC) || loNo.equals(LotteryType.SSC))
			{
				
				// For SSC and CQSSC, "00" and "01" stay at 0, "02" to "04" give 1, "05" to "07"
				// give 2 and "08" gives 3. WANFA_DXDS "09" has no branch, so it stays at 0.
				if (!playType.equals(LotteryType.WANFA_0)
						&& !playType.equals(LotteryType.WANFA_1))
					if (playType.equals(LotteryType.WANFA_3)
							|| playType.equals(LotteryType.WANFA_4)
							|| playType.equals(LotteryType.WANFA_2))
						i = 1;
					else if (playType.equals(LotteryType.WANFA_7)
							|| playType.equals(LotteryType.WANFA_6)
							|| playType.equals(LotteryType.WANFA_5))
						i = 2;
					else if (playType.equals(LotteryType.WANFA_8))
						i = 3;
			}
		}
		return i;
	}
}
