/*
 * Binding for the dialog_persional_info_protect layout. The static inflate and bind factories pass
 * the layout id to ViewDataBinding, which creates the concrete binding and supplies the seven view
 * fields through the protected constructor. The non-deprecated overloads fill in DataBindingUtil's
 * default component, while the deprecated ones let a caller pass its own.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.ent.R;

public abstract class DialogPersonalInfoProtectBinding extends ViewDataBinding {
  /**
   * llRoot is the layout's root view itself, unlike the other fields, which are child views found
   * by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llyDialogContent;

  @NonNull
  public final LinearLayout llyDialogMessageContent;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogNegative;

  @NonNull
  public final TextView tvDialogPositive;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * When the matching Impl class builds this, _root and llRoot refer to the same view, because
   * both come from the root slot.
   */
  protected DialogPersonalInfoProtectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, LinearLayout llyDialogContent,
      LinearLayout llyDialogMessageContent, TextView tvDialogMessage, TextView tvDialogNegative,
      TextView tvDialogPositive, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.llyDialogContent = llyDialogContent;
    this.llyDialogMessageContent = llyDialogMessageContent;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogNegative = tvDialogNegative;
    this.tvDialogPositive = tvDialogPositive;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogPersonalInfoProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout using root's layout parameters; attachToRoot decides whether the result
    // is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPersonalInfoProtectBinding bind(@NonNull View view) {
    // The data binding library rejects the view unless it is the root of an inflated
    // dialog_persional_info_protect layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalInfoProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPersonalInfoProtectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_persional_info_protect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPersonalInfoProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, as the overload it delegates to
    // shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalInfoProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPersonalInfoProtectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_persional_info_protect, null, false, component);
  }

  @Deprecated
  public static DialogPersonalInfoProtectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPersonalInfoProtectBinding)bind(component, view, R.layout.dialog_persional_info_protect);
  }
}
