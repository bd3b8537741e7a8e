package app.core;

/**
 * Empty class that exists only to carry this annotation.
 */
@androidx.databinding.e_2
public class DataBindingInfo {}
