/*
 * These tests cover top-up through a payment QR code and withdrawal to the bound card, both opened
 * from the account tab. boundUser prepares the user: it registers, binds a card, deposits on the
 * server and then logs in. qr reads back the text inside the code image with ZXing, so the tests
 * can poll until the code changes. The screens load asynchronously, so the tests wait with
 * App.await for on-screen text rather than reading it at once.
 */
package norbeNor;

import static norbeNor.AccountTest.click;
import static norbeNor.AccountTest.loggedIn;
import static norbeNor.AccountTest.next;
import static norbeNor.AccountTest.registered;
import static norbeNor.AccountTest.text;
import static host.App.toast;
import static norbeNor.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanmeno.cc.R;

import host.App;
import lanmeNo.frame;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.com.yy.bean.User;
import tv.jalnevan.reader.BandingCardReader;
import tv.jalnevan.reader.LoginReader;

/** Top-up by a payment QR code and withdrawal to the bound card, from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class TopupWithdrawTest {

	/** A logged-in user whose ID and card were bound before this start. */
	static AccountActivity boundUser(String phone, int deposit) throws Exception {
		registered(phone);
		// Constructing the reader sends the binding request. Bank id "1", a 16-digit card number
		// and a 17-digit ID ending in X fit the server's checks.
		new BandingCardReader(new User(phone, "pass1234"), "1", "6222020200112233445", "北京", "张三", "11010519491231002X");
		App.server().deposit(phone, deposit);
		AccountActivity acc = loggedIn(phone);
		// Logging in fills acc.user later, so callers get an activity whose user is already
		// loaded.
		App.await(() -> acc.user != null);
		return acc;
	}

	static String qr(ImageView v) {
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		RGBLuminanceSource src = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
		try {
			// PURE_BARCODE tells ZXing that the image holds only the code. Any decode failure
			// returns "", so an await that calls qr keeps polling instead of throwing.
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(src)),
					Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
		} catch (Exception e) {
			return "";
		}
	}

	@Test
	public void eachFocusedAmountShowsItsOwnPaymentCode() throws Exception {
		// button2 opens the top-up screen.
		boundUser("15700560011", 0).findViewById(R.id.button2).performClick();
		ChongzhiActivity cz = next(ChongzhiActivity.class);
		ImageView code = (ImageView) cz.findViewById(R.id.chongzhiewei);
		App.await(() -> code.getDrawable() != null);
		// The code for the amount focused at first is decoded now and checked later to carry
		// amount=20.00.
		String twenty = qr(code);
		cz.findViewById(R.id.chongzhi50).requestFocus();
		App.await(() -> qr(code).contains("amount=50.00"));
		assertTrue(twenty, twenty.contains("amount=20.00"));
		// Showing a code must not credit anything, so a fresh login still reads a balance of 0.00.
		assertEquals("unpaid", "0.00", new LoginReader(frame.user).getUser().ye);
	}

	@Test
	public void withdrawalWithinTheBalanceLowersItAndOthersAreRefused() throws Exception {
		// button3 opens the withdrawal screen with a balance of 100.
		boundUser("15700560012", 100).findViewById(R.id.button3).performClick();
		TixianActivity tx = next(TixianActivity.class);
		assertEquals("最大可提现金额100.00元", text(tx, R.id.ktxye));
		click(tx, R.id.tixian);
		assertEquals("请输入提现金额", toast());
		type(tx, R.id.money, "5");
		click(tx, R.id.tixian);
		assertEquals("提现金额不能小于10元", toast());
		type(tx, R.id.money, "900");
		click(tx, R.id.tixian);
		// The request is asynchronous, so the test waits until the button text comes back as "提现"
		// before reading the refusal toast.
		App.await(() -> text(tx, R.id.tixian).equals("提现"));
		assertEquals("可提现余额不足", toast());
		type(tx, R.id.money, "30");
		click(tx, R.id.tixian);
		// The maximum drops by the amount withdrawn: 100.00 − 30 = 70.00.
		App.await(() -> text(tx, R.id.ktxye).equals("最大可提现金额70.00元"));
		assertEquals("提现申请已受理！", toast());
	}

	@Test
	public void topUpAndWithdrawOpenWhileTheAccountStillReloads() throws Exception {
		registered("15700560013");
		new BandingCardReader(new User("15700560013", "pass1234"), "1", "6222020200112233445", "北京", "张三", "11010519491231002X");
		// frame.user is set directly, without loggedIn, so the account tab's own reload is still
		// pending when the buttons are clicked.
		frame.user = new LoginReader("15700560013", "pass1234").getUser();
		Activity acc = AccountTest.accountTab(); // its reload answers only once the main looper runs
		acc.findViewById(R.id.button2).performClick();
		// The started intent must name the top-up activity even though the reload has not answered
		// yet.
		assertEquals(ChongzhiActivity.class.getName(), BuyDrawTest.next().getComponent().getClassName());
		acc.findViewById(R.id.button3).performClick();
		assertEquals(TixianActivity.class.getName(), BuyDrawTest.next().getComponent().getClassName());
	}
}
