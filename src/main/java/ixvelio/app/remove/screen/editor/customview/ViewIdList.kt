/*
 * Wraps a list of view ids; toString writes a prefix constant, then the list, then a closing
 * parenthesis.
 */
package ixvelio.app.remove.screen.editor.customview

import com.unity3d.services.store.gpbl.proxies.uc.HsEXkfArgLMtj

data class ViewIdList(val viewIds: List<Int>) {
  override fun toString(): String {
    return StringBuilder(HsEXkfArgLMtj.NXCL).append(viewIds).append(")").toString()
  }
}
