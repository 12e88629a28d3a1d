/*
 * List that also offers observer registration, lookup by index, copying and a plain List view.
 */
package unnamed;

import java.util.List;
import io.reactivex.rxjava3.core.Observer;

public interface ObservableList extends List {
  void addObserver (Observer observer);

  Object elementAt(int index);

  ObservableList copy();

  List asList();
}
