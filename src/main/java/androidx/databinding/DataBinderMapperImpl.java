package androidx.databinding;

/**
 * The app's data-binding mapper (the one the data-binding compiler writes): the app's own layouts,
 * then the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new app.core.LayoutBinderMapper());
    }
}
