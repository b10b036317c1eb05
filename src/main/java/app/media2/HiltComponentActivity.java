package app.media2;

import android.app.Activity;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.x0_2;

import java.util.Objects;
import java.util.Set;

public abstract class HiltComponentActivity extends d.m_2 implements w4.b_2 {
  public volatile dagger.hilt.android.internal.managers.b_2 component;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object c() {
    // Double-checked locking on a volatile field: at most one component is ever built, even with
    // concurrent callers.
    if (this.component == null) {
      synchronized (this.componentLock) {
        if (this.component == null) {
          this.component = new dagger.hilt.android.internal.managers.b_2((Activity) this);
        }
      }
    }
    return this.component.c();
  }

  @Override
  public final c1_2 j() {
    // The default factory is built once and reused. Extras are null when there is no intent.
    if (this.n_2 == null) {
      this.n_2 = new x0_2(this.getApplication(), this, this.getIntent() != null ? this.getIntent().getExtras() : null);
    }
    x0_2 defaultFactory = this.n_2;

    androidx.appcompat.widget.a0_2 factories = ((AppActivityComponent) u5.x_2.o0(u4.a_2.class, this)).a();
    // A null default factory fails here, not later.
    return new u4.f_2((Set) factories.i, Objects.requireNonNull(defaultFactory), (t4.a_2) factories.j_3);
  }

  public HiltComponentActivity() {
    this.n(new d.l_2(this, 1));
  }
}
