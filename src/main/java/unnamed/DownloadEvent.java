/*
 * Immutable command object; a receiver switches on type and uses key to pick the task.
 */
package unnamed;

/**
 * EventBus command for the download worker: type 1 schedule (key, or "" for a full rescan),
 * 2 pause, 3 resume, 4 stop all, 6 delete.
 */
public final class DownloadEvent {
    public final int type;
    public final String key;

    public DownloadEvent(int type, String key) {
        this.type = type;
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
