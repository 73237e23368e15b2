/*
 * Connects HomeFrament's annotated fields and click handler to the views under source. Each
 * required view is looked up by id and cast to its field's type. The five clickable ids each get a
 * debouncing listener that passes the clicked view to target.onClick, which tells them apart by
 * id. A missing or wrongly typed view fails the lookup at bind time, and the quoted description
 * names the field or method involved.
 */
package cat.dog.tseven.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.dog.tseven.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    View view;
    // cat is both a field and a click target, so the raw View is fetched once, cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.cat, "field 'cat' and method 'onClick'");
    target.cat = Utils.castView(view, R.id.cat, "field 'cat'", TextView.class);
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dog, "field 'dog' and method 'onClick'");
    target.dog = Utils.castView(view, R.id.dog, "field 'dog'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.bgry = Utils.findRequiredViewAsType(source, R.id.bgry, "field 'bgry'", ImageView.class);
    target.tvrfy = Utils.findRequiredViewAsType(source, R.id.tvrfy, "field 'tvrfy'", TextView.class);
    target.bgmy = Utils.findRequiredViewAsType(source, R.id.bgmy, "field 'bgmy'", ImageView.class);
    target.pet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'pet'", ImageView.class);
    target.tvmgfy = Utils.findRequiredViewAsType(source, R.id.tvmgfy, "field 'tvmgfy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qibmy, "field 'qibmy' and method 'onClick'");
    target.qibmy = Utils.castView(view, R.id.qibmy, "field 'qibmy'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", TextView.class);
    // startMan and startPet back no field, only the click handler, so they are looked up and wired
    // without a cast.
    view = Utils.findRequiredView(source, R.id.startMan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.startPet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Keeps no references of its own, so there is nothing here to clear.
   */
  @Override
  public void unbind() {
  }
}
