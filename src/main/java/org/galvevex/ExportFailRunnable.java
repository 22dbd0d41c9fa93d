/*
 * Posted after export throws; sends EDITSAVEFINISH to the host editor of the owning export.
 */
package org.galvevex;

class ExportFailRunnable implements Runnable {
    final ExportRunnable owner;

    ExportFailRunnable(ExportRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.notifyEvent(EditorEvent.EDITSAVEFINISH);
    }
}
