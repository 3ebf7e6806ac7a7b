package com.google.android.gms.b;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class nm {
  /**
   * Empty typed array for toArray, so each loop walks a snapshot of the set and calls can leave
   * the set mid-loop without disturbing iteration.
   */
  private static final mg.a<?, ?>[] b = new mg.a[0];
  /**
   * Weak keys let a call that nothing else references drop out on its own. The synchronized
   * wrapper guards add and remove, and readers iterate only toArray snapshots.
   */
  final Set<mg.a<?, ?>> a = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
  private final b c = new b() {
    @Override
    public void a(mg.a<?, ?> call) {
      // A finished call leaves the set first. The client is told only when both the call's a()
      // value and the client are non-null.
      nm.this.a.remove(call);
      if (call.a() != null && nm.client(nm.this) != null) {
        nm.client(nm.this).a(call.a());
      }
    }
  };
  private final Map<com.google.android.gms.common.api.a.d<?>, com.google.android.gms.common.api.a.f> d;

  public nm(com.google.android.gms.common.api.a.d<?> key, com.google.android.gms.common.api.a.f value)
  {
    this.d = new android.support.v4.f.a();
    this.d.put(key, value);
  }

  public nm(Map<com.google.android.gms.common.api.a.d<?>, com.google.android.gms.common.api.a.f> map)
  {
    this.d = map;
  }

  // No API client is held here, so this always yields null.
  static com.google.android.gms.common.api.o client(nm outer) {
    return null;
  }

  /**
   * When f() is true, the handler is attached without a death link. With a live binder, linking to
   * death ends the call if the service dies. RemoteException from linkToDeath means the binder is
   * already dead, so the call ends at once. With no live binder, the callback is cleared and the
   * call ends immediately. The client is told of an ended call only when there is one; a() passes
   * none.
   */
  private static void a(mg.a<?, ?> call, com.google.android.gms.common.api.o client, IBinder binder) {
    if (call.f()) {
      call.a(new a(call, client, binder));
      return;
    }if ((binder != null) && (binder.isBinderAlive())) {
      a handler = new a(call, client, binder);
      call.a(handler);
      try {
        binder.linkToDeath(handler, 0);
      } catch (RemoteException e) {
        call.g();
        if (client != null) client.a(call.a());
      }
      return;
    }
    call.a((b) null);
    call.g();
    if (client != null) client.a(call.a());
  }

  public void a() {
    // Clearing each callback before acting stops c from also removing and reporting the same call.
    for (mg.a<?, ?> call : a.toArray(b)) {
      call.a((b) null);

      if (call.a() == null) {
        // A call whose a() is null stays registered unless h() returns true.
        if (call.h() == true) {
          a.remove(call);
        }
      }
      else {
        call.d();
        a(call, null, this.d.get(call.b()).j());
        a.remove(call);
      }
    }
  }

  <A extends com.google.android.gms.common.api.a.c> void a(mg.a<? extends com.google.android.gms.common.api.g, A> call) {
    this.a.add(call);
    call.a(this.c);
  }

  public void a(PrintWriter writer) {
    writer.append(" mUnconsumedApiCalls.size()=").println(this.a.size());
  }

  public void b() {
    for (mg.a<?, ?> call : a.toArray(b))
      call.d(new Status(8, "The connection to Google Play services was lost"));
  }

  public boolean c()
  {
    // True as soon as one call has f() false. An empty set yields false.
    for (mg.a<?, ?> call : a.toArray(b)) {
      if (!call.f()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Holds call, client and binder weakly, so a registered death link keeps none of them alive.
   * Completion and binder death take the same path, which also unlinks this handler.
   */
  private static class a
          implements IBinder.DeathRecipient, nm.b
  {
    private final WeakReference<IBinder> c;
    private final WeakReference<mg.a<?, ?>> a;
    private final WeakReference<com.google.android.gms.common.api.o> b;

    private a(mg.a<?, ?> call, com.google.android.gms.common.api.o client, IBinder binder)
    {
      this.b = new WeakReference(client);
      this.a = new WeakReference(call);
      this.c = new WeakReference(binder);
    }

    private void a() {
      mg.a<?, ?> call = this.a.get();
      com.google.android.gms.common.api.o client = this.b.get();
      if ((client != null) && (call != null)) {
        client.a(call.a());
      }
      IBinder binder = this.c.get();
      if (binder != null)
        binder.unlinkToDeath(this, 0);
    }

    @Override
    public void a(mg.a<?, ?> call)
    {
      a();
    }

    @Override
    public void binderDied() {
      a();
    }
  }

  interface b
  {
    public void a(mg.a<?, ?> call);
  }
}
