/*
 * Gesture controller for the floating player window. Its initView runs the base setup first and
 * then adds a completion view, an error view and the small-window control view as control
 * components, in that order, so the components attach to an already initialised controller.
 */
package com.obvador.framework.player.dk.view.pip;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.GestureVideoController;

public class FloatController extends GestureVideoController {

    public FloatController(Context context) {
        super(context);
    }

    public FloatController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public final void initView() {
        super.initView();
        addControlComponent(new CompleteView(getContext()));//播放完成view，加入到控制器
        addControlComponent(new ErrorView(getContext()));//播放错误view，加入到控制器
        addControlComponent(new PipControlView(getContext()));//自定义的小窗模式下的控制view，加入到控制器
    }

}
