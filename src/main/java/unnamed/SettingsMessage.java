/*
 * Message holding two int lists and two message lists, all four starting as shared empty lists.
 * Static helpers change a given instance: each addAll first swaps a list not flagged mutable for a
 * mutable copy, and each clear puts the shared empty list back. dynamicMethod answers the message
 * runtime's requests for schema info, a new instance, a builder or the default instance, which the
 * static initializer creates and registers.
 */
package unnamed;

import java.util.List;

public final class SettingsMessage extends MessageLiteBase implements MessageLiteOrBuilder {
    /**
     * Created once in the static initializer and returned by both static getters, used by
     * newBuilder and returned by dynamicMethod.
     */
    private static final SettingsMessage DEFAULT_INSTANCE;
    private IntList draftsA;
    private IntList draftsB;
    private ProtoList itemsA;
    private ProtoList itemsB;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        MessageLiteBase.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public SettingsMessage() {
        // All four fields begin as shared empty lists, which the addAll helpers copy before adding
        // unless the list is flagged mutable.
        IntArrayList intArrayList = IntArrayList.EMPTY_LIST;
        this.draftsA = intArrayList;
        this.draftsB = intArrayList;
        ProtoList emptyList = ProtoLists.EMPTY_LIST;
        this.itemsA = emptyList;
        this.itemsB = emptyList;
    }

    public static void addAllDraftsA(SettingsMessage settingsMessage, Iterable iterable) {
        IntList list = settingsMessage.draftsA;
        // Copy-on-write: a list not flagged mutable is replaced by a mutable copy first, so
        // additions never land in a list flagged immutable, such as the shared empty list.
        if (!((ModifiableList) list).mutable) {
            settingsMessage.draftsA = MessageLiteBase.mutableCopy(list);
        }
        ListHelper.addAll(iterable, settingsMessage.draftsA);
    }

    public static void clearDraftsA(SettingsMessage settingsMessage) {
        // Assigns the shared empty list rather than emptying the current one, so a list obtained
        // earlier from getDraftsAList keeps its elements.
        settingsMessage.draftsA = IntArrayList.EMPTY_LIST;
    }

    public static void addAllDraftsB(SettingsMessage settingsMessage, Iterable iterable) {
        IntList list = settingsMessage.draftsB;
        // Same copy-then-add step as addAllDraftsA.
        if (!((ModifiableList) list).mutable) {
            settingsMessage.draftsB = MessageLiteBase.mutableCopy(list);
        }
        ListHelper.addAll(iterable, settingsMessage.draftsB);
    }

    public static void clearDraftsB(SettingsMessage settingsMessage) {
        settingsMessage.draftsB = IntArrayList.EMPTY_LIST;
    }

    public static void addAllItemsA(SettingsMessage settingsMessage, Iterable iterable) {
        ProtoList list = settingsMessage.itemsA;
        // Message lists check isMutable and copy with mutableProtoCopy, but follow the same rule.
        if (!list.isMutable()) {
            settingsMessage.itemsA = MessageLiteBase.mutableProtoCopy(list);
        }
        ListHelper.addAll(iterable, settingsMessage.itemsA);
    }

    public static void clearItemsA(SettingsMessage settingsMessage) {
        settingsMessage.itemsA = ProtoLists.EMPTY_LIST;
    }

    public static void addAllItemsB(SettingsMessage settingsMessage, Iterable iterable) {
        ProtoList list = settingsMessage.itemsB;
        if (!list.isMutable()) {
            settingsMessage.itemsB = MessageLiteBase.mutableProtoCopy(list);
        }
        ListHelper.addAll(iterable, settingsMessage.itemsB);
    }

    public static void clearItemsB(SettingsMessage settingsMessage) {
        settingsMessage.itemsB = ProtoLists.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int i) {
        byte b = 1;
        // Dispatches on i - 1: i = 1 returns the byte 1, i = 2 null, i = 3 the schema info, i = 4
        // a new empty message, i = 5 a new builder, i = 6 the default instance, and any other i
        // null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(b);
            case 1:
                return null;
            case 2:
                // The info is built from DEFAULT_INSTANCE and an object array that references
                // DraftMessage and ItemMessage.
                Object[] objArr = {"", "", "", DraftMessage.class, "", ItemMessage.class};
                SettingsMessage settingsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(settingsMessage, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getDraftsBCount() {
        // Assumes draftsB holds an IntArrayList; any other IntList implementation would fail the
        // cast.
        return ((IntArrayList) draftsB).count;
    }

    public final int getDraftsACount() {
        return ((IntArrayList) draftsA).count;
    }

    public static SettingsMessageBuilder newBuilder() {
        // The cast assumes the default instance's createBuilder yields a SettingsMessageBuilder.
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getDraftsBList() {
        // Returns the field itself, not a copy, so after an addAll the caller may hold the same
        // mutable list that later helper calls change.
        return draftsB;
    }

    public final List getItemsBList() {
        return itemsB;
    }

    public final List getDraftsAList() {
        return draftsA;
    }

    public final int getItemsACount() {
        return itemsA.size();
    }

    public final int getItemsBCount() {
        return itemsB.size();
    }

    public final List getItemsAList() {
        return itemsA;
    }
}
