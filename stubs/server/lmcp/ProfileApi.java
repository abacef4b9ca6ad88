package lmcp;

import java.util.HashMap;
import java.util.Map;

import static lmcp.Reply.row;

/**
 * Lottery server stand-in: the account calls no screen makes (existence, password change, account info, real name,
 * Alipay withdrawal, referral).
 */
final class ProfileApi {
	static void register(LotteryServer s) {
		Store st = s.store;
		Map<String, String> referredBy = new HashMap<>();
		s.on("userExist.do", r -> {
			if (!st.users.containsKey(r.get("name"))) {
				throw Reply.refuse(10007, "该手机号未注册");
			}
			return Reply.error(0, "该手机号已注册");
		});
		// The old password travels in the Basic header, the new one in pwd.
		s.on("modpwd.do", r -> {
			Store.User u = r.basicUser(st);
			if (r.get("pwd").length() < 6 || r.get("pwd").length() > 20) {
				throw Reply.refuse(10006, "密码长度应为6-20位");
			}
			u.pwd = r.get("pwd");
			return Reply.ok();
		});
		s.on("getuseraccinfo.do", r -> Reply.ok().table(r.basicUser(st).row()));
		// The real name alone (the TV withdraws to Alipay); a bank card stays as it was.
		s.on("bandingcardtv.do", r -> {
			Store.User u = r.basicUser(st);
			if (r.get("truename").isBlank()) {
				throw Reply.refuse(10023, "请填写真实姓名");
			}
			if (!r.get("idcard").matches("\\d{17}[\\dXx]")) {
				throw Reply.refuse(10024, "身份证号码格式不正确");
			}
			u.truename = r.get("truename");
			u.idcard = r.get("idcard").toUpperCase();
			return Reply.ok().table(u.row());
		});
		s.on("withdrawalstv.do", r -> {
			Store.User u = r.basicUser(st);
			String to = r.get("zfbemail");
			if (u.truename.isEmpty()) {
				throw Reply.refuse(10015, "请先完善实名信息");
			}
			if (!to.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[A-Za-z]+")) {
				throw Reply.refuse(10025, "支付宝账号格式不正确");
			}
			return BettingApi.withdraw(st, u, r.getInt("amount", 0), "支付宝 " + to);
		});
		// A user invites a phone not yet registered, once; the invitation goes out by the SMS stand-in.
		s.on("tuijian.do", r -> {
			String from = r.get("fromName"), to = r.get("toName");
			if (!st.users.containsKey(from)) {
				throw Reply.refuse(10007, "推荐人未注册");
			}
			if (!to.matches("1\\d{10}")) {
				throw Reply.refuse(10004, "请输入正确的手机号码");
			}
			if (st.users.containsKey(to) || referredBy.containsKey(to)) {
				throw Reply.refuse(10002, "该手机号已注册或已被推荐");
			}
			referredBy.put(to, from);
			System.out.println("[SMS " + to + "] 您的好友" + from + "推荐您使用彩票TV");
			return Reply.ok();
		});
	}
}
