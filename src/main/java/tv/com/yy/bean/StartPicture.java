package tv.com.yy.bean;

/**
 * @describe: 开机画面
 */
public class StartPicture {
	/**
	 * Only 0 or 1 is expected here, as the field comment says.
	 */
	public int flag;// 0 || 1 网络开机画面标识
	public long time;// long型时间戳
	public String imgurl;// 网络开机流画面流
	public String id;// 0 || 1 活动id
}
