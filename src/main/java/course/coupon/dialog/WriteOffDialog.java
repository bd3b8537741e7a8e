/*
 * Shows the write-off layout in a plain Dialog whose content is set in onCreate, so the layout's
 * views exist only once the dialog has been created, for example after show().
 */
package course.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;

public class WriteOffDialog extends Dialog {

  public WriteOffDialog(@NonNull Context context) {
    super(context);
  }

  /**
   * Runs once, when the dialog is first created, so the layout is inflated lazily rather than in
   * the constructor.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_write_off);
  }

  public WriteOffDialog(@NonNull Context context, int themeResId) {
    super(context, R.style.dialog);
  }

  protected WriteOffDialog(@NonNull Context context, boolean cancelable, @Nullable
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

}
