// Stand-in for the Ximalaya open SDK's XmUISdk (an audio service, not reachable here): opening an
// album or a track tells the person that it can't be played here.
package com.ximalaya.ting.android.miyataopensdk;

import android.content.Context;
import android.widget.Toast;

public class XmUISdk {

    private static final XmUISdk INSTANCE = new XmUISdk();

    public static XmUISdk getInstance() {
        return INSTANCE;
    }

    public void startAlbum(Context context, String albumId) {
        Toast.makeText(context, "喜马拉雅服务不可用，无法打开专辑 " + albumId, Toast.LENGTH_SHORT).show();
    }

    public void startTrack(Context context, String trackId) {
        Toast.makeText(context, "喜马拉雅服务不可用，无法播放声音 " + trackId, Toast.LENGTH_SHORT).show();
    }
}
