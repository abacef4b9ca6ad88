/*
 * Calls bandingcardtv.do to attach a real name and ID card to a user, then turns the reply's
 * table1 JSON into a User.
 */
package norbeNor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

import tv.com.yy.bean.User;
import tv.jalnevan.reader.ReaderBase;

public class BangdingcardTV extends ReaderBase {
	private String pwd;

	public BangdingcardTV(User user, String truename, String idcard)
			throws Exception {
		super("bandingcardtv.do");
		pwd = user.getPwd();
		// Only truename is URL-encoded; idcard is appended as given.
		String	param = "&truename=" + URLEncoder.encode(truename) + "&idcard="
				+ idcard;
		init(user, param);
	}

	public User getUser() {
		User user = null;
		List<User> users;
		try {
			users = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<User>>() {
					}.getType());
		} catch (Exception e) {
			return null;
		}
		// The first user gets the password captured in the constructor; a parse failure or an
		// empty list yields null.
		if (users != null && !users.isEmpty() && users.get(0) != null) {
			users.get(0).setPwd(pwd);
			user = users.get(0);
		}
		return user;
	}
}
