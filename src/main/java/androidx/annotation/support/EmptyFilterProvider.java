/*
 * Implements FilterProvider by returning a fresh list from StringTable.newList() and ignoring any
 * filters set.
 */
package androidx.annotation.support;

import java.util.List;

final class EmptyFilterProvider implements FilterProvider {

  @Override
  public List<FilterEntry> getFilters(FilterContext subtype) {
    return StringTable.newList();
  }

  /**
   * Discards both arguments, so a later getFilters call still returns a fresh list from
   * StringTable.newList().
   */
  @Override
  public void setFilters(FilterContext subtype, List<FilterEntry> filtersTemplate) {
  }
}
