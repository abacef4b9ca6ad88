package lmcp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static lmcp.Reply.row;

/** Lottery server stand-in: accounts (SMS codes through a printing stand-in of the SMS gateway), bank cards, app info. */
final class AccountApi {
	private static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "交通银行"};

	static void register(LotteryServer s) {
		Store st = s.store;
		s.on("login.do", r -> Reply.ok().table(r.basicUser(st).row()));
		s.on("registyz.do", r -> {
			String phone = phone(r);
			if (st.users.containsKey(phone)) {
				throw Reply.refuse(10002, "该手机号已注册");
			}
			sendCode(st, phone);
			return Reply.ok();
		});
		s.on("registnew.do", r -> {
			String phone = phone(r);
			if (st.users.containsKey(phone)) {
				throw Reply.refuse(10002, "该手机号已注册");
			}
			Store.User u = st.new User(phone, password(st, r, phone));
			st.users.put(phone, u);
			return Reply.ok().table(u.row());
		});
		s.on("findpw.do", r -> {
			sendCode(st, registered(st, r).name);
			return Reply.ok();
		});
		s.on("setnewpwd.do", r -> {
			Store.User u = registered(st, r);
			u.pwd = password(st, r, u.name);
			return Reply.ok().table(u.row());
		});
		s.on("getbanklist.do", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (int i = 0; i < BANKS.length; i++) {
				rows.add(row("classid", String.valueOf(i + 1), "name", BANKS[i]));
			}
			return Reply.ok().table(rows);
		});
		s.on("bandingcard.do", r -> {
			Store.User u = r.basicUser(st);
			int bank = r.getInt("bankid", 0);
			if (bank < 1 || bank > BANKS.length) {
				throw Reply.refuse(10021, "请选择开户银行");
			}
			if (!r.get("bankaccount").matches("\\d{12,19}")) {
				throw Reply.refuse(10022, "银行卡号格式不正确");
			}
			if (r.get("truename").isEmpty() || r.get("bankadd").isEmpty()) {
				throw Reply.refuse(10023, "请填写真实姓名和开户城市");
			}
			if (!r.get("idcard").matches("\\d{17}[\\dXx]")) {
				throw Reply.refuse(10024, "身份证号码格式不正确");
			}
			u.bankid = String.valueOf(bank);
			u.bankname = BANKS[bank - 1];
			u.bankaccount = r.get("bankaccount");
			u.bankadd = r.get("bankadd");
			u.truename = r.get("truename");
			u.idcard = r.get("idcard").toUpperCase();
			u.isbangding = 1;
			return Reply.ok().table(u.row());
		});
		s.on("recordsource.do", r -> {
			st.sources.add(Store.fmt(st.now()) + " " + r.clientinfo);
			return Reply.ok();
		});
		s.on("getnewver.do", r -> Reply.ok().table(row("vname", st.version, "info", "版本" + st.version,
				"url", LotteryServer.BASE + LotteryServer.APK)));
	}

	private static String phone(Request r) {
		String phone = r.get("name");
		if (!phone.matches("1\\d{10}")) {
			throw Reply.refuse(10004, "请输入正确的手机号码");
		}
		return phone;
	}

	private static Store.User registered(Store st, Request r) {
		Store.User u = st.users.get(phone(r));
		if (u == null) {
			throw Reply.refuse(10007, "该手机号未注册");
		}
		return u;
	}

	/** Checks the SMS code sent to the phone (used once) and the new password. */
	private static String password(Store st, Request r, String phone) {
		if (!r.get("code").equals(st.smsCodes.get(phone))) {
			throw Reply.refuse(10005, "验证码错误");
		}
		String pwd = r.get("pwd");
		if (pwd.length() < 6 || pwd.length() > 20) {
			throw Reply.refuse(10006, "密码长度应为6-20位");
		}
		st.smsCodes.remove(phone);
		return pwd;
	}

	/** Stand-in of the SMS gateway: the code is printed on the console. */
	private static void sendCode(Store st, String phone) {
		String code = String.valueOf(100000 + st.rnd.nextInt(900000));
		st.smsCodes.put(phone, code);
		System.out.println("[SMS " + phone + "] 您的验证码是" + code);
	}
}
