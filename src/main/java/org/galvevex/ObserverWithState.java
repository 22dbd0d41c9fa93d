/*
 * Pairs an observer with the lifecycle state it has reached. dispatchEvent moves that state
 * through each event.
 */
package org.galvevex;

class ObserverWithState {
    LifecycleObserver observer;
    LifecycleState state;

    void dispatchEvent(LifecycleOwner owner, LifecycleEvent event) {
        LifecycleState newState = LifecycleRegistry.getTargetState(event);
        // During the callback the observer reports the lower of the old and target states: a
        // forward step keeps the old state until the callback returns, while a backward step drops
        // to the target before the call.
        state = LifecycleRegistry.min(state, newState);
        observer.onStateChanged(owner, event);
        state = newState;
    }

}
