package androidx.annotation.support;

import java.util.List;

interface FilterProvider {
    List<FilterEntry> getFilters(FilterContext subtype);

    void setFilters(FilterContext subtype, List<FilterEntry> filtersTemplate);
}
