/*
 * View contract for the audio list: loading indicator calls plus one call that displays scanned
 * content entries.
 */
package org.galvevex;

import java.util.List;

public interface AudioListView extends LoadingView {

    void showAudios(List<ContentInfo> audios);
}
