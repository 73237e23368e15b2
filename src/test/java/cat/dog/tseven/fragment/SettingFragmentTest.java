/*
 * Tests the settings tab inside a running launcher activity, together with the screens its rows
 * open. open taps a row and builds the activity from the intent it started, so the real screen
 * runs with the real extras. The policy test starts a local PolicyServer backed by text files and
 * sets the baseUrl system property to its address, then reads what the policy page shows. The
 * other tests check the feedback form and the recommendation switch, including that the switch's
 * value is still there when a new launcher activity starts.
 */
package cat.dog.tseven.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import cat.dog.tseven.R;
import cat.dog.tseven.activty.FeedbackActivity;
import cat.dog.tseven.activty.MainActivity;
import cat.dog.tseven.activty.PrivacyActivity;
import cat.dog.tseven.ad.SettingsStore;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.PolicyServer;

/**
 * The settings tab, run from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the settings tab makes its fragment visible, so its rows can be tapped.
        activity.findViewById(R.id.tab_setting).performClick();
        return activity;
    }

    private static SettingFragment settings(MainActivity activity) {
        // The launcher adds the settings tab under the tag "tab2".
        return (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag("tab2");
    }

    /** Taps a view; idling lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a row of the settings tab and builds the screen that it starts. */
    private static <T extends Activity> T open(MainActivity activity, int row, Class<T> screen) {
        tap(settings(activity).getView().findViewById(row));
        // getNextStartedActivity returns the intent the row fired, and building the screen from it
        // makes the screen read the same extras the row put in.
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Opens a policy page and waits for the server's answer to show. */
    private static String policyPage(MainActivity activity, int row, String title) throws InterruptedException {
        PrivacyActivity page = open(activity, row, PrivacyActivity.class);
        assertEquals(title, ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString());
        TextView content = page.findViewById(R.id.content);
        // Polls while the text is still the "加载中..." placeholder, for at most 200 rounds of 25 ms,
        // about 5 s; each round idles the looper so the main-thread task posted by showText can
        // run.
        for (int i = 0; i < 200 && content.getText().toString().equals("加载中..."); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return content.getText().toString();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void policyPagesShowTheServersTextOrItsMessage() throws Exception {
        File texts = folder.newFolder();
        // Only type 0 gets a file, so the server has no text for type 1.
        Files.write(new File(texts, "policy-0.txt").toPath(), "隐私政策正文".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        HttpServer server = PolicyServer.start(0, texts);
        System.setProperty("baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        MainActivity activity = start();
        try {
            assertEquals("隐私政策正文", policyPage(activity, R.id.layoutPrivacy, "隐私政策"));
            // The user agreement row asks for type 1, which has no file, so the page must show the
            // server's message "没有该类型的协议" rather than policy text.
            assertEquals("没有该类型的协议", policyPage(activity, R.id.policy, "用户协议"));
        } finally {
            server.stop(0);
        }
        // Once the server is stopped the request cannot connect, so the page must show the
        // network-failure text.
        assertEquals("加载失败，请检查网络", policyPage(activity, R.id.layoutPrivacy, "隐私政策"));
    }

    @Test
    public void feedbackAsksForTextThenThanksAndCloses() {
        FeedbackActivity feedback = open(start(), R.id.feedback, FeedbackActivity.class);
        View submit = feedback.findViewById(R.id.submit);
        // Submitting with an empty box must only show the prompt toast and keep the form open.
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.input)).setText("很好用");
        // With text entered, submitting must show the thank-you toast and finish the form.
        submit.performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void recommendationSwitchChangesIconStoreAndToastAndSurvivesARestart() {
        SettingFragment fragment = settings(start());
        // The switch starts visible and shows the on icon, since recommendation is on until
        // switched off.
        assertEquals(View.VISIBLE, fragment.qib_user_notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(fragment.qib_user_notice));
        tap(fragment.qib_user_notice);
        // Tapping must store false, show the closed toast and swap to the close icon.
        assertFalse(SettingsStore.isNoticeEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(fragment.qib_user_notice));
        // A second launcher activity builds a new settings tab, which must read the stored off
        // value and show the close icon.
        fragment = settings(start());
        assertEquals(R.mipmap.icon_set_notice_close, icon(fragment.qib_user_notice));
        tap(fragment.qib_user_notice);
        // Tapping again must store true and bring back the open toast and icon.
        assertTrue(SettingsStore.isNoticeEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(fragment.qib_user_notice));
    }
}
