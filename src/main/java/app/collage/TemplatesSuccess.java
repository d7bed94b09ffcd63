package app.collage;

import java.util.ArrayList;

import ixvelio.app.remove.melvovan.data.template.Template;

/**
 * Success state that carries the loaded templates. Equality, hash code and string form all come
 * from the list, so two states with equal lists compare equal.
 */
public final class TemplatesSuccess extends SuccessState
{
    /**
     * MineBexTask scans this list in order to pick the first template that does not require Pro. A
     * null list would make equals, hashCode and toString throw.
     */
    public final ArrayList<Template> templates;

    public TemplatesSuccess(ArrayList<Template> arrayList)
    {
        this.templates = arrayList;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof TemplatesSuccess))
        {
            return false;
        }

        return this.templates.equals(((TemplatesSuccess) other).templates);
    }

    @Override
    public final int hashCode()
    {
        return this.templates.hashCode();
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("Success(templates=");
        sb.append(this.templates);
        sb.append(")");
        return sb.toString();
    }
}
