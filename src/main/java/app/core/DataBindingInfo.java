/*
 * An empty class whose annotation records build information for the data binding library.
 */
package app.core;

@androidx.databinding.BindingBuildInfo
public class DataBindingInfo {}
