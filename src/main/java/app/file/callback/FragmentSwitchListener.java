/*
 * Callback for a host that displays a fragment under a given tag.
 */
package app.file.callback;

import androidx.fragment.app.Fragment;

public interface FragmentSwitchListener {
    void showFragment(Fragment fragment, String fragmentTag);
}
