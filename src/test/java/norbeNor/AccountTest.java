/*
 * Walks account flows through the real screens: the launcher started by App.start, the account tab
 * inside frame.cc, LoginregisterActivity in register, forget and log-in modes, and
 * AboutmeActivity. Helpers type straight into fields, click and let the main looper run, and build
 * each next screen from the intent the previous one started; each test uses its own phone number.
 */
package norbeNor;

import static host.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import host.App;
import lanmeNo.frame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Accounts as a new user meets them: register, log out and in, reset, personal data, next start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/**
	 * The 50 ms of looper time lets handlers posted by the click run before the next step.
	 */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		App.settle(50);
	}

	/** The screen the last startActivity asked for, created as the system would. */
	static <T extends Activity> T next(Class<T> c) {
		// The intent comes from the application's queue; it must name the expected class, and the
		// screen is then created with that intent so its extras arrive.
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(c.getName(), in.getComponent().getClassName());
		return Robolectric.buildActivity(c, in).setup().get();
	}

	/** The account tab's screen: LoginActivity while logged out, AccountActivity once logged in. */
	static Activity accountTab() {
		// Focus goes to betting first so that account gains focus again even when it already held
		// it.
		frame.cc.findViewById(R.id.betting).requestFocus();
		frame.cc.findViewById(R.id.account).requestFocus();
		return frame.cc.getLocalActivityManager().getCurrentActivity();
	}

	/** Opens the log-in screen from the logged-out account tab. */
	static LoginregisterActivity loginScreen() {
		accountTab().findViewById(R.id.login).performClick();
		return next(LoginregisterActivity.class);
	}

	static void logIn(LoginregisterActivity lr, String phone, String pwd) {
		type(lr, R.id.phone, phone);
		type(lr, R.id.mima, pwd);
		click(lr, R.id.login);
	}

	/** A user registered earlier through the app's readers. */
	static void registered(String phone) throws Exception {
		App.start();
		new tv.jalnevan.reader.RegistYZReader(phone);
		// Registration goes straight through the readers with the SMS code read from the server,
		// using the password the log-in helpers type.
		assertEquals(0, new tv.jalnevan.reader.RegistNewReader(phone, "pass1234", App.server().smsCode(phone)).getErrorCode());
	}

	/** Logs in from the account tab; the tab then shows the account screen. */
	static AccountActivity loggedIn(String phone) {
		App.start();
		LoginregisterActivity lr = loginScreen();
		logIn(lr, phone, "pass1234");
		App.await(lr::isFinishing);
		return (AccountActivity) frame.cc.getLocalActivityManager().getCurrentActivity();
	}

	/** 退出登录 on the account tab once its slide and reload are over, confirmed in its dialog. */
	static void logOut() {
		AccountActivity acc = (AccountActivity) accountTab();
		// The log-out button is pressed only after the tab's slide animation has ended and no
		// reader runs; the settle and second wait cover readers the reload starts late.
		App.await(() -> frame.cc.body.getAnimation() == null && App.readersIdle());
		App.settle(300);
		App.await(App::readersIdle);
		acc.findViewById(R.id.button5).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Log-out is complete once frame.user is null again.
		App.await(() -> frame.user == null);
	}

	static String balance(AccountActivity acc) {
		return text(acc.findViewById(R.id.accountbutton1), R.id.type1);
	}

	@Test
	public void registerLogOutLogInAgainAndTheNextStartLogsInByItself() {
		App.start();
		LoginregisterActivity lr = loginScreen();
		click(lr, R.id.register);
		type(lr, R.id.phone, "15700560001");
		click(lr, R.id.getyanz);
		App.await(() -> lr.findViewById(R.id.yanz).getVisibility() == View.VISIBLE);
		// The code is read from the server replacement for this phone.
		type(lr, R.id.yanz, App.server().smsCode("15700560001"));
		type(lr, R.id.mima, "pass1234");
		click(lr, R.id.login);
		App.await(lr::isFinishing);
		assertEquals("注册成功！", toast());
		App.server().deposit("15700560001", 100);

		logOut();
		assertTrue(accountTab() instanceof LoginActivity);

		LoginregisterActivity again = loginScreen();
		// The log-in screen fills in the last phone number used.
		assertEquals("15700560001", text(again, R.id.phone));
		logIn(again, "15700560001", "pass1234");
		App.await(again::isFinishing);
		AccountActivity acc = (AccountActivity) accountTab();
		// The balance deposited on the server shows with two decimals once the account screen has
		// reloaded.
		App.await(() -> balance(acc).equals("余额： 100.00元"));

		// A second start resets frame's statics; frame.user becomes non-null again without any
		// log-in step.
		App.start();
		App.await(() -> frame.user != null);
		AccountActivity next = (AccountActivity) accountTab();
		App.await(() -> balance(next).equals("余额： 100.00元"));
	}

	@Test
	public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
		registered("15700560002");
		LoginregisterActivity lr = loginScreen();
		click(lr, R.id.forget);
		type(lr, R.id.phone, "15700560002");
		click(lr, R.id.getyanz);
		App.await(() -> lr.findViewById(R.id.yanz).getVisibility() == View.VISIBLE);
		type(lr, R.id.yanz, App.server().smsCode("15700560002"));
		type(lr, R.id.mima, "newpass99");
		click(lr, R.id.login);
		App.await(lr::isFinishing);
		assertEquals("密码修改成功！", toast());

		logOut();
		LoginregisterActivity again = loginScreen();
		// An empty phone is checked right after the click, while the old password needs the
		// server's answer: the login button's text returning to 登录 marks that the answer came.
		logIn(again, "", "newpass99");
		assertEquals("用户名或密码不能为空", toast());
		logIn(again, "15700560002", "pass1234");
		App.await(() -> text(again, R.id.login).equals("登录"));
		assertEquals("密码错误", toast());
		logIn(again, "15700560002", "newpass99");
		App.await(again::isFinishing);
		assertEquals("登录成功！", toast());
	}

	@Test
	public void personalDataChecksTheIdNumberAndBindsACardFromTheBankList() throws Exception {
		registered("15700560003");
		AccountActivity acc = loggedIn("15700560003");
		acc.findViewById(R.id.accountbutton1).performClick();
		AboutmeActivity me = next(AboutmeActivity.class);
		App.await(() -> text(me, R.id.button).equals("完善资料"));
		click(me, R.id.button);
		type(me, R.id.nameshuru, "张三");
		type(me, R.id.IDshu, "110105194912310021");
		click(me, R.id.button);
		// The first ID number gets the refusal toast; the one ending in X passes.
		assertEquals("请填写正确的身份证!", toast());
		type(me, R.id.IDshu, "11010519491231002X");
		type(me, R.id.banknumshu, "6222020200112233445");
		type(me, R.id.bankcityshu, "北京");
		// The bank list loads in the background, so the chooser is opened only once me.banks is
		// set; item 1 is picked and its name shown in the field.
		App.await(() -> me.banks != null);
		click(me, R.id.banktypeshu);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		String bank = text(me, R.id.banktypeshu);
		click(me, R.id.button);
		App.await(() -> me.findViewById(R.id.nameshuru).getVisibility() == View.GONE);
		assertEquals(bank, text(me, R.id.banktype));
		// After saving, the ID shows its first 12 and last 2 characters with four asterisks
		// between.
		assertEquals("110105194912****2X", text(me, R.id.ID));
		assertEquals("6222020200112233445", text(me, R.id.banknum));

		acc.findViewById(R.id.button4).performClick();
		assertEquals("示例彩票 TV2.5.3", text(next(AboutusActivity.class), R.id.banben));
	}
}
