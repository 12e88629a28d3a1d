/*
 * Holds a value computed on first access. getValue calls the initializer only while the field
 * still holds the ChannelHelper.UNINITIALIZED marker, stores the result and then drops the
 * initializer. A null result still counts as initialized because the check compares against the
 * marker and not against null.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.InitializedLazyImpl;

public final class LazyValue<T> implements Lazy<T>, Serializable {
   private Function0<? extends T> initializer;
   private Object value;

   public LazyValue(Function0<? extends T> initializer) {
      this.initializer = initializer;
      this.value = ChannelHelper.UNINITIALIZED;
   }

   /**
    * On serialization this is swapped for an InitializedLazyImpl, which forces the value to be
    * computed first.
    */
   private final Object writeReplace() {
      return new InitializedLazyImpl(this.getValue());
   }

   @Override
   public T getValue() {
      Object current = this.value;
      Object uninitialized = ChannelHelper.UNINITIALIZED;
      if (current == uninitialized) {
         Function0<? extends T> initializerFunction = this.initializer;
         Intrinsics.checkNotNull(initializerFunction);
         this.value = (T)initializerFunction.invoke();
         // Releases the initializer after its single use so whatever it captured can be collected.
         this.initializer = (Function0<? extends T>)null;
      }
      return (T)this.value;
   }

   @Override
   public boolean isInitialized() {
      return this.value != ChannelHelper.UNINITIALIZED;
   }

   @Override
   public String toString() {
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
