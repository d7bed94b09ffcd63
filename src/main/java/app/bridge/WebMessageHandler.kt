/*
 * Routes web messages from a port to the controller's router once their channel prefix has been
 * checked.
 */
package app.bridge

import android.webkit.WebMessage
import android.webkit.WebMessagePort
import app.retrofit.AdContext
import results.ResultUtils

/**
 * Forwards web messages of the form "channel:payload" whose channel matches the owner's.
 */
class WebMessageHandler(@JvmField val owner: WebModule) : WebMessagePort.WebMessageCallback() {

    override fun onMessage(port: WebMessagePort?, message: WebMessage?) {
        val msg = message?.data ?: return
        // A limit of 2 splits only at the first colon, so a:b:c gives channel a and payload b:c; a
        // message with no colon is ignored.
        val split = Regex(":").split(msg, 2)
        if(split.size == 2 && split[0] == owner.messageChannel) {
            val params = ResultUtils.parse(split[1], null)
            AdContext.controller().getRouter().dispatch(params)
        }
    }
}
