package tv.com.yy.bean;

/**
 * @describe: 更新
 */
public class Upgrade {
	/**
	 * Filled from the update check response.
	 */
	public String url;// 更新URL
	public String info;// 更新说明
	public String vname;// 版本名
}
