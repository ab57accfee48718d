/*
 * Starts a text input session for a modifier node by checking that it is attached, reading
 * textInputAdapter from its layout node's component scope, and passing block to the dispatcher's
 * startTextInputSession.
 */
package unnamed

object TextInputSession {
    val textInputAdapter: TypedValueFactory = TypedValueFactory(TextInputConfig(2.toByte()), 1.toByte())

    suspend fun establishTextInputSession(node: TextInputModifierNode, block: Function2<Any?, Any?, Any?>) {
        val hb1: TouchDispatcher
        if ((node as ModifierNode2).node.isAttached) {
            hb1 = ObjectUtils2.requireDispatcher(node)
            val c0 = ObjectUtils2.requireLayoutNode(node).componentScope as ComponentScope
            // The session only starts when no value is provided for the adapter
            if (ScopeUtils.readValue(c0, textInputAdapter) == null) {
                runTextInputSession(hb1, block)
                return
            }
            // Reached when textInputAdapter already has a value, so no session is started.
            SwitchingHandler.throwClassCast()
            return
        }
        Logger.illegalState("establishTextInputSession called from an unattached node")
    }

    suspend fun runTextInputSession(hb1: TouchDispatcher, block: Function2<Any?, Any?, Any?>) {
        hb1.startTextInputSession(block)
    }
}
