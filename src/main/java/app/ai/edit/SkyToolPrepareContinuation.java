package app.ai.edit;

import fn.c_2;

public final class SkyToolPrepareContinuation extends c_2 {

    public Object result;

    public int label;

    public final SkyTool skyTool;

    public SkyToolPrepareContinuation(SkyTool skyTool, c_2 continuation) {
        super(continuation);
        this.skyTool = skyTool;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.skyTool.prepare(this);
    }
}
