/*
 * Sends "login.do" for a user and returns the first User from body.table1, or null if parsing
 * fails or the list is empty.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.User;

public class LoginReader extends ReaderBase
{

	private String pwd;

	public LoginReader(String user, String pwd) throws Exception
	{
		// Wraps the name and password in a User so both constructors share one path.
		this(new User(user, pwd));
	}

	public LoginReader(User user) throws Exception
	{
		super("login.do");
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
			// Restores the password from the request on the returned User.
			users.get(0).setPwd(pwd);
			user = users.get(0);
		}
		return user;
	}

}
