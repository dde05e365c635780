package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up. It starts from the app's mapper; the library's
 * ae.branorio.common_ui mapper joins through the app mapper's collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valdavel.motor.DataBinderMapperImpl());
  }
}
