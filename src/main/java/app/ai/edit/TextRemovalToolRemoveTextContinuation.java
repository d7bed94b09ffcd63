package app.ai.edit;

import fn.c_2;

public final class TextRemovalToolRemoveTextContinuation extends c_2 {

    public Object result;

    public int label;

    public final TextRemovalTool textRemovalTool;

    public TextRemovalToolRemoveTextContinuation(TextRemovalTool textRemovalTool, c_2 continuation) {
        super(continuation);
        this.textRemovalTool = textRemovalTool;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return TextRemovalTool.removeText(this.textRemovalTool, null, null, this);
    }
}
