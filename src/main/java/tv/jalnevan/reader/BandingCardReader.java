/*
 * Builds the card request for "bandingcard.do" from the card fields and passes it with the user to
 * init. getUser later parses body.table1 as a JSON list of User and returns the first entry.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

import tv.com.yy.bean.User;

public class BandingCardReader extends ReaderBase
{


	/**
	 * Kept so getUser can put the caller's password back onto the parsed User.
	 */
	private String pwd;


	public BandingCardReader(User user, String bankid,
			String bankaccount, String bankadd, String truename, String idcard)
			throws Exception
	{
		super("bandingcard.do");
		pwd = user.getPwd();
		// Only bankadd and truename are URL-encoded; the other values go in as given.
		String data = "bankid=" + bankid + "&bankaccount="
				+ bankaccount + "&bankadd=" + URLEncoder.encode(bankadd)
				+ "&truename=" + URLEncoder.encode(truename) + "&idcard="
				+ idcard;
		init(user, data);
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
			users.get(0).setPwd(pwd);
			user = users.get(0);
		}
		return user;
	}

}
