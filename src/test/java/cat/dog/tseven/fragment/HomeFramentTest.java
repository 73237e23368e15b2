/*
 * Tests the translator tab inside a running launcher activity. The tests tap the animal choices,
 * the two record buttons and the play button, and read the tab's views and private fields to check
 * what changed. Main-thread tasks run only when the looper is idled, so every tap is followed by
 * an idle, and timed steps such as the 3 s result delay are moved forward with idleFor.
 * Permissions are either granted up front or answered through the shadow of the system permission
 * screen.
 */
package cat.dog.tseven.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;


import cat.dog.tseven.R;
import cat.dog.tseven.activty.MainActivity;
import cat.dog.tseven.util.VoiceLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/**
 * The translator tab, run from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {

    /**
     * The same two permissions, in the same order, that answer() reports results for; the first
     * result belongs to storage and the second to audio.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private MainActivity activity;
    private HomeFrament home;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher adds the translator tab under the tag "tab0".
        home = (HomeFrament) activity.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    private void tap(View view) {
        view.performClick();
        // Runs the work the click posted to the main thread, such as ButterKnife's re-enable of
        // clicks and any UI change, before the test checks the views.
        shadowOf(getMainLooper()).idle();
    }

    private void grant() {
        // Granting both permissions before a tap lets recording start at once, with no permission
        // screen in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * Reads a private field of the tab by name through reflection, so the test can see which clip
     * or phrase table was chosen.
     */
    private Object field(String name) throws Exception {
        Field field = HomeFrament.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(home);
    }

    /** Records with the given button: a tap starts, a second stops, and the result shows 3 s later. */
    private void record(int button) {
        View start = home.getView().findViewById(button);
        tap(start);
        // The first tap must switch the label of the pressed button to "正在录音" (recording).
        assertEquals("正在录音", (button == R.id.startMan ? home.tvMan : home.tvPet).getText().toString());
        tap(start);
        // The second tap stops recording and shows a dialog while the result is prepared.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Moving the clock forward 3000 ms lets the delayed result run, which closes the dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static int icon(ImageView view) {
        // Reads the resource id the image was created from, so icons can be compared by resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void choosingDogThenCatChangesHighlightPictureAndLabel() {
        // Choosing dog must move the highlight to the dog, clear the cat's background, show the
        // dog picture and change the pet label; choosing cat reverses each of these.
        tap(home.dog);
        assertEquals("点击录狗语", home.tvPet.getText().toString());
        assertNull(home.cat.getBackground());
        assertTrue(home.dog.getBackground() != null);
        assertEquals(R.mipmap.icon_dog, icon(home.pet));
        tap(home.cat);
        assertEquals("点击录猫语", home.tvPet.getText().toString());
        assertNull(home.dog.getBackground());
        assertEquals(R.mipmap.icon_cat, icon(home.pet));
    }

    @Test
    public void recordingHumanVoiceShowsPlayButtonWithAClipOfTheChosenAnimal() throws Exception {
        grant();
        tap(home.dog);
        // Records the human voice with the dog chosen, so the clip must be one of the dog names
        // from VoiceLibrary, dog1 to dog15.
        record(R.id.startMan);
        assertEquals("点击录人声", home.tvMan.getText().toString());
        assertEquals(View.VISIBLE, home.qibmy.getVisibility());
        // After a human recording, the play button shows and the text result view stays hidden.
        assertEquals(View.INVISIBLE, home.tvrfy.getVisibility());
        assertTrue(VoiceLibrary.getDogVoices().contains((String) field("voiceName")));
    }

    @Test
    public void recordingPetShowsAPhraseOfTheTable() throws Exception {
        grant();
        // No animal is tapped first, so the cat remains chosen and the label returns to "点击录猫语".
        record(R.id.startPet);
        assertEquals("点击录猫语", home.tvPet.getText().toString());
        // The shown phrase must be one of the entries in the tab's private phrases array.
        assertTrue(Arrays.asList((String[]) field("phrases")).contains(home.tvmgfy.getText().toString()));
        // A pet recording gives text only, so the play button stays hidden.
        assertEquals(View.INVISIBLE, home.qibmy.getVisibility());
    }

    @Test
    public void playButtonPlaysAndStopsAndTheClipsEndRestoresIt() {
        final MediaPlayer[] created = new MediaPlayer[1];
        // Captures the player the tab creates, so the test can ask it whether it is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        // Gives every clip a 300 ms length with no preparation delay, so playback starts at once
        // and ends within a short idle.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(300, 0));
        grant();
        record(R.id.startMan);
        tap(home.qibmy);
        // The first tap starts playback and turns the button into a pause icon; the second stops
        // it and restores the play icon.
        assertEquals(R.mipmap.record_voice_pause, icon(home.qibmy));
        assertTrue(created[0].isPlaying());
        tap(home.qibmy);
        assertEquals(R.mipmap.record_voice_play, icon(home.qibmy));
        assertFalse(created[0].isPlaying());
        tap(home.qibmy);
        assertTrue(created[0].isPlaying());
        // Waiting 400 ms passes the 300 ms end of the clip, and the completion handling must stop
        // the player and bring back the play icon.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(created[0].isPlaying());
        assertEquals(R.mipmap.record_voice_play, icon(home.qibmy));
    }

    /** Answers the system's permission request the way the system does. */
    private void answer(int... results) {
        // Delivers the result of the permission screen that the request started, with the names
        // and results in the extras the system uses, so the activity's onRequestPermissionsResult
        // receives them.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void recordingWaitsForPermissionAndARefusalRecordsNothing() {
        // No permission is granted in this test, so the first tap must only open the permission
        // request and leave the label unchanged.
        View startMan = home.getView().findViewById(R.id.startMan);
        tap(startMan);
        assertEquals("点击录人声", home.tvMan.getText().toString());
        // Storage granted but audio refused: the waiting callback is dropped and no recording
        // starts.
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals("点击录人声", home.tvMan.getText().toString());
        // A fresh tap asks again; granting both this time lets the waiting callback start
        // recording.
        tap(startMan);
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals("正在录音", home.tvMan.getText().toString());
    }
}
