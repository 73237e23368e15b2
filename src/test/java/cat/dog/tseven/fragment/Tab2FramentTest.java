/*
 * Tests the guide tab inside a running launcher activity. The list test checks that each row shows
 * its guide's title and that tapping it opens the matching page, with a web link loaded as given
 * and any other type loaded from assets. openedGuide builds the page from the intent the last tap
 * started and matches it to a guide by title. A second test taps the tab's root view, which must
 * open a page belonging to one of the guides.
 */
package cat.dog.tseven.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import cat.dog.tseven.R;
import cat.dog.tseven.activty.ArticleDetailActivity;
import cat.dog.tseven.activty.MainActivity;
import cat.dog.tseven.entity.SkillModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The guide tab, run from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own launcher activity and
     * tab.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The launcher adds the guide tab under the tag "tab1".
     */
    private final Tab2Frament tab = (Tab2Frament) activity.getSupportFragmentManager().findFragmentByTag("tab1");
    /**
     * A fresh list from getData, holding the same guides in the same order as the ones the tab
     * shows.
     */
    private final List<SkillModel> guides = SkillModel.getData();

    /** Checks that the last tap opened the page of one of the guides, and returns that guide. */
    private SkillModel openedGuide() {
        // Idling lets any work posted by the tap run before the started intent is read.
        shadowOf(getMainLooper()).idle();
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        String title = ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString();
        String url = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
        for (SkillModel guide : guides) {
            if (guide.title.equals(title)) {
                assertEquals(guide.getItemType() == 1 ? guide.url : "file:///android_asset/" + guide.asstes, url);
                return guide;
            }
        }
        // A page whose title matches no guide fails the test.
        throw new AssertionError("no guide is titled " + title);
    }

    @Test
    public void listShowsGuidesAndATapOpensLinkOrBundledPage() throws Exception {
        activity.findViewById(R.id.tab_skill).performClick();
        // Idling after the tab switch lets the list lay out, so each row's view holder exists for
        // the loop below.
        shadowOf(getMainLooper()).idle();
        assertEquals(guides.size(), tab.rv.getAdapter().getItemCount());
        for (int i = 0; i < guides.size(); i++) {
            TextView row = tab.rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            assertEquals(guides.get(i).title, row.getText().toString());
            row.performClick();
            assertEquals(guides.get(i), openedGuide());
            if (guides.get(i).getItemType() != 1) {
                // Opening the asset throws if the file is not bundled, which proves the asset page
                // exists.
                activity.getAssets().open(guides.get(i).asstes).close();
            }
        }
    }

    @Test
    public void tapOnTheTabOpensOneOfTheGuides() {
        // The click on the root view reaches the tab's onClick through the view binding; whichever
        // guide it opens must be one from getData.
        tab.getView().performClick();
        openedGuide();
    }
}
