package app.ai.edit;

import fn.c_2;

public final class AiSkinToolSaveContinuation extends c_2 {

    public AiSkinTool receiver;

    public xm.e_2 filter;

    public Object result;

    public int label;

    public final AiSkinTool aiSkinTool;

    public AiSkinToolSaveContinuation(AiSkinTool aiSkinTool, c_2 continuation) {
        super(continuation);
        this.aiSkinTool = aiSkinTool;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.aiSkinTool.saveWhitenedImage(null, null, null, 0.0f, 0.0f, this);
    }
}
