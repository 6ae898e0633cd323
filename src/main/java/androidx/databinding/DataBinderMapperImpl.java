package androidx.databinding;

/**
 * DataBindingUtil's static initializer does `new androidx.databinding.DataBinderMapperImpl()`.
 * The data-binding compiler normally generates this class into the application module; the
 * databinding-runtime AAR does not contain it, so the app ships it. The app mapper's
 * collectDependencies brings in the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torvalio.sdzh.DataBinderMapperImpl());
    }
}
