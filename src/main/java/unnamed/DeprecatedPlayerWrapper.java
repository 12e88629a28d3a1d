/*
 * Wraps an at9 so that each of its methods first calls guard.a() and then forwards to the at9, in
 * most cases returning the at9's result unchanged. The constructor builds the at9 from the bq9
 * plus this wrapper, then calls guard.c(). Several methods, i(), o(), w() and z(), call I() on the
 * player and then work with its fields directly instead of making one forwarding call.
 */
package unnamed;

import android.view.Surface;

@Deprecated
public final class DeprecatedPlayerWrapper extends tx9 {
   /**
    * Its a() is called at the start of every method below; c() is called only by the constructor.
    */
   public final g08 guard = new g08();
   public final at9 player;

   public DeprecatedPlayerWrapper(bq9 builder) {
      try {
         this.player = new at9(builder, this);
      } finally {
         // Placed in finally so guard.c() runs even when the at9 constructor throws and the
         // exception propagates.
         this.guard.c();
      }

   }

   public final void A(ey9 listener) {
      this.guard.a();
      this.player.Q(listener);
   }

   @Override
   public final void E() {
      this.guard.a();
      // E() and e() have identical bodies: each calls only I() on the player.
      this.player.I();
   }

   @Override
   public final int a() {
      this.guard.a();
      return this.player.a();
   }

   @Override
   public final int b() {
      this.guard.a();
      return this.player.b();
   }

   @Override
   public final int c() {
      this.guard.a();
      return this.player.c();
   }

   @Override
   public final int d() {
      this.guard.a();
      return this.player.d();
   }

   @Override
   public final void e() {
      this.guard.a();
      this.player.I();
   }

   @Override
   public final void f(int index, long time) {
      this.guard.a();
      this.player.f(index, time);
   }

   @Override
   public final int g() {
      this.guard.a();
      return this.player.g();
   }

   @Override
   public final int h() {
      this.guard.a();
      return this.player.h();
   }

   @Override
   public final long i() {
      this.guard.a();
      at9 player = this.player;
      // Calls I() before reading the player's Q field and passing it through s(), rather than
      // making a single at9 call.
      player.I();
      return player.s(player.Q);
   }

   @Override
   public final long j() {
      this.guard.a();
      return this.player.j();
   }

   @Override
   public final te7 k() {
      this.guard.a();
      return this.player.k();
   }

   public final void l(ey9 listener) {
      this.guard.a();
      this.player.l(listener);
   }

   @Override
   public final bm7 m() {
      this.guard.a();
      return this.player.m();
   }

   public final void n(fba source) {
      this.guard.a();
      this.player.n(source);
   }

   @Override
   public final long o() {
      this.guard.a();
      at9 player = this.player;
      player.I();
      return cp8.x(player.Q.q);
   }

   @Override
   public final boolean p() {
      this.guard.a();
      return this.player.p();
   }

   public final long q() {
      this.guard.a();
      return this.player.J();
   }

   public final long r() {
      this.guard.a();
      return this.player.K();
   }

   public final void s() {
      this.guard.a();
      this.player.L();
   }

   public final void t() {
      this.guard.a();
      this.player.M();
   }

   @Override
   public final boolean u() {
      this.guard.a();
      return this.player.u();
   }

   public final void v(boolean enabled) {
      this.guard.a();
      this.player.N(enabled);
   }

   public final void w(Surface surface) {
      this.guard.a();
      at9 player = this.player;
      player.I();
      player.C(surface);
      // A null surface yields 0 for both arguments of A(), and any non-null surface yields -1 for
      // both, so clearing the surface ends in A(0, 0).
      int size;
      if (surface == null) {
         size = 0;
      } else {
         size = -1;
      }

      player.A(size, size);
   }

   public final void x(float value) {
      this.guard.a();
      this.player.O(value);
   }

   public final void y() {
      this.guard.a();
      this.player.P();
   }

   public final void z() {
      this.guard.a();
      at9 player = this.player;
      player.I();
      int length = player.g.length;
   }
}
