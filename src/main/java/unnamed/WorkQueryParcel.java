/*
 * Parcelable wrapper for a WorkManager WorkQuery. The parcel layout is: the id count and each UUID
 * as a string, then the unique work names list, the tags list, and finally the state count and
 * each state as an int. The parcel constructor reads these fields in exactly that order, so any
 * change to writeToParcel must be mirrored there.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressLint("BanParcelableUsage")
public final class WorkQueryParcel implements Parcelable {
    public static final Parcelable.Creator<WorkQueryParcel> CREATOR = new Parcelable.Creator<WorkQueryParcel>() {
        @Override
        public WorkQueryParcel createFromParcel(Parcel parcel) {
            return new WorkQueryParcel(parcel);
        }

        @Override
        public WorkQueryParcel[] newArray(int i) {
            return new WorkQueryParcel[i];
        }
    };
    public final WorkQuery query;

    public WorkQueryParcel(Parcel parcel) {
        WorkQuery.Builder builder = WorkQuery.Builder.fromIds(Collections.emptyList());
        List ids = Collections.emptyList();
        int size = parcel.readInt();
        // A count of zero or less keeps the empty list, and no ids are read.
        if (size > 0) {
            ids = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                // Each id must be a valid UUID string, or UUID.fromString throws
                // IllegalArgumentException.
                ids.add(UUID.fromString(parcel.readString()));
            }
        }
        ArrayList<String> uniqueNames = parcel.createStringArrayList();
        ArrayList<String> tags = parcel.createStringArrayList();
        List states = Collections.emptyList();
        int size2 = parcel.readInt();
        if (size2 > 0) {
            states = new ArrayList(size2);
            for (int i2 = 0; i2 < size2; i2++) {
                // Converts the stored int back to a state with the same converter that
                // writeToParcel uses in the other direction.
                states.add(WorkTypeConverters.intToState(parcel.readInt()));
            }
        }
        builder.addIds(ids);
        builder.addUniqueWorkNames(uniqueNames);
        builder.addTags(tags);
        builder.addStates(states);
        // A query with no ids, names, tags or states is rejected before build(). For example,
        // count 0, two empty lists and count 0 will throw.
        if (ids.isEmpty() && uniqueNames.isEmpty() && tags.isEmpty() && states.isEmpty()) {
            throw new IllegalArgumentException("Must specify ids, uniqueNames, tags or states when building a WorkQuery");
        }
        this.query = builder.build();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List<UUID> ids = this.query.getIds();
        // The count is always written, even when it is 0, because the reader always reads it.
        parcel.writeInt(ids.size());
        if (!ids.isEmpty()) {
            for (UUID uuid : ids) {
                parcel.writeString(uuid.toString());
            }
        }
        // writeStringList pairs with createStringArrayList on the reading side, so the two lists
        // must stay in this order.
        parcel.writeStringList(this.query.getUniqueWorkNames());
        parcel.writeStringList(this.query.getTags());
        List<WorkInfo.State> states = this.query.getStates();
        // Written like the ids: the count first, then one int per state.
        parcel.writeInt(states.size());
        if (!states.isEmpty()) {
            for (WorkInfo.State state : states) {
                parcel.writeInt(WorkTypeConverters.stateToInt(state));
            }
        }
    }
}
