/*
 * Holds the account, scopes, package name and auth token type for a client, built directly or
 * through the nested Builder. The constructor freezes the scopes and derives allScopes from them,
 * so every field except sessionId is fixed after construction.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.signin.SignInOptions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ClientSettings {
	public final String authTokenType;
	public final Account account;

	public final String packageName;
	public final Set<Scope> scopes;

	public final Map<Api<?>, zab> optionalApis;

	public Integer sessionId;
	public final Set<Scope> allScopes;
	public final View view;
	public final SignInOptions settings;

	public ClientSettings(
            Account account, Set<Scope> scopesArg, String packageName,
            String authTokenType
    ) {
		this.settings = SignInOptions.zaa;
		this.account = account;
		// A null scope set becomes an empty set; otherwise the caller's set is wrapped read-only,
		// so later changes to it still show through scopes.
		this.scopes = scopesArg == null ? Collections.emptySet() : Collections.unmodifiableSet(scopesArg);
		this.optionalApis = Collections.emptyMap();
		this.view = null;
		this.packageName = packageName;
		this.authTokenType = authTokenType;
		// optionalApis is always the empty map here, so the loop below never runs and allScopes
		// holds the same scopes as scopes, in its own copy.
		final HashSet<Scope> set = new HashSet<Scope>(scopes);
		for (zab apiSettings : optionalApis.values()) {
			Objects.requireNonNull(apiSettings);
			set.addAll(null);
		}
		this.allScopes = Collections.unmodifiableSet(set);
	}

	public static final class Builder {

	    public ArraySet<Scope> scopes;

        public Account account;

        public String packageName;

		public String authTokenType;

		public Builder() {
		}

		public final ClientSettings build() {
			return new ClientSettings(this.account, this.scopes, this.packageName, this.authTokenType);
		}
	}
}
