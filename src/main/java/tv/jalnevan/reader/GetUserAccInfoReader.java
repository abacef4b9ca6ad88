/*
 * Requests account info for a user from "getuseraccinfo.do" and returns the first User in
 * body.table1 with the caller's password copied onto it.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.User;

public class GetUserAccInfoReader extends ReaderBase
{

	private String pwd;

	public GetUserAccInfoReader(String user, String pwd) throws Exception
	{
		// Wraps the name and password in a User so both constructors share one path.
		this(new User(user, pwd));
	}

	public GetUserAccInfoReader(User user) throws Exception
	{
		super("getuseraccinfo.do");
		pwd = user.getPwd();
		init(user);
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
