/*
 * Binds the guide tab's fields topbar and rv from the given root view and fails if either is
 * missing. A click anywhere on that root view calls the tab's onClick.
 */
package cat.dog.tseven.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.dog.tseven.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds topbar and rv. The @OnClick() with no id binds onClick to the root view passed in.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // DebouncingOnClickListener drops further clicks until the main thread has run its queue once,
    // so two quick taps call onClick only once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * Leaves the bound fields and the root listener in place.
   */
  @Override
  public void unbind() {
  }
}
