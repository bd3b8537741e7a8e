// Stand-in for the 7moor customer-service SDK (not served): a hook the SDK asks before it shows its own notice (name as the code has it).
package com.m7.imkfsdk.e;

import android.app.Activity;

public abstract class b {
    public abstract boolean a(Activity activity);
}
