/*
 * Its package-private constructor registers both mappers by package name, com.valdavel.motor
 * first, so only androidx.databinding code can instantiate it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up. It joins the app's mapper and the ae.branorio.common_ui
 * library's. They are named, not referenced, since this class is built with the first layer; the
 * runtime loads them on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.valdavel.motor");
    addMapper("ae.branorio.common_ui");
  }
}
