/*
 * Subclassing TypeToken keeps List<WebNavEntity> available at runtime for Gson's fromJson.
 */
package com.obvador.framework.worker;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import unnamed.WebNavEntity;

public final class NavListType extends TypeToken<List<WebNavEntity>> {}
