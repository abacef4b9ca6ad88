/*
 * Same shape as BettingReader but against "jfbetting.do". init gets the user, the URL-encoded
 * LotteryInfo parameter and the raw lotteryinfo, and getUser returns the first parsed User.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

import tv.com.yy.bean.User;

public class JFBettingReader extends ReaderBase
{


	private String pwd;


	public JFBettingReader(User user, String lotteryinfo) throws Exception
	{
		super("jfbetting.do");
		pwd = user.getPwd();
		String data = "LotteryInfo="
				+ URLEncoder.encode(lotteryinfo, "utf-8");
		init(user, data,lotteryinfo);
	}


	public User getUser()
	{
		User user = null;
		List<User> users = null;
		try
		{
			users = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<User>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
			return user;
		}

		if (users != null && !users.isEmpty() && users.get(0) != null)
		{
			// The parsed User gets the password captured in the constructor, whatever body.table1
			// held for it.
			users.get(0).setPwd(pwd);
			user = users.get(0);
		}
		return user;
	}

}
