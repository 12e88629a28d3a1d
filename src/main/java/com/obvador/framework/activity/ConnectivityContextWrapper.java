/*
 * Wraps a context so that lookups of the "connectivity" system service go to the application
 * context, while every other service name resolves through the wrapped context as usual.
 */
package com.obvador.framework.activity;

import android.content.Context;
import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityContextWrapper extends ContextWrapper {
    public ConnectivityContextWrapper(Context context) {
        super(context);
    }

    @Override
    public final Object getSystemService(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (Intrinsics.areEqual(name, "connectivity")) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }
}
