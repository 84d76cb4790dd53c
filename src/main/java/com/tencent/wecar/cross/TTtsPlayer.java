package com.tencent.wecar.cross;

public class TTtsPlayer {
    /** 导航播报.
     * @param text tts播报的文本
     */
    private static void Play(String text, boolean immediate) {
    }
    private static void Stop() {
    }

    private static void Pause() {
    }
    private static void Resume() {
    }
    /** 是否在播放中.
     * @return 当前始终返回 false
     */
    private static boolean IsPlaying() {
        return false;
    }
}
