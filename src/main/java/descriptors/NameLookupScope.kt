package descriptors

import names.DeclarationName

/** A class's member scope: its owner's member names and the functions and properties under each name. */
class NameLookupScope(
    val owner: Owner,
    val functionsByName: (DeclarationName) -> Collection<Any?>,
    val propertiesByName: (DeclarationName) -> Collection<Any?>,
) {
    /** The class the scope belongs to: the names of its members. */
    class Owner(val memberNames: () -> Set<DeclarationName>)
}
