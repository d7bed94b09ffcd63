/*
 * Holds a sticker URL and the file name cut from it; equality and hashing use only the URL.
 */
package ixvelio.app.remove.screen.editor.stickers.pager

class StickerItem(
  val url: String
) {

  /**
   * "a/b/c.png" gives "c.png"; without a slash the index is -1 and the whole URL is kept.
   */
  val fileName = url.substring(url.lastIndexOf('/') + 1)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StickerItem) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    return url.hashCode()
  }

  override fun toString(): String {
    return "StickerItem(url=$url)"
  }
}
