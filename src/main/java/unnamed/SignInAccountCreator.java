/*
 * Reads an AccountResolveRequest from a parcel field by field: a version code, an Account, a
 * session id and a GoogleSignInAccount. Each field is keyed by the id in the low 16 bits of its
 * header. The loop runs until the end position returned by validateHeader, and ensureAtEnd is
 * called with that end before the object is built.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int sessionId = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int versionCode = 0;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and an
        // absent one keeps null or 0.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int fieldId = (char) readInt;
            if (fieldId == 1) {
                versionCode = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId == 2) {
                account = ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
            } else if (fieldId == 3) {
                sessionId = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                googleSignInAccount = ParcelReader.readParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AccountResolveRequest(versionCode, account, sessionId, googleSignInAccount);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountResolveRequest[i];
    }
}
