/*
 * Launcher screen that holds the three tabs in one container and switches between them from a
 * bottom bar of three text views. onCreate first sets up SettingsStore, then finds or adds each
 * tab fragment under the tag "tab0", "tab1" or "tab2". select shows the chosen fragment and hides
 * the other two in one transaction, and colours the bar labels to match. Permission answers from
 * the system are passed on to PermissionHelper, which holds the waiting callback.
 */
package cat.dog.tseven.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cat.dog.tseven.R;
import cat.dog.tseven.ad.SettingsStore;
import cat.dog.tseven.fragment.HomeFrament;
import cat.dog.tseven.fragment.SettingFragment;
import cat.dog.tseven.fragment.Tab2Frament;
import cat.dog.tseven.util.PermissionHelper;

/**
 * Launcher. Opens on the translator tab; the bottom bar shows one of the three tabs and hides the
 * others, so each keeps its state.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Indexed like tabs: 0 is the translator tab, 1 the guide tab, 2 the settings tab.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout and fragments are created, so any tab that reads settings while
        // it is built finds the store ready.
        SettingsStore.init(this);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_skill), findViewById(R.id.tab_setting)};
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the fragment manager has already restored the tabs
            // under these tags, so reusing them avoids adding a second copy of each one.
            fragments[i] = manager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new HomeFrament() : i == 1 ? new Tab2Frament() : new SettingFragment();
                // commitNow attaches the fragment at once, so select can show or hide it in the
                // same onCreate pass.
                manager.beginTransaction().add(R.id.container, fragments[i], "tab" + i).commitNow();
            }
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        // The app always opens on the translator tab, even when it is restored with another tab
        // showing before.
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // The chosen label turns orange (0xFFFF8C00) and the others grey (0xFF666666).
            tabs[i].setTextColor(i == index ? 0xFFFF8C00 : 0xFF666666);
        }
        transaction.commitNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets a callback that waits for permissions run once the user has answered the system
        // dialog.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }
}
