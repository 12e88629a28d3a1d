/*
 * Registers the app module's mapper as the only direct child of the merged mapper that layout and
 * variable lookups go through.
 */
package androidx.databinding;

/**
 * Root mapper that DataBindingUtil creates (generated in a real build): the app module's mapper,
 * whose dependencies (framework, image picker, base adapters) MergedDataBinderMapper adds in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.obvador.anime.DataBinderMapperImpl());
  }
}
