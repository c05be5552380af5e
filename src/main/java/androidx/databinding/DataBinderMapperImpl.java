package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, written by hand in the style of the data-binding compiler's
 * output (no annotation processing here): it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dortetor.cupidsquest.DataBinderMapperImpl());
  }
}
