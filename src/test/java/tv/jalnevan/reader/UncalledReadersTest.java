/*
 * These tests call reader classes that no screen constructs, straight from the test thread. Each
 * reader sends its request when constructed, and the answers come from the LotteryServer that
 * App.server returns. The tests build on shared server state, registering users, depositing,
 * betting and closing issues. They use random phone numbers so that users from different tests do
 * not collide.
 */
package tv.jalnevan.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import android.os.Parcel;

import host.App;
import lmcp.LotteryServer;
import norbeNor.BangdingcardTV;
import norbeNor.GetUserlotterylistnew;
import norbeNor.MylotteryOder;
import norbeNor.TouzhuManage;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.com.yy.bean.ChooserItem;
import tv.com.yy.bean.FootBall;
import tv.com.yy.bean.GuessOrder;
import tv.com.yy.bean.News;
import tv.com.yy.bean.Prepaid;
import tv.com.yy.bean.PrizeInfo;
import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.Recommand;
import tv.com.yy.bean.Tick;
import tv.com.yy.bean.Trace;
import tv.com.yy.bean.Trans;
import tv.com.yy.bean.User;

/** The readers no screen constructs, against the server replacement, from the test thread. */
@RunWith(RobolectricTestRunner.class)
public class UncalledReadersTest {
	private final LotteryServer s = App.server();

	private User register(String phone) throws Exception {
		assertEquals(0, new RegistYZReader(phone).getErrorCode());
		// RegistYZReader has the server print and store a code. smsCode reads it back, and the
		// server drops the code once it is used.
		return new RegistNewReader(phone, "secret1", s.smsCode(phone)).getUser();
	}

	private static String phone() {
		// This yields "139" followed by 8 random digits, 11 digits in all, which fits the server's
		// pattern 1\d{10}.
		return String.format("139%08d", new Random().nextInt(100000000));
	}

	@Test
	public void account() throws Exception {
		String phone = phone(), other = phone();
		User u = register(phone);
		assertEquals(0, new UserExistReader(phone).getErrorCode());
		assertEquals(10007, new UserExistReader(other).getErrorCode());
		assertEquals(0, new ModPwReader(u, "newpass2").getErrorCode());
		// After the change, the old password is refused with 10003.
		assertEquals(10003, new GetUserAccInfoReader(phone, "secret1").getErrorCode());
		u = new GetUserAccInfoReader(phone, "newpass2").getUser();
		assertEquals(phone, u.name);
		s.deposit(phone, 50);
		// Withdrawal before a card is bound is refused with 10015.
		assertEquals(10015, new WithDrawalsTV(u, "me@mail.cn", "20").getErrorCode());
		u = new BangdingcardTV(u, "张三", "11010519491231002x").getUser();
		assertEquals("张三", u.truename);
		// The lowercase x in the ID number comes back uppercased.
		assertEquals("11010519491231002X", u.idcard);
		u = new WithDrawalsTV(u, "me@mail.cn", "20").getUser();
		// The balance of 50 less the 20 withdrawn leaves 30.00 that can be withdrawn.
		assertEquals("30.00", u.ktxye);
		// Asking for 40 against 30.00 is refused with 10017.
		assertEquals(10017, new WithDrawalsTV(u, "me@mail.cn", "40").getErrorCode());
		assertEquals(0, new TuiJianReader(phone, other).getErrorCode());
		// Recommending the same pair a second time is refused with 10002.
		assertEquals(10002, new TuiJianReader(phone, other).getErrorCode());
	}

