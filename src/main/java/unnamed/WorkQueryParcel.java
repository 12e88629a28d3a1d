package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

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
    public final WorkQuerySpec query;

    /**
     * Field order must match writeToParcel: id count, ids, unique names, tags, state count,
     * states.
     */
    public WorkQueryParcel(Parcel parcel) {
        WorkQuerySpec.Builder builder = new WorkQuerySpec.Builder();
        List ids = Collections.emptyList();
        int size = parcel.readInt();
        // A count of zero or less keeps the shared empty list and reads no entries.
        if (size > 0) {
            ids = new ArrayList(size);
            for (int i = 0; i < size; i++) {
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
                states.add(WorkStateConverter.intToState(parcel.readInt()));
            }
        }
        builder.ids.addAll(ids);
        builder.uniqueNames.addAll(uniqueNames);
        builder.tags.addAll(tags);
        builder.states.addAll(states);
        // Rejects a query with every part empty, the same rule the builder enforces, so a bad
        // parcel fails at once.
        if (builder.ids.isEmpty() && builder.uniqueNames.isEmpty() && builder.tags.isEmpty() && builder.states.isEmpty()) {
            throw new IllegalArgumentException("Must specify ids, uniqueNames, tags or states when building a WorkQuery");
        }
        this.query = new WorkQuerySpec(builder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List<UUID> ids = this.query.ids;
        // The count is always written, even when it is zero, so the reader stays aligned.
        parcel.writeInt(ids.size());
        if (!ids.isEmpty()) {
            for (UUID uuid : ids) {
                parcel.writeString(uuid.toString());
            }
        }
        parcel.writeStringList(this.query.uniqueNames);
        parcel.writeStringList(this.query.tags);
        List<WorkStatus.State> states = this.query.states;
        parcel.writeInt(states.size());
        if (!states.isEmpty()) {
            for (WorkStatus.State state : states) {
                // States are written as ints through the converter, and the reader uses its
                // inverse.
                parcel.writeInt(WorkStateConverter.stateToInt(state));
            }
        }
    }
}
