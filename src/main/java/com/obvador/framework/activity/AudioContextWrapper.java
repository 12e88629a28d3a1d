/*
 * Wraps a context so that a lookup of the "audio" system service is answered by the application
 * context, while every other service name goes to the wrapped base context.
 */
package com.obvador.framework.activity;

import android.content.Context;
import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class AudioContextWrapper extends ContextWrapper {
    @Override
    public final Object getSystemService(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return Intrinsics.areEqual(name, "audio") ? this.getApplicationContext().getSystemService(name) : super.getSystemService(name);
    }

    public AudioContextWrapper(Context base) {
        super(base);
    }
}
