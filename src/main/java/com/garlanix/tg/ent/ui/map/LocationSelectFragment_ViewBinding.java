/*
 * Binds LocationSelectFragment's layout views to its fields and routes clicks and text edits back
 * to the fragment. The constructor looks up each view by id, attaches debounced click listeners
 * and after-text watchers, and keeps every view that got a listener, together with its watcher, in
 * its own fields. unbind uses those fields to detach exactly what was attached and nulls the
 * fragment's view fields. It can succeed only once, because a cleared target makes a second call
 * throw.
 */
package com.garlanix.tg.ent.ui.map;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.view.SideBar;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class LocationSelectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LocationSelectFragment target;

  /**
   * Views with listeners are held here apart from the fragment's fields, so unbind can still reach
   * them after it nulls those fields.
   */
  private View cityTvView;

  private View addressEvView;

  /**
   * The same watcher instance is kept because removeTextChangedListener only removes the exact
   * object that was added.
   */
  private TextWatcher addressEvTextWatcher;

  private View cityEvView;

  private TextWatcher cityEvTextWatcher;

  private View okButtonView;

  private View positionButtonView;

  private View cancelActionView;

  @UiThread
  public LocationSelectFragment_ViewBinding(final LocationSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_location_select, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddressDetailsTv = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mAddressDetailsTv'", TextView.class);
    // tv_city is both stored in mCityTv and wired to onClick, so the view is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mCityTv' and method 'onClick'");
    target.mCityTv = Utils.castView(view, R.id.tv_city, "field 'mCityTv'", TextView.class);
    cityTvView = view;
    // Every click target forwards to the fragment's single onClick, which must tell the views
    // apart by the View it receives; the debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchFrameLayout = Utils.findRequiredView(source, R.id.fl_search, "field 'searchFrameLayout'");
    // et_address gets both a click listener and a text watcher, so tapping the field and typing in
    // it both reach the fragment.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'mAddressEv', method 'onClick', and method 'onAddressAfterTextChanged'");
    target.mAddressEv = Utils.castView(view, R.id.et_address, "field 'mAddressEv'", EditText.class);
    addressEvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only afterTextChanged forwards anything; the other two callbacks do nothing.
    addressEvTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam checks the Editable against CharSequence, which every Editable implements, and
        // hands the live text to the handler.
        target.onAddressAfterTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onAddressAfterTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(addressEvTextWatcher);
    // Unlike et_address, et_city gets a text watcher but no click listener.
    view = Utils.findRequiredView(source, R.id.et_city, "field 'mCityEv' and method 'onCityAfterTextChanged'");
    target.mCityEv = Utils.castView(view, R.id.et_city, "field 'mCityEv'", EditText.class);
    cityEvView = view;
    cityEvTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCityAfterTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onCityAfterTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(cityEvTextWatcher);
    target.editAddressLayout = Utils.findRequiredView(source, R.id.layout_edit_address, "field 'editAddressLayout'");
    target.editCityLayout = Utils.findRequiredView(source, R.id.layout_edit_city, "field 'editCityLayout'");
    target.searchCityFrameLayout = Utils.findRequiredView(source, R.id.fl_search_city, "field 'searchCityFrameLayout'");
    target.cityListView = Utils.findRequiredViewAsType(source, R.id.child_list_view, "field 'cityListView'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    // These three buttons are bound for clicks only, so no fragment field receives them and the
    // local fields are their sole references.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_position, "method 'onClick'");
    positionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSelectFragment target = this.target;
    // Reading and clearing target first makes any later unbind call throw instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its references to the layout views.
    target.mMapView = null;
    target.mRecyclerView = null;
    target.mAddressDetailsTv = null;
    target.mCityTv = null;
    target.searchFrameLayout = null;
    target.mAddressEv = null;
    target.mCityEv = null;
    target.editAddressLayout = null;
    target.editCityLayout = null;
    target.searchCityFrameLayout = null;
    target.cityListView = null;
    target.mSidebar = null;
    target.mTvShowchar = null;

    // Listeners are detached from the held views so that later events from them no longer call
    // into the fragment.
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    addressEvView.setOnClickListener(null);
    ((TextView) addressEvView).removeTextChangedListener(addressEvTextWatcher);
    addressEvTextWatcher = null;
    addressEvView = null;
    ((TextView) cityEvView).removeTextChangedListener(cityEvTextWatcher);
    cityEvTextWatcher = null;
    cityEvView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    positionButtonView.setOnClickListener(null);
    positionButtonView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
