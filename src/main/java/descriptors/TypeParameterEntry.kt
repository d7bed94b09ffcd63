package descriptors

import names.DeclarationName

/** A type parameter with its name, whose member scope the binding factory's kind 3 makes from its bounds. */
class TypeParameterEntry(val name: DeclarationName, val typeParameter: TypeParameterElement)
