/*
 * Tracks one owner's lifecycle state and steps its observers into line with it.
 * handleLifecycleEvent maps an event to a target state and runs sync. sync alternates a backward
 * pass, which sends exit events along the descending iterator, and a forward pass, which sends
 * enter events along the ascending one. It stops once the eldest and newest observers both hold
 * the registry's state. Each step goes through ObserverWithState.dispatchEvent. A call that
 * arrives while a sync is running only sets a flag, and the running loop then moves to the newer
 * target.
 */
package org.galvevex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {

    /**
     * True only while handleLifecycleEvent is running sync.
     */
    private boolean handlingEvent = false;
    /**
     * Set by a re-entrant event. It makes both passes stop early, and the sync loop then re-checks
     * against the new state.
     */
    private boolean newEventOccurred = false;

    private final LifecycleOwner owner;
    private FastSafeIterableMap<Object, ObserverWithState> observerMap =
            new FastSafeIterableMap<>();
    private LifecycleState state;
    /**
     * While nonzero, handleLifecycleEvent only records the new state and flags it.
     */
    private int addingCount = 0;
    /**
     * Stack that holds one entry per dispatch in progress: pushed before each observer callback
     * and popped right after it.
     */
    private ArrayList<LifecycleState> parentStates = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = provider;
        state = LifecycleState.INITIALIZED;
    }

    // Moves every observer toward the current state until all of them agree
    private void sync() {
        while (!isSynced()) {
            newEventOccurred = false;
            // eldest() is non-null here because isSynced returns true for an empty map.
            if (state.compareTo(observerMap.eldest().getValue().state) < 0) {
                backwardPass();
            }
            Map.Entry<Object, ObserverWithState> newest = observerMap.newest();
            // Skipped when the backward pass was cut short by a new event, so the loop starts over
            // with the latest target instead of moving up toward a stale one.
            if (!newEventOccurred && newest != null && state.compareTo(newest.getValue().state) > 0) {
                forwardPass();
            }
        }
        // Cleared so that the next handleLifecycleEvent starts without a stale flag.
        newEventOccurred = false;
    }


    /**
     * Gives the event that leaves a state downward. INITIALIZED and DESTROYED have no such event
     * and throw.
     */
    private static LifecycleEvent getExitEvent(LifecycleState state) {
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_DESTROY;
            case STARTED:
                return LifecycleEvent.ON_STOP;
            case RESUMED:
                return LifecycleEvent.ON_PAUSE;
            case INITIALIZED:
                throw new IllegalArgumentException();
            case DESTROYED:
                throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException("Unexpected state value " + state);
    }

    private void forwardPass() {
        Iterator<Map.Entry<Object, ObserverWithState>> ascendingIterator =
                observerMap.ascendingIterator();
        while (ascendingIterator.hasNext() && !newEventOccurred) {
            Map.Entry<Object, ObserverWithState> entry = ascendingIterator.next();
            ObserverWithState observer = entry.getValue();
            // Moves one step per iteration; an observer at CREATED with the registry at RESUMED
            // receives ON_START, then ON_RESUME. The hasKey check ends the loop if a callback
            // removes the observer.
            while ((observer.state.compareTo(state) < 0 && !newEventOccurred
                    && observerMap.hasKey(entry.getKey()))) {
                // The forward pass pushes the observer's state before the step, while backwardPass
                // pushes the state it is heading to.
                pushParentState(observer.state);
                observer.dispatchEvent(owner, getEnterEvent(observer.state));
                popParentState();
            }
        }
    }

    /**
     * Maps each event to the state it leads to; ON_STOP drops to CREATED and ON_PAUSE to STARTED,
     * while ON_ANY falls through to the exception.
     */
    static LifecycleState getTargetState(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleState.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleState.STARTED;
            case ON_RESUME:
                return LifecycleState.RESUMED;
            case ON_DESTROY:
                return LifecycleState.DESTROYED;
            case ON_ANY:
                break;
        }
        throw new IllegalArgumentException("Unexpected event value " + event);
    }

    private void popParentState() {
        parentStates.remove(parentStates.size() - 1);
    }

    private void pushParentState(LifecycleState state) {
        parentStates.add(state);
    }

    /**
     * Gives the event that leaves a state upward. Both INITIALIZED and DESTROYED enter through
     * ON_CREATE, and RESUMED has nowhere higher to go.
     */
    private static LifecycleEvent getEnterEvent(LifecycleState state) {
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_START;
            case STARTED:
                return LifecycleEvent.ON_RESUME;
            case INITIALIZED:
            case DESTROYED:
                return LifecycleEvent.ON_CREATE;
            case RESUMED:
                throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException("Unexpected state value " + state);
    }

    private void backwardPass() {
        Iterator<Map.Entry<Object, ObserverWithState>> descendingIterator =
                observerMap.descendingIterator();
        while (descendingIterator.hasNext() && !newEventOccurred) {
            Map.Entry<Object, ObserverWithState> entry = descendingIterator.next();
            ObserverWithState observer = entry.getValue();
            // With the registry moved to STARTED and an observer still at RESUMED, the observer
            // receives ON_PAUSE, STARTED is pushed, and afterwards the observer holds STARTED,
            // which ends the loop.
            while ((observer.state.compareTo(state) > 0 && !newEventOccurred
                    && observerMap.hasKey(entry.getKey()))) {
                LifecycleEvent event = getExitEvent(observer.state);
                pushParentState(getTargetState(event));
                observer.dispatchEvent(owner, event);
                popParentState();
            }
        }
    }

    /**
     * Returns the lower of the two states, and state1 when state2 is null.
     */
    static LifecycleState min(LifecycleState state1, LifecycleState state2) {
        return state2 != null && state2.compareTo(state1) < 0 ? state2 : state1;
    }

    private boolean isSynced() {
        if (observerMap.size() == 0) {
            return true;
        }
        LifecycleState eldestObserverState = observerMap.eldest().getValue().state;
        LifecycleState newestObserverState = observerMap.newest().getValue().state;
        // Synced only when the eldest and newest observers agree with each other and with the
        // registry.
        return eldestObserverState == newestObserverState && state == newestObserverState;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        // The state is stored before the re-entrant check, so a deferred sync works toward the
        // latest event.
        state = getTargetState(event);
        // A re-entrant call only flags the change; the running sync picks it up
        if (handlingEvent || addingCount != 0) {
            newEventOccurred = true;
            return;
        }
        handlingEvent = true;
        sync();
        handlingEvent = false;
    }


    /**
     * Changes the state without dispatching anything; observers catch up on the next sync.
     */
    public void setState(LifecycleState state) { this.state = state; }
}