	@Test
	public void ordersAndMoney() throws Exception {
		String phone = phone();
		User u = register(phone);
		s.deposit(phone, 100);
		String issue = s.openIssue("0001");
		String bet = TouzhuManage.getLotteryInfo(6, 2, 1, 1, issue, "1，2，3", "0001", 0, "01");
		assertEquals(0, new BettingReader(u, bet).getErrorCode());
		String ball = TouzhuManage.getLotteryInfo(2, 0, 1, 1, "", new GetFootBallCompeteListReader("00").getFootBall().get(0).matchkey + "=3", "0300", "单关", 0, "00");
		assertEquals(0, new BettingReader(u, ball).getErrorCode());
		assertEquals(10028, new JFBettingReader(u, bet).getErrorCode());
		// Closing the issue with the numbers that were bet makes the first bet a winner.
		s.closeIssue("0001", "1，2，3");

		List<Trans> bets = new GetUserRecordsReader(u, 2, 0, 10).getTrans();
		assertEquals(Arrays.asList("-2.00", "-6.00"), Arrays.asList(bets.get(0).amount, bets.get(1).amount));
		assertEquals("1040.00", new GetUserRecordsReader(u, 3, 0, 10).getTrans().get(0).amount);
		// Type -1 lists every record, four here.
		assertEquals(4, new GetUserRecordsReader(u, -1, 0, 10).getTrans().size());
		Trace t = new TraceLotteryListReader(u, "0001", 0, 10).getTrace().get(0);
		assertEquals(Arrays.asList("6", issue, "1，2，3", 2), Arrays.asList(t.amount, t.lonum, t.tracenum, t.lavenum));
		assertEquals("0300", new GetGuessOrderReader(u, 0, 10).getguessOrders().get(0).loNo);
		assertEquals(0, new GetCreditsTransReader(u, 0, 10).getTrans().size());

		List<MylotteryOder> all = new GetUserlotterylistnew(u, 0, "", 10, "", "").getOrder();
		assertEquals(4, all.size());
		// Passing the first order's id with "0" returns the other three orders.
		assertEquals(3, new GetUserlotterylistnew(u, 0, "", 10, "" + all.get(0).id, "0").getOrder().size());
		MylotteryOder won = new GetUserlotterylistnew(u, 2, "", 10, "", "").getOrder().get(0);
		assertEquals("1", new GetUserAccInfoReader(u).getUser().winCnt);
		assertEquals(0, new SetSeeflagReader(u, "" + won.id).getErrorCode());
		// Setting the seen flag on the won order clears the unseen win count.
		assertEquals("0", new GetUserAccInfoReader(u).getUser().winCnt);

		assertEquals(0, new Recharge_Chongzhika(u, "50", "0", "1234567890123456", "123456789012345678").getErrorCode());
		// The balance is 100 − 6 − 2 + 1040 = 1132.00. The 50 top-up by card is not credited until
		// markPaid.
		assertEquals("1132.00", new GetUserAccInfoReader(u).getUser().ye);
		assertEquals(50, s.markPaid(phone), 0);
		// The balance is 1132.00 + 50 = 1182.00.
		assertEquals("1182.00", new GetUserAccInfoReader(u).getUser().ye);
	}

	@Test
	public void drawsAndCharts() throws Exception {
		String k3 = s.closeIssue("0205", "6，6，6");
		GetJifenChart chart = new GetJifenChart();
		assertEquals(k3, chart.getNewlonum());
		assertEquals(s.openIssue("0205"), chart.getNowLonum());
		assertTrue(chart.getHeadValue("data").endsWith(",豹大"));
		assertTrue(chart.getGridData().contains("豹大"));
		List<String> road = new ArrayList<>();
		for (String item : chart.getList()) {
			for (String k : item.split(",")) {
				if (!k.trim().isEmpty()) {
					road.add(k);
				}
			}
		}
		// The chart list items, split on commas with blank cells dropped, must give the same
		// sequence as the head data.
		assertEquals(Arrays.asList(chart.getHeadValue("data").split(",")), road);

		StartReader start = new StartReader();
		for (PrizeTime p : start.getRecommands()) {
			// The end date is the date part of the draw time, its first 10 characters.
			assertEquals(p.now.substring(0, 10), p.enddate);
		}
		assertEquals(new GetNewVersionReader().getNew().vname, start.getUpgrade().get(0).vname);
		assertTrue(start.getSellable().containsKey("0300"));
		assertEquals(0, start.getStartPicture().flag);

		Recommand before = new GetRecommandListReader().getRecommands().get(0);
		User u = register(phone());
		s.deposit(u.name, 10);
		String bet = TouzhuManage.getLotteryInfo(2, 0, 1, 1, s.openIssue("0001"), "4，5，6", "0001", 0, "01");
		assertEquals(0, new BettingReader(u, bet).getErrorCode());
		Recommand r = new GetRecommandListReader().getRecommands().get(0);
		assertEquals(s.openIssue("0001"), r.prizetime.lonum);
		// One bet on issue 0001 raises both the recommendation count and the chosen count by one.
		assertEquals(Integer.parseInt(before.renum) + 1, Integer.parseInt(r.renum));
		assertEquals(Integer.parseInt(before.chosenum) + 1, Integer.parseInt(r.chosenum));
		List<PrizeInfo> last = new GetLotteryHistoryReader("0001", 0, 30).getPrizeInfos();
		for (int p = 0; p < 3; p++) {
			int[] n = new int[10];
			for (PrizeInfo i : last) {
				n[Integer.parseInt(i.locontent.split("，")[p])]++;
			}
			// For each of the three positions, the recommended digit must occur as often as the
			// most frequent digit in the last 30 draws, so ties are allowed.
			assertEquals(Arrays.stream(n).max().getAsInt(), n[Integer.parseInt(r.recommend.split("，")[p])]);
		}
	}

