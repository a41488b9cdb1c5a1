/*
 * Its constructor is package-private and registers exactly one mapper, the generated one from the
 * app's com.syvelio.treector package.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name, as data binding's compiler generates it: it merges
 * the app's mapper and, through its dependencies, lib_common's and the base adapters' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syvelio.treector.DataBinderMapperImpl());
    }
}
