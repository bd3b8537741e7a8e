/*
 * Binding for the dialog_account_type layout. The static inflate and bind factories pass the
 * layout id to ViewDataBinding, which creates the concrete subclass and fills the six final view
 * fields through the protected constructor. Callers keep the returned object to reach those views
 * by field instead of by lookup.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.ent.R;

public abstract class DialogAccountTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPersion;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvIndivisual;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this. _localFieldCount is the number of observable fields the binding
   * watches, and each view argument is stored in the field of the same name.
   */
  protected DialogAccountTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llContainer, LinearLayout llPersion, TextView tvEnterprise,
      TextView tvIndivisual, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.llPersion = llPersion;
    this.tvEnterprise = tvEnterprise;
    this.tvIndivisual = tvIndivisual;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated views. With
    // true, the content is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAccountTypeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_account_type layout; otherwise the data
    // binding library throws instead of returning a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAccountTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view's layout_ attributes are not applied until the view is
    // added to some parent.
    return (DialogAccountTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_type, null, false, component);
  }

  @Deprecated
  public static DialogAccountTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAccountTypeBinding)bind(component, view, R.layout.dialog_account_type);
  }
}
