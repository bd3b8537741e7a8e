// Stand-in for the AndroidX data-binding runtime (databinding-runtime is not served; databinding-common is in the build): the component that binding adapters are looked up on.
package androidx.databinding;

public interface DataBindingComponent {
}
