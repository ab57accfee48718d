/*
 * A message with an index, two lists (steps of WatchStatusMessage and subtasks of SubtaskMessage)
 * and two flags. Only the index has a presence bit, 0x1 in bitField. Before writing, the setters
 * swap a shared immutable list for a mutable copy, so writes to one instance do not reach the
 * shared empty list or the default instance.
 */
package unnamed;

import java.util.List;

public final class PlanMessage extends Key
{
    private static final PlanMessage DEFAULT_INSTANCE;
    private int bitField;
    private ChunkedList steps;
    private int index;
    private ChunkedList subtasks;
    private boolean primaryFlag;
    private boolean secondaryFlag;
    
    static {
        DEFAULT_INSTANCE = new PlanMessage();
        Key.registerDefaultInstance(PlanMessage.class, PlanMessage.DEFAULT_INSTANCE);
    }
    
    public PlanMessage() {
        this.steps = ArrayChunkedList.EMPTY;
        this.subtasks = ArrayChunkedList.EMPTY;
    }
    
    public final void setStep(final int n, final WatchStatusMessage e) {
        ChunkedList list = this.steps;
        // an immutable list is replaced by a mutable copy first
        if (!((AbstractChunkedList)list).mutable) {
            // The copy is asked for twice the current size, so a 3-element list leads to room for
            // 6. Later writes find a mutable list and go straight to set.
            list = list.slice(list.size() << 1);
            this.steps = list;
        }
        list.set(n, e);
    }
    
    public final void setSubtask(final int n, final SubtaskMessage e) {
        ChunkedList list = this.subtasks;
        // an immutable list is replaced by a mutable copy first
        if (!((AbstractChunkedList)list).mutable) {
            list = list.slice(list.size() << 1);
            this.subtasks = list;
        }
        list.set(n, e);
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // Uses the same operation numbering as NamedMessage, with the default, builder, parser and
        // message info of PlanMessage.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return PlanMessage.DEFAULT_INSTANCE;
            }
            case 3: {
                return new PlanMessage();
            }
            case 4: {
                return new PlanMessageBuilder(PlanMessage.DEFAULT_INSTANCE);
            }
            case 6: {
                return Key.parserFor(PlanMessage.class);
            }
            case 2: {
                return new MessageInfoFactory(PlanMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", WatchStatusMessage.class, "", SubtaskMessage.class, "", "" });
            }
        }
    }
    
    public final boolean hasIndex() {
        return (this.bitField & 0x1) != 0x0;
    }
    
    public final int getIndex() {
        return this.index;
    }
    
    /**
     * Returns the field itself; after setStep replaces an immutable list, a list returned earlier
     * is no longer the one being written.
     */
    public final List getStepsList() {
        return this.steps;
    }
    
    public final int getStepsCount() {
        return this.steps.size();
    }
    
    public final WatchStatusMessage getStep(final int n) {
        return (WatchStatusMessage)this.steps.get(n);
    }
    
    public final ChunkedList getSubtasksList() {
        return this.subtasks;
    }
    
    public final int getSubtasksCount() {
        return this.subtasks.size();
    }
    
    public final SubtaskMessage getSubtask(final int n) {
        return (SubtaskMessage)this.subtasks.get(n);
    }
}
