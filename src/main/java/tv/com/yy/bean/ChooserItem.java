package tv.com.yy.bean;

/**
 * Selection summary for one match; odds are kept as strings, not parsed.
 */
public class ChooserItem {

	//下注的场次编号
	public String lonum;
	//最大赔率
	public String max;
	//最小赔率
	public String min;
}
