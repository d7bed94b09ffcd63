package app.collage;

/**
 * Single error value for a failed image save: all instances are equal, share one hash code and
 * print the same fixed message.
 */
public final class SaveImageError extends ErrorState
{
    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof SaveImageError))
        {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        // The value is constant because the class has no fields, and equal instances must hash
        // alike.
        return 761788730;
    }

    @Override
    public final String toString()
    {
        return "Error(message=Failed to save image)";
    }
}
