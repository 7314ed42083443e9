package androidx.databinding;

/**
 * The mapper a data binding build generates into the app; DataBindingUtil creates it and asks it
 * for every binding. It registers the app module's mapper, whose collectDependencies brings in the
 * mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jallenia.teltarix.DataBinderMapperImpl());
  }
}
