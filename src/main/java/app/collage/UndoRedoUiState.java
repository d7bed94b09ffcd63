package app.collage;

/**
 * Immutable pair of flags that tell the UI whether undo and redo are available, compared by value;
 * the no-argument constructor sets both to false.
 */
public final class UndoRedoUiState
{
    public final boolean canUndo;
    public final boolean canRedo;

    public UndoRedoUiState()
    {
        this(false, false);
    }

    public UndoRedoUiState(boolean b, boolean b2)
    {
        this.canUndo = b;
        this.canRedo = b2;
    }

    /**
     * Static factory with the same argument order as the constructor: canUndo first, then canRedo.
     */
    public static UndoRedoUiState create(boolean b, boolean b2)
    {
        return new UndoRedoUiState(b, b2);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof UndoRedoUiState))
        {
            return false;
        }

        return this.canUndo == ((UndoRedoUiState) other).canUndo && this.canRedo == ((UndoRedoUiState) other).canRedo;
    }

    @Override
    public final int hashCode()
    {
        // Combines the flags with the 31 multiplier. For canUndo true and canRedo false,
        // Boolean.hashCode gives 1231 and 1237, so the result is 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.canRedo) + (Boolean.hashCode(this.canUndo) * 31);
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("UndoRedoUiState(canUndo=");
        sb.append(this.canUndo);
        sb.append(", canRedo=");
        sb.append(this.canRedo);
        sb.append(")");
        return sb.toString();
    }
}
