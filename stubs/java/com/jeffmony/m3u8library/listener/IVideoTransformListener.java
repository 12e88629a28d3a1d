package com.jeffmony.m3u8library.listener;

/**
 * Stand-in for the listener of the m3u8 merge library (com.jeffmony.m3u8library, not served):
 * progress in percent, then finished or failed; called on the main thread.
 */
public interface IVideoTransformListener {
    void onTransformProgress(float progress);

    void onTransformFailed(Exception e);

    void onTransformFinished();
}
