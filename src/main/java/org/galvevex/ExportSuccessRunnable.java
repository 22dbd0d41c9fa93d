/*
 * Posted when export yields no existing file; sends EDITSAVEFINISH to the host editor of the
 * owning export.
 */
package org.galvevex;

class ExportSuccessRunnable implements Runnable {
    final ExportRunnable owner;

    ExportSuccessRunnable(ExportRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.notifyEvent(EditorEvent.EDITSAVEFINISH);
    }
}
