/*
 * Starts the launcher activity under Robolectric and taps each bottom-bar label in turn. After
 * each tap it checks the title shown by the visible tab: translator, then guides, then settings,
 * then back to translator. shownTitle checks that no more than one tab fragment is visible at a
 * time.
 */
package cat.dog.tseven.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import cat.dog.tseven.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher opens on the translator tab, and the bottom bar switches tabs. Running this
 * class starts the app under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTranslatorAndSwitchesTabs() {
        // setup() runs the activity through create, start and resume, so select(0) has already run
        // when the first check is made.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("猫狗翻译器", shownTitle(activity));
        activity.findViewById(R.id.tab_skill).performClick();
        assertEquals("猫狗攻略", shownTitle(activity));
        activity.findViewById(R.id.tab_setting).performClick();
        assertEquals("个人中心", shownTitle(activity));
        activity.findViewById(R.id.tab_home).performClick();
        assertEquals("猫狗翻译器", shownTitle(activity));
    }

    private static String shownTitle(MainActivity activity) {
        String title = null;
        // Reads the title from whichever fragment is visible; hidden tabs still have views, so
        // visibility is the only way to tell the tabs apart here.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // Fails if a second visible fragment is found, which would mean select left two
                // tabs showing.
                assertTrue("one tab shows at a time", title == null);
                title = ((QMUITopBarLayout) fragment.getView().findViewById(R.id.topbar)).getTitleView().getText().toString();
            }
        }
        return title;
    }
}
