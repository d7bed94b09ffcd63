/*
 * Describes an enum as a generated descriptor of kind ENUM whose elements are object descriptors.
 * Equality and hashing depend only on the serial name and the element names.
 */
package app.serialization

import hr.SerialKind
import sq.SerialDescriptor
import sq.StructureKind
import sq.buildSerialDescriptor
import sq.elementNames

internal class EnumDescriptor(name: String, elementsCount: Int) :
  PluginGeneratedSerialDescriptor(name, null, elementsCount) {
    override val kind: SerialKind = SerialKind.ENUM

    // One descriptor per element, built on first use
    private val elementDescriptors: Array<SerialDescriptor> by lazy {
      Array(elementsCount) { index ->
        buildSerialDescriptor("$name.${getElementName(index)}", StructureKind.OBJECT)
      }
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null) return false
      if (other !is SerialDescriptor) return false

      val that = other
      // Kind is compared by identity, so only descriptors reporting the ENUM instance match.
      if (that.kind !== SerialKind.ENUM) return false
      if (serialName != that.serialName) return false
      if (cachedSerialNames() != that.cachedSerialNames()) return false
      return true
    }

    override fun hashCode(): Int {
      var result = serialName.hashCode()
      // The fold is order-sensitive, and each null name counts as 0.
      var elementsHashCode = 1
      for (name in elementNames) {
        elementsHashCode = elementsHashCode * 31 + (name?.hashCode() ?: 0)
      }
      result = 31 * result + elementsHashCode
      return result
    }

    override fun toString(): String {
      return elementNames.joinToString(", ", "$serialName(", ")")
    }
  }
