package com.obvador.framework.activity;

import android.content.Context;
import android.content.ContextWrapper;

import unnamed.KotlinIntrinsics;

/**
 * Sends "connectivity" service lookups to the application context and leaves all other lookups
 * with the wrapped context.
 */
public final class ContextWrapperWithConnectivity extends ContextWrapper {

    @Override
    public final Object getSystemService(String name) {
        KotlinIntrinsics.checkParameterNotNull(name, "name");
        return KotlinIntrinsics.areEqual(name, "connectivity") ? this.getApplicationContext().getSystemService(name) : super.getSystemService(name);
    }

    public ContextWrapperWithConnectivity(Context baseContext) {
        super(baseContext);
    }

}
