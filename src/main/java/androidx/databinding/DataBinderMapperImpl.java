package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil takes from the app. It holds the mapper of the
 * app module, com.selvozo, whose dependencies bring in the mappers of the other modules. The
 * mapper is found by its package name, as for a feature module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.selvozo");
    }
}
