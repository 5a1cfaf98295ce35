/*
 * Merges the hu.peltafen.onkormanyzatom mapper in, so its layouts resolve to bindings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hu.peltafen.onkormanyzatom.DataBinderMapperImpl());
  }
}
