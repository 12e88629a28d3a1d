/*
 * Wraps a context so that requests for the "connectivity" service are answered by the application
 * context, while every other service name goes to the wrapped base context as usual.
 */
package com.obvador.framework.activity;

import android.content.Context;
import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class ContextWrapperWithConnectivity extends ContextWrapper {

    @Override
    public final Object getSystemService(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return Intrinsics.areEqual(name, "connectivity") ? this.getApplicationContext().getSystemService(name) : super.getSystemService(name);
    }

    public ContextWrapperWithConnectivity(Context baseContext) {
        super(baseContext);
    }

}
