/*
 * Creates renderers for requests that carry custom render data. supports requires a render store
 * and a config whose custom render spec has data. createRenderer sets up a listener and a callback
 * slot, then starts a pipeline that runs a RenderTask in the CUSTOM_RENDER_SYN stage with the
 * given executor and scheduler, followed by CUSTOM_RENDER_ACK.
 */
package unnamed;

public final class CustomRenderFactory implements RendererFactory {

    public final RenderSink sink;

    public final TaskRunner executor;

    public final RenderStore renderStore;
    public final TaskScheduler scheduler;

    public CustomRenderFactory(TaskRunner executor, TaskScheduler scheduler, RenderStore renderStore, RenderSink sink2) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.renderStore = renderStore;
        this.sink = sink2;
    }

    @Override
    public final PendingResult createRenderer(RenderRequest mediaCodecSelector, RenderConfig audioTrack) {
        ResultListener httpTransportFactory = new ResultListener();

        CallbackSlot cellularState = new CallbackSlot();

        CustomRenderCallback successCallback = new CustomRenderCallback(this, httpTransportFactory, mediaCodecSelector, audioTrack, cellularState);

        // The callback is set under the slot's own lock, so threads that read the slot under that
        // lock see it.
        synchronized(cellularState) {
            cellularState.callback = successCallback;
        }

        // Needs customRender to be non-null, as supports checks; without it this line throws
        // NullPointerException.
        CustomRenderSpec spec = audioTrack.customRender;
        RenderFrame frame = new RenderFrame(cellularState, spec.type, spec.data);

        RenderStage pattern = RenderStage.CUSTOM_RENDER_SYN;

        RenderTask runnable = new RenderTask(this, frame, 4);

        TaskRunner specializationModel = this.executor;

        // The ResultListener given to the callback is the same one registered on the built
        // pipeline.
        return RenderPipeline.start(runnable, this.scheduler, pattern, specializationModel).then(RenderStage.CUSTOM_RENDER_ACK).withListener(httpTransportFactory).build();
    }

    @Override
    public final boolean supports(RenderRequest mediaCodecSelector, RenderConfig audioTrack) {
        if (this.renderStore != null) {
            CustomRenderSpec audioAssets = audioTrack.customRender;
            if (audioAssets != null && audioAssets.data != null) {
                return true;
            }
        }

        return false;
    }
}
