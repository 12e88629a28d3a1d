/*
 * Orders list entries by creation time, parsed with DateFormats. Message and notice records supply
 * their own time string; any other entry keeps the empty default.
 */
package unnamed;

import java.util.Comparator;

public final class CreateTimeComparator implements Comparator {

    public static final CreateTimeComparator INSTANCE = new CreateTimeComparator();

   @Override
   public final int compare(Object obj, Object obj2) {
      // Raw comparator: an argument that is not a ListEntry throws ClassCastException here.
      ListEntry lhsItem = (ListEntry) obj;
      ListEntry rhsItem = (ListEntry) obj2;

      String lhsCreateTime = "";
      if (lhsItem instanceof MessageRecord) {
         lhsCreateTime = ((MessageRecord) lhsItem).getCreateTime();
      } else if (lhsItem instanceof NoticeRecord) {
         lhsCreateTime = ((NoticeRecord) lhsItem).getCreateTime();
      }

      String rhsCreateTime = "";
      if (rhsItem instanceof MessageRecord) {
         rhsCreateTime = ((MessageRecord) rhsItem).getCreateTime();
      } else if (rhsItem instanceof NoticeRecord) {
         rhsCreateTime = ((NoticeRecord) rhsItem).getCreateTime();
      }

      DateFormats.Companion formatter = DateFormats.Companion;

      // The order is whatever compareTo of the two parsed values gives, and both strings are
      // parsed again on every comparison.
      return formatter.parse(lhsCreateTime).compareTo(formatter.parse(rhsCreateTime));
   }
}
