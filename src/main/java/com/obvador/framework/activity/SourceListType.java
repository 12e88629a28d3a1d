/*
 * Gson type token that captures List<? extends MetaPhoneAreaEntity>, so the element type survives
 * generic erasure.
 */
package com.obvador.framework.activity;

import java.util.List;

import unnamed.MetaPhoneAreaEntity;
import com.google.gson.reflect.TypeToken;

public final class SourceListType extends TypeToken<List<? extends MetaPhoneAreaEntity>> {
}
