/*
 * Connects PlayBackActivity's bound fields and click handler to the views in a layout and
 * disconnects them again. The constructor looks up each view by id under a root view, casts it to
 * the field's type and gives the five clickable views a listener that forwards to onViewClicked.
 * unbind undoes all of this and may run only once per instance.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ezvizuikit.open.EZUIPlayer;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.surveillance.widget.timeshaftbar.TimerShaftBar;

public class PlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private PlayBackActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View tvLastDayView;
  private View llDayView;
  private View ivNextDayView;
  private View ivStartOrStopView;
  private View ivHelpView;

  @UiThread
  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field text when the id is missing or the view
    // has another type, so a layout mismatch fails at bind time rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEZUIPlayer = Utils.findRequiredViewAsType(source, R.id.player_ui, "field 'mEZUIPlayer'", EZUIPlayer.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_last_day, "field 'tvLastDay' and method 'onViewClicked'");
    target.tvLastDay = Utils.castView(view, R.id.tv_last_day, "field 'tvLastDay'", ImageView.class);
    tvLastDayView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // then calls the activity's single click handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onViewClicked'");
    target.llDay = Utils.castView(view, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    llDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'ivNextDay' and method 'onViewClicked'");
    target.ivNextDay = Utils.castView(view, R.id.iv_next_day, "field 'ivNextDay'", ImageView.class);
    ivNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.timershaftBar = Utils.findRequiredViewAsType(source, R.id.timershaft_bar, "field 'timershaftBar'", TimerShaftBar.class);
    view = Utils.findRequiredView(source, R.id.iv_start_or_stop, "field 'ivStartOrStop' and method 'onViewClicked'");
    target.ivStartOrStop = Utils.castView(view, R.id.iv_start_or_stop, "field 'ivStartOrStop'", ImageView.class);
    ivStartOrStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStartOrStop = Utils.findRequiredViewAsType(source, R.id.tv_start_or_stop, "field 'tvStartOrStop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEZUIPlayer = null;
    target.playerLayout = null;
    target.tvLastDay = null;
    target.tvDay = null;
    target.llDay = null;
    target.ivNextDay = null;
    target.timershaftBar = null;
    target.ivStartOrStop = null;
    target.tvStartOrStop = null;
    target.ivHelp = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    tvLastDayView.setOnClickListener(null);
    tvLastDayView = null;
    llDayView.setOnClickListener(null);
    llDayView = null;
    ivNextDayView.setOnClickListener(null);
    ivNextDayView = null;
    ivStartOrStopView.setOnClickListener(null);
    ivStartOrStopView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