	@Test
	public void football() throws Exception {
		List<ChooserItem> issues = new GetBJDCLonumReader().getList();
		// BdApi lists issues newest first, so the last entry is the oldest issue.
		ChooserItem past = issues.get(issues.size() - 1);
		List<FootBall> results = new GetBJDCResultReader(past.lonum).getList();
		assertEquals(Integer.parseInt(past.max), results.size());
		FootBall first = results.get(0);
		assertEquals(Arrays.asList("2:1", "胜", "1"), Arrays.asList(first.score, first.getResult(), first.resultrq));
		// With no issue given, BdApi answers with the latest issue that has finished matches, and
		// the test expects that to start with the same match.
		assertEquals(first.matchkey, new GetBJDCResultReader(null).getList().get(0).matchkey);
		List<FootBall> days = new GetFootBallCompeteHisList(first.getData(), 1).getDataList();
		// The history is ordered newest first, so the match from the first day counted is last.
		assertEquals(first.matchkey, days.get(days.size() - 1).matchkey);
		for (FootBall f : new GetBJDCFootBallCompetListReader().getFootBall()) {
			assertTrue(f.lonum.compareTo(past.lonum) > 0);
			assertNull(f.score);
		}
	}

	@Test
	public void content() throws Exception {
		List<News> all = new GetNewsListReader(0, 0, 10).getNews();
		assertEquals(4, all.size());
		// News comes newest first.
		assertTrue(all.get(0).time.compareTo(all.get(1).time) > 0);
		// An offset of 1 with size 1 returns the second item.
		assertEquals(all.get(1).id, new GetNewsListReader(0, 1, 1).getNews().get(0).id);
		assertEquals("系统维护公告", new GetNewsListReader(1, 0, 10).getNews().get(0).title);
		Prepaid card = new GetPrepaidListReader().getPrepaids().get(1);
		assertEquals(Arrays.asList(Prepaid.CARD, "神州付"), Arrays.asList(card.type, card.pname));
		assertEquals(Reader.URL + "download/app.apk?type=1", new UserqrCode("1").getUrl());
	}

	@Test
	public void passwordsWithPlusOrAmpersandAndAnEmptyUserTable() throws Exception {
		String phone = phone();
		assertEquals(0, new RegistYZReader(phone).getErrorCode());
		User u = new RegistNewReader(phone, "a+b&c=1", s.smsCode(phone)).getUser();
		assertEquals(0, new GetUserAccInfoReader(u).getErrorCode());
		assertEquals(0, new ModPwReader(u, "new+pw&2").getErrorCode());
		GetUserAccInfoReader info = new GetUserAccInfoReader(phone, "new+pw&2");
		assertEquals(phone, info.getUser().name);
		info.body.table1 = new JSONArray();
		// getUser reads from body.table1 on every call, so an empty table gives null.
		assertNull(info.getUser());
	}

	@Test
	public void anOrderWithoutWinningsAndATickOutlastAParcel() {
		GuessOrder o = new GuessOrder();
		o.amount = 2L;
		Tick t = new Tick();
		t.loNo = "0001";
		t.buyCount = 3;
		Parcel p = Parcel.obtain();
		o.writeToParcel(p, 0);
		t.writeToParcel(p, 0);
		// The parcel is rewound and read back in the order it was written, so the null winbal
		// survives the round trip.
		p.setDataPosition(0);
		o = GuessOrder.CREATOR.createFromParcel(p);
		t = Tick.CREATOR.createFromParcel(p);
		assertEquals(Arrays.asList(2L, null, "0001", 3), Arrays.asList(o.amount, o.winbal, t.loNo, t.buyCount));
	}
}
