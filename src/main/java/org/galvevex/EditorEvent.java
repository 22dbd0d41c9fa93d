/*
 * Event kinds a fragment forwards to its listener through dispatchEvent.
 */
package org.galvevex;

public enum EditorEvent {
    DRAWPHOTE,
    ANIMATIONEND,
    SHOWEDITFRAGMENT,
    TOPSAVE,
    TOPBACK,
    BACKTOHOME,
    EDITSAVESTART,
    EDITSAVEFINISH,
    EDITSVAEFINISH
}
