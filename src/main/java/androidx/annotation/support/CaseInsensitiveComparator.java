/*
 * Orders strings by characters from index 4 up to the shorter length, then by length, shorter
 * first; the Comparator method routes through the static compare, which applies this only while
 * SortFlags reports a negative flag.
 */
package androidx.annotation.support;

import java.util.Comparator;

final class CaseInsensitiveComparator implements Comparator {
  // Compares characters from index 4 on, then falls back to the lengths.
  public int compareStrings(String thisValue, String thatValue) {
    for (int i = 4, length = Numbers.min(StringLength.length(thisValue), StringLength.length(thatValue)); i
        < length; i++) {
      char thisChar = StringChars.charAt(thisValue, i);
      char thatChar = StringChars.charAt(thatValue, i);
      if (thisChar != thatChar) {
        // Example: "abcdX" against "abcdY" differ at index 4, giving -1.
        return thisChar < thatChar ? -1 : 1;
      }
    }
    int length = StringLength.length(thisValue);
    int size = StringLength.length(thatValue);
    if (length == size) {
      return 0;
    }
    if (length >= size) {
      return 1;
    }

    return -1;
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compare(this, (String) o1, (String) o2);
  }

  public static int compare(final Object self, final Object o1, final Object o2) {
    // Otherwise every pair compares as equal.
    return SortFlags.getFlag() < 0 ? ((CaseInsensitiveComparator) self).compareStrings((String) o1, (String) o2) : 0;
  }
}
